/*
 * Holds a named paper size as a whole-number width and height; only the sizes can change after
 * construction, and toString shows the name.
 */
package com.cyrenor.reporttool.data.report;

import java.io.Serializable;

/**
 * This class contains the information of a paper style, which is name, width and height
 */
public class PaperFormat implements Serializable{

	static final long serialVersionUID = 1539074429200530322L;
	private String m_name;
	private int m_width;
	private int m_height;
	
	public PaperFormat(String name, String width, String height) {
		m_name = name;
		// If either string is missing or not a whole number, both sizes become 0, e.g. ("X",
		// "612", "abc") gives 0 by 0.
		try {
			m_width = Integer.parseInt(width);
			m_height = Integer.parseInt(height);
		} catch (NumberFormatException e) {
			m_width = m_height = 0;
		}
	}

	public PaperFormat(String name, int width, int height) {
		m_name = name;
		m_width = width;
		m_height = height;
	}
	

	public String getName() {
		return m_name;
	}
	
	public int getWidth() {
		return m_width;
	}
	
	public void setWidth(int width) {
		m_width = width;
	}
	
	public int getHeight() {
		return m_height;
	}
	
	public void setHeight(int height) {
		m_height = height;
	}

	public String toString() {
		return m_name;
	}
}
