package com.cyrenor.reporttool.data.report;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The FieldObject holds the name, value class and C name of a field.
 */
public class FieldObject implements Serializable {
	
	static final long serialVersionUID = -6628178858678677869L;
	private String m_className;
	private String m_name;
	private String m_cname;	
	
	/**
	 * Constructor
	 */
	public FieldObject() {
		// writeUTF cannot take null, so every field starts out non-null. With no other class set,
		// the value class is String.
		m_cname = "";
		m_name = "";
		m_className = "java.lang.String";
	}

	/**
	 * Set the class name of the field's value object
	 */
	public void setClassName(String obj) {
		m_className = obj;
	}
	
	/**
	 * Get the class name of the field's value object
	 */
	public String getClassName() {
		return m_className;
	}

	/**
	 * Set the name of the field
	 */
	public void setName(String obj) {
		m_name = obj;
	}

	/**
	 * Get the name of the field
	 */
	public String getName() {
		return m_name;
	}
	
	/**
	 * Set C name of the field
	 */
	public void setCName(String input) {
		// A null C name is stored as "", so toString shows the bare name and writeUTF still gets a
		// value.
		if(input == null) {
			input = "";
		}		
		m_cname = input;
	}	
	
	/**
	 * Get C name of the field
	 */
	public String getCName() {
		return m_cname;
	}

	/**
	 * Duplicate this object to a new one
	 */
	public Object clone() {
		// Builds the copy through the constructor. This class does not implement Cloneable, so
		// super.clone() would throw.
		FieldObject tmp = new FieldObject();
		tmp.setName(this.getName());
		tmp.setClassName(this.getClassName());
		tmp.setCName(getCName());
		return tmp;
	}
	
	/**
	 * Three UTF strings in the fixed order class name, name, C name. readObject reads them in the
	 * same order, and each string is limited to 65535 encoded bytes.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeUTF(m_className);
		out.writeUTF(m_name);
		out.writeUTF(m_cname);
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		m_className = in.readUTF();
		m_name = in.readUTF();
		m_cname = in.readUTF();
	}	

	/**
	 * @return The name, followed by the C name in parentheses when one is set.
	 */
	public String toString() {
		// For example, name "amt" with C name "Amount" gives "amt(Amount)", and an empty C name
		// gives just "amt".
		if(m_cname != null && m_cname.length() > 0) {
			StringBuffer sb = new StringBuffer();
			sb.append(m_name);
			sb.append("(");
			sb.append(m_cname);
			sb.append(")");
			return sb.toString();
		}
		return m_name;
	}	
}
