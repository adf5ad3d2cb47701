/*
 * Wraps the Vector of VariableObject entries for one report. getVariableList hands out the live
 * vector, which ReportObject scans when checking names. Custom serialization writes and reads just
 * that vector.
 */
package com.cyrenor.reporttool.data.report;

import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

public class VariableListObject implements Serializable
{
	static final long serialVersionUID = 9147621382799958925L;

	private Vector m_varList = new Vector();
	
	public VariableListObject()
	{
	}
		
	public void addVariable( VariableObject varObjIn )
	{
		m_varList.add( varObjIn );
	}
	
	public void removeVariable( VariableObject varObjIn )
	{
		// VariableObject does not override equals, so this removes the first entry that is this
		// exact instance.
		m_varList.remove( varObjIn );
	}
	
	public Vector getVariableList()
	{
		return m_varList;
	}
	
	public void setVariableList( Vector vectIn )
	{
		m_varList = vectIn;
	}
    
    private void writeObject( java.io.ObjectOutputStream ostr ) throws IOException
    {
        ostr.writeObject( m_varList );
    }
    
	private void readObject( java.io.ObjectInputStream istr ) throws IOException, ClassNotFoundException
    {
        // Whatever the stream holds replaces the list with no type check on its elements.
        m_varList = (Vector) istr.readObject();
    }
    
	public String toString() 
	{
			return com.cyrenor.reporttool.ReportGlobal.getString( "variableList" );
	}
	

}
