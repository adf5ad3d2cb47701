package com.cyrenor.reporttool.data.report;

import com.cyrenor.reporttool.ReportGlobal;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * The FontListObject has to be used as a container of font names
 */
public class FontListObject implements Serializable {
	
	static final long serialVersionUID = 3065316475138864088L;
	private Vector m_fontList = new Vector();

	/**
	 * Constructor
	 */
	public FontListObject() {
		// Every new list starts with "Dialog", a logical font that Java always provides.
		m_fontList.add("Dialog");
	}

	/**
	 * Add a object to this container
	 * @param input A String
	 */
	public void addFont(String input) {
		m_fontList.add(input);
	}

	/**
	 * Remove a object from this container
	 * @param input A String
	 */
	public void removeFont(String input) {
		// Removes only the first entry equal to the given string.
		m_fontList.remove(input);
	}

	/**
	 * Get font list
	 * @return A vector
	 */
	public Vector getFontList() {
		// Returns the live Vector, not a copy.
		return m_fontList;
	}

	/**
	 * Set font list
	 * @param input A vector
	 */
	public void setFontList(Vector input) {
		m_fontList = input;
	}

	/**
	 * Only the Vector is written. The constructor does not run on deserialization, so readObject
	 * alone sets the list, and "Dialog" is present only if it was saved.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject(m_fontList);
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		m_fontList = (Vector) in.readObject();
	}

	/**
	 * @return The localized display name of the font list.
	 */
	public String toString() {
		return ReportGlobal.getString("fontList");
	}
}
