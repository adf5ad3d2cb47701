package com.cyrenor.reporttool.data.report;

import com.cyrenor.reporttool.ReportGlobal;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * GroupListObject has to be used as container
 */
public class GroupListObject implements Cloneable, Serializable {
	
	static final long serialVersionUID = 6905649743134403413L;
	private Vector m_grpList;

	/**
	 * Constructor
	 */
	public GroupListObject() {
		m_grpList = new Vector();
	}

	/**
	 * Add a GroupObject to this container
	 * @param input A GroupObject
	 */
	public void addGroup(GroupObject input) {
		m_grpList.add(input);
	}

	/**
	 * Remove a GroupObject from this container
	 * @param input A GroupObject
	 */
	public void removeGroup(GroupObject input) {
		m_grpList.remove(input);
	}

	/**
	 * Remove all the group object from this list
	 */
	public void removeAllGroups() {
		// Empties the Vector in place, so anyone holding the result of getGroupList sees it empty
		// as well.
		m_grpList.removeAllElements();
	}

	/**
	 * Set group list
	 * @param input a vector
	 */
	public void setGroupList(Vector input) {
		// Keeps the given Vector by reference.
		m_grpList = input;
	}

	/**
	 * Get group list
	 * @return a vector
	 */
	public Vector getGroupList() {
		return m_grpList;
	}

	/**
	 * Duplicate the group list object to a new object
	 */
	public Object clone() {
		GroupListObject tmp = new GroupListObject();
		// Vector.clone is shallow: the new list is separate, but the GroupObject elements are
		// shared with this one.
		tmp.setGroupList((Vector) this.getGroupList().clone());
		return tmp;
	}
	
	/**
	 * Only the Vector is written. readObject replaces the list, because field initializers and the
	 * constructor do not run on deserialization.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject(m_grpList);
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		m_grpList = (Vector) in.readObject();
	}	

	/**
	 * @return The localized display name of the group list.
	 */
	public String toString() {
		return ReportGlobal.getString("groupList");
	}

}
