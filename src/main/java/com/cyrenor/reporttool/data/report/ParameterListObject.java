package com.cyrenor.reporttool.data.report;

import com.cyrenor.reporttool.ReportGlobal;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * The ParameterListObject has to be used when there are Parameter objects
 */
public class ParameterListObject implements Serializable {
	
	/**
	 * Kept fixed so that streams saved earlier still load.
	 */
	static final long serialVersionUID = -5525340100735501097L;
	private Vector m_paraList = new Vector();
	
	/**
	 * Constructor
	 */
	public ParameterListObject() {
	}


	/**
	 * Add a Parameter object
	 * @param input a ParameterObject
	 */
	public void addParameter(ParameterObject input) {
		m_paraList.add(input);
	}

	/**
	 * Remove a Parameter object
	 * @param input a ParameterObject
	 */
	public void removeParameter(ParameterObject input) {
		// Removes only the first element equal to the given object.
		m_paraList.remove(input);
	}

	/**
	 * Get the container list.
	 */
	public Vector getParameterList() {
		// Returns the live Vector, not a copy, so changes made through it change this container.
		return m_paraList;
	}

	/**
	 * Set the container list.
	 * @param input The vector of ParameterObject
	 */
	public void setParameterList(Vector input) {
		m_paraList = input;
	}
	
	/**
	 * Only the Vector is written. readObject replaces the list, because the field initializer does
	 * not run on deserialization.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject(m_paraList);
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		m_paraList = (Vector) in.readObject();
	}	

	/**
	 * @return The localized display name of the parameter list.
	 */
	public String toString() {
		return ReportGlobal.getString("parameterList");
	}
}
