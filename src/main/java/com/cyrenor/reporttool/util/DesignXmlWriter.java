/*
 * Writes a ReportObject as one JRXML document, built fully in memory as a string and then written
 * out as UTF-8. design() renders groups and bands into their own buffers first, because rendering
 * a chart element records a dataset variable in the datasets map. The report header needs that map
 * for scriptletClass, and the variable section needs it to declare those variables. The parts are
 * then joined in schema order: header, fonts, parameters, query, fields, variables, dataset
 * variables, groups, bands. attr() and expression() drop null values and empty texts, so unset
 * properties leave no trace in the output. Each call to writeReportXML uses a new instance, so
 * datasets starts empty for each design.
 */
package com.cyrenor.reporttool.util;

import com.cyrenor.reporttool.data.report.BandElementObject;
import com.cyrenor.reporttool.data.report.BandObject;
import com.cyrenor.reporttool.data.report.ElemAttr;
import com.cyrenor.reporttool.data.report.FieldFormat;
import com.cyrenor.reporttool.data.report.FieldObject;
import com.cyrenor.reporttool.data.report.GroupObject;
import com.cyrenor.reporttool.data.report.ParameterObject;
import com.cyrenor.reporttool.data.report.ReportObject;
import com.cyrenor.reporttool.data.report.StringPropertyVector;
import com.cyrenor.reporttool.data.report.VariableObject;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Writes a ReportObject as a JasperReports XML design: the inverse of DesignXmlReader, so that
 * readReportXML reads the written design back into the same model. Each index of the tool's
 * attribute arrays goes back to the JasperReports value that the reader maps to it.
 */
public class DesignXmlWriter {
	/**
	 * The jasperReport start tag is left open here; the report attributes are appended after it
	 * and the tag is closed with ">" in design().
	 */
	private static final String HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
		+ "<jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
		+ " xsi:schemaLocation=\"http://jasperreports.sourceforge.net/jasperreports http://jasperreports.sourceforge.net/xsd/jasperreport.xsd\"";
	/**
	 * Reset types in the order of VarAttr.RESET_TYPE, as the reader maps them: JasperReports'
	 * Column reset is read as index 2 and its Page reset as index 3.
	 */
	private static final String[] RESET_TYPES = {"None", "Report", "Column", "Page", "Group"};

	private ReportObject report;
	/** The chart datasets: variable name to dataset class. */
	private Map<String, String> datasets = new LinkedHashMap<String, String>();

	/**
	 * The constructor is private: the only way in is writeReportXML, which gives each design a
	 * fresh datasets map.
	 */
	private DesignXmlWriter(ReportObject report){
		this.report = report;
	}

	public static void writeReportXML(ReportObject reportObject, OutputStream outputStream) throws IOException {
		// UTF-8 matches the encoding named in HEADER; the writer is flushed but not closed, so the
		// caller's stream stays open.
		Writer writer = new OutputStreamWriter(outputStream, "UTF-8");
		// The whole text is built before any byte is written, so a failure while rendering writes
		// nothing.
		writer.write(new DesignXmlWriter(reportObject).design());
		writer.flush();
	}

