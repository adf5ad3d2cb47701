/*
 * Holds the connection settings for one database as plain fields and turns them into a JDBC URL
 * and driver class name. Callers set the type, server, port, table, charset and the type-specific
 * extras, then call rebuildDBURLAndDriver, which reads them back through the getters and stores
 * the results in dbURL and driver; until then those two keep whatever was last set. Most String
 * getters route through getObject and return "" in place of null, which lets the URL builder call
 * equals on them without null checks. equals, clone and toString work from the same getters.
 */
package com.cyrenor.reporttool.data.database;

import java.io.Serializable;

/**
 * Used to keep the Database information
 */
public class DBData implements Serializable, Cloneable
{
	/**
	 * Database type names; rebuildDBURLAndDriver compares databaseType against these exact
	 * strings, so a type stored under any other spelling falls into its error branch.
	 */
	public static String ODBC      = "ODBC_Bridge"  ;
	public static String MSSQL     = "Microsoft_SQL"  ;
	public static String MYSQL     = "MySQL" ;
	public static String ORACLE    = "Oracle" ;
	public static String INFORMIX  = "Informix 9.2"  ;
	public static String SYBASE    = "SyBase 12.5" ;
	public static String DB2APP    = "IBM DB2 client mode" ;
	public static String DB2NET    = "IBM DB2 net mode" ;
	public static String DBMAKER   = "SYSCOM DBMaker 4.0" ;
	
	/**
	 * A label returned by toString and compared in equals; no URL branch reads it.
	 */
	private String dataName   ;
	private String userAccount        ;
	private String userPassword       ;
	private String databaseType       ;
	private String databaseServer     ;
	private String databaseServerPort ;
	private String databaseTable      ;
	private String charSet            ;
	private String relativeURL        ;
	private String dbURL              ;
	private String odbcBridge         ;
	private String ifxServerName      ;
	private boolean useUnicode        ;
	private boolean useSql7           ;
	private String DBMakerDataSource  ;
	private String driver             ;
	
	/**
	 * Creates a default DBData
	 */
	public DBData()
	{
		// Defaults target Microsoft SQL Server on its usual port 1433 with the Big5 charset; the
		// empty strings make every URL piece start out blank rather than null.
		dataName = ""               ;
		userAccount = ""            ;
		userPassword = ""           ;
		databaseType = "Microsoft_SQL" ;
		databaseServer = ""         ;
		databaseServerPort = "1433" ;
		databaseTable = ""          ;
		charSet = "Big5"            ;
		relativeURL = ""            ;
		dbURL        = ""           ;
		odbcBridge   = ""           ;
		ifxServerName = ""          ;
		DBMakerDataSource = ""      ;
		useUnicode = true           ;
		useSql7    = true           ;
		driver     = ""             ;
	}
	
	/**
	 * Creates a DBData with the given connection settings
	 */
	public DBData( 
		String account, 
		String password, 
		String type, 
		String server, 
		String port, 
		String table )
	{
		this.userAccount        = account   ;
		this.userPassword       = password  ;
		this.databaseType       = type      ;
		this.databaseServer     = server    ;
		this.databaseServerPort = port      ;
		this.databaseTable      = table     ;
		// Derives the label from the arguments, e.g. server db1, port 1433, table sales gives
		// db1:1433/sales; a null argument appears in it as the text null.
		this.dataName = this.databaseServer + ":" + this.databaseServerPort + "/" + this.databaseTable ;
		this.charSet            = "Big5"    ;
		this.relativeURL        = ""        ;
		this.dbURL              = ""        ;
		this.odbcBridge         = ""        ;
		this.ifxServerName      = ""        ;
		this.DBMakerDataSource  = ""        ;
		this.useUnicode         = true      ;
		this.useSql7            = true      ;
		this.driver             = ""        ;
	}
	
	/**
	 * Gets/Sets DBMaker DataSource 
	 */
	public void setDBMakerDataSource( String value )           { DBMakerDataSource = value ; }
	public String getDBMakerDataSource()                       { return DBMakerDataSource  ; }

	/**
	 * Gets/Sets database name
	 */
	public void setDataName             ( String value )   { dataName = value        ; }
	public String getDataName           ()                 { return dataName         ; }

