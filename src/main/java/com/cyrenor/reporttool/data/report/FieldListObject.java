package com.cyrenor.reporttool.data.report;

import com.cyrenor.reporttool.ReportGlobal;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * The FieldListObject has to be used when a container for the fields is needed.
 */
public class FieldListObject implements Serializable {
	
	/**
	 * Kept fixed so that streams saved earlier still load; changing it makes those streams fail to
	 * deserialize.
	 */
	static final long serialVersionUID = 289396463079496336L;
	public static final int TYPE_COMMON = 0;
	public static final int TYPE_ARTIFACT = 1;
	private int m_type = TYPE_COMMON;
	private Vector m_fieldList = new Vector();
	
	/**
	 *  Constructor
	 */
	public FieldListObject() {
	}


	/**
	 * Add a FieldObject to the container list.
	 */
	public void addField(FieldObject input) {
		m_fieldList.add(input);
	}

	/**
	 * Remove a FieldObject from the container list.
	 */
	public void removeField(FieldObject input) {
		m_fieldList.remove(input);
	}

	/**
	 * Get the container list.
	 */
	public Vector getFieldList() {
		// Returns the live Vector, not a copy, so changes made through it change this container.
		return m_fieldList;
	}

	/**
	 * Set the container list.
	 * @param input The vector of FieldObject
	 */
	public void setFieldList(Vector input) {
		// Keeps the given Vector by reference and leaves the type unchanged.
		m_fieldList = input;
	}

	/**
	 * Set the type and the container list.
	 * @param type The list type
	 * @param input The vector of FieldObject
	 */
	public void setFieldList(int type, Vector input) {
		m_type = type;
		m_fieldList = input;
	}
	
	/**
	 * Get type
	 * @return the m_type
	 */
	public int getType() {
		return m_type;
	}


	/**
	 * Set type
	 * @param m_type the m_type to set
	 */
	public void setType(int m_type) {
		this.m_type = m_type;
	}

	
	/**
	 * The stream holds the int type and then the Vector, and readObject must read them back in
	 * this same order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeInt(m_type);
		out.writeObject(m_fieldList);
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		m_type = in.readInt();
		m_fieldList = (Vector) in.readObject();
	}	
	
	/**
	 * @return The localized display name of the field list.
	 */
	public String toString() {
		return ReportGlobal.getString("fieldList");
	}
}
