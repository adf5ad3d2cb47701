package com.cyrenor.reporttool.data.report;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TreeMap;

/**
 * @Description<br> 
 * This object has a TreeMap to contain all the properties of a group.
 *
 */
public class GroupObject implements Cloneable, Serializable, GroupAttr {
	
	static final long serialVersionUID = 4376206190006328497L;
	/**
	 * The map is keyed by the GroupAttr strings, and a TreeMap keeps them in sorted key order.
	 */
	private TreeMap m_properties=new TreeMap();
	private BandObject m_GroupHeaderObj;
	private BandObject m_GroupFooterObj;
	
	/**
	 * Constructor
	 * The following method will put default property on the properties
	 */
	public GroupObject() {
		m_GroupHeaderObj=new BandObject(BandAttr.BAND_GROUP_HEADER,JRAttr.HEIGHT_DEFAULT);
		m_GroupFooterObj=new BandObject(BandAttr.BAND_GROUP_FOOTER,JRAttr.HEIGHT_DEFAULT);
		// Defaults are name "Group", an empty expression, every flag false and a minimum height of
		// 0.
		setProperty(GroupAttr.NAME_STR,"Group");
		setProperty(GroupAttr.EXP_STR,"");
		setProperty(GroupAttr.START_NEW_COL_BOOL,new Boolean(false));
		setProperty(GroupAttr.START_NEW_PAGE_BOOL,new Boolean(false));
		setProperty(GroupAttr.RESET_PAGE_NUM_BOOL,new Boolean(false));
		setProperty(GroupAttr.REPRINT_HEADER_BOOL,new Boolean(false));
		setProperty(GroupAttr.MIN_HEIGHT_START_NEW_PAGE_INT,new Integer(0));
	}


	
	/** Set the properties of this element object
	 *  @param input Is a TreeMap that stores the properties of this object
	 */
	public void setProperties(TreeMap input) {
		m_properties = input;
	}

	
	/**
	 * Get the properties to a TreeMap
	 * @return Return a TreeMap that stores properties of this object
	 */
	public TreeMap getProperties() {
		return m_properties;
	}
	
	
	/**
	 * Set the property
	 * @param key Is a static String that exists in GroupAttr
	 * @param value Is the value of this property.
	 */
	public void setProperty(String key, Object value) {
		m_properties.put(key,value);
	}
	
	
	/**
	 * Get the property
	 * @param key Is a static String that exists in GroupAttr
	 * @return Return the property
	 */
	public Object getProperty(String key) {
		// Returns null for a key that has not been set.
		return m_properties.get(key);
	}
	
	/**
	  * Set a Group Header of this group
	  * @param input Is a GroupHeader Object
	  */
	 public void setGroupHeader(BandObject input) 
	 {
	  m_GroupHeaderObj = input;  
	 }
	 
	
		/**
		 * Get a Group Header Object
		 * 
		 * @return Is a GroupHeader object.
		 */
	 public BandObject getGroupHeader() 
		{
		  return m_GroupHeaderObj;  
		 }
			
	/**
	  * Set a Group Footer of this group
	  * @param input Is a GroupFooter Object
	  */
	 public void setGroupFooter(BandObject input) 
	 {
	  m_GroupFooterObj = input;  
	 }
	 
		/**
		 * Get a GroupFooter Object
		 * 
		 * @return Is a groupFooter object.
		 */
	 public BandObject getGroupFooter() 
		{
		  return m_GroupFooterObj;  
		 }	
	 
	 /**
	  * Duplicate the object of group
	  */
	 public Object clone() {
	 	// The constructor builds bands and defaults, and the next lines replace them.
	 	GroupObject tmp = new GroupObject();
	 	// The TreeMap copy is shallow, so values are shared. The constructor's defaults are
	 	// immutable String, Boolean and Integer objects.
	 	tmp.setProperties((TreeMap)this.getProperties().clone());
	 	tmp.setGroupHeader((BandObject)this.getGroupHeader().clone());
	 	tmp.setGroupFooter((BandObject)this.getGroupFooter().clone());
	 	return tmp;
	 }
	 
		/**
		 * Stream layout is header, footer, then seven property values in a fixed order, and
		 * readObject must read them in the same order. Any other key added with setProperty is not
		 * written.
		 */
		private void writeObject(ObjectOutputStream out) throws IOException {
			out.writeObject(m_GroupHeaderObj);
			out.writeObject(m_GroupFooterObj);
			out.writeObject(this.getProperty(GroupAttr.NAME_STR));
			out.writeObject(this.getProperty(GroupAttr.EXP_STR));
			out.writeObject(this.getProperty(GroupAttr.START_NEW_COL_BOOL));
			out.writeObject(this.getProperty(GroupAttr.START_NEW_PAGE_BOOL));
			out.writeObject(this.getProperty(GroupAttr.RESET_PAGE_NUM_BOOL));
			out.writeObject(this.getProperty(GroupAttr.REPRINT_HEADER_BOOL));
			out.writeObject(this.getProperty(GroupAttr.MIN_HEIGHT_START_NEW_PAGE_INT));			
		}
		
		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
			m_GroupHeaderObj = (BandObject) in.readObject();
			m_GroupFooterObj = (BandObject) in.readObject();
			// The map has to be created here, since the field initializer does not run on
			// deserialization and setProperty would otherwise hit a null map.
			m_properties=new TreeMap();
			setProperty(GroupAttr.NAME_STR,in.readObject());
			setProperty(GroupAttr.EXP_STR,in.readObject());
			setProperty(GroupAttr.START_NEW_COL_BOOL,in.readObject());
			setProperty(GroupAttr.START_NEW_PAGE_BOOL,in.readObject());
			setProperty(GroupAttr.RESET_PAGE_NUM_BOOL,in.readObject());
			setProperty(GroupAttr.REPRINT_HEADER_BOOL,in.readObject());			
			setProperty(GroupAttr.MIN_HEIGHT_START_NEW_PAGE_INT,in.readObject());			
		}
		
	  public String toString()
		{

		  // Returns null if no name is set, and throws ClassCastException if the name value is not
		  // a String.
		  return (String)getProperty(GroupAttr.NAME_STR); 
		}

	

}
