/*
 * Defines shared constants for report elements: element type names, property keys, the allowed
 * values for many properties, and default geometry and colors. Because this is an interface, every
 * field is implicitly public static final, and implementers can use the names unqualified. Most
 * element property keys begin with a bracketed prefix such as "[element.property.text.ab]" that
 * groups them by kind; the element type key and the chart keys have no prefix. Each choice set is
 * a run of String constants followed by an array holding them in a fixed order. TYPE_ARY lists
 * eight of the ten type names, leaving out SubReport and CrossTable.
 */
package com.cyrenor.reporttool.data.report;

import java.awt.Color;

/**
 * 報表元素屬性介面
 */
public interface ElemAttr {
	
	/** 空心線 */
	String TYPE_LINE = "Line";
	/** 空心矩型 */
	String TYPE_RECTANGLE = "Rectangle";
	/** 空心橢圓 */
	String TYPE_ELLIPSE = "Ellipse";
	/** 靜態文字 */
	String TYPE_STATICTEXT = "StaticText";
	/** 動態文字 */
	String TYPE_TEXTFIELD = "TextField";
	/** 圖片 */
	String TYPE_IMAGE = "Image";
	/** 圖表 */
	String TYPE_CHART = "Chart";
	/** 條碼 */
	String TYPE_BARCODE = "BarCode";
	/** 副報表 */
	String TYPE_SUBREPORT = "SubReport";
	/** Cross-Table */
	String TYPE_CROSSTABLE = "CrossTable";
	/** String array of element types	*/
	String[] TYPE_ARY = new String[]{
		TYPE_LINE, 			
		TYPE_RECTANGLE, 	
		TYPE_ELLIPSE, 		
		TYPE_STATICTEXT, 	
		TYPE_TEXTFIELD, 	
		TYPE_IMAGE, 		
		TYPE_CHART,
		TYPE_BARCODE
	};
	/**
	 * Element Type
	 */
	String TYPE_SPV = 				"element.type";
	/**
	 * Element X Position Integer Property.
	 */
	String X_INT = 					"[element.property.basic.ab]element.x";
	/**
	 * Element Y Position Integer Property.
	 */
	String Y_INT = 					"[element.property.basic.ab]element.y";
	/**
	 * Element width Integer Property.
	 */
	String WIDTH_INT = 				"[element.property.basic.ab]element.width";
	/**
	 * Element Height Integer Property.
	 */
	String HEIGHT_INT = 			"[element.property.basic.ab]element.height";
	/**
	 * Element Foreground Color Property.
	 */
	String FORE_COL = 				"[element.property.basic.ab]element.forecolor";
	/**
	 * Element Background Color Property.
	 */
	String BACK_COL = 				"[element.property.basic.ab]element.backcolor";
	/**
	 * Element Mode String Property.
	 */
	String MODE = 					"[element.property.basic.ab]element.mode";
	/**
	 * Element Print When Expression String Property.
	 */
	String PRINT_WHEN_EXPRESSION = 	"[element.property.basic.ab]element.printWhenExpression";
	/**
	 * Descrption of "No Stretch" for displaying.
	 */
	String GR_STRETCH_NO = 			"element.graphic.stretchType.NoStretch";
	/**
	 * Description of "Relative to Tallest Object" for displaying.
	 */
	String GR_STRETCH_TALLEST = 	"element.graphic.stretchType.RelativeToTallestObject";
	/**
	 * Description of "Stretch Relative to Band Height" for displaying.
	 */
	String GR_STRETCH_BAND = 		"element.graphic.stretchType.RelativeToBandHeight";
	/**
	 * String array of graphic stretch types.
	 */
	String[] GR_STRETCH_ARY = new String[] {
		GR_STRETCH_NO, 			
		GR_STRETCH_TALLEST, 
		GR_STRETCH_BAND		
	};
	/**
	 * Graphic Stretch Type String Property.
	 */
	String GR_STRETCH_SPV = 		"[element.property.basic.ab]element.graphic.stretchType";
	
