/*
 * Holds one report parameter as a sorted property map, seeded by the constructor with a name, a
 * class choice list, a description, a default value expression and a prompting flag. Callers read
 * and change entries through getProperty and setProperty. clone gives a new map holding the same
 * value objects. Serialization writes only those five keys in a fixed order, and readObject
 * rebuilds the map from them, so any other key is lost on a round trip.
 */
package com.cyrenor.reporttool.data.report;

import java.io.IOException;
import java.io.Serializable;

public class ParameterObject
	implements Cloneable, Serializable, ParamAttr
{
	static final long serialVersionUID = -6287303694493203720L;
    private java.util.TreeMap m_properties = new java.util.TreeMap();

	public ParameterObject() 
	{   
    
        // set default value
        this.setProperty( "parameter.name", "Parameter" );
        // Preselects index 6 of the CLASSES array inherited through ParamAttr.
        this.setProperty( "parameter.class", 
                            new StringPropertyVector( CLASSES, 6 ) );
        this.setProperty( "parameter.description", "");
        this.setProperty( "parameter.defaultValueExpression", "");
        this.setProperty( "parameter.isForPrompting", new Boolean( true ) );
        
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
        ParameterObject cloned = new ParameterObject();
        // Replaces the freshly seeded defaults with a shallow copy of this map. Values such as the
        // StringPropertyVector stay shared, so changing the clone's selection also changes the
        // original's.
        cloned.setProperties( (java.util.TreeMap) this.getProperties().clone() );
        return cloned;
    }

    private void writeObject( java.io.ObjectOutputStream ostr ) throws IOException
    {
        // The write order is the serialized format; readObject must read the same five values in
        // the same order.
        ostr.writeObject( getProperty( "parameter.name" ) );
        ostr.writeObject( getProperty( "parameter.class" ) );
        ostr.writeObject( getProperty( "parameter.description" ) );
        ostr.writeObject( getProperty( "parameter.defaultValueExpression" ) );
        ostr.writeObject( getProperty( "parameter.isForPrompting" ) );
    }
    
    private void readObject( java.io.ObjectInputStream istr ) throws IOException, ClassNotFoundException
    {
        // Field initializers do not run when an object is deserialized, so the map would be null
        // here. Without this line setProperty would throw a NullPointerException.
        m_properties = new java.util.TreeMap();
        setProperty( "parameter.name", istr.readObject() );
        setProperty( "parameter.class", istr.readObject() );
        setProperty( "parameter.description", istr.readObject() );
        setProperty( "parameter.defaultValueExpression", istr.readObject() );
        setProperty( "parameter.isForPrompting", istr.readObject() );
    }
    
    public String toString()
    {
        // Throws ClassCastException if the name entry was set to a non-String value.
        return (String) this.getProperty( "parameter.name" );
    }

}