	private String design(){
		// The bands go first: their charts name the dataset variables and the scriptlet.
		StringBuffer groups = new StringBuffer();
		// Groups are written in list order, and evaluationToken relies on this same order for the
		// group number in chart dataset names.
		Vector groupList = report.getGroupList().getGroupList();
		for(int i = 0; i < groupList.size(); i++){
			GroupObject group = (GroupObject)groupList.get(i);
			groups.append("<group");
			attr(groups, "name", group.getProperty("group.name"));
			attr(groups, "isStartNewColumn", group.getProperty("group.isStartNewColumn"));
			attr(groups, "isStartNewPage", group.getProperty("group.isStartNewPage"));
			attr(groups, "isResetPageNumber", group.getProperty("group.isResetPageNumber"));
			attr(groups, "isReprintHeaderOnEachPage", group.getProperty("group.isReprintHeaderOnEachPage"));
			attr(groups, "minHeightToStartNewPage", group.getProperty("group.minHeightToStartNewPage"));
			groups.append(">\n");
			// The group expression is written without a class attribute, and it is omitted when
			// empty.
			expression(groups, "groupExpression", null, (String)group.getProperty("group.expression"));
			band(groups, "groupHeader", group.getGroupHeader());
			band(groups, "groupFooter", group.getGroupFooter());
			groups.append("</group>\n");
		}
		StringBuffer bands = new StringBuffer();
		// The bands follow the order that the JRXML schema requires, from title down to summary.
		band(bands, "title", report.getTitle());
		band(bands, "pageHeader", report.getPageHeader());
		band(bands, "columnHeader", report.getColumnHeader());
		band(bands, "detail", report.getDetail());
		band(bands, "columnFooter", report.getColumnFooter());
		band(bands, "pageFooter", report.getPageFooter());
		band(bands, "summary", report.getSummary());

		StringBuffer xml = new StringBuffer(HEADER);
		attr(xml, "name", report.getProperty("report.name"));
		// Report properties are stored under keys prefixed with their property section, so each
		// key is looked up in full.
		attr(xml, "columnCount", report.getProperty("[report.property.column.ab]report.column.count"));
		// suffix() strips the stored dotted prefix and keeps only the JasperReports value, such as
		// Landscape.
		attr(xml, "printOrder", suffix(report.getProperty("[report.property.column.ab]report.printOrder")));
		attr(xml, "pageWidth", report.getProperty("[report.property.paper.ab]report.width"));
		attr(xml, "pageHeight", report.getProperty("[report.property.paper.ab]report.height"));
		attr(xml, "orientation", suffix(report.getProperty("[report.property.paper.ab]report.orientation")));
		attr(xml, "whenNoDataType", suffix(report.getProperty("[report.property.data.ab]report.whenNoDataType")));
		attr(xml, "columnWidth", report.getProperty("[report.property.column.ab]report.column.width"));
		attr(xml, "columnSpacing", report.getProperty("[report.property.column.ab]report.column.spacing"));
		attr(xml, "leftMargin", report.getProperty("[report.property.border.ab]report.left"));
		attr(xml, "rightMargin", report.getProperty("[report.property.border.ab]report.right"));
		attr(xml, "topMargin", report.getProperty("[report.property.border.ab]report.top"));
		attr(xml, "bottomMargin", report.getProperty("[report.property.border.ab]report.bottom"));
		attr(xml, "isTitleNewPage", report.getProperty("[report.property.data.ab]report.isTitleNewPage"));
		attr(xml, "isSummaryNewPage", report.getProperty("[report.property.data.ab]report.isSummaryNewPage"));
		// scriptletClass is set only when at least one chart registered a dataset, since the
		// scriptlet fills those variables.
		if(!datasets.isEmpty())
			attr(xml, "scriptletClass", ChartElementScriptlet.class.getName());
		xml.append(">\n");

		Vector fonts = report.getFontList().getFontList();
		for(int i = 0; i < fonts.size(); i++){
			xml.append("<reportFont");
			// Each entry of the font list is written as a font name, with isDefault always false.
			attr(xml, "name", fonts.get(i));
			xml.append(" isDefault=\"false\"/>\n");
		}

		Vector parameters = report.getParameterList().getParameterList();
		for(int i = 0; i < parameters.size(); i++){
			ParameterObject parameter = (ParameterObject)parameters.get(i);
			xml.append("<parameter");
			attr(xml, "name", parameter.getProperty("parameter.name"));
			// The class is the item selected in the property's choice list.
			attr(xml, "class", value(parameter.getProperty("parameter.class")));
			attr(xml, "isForPrompting", parameter.getProperty("parameter.isForPrompting"));
			xml.append(">\n");
			expression(xml, "parameterDescription", null, (String)parameter.getProperty("parameter.description"));
			expression(xml, "defaultValueExpression", null, (String)parameter.getProperty("parameter.defaultValueExpression"));
			xml.append("</parameter>\n");
		}

		// The query is written in CDATA, and omitted when empty.
		expression(xml, "queryString", null, report.getCondition().getQueryString());

		Vector fields = report.getFieldList().getFieldList();
		for(int i = 0; i < fields.size(); i++){
			FieldObject field = (FieldObject)fields.get(i);
			xml.append("<field");
			attr(xml, "name", field.getName());
			attr(xml, "class", field.getClassName());
			xml.append("/>\n");
		}

		Vector variables = report.getVariableList().getVariableList();
		for(int i = 0; i < variables.size(); i++){
			VariableObject variable = (VariableObject)variables.get(i);
			// The selected index picks from RESET_TYPES: index 4 gives Group, and an index above 4
			// throws ArrayIndexOutOfBoundsException.
			String resetType = RESET_TYPES[((StringPropertyVector)variable.getProperty("variable.resetType")).getSelectedIndex()];
			xml.append("<variable");
			attr(xml, "name", variable.getProperty("variable.name"));
			attr(xml, "class", value(variable.getProperty("variable.class")));
			attr(xml, "resetType", resetType);
			// resetGroup is written only for a Group reset.
			if(resetType.equals("Group"))
				attr(xml, "resetGroup", variable.getProperty("variable.resetGroup"));
			attr(xml, "calculation", value(variable.getProperty("variable.calculation")));
			xml.append(">\n");
			// The reader reads both expressions of every variable, so both are always written.
			xml.append("<variableExpression>").append(cdata((String)variable.getProperty("variable.expression"))).append("</variableExpression>\n");
			xml.append("<initialValueExpression>").append(cdata((String)variable.getProperty("variable.initialValueExpression"))).append("</initialValueExpression>\n");
			xml.append("</variable>\n");
		}
		// Dataset variables follow the report's own variables, in the order the charts registered
		// them; the System calculation leaves their values for the scriptlet to set, so they have
		// no expression.
		for(Map.Entry<String, String> dataset : datasets.entrySet()){
			xml.append("<variable");
			attr(xml, "name", dataset.getKey());
			attr(xml, "class", dataset.getValue());
			xml.append(" calculation=\"System\"/>\n");
		}

		// Groups come before the bands, as the schema orders them; both buffers were rendered at
		// the start of design().
		xml.append(groups).append(bands).append("</jasperReport>\n");
		return xml.toString();
	}

