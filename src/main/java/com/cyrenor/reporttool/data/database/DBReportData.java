/*
 * Wraps one stored report: an id, a synopsis, and a ReportObject plus compiled JasperReport
 * rebuilt from Base64 text holding both objects serialized in that order. Name and parameter list
 * are read from the ReportObject's properties, and getCombinedSQL turns its query into a
 * parameterized statement string plus the matching value list. getName, setName and
 * getParameterList do nothing or return empty results when report is null; getCombinedSQL needs it
 * set.
 */
package com.cyrenor.reporttool.data.database;

import com.cyrenor.reporttool.data.report.ParameterObject;
import com.cyrenor.reporttool.data.report.ReportObject;
import com.cyrenor.reporttool.data.report.StringPropertyVector;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperReport;

/**
 * Used to keep the Report information
 */
public class DBReportData 
{
	private String  id       ;
	private String  synopsis ;
	private ReportObject   report ;
	private JasperReport jasper ;
	
	private static char [] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray() ;
	/**
	 * codes maps each byte value to its 6-bit digit, with -1 for anything outside A–Z, a–z, 0–9, +
	 * and /, so = also reads as -1.
	 */
	private static byte [] codes    = new byte [256] ;
	static 
	{
	    for (int i=0; i<256; i++) codes[i] = -1 ;
	    for (int i='A'; i<='Z'; i++) codes[i] = (byte)(i-'A') ;
	    for (int i='a'; i<='z'; i++) codes[i] = (byte)(26+i-'a') ;
	    for (int i='0'; i<='9'; i++) codes[i] = (byte)(52+i-'0') ;
	    codes['+'] = 62 ;
	    codes['/'] = 63 ;
	}

	/**
	 * Creates an empty DBReportData
	 */
	public DBReportData()
	{
		synopsis = "" ;
		id       = "" ;
		report   = null ;
		jasper   = null ;
	}
	
	/**
	 * Creates a DBReportData from a Base64-encoded serialized report
	 */
	public DBReportData( String id, String synopsis, String reportObjectByteArray )
	{
		// A null id or synopsis leaves that field null here, unlike the no-argument constructor,
		// which sets both to "".
		if( id != null )
			this.id = id ;
		if( synopsis != null )
			this.synopsis = synopsis ;
		if( reportObjectByteArray != null )
		{
			byte [] buffer = decode( reportObjectByteArray.toCharArray() ) ;
			
			// Empty input leaves report and jasper null; if a read fails, the exception is printed
			// and whatever was not yet read stays null, so report can be set while jasper is not.
			if( buffer.length != 0 )
			{
				try {
					ByteArrayInputStream buf = new ByteArrayInputStream(buffer) ;
					ObjectInputStream in = new ObjectInputStream(buf);
	
					report = (ReportObject)in.readObject() ;
					jasper = (JasperReport)in.readObject() ;
					
					in.close() ;
					buf.close() ;
				} catch (Exception e) { e.printStackTrace() ; }
			}
		}
	}
	
	/**
	 * Gets/Sets report id 
	 */
	public String getId()                  { return id ; }
	public void   setId( String id )       { this.id = id ; }
	
	/**
	 * Gets/Sets report name 
	 */
	public String getName()                { 
		String name = "" ; 
		if( report != null )
			name = (String)report.getProperty( "report.name" ) ;
		return name ; 
	}
	public void   setName( String name )   {
		if( report != null )
			report.setProperty( "report.name", name ) ;
	}
	
	/**
	 * Gets/Sets report synopsis 
	 */
	public String getSynopsis() { return synopsis ; }
	public void   setSynopsis( String value )  { this.synopsis = value ;  }

	/**
	 * Gets/Sets report
	 */
	public ReportObject getReport() { return report ; }
	public void   setReport( ReportObject value )  {  this.report = value ;  }