	/**
	 * Pen values are plain words, not dotted keys. GR_PEN_NONE has the same text as
	 * HYPERLINK_TYPE_NONE, so a bare "None" does not show which set it came from.
	 */
	String GR_PEN_NONE = "None";
	String GR_PEN_THIN = "Thin";
	String GR_PEN_1POINT = "1Point";
	String GR_PEN_2POINT = "2Point";
	String GR_PEN_4POINT = "4Point";
	String GR_PEN_DOTTED = "Dotted";
	String[] GR_PEN_ARY = new String[]{
		GR_PEN_NONE, 					
		GR_PEN_THIN, 					
		GR_PEN_1POINT, 				
		GR_PEN_2POINT, 					
		GR_PEN_4POINT, 					
		GR_PEN_DOTTED					
		
	};
	/**
	 * The pen key shares the basic bracketed group with the position, size, color, mode and
	 * stretch keys.
	 */
	String GR_PEN_SPV = "[element.property.basic.ab]element.graphic.pen";
	
	/**
	 * The fill set has a single choice, so GR_FILL_ARY holds one entry.
	 */
	String GR_FILL_SOLID = "element.graphic.fill.solid";
	String[] GR_FILL_ARY = new String[] {
		GR_FILL_SOLID
	};
	String GR_FILL_SPV = "[element.property.basic.ab]element.graphic.fill";
	
	/**
	 * Font settings, including the PDF font name, encoding and embed flag, share the text
	 * bracketed group with the alignment and line spacing keys.
	 */
	String FONT_NAME_STR = 			"[element.property.text.ab]element.text.font.fontName";
	String FONT_SIZE_INT = 			"[element.property.text.ab]element.text.font.size";
	String FONT_BOLD_BOOL = 		"[element.property.text.ab]element.text.font.isBold";
	String FONT_ITALIC_BOOL = 		"[element.property.text.ab]element.text.font.isItalic";
	String FONT_UNDERLINE_BOOL = 	"[element.property.text.ab]element.text.font.isUnderline";
	String FONT_STRIKE_BOOL = 		"[element.property.text.ab]element.text.font.isStrikethrough";
	String PDF_FONT_NAME_STR = 		"[element.property.text.ab]element.text.font.pdfFontName";
	String PDF_FONT_ENCODING_STR = 	"[element.property.text.ab]element.text.font.pdfEncoding";
	String PDF_FONT_ISEMEDDED = 	"[element.property.text.ab]element.text.font.isPdfEmbedded";
	
	
	/**
	 * These strings equal the IMAGE_ALIGN values of the same names; Justified exists only for
	 * text.
	 */
	String TEXT_ALIGN_LEFT = 				"Left";
	String TEXT_ALIGN_CENTER = 				"Center";
	String TEXT_ALIGN_RIGHT = 				"Right";
	String TEXT_ALIGN_JUSTIFIED = 			"Justified";
	String[] TEXT_ALIGN_ARY = new String[]{
		TEXT_ALIGN_LEFT, 			
		TEXT_ALIGN_CENTER, 			
		TEXT_ALIGN_RIGHT, 			
		TEXT_ALIGN_JUSTIFIED		
	};
	String TEXT_ALIGN_SPV = "[element.property.text.ab]element.text.textAlignment";
	
	/**
	 * These values equal the IMAGE_VERTICAL_ALIGN constants, and Top and Bottom also equal the
	 * chart legend position strings.
	 */
	String TEXT_VERTICAL_ALIGN_TOP = "Top";
	String TEXT_VERTICAL_ALIGN_MIDDLE = "Middle";
	String TEXT_VERTICAL_ALIGN_BOTTOM = "Bottom";
	String[] TEXT_VERTICAL_ALIGN_ARY = new String[]{
		TEXT_VERTICAL_ALIGN_TOP, 			
		TEXT_VERTICAL_ALIGN_MIDDLE, 
		TEXT_VERTICAL_ALIGN_BOTTOM		
	};
	String TEXT_VERTICAL_ALIGN_SPV = "[element.property.text.ab]element.text.verticalAlignment";
	
