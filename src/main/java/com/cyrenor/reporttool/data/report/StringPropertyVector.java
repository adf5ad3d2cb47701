/*
 * A list of strings with one selected index, stored as a choice-list property value. The array
 * constructor copies the items into its own vector, while the Vector constructor and clone share
 * the caller's vector. The selection is kept only as an index. getSelectedItem and toString read
 * the element at that index, so they throw if it is out of range, as -1 is after the no-argument
 * constructor or removeAllElements.
 */
package com.cyrenor.reporttool.data.report;

import java.io.Serializable;
import java.util.Vector;

public class StringPropertyVector 
	implements Serializable
{
	static final long serialVersionUID = -8053512754913121638L;
    
	private java.util.Vector  m_vector = new java.util.Vector();
	private int      m_selectedIndex = -1;
    
    public StringPropertyVector( String[] arrayIn, int idxIn )
    {
        if ( m_vector == null ) 
        {
            m_vector = new java.util.Vector();
        } 
        for ( int i=0; i<arrayIn.length; i++ )
        {
            m_vector.addElement( arrayIn[i] );
        }
        // Stored without the range check that setSelectedIndex applies.
        m_selectedIndex = idxIn;
    }
    
    public StringPropertyVector( Vector vectorIn, int idxIn )
    {
        // Keeps the caller's vector itself, so later edits made through either reference show in
        // both.
        m_vector = vectorIn;
        m_selectedIndex = idxIn;
    }
    
    public StringPropertyVector( ) 
    {
        m_selectedIndex = -1;
    }
    
    public String toString()
    {
        return new StringBuffer()
                        .append(m_vector) 
	                    .append("[")
                        .append(getSelectedItem())
                        .append("]")
                        .toString();
    }

	public int size() 
	{
		return m_vector.size();
	}
    
    public void setSelectedItem(String item)
    {
        // An item not in the list gives indexOf -1, which setSelectedIndex turns into 0.
        this.setSelectedIndex( m_vector.indexOf( item ) );
    }
    
    public void setSelectedIndex(int newindex) 
    {
        // Only 1 to size-1 is accepted as given; anything else becomes 0. For example, with 3
        // items, 2 stays 2, while 5 or -1 becomes 0.
        if (newindex < m_vector.size() && newindex > 0 ) 
        {
            m_selectedIndex = newindex;
        } 
        else 
        {
            m_selectedIndex = 0;
        }
    }
    
    public int getSelectedIndex() 
    {
        return m_selectedIndex;
    }
    
    public String[] getItems()
    {
        String[] arr = new String[m_vector.size()];
        for ( int i=0; i<m_vector.size(); i++ )
        {
            // The cast always succeeds, since get already returns String.
            arr[i] = (String) get(i);
        }
        return arr;
    }
    
    public String getSelectedItem() 
    {
        return (String) m_vector.get( m_selectedIndex );
    }

	public void removeAllElements() 
	{
        m_vector.removeAllElements();
		// The index becomes -1, so no item is selected until setSelectedIndex or setSelectedItem
		// is called.
		m_selectedIndex = -1;
    }
	public java.util.Enumeration elements() 
	{
        return m_vector.elements();
    }    

	public void addElement( String element ) 
	{
		m_vector.addElement( element );
    }    

	public void add( int index, String element ) 
	{
		m_vector.add( index, element );
	}

	public String get( int intIndex )
	{
		return (String) m_vector.get( intIndex );
	}
    
    public String lastElement() 
    {
        return (String) m_vector.lastElement();
    }
    
    public Object clone()
    {
        // Shares the vector with this object, so only the selected index is independent between
        // original and clone.
        return new StringPropertyVector( m_vector, m_selectedIndex );
    }
}