	/**
	 * Gets/Sets database user account
	 */
	public void   setUserAccount        ( String value )   { userAccount = value     ; }
	public String getUserAccount        ()                 { return (String)getObject(userAccount) ; }
	/**
	 * Gets/Sets database user password
	 */
	public void   setUserPassword       ( String value )   { userPassword = value    ; }
	public String getUserPassword       ()                 { return (String)getObject(userPassword) ; }
	/**
	 * Gets/Sets database type
	 */
	public void   setDatabaseType       ( String value )   { databaseType = value    ; }
	public String getDatabaseType       ()                 { return (String)getObject(databaseType) ; }
	/**
	 * Gets/Sets database server
	 */
	public void   setDatabaseServer     ( String value )   { databaseServer = value     ; }
	public String getDatabaseServer     ()                 { return (String)getObject(databaseServer) ; }
	/**
	 * Gets/Sets database server port
	 */
	public void   setDatabaseServerPort ( String value )   { databaseServerPort = value     ; }
	public String getDatabaseServerPort ()                 { return (String)getObject(databaseServerPort) ; }
	/**
	 * Gets/Sets database table
	 */
	public void   setDatabaseTable      ( String value )   { databaseTable = value     ; }
	public String getDatabaseTable      ()                 { return (String)getObject(databaseTable) ; }
	/**
	 * Gets/Sets database char set
	 */
	public void   setCharSet            ( String value )   { charSet = value           ; }
	public String getCharSet            ()                 { return (String)getObject(charSet) ; }
	/**
	 * Gets/Sets database relative url
	 */
	public void   setRelativeURL        ( String value )   { relativeURL = value     ; }
	public String getRelativeURL        ()                 { return (String)getObject(relativeURL) ; }
	/**
	 * Gets/Sets database dburl
	 */
	public void   setDBURL              ( String value )   { dbURL = value           ; }
	public String getDBURL              ()                 { return (String)getObject(dbURL) ; }
	/**
	 * Gets/Sets database ODBC Bridge
	 */
	public void   setODBCBridge         ( String value )   { odbcBridge = value         ; }
	public String getODBCBridge         ()                 { return (String)getObject(odbcBridge) ; }
	/**
	 * Gets/Sets database use unicode
	 */
	public void    setUseUnicode        ( boolean flag )   { useUnicode = flag         ; }
	public boolean isUseUnicode         ()                 { return useUnicode         ; }
	/**
	 * Gets/Sets database use sql7
	 */
	public void    setUseSql7           ( boolean flag )   { useSql7 = flag      ; }
	public boolean isUseSql7            ()                 { return useSql7      ; }
	/**
	 * Gets/Sets database ifxServerName
	 */
	public void    setIfxServerName     ( String value )   { ifxServerName = value   ; }
	public String  getIfxServerName     ()                 { return ifxServerName  ; }
	/**
	 * Gets/Sets database driver
	 */
	public void    setDBDriver          ( String value )   { driver = value    ; }
	public String  getDBDriver          ()                 { return driver         ; }
	
	/**
	 * Maps null to "" for the getters that use it; getDataName, getIfxServerName, getDBDriver and
	 * getDBMakerDataSource bypass it and can return null.
	 */
	private Object getObject( Object o )  { return o == null ? "" : o ; }
	