	/**
	 * Like the stretch and fill values, line spacing values are dotted keys rather than plain
	 * words.
	 */
	String TEXT_LINE_SPACING_SINGLE = "element.text.lineSpacing.Single";
	String TEXT_LINE_SPACING_112 = "element.text.lineSpacing.1_1_2";
	String TEXT_LINE_SPACING_DOUBLE = "element.text.lineSpacing.Double";
	String[] TEXT_LINE_SPACING_ARY = new String[]{
		TEXT_LINE_SPACING_SINGLE, 			
		TEXT_LINE_SPACING_112, 				
		TEXT_LINE_SPACING_DOUBLE		
	};
	String TEXT_LINE_SPACING_SPV = "[element.property.text.ab]element.text.lineSpacing";
	
	/**
	 * EVALUATION_GROUP, declared after this set, is a second key in the same evaluation group and
	 * has no value list here.
	 */
	String EVALUATION_TIME_NOW = "Now";
	String EVALUATION_TIME_REPORT = "Report";
	String EVALUATION_TIME_PAGE = "Page";
	String EVALUATION_TIME_COLUMN = "Column";
	String EVALUATION_TIME_GROUP = "Group";
	String[] EVALUATION_TIME = new String[]{
		EVALUATION_TIME_NOW, 			
		EVALUATION_TIME_REPORT, 		
		EVALUATION_TIME_PAGE, 
		EVALUATION_TIME_COLUMN,
		EVALUATION_TIME_GROUP		
	};
	String EVALUATION_TIME_SPV = "[element.property.evaluation.ab]element.evaluationTime";
	String EVALUATION_GROUP = "[element.property.evaluation.ab]element.evaluationGroup";
	
	/**
	 * Line direction has two values, kept under the line bracketed group.
	 */
	String LINE_DIR_TOPDOWN = "TopDown";
	String LINE_DIR_BOTTOMUP = "BottomUp";
	String[] LINE_DIR_ARY = new String[]{
		LINE_DIR_TOPDOWN, 			
		LINE_DIR_BOTTOMUP		
	};
	String LINE_DIR_SPV = "[element.property.line.ab]element.line.direction"; 
	
	String RECTANGLE_RADIUS = "[element.property.rectangle.ab]element.rectangle.radius"; 

	/**
	 * Static text stores literal text under the staticText group. The textField keys that follow
	 * hold an expression, its class, and the stretch, blank-when-null and pattern settings.
	 */
	String TEXT_STR = "[element.property.staticText.ab]element.staticText.text";
	String TEXT_EXP_STR = "[element.property.textField.ab]element.textField.expression";
	String TEXT_CLASS_SPV = "[element.property.textField.ab]element.textField.class";
	String TEXT_IS_STRETCH_WITH_OVERFLOW = "[element.property.textField.ab]element.textField.isStretchWithOverflow";
	String TEXT_IS_BLANK_WHEN_NULL = "[element.property.textField.ab]element.textField.isBlankWhenNull";
	String TEXT_PATTERN = "[element.property.textField.ab]element.textField.pattern";
	
	String IMAGE_EXP_STR = "[element.property.image.ab]element.image.expression";
	/**
	 * Image classes are fully qualified Java type names held as strings, not Class objects, so a
	 * misspelled name is not caught at compile time.
	 */
	String IMAGE_CLASS_STRING = "java.lang.String";
	String IMAGE_CLASS_FILE = "java.io.File";
	String IMAGE_CLASS_URL = "java.net.URL";
	String IMAGE_CLASS_INPUTSTREAM = "java.io.InputStream";
	String IMAGE_CLASS_IMAGE = "java.awt.Image";
	String[] IMAGE_CLASS_ARY = new String[]{
		IMAGE_CLASS_STRING, 			
		IMAGE_CLASS_FILE, 			
		IMAGE_CLASS_URL,
		IMAGE_CLASS_INPUTSTREAM,
		IMAGE_CLASS_IMAGE		
	};
	String IMAGE_CLASS_SPV = "[element.property.image.ab]element.image.class";
	
