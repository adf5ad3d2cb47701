/*
 * Models one report band as an int type, a sorted map of named properties and an ordered list of
 * elements. The constructor seeds three properties: height, split flag and print-when expression.
 * The typed accessors read those keys back by casting, so they rely on the keys staying present.
 * Cloning copies the map and list containers but shares their contents, and custom serialization
 * writes only the type, the list and those three properties.
 */
package com.cyrenor.reporttool.data.report;

import com.cyrenor.reporttool.ReportGlobal;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TreeMap;
import java.util.Vector;

/**
 * 報表Band物件
 */
public class BandObject implements BandAttr, Cloneable, Serializable {
	static final long serialVersionUID = 1421882363430032487L;

	/**
	 * 型態
	 */
	private int m_type;
	
	/**
	 * 屬性
	 */
	private TreeMap m_properties;
	
	/**
	 * 元素清單
	 */
	private Vector m_elementList;

	/**
	 * 初使化
	 */
	public BandObject(int type) {
		this(type, 0);
	}
	public BandObject(int type, int height) {
		m_type = type;
		m_properties = new TreeMap();
		// getHeight and isSplitAllowed cast these boxed values back, so band.height must hold an
		// Integer and band.isSplitAllowed a Boolean.
		setProperty("band.height", new Integer(height));
		setProperty("band.isSplitAllowed", new Boolean(true));
		setProperty("band.printWhenExpression", "");
		m_elementList = new Vector();
	}

	/**
	 * 取得型態
	 */
	public int getType() {
		return m_type;
	}
	/**
	 * 設置屬性
	 */
	public void setProperties(TreeMap prop) {
		// Stores the caller's map itself. If that map lacks band.height or band.isSplitAllowed,
		// getHeight or isSplitAllowed throws a NullPointerException; a wrong value type makes them
		// throw a ClassCastException.
		m_properties = prop;
	}
	/**
	 * 傳回屬性
	 */
	public TreeMap getProperties() {
		return m_properties;
	}
	/**
	 * 設置屬性
	 */
	public void setProperty(String attr, Object value) {
		m_properties.put(attr,value);
	}
	/**
	 * 取得屬性
	 */
	public Object getProperty(String attr) {
		return m_properties.get(attr);
	}
	/**
	 * 設置高度
	 */
	public void setHeight(int height) {
		setProperty("band.height", new Integer(height));
	}
	/**
	 * 取得高度
	 */
	public int getHeight() {
		return ((Integer)getProperty("band.height")).intValue();
	}
	/**
	 * 是否允許切割
	 */
	public boolean isSplitAllowed() {
		return ((Boolean)getProperty("band.isSplitAllowed")).booleanValue();
	}
	/**
	 * 設置允許切割
	 */
	public void setSplitAllowed(boolean b) {
		setProperty("band.isSplitAllowed", new Boolean(b));
	}

	public void addElement(BandElementObject ro) {
		m_elementList.add(ro);
	}
	public void addElement(int index, BandElementObject ro) {
		// index must lie in 0..size, otherwise Vector throws ArrayIndexOutOfBoundsException.
		m_elementList.add(index, ro);
	}
	public void removeElement(BandElementObject ro) {
		// Removes only the first element equal to ro; if ro is absent the list is unchanged.
		m_elementList.remove(ro);
	}
	public void removeAllElements() {
		m_elementList.removeAllElements();
	}
	
	public void setElementList(Vector elementList) {
		// Keeps the given Vector itself, so later changes made through either reference are seen
		// by both.
		m_elementList = elementList;
	}
	public Vector getElementList() {
		return m_elementList;
	}
	/**
	 * 複製此物件
	 */
	public Object clone() {
		// The defaults seeded by this constructor are replaced on the next line. Both copies are
		// shallow, so the two bands share property values and element objects.
		BandObject ro =new BandObject(getType());
		ro.setProperties((TreeMap)getProperties().clone());
		ro.setElementList((Vector)getElementList().clone());
		return ro;
	}
	
	/**
	 * 儲存物件
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeInt(m_type);
		out.writeObject(m_elementList);
		
		// Only these three properties are written, so any other key added through setProperty is
		// lost after a serialization round trip.
		out.writeObject(getProperty("band.height"));
		out.writeObject(getProperty("band.isSplitAllowed"));
		out.writeObject(getProperty("band.printWhenExpression"));
	}
	/**
	 * 讀取物件
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Reads must follow writeObject's order exactly: type, element list, then height, split
		// flag and expression.
		m_type = in.readInt();
		m_elementList = (Vector) in.readObject();

		m_properties = new TreeMap();
		setProperty("band.height", in.readObject());
		setProperty("band.isSplitAllowed", in.readObject());
		setProperty("band.printWhenExpression", in.readObject());
	}
	/**
	 * override toString()
	 */
	public String toString() {
		String str = "";
		// Maps each band type to a localized label; a type matching no case returns the empty
		// string.
		switch(m_type) {
			case BAND_BACKGROUND:
				str = ReportGlobal.getString("background");
				break;
			case BAND_TITLE:
				str = ReportGlobal.getString("title");
				break;
			case BAND_PAGE_HEADER:
				str = ReportGlobal.getString("pageHeader");
				break;
			case BAND_PAGE_FOOTER:
				str = ReportGlobal.getString("pageFooter");
				break;
			case BAND_COLUMN_HEADER:
				str = ReportGlobal.getString("colHeader");
				break;
			case BAND_COLUMN_FOOTER:
				str = ReportGlobal.getString("colFooter");
				break;
			case BAND_DETAIL:
				str = ReportGlobal.getString("detail");
				break;
			case BAND_SUMMARY:
				str = ReportGlobal.getString("summary");
				break;
			case BAND_GROUP_HEADER:
				str = ReportGlobal.getString("groupHeader");
				break;
			case BAND_GROUP_FOOTER:
				str = ReportGlobal.getString("groupFooter");
				break;
			
		}
		return str;
	}
}