	private void band(StringBuffer xml, String tag, BandObject band){
		xml.append("<").append(tag).append(">\n<band");
		// Unset height or split flags are left out by attr().
		attr(xml, "height", band.getProperty("band.height"));
		attr(xml, "isSplitAllowed", band.getProperty("band.isSplitAllowed"));
		xml.append(">\n");
		expression(xml, "printWhenExpression", null, (String)band.getProperty("band.printWhenExpression"));
		Vector elements = band.getElementList();
		for(int i = 0; i < elements.size(); i++)
			element(xml, (BandElementObject)elements.get(i));
		xml.append("</band>\n</").append(tag).append(">\n");
	}

	private void element(StringBuffer xml, BandElementObject element){
		// The element type is the selected item of the type list; a type matching none of the
		// branches writes nothing.
		String type = value(element.getProperty("element.type"));
		if(type.equals(ElemAttr.TYPE_LINE)){
			xml.append("<line");
			attr(xml, "direction", value(element.getProperty("[element.property.line.ab]element.line.direction")));
			xml.append(">\n");
			graphicElement(xml, element);
			xml.append("</line>\n");
		}
		else if(type.equals(ElemAttr.TYPE_RECTANGLE)){
			xml.append("<rectangle");
			attr(xml, "radius", element.getProperty("[element.property.rectangle.ab]element.rectangle.radius"));
			xml.append(">\n");
			graphicElement(xml, element);
			xml.append("</rectangle>\n");
		}
		else if(type.equals(ElemAttr.TYPE_ELLIPSE)){
			xml.append("<ellipse>\n");
			graphicElement(xml, element);
			xml.append("</ellipse>\n");
		}
		else if(type.equals(ElemAttr.TYPE_STATICTEXT)){
			xml.append("<staticText>\n");
			textElement(xml, element);
			xml.append("<text>").append(cdata((String)element.getProperty("[element.property.staticText.ab]element.staticText.text"))).append("</text>\n");
			xml.append("</staticText>\n");
		}
		else if(type.equals(ElemAttr.TYPE_TEXTFIELD)){
			String expression = (String)element.getProperty("[element.property.textField.ab]element.textField.expression");
			String valueClass = value(element.getProperty("[element.property.textField.ab]element.textField.class"));
			Object pattern = element.getProperty("[element.property.textField.ab]element.textField.pattern");
			// Only a FieldFormat pattern can select a formatter; any other pattern leaves the
			// expression as it is.
			String method = pattern instanceof FieldFormat ? formatMethod(((FieldFormat)pattern).getCategory()) : null;
			if(method != null){
				// a formatter call, unwrapped by the reader into the value and the pattern
				expression = FieldFormatter.class.getName() + "." + method + "(" + expression + ", \"" + pattern + "\")";
				// The wrapped expression is declared as String, which replaces the class chosen in
				// the element.
				valueClass = String.class.getName();
			}
			xml.append("<textField");
			attr(xml, "isStretchWithOverflow", element.getProperty("[element.property.textField.ab]element.textField.isStretchWithOverflow"));
			attr(xml, "isBlankWhenNull", element.getProperty("[element.property.textField.ab]element.textField.isBlankWhenNull"));
			evaluationAndHyperlink(xml, element);
			xml.append(">\n");
			textElement(xml, element);
			expression(xml, "textFieldExpression", valueClass, expression);
			hyperlinkExpressions(xml, element);
			xml.append("</textField>\n");
		}
		else if(type.equals(ElemAttr.TYPE_IMAGE) || type.equals(ElemAttr.TYPE_CHART) || type.equals(ElemAttr.TYPE_BARCODE)){
			String expression = (String)element.getProperty("[element.property.image.ab]element.image.expression");
			String valueClass = value(element.getProperty("[element.property.image.ab]element.image.class"));
			if(type.equals(ElemAttr.TYPE_CHART)){
				expression = chartExpression(element);
				// The chart's image expression is declared as JRRenderable.
				valueClass = "net.sf.jasperreports.engine.JRRenderable";
			}
			else if(type.equals(ElemAttr.TYPE_BARCODE)){
				// The barcode call passes the font index, the raw barcode expression and the
				// showText value: font index 2, $F{CODE} and true give ...createBarCode(2,
				// $F{CODE}, true).
				expression = BarCodeGenerator.class.getName() + ".createBarCode("
					+ ((StringPropertyVector)element.getProperty("[element.property.barcode.ab]element.barcode.font")).getSelectedIndex() + ", "
					+ element.getProperty("[element.property.barcode.ab]element.barcode.expression") + ", "
					+ element.getProperty("[element.property.barcode.ab]element.barcode.showText") + ")";
				valueClass = "net.sf.jasperreports.engine.JRRenderable";
			}
			xml.append("<image");
			attr(xml, "scaleImage", value(element.getProperty("[element.property.image.ab]element.image.scaleImage")));
			attr(xml, "hAlign", value(element.getProperty("[element.property.image.ab]element.image.hAlign")));
			attr(xml, "vAlign", value(element.getProperty("[element.property.image.ab]element.image.vAlign")));
			attr(xml, "isUsingCache", element.getProperty("[element.property.image.ab]element.image.isUsingCache"));
			evaluationAndHyperlink(xml, element);
			xml.append(">\n");
			// Images use graphicElement, which writes reportElement first and then the pen.
			graphicElement(xml, element);
			expression(xml, "imageExpression", valueClass, expression);
			hyperlinkExpressions(xml, element);
			xml.append("</image>\n");
		}
	}