	String IMAGE_SCALE_CLIP = "Clip";
	String IMAGE_SCALE_FILL = "FillFrame";
	String IMAGE_SCALE_RETAIN = "RetainShape";
	String[] IMAGE_SCALE_ARY = new String[]{
		IMAGE_SCALE_CLIP, 			
		IMAGE_SCALE_FILL, 				
		IMAGE_SCALE_RETAIN		
	};
	String IMAGE_SCALE_SPV = "[element.property.image.ab]element.image.scaleImage";
	
	String IMAGE_ALIGN_LEFT = "Left";
	String IMAGE_ALIGN_CENTER = "Center";
	String IMAGE_ALIGN_RIGHT = "Right";
	String[] IMAGE_ALIGN_ARY = new String[]{
		IMAGE_ALIGN_LEFT, 			
		IMAGE_ALIGN_CENTER, 			
		IMAGE_ALIGN_RIGHT		
	};
	String IMAGE_ALIGN_SPV = "[element.property.image.ab]element.image.hAlign";
	
	String IMAGE_VERTICAL_ALIGN_TOP = "Top";
	String IMAGE_VERTICAL_ALIGN_MIDDLE = "Middle";
	String IMAGE_VERTICAL_ALIGN_BOTTOM = "Bottom";
	String[] IMAGE_VERTICAL_ALIGN_ARY = new String[]{
		IMAGE_VERTICAL_ALIGN_TOP, 			
		IMAGE_VERTICAL_ALIGN_MIDDLE, 	
		IMAGE_VERTICAL_ALIGN_BOTTOM		
	};
	String IMAGE_VERTICAL_ALIGN_SPV = "[element.property.image.ab]element.image.vAlign";
	
	String IMAGE_CACHE = "[element.property.image.ab]element.image.isUsingCache";
	
	/**
	 * The three data types each have a matching chart type array and key further down:
	 * CHART_TYPE_SINGLE_, CHART_TYPE_LIST_ and CHART_TYPE_CROSSTABLE_.
	 */
	String CHART_DATA_TYPE_SINGLE = "element.chart.dataType.singleValue";
	String CHART_DATA_TYPE_LIST = "element.chart.dataType.listValue";
	String CHART_DATA_TYPE_CROSSTABLE = "element.chart.dataType.crossTable";
	String[] CHART_DATA_TYPE_ARY = new String[]{
		CHART_DATA_TYPE_SINGLE, 			
		CHART_DATA_TYPE_LIST, 	
		CHART_DATA_TYPE_CROSSTABLE		
	};
	String CHART_DATA_TYPE_SPV = "element.chart.dataType";
	String CHART_TITLE = "element.chart.title";
	String CHART_X_AXIS = "element.chart.xAxis";
	String CHART_Y_AXIS = "element.chart.yAxis";
	String CHART_UNIT = "element.chart.unit";
	/**
	 * The lower and upper bound keys extend the unit key with one more dotted segment.
	 */
	String CHART_UNIT_LOWERBOUND = "element.chart.unit.lowerBound";
	String CHART_UNIT_UPPERBOUND = "element.chart.unit.upperBound";
	
	String CHART_LEGEND = "element.chart.legend";
	
	String CHART_LEGEND_POSITION_TOP = "Top";
	String CHART_LEGEND_POSITION_BOTTOM = "Bottom";
	String CHART_LEGEND_POSITION_LEFT = "Left";
	String CHART_LEGEND_POSITION_RIGHT = "Right";
	String[] CHART_LEGEND_POSITION_ARY = new String[]{
		CHART_LEGEND_POSITION_TOP, 			
		CHART_LEGEND_POSITION_BOTTOM, 	
		CHART_LEGEND_POSITION_LEFT,
		CHART_LEGEND_POSITION_RIGHT
	};
	String CHART_LEGEND_POSITION_SPV = "element.chart.legend.position";
	
