/*
 * Collects the constant strings and numbers that describe a report page: property keys, the option
 * values a property can take, default sizes and margins, and named paper formats. Keys of related
 * properties share a bracketed prefix, with one prefix each for paper, border, column and data.
 * Option values come as a set of constants plus an array that lists them in a fixed order, so an
 * option can be found by its index in that array.
 */
package com.cyrenor.reporttool.data.report;

/**
 * This interface holds the property keys, option values, defaults and paper
 * formats of a report.
 */
public interface JRAttr {
	public static final String NAME="report.name";
	public static final String SIZE="[report.property.paper.ab]report.size";
	public static final String WIDTH="[report.property.paper.ab]report.width";
	public static final String HEIGHT="[report.property.paper.ab]report.height";
	
	public static final String ORIEN_PORTRAIT="report.orientation.Portrait";
	public static final String ORIEN_LANDSCAPE="report.orientation.Landscape";
	
	/**
	 * Holds two options: index 0 is portrait and index 1 is landscape.
	 */
	public static final String [] ORIEN={ORIEN_PORTRAIT,ORIEN_LANDSCAPE};
	public static final String ORIEN_SPV="[report.property.paper.ab]report.orientation";
	
	public static final String LEFT="[report.property.border.ab]report.left";
	public static final String RIGHT="[report.property.border.ab]report.right";
	public static final String TOP="[report.property.border.ab]report.top";
	public static final String BOTTOM="[report.property.border.ab]report.bottom";
	
	public static final String COL_COUNT="[report.property.column.ab]report.column.count";
	public static final String COL_WIDTH="[report.property.column.ab]report.column.width";
	public static final String COL_SPACING="[report.property.column.ab]report.column.spacing";
	
	public static final String PRINT_ORDER_HORIZONTAL="report.printOrder.Horizontal";
	public static final String PRINT_ORDER_VERTICAL="report.printOrder.Vertical";
	/**
	 * Index 0 is horizontal and index 1 is vertical; DATA_FILL below uses the same order.
	 */
	public static final String [] PRINT_ORDER={PRINT_ORDER_HORIZONTAL,PRINT_ORDER_VERTICAL};
	public static final String PRINT_ORDER_SPV="[report.property.column.ab]report.printOrder";
	
	public static final String DATA_FILL_HORIZONTAL="report.dataFill.Horizontal";
	public static final String DATA_FILL_VERTICAL="report.dataFill.Vertical";
	public static final String [] DATA_FILL={DATA_FILL_HORIZONTAL,DATA_FILL_VERTICAL};	
	
	public static final String TITLE_NEW_PAGE="[report.property.data.ab]report.isTitleNewPage";
	public static final String SUMMARY_NEW_PAGE="[report.property.data.ab]report.isSummaryNewPage";
	
	public static final String WHENNODATA_NOPAGES="report.whenNoDataType.NoPages";
	public static final String WHENNODATA_BLANKPAGE="report.whenNoDataType.BlankPage";
	public static final String WHENNODATA_AllSECTIONS_NODETAIL="report.whenNoDataType.AllSectionsNoDetail";
	/**
	 * Holds three choices in this order; index 2 is WHENNODATA_AllSECTIONS_NODETAIL.
	 */
	public static final String [] WHENNODATA={WHENNODATA_NOPAGES,WHENNODATA_BLANKPAGE,WHENNODATA_AllSECTIONS_NODETAIL};
	public static final String WHENNODATA_SPV="[report.property.data.ab]report.whenNoDataType";
	
	/**
	 * These values are standard Java charset names, so they can be passed to String or Charset
	 * methods that take a charset name.
	 */
	public static final String ENCODING_BIG5 = "Big5";
	public static final String ENCODING_UNICODE = "UTF-8";
	public static final String ENCODING_ISO8859 = "ISO-8859-1";
	public static final String [] ENCODING_ARRAY = {ENCODING_BIG5,ENCODING_UNICODE,ENCODING_ISO8859};
	public static final String ENCODING_SPV="[report.property.data.ab]report.encoding";
	
	/**
	 * The default width and height equal the sizes in PAPER_A4, 595 by 842.
	 */
	public static final int WIDTH_DEFAULT=595;
	public static final int HEIGHT_DEFAULT=842;
	public static final int LEFT_DEFAULT=20;
	public static final int RIGHT_DEFAULT=20;
	public static final int TOP_DEFAULT=30;
	public static final int BOTTOM_DEFAULT=30;
	
	public static final int COL_COUNT_DEFAULT=1;
	/**
	 * Equals the default width minus both default side margins: 595 - 20 - 20 = 555, the width
	 * left between the default left and right margins.
	 */
	public static final int COL_WIDTH_DEFAULT=555;
	public static final int COL_SPACING_DEFAULT=0;
	
	
	// Paper format names
	
	public static final String FORM_LETTER="Letter";
	public static final String FORM_NOTE="Note";
	public static final String FORM_A3="A3";
	public static final String FORM_A4="A4";
	public static final String FORM_A5="A5";
	public static final String FORM_A6="A6";
	public static final String FORM_B3="B3";
	public static final String FORM_B4="B4";
	public static final String FORM_B5="B5";
	public static final String FORM_CUSTOM="report.customSize";
	/**
	 * Holds ten entries; the first nine have a matching PAPER_ array below, while FORM_CUSTOM is a
	 * dotted key string with no size of its own.
	 */
	public static final String [] FORM_ARRAY={
			FORM_LETTER,
			FORM_NOTE,
			FORM_A3,
			FORM_A4,
			FORM_A5,
			FORM_A6,
			FORM_B3,
			FORM_B4,
			FORM_B5,
			FORM_CUSTOM
	};
	
	/**
	 * Each array is {name, width, height} as strings, the argument order of the string constructor
	 * of PaperFormat; e.g. PAPER_A4 yields a PaperFormat of width 595 and height 842. In every
	 * entry the width is smaller than the height.
	 */
	public static final String [] PAPER_LETTER={FORM_LETTER,"612","792"};
	public static final String [] PAPER_NOTE={FORM_NOTE,"540","720"};
	public static final String [] PAPER_A3={FORM_A3,"842","1190"};
	public static final String [] PAPER_A4={FORM_A4,"595","842"};
	public static final String [] PAPER_A5={FORM_A5,"421","595"};
	/**
	 * The height of each A size equals the width of the next larger size: A4 is 842 tall and A3 is
	 * 842 wide. The B sizes follow the same pattern, with B4 1002 tall and B3 1002 wide.
	 */
	public static final String [] PAPER_A6={FORM_A6,"297","421"};
	public static final String [] PAPER_B3={FORM_B3,"1002","1418"};
	public static final String [] PAPER_B4={FORM_B4,"709","1002"};
	public static final String [] PAPER_B5={FORM_B5,"501","709"};
}