	/**
	 * The generator call in the layout that the reader parses for the chart's data type; its
	 * dataset is a report variable whose name carries the evaluation, the dataset kind and the
	 * value, category and series sources, as ChartElementScriptlet reads them.
	 */
	private String chartExpression(BandElementObject element){
		// dataType picks the dataset kind. 0 gives a value dataset. 1 with a pie or 3D pie chart
		// gives a pie dataset. 1 with any other chart gives a category dataset without a series
		// source. Every other index gives a category dataset with a series source.
		int dataType = ((StringPropertyVector)element.getChartDataProperty("element.chart.dataType")).getSelectedIndex();
		int chartType = element.getChartTypeInt();
		// Every chart call begins with the chart type number and the quoted title.
		String call = ChartImageGenerator.class.getName() + ".createImage(" + chartType + ", " + quote(element.getChartDataProperty("element.chart.title")) + ", ";
		// The element's width and height are passed as the image size.
		String size = element.getProperty("[element.property.basic.ab]element.width") + ", " + element.getProperty("[element.property.basic.ab]element.height");
		String evaluation = evaluationToken(element);
		String value = source(element.getChartDataProperty("element.chart.dataSource"));
		String category = source(element.getChartDataProperty("element.chart.categorySource"));

		if(dataType == 0){
			// For example, evaluation R with data source $F{TEMP} gives the variable RP_R_V_FTEMP,
			// and the call ends with the unit, the size, both bounds and $V{RP_R_V_FTEMP}.
			String dataset = dataset("RP_" + evaluation + "_V_" + value, "org.jfree.data.DefaultValueDataset");
			return call + quote(element.getChartDataProperty("element.chart.unit")) + ", " + size + ", "
				+ element.getChartDataProperty("element.chart.unit.lowerBound") + ", "
				+ element.getChartDataProperty("element.chart.unit.upperBound") + ", " + dataset + ")";
		}
		// For example, evaluation N, value $F{AMOUNT} and category $F{NAME} give
		// RP_N_P_FAMOUNT_FNAME.
		if(dataType == 1 && (chartType == ElemAttr.CHART_TYPE_PIE_INT || chartType == ElemAttr.CHART_TYPE_3DPIE_INT))
			return call + size + ", " + dataset("RP_" + evaluation + "_P_" + value + "_" + category, "org.jfree.data.DefaultPieDataset") + ")";

		// The prefix RPL marks a category dataset with no series source; RPC adds the series
		// source as a fifth part of the name.
		String name = dataType == 1
			? "RPL_" + evaluation + "_C_" + value + "_" + category
			: "RPC_" + evaluation + "_C_" + value + "_" + category + "_" + source(element.getChartDataProperty("element.chart.seriesSource"));
		String legend = "";
		// The extra argument is added only when the legend flag is Boolean.TRUE, and it is the
		// selected index of the legend position list.
		if(Boolean.TRUE.equals(element.getChartDataProperty("element.chart.legend")))
			legend = ", " + ((StringPropertyVector)element.getChartDataProperty("element.chart.legend.position")).getSelectedIndex();
		// The axis labels are quoted; a null label becomes an empty string.
		return call + quote(element.getChartDataProperty("element.chart.xAxis")) + ", " + quote(element.getChartDataProperty("element.chart.yAxis")) + ", "
			+ size + ", " + dataset(name, "org.jfree.data.DefaultCategoryDataset") + legend + ")";
	}