	/**
	 * Rebuilds the JDBC URL and driver class from the database type
	 */
	public void rebuildDBURLAndDriver()
	{
		// Read through the getter, so a null type becomes "", matches no constant and ends in the
		// error branch.
		String databaseType = getDatabaseType() ;
		String dburl = "" ;
		//
		// ODBC Bridge
		//
		if( DBData.ODBC.equals(databaseType) )
		{
			// ODBC uses only the bridge name: bridge X gives jdbc:odbc:X, and server, port and
			// table are ignored.
			StringBuffer sb = new StringBuffer("odbc:") ;
			sb.append( getODBCBridge() ) ;
			dburl = sb.toString() ;
			setDBDriver( "sun.jdbc.odbc.JdbcOdbcDriver" ) ;
		}
		//
		// Microsoft SQL Server
		//
		else if( DBData.MSSQL.equals(databaseType) )
		{
			// Worked example: server db1, port 1433, table sales, sql7 true, charset Big5 and no
			// relative URL give jdbc:inetdae:db1:1433?database=sales&sql7=true&charset=Big5.
			String topURL  = "inetdae:"+getDatabaseServer()+":"+getDatabaseServerPort() ;
			StringBuffer sb = new StringBuffer( topURL ) ;
			sb.append( "?database=" + getDatabaseTable() ) ;
			sb.append( "&sql7=" + (isUseSql7() ? "true" : "false") ) ;
			// Optional pieces are appended only when non-empty, so clearing charSet or relativeURL
			// drops its key entirely; relativeURL is added verbatim after an &.
			sb.append( getCharSet().equals("") ? "" : "&charset="+getCharSet() ) ;
			sb.append( getRelativeURL().equals("") ? "" : "&"+getRelativeURL() ) ;
			dburl = sb.toString() ;
			setDBDriver( "com.inet.tds.TdsDriver" ) ;
		}
		//
		// Oracle
		//
		else if( DBData.ORACLE.equals(databaseType) )
		{
			// The table field fills the last colon-separated slot: db1, 1521, orcl gives
			// jdbc:oracle:thin:@db1:1521:orcl.
			String topURL = "oracle:thin:@"+getDatabaseServer()+":"+getDatabaseServerPort() + ":" ;
			StringBuffer sb = new StringBuffer( topURL ) ;
			sb.append( getDatabaseTable() ) ;
			dburl = sb.toString() ;
			setDBDriver( "oracle.jdbc.driver.OracleDriver" ) ;
		}
		//
		// MySQL
		//
		else if( DBData.MYSQL.equals(databaseType) )
		{
			String topURL = "mysql://" + getDatabaseServer()+":"+getDatabaseServerPort() + "/" + getDatabaseTable() ;
			StringBuffer sb = new StringBuffer( topURL ) ;
			sb.append( "?useUnicode="+(isUseUnicode() ? "true" : "false") ) ;
			sb.append( getCharSet().equals("") ? "" : "&characterEncoding="+getCharSet() ) ;
			sb.append( getRelativeURL().equals("") ? "" : "&"+getRelativeURL() ) ;
			dburl = sb.toString() ;
			setDBDriver( "org.gjt.mm.mysql.Driver" ) ;
		}
		//
		// Sybase 12.5
		//
		else if( DBData.SYBASE.equals(databaseType) )
		{
			StringBuffer sb = new StringBuffer( "sybase:Tds:" ) ;
			sb.append( getDatabaseServer() + ":" + getDatabaseServerPort() + "/" + getDatabaseTable() ) ;
			// Sybase takes the charset lower-cased after ?, so Big5 becomes CHARSET=big5; with no
			// charset the URL ends at the table name, and relativeURL is not used for this type.
			if( !getCharSet().equals("") )
				sb.append("?").append( "CHARSET=" + getCharSet().toLowerCase() ) ;
			dburl = sb.toString() ;
			setDBDriver( "com.sybase.jdbc2.jdbc.SybDriver" ) ;
		}
		//
		// Informix 9.2
		//
		else if( DBData.INFORMIX.equals(databaseType) )
		{
			String tmp = "" ;
			String ifxUser     = getUserAccount() ;
			String ifxPassword = getUserPassword() ;
			// Credentials go into the URL when account or password is non-empty; only when both
			// are empty are the user and password pairs left out.
			if( ifxUser.equals("") && ifxPassword.equals("") ) 
			{
				tmp = "informix-sqli://" + getDatabaseServer() + ":" + getDatabaseServerPort() + "/" + getDatabaseTable() + ":INFORMIXSERVER=" + getIfxServerName() + ";" ;
				// Locale and codeset are fixed values, not taken from charSet, and relativeURL is
				// joined with ; after them.
				tmp += "NEWLOCALE=zh_tw,zh_tw;" ;
				tmp += "NEWCODESET=big5,Big5,37532" ;
				tmp += (getRelativeURL().equals("") ? "" : ";"+getRelativeURL() ) ;
			}
			else
			{
				tmp = "informix-sqli://" + getDatabaseServer() + ":" + getDatabaseServerPort() + "/" + getDatabaseTable() + ":INFORMIXSERVER=" + getIfxServerName() + ";" ;
				tmp += "user="+ifxUser+";" ;
				tmp += "password=" + ifxPassword + ";" ;
				tmp += "NEWLOCALE=zh_tw,zh_tw;" ;
				tmp += "NEWCODESET=big5,Big5,37532" ;
				tmp += (getRelativeURL().equals("") ? "" : ";"+getRelativeURL() ) ;
			}
			dburl = tmp ;
			setDBDriver( "com.informix.jdbc.IfxDriver" ) ;
		}
		//
		// IBM DB2 - AP
		//
		else if( DBData.DB2APP.equals(databaseType) )
		{
			// The DB2 client form names only the table field; server and port are not part of it.
			StringBuffer sb = new StringBuffer( "db2:" ) ;
			sb.append( getDatabaseTable() ) ;
			dburl = sb.toString() ;
			setDBDriver( "COM.ibm.db2.jdbc.app.DB2Driver" ) ;
		}
		//
		// IBM DB2 - NET
		//
		else if( DBData.DB2NET.equals(databaseType) )
		{
			StringBuffer sb = new StringBuffer( "db2://" ) ;
			sb.append( getDatabaseServer() + ":" + getDatabaseServerPort() + "/" + getDatabaseTable() ) ;
			dburl = sb.toString() ;
			setDBDriver( "COM.ibm.db2.jdbc.net.DB2Driver" ) ;
		}
		//
		// DBMaker 4.0
		//
		else if( DBData.DBMAKER.equals(databaseType) )
		{
			// DBMaker likewise builds its URL from the table field alone.
			dburl = "dbmaker:" + getDatabaseTable() ;
			setDBDriver( "dbmaker.sql.JdbcOdbcDriver" ) ;
		}
		//
		// Error
		//
		else
		{
			// Unknown types still produce a URL, jdbc:error!!!, and the same marker as driver, so
			// callers get a value instead of an exception.
			dburl = "error!!!" ;
			setDBDriver( "error!!!" ) ;
		}
		
		// Each branch builds only the part after jdbc:, so the prefix is added once here.
		setDBURL( "jdbc:"+dburl ) ;
	}
	
