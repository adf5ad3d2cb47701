/*
 * Top-level model of a report design: a property map of paper, border, column and data settings,
 * eight band objects, lists of groups, fonts, fields, variables and parameters, a condition
 * object, a database setup and a synopsis. The constructor seeds the map with defaults, and the
 * getters and setters hand out and replace the held objects directly without copying them. Each
 * createNew*Name method calls the matching hasDuplicate*Name scan to find the first free numbered
 * name. Serialization uses one fixed sequence: version, synopsis, setup, bands, lists, condition,
 * then the seventeen seeded properties, and readObject consumes exactly that sequence.
 */
package com.cyrenor.reporttool.data.report;

import com.cyrenor.reporttool.ReportGlobal;

import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

public class ReportObject
	implements JRAttr, Serializable
{
    /**
     * Because this is a non-static inner class, each instance keeps a hidden reference to the
     * ReportObject that created it, and default serialization writes that enclosing report as
     * well.
     */
    public class DatabaseSetup implements Serializable
	{
		static final long serialVersionUID = 8879381757288682113L;
        public int  m_dbTypeIndex;
		/**
		 * Only this index has a field initializer; the constructor sets the other fields.
		 */
		public int  m_dbSourceIndex = 0;
        public String m_queryString;
        public int  m_agDataTypeIndex;
		public Vector m_agConditionList;
        public DatabaseSetup()
        {
            m_dbTypeIndex       = 0;
            m_queryString       = "";
            m_agDataTypeIndex   = 0;
            // The condition list starts as null, not as an empty Vector, so readers must check for
            // null before iterating.
            m_agConditionList   = null;
        }
    }
	static final long serialVersionUID = 579950086137642749L;

	/**
	 * Written as the first long of the serialized form.
	 */
	static final long versionNum = 20041201L;
    
	/**
	 * Must not be null when the report is serialized, because writeObject stores it with writeUTF,
	 * which rejects null.
	 */
	private String m_synopsis = ""; 
    private DatabaseSetup m_dataSetup;
	
	/**
	 * TreeMap orders the keys as strings, so keys that share a bracketed prefix sit next to each
	 * other when the map is iterated.
	 */
	private java.util.TreeMap m_properties = new java.util.TreeMap();
	/**
	 * Every band starts with HEIGHT_DEFAULT, the same constant that seeds the paper height below.
	 */
	private BandObject m_BackgroundObj= new BandObject( BandAttr.BAND_BACKGROUND, HEIGHT_DEFAULT );
	private BandObject m_TitleObj= new BandObject( BandAttr.BAND_TITLE, HEIGHT_DEFAULT );
	private BandObject	m_PageHeaderObj = new BandObject( BandAttr.BAND_PAGE_HEADER, HEIGHT_DEFAULT );
	private BandObject	m_ColumnHeaderObj = new BandObject( BandAttr.BAND_COLUMN_HEADER, HEIGHT_DEFAULT );
	private BandObject	m_DetailObj = new BandObject( BandAttr.BAND_DETAIL, HEIGHT_DEFAULT );
	private BandObject	m_ColumnFooterObj = new BandObject( BandAttr.BAND_COLUMN_FOOTER, HEIGHT_DEFAULT );
	private BandObject	m_PageFooterObj = new BandObject( BandAttr.BAND_PAGE_FOOTER, HEIGHT_DEFAULT );
	private BandObject	m_SummaryObj = new BandObject( BandAttr.BAND_SUMMARY, HEIGHT_DEFAULT );
	
	private GroupListObject m_GrpListObj = new GroupListObject();
	private FontListObject m_FontListObj = new FontListObject();
	private FieldListObject m_FieldListObj = new FieldListObject();
	private VariableListObject m_VarListObj = new VariableListObject();
	private ParameterListObject m_ParaListObj = new ParameterListObject();
	private ConditionObject m_condObj = new ConditionObject();

	public ReportObject() 
	{   
    
        // set default value
        this.setProperty( "report.name", "Newfile" );
        this.setProperty( "[report.property.paper.ab]report.size", "A4" );
        this.setProperty( "[report.property.paper.ab]report.width", new Integer( WIDTH_DEFAULT ) );
        this.setProperty( "[report.property.paper.ab]report.height", new Integer( HEIGHT_DEFAULT ) );
        this.setProperty( "[report.property.border.ab]report.left", new Integer( LEFT_DEFAULT ) );
        this.setProperty( "[report.property.border.ab]report.right", new Integer( RIGHT_DEFAULT ) );
        this.setProperty( "[report.property.border.ab]report.top", new Integer( TOP_DEFAULT ) );
        this.setProperty( "[report.property.border.ab]report.bottom", new Integer( BOTTOM_DEFAULT ) );
        // Choice-list properties preselect an index into a JRAttr constant array: print order
        // starts at index 1, and encoding, when-no-data type and orientation start at index 0.
        this.setProperty( "[report.property.column.ab]report.printOrder", new StringPropertyVector( PRINT_ORDER, 1 ) );
        this.setProperty( "[report.property.column.ab]report.column.count", new Integer( COL_COUNT_DEFAULT ) );
        this.setProperty( "[report.property.column.ab]report.column.width", new Integer( COL_WIDTH_DEFAULT ) );
        this.setProperty( "[report.property.column.ab]report.column.spacing", new Integer( COL_SPACING_DEFAULT ) );
        this.setProperty( "[report.property.data.ab]report.encoding", new StringPropertyVector( ENCODING_ARRAY, 0 ) );
        this.setProperty( "[report.property.data.ab]report.whenNoDataType", new StringPropertyVector( WHENNODATA, 0 ) );    
        this.setProperty( "[report.property.data.ab]report.isTitleNewPage", new Boolean( false ) );
        this.setProperty( "[report.property.data.ab]report.isSummaryNewPage", new Boolean( false ) );
        this.setProperty( "[report.property.paper.ab]report.orientation", new StringPropertyVector( ORIEN, 0 ) );
        
        // Created inside the constructor because the inner class needs this report as its
        // enclosing instance.
        m_dataSetup = new DatabaseSetup();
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
    
    // font list
    
    public FontListObject getFontList()
    {
        return m_FontListObj;
    }
    
    public void setFontList( FontListObject objIn )
    {
        m_FontListObj = objIn;
    }
    
    public void checkFont( String fontIn ){};

	//----------------------------------------------------------------------

	public void setBackground( BandObject obj )
	{
		m_BackgroundObj = obj;
	}
    
	public BandObject getBackground( )
	{
		return m_BackgroundObj;
	}

	public void setTitle( BandObject obj )
	{
		m_TitleObj = obj;
	}
    
	public BandObject getTitle()
	{
		return m_TitleObj;
	}

	public void setPageHeader( BandObject obj )
	{
		m_PageHeaderObj = obj;
	}
    
	public BandObject getPageHeader()
	{
		return m_PageHeaderObj;
	}

	public void setColumnHeader( BandObject obj )
	{
		m_ColumnHeaderObj = obj;
	}
    
	public BandObject getColumnHeader()
	{
		return m_ColumnHeaderObj;
	}

	public void setDetail( BandObject obj )
	{
		m_DetailObj = obj;
	}
    
	public BandObject getDetail()
	{
		return m_DetailObj;
	}

	public void setColumnFooter( BandObject obj )
	{
		m_ColumnFooterObj = obj;
	}
    
	public BandObject getColumnFooter()
	{
		return m_ColumnFooterObj;
	}

	public void setPageFooter( BandObject obj )
	{
		m_PageFooterObj = obj;
	}
    
	public BandObject getPageFooter()
	{
		return m_PageFooterObj;
	}

	public void setSummary( BandObject obj )
	{
		m_SummaryObj = obj;
	}
    
	public BandObject getSummary()
	{
		return m_SummaryObj;
	}
    
    // group list
    
    public void setGroupList( GroupListObject obj )
    {
        m_GrpListObj = obj;
    }
    
    public GroupListObject getGroupList( )
    {
        return m_GrpListObj;
    }
    
    /**
     * Linear scan that stops at the first group whose "group.name" equals nameIn. A null nameIn
     * throws, because equals is called on it.
     */
    public boolean hasDuplicateGroupName( String nameIn )
	{
		boolean ret = false;
		
		for ( int i=0; i<m_GrpListObj.getGroupList().size(); i++ )
		{
			if ( nameIn.equals( (String)((GroupObject) m_GrpListObj.getGroupList().get( i )).getProperty( "group.name" )))
			{
				ret = true;
				break;
			}
		}	
		return ret;
	}
	
	public String createNewGroupName()
	{
		// Tries Group1, Group2 and so on until a name is free. For example, with Group1 and Group2
		// taken it returns "Group3". Each try is a full scan, so the cost grows with the square of
		// the list size.
		int id = 1;
        String actualName = "Group" + id;
        
        while ( hasDuplicateGroupName(actualName) )
		{
            id++;
            actualName = "Group" + id;
        }
		return actualName;
	}
    
    //----------------------------------------------------------------------
    
    public void setFieldList( FieldListObject fieldListIn )
    {
        m_FieldListObj = fieldListIn;
    }
    
    public FieldListObject getFieldList()
    {
        return m_FieldListObj;
    }
    
    public void setVariableList( VariableListObject varListIn )
    {
        m_VarListObj = varListIn;
    }
    
    public VariableListObject getVariableList()
    {
        return m_VarListObj;
    }
    
    public boolean hasDuplicateVarName( String nameIn )
	{
		boolean ret = false;
		
		for ( int i=0; i<m_VarListObj.getVariableList().size(); i++ )
		{
			// Same scan as for groups, but matched on the VarAttr.NAME_STR key.
			if ( nameIn.equals( (String) ((VariableObject) m_VarListObj.getVariableList().get( i )).getProperty( VarAttr.NAME_STR )))
			{
				ret = true;
				break;
			}
		}	
		return ret;
	}
	
	public String createNewVarName()
	{
        // Same probing as createNewGroupName. With Variable1 taken and Variable2 free, the result
        // is "Variable2".
        int id = 1;
        String actualName = "Variable" + id;
        
        while ( hasDuplicateVarName(actualName) )
		{
            id++;
            actualName = "Variable" + id;
        }
		return actualName;
	}
    
    //----------------------------------------------------------------------
    
    public void setParameterList( ParameterListObject paraListIn )
    {
        m_ParaListObj = paraListIn;
    }
    
    public ParameterListObject getParameterList()
    {
        return m_ParaListObj;
    }
    
    public boolean hasDuplicateParaName( String nameIn )
	{
		boolean ret = false;
		
		for ( int i=0; i<m_ParaListObj.getParameterList().size(); i++ )
		{
			// Compares against each parameter's "parameter.name" entry; the first match ends the
			// loop.
			if ( nameIn.equals( 
                    (String) ((ParameterObject)m_ParaListObj.getParameterList().get( i )).getProperty( "parameter.name" )))
			{
				ret = true;
				break;
			}
		}	
		return ret;
	}
	
	public String createNewParaName()
	{
        // The first free "ParameterN" name; "Parameter1" when the list is empty.
        int id = 1;
        String actualName = "Parameter" + id;
        
        while ( hasDuplicateParaName(actualName) )
		{
            id++;
            actualName = "Parameter" + id;
        }
		return actualName;
	}
    
    //----------------------------------------------------------------------
    
    public void setCondition( ConditionObject condObjIn )
    {
        m_condObj = condObjIn;
    }
    
    public ConditionObject getCondition()
    {
        return m_condObj;
    }
    
    //----------------------------------------------------------------------
    
    public DatabaseSetup getDatabaseSetup()
    {
        return m_dataSetup;
    }
    
    public void setDatabaseSetup( DatabaseSetup databaseSetupIn )
    {
        m_dataSetup = databaseSetupIn;
    }
    
    //----------------------------------------------------------------------
    
    public String getSynopsis()
    {
        return m_synopsis;
    }
    
    public void setSynopsis( String str )
    {
       m_synopsis = str;
    }
    
    // ---------------------------------------------------------------------
    
    private void writeObject( java.io.ObjectOutputStream ostr ) throws IOException
    {
        // The order of these writes is the file format; readObject reads them back one for one.
        ostr.writeLong( versionNum );
        ostr.writeUTF( m_synopsis );
        ostr.writeObject( m_dataSetup );
        ostr.writeObject( m_BackgroundObj );
        ostr.writeObject( m_TitleObj );
        ostr.writeObject( m_PageHeaderObj );
        ostr.writeObject( m_ColumnHeaderObj );
        ostr.writeObject( m_DetailObj );
        ostr.writeObject( m_ColumnFooterObj );
        ostr.writeObject( m_PageFooterObj );
        ostr.writeObject( m_SummaryObj );
        ostr.writeObject( m_GrpListObj );
        ostr.writeObject( m_FontListObj );
        ostr.writeObject( m_FieldListObj );
        ostr.writeObject( m_VarListObj );
        ostr.writeObject( m_ParaListObj );
        ostr.writeObject( m_condObj );
        // Only these seventeen keys are saved, each looked up by name; a missing key is written as
        // null, and any other key in the map is not saved.
        ostr.writeObject( getProperty( "report.name" ) );
        ostr.writeObject( getProperty( "[report.property.paper.ab]report.size" ));
        ostr.writeObject( getProperty( "[report.property.paper.ab]report.width" ) );
        ostr.writeObject( getProperty( "[report.property.paper.ab]report.height" ) );
        ostr.writeObject( getProperty( "[report.property.border.ab]report.left" ) );
        ostr.writeObject( getProperty( "[report.property.border.ab]report.right" ) );
        ostr.writeObject( getProperty( "[report.property.border.ab]report.top" ) );
        ostr.writeObject( getProperty( "[report.property.border.ab]report.bottom" ) );
        ostr.writeObject( getProperty( "[report.property.column.ab]report.printOrder" ) );
        ostr.writeObject( getProperty( "[report.property.column.ab]report.column.count" ) );
        ostr.writeObject( getProperty( "[report.property.column.ab]report.column.width" ) );
        ostr.writeObject( getProperty( "[report.property.column.ab]report.column.spacing" ) );
        ostr.writeObject( getProperty( "[report.property.data.ab]report.encoding" ) );
        ostr.writeObject( getProperty( "[report.property.data.ab]report.whenNoDataType" ) );
        ostr.writeObject( getProperty( "[report.property.data.ab]report.isTitleNewPage" ) );
        ostr.writeObject( getProperty( "[report.property.data.ab]report.isSummaryNewPage" ) );
        ostr.writeObject( getProperty( "[report.property.paper.ab]report.orientation" ) );
    }
    
    private void readObject( java.io.ObjectInputStream istr ) throws IOException, ClassNotFoundException
    {
        // version number is read but not checked
        istr.readLong();
        
            // Each cast must match the type written at the same position, otherwise a
            // ClassCastException is thrown.
            m_synopsis              = istr.readUTF();
            m_dataSetup             = (DatabaseSetup) istr.readObject();
            m_BackgroundObj         = (BandObject) istr.readObject();
            m_TitleObj              = (BandObject) istr.readObject();
            m_PageHeaderObj         = (BandObject) istr.readObject();
            m_ColumnHeaderObj       = (BandObject) istr.readObject();
            m_DetailObj             = (BandObject) istr.readObject();
            m_ColumnFooterObj       = (BandObject) istr.readObject();
            m_PageFooterObj         = (BandObject) istr.readObject();
            m_SummaryObj            = (BandObject) istr.readObject();
            m_GrpListObj            = (GroupListObject) istr.readObject();
            m_FontListObj           = (FontListObject) istr.readObject();
            m_FieldListObj          = (FieldListObject) istr.readObject();
            m_VarListObj            = (VariableListObject) istr.readObject();
            m_ParaListObj           = (ParameterListObject) istr.readObject();
            m_condObj               = (ConditionObject) istr.readObject();
            // A new map is needed because field initializers did not run; keys outside the
            // seventeen read below are not restored.
            m_properties            = new java.util.TreeMap();
            setProperty( "report.name", istr.readObject() );
            setProperty( "[report.property.paper.ab]report.size", istr.readObject() );
            setProperty( "[report.property.paper.ab]report.width", istr.readObject() );
            setProperty( "[report.property.paper.ab]report.height", istr.readObject() );
            setProperty( "[report.property.border.ab]report.left", istr.readObject() );
            setProperty( "[report.property.border.ab]report.right", istr.readObject() );
            setProperty( "[report.property.border.ab]report.top", istr.readObject() );
            setProperty( "[report.property.border.ab]report.bottom", istr.readObject() );
            setProperty( "[report.property.column.ab]report.printOrder", istr.readObject() );
            setProperty( "[report.property.column.ab]report.column.count", istr.readObject() );
            setProperty( "[report.property.column.ab]report.column.width", istr.readObject() );
            setProperty( "[report.property.column.ab]report.column.spacing", istr.readObject() );
            setProperty( "[report.property.data.ab]report.encoding", istr.readObject() );
            setProperty( "[report.property.data.ab]report.whenNoDataType", istr.readObject() );
            setProperty( "[report.property.data.ab]report.isTitleNewPage", istr.readObject() );
            setProperty( "[report.property.data.ab]report.isSummaryNewPage", istr.readObject() );
            setProperty( "[report.property.paper.ab]report.orientation", istr.readObject() );
    }
    
    public String toString() 
	{
			// Returns the "report" string from ReportGlobal, not the report.name property.
			return ReportGlobal.getString( "report" );
    }
}