	private String dataset(String name, String datasetClass){
		// Charts with the same evaluation and sources produce the same name, so they share one
		// variable; the LinkedHashMap keeps the order in which each name was first added.
		datasets.put(name, datasetClass);
		return "$V{" + name + "}";
	}

	/**
	 * R, P, C or N for the report, page, column or now, G and the group's position for a group.
	 */
	private String evaluationToken(BandElementObject element){
		String time = value(element.getProperty("[element.property.evaluation.ab]element.evaluationTime"));
		if(ElemAttr.EVALUATION_TIME_GROUP.equals(time)){
			Vector groups = report.getGroupList().getGroupList();
			for(int i = 0; i < groups.size(); i++)
				if(((GroupObject)groups.get(i)).getProperty("group.name").equals(element.getProperty("[element.property.evaluation.ab]element.evaluationGroup")))
					return "G" + i;
		}
		// A missing time gives R; otherwise the token is the first letter of the selected item.
		return time == null ? "R" : time.substring(0, 1);
	}

	/**
	 * $V{name}, $F{name} and $P{name} become Vname, Fname and Pname; a literal keeps its text with
	 * 'D' for the decimal point.
	 */
	private static String source(Object expression){
		String text = expression == null ? "" : expression.toString().trim();
		// Only a whole $V{…}, $F{…} or $P{…} reference is collapsed: $F{AMOUNT} gives FAMOUNT.
		if(text.matches("\\$[VFP]\\{.*\\}"))
			return text.charAt(1) + text.substring(3, text.length() - 1);
		// Any other text is kept with each dot replaced, so 1.5 gives 1D5 and the variable name
		// contains no dot.
		return text.replace('.', 'D');
	}

