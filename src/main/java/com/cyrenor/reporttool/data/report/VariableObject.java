/*
 * One report variable held as a sorted property map keyed by VarAttr constants. The constructor
 * seeds the name, class, reset type, reset group, calculation and two expressions. clone copies
 * the map but shares the value objects. Serialization writes exactly these seven keys in a fixed
 * order, and readObject rebuilds a new map from them, so any other key is dropped on a round trip.
 */
package com.cyrenor.reporttool.data.report;

import java.io.IOException;
import java.io.Serializable;

public class VariableObject 
	implements Cloneable, Serializable, VarAttr
{
	static final long serialVersionUID = 5928774357266287939L;
    
    // set up properties
    private java.util.TreeMap m_properties = new java.util.TreeMap();

	public VariableObject() 
	{   
    
        // set default value
        this.setProperty( NAME_STR, "Variable" );
        // Index 8 selects java.lang.String, reset index 1 selects Report, and calculation index 0
        // selects Nothing.
        this.setProperty( CLASS_STR_SPV, 
                                new StringPropertyVector( CLASSES, 8 ) );
        this.setProperty( RESET_TYPE_SPV, 
                                new StringPropertyVector( RESET_TYPE, 1 ) );
        this.setProperty( RESET_GROUP, "" );
        this.setProperty( CAL_SPV, new StringPropertyVector( CAL, 0 ) );
        this.setProperty( EXP_STR, "" );
        this.setProperty( INIT_EXP_STR, "" );
    }
    
    public void setProperties( java.util.TreeMap properties )
    {
        m_properties = properties;
    }
    
    public java.util.TreeMap getProperties()
    {
        return m_properties;
    }
    
    public void setProperty( String key, Object value )
    {
        m_properties.put( key, value );
    }
    
    public Object getProperty( String key )
    {
        return m_properties.get( key );
    }
    
    // needs to override this method if need a deep clone
    public Object clone() 
    {
        VariableObject cloned = new VariableObject();
        // The map copy is shallow, so the three StringPropertyVector values are shared and a
        // selection change on the clone also appears in the original.
        cloned.setProperties( (java.util.TreeMap) this.getProperties().clone() );
        
        return cloned;
    }

    private void writeObject( java.io.ObjectOutputStream ostr ) throws IOException
    {
        // The order must match readObject's seven reads exactly.
        ostr.writeObject( getProperty( NAME_STR ) );
        ostr.writeObject( getProperty( CLASS_STR_SPV ) );
        ostr.writeObject( getProperty( RESET_TYPE_SPV ) );
        ostr.writeObject( getProperty( RESET_GROUP ) );
        ostr.writeObject( getProperty( CAL_SPV ) );
        ostr.writeObject( getProperty( EXP_STR ) );
        ostr.writeObject( getProperty( INIT_EXP_STR ) );            
    }
    
    private void readObject( java.io.ObjectInputStream istr ) throws IOException, ClassNotFoundException
    {
        // Deserialization skips field initializers, so the map must be created here before
        // setProperty is called.
        m_properties = new java.util.TreeMap();
        setProperty( NAME_STR, istr.readObject() );
        setProperty( CLASS_STR_SPV, istr.readObject() );
        setProperty( RESET_TYPE_SPV, istr.readObject() );
        setProperty( RESET_GROUP, istr.readObject() );
        setProperty( CAL_SPV, istr.readObject() );
        setProperty( EXP_STR, istr.readObject() );
        setProperty( INIT_EXP_STR, istr.readObject() );
    }
    
    public String toString()
    {
        // Throws ClassCastException if the name entry holds a non-String value.
        return (String) this.getProperty( NAME_STR );
    }
}
