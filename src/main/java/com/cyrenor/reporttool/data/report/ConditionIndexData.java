/*
 * Holds two strings, a name and a class name, both starting empty, with plain getters and setters
 * and default serialization.
 */
package com.cyrenor.reporttool.data.report;

import java.io.Serializable;

/**
 * 條件索引資料
 */
public class ConditionIndexData implements Serializable {
	static final long serialVersionUID = -3426061097773457840L;
	
	/** 欄位名稱 */
	private String m_name;
	/** 欄位Class */
	private String m_class = "";

	/**
	 * 初使化
	 */
	public ConditionIndexData() {
		m_name = "";
	}
	/**
	 * 取得名稱
	 */
	public String getName() {
		return m_name;
	}
	/**
	 * 設置名稱
	 */
	public void setName(String value) {
		m_name = value;
	}
	/**
	 * 取得Class
	 */
	public String getClassName() {
		return m_class;
	}
	/**
	 * 設置Class
	 */
	public void setClassName(String value) {
		m_class = value;
	}

}