	private static String formatMethod(String category){
		// A category with no formatter returns null, and the text field keeps its plain
		// expression.
		if(category.equals(FieldFormat.CATEGORY_NUMBER))
			return "formatNumber";
		else if(category.equals(FieldFormat.CATEGORY_CURRENCY))
			return "formatCurrency";
		else if(category.equals(FieldFormat.CATEGORY_DATE))
			return "formatDate";
		else if(category.equals(FieldFormat.CATEGORY_TIME))
			return "formatTime";
		else if(category.equals(FieldFormat.CATEGORY_PERCENTAGE))
			return "formatPercentage";
		else if(category.equals(FieldFormat.CATEGORY_SCIENTIFIC))
			return "formatScientific";
		return null;
	}

	private static void reportElement(StringBuffer xml, BandElementObject element){
		xml.append("<reportElement");
		// stretchType and the other dotted choices are reduced to their last segment.
		attr(xml, "stretchType", suffix(element.getProperty("[element.property.basic.ab]element.graphic.stretchType")));
		// A true mode flag means Transparent; false or unset writes Opaque.
		attr(xml, "mode", Boolean.TRUE.equals(element.getProperty("[element.property.basic.ab]element.mode")) ? "Transparent" : "Opaque");
		attr(xml, "x", element.getProperty("[element.property.basic.ab]element.x"));
		attr(xml, "y", element.getProperty("[element.property.basic.ab]element.y"));
		attr(xml, "width", element.getProperty("[element.property.basic.ab]element.width"));
		attr(xml, "height", element.getProperty("[element.property.basic.ab]element.height"));
		// Colors are written as #RRGGBB; a value that is not a Color gives null, and the attribute
		// is left out.
		attr(xml, "forecolor", color(element.getProperty("[element.property.basic.ab]element.forecolor")));
		attr(xml, "backcolor", color(element.getProperty("[element.property.basic.ab]element.backcolor")));
		xml.append(">\n");
		expression(xml, "printWhenExpression", null, (String)element.getProperty("[element.property.basic.ab]element.printWhenExpression"));
		xml.append("</reportElement>\n");
	}

	private static void graphicElement(StringBuffer xml, BandElementObject element){
		// The reportElement tag is written before graphicElement, the order the schema expects
		// inside shapes and images.
		reportElement(xml, element);
		xml.append("<graphicElement");
		attr(xml, "pen", value(element.getProperty("[element.property.basic.ab]element.graphic.pen")));
		xml.append("/>\n");
	}

	private static void textElement(StringBuffer xml, BandElementObject element){
		reportElement(xml, element);
		xml.append("<textElement");
		attr(xml, "textAlignment", value(element.getProperty("[element.property.text.ab]element.text.textAlignment")));
		attr(xml, "verticalAlignment", value(element.getProperty("[element.property.text.ab]element.text.verticalAlignment")));
		// lineSpacing is stored with a dotted prefix, like the other dotted choices, so only its
		// last segment is written.
		attr(xml, "lineSpacing", suffix(element.getProperty("[element.property.text.ab]element.text.lineSpacing")));
		xml.append(">\n<font");
		attr(xml, "fontName", element.getProperty("[element.property.text.ab]element.text.font.fontName"));
		attr(xml, "size", element.getProperty("[element.property.text.ab]element.text.font.size"));
		attr(xml, "isBold", element.getProperty("[element.property.text.ab]element.text.font.isBold"));
		attr(xml, "isItalic", element.getProperty("[element.property.text.ab]element.text.font.isItalic"));
		attr(xml, "isUnderline", element.getProperty("[element.property.text.ab]element.text.font.isUnderline"));
		attr(xml, "isStrikeThrough", element.getProperty("[element.property.text.ab]element.text.font.isStrikethrough"));
		attr(xml, "pdfFontName", element.getProperty("[element.property.text.ab]element.text.font.pdfFontName"));
		attr(xml, "pdfEncoding", element.getProperty("[element.property.text.ab]element.text.font.pdfEncoding"));
		attr(xml, "isPdfEmbedded", element.getProperty("[element.property.text.ab]element.text.font.isPdfEmbedded"));
		xml.append("/>\n</textElement>\n");
	}