	/**
	 * The codes follow the order of CHART_LEGEND_POSITION_ARY, so each code equals the index of
	 * its string. For example, Left is at index 2 and CHART_LEGEND_POSITION_LEFT_INT is 2.
	 */
	int CHART_LEGEND_POSITION_TOP_INT = 0;
	int CHART_LEGEND_POSITION_BOTTOM_INT = 1;
	int CHART_LEGEND_POSITION_LEFT_INT = 2;
	int CHART_LEGEND_POSITION_RIGHT_INT = 3;
	
	String CHART_DATA_SOURCE = "element.chart.dataSource";
	String CHART_CATEGORY_SOURCE = "element.chart.categorySource";
	String CHART_SERIES_SOURCE = "element.chart.seriesSource";
	
	String CHART_TYPE_BAR = "Bar";
	String CHART_TYPE_HOR_BAR = "HorizontalBar";
	String CHART_TYPE_HOR_3DBAR = "3DHorizontalBar";
	
	/**
	 * CHART_TYPE_LINE has the same text as TYPE_LINE, so "Line" means an element type or a chart
	 * type depending on which key it is read from.
	 */
	String CHART_TYPE_LINE = "Line";
	String CHART_TYPE_AREA = "Area";
	String CHART_TYPE_PIE = "Pie";
	String CHART_TYPE_MULTIPIE = "MultiplePie";
	String CHART_TYPE_3DBAR = "3DBar";
	String CHART_TYPE_3DBAR_STACKED = "3DStackedBar";
	String CHART_TYPE_3DPIE = "3DPie";
	String CHART_TYPE_THER = "Thermometer";
	String CHART_TYPE_METER = "Meter";
	
	/**
	 * Single-value charts offer only Meter and Thermometer, in that order.
	 */
	String[] CHART_TYPE_SINGLE_ARY = new String[]{
		CHART_TYPE_METER, 			
		CHART_TYPE_THER	
	};
	String CHART_TYPE_SINGLE_SPV = "element.chart.singleValue.type";
	
	/**
	 * List charts include Pie and 3DPie but not MultiplePie. The crosstable array below has
	 * MultiplePie and neither Pie nor 3DPie.
	 */
	String[] CHART_TYPE_LIST_ARY = new String[]{
		CHART_TYPE_BAR, 			
		CHART_TYPE_HOR_BAR, 			
		CHART_TYPE_LINE,
		CHART_TYPE_AREA,
		CHART_TYPE_PIE,
		CHART_TYPE_3DBAR,
		CHART_TYPE_HOR_3DBAR,
		CHART_TYPE_3DPIE
	};
	String CHART_TYPE_LIST_SPV = "element.chart.listValue.type";
	
	String[] CHART_TYPE_CROSSTABLE_ARY = new String[]{
		CHART_TYPE_BAR, 			
		CHART_TYPE_HOR_BAR, 			
		CHART_TYPE_LINE,
		CHART_TYPE_AREA,
		CHART_TYPE_MULTIPIE,
		CHART_TYPE_3DBAR,
		CHART_TYPE_HOR_3DBAR
	};
	String CHART_TYPE_CROSSTABLE_SPV = "element.chart.crossTable.type";
	
