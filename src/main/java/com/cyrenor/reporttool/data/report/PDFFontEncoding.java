package com.cyrenor.reporttool.data.report;

/**
 * A PDF font encoding offered as a choice: its name, shown by its label.
 */
public class PDFFontEncoding {
	private String m_name;
	private String m_label;

	public PDFFontEncoding(String name, String label) {
		m_name = name;
		m_label = label;
	}

	public String getName() {
		return m_name;
	}

	public String toString() {
		return m_label;
	}
}
