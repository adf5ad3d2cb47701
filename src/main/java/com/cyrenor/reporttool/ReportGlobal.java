/*
 * Holds one process-wide locale and the report resource bundle loaded for it, and looks up
 * localized strings; setLanguage swaps both, so every later getString or getLocalArray call reads
 * the newly chosen bundle.
 */
package com.cyrenor.reporttool;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ReportGlobal
{
	public static Locale m_currentLocale = Locale.TRADITIONAL_CHINESE ;  //  create a locale
	public static String m_resource_base = "com/cyrenor/reporttool/resources/report" ;
	public static ResourceBundle m_resource = ResourceBundle.getBundle(m_resource_base, m_currentLocale);  //  get a resource bundle

	public static void setLanguage( String lang )
	{
		// Only the exact codes "US" and "CN" are recognized; null or any other value, lowercase
		// forms included, selects Traditional Chinese.
		if( lang == null )
			m_currentLocale = Locale.TRADITIONAL_CHINESE ;
		else if( lang.equals("US") ) 
			m_currentLocale = Locale.US ;
		else if( lang.equals("CN") ) 
			m_currentLocale = Locale.CHINA ;
		else
			m_currentLocale = Locale.TRADITIONAL_CHINESE ;

		m_resource = ResourceBundle.getBundle(m_resource_base, m_currentLocale);
		
		System.out.println( "Locale : " + m_currentLocale ) ;
	}
	
	public static String getString( String key )
	{
		// Falls back to the key itself, so a missing entry shows the raw key instead of failing.
		String value = key ;
		
		try {
			value = m_resource.getString(key) ;
		} catch( MissingResourceException e )   {}
		return value ;
	}
	
	public static String [] getLocalArray( String[] keys )
	{
		String []result = new String [ keys.length ] ;
		for( int i=0; i<keys.length; i++ )
			result[i] = getString( keys[i] ) ;
			
		return result ;
	}
}