	private static void evaluationAndHyperlink(StringBuffer xml, BandElementObject element){
		String time = value(element.getProperty("[element.property.evaluation.ab]element.evaluationTime"));
		attr(xml, "evaluationTime", time);
		// evaluationGroup is written only when the evaluation time is the group time.
		if(ElemAttr.EVALUATION_TIME_GROUP.equals(time))
			attr(xml, "evaluationGroup", element.getProperty("[element.property.evaluation.ab]element.evaluationGroup"));
		attr(xml, "hyperlinkType", value(element.getProperty("[element.property.hyperlink.ab]element.hyperlink")));
	}

	private static void hyperlinkExpressions(StringBuffer xml, BandElementObject element){
		expression(xml, "anchorNameExpression", null, (String)element.getProperty("[element.property.hyperlink.ab]element.hyperlink.anchorNameExpression"));
		expression(xml, "hyperlinkReferenceExpression", null, (String)element.getProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkReferenceExpression"));
		expression(xml, "hyperlinkAnchorExpression", null, (String)element.getProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkAnchorExpression"));
		expression(xml, "hyperlinkPageExpression", null, (String)element.getProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkPageExpression"));
	}

	/**
	 * Writes the tag only for a text that is not empty.
	 */
	private static void expression(StringBuffer xml, String tag, String valueClass, String text){
		// A null or empty text writes no tag at all, so optional expressions simply vanish.
		if(text == null || text.length() == 0)
			return;
		xml.append("<").append(tag);
		// A null valueClass writes no class attribute.
		attr(xml, "class", valueClass);
		xml.append(">").append(cdata(text)).append("</").append(tag).append(">\n");
	}

	/**
	 * Writes the attribute only for a value that is set.
	 */
	private static void attr(StringBuffer xml, String name, Object value){
		if(value == null)
			return;
		// The ampersand is escaped first, so the entities added after it are not escaped twice;
		// for example, a<"b" becomes a&lt;&quot;b&quot;.
		String text = value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
		xml.append(" ").append(name).append("=\"").append(text).append("\"");
	}

	private static String cdata(String text){
		// A "]]>" inside the text would end the section early, so it is split: the section closes
		// after "]]" and a new one begins with ">". A null text gives an empty CDATA section.
		return "<![CDATA[" + (text == null ? "" : text.replace("]]>", "]]]]><![CDATA[>")) + "]]>";
	}

	private static String quote(Object text){
		// A null value becomes "", and the text is put between quotes without escaping.
		return "\"" + (text == null ? "" : text) + "\"";
	}

	private static String color(Object color){
		// The mask drops the alpha byte from getRGB(), so new Color(0, 128, 255) gives #0080FF.
		return color instanceof Color ? String.format("#%06X", ((Color)color).getRGB() & 0xFFFFFF) : null;
	}

	/**
	 * The selected item of a StringPropertyVector, or null.
	 */
	private static String value(Object propertyVector){
		// Any non-null value must be a StringPropertyVector, or the cast throws
		// ClassCastException.
		return propertyVector == null ? null : ((StringPropertyVector)propertyVector).getSelectedItem();
	}

	/**
	 * The selected item after its last dot: "report.orientation.Landscape" gives Landscape.
	 */
	private static String suffix(Object propertyVector){
		String item = value(propertyVector);
		// An item with no dot is returned whole, because lastIndexOf gives -1 and the substring
		// starts at 0.
		return item == null ? null : item.substring(item.lastIndexOf('.') + 1);
	}
}
