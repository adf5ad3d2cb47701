/*
 * Wraps a single query string that starts empty. Custom writeObject and readObject store it as one
 * modified-UTF-8 string, and toString returns a fixed localized label instead of the query.
 */
package com.cyrenor.reporttool.data.report;

import com.cyrenor.reporttool.ReportGlobal;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 查詢條件物件
 */
public class ConditionObject implements Serializable {
	static final long serialVersionUID = 424769530761155423L;
	
	/** Query語法 */
	private String m_queryString;
	/**
	 * 初使化
	 */
	public ConditionObject() {
		m_queryString = "";
	}
	/**
	 * 設置Query Command
	 */
	public void setQueryString(String str){
		m_queryString = str;
	}
	/**
	 * 取得Query Command
	 */
	public String getQueryString(){
		return m_queryString;
	}
	/**
	 * 儲存物件
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// writeUTF throws NullPointerException if the query was set to null, and
		// UTFDataFormatException if its encoded form exceeds 65535 bytes.
		out.writeUTF(m_queryString);
	}
	/**
	 * 讀取物件
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		m_queryString = in.readUTF();
	}
	/**
	 * override toString()
	 */
	public String toString() {
		return ReportGlobal.getString("QueryCondition");
	}
}