	/**
	 * Twenty-five barcode names in case-insensitive alphabetical order, written as literals with
	 * no named constants.
	 */
	String[] BARCODE_FONT_ARY = new String[]{
		"2of7", 			
		"3of9", 			
		"Bookland", 			
		"Codabar", 			
		"Code128", 			
		"Code128A", 			
		"Code128B", 			
		"Code128C", 			
		"Code39",
		"EAN128",
		"EAN13",
		"GlobalTradeItemNumber",
		"Int2of5",
		"Monarch",
		"NW7",
		"PDF417",
		"SCC14ShippingCode",
		"ShipmentIdentificationNumber",
		"SSCC18",
		"Std2of5",
		"UCC128",
		"UPCA",
		"USD3",
		"USD4",
		"USPS"
		
	};
	/**
	 * Barcode keys hold a name from the array above, a value expression and a show-text setting.
	 */
	String BARCODE_FONT_SPV = "[element.property.barcode.ab]element.barcode.font";
	String BARCODE_EXP_STR = 			"[element.property.barcode.ab]element.barcode.expression";
	String BARCODE_SHOW_TEXT = 			"[element.property.barcode.ab]element.barcode.showText";
	
	/**
	 * All eleven numeric chart codes are distinct, so each can serve as its own switch label.
	 */
	int CHART_TYPE_BAR_INT = 101;
	int CHART_TYPE_LINE_INT = 102;
	int CHART_TYPE_AREA_INT = 103;
	int CHART_TYPE_3DBAR_INT = 104;
	int CHART_TYPE_PIE_INT = 201;
	int CHART_TYPE_3DPIE_INT = 202;
	int CHART_TYPE_MULTIPIE_INT = 203;
	int CHART_TYPE_HOR_BAR_INT = 301;
	int CHART_TYPE_HOR_3DBAR_INT = 302;
	int CHART_TYPE_THER_INT = 501;
	int CHART_TYPE_METER_INT = 502;
	
	/**
	 * Six hyperlink kinds; the local and remote kinds are each split into an anchor variant and a
	 * page variant.
	 */
	String HYPERLINK_TYPE_NONE = "None";
	String HYPERLINK_TYPE_REFERENCE = "Reference";
	String HYPERLINK_TYPE_LOCALANCHOR = "LocalAnchor";
	String HYPERLINK_TYPE_LOCALPAGE = "LocalPage";
	String HYPERLINK_TYPE_REMOTEANCHOR = "RemoteAnchor";
	String HYPERLINK_TYPE_REMOTEPAGE = "RemotePage";
	
	String[] HYPERLINK_TYPE_ARY = new String[]{
		HYPERLINK_TYPE_NONE, 				
		HYPERLINK_TYPE_REFERENCE, 				
		HYPERLINK_TYPE_LOCALANCHOR,
		HYPERLINK_TYPE_LOCALPAGE,
		HYPERLINK_TYPE_REMOTEANCHOR,
		HYPERLINK_TYPE_REMOTEPAGE
	};
	String HYPERLINK_TYPE_SPV = "[element.property.hyperlink.ab]element.hyperlink";
	/**
	 * The three keys after the anchor name key hold the target expressions for anchor, page and
	 * reference links.
	 */
	String ANCHOR_NAME_EXP = "[element.property.hyperlink.ab]element.hyperlink.anchorNameExpression";
	
	String HYPERLINK_ANCHOR_EXP = "[element.property.hyperlink.ab]element.hyperlink.hyperlinkAnchorExpression";
	String HYPERLINK_PAGE_EXP = "[element.property.hyperlink.ab]element.hyperlink.hyperlinkPageExpression";
	String HYPERLINK_REFERENCE_EXP = "[element.property.hyperlink.ab]element.hyperlink.hyperlinkReferenceExpression";
	/**
	 * Element default x position.
	 */
	int X_DEFAULT = 				0;
	/**
	 * Element default y position.
	 */
	int Y_DEFAULT = 0;
	/**
	 * Element default Width.
	 */
	int WIDTH_DEFAULT = 0;
	/**
	 * Element default height.
	 */
	int HEIGHT_DEFAULT = 0;
	
	/**
	 * With the zero x, y, width and height defaults above, a default element sits at 0,0 with no
	 * size, in black on white.
	 */
	Color FOREGROUND_DEFAULT = Color.black;
	
	Color BACKGROUND_DEFAULT = Color.white;
	
	
}