	public boolean equals( Object obj )
	{
		// Compares only label, type, URL, account and password; server, port, table and the other
		// settings count only through dbURL, which reflects them only after rebuildDBURLAndDriver
		// has run.
		if( obj == null || !(obj instanceof DBData) )
			return false ;
		else
		{
			DBData data = (DBData)obj ;
			if( !getDataName().equals(data.getDataName()) ) return false ;
			if( !getDatabaseType().equals(data.getDatabaseType()) ) return false ;
			if( !getDBURL().equals(data.getDBURL()) ) return false ;
			if( !getUserAccount().equals(data.getUserAccount()) ) return false ;
			if( !getUserPassword().equals(data.getUserPassword()) ) return false ;
			return true ;
		}
	}
	
	public Object clone()
	{
		// Copies field by field into a fresh DBData through the getters; fields whose getter turns
		// null into "" come out as "" in the copy rather than null.
		DBData data = new DBData() ;
		data.setDataName( this.getDataName() ) ;
		data.setUserAccount( this.getUserAccount() ) ;
		data.setUserPassword( this.getUserPassword() ) ;
		data.setDatabaseType( this.getDatabaseType() ) ;
		data.setDatabaseServer( this.getDatabaseServer() ) ;
		data.setDatabaseServerPort( this.getDatabaseServerPort() ) ;
		data.setDatabaseTable( this.getDatabaseTable() ) ;
		data.setCharSet( this.getCharSet() ) ;
		data.setRelativeURL( this.getRelativeURL() ) ;
		data.setDBURL( this.getDBURL() ) ;
		data.setDBDriver( this.getDBDriver() ) ;
		data.setUseUnicode( this.isUseUnicode() ) ;
		data.setUseSql7( this.isUseSql7() ) ;
		data.setIfxServerName( this.getIfxServerName() ) ;
		data.setDBMakerDataSource( this.getDBMakerDataSource() ) ;
		data.setODBCBridge( this.getODBCBridge() ) ;
		return data ;
	}
	
	public String toString()
	{
		return getDataName() ;
	}
}