	/**
	 * Gets the report parameters as tables of name, className, description and defaultValue
	 */
	public Vector getParameterList()
	{
		Vector paramList = new Vector() ;
		if( report != null )
		{
			Vector vparams = report.getParameterList().getParameterList() ;
			for( int i=0; i<vparams.size(); i++ )
			{
				ParameterObject param = (ParameterObject)vparams.get(i) ;
				
				// Each parameter becomes a Hashtable with keys name, className, description and
				// defaultValue; Hashtable rejects null values, so a parameter with any of these
				// properties null throws here.
				Hashtable table = new Hashtable() ;
				table.put( "name", 
					(String)param.getProperty( "parameter.name" ) ) ;
				table.put( "className", 
					((StringPropertyVector)param.getProperty( "parameter.class" )).getSelectedItem() ) ;
				table.put( "description", 
					(String)param.getProperty( "parameter.description" ) ) ;
				table.put( "defaultValue", 
					(String)param.getProperty( "parameter.defaultValueExpression" ) ) ;
				
				paramList.add( table ) ;
			}
		}
		return paramList ;
	}
	
	/**
	 * Gets/Sets JasperReport
	 */
	public JasperReport  getJasperReport()                  {  return jasper ; }
	public void          setJasperReport( JasperReport jp ) { jasper = jp ;  }
	
	/**
	 * Gets the query string with each $P{name} that has a value replaced by a ? placeholder, and
	 * adds that value to values, in order, to be bound as a statement parameter
	 */
	public String getCombinedSQL( Hashtable parameters, Vector values )
	{
		String queryString = report.getCondition().getQueryString() ;
		StringBuffer sb = new StringBuffer() ;
		
		int startIndex = -1 ;
		int endIndex   = -1 ;
		// Scans $P{name} markers left to right: "a = $P{x} and b = $P{y}" with only x in
		// parameters gives "a = ? and b = ", and values gains x's value, in ? order; a marker
		// without a value is removed outright.
		while( (startIndex = queryString.indexOf("$P{")) >= 0 )
		{
			sb.append( queryString.substring(0,startIndex) ) ;
			queryString = queryString.substring(startIndex+3) ;
			endIndex = queryString.indexOf("}") ;
			// Without a closing brace the $P{ text is dropped and scanning goes on after it.
			if( endIndex >= 0 )
			{
				String paramName = queryString.substring(0,endIndex) ;
				Object paramValue = parameters.get( paramName ) ;
				if( paramValue != null )
				{
					sb.append( "?" ) ;
					values.add( paramValue ) ;
				}
					
				queryString = queryString.substring(endIndex+1) ;
			}
		}
		sb.append( queryString ) ;
		
		return sb.toString() ;
	}
	
	/**
	 * Decodes Base64 text, skipping characters outside the alphabet
	 */
	private byte[] decode(char[] data) throws RuntimeException
	{
		int tempLen = data.length;
		char last = 0, beforeLast = 0 ;
		for( int ix=0; ix<data.length; ix++ )
		{
			if( (codes[data[ix]&0xff] < 0) && (data[ix] != '=') )
				tempLen-- ;
			else
			{
				beforeLast = last ;
				last = data[ix] ;
			}
		}

		// Each 4 kept characters make 3 bytes, less one per trailing =; e.g. 8 characters ending
		// in == give 6 - 2 = 4 bytes.
		int len = ((tempLen + 3) / 4) * 3;
		if ((tempLen > 0) && (last == '='))    len--;
		if ((tempLen > 1) && (beforeLast == '='))    len--;
		byte[] out = new byte[len];

		int shift = 0;
		int accum = 0;
		int index = 0;

		for (int ix=0; ix<data.length; ix++)
		{
			int value = codes[data[ix] & 0xFF] ;
			if ( value >= 0)
			{
				// Each digit adds 6 bits; once 8 or more are pending the top 8 become one byte,
				// and bits pushed past the int's top are never read.
				accum <<= 6;
				shift += 6;
				accum |= value;
				if ( shift >= 8 )
				{
					shift -= 8;
					out[index++] = (byte)((accum >> shift) & 0xff);
				}
			}
		}
		
		// A count mismatch, such as 6 kept characters with no padding (6 bytes expected, 4
		// produced), raises an exception instead of returning a partly filled array.
		if (index != out.length)
			throw new RuntimeException("Decoding error! no EOF found") ;

		return out;
	}
}
