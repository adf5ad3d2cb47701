/*
 * Converts a JasperReports XML report design into the tool's own ReportObject model. readReportXML
 * loads the design through JasperManager, then copies page settings, fonts, parameters, query,
 * fields, variables and groups into ReportObject properties and lists. Most JasperReports
 * constants become StringPropertyVector values: a choice array plus a selected index.
 * buildBandObject then turns each band's elements into BandElementObjects, with
 * addGraphicParameters and addTextParameters filling the shared shape and text settings. Image
 * elements whose expression calls a chart or barcode generator are recognised by parsing that
 * expression's text back into chart or barcode settings, and addEvalParameter and isString support
 * that parsing.
 */
package com.cyrenor.reporttool.util;

import com.cyrenor.reporttool.data.report.BandAttr;
import com.cyrenor.reporttool.data.report.BandElementObject;
import com.cyrenor.reporttool.data.report.BandObject;
import com.cyrenor.reporttool.data.report.ElemAttr;
import com.cyrenor.reporttool.data.report.FieldFormat;
import com.cyrenor.reporttool.data.report.FieldObject;
import com.cyrenor.reporttool.data.report.GroupObject;
import com.cyrenor.reporttool.data.report.JRAttr;
import com.cyrenor.reporttool.data.report.ParamAttr;
import com.cyrenor.reporttool.data.report.ParameterObject;
import com.cyrenor.reporttool.data.report.ReportObject;
import com.cyrenor.reporttool.data.report.StringPropertyVector;
import com.cyrenor.reporttool.data.report.VarAttr;
import com.cyrenor.reporttool.data.report.VariableObject;

import java.io.InputStream;
import java.util.Vector;

import net.sf.jasperreports.engine.JRAlignment;
import net.sf.jasperreports.engine.JRBand;
import net.sf.jasperreports.engine.JRElement;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExpression;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRGraphicElement;
import net.sf.jasperreports.engine.JRGroup;
import net.sf.jasperreports.engine.JRHyperlink;
import net.sf.jasperreports.engine.JRImage;
import net.sf.jasperreports.engine.JRLine;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JRQuery;
import net.sf.jasperreports.engine.JRReport;
import net.sf.jasperreports.engine.JRReportFont;
import net.sf.jasperreports.engine.JRTextElement;
import net.sf.jasperreports.engine.JRVariable;
import net.sf.jasperreports.engine.JasperManager;
import net.sf.jasperreports.engine.design.JRDesignEllipse;
import net.sf.jasperreports.engine.design.JRDesignGraphicElement;
import net.sf.jasperreports.engine.design.JRDesignImage;
import net.sf.jasperreports.engine.design.JRDesignLine;
import net.sf.jasperreports.engine.design.JRDesignRectangle;
import net.sf.jasperreports.engine.design.JRDesignStaticText;
import net.sf.jasperreports.engine.design.JRDesignSubreport;
import net.sf.jasperreports.engine.design.JRDesignTextElement;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JasperDesign;

/**
 * Holds only static methods and no fields, so calls share no state; each call builds new model
 * objects from the design it is given.
 */
public class DesignXmlReader {
	/**
	 * Returns null when JasperManager yields no design, and lets a JRException from parsing
	 * propagate, so callers must handle both outcomes. Groups are read before the fixed bands, and
	 * every band gets the full group array for resolving evaluation-group indices.
	 */
	public static ReportObject readReportXML(InputStream inputStream) throws JRException {
		JasperDesign jasperDesign = JasperManager.loadXmlDesign(inputStream);
		if(jasperDesign == null)
			return null;
		
		ReportObject reportObject = new ReportObject();
		reportObject.setProperty("report.name", jasperDesign.getName());
		// Page size and margins are stored as boxed Integers. The bracketed prefix is part of the
		// literal key string passed to setProperty, and the same applies to every key below.
		reportObject.setProperty("[report.property.paper.ab]report.width", new Integer(jasperDesign.getPageWidth()));
		reportObject.setProperty("[report.property.paper.ab]report.height", new Integer(jasperDesign.getPageHeight()));
		reportObject.setProperty("[report.property.border.ab]report.left", new Integer(jasperDesign.getLeftMargin()));
		reportObject.setProperty("[report.property.border.ab]report.right", new Integer(jasperDesign.getRightMargin()));
		reportObject.setProperty("[report.property.border.ab]report.top", new Integer(jasperDesign.getTopMargin()));
		reportObject.setProperty("[report.property.border.ab]report.bottom", new Integer(jasperDesign.getBottomMargin()));
		
		// Only vertical print order selects index 1 of JRAttr.PRINT_ORDER; any other print order
		// keeps index 0.
		int printOrderIndex = 0;
		if(jasperDesign.getPrintOrder() == JRReport.PRINT_ORDER_VERTICAL)
			printOrderIndex = 1;
		reportObject.setProperty("[report.property.column.ab]report.printOrder", new StringPropertyVector(JRAttr.PRINT_ORDER, printOrderIndex));
		
		reportObject.setProperty("[report.property.column.ab]report.column.count", new Integer(jasperDesign.getColumnCount()));
		reportObject.setProperty("[report.property.column.ab]report.column.width", new Integer(jasperDesign.getColumnWidth()));
		reportObject.setProperty("[report.property.column.ab]report.column.spacing", new Integer(jasperDesign.getColumnSpacing()));
		
		// Blank page maps to 1 and all-sections-no-detail maps to 2; any other when-no-data
		// setting keeps index 0 of JRAttr.WHENNODATA.
		int whenNoDataTypeIndex = 0;
		if(jasperDesign.getWhenNoDataType() == JRReport.WHEN_NO_DATA_TYPE_BLANK_PAGE)
			whenNoDataTypeIndex = 1;
		else if(jasperDesign.getWhenNoDataType() == JRReport.WHEN_NO_DATA_TYPE_ALL_SECTIONS_NO_DETAIL)
			whenNoDataTypeIndex = 2;
		reportObject.setProperty("[report.property.data.ab]report.whenNoDataType", new StringPropertyVector(JRAttr.WHENNODATA, whenNoDataTypeIndex));
		
		// The title and summary new-page flags are stored as boxed Booleans, taken directly from
		// the design.
		reportObject.setProperty("[report.property.data.ab]report.isTitleNewPage", new Boolean(jasperDesign.isTitleNewPage()));
		reportObject.setProperty("[report.property.data.ab]report.isSummaryNewPage", new Boolean(jasperDesign.isSummaryNewPage()));
		
		// Any orientation other than portrait maps to index 1 of JRAttr.ORIEN, so portrait is
		// index 0.
		int orienIndex = 0;
		if(jasperDesign.getOrientation() != JRReport.ORIENTATION_PORTRAIT)
			orienIndex = 1;
		reportObject.setProperty("[report.property.paper.ab]report.orientation", new StringPropertyVector(JRAttr.ORIEN, orienIndex));
		
		JRReportFont[] fonts = jasperDesign.getFonts();
		// The font list is replaced by an empty Vector before the loop. It then holds exactly this
		// design's report font names, in design order, with any duplicates kept.
		reportObject.getFontList().setFontList(new Vector<>());
		for(int i = 0; i < fonts.length; i++){
			JRReportFont font = fonts[i];
			reportObject.getFontList().addFont(font.getName());
		}
		
		JRParameter[] parameters = jasperDesign.getParameters();
		for(int i = 0; i < parameters.length; i++){
			JRParameter parameter = parameters[i];
			
			// System-defined parameters are skipped, so only the parameters declared in the design
			// reach the parameter list.
			if(!parameter.isSystemDefined()){
				ParameterObject parameterObject = new ParameterObject();
				parameterObject.setProperty("parameter.name", parameter.getName());
				
				// Index 6 is the fallback when the value class name matches no entry of
				// ParamAttr.CLASSES. Matching is exact string equality, and the first equal entry
				// wins.
				int classIndex = 6;
				for(int j = 0; j < ParamAttr.CLASSES.length; j++){
					if(parameter.getValueClassName().equals(ParamAttr.CLASSES[j])){
						classIndex = j;
						break;
					}
				}
				parameterObject.setProperty("parameter.class", new StringPropertyVector(ParamAttr.CLASSES, classIndex));
				
				// The description and default value are set only when present, so a missing key
				// means the design left them unset.
				if(parameter.getDescription() != null)
					parameterObject.setProperty("parameter.description", parameter.getDescription());
				if(parameter.getDefaultValueExpression() != null)
					parameterObject.setProperty("parameter.defaultValueExpression", parameter.getDefaultValueExpression().getText());
				parameterObject.setProperty("parameter.isForPrompting", new Boolean(parameter.isForPrompting()));
				
				reportObject.getParameterList().addParameter(parameterObject);
			}
		}
		
		// The query text is copied into the report condition only when the design defines a query.
		JRQuery query = jasperDesign.getQuery();
		if(query != null)
			reportObject.getCondition().setQueryString(query.getText());
		
		JRField[] fields = jasperDesign.getFields();
		for(int i = 0; i < fields.length; i++){
			JRField field = fields[i];
			
			// Every field is kept, with its name and value class name stored as plain strings
			// rather than as an index into a class list.
			FieldObject fieldObject = new FieldObject();
			fieldObject.setName(field.getName());
			fieldObject.setClassName(field.getValueClassName());
			
			reportObject.getFieldList().getFieldList().add(fieldObject);
		}
		
		JRVariable[] variables = jasperDesign.getVariables();
		for(int i = 0; i < variables.length; i++){
			JRVariable variable = variables[i];
			
			// Variables with system calculation or a system-defined flag are skipped, leaving only
			// the variables declared in the design.
			if(variable.getCalculation() != JRVariable.CALCULATION_SYSTEM && !variable.isSystemDefined()){
				VariableObject variableObject = new VariableObject();
				variableObject.setProperty("variable.name", variable.getName());
				
				// Index 8 is the fallback when the variable's value class is not listed in
				// VarAttr.CLASSES.
				int classIndex = 8;
				for(int k = 0; k < VarAttr.CLASSES.length; k++){
					if(variable.getValueClassName().equals(VarAttr.CLASSES[k])){
						classIndex = k;
						break;
					}
				}
				variableObject.setProperty("variable.class", new StringPropertyVector(VarAttr.CLASSES, classIndex));
				
				// None maps to 0, column to 2, page to 3 and group to 4. Any reset type not tested
				// here keeps index 1 of VarAttr.RESET_TYPE.
				int resetTypeIndex = 1;
				if(variable.getResetType() == JRVariable.RESET_TYPE_NONE)
					resetTypeIndex = 0;
				else if(variable.getResetType() == JRVariable.RESET_TYPE_COLUMN)
					resetTypeIndex = 2;
				else if(variable.getResetType() == JRVariable.RESET_TYPE_PAGE)
					resetTypeIndex = 3;
				else if(variable.getResetType() == JRVariable.RESET_TYPE_GROUP){
					resetTypeIndex = 4;
					// The group reset type also records the reset group's name, so the group can
					// be found again by name.
					variableObject.setProperty("variable.resetGroup", variable.getResetGroup().getName());
				}
				variableObject.setProperty("variable.resetType", new StringPropertyVector(VarAttr.RESET_TYPE, resetTypeIndex));
				
				// Count through variance map to 1 through 7. Any calculation not listed keeps
				// index 0 of VarAttr.CAL.
				int calculationIndex = 0;
				if(variable.getCalculation() == JRVariable.CALCULATION_COUNT)
					calculationIndex = 1;
				else if(variable.getCalculation() == JRVariable.CALCULATION_SUM)
					calculationIndex = 2;
				else if(variable.getCalculation() == JRVariable.CALCULATION_AVERAGE)
					calculationIndex = 3;
				else if(variable.getCalculation() == JRVariable.CALCULATION_LOWEST)
					calculationIndex = 4;
				else if(variable.getCalculation() == JRVariable.CALCULATION_HIGHEST)
					calculationIndex = 5;
				else if(variable.getCalculation() == JRVariable.CALCULATION_STANDARD_DEVIATION)
					calculationIndex = 6;
				else if(variable.getCalculation() == JRVariable.CALCULATION_VARIANCE)
					calculationIndex = 7;
				else if(variable.getCalculation() == JRVariable.CALCULATION_SYSTEM)
					calculationIndex = 8;
				variableObject.setProperty("variable.calculation", new StringPropertyVector(VarAttr.CAL, calculationIndex));
				
				// The variable expression is stored as its raw text, and the initial value
				// expression only when one exists.
				variableObject.setProperty("variable.expression", variable.getExpression().getText());
				if(variable.getInitialValueExpression() != null)
					variableObject.setProperty("variable.initialValueExpression", variable.getInitialValueExpression().getText());
				
				reportObject.getVariableList().addVariable(variableObject);
			}
		}
		
		// Groups are handled in design order. The loop index i is passed into each group band, so
		// band identity follows the position in getGroups().
		JRGroup[] groups = jasperDesign.getGroups();
		for(int i = 0; i < groups.length; i++){
			JRGroup group = groups[i];
			
			GroupObject groupObject = new GroupObject();
			groupObject.setProperty("group.name", group.getName());
			groupObject.setProperty("group.expression", group.getExpression().getText());
			groupObject.setProperty("group.isStartNewColumn", new Boolean(group.isStartNewColumn()));
			groupObject.setProperty("group.isStartNewPage", new Boolean(group.isStartNewPage()));
			groupObject.setProperty("group.isResetPageNumber", new Boolean(group.isResetPageNumber()));
			groupObject.setProperty("group.isReprintHeaderOnEachPage", new Boolean(group.isReprintHeaderOnEachPage()));
			groupObject.setProperty("group.minHeightToStartNewPage", new Integer(group.getMinHeightToStartNewPage()));
			
			// The header and footer bands share the group's index i, which ties both bands to this
			// group.
			BandObject groupHeaderBand = new BandObject(BandAttr.BAND_GROUP_HEADER, i);
			// buildBandObject receives all groups, not just this one, because chart evaluation
			// tokens refer to groups by index.
			buildBandObject(group.getGroupHeader(), jasperDesign.getGroups(), groupHeaderBand);
			groupObject.setGroupHeader(groupHeaderBand);
						
			BandObject groupFooterBand = new BandObject(BandAttr.BAND_GROUP_FOOTER, i);
			buildBandObject(group.getGroupFooter(), jasperDesign.getGroups(), groupFooterBand);
			groupObject.setGroupFooter(groupFooterBand);
			
			reportObject.getGroupList().addGroup(groupObject);
		}
		
		// Each fixed band object is always created and attached. When the design lacks that band,
		// buildBandObject returns early and the object stays empty.
		BandObject titleBand = new BandObject(BandAttr.BAND_TITLE);
		buildBandObject(jasperDesign.getTitle(), jasperDesign.getGroups(), titleBand);
		reportObject.setTitle(titleBand);
		
		BandObject pageHeaderBand = new BandObject(BandAttr.BAND_PAGE_HEADER);
		buildBandObject(jasperDesign.getPageHeader(), jasperDesign.getGroups(), pageHeaderBand);
		reportObject.setPageHeader(pageHeaderBand);
		
		BandObject columnHeaderBand = new BandObject(BandAttr.BAND_COLUMN_HEADER);
		buildBandObject(jasperDesign.getColumnHeader(), jasperDesign.getGroups(), columnHeaderBand);
		reportObject.setColumnHeader(columnHeaderBand);
		
		BandObject detailBand = new BandObject(BandAttr.BAND_DETAIL);
		buildBandObject(jasperDesign.getDetail(), jasperDesign.getGroups(), detailBand);
		reportObject.setDetail(detailBand);
		
		BandObject columnFooterBand = new BandObject(BandAttr.BAND_COLUMN_FOOTER);
		buildBandObject(jasperDesign.getColumnFooter(), jasperDesign.getGroups(), columnFooterBand);
		reportObject.setColumnFooter(columnFooterBand);
		
		BandObject pageFooterBand = new BandObject(BandAttr.BAND_PAGE_FOOTER);
		buildBandObject(jasperDesign.getPageFooter(), jasperDesign.getGroups(), pageFooterBand);
		reportObject.setPageFooter(pageFooterBand);
		
		BandObject summaryBand = new BandObject(BandAttr.BAND_SUMMARY);
		buildBandObject(jasperDesign.getSummary(), jasperDesign.getGroups(), summaryBand);
		reportObject.setSummary(summaryBand);
		
		return reportObject;
	}
	
	/**
	 * Fills bandObject from band and appends one BandElementObject per design element, in design
	 * order. groups is used only to resolve group indices while parsing chart expressions.
	 */
	public static void buildBandObject(JRBand band, JRGroup[] groups, BandObject bandObject){
		// A null band leaves bandObject untouched, with no height, no split flag and no elements.
		if(band == null)
			return;
		
		bandObject.setProperty("band.height", new Integer(band.getHeight()));
		bandObject.setProperty("band.isSplitAllowed", new Boolean(band.isSplitAllowed()));
		if(band.getPrintWhenExpression() != null)
			bandObject.setProperty("band.printWhenExpression", band.getPrintWhenExpression().getText());
		
		JRElement[] elements = band.getElements();
		for(int i = 0; i < elements.length; i++){
			JRElement element = elements[i];
			
			BandElementObject bandElementObject = new BandElementObject();
			// Each element keeps a reference to the band that owns it, set before any properties
			// are filled in.
			bandElementObject.setBand(bandObject);
			
			// Position, size and colours are common to all element kinds and are stored before the
			// type-specific branches run.
			bandElementObject.setProperty("[element.property.basic.ab]element.x", new Integer(element.getX()));
			bandElementObject.setProperty("[element.property.basic.ab]element.y", new Integer(element.getY()));
			bandElementObject.setProperty("[element.property.basic.ab]element.width", new Integer(element.getWidth()));
			bandElementObject.setProperty("[element.property.basic.ab]element.height", new Integer(element.getHeight()));
			bandElementObject.setProperty("[element.property.basic.ab]element.forecolor", element.getForecolor());
			bandElementObject.setProperty("[element.property.basic.ab]element.backcolor", element.getBackcolor());
			
			// The element mode becomes a single flag: true only for transparent mode, and false
			// for any other mode.
			boolean transparent = false;
			if(element.getMode() == JRElement.MODE_TRANSPARENT){
				transparent = true;
			}
			bandElementObject.setProperty("[element.property.basic.ab]element.mode", new Boolean(transparent));
			
			if(element.getPrintWhenExpression() != null)
				bandElementObject.setProperty("[element.property.basic.ab]element.printWhenExpression", element.getPrintWhenExpression().getText());
			
			// The element kind is chosen by the first matching instanceof. The branches select a
			// value on the existing element.type vector, so BandElementObject must already provide
			// that property. An element matching no branch keeps its default type.
			if(element instanceof JRDesignLine){
				JRDesignLine line = (JRDesignLine)element;
				((StringPropertyVector)bandElementObject.getProperty("element.type")).setSelectedItem("Line");
				addGraphicParameters(line, bandElementObject);
				
				// Bottom-up direction selects index 1 of ElemAttr.LINE_DIR_ARY; any other
				// direction keeps index 0.
				int directionIndex = 0;
				if(line.getDirection() == JRLine.DIRECTION_BOTTOM_UP)
					directionIndex = 1;
				bandElementObject.setProperty("[element.property.line.ab]element.line.direction", new StringPropertyVector(ElemAttr.LINE_DIR_ARY, directionIndex));
			}
			else if(element instanceof JRDesignRectangle){
				JRDesignRectangle rectangle = (JRDesignRectangle)element;
				((StringPropertyVector)bandElementObject.getProperty("element.type")).setSelectedItem("Rectangle");
				addGraphicParameters(rectangle, bandElementObject);
				
				// The rectangle corner radius is stored as a boxed Integer under the rectangle
				// property group.
				bandElementObject.setProperty("[element.property.rectangle.ab]element.rectangle.radius", new Integer(rectangle.getRadius()));
			}
			else if(element instanceof JRDesignEllipse){
				JRDesignEllipse ellipse = (JRDesignEllipse)element;
				((StringPropertyVector)bandElementObject.getProperty("element.type")).setSelectedItem("Ellipse");
				addGraphicParameters(ellipse, bandElementObject);
			}
			else if(element instanceof JRDesignStaticText){
				JRDesignStaticText staticText = (JRDesignStaticText)element;
				((StringPropertyVector)bandElementObject.getProperty("element.type")).setSelectedItem("StaticText");
				addTextParameters(staticText, bandElementObject);
				
				// Static text stores its literal text after the shared text settings added by
				// addTextParameters.
				bandElementObject.setProperty("[element.property.staticText.ab]element.staticText.text", staticText.getText());
			}
			else if(element instanceof JRDesignTextField){
				JRDesignTextField textField = (JRDesignTextField)element;
				((StringPropertyVector)bandElementObject.getProperty("element.type")).setSelectedItem("TextField");
				addTextParameters(textField, bandElementObject);
				
				// Index 8 is kept when the expression is null or its value class is not in
				// VarAttr.CLASSES. The null test sits inside the loop, so a null expression simply
				// never matches.
				int classIndex = 8;
				for(int j = 0; j < VarAttr.CLASSES.length; j++){
					if(textField.getExpression() != null && textField.getExpression().getValueClassName().equals(VarAttr.CLASSES[j])){
						classIndex = j;
						break;
					}
				}
				bandElementObject.setProperty("[element.property.textField.ab]element.textField.class", new StringPropertyVector(VarAttr.CLASSES, classIndex));
				
				if(textField.getExpression() != null){
					String expression = textField.getExpression().getText();
					
					// A call to FieldFormatter is split back into the wrapped expression and a
					// format pattern. The expression runs from the first '(' to the first ','; the
					// pattern runs from that comma to the last ')'. For example,
					// FieldFormatter.formatNumber($F{amount}, "#,##0.00") gives the expression
					// $F{amount} and the pattern #,##0.00. The wrapped expression must contain no
					// '(' or ',' of its own.
					if(expression.indexOf("FieldFormatter") >= 0){
						int leftIndex = expression.indexOf('(');
						int middleIndex = expression.indexOf(',');
						int rightIndex = expression.lastIndexOf(')');
						
						bandElementObject.setProperty("[element.property.textField.ab]element.textField.expression", expression.substring(leftIndex + 1, middleIndex).trim());
						
						// Categories are tested in a fixed order, and the first format method name
						// found decides. When none is found, only the expression is stored and no
						// pattern property is set.
						String category = null;
						if(expression.indexOf("formatNumber") > 0)
							category = FieldFormat.CATEGORY_NUMBER;
						else if(expression.indexOf("formatCurrency") > 0)
							category = FieldFormat.CATEGORY_CURRENCY;
						else if(expression.indexOf("formatDate") > 0)
							category = FieldFormat.CATEGORY_DATE;
						else if(expression.indexOf("formatTime") > 0)
							category = FieldFormat.CATEGORY_TIME;
						else if(expression.indexOf("formatPercentage") > 0)
							category = FieldFormat.CATEGORY_PERCENTAGE;
						else if(expression.indexOf("formatScientific") > 0)
							category = FieldFormat.CATEGORY_SCIENTIFIC;
						
						if(category != null){
							// Surrounding double quotes are removed only when both ends have one,
							// so an unquoted pattern is stored as written.
							String pattern = expression.substring(middleIndex + 1, rightIndex).trim();
							if(pattern.startsWith("\"") && pattern.endsWith("\""))
								pattern = pattern.substring(1, pattern.length() - 1);
							
							bandElementObject.setProperty("[element.property.textField.ab]element.textField.pattern", new FieldFormat(category, pattern));
						}
					}
					else
						bandElementObject.setProperty("[element.property.textField.ab]element.textField.expression", expression);
				}
				
				bandElementObject.setProperty("[element.property.textField.ab]element.textField.isStretchWithOverflow", new Boolean(textField.isStretchWithOverflow()));
				bandElementObject.setProperty("[element.property.textField.ab]element.textField.isBlankWhenNull", new Boolean(textField.isBlankWhenNull()));
				
				// Report maps to 1, page to 2, column to 3 and group to 4; any other time keeps
				// index 0. The group case also stores the evaluation group's name.
				int evaluationTimeIndex = 0;
				if(textField.getEvaluationTime() == JRExpression.EVALUATION_TIME_REPORT)
					evaluationTimeIndex = 1;
				else if(textField.getEvaluationTime() == JRExpression.EVALUATION_TIME_PAGE)
					evaluationTimeIndex = 2;
				else if(textField.getEvaluationTime() == JRExpression.EVALUATION_TIME_COLUMN)
					evaluationTimeIndex = 3;
				else if(textField.getEvaluationTime() == JRExpression.EVALUATION_TIME_GROUP){
					evaluationTimeIndex = 4;
					bandElementObject.setProperty("[element.property.evaluation.ab]element.evaluationGroup", textField.getEvaluationGroup().getName());
				}
				bandElementObject.setProperty("[element.property.evaluation.ab]element.evaluationTime", new StringPropertyVector(ElemAttr.EVALUATION_TIME, evaluationTimeIndex));
				
				if(textField.getAnchorNameExpression() != null)
					bandElementObject.setProperty("[element.property.hyperlink.ab]element.hyperlink.anchorNameExpression", textField.getAnchorNameExpression().getText());
				
				// Reference maps to 1, local anchor to 2, local page to 3, remote anchor to 4 and
				// remote page to 5; any other hyperlink type keeps index 0.
				int hyperlinkTypeIndex = 0;
				if(textField.getHyperlinkType() == JRHyperlink.HYPERLINK_TYPE_REFERENCE)
					hyperlinkTypeIndex = 1;
				else if(textField.getHyperlinkType() == JRHyperlink.HYPERLINK_TYPE_LOCAL_ANCHOR)
					hyperlinkTypeIndex = 2;
				else if(textField.getHyperlinkType() == JRHyperlink.HYPERLINK_TYPE_LOCAL_PAGE)
					hyperlinkTypeIndex = 3;
				else if(textField.getHyperlinkType() == JRHyperlink.HYPERLINK_TYPE_REMOTE_ANCHOR)
					hyperlinkTypeIndex = 4;
				else if(textField.getHyperlinkType() == JRHyperlink.HYPERLINK_TYPE_REMOTE_PAGE)
					hyperlinkTypeIndex = 5;
				bandElementObject.setProperty("[element.property.hyperlink.ab]element.hyperlink", new StringPropertyVector(ElemAttr.HYPERLINK_TYPE_ARY, hyperlinkTypeIndex));
				
				// Each hyperlink expression is stored as text only when the text field defines it.
				if(textField.getHyperlinkAnchorExpression() != null)
					bandElementObject.setProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkAnchorExpression", textField.getHyperlinkAnchorExpression().getText());
				
				if(textField.getHyperlinkPageExpression() != null)
					bandElementObject.setProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkPageExpression", textField.getHyperlinkPageExpression().getText());
				if(textField.getHyperlinkReferenceExpression() != null)
					bandElementObject.setProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkReferenceExpression", textField.getHyperlinkReferenceExpression().getText());
			}
			else if(element instanceof JRDesignImage){
				// Images first get the pen and stretch settings and the hyperlink properties. The
				// expression text then decides whether the element is treated as a chart, a
				// barcode or a plain image.
				JRDesignImage image = (JRDesignImage)element;
				addGraphicParameters(image, bandElementObject);
				
				if(image.getAnchorNameExpression() != null)
					bandElementObject.setProperty("[element.property.hyperlink.ab]element.hyperlink.anchorNameExpression", image.getAnchorNameExpression().getText());
				
				int hyperlinkTypeIndex = 0;
				if(image.getHyperlinkType() == JRHyperlink.HYPERLINK_TYPE_REFERENCE)
					hyperlinkTypeIndex = 1;
				else if(image.getHyperlinkType() == JRHyperlink.HYPERLINK_TYPE_LOCAL_ANCHOR)
					hyperlinkTypeIndex = 2;
				else if(image.getHyperlinkType() == JRHyperlink.HYPERLINK_TYPE_LOCAL_PAGE)
					hyperlinkTypeIndex = 3;
				else if(image.getHyperlinkType() == JRHyperlink.HYPERLINK_TYPE_REMOTE_ANCHOR)
					hyperlinkTypeIndex = 4;
				else if(image.getHyperlinkType() == JRHyperlink.HYPERLINK_TYPE_REMOTE_PAGE)
					hyperlinkTypeIndex = 5;
				bandElementObject.setProperty("[element.property.hyperlink.ab]element.hyperlink", new StringPropertyVector(ElemAttr.HYPERLINK_TYPE_ARY, hyperlinkTypeIndex));
				
				if(image.getHyperlinkAnchorExpression() != null)
					bandElementObject.setProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkAnchorExpression", image.getHyperlinkAnchorExpression().getText());
				
				if(image.getHyperlinkPageExpression() != null)
					bandElementObject.setProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkPageExpression", image.getHyperlinkPageExpression().getText());
				if(image.getHyperlinkReferenceExpression() != null)
					bandElementObject.setProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkReferenceExpression", image.getHyperlinkReferenceExpression().getText());
				
				// The expression is dereferenced without a null test, so this branch expects every
				// image to have an expression.
				String expression = image.getExpression().getText();
				
				if(expression.indexOf("ChartImageGenerator") >= 0){
					((StringPropertyVector)bandElementObject.getProperty("element.type")).setSelectedItem("Chart");
					
					// split the generator call arguments on commas, honouring backslash escapes
					String chartExpression = expression.substring(expression.indexOf("(") + 1, expression.length() - 1);
					// The argument text runs from just after the first '(' up to, but not
					// including, the last character, which is taken to be the closing ')'.
					char[] chars = chartExpression.toCharArray();
					Vector<String> valueVector = new Vector<String>();
					StringBuffer buffer = new StringBuffer();
					boolean isEscape = false;
					// A value is pushed at each unescaped comma, and again when the last character
					// is a plain non-comma character. For example, 1, "A\,B", "U", x splits into
					// 1, "A,B", "U" and x, each trimmed.
					for(int j = 0; j < chars.length; j++){
						char c = chars[j];
						
						if(isEscape == true){
							buffer.append(c);
							isEscape = false;
							continue;
						}
						else if(c == '\\'){
							isEscape = true;
							continue;
						}
						if(c == ','){
							valueVector.add(buffer.toString().trim());
							buffer = new StringBuffer();
						}
						else{
							buffer.append(c);
							
							if(j == chars.length - 1)
								valueVector.add(buffer.toString().trim());
						}
					}
					
					// An 8-value call whose third argument is not quoted is read as a single-value
					// chart. An 8-value call with a quoted third argument falls through to the
					// axis-chart branch below.
					if(valueVector.size() == 8 && isString(valueVector.get(1)) && isString(valueVector.get(2)) && isString(valueVector.get(3)) == false){
						// Data type index 0 marks a single-value chart. Its chart kind comes from
						// the integer in the first argument.
						bandElementObject.setChartDataProperty("element.chart.dataType", new StringPropertyVector(ElemAttr.CHART_DATA_TYPE_ARY, 0));
						
						StringPropertyVector singlePropertyVector = new StringPropertyVector(ElemAttr.CHART_TYPE_SINGLE_ARY, 0);
						// A chart type code matching neither case leaves the vector at index 0. A
						// non-numeric first argument throws NumberFormatException.
						switch(Integer.parseInt(valueVector.get(0))){
							case ElemAttr.CHART_TYPE_THER_INT:
								singlePropertyVector.setSelectedItem("Thermometer");
								break;
							case ElemAttr.CHART_TYPE_METER_INT:
								singlePropertyVector.setSelectedItem("Meter");
								break;
						}
						bandElementObject.setChartDataProperty("element.chart.singleValue.type", singlePropertyVector);
						
						String title = valueVector.get(1);
						// The title and unit arguments are quoted strings, so the first and last
						// characters are cut off.
						bandElementObject.setChartDataProperty("element.chart.title", title.substring(1, title.length() - 1));
						
						String unitTitle = valueVector.get(2);
						bandElementObject.setChartDataProperty("element.chart.unit", unitTitle.substring(1, unitTitle.length() - 1));
						
						// The lower and upper bounds are stored as their raw argument text,
						// without parsing them into numbers.
						bandElementObject.setChartDataProperty("element.chart.unit.lowerBound", valueVector.get(5));
						bandElementObject.setChartDataProperty("element.chart.unit.upperBound", valueVector.get(6));
						
						String dataSource = valueVector.get(7);
						// Three leading characters and one trailing character are removed before
						// the underscore-separated tokens are read.
						dataSource = dataSource.substring(3, dataSource.length() - 1);
						
						// underscore-separated parts: evaluation, (unused), data source
						int index = dataSource.indexOf("_");
						int j = -1;
						// The text before the first '_' is discarded. For example, K_R_x_Vtotal
						// gives token 0 R, passed to addEvalParameter, token 1 x, which is
						// ignored, and token 2 Vtotal, stored as $V{total}.
						while(index >= 0){
							j++;
							dataSource = dataSource.substring(index + 1);
							
							String s = null;
							index = dataSource.indexOf("_");
							if(index >= 0)
								s = dataSource.substring(0, index);
							else
								s = dataSource;
							
							if(j == 0)
								addEvalParameter(s, groups, bandElementObject);
							else if(j == 2){
								// A V or F prefix becomes a variable or field reference. Any other
								// text is kept with every 'D' replaced by '.', applied to the rest
								// of the string rather than to the single token.
								if(dataSource.startsWith("V"))
									bandElementObject.setChartDataProperty("element.chart.dataSource", "$V{" + s.substring(1) + "}");
								else if(dataSource.startsWith("F"))
									bandElementObject.setChartDataProperty("element.chart.dataSource", "$F{" + s.substring(1) + "}");
								else
									bandElementObject.setChartDataProperty("element.chart.dataSource", dataSource.replace('D', '.'));
							}
						}
					}
					else if(valueVector.size() == 5 && isString(valueVector.get(1))){
						// A 5-value call with a quoted title is read as a list chart: data type
						// index 1, with the Pie or 3DPie kind taken from the first argument.
						bandElementObject.setChartDataProperty("element.chart.dataType", new StringPropertyVector(ElemAttr.CHART_DATA_TYPE_ARY, 1));
						
						StringPropertyVector listPropertyVector = new StringPropertyVector(ElemAttr.CHART_TYPE_LIST_ARY, 0);
						switch(Integer.parseInt(valueVector.get(0))){
							case ElemAttr.CHART_TYPE_PIE_INT:
								listPropertyVector.setSelectedItem("Pie");
								break;
							case ElemAttr.CHART_TYPE_3DPIE_INT:
								listPropertyVector.setSelectedItem("3DPie");
								break;
						}
						bandElementObject.setChartDataProperty("element.chart.listValue.type", listPropertyVector);
						
						String title = valueVector.get(1);
						bandElementObject.setChartDataProperty("element.chart.title", title.substring(1, title.length() - 1));
						
						String dataSource = valueVector.get(4);
						dataSource = dataSource.substring(3, dataSource.length() - 1);
						
						// The tokens are walked as in the single-value case, and token 3 adds the
						// category source. Here token 2 is stored only when it has a V or F
						// prefix.
						int index = dataSource.indexOf("_");
						int j = -1;
						while(index >= 0){
							j++;
							dataSource = dataSource.substring(index + 1);
							
							String s = null;
							index = dataSource.indexOf("_");
							if(index >= 0)
								s = dataSource.substring(0, index);
							else
								s = dataSource;
							
							if(j == 0)
								addEvalParameter(s, groups, bandElementObject);
							else if(j == 2){
								if(dataSource.startsWith("V"))
									bandElementObject.setChartDataProperty("element.chart.dataSource", "$V{" + s.substring(1) + "}");
								else if(dataSource.startsWith("F"))
									bandElementObject.setChartDataProperty("element.chart.dataSource", "$F{" + s.substring(1) + "}");
							}
							else if(j == 3){
								if(dataSource.startsWith("V"))
									bandElementObject.setChartDataProperty("element.chart.categorySource", "$V{" + s.substring(1) + "}");
								else if(dataSource.startsWith("F"))
									bandElementObject.setChartDataProperty("element.chart.categorySource", "$F{" + s.substring(1) + "}");
							}
						}
					}
					else{
						// All other calls are treated as axis charts: the title, x-axis title and
						// y-axis title come from the quoted arguments 1 to 3, and the data source
						// from argument 6.
						String title = valueVector.get(1);
						bandElementObject.setChartDataProperty("element.chart.title", title.substring(1, title.length() - 1));
						
						String xAxisTitle = valueVector.get(2);
						bandElementObject.setChartDataProperty("element.chart.xAxis", xAxisTitle.substring(1, xAxisTitle.length() - 1));
						
						String yAxisTitle = valueVector.get(3);
						bandElementObject.setChartDataProperty("element.chart.yAxis", yAxisTitle.substring(1, yAxisTitle.length() - 1));
						
						String dataSource = valueVector.get(6);
						dataSource = dataSource.substring(3, dataSource.length() - 1);
						// The third character of the trimmed data source decides the data type.
						// 'L' selects the list type (index 1); any other character selects cross
						// table (index 2).
						if(dataSource.charAt(2) == 'L'){
							bandElementObject.setChartDataProperty("element.chart.dataType", new StringPropertyVector(ElemAttr.CHART_DATA_TYPE_ARY, 1));
							
							StringPropertyVector listPropertyVector = new StringPropertyVector(ElemAttr.CHART_TYPE_LIST_ARY, 0);
							switch(Integer.parseInt(valueVector.get(0))){
								case ElemAttr.CHART_TYPE_BAR_INT:
									listPropertyVector.setSelectedItem("Bar");
									break;
								case ElemAttr.CHART_TYPE_LINE_INT:
									listPropertyVector.setSelectedItem("Line");
									break;
								case ElemAttr.CHART_TYPE_AREA_INT:
									listPropertyVector.setSelectedItem("Area");
									break;
								case ElemAttr.CHART_TYPE_3DBAR_INT:
									listPropertyVector.setSelectedItem("3DBar");
									break;
								case ElemAttr.CHART_TYPE_PIE_INT:
									listPropertyVector.setSelectedItem("Pie");
									break;
								case ElemAttr.CHART_TYPE_3DPIE_INT:
									listPropertyVector.setSelectedItem("3DPie");
									break;
								case ElemAttr.CHART_TYPE_HOR_BAR_INT:
									listPropertyVector.setSelectedItem("HorizontalBar");
									break;
								case ElemAttr.CHART_TYPE_HOR_3DBAR_INT:
									listPropertyVector.setSelectedItem("3DHorizontalBar");
									break;
							}
							bandElementObject.setChartDataProperty("element.chart.listValue.type", listPropertyVector);
						}
						else{
							// Cross-table charts use a separate choice array that offers
							// MultiplePie instead of the single pie kinds.
							bandElementObject.setChartDataProperty("element.chart.dataType", new StringPropertyVector(ElemAttr.CHART_DATA_TYPE_ARY, 2));
							
							StringPropertyVector crossTablePropertyVector = new StringPropertyVector(ElemAttr.CHART_TYPE_CROSSTABLE_ARY, 0);
							switch(Integer.parseInt(valueVector.get(0))){
								case ElemAttr.CHART_TYPE_BAR_INT:
									crossTablePropertyVector.setSelectedItem("Bar");
									break;
								case ElemAttr.CHART_TYPE_LINE_INT:
									crossTablePropertyVector.setSelectedItem("Line");
									break;
								case ElemAttr.CHART_TYPE_AREA_INT:
									crossTablePropertyVector.setSelectedItem("Area");
									break;
								case ElemAttr.CHART_TYPE_3DBAR_INT:
									crossTablePropertyVector.setSelectedItem("3DBar");
									break;
								case ElemAttr.CHART_TYPE_MULTIPIE_INT:
									crossTablePropertyVector.setSelectedItem("MultiplePie");
									break;
								case ElemAttr.CHART_TYPE_HOR_BAR_INT:
									crossTablePropertyVector.setSelectedItem("HorizontalBar");
									break;
								case ElemAttr.CHART_TYPE_HOR_3DBAR_INT:
									crossTablePropertyVector.setSelectedItem("3DHorizontalBar");
									break;
							}
							bandElementObject.setChartDataProperty("element.chart.crossTable.type", crossTablePropertyVector);
						}
						
						// The token walk is the same as for list charts, with token 4 adding the
						// series source.
						int index = dataSource.indexOf("_");
						int j = -1;
						while(index >= 0){
							j++;
							dataSource = dataSource.substring(index + 1);
							
							String s = null;
							index = dataSource.indexOf("_");
							if(index >= 0)
								s = dataSource.substring(0, index);
							else
								s = dataSource;
							
							if(j == 0)
								addEvalParameter(s, groups, bandElementObject);
							else if(j == 2){
								if(dataSource.startsWith("V"))
									bandElementObject.setChartDataProperty("element.chart.dataSource", "$V{" + s.substring(1) + "}");
								else if(dataSource.startsWith("F"))
									bandElementObject.setChartDataProperty("element.chart.dataSource", "$F{" + s.substring(1) + "}");
							}
							else if(j == 3){
								if(dataSource.startsWith("V"))
									bandElementObject.setChartDataProperty("element.chart.categorySource", "$V{" + s.substring(1) + "}");
								else if(dataSource.startsWith("F"))
									bandElementObject.setChartDataProperty("element.chart.categorySource", "$F{" + s.substring(1) + "}");
							}
							else if(j == 4){
								if(dataSource.startsWith("V"))
									bandElementObject.setChartDataProperty("element.chart.seriesSource", "$V{" + s.substring(1) + "}");
								else if(dataSource.startsWith("F"))
									bandElementObject.setChartDataProperty("element.chart.seriesSource", "$F{" + s.substring(1) + "}");
							}
						}
						
						// Only an 8-value axis call carries a legend position, in argument 7.
						// Fewer values store the legend flag as false, with no position.
						if(valueVector.size() == 8){
							bandElementObject.setChartDataProperty("element.chart.legend", new Boolean(true));
							
							StringPropertyVector legendPositionPropertyVector = new StringPropertyVector(ElemAttr.CHART_LEGEND_POSITION_ARY, 0);
							switch(Integer.parseInt(valueVector.get(7))){
								case ElemAttr.CHART_LEGEND_POSITION_TOP_INT:
									legendPositionPropertyVector.setSelectedItem("Top");
									break;
								case ElemAttr.CHART_LEGEND_POSITION_BOTTOM_INT:
									legendPositionPropertyVector.setSelectedItem("Bottom");
									break;
								case ElemAttr.CHART_LEGEND_POSITION_LEFT_INT:
									legendPositionPropertyVector.setSelectedItem("Left");
									break;
								case ElemAttr.CHART_LEGEND_POSITION_RIGHT_INT:
									legendPositionPropertyVector.setSelectedItem("Right");
									break;
							}
							bandElementObject.setChartDataProperty("element.chart.legend.position", legendPositionPropertyVector);
						}
						else
							bandElementObject.setChartDataProperty("element.chart.legend", new Boolean(false));	
					}
				}
				else if(expression.indexOf("BarCodeGenerator") >= 0){
					((StringPropertyVector)bandElementObject.getProperty("element.type")).setSelectedItem("BarCode");
					
					// The hyperlink type set for every image is removed, so barcode elements carry
					// no hyperlink choice.
					bandElementObject.getProperties().remove("[element.property.hyperlink.ab]element.hyperlink");
					
					// The arguments are split by the first '(', the first ',', the last ',' and
					// the last ')'. This lets the middle expression contain commas: (3, f($F{a},
					// 1), true) gives the font 3, the expression f($F{a}, 1) and the flag true.
					int leftIndex = expression.indexOf('(');
					int middleIndex = expression.indexOf(',');
					int rightMiddleIndex = expression.lastIndexOf(',');
					int rightIndex = expression.lastIndexOf(')');
					
					String fontString = expression.substring(leftIndex + 1, middleIndex).trim();
					String expressionString = expression.substring(middleIndex + 1, rightMiddleIndex).trim();
					String showTextString = expression.substring(rightMiddleIndex + 1, rightIndex).trim();
					
					// Font index 8 is kept when the first argument is not an integer. The parsed
					// value is used directly as the index into ElemAttr.BARCODE_FONT_ARY.
					int fontIndex = 8;
					try{
						fontIndex = Integer.parseInt(fontString);
					}
					catch(NumberFormatException numberFormatException){}
					bandElementObject.setProperty("[element.property.barcode.ab]element.barcode.font", new StringPropertyVector(ElemAttr.BARCODE_FONT_ARY, fontIndex));
					bandElementObject.setProperty("[element.property.barcode.ab]element.barcode.expression", expressionString);
					// new Boolean(String) is true only for the text true, ignoring case; any other
					// text gives false.
					bandElementObject.setProperty("[element.property.barcode.ab]element.barcode.showText", new Boolean(showTextString));
				}
				else{
					((StringPropertyVector)bandElementObject.getProperty("element.type")).setSelectedItem("Image");
				
					// Index 0 is the fallback when the image expression's class is not in
					// ElemAttr.IMAGE_CLASS_ARY.
					int classIndex = 0;
					for(int j = 0; j < ElemAttr.IMAGE_CLASS_ARY.length; j++){
						if(image.getExpression().getValueClassName().equals(ElemAttr.IMAGE_CLASS_ARY[j])){
							classIndex = j;
							break;
						}
					}
					bandElementObject.setProperty("[element.property.image.ab]element.image.class", new StringPropertyVector(ElemAttr.IMAGE_CLASS_ARY, classIndex));
					
					if(image.getExpression() != null)
						bandElementObject.setProperty("[element.property.image.ab]element.image.expression", image.getExpression().getText());
					
					// Fill frame maps to 1 and retain shape maps to 2; any other scale mode keeps
					// index 0.
					int scaleImageIndex = 0;
					if(image.getScaleImage() == JRImage.SCALE_IMAGE_FILL_FRAME)
						scaleImageIndex = 1;
					else if(image.getScaleImage() == JRImage.SCALE_IMAGE_RETAIN_SHAPE)
						scaleImageIndex = 2;
					bandElementObject.setProperty("[element.property.image.ab]element.image.scaleImage", new StringPropertyVector(ElemAttr.IMAGE_SCALE_ARY, scaleImageIndex));
					
					// The evaluation time is mapped exactly as for text fields, and the group case
					// also stores the evaluation group's name.
					int evaluationTimeIndex = 0;
					if(image.getEvaluationTime() == JRExpression.EVALUATION_TIME_REPORT)
						evaluationTimeIndex = 1;
					else if(image.getEvaluationTime() == JRExpression.EVALUATION_TIME_PAGE)
						evaluationTimeIndex = 2;
					else if(image.getEvaluationTime() == JRExpression.EVALUATION_TIME_COLUMN)
						evaluationTimeIndex = 3;
					else if(image.getEvaluationTime() == JRExpression.EVALUATION_TIME_GROUP){
						evaluationTimeIndex = 4;
						bandElementObject.setProperty("[element.property.evaluation.ab]element.evaluationGroup", image.getEvaluationGroup().getName());
					}
					bandElementObject.setProperty("[element.property.evaluation.ab]element.evaluationTime", new StringPropertyVector(ElemAttr.EVALUATION_TIME, evaluationTimeIndex));
					
					// Center maps to 1, right to 2 and justified to 3; any other alignment keeps
					// index 0. Vertical alignment below uses middle as 1 and bottom as 2.
					int hAlignIndex = 0;
					if(image.getHorizontalAlignment() == JRAlignment.HORIZONTAL_ALIGN_CENTER)
						hAlignIndex = 1;
					else if(image.getHorizontalAlignment() == JRAlignment.HORIZONTAL_ALIGN_RIGHT)
						hAlignIndex = 2;
					else if(image.getHorizontalAlignment() == JRAlignment.HORIZONTAL_ALIGN_JUSTIFIED)
						hAlignIndex = 3;
					bandElementObject.setProperty("[element.property.image.ab]element.image.hAlign", new StringPropertyVector(ElemAttr.IMAGE_ALIGN_ARY, hAlignIndex));
					
					int vAlignIndex = 0;
					if(image.getVerticalAlignment() == JRAlignment.VERTICAL_ALIGN_MIDDLE)
						vAlignIndex = 1;
					else if(image.getVerticalAlignment() == JRAlignment.VERTICAL_ALIGN_BOTTOM)
						vAlignIndex = 2;
					bandElementObject.setProperty("[element.property.image.ab]element.image.vAlign", new StringPropertyVector(ElemAttr.IMAGE_VERTICAL_ALIGN_ARY, vAlignIndex));
					
					// The image cache flag is stored as a boxed Boolean taken directly from the
					// design image.
					bandElementObject.setProperty("[element.property.image.ab]element.image.isUsingCache", new Boolean(image.isUsingCache()));
				}
			}
			else if(element instanceof JRDesignSubreport){
				((StringPropertyVector)bandElementObject.getProperty("element.type")).setSelectedItem("SubReport");
			}
				
			// Every element is appended, including ones matching no branch above, so the band
			// keeps the design's element count and order.
			bandObject.addElement(bandElementObject);
		}
	}
	
	/**
	 * Stores pen and stretch type as choice indices; it is shared by lines, rectangles, ellipses
	 * and images.
	 */
	public static void addGraphicParameters(JRDesignGraphicElement graphicElement, BandElementObject bandElementObject){
		// No pen maps to 0, and 1, 2 and 4 point pens map to 2, 3 and 4, with dotted as 5. Any
		// other pen keeps index 1.
		int penIndex = 1;
		if(graphicElement.getPen() == JRGraphicElement.PEN_NONE)
			penIndex = 0;
		else if(graphicElement.getPen() == JRGraphicElement.PEN_1_POINT)
			penIndex = 2;
		else if(graphicElement.getPen() == JRGraphicElement.PEN_2_POINT)
			penIndex = 3;
		else if(graphicElement.getPen() == JRGraphicElement.PEN_4_POINT)
			penIndex = 4;
		else if(graphicElement.getPen() == JRGraphicElement.PEN_DOTTED)
			penIndex = 5;
		bandElementObject.setProperty("[element.property.basic.ab]element.graphic.pen", new StringPropertyVector(ElemAttr.GR_PEN_ARY, penIndex));
		
		// Relative to tallest object maps to 1 and relative to band height maps to 2; any other
		// stretch type keeps index 0.
		int stretchTypeIndex = 0;
		if(graphicElement.getStretchType() == JRElement.STRETCH_TYPE_RELATIVE_TO_TALLEST_OBJECT)
			stretchTypeIndex = 1;
		else if(graphicElement.getStretchType() == JRElement.STRETCH_TYPE_RELATIVE_TO_BAND_HEIGHT)
			stretchTypeIndex = 2;
		bandElementObject.setProperty("[element.property.basic.ab]element.graphic.stretchType", new StringPropertyVector(ElemAttr.GR_STRETCH_ARY, stretchTypeIndex));
	}
	
	/**
	 * Stores alignment, line spacing and font settings, shared by static text and text fields.
	 */
	public static void addTextParameters(JRDesignTextElement textElement, BandElementObject bandElementObject){
		// Center maps to 1, right to 2 and justified to 3; any other alignment keeps index 0 of
		// ElemAttr.TEXT_ALIGN_ARY.
		int textAlignIndex = 0;
		if(textElement.getTextAlignment() == JRAlignment.HORIZONTAL_ALIGN_CENTER)
			textAlignIndex = 1;
		else if(textElement.getTextAlignment() == JRAlignment.HORIZONTAL_ALIGN_RIGHT)
			textAlignIndex = 2;
		else if(textElement.getTextAlignment() == JRAlignment.HORIZONTAL_ALIGN_JUSTIFIED)
			textAlignIndex = 3;
		bandElementObject.setProperty("[element.property.text.ab]element.text.textAlignment", new StringPropertyVector(ElemAttr.TEXT_ALIGN_ARY, textAlignIndex));
		
		int verticalAlignIndex = 0;
		if(textElement.getVerticalAlignment() == JRAlignment.VERTICAL_ALIGN_MIDDLE)
			verticalAlignIndex = 1;
		else if(textElement.getVerticalAlignment() == JRAlignment.VERTICAL_ALIGN_BOTTOM)
			verticalAlignIndex = 2;
		bandElementObject.setProperty("[element.property.text.ab]element.text.verticalAlignment", new StringPropertyVector(ElemAttr.TEXT_VERTICAL_ALIGN_ARY, verticalAlignIndex));
		
		// One-and-a-half spacing maps to 1 and double to 2; any other spacing keeps index 0.
		int lineSpacingIndex = 0;
		if(textElement.getLineSpacing() == JRTextElement.LINE_SPACING_1_1_2)
			lineSpacingIndex = 1;
		else if(textElement.getLineSpacing() == JRTextElement.LINE_SPACING_DOUBLE)
			lineSpacingIndex = 2;
		bandElementObject.setProperty("[element.property.text.ab]element.text.lineSpacing", new StringPropertyVector(ElemAttr.TEXT_LINE_SPACING_ARY, lineSpacingIndex));
		
		// Each font attribute is read through getFont() and stored under its own key, including
		// the PDF font name, encoding and embedding flag.
		bandElementObject.setProperty("[element.property.text.ab]element.text.font.fontName", textElement.getFont().getFontName());
		bandElementObject.setProperty("[element.property.text.ab]element.text.font.size", new Integer(textElement.getFont().getSize()));
		bandElementObject.setProperty("[element.property.text.ab]element.text.font.isBold", new Boolean(textElement.getFont().isBold()));
		bandElementObject.setProperty("[element.property.text.ab]element.text.font.isItalic", new Boolean(textElement.getFont().isItalic()));
		bandElementObject.setProperty("[element.property.text.ab]element.text.font.isUnderline", new Boolean(textElement.getFont().isUnderline()));
		bandElementObject.setProperty("[element.property.text.ab]element.text.font.isStrikethrough", new Boolean(textElement.getFont().isStrikeThrough()));
		bandElementObject.setProperty("[element.property.text.ab]element.text.font.pdfFontName", textElement.getFont().getPdfFontName());
		bandElementObject.setProperty("[element.property.text.ab]element.text.font.pdfEncoding", textElement.getFont().getPdfEncoding());
		bandElementObject.setProperty("[element.property.text.ab]element.text.font.isPdfEmbedded", new Boolean(textElement.getFont().isPdfEmbedded()));
	}
	
	/**
	 * Turns a chart evaluation token into an evaluation time choice, and a group name when the
	 * token is a group. groups must be the design's group array in design order.
	 */
	private static void addEvalParameter(String evaluation, JRGroup[] groups, BandElementObject bandElementObject){
		// The evaluation group is first set to empty in the chart data. A group token then sets
		// the element property of the same key.
		bandElementObject.setChartDataProperty("[element.property.evaluation.ab]element.evaluationGroup", "");
		
		StringPropertyVector evaluationPropertyVector = new StringPropertyVector(ElemAttr.EVALUATION_TIME, 0);
		// The token's first letter decides the choice: R, P, C, N or G. Any other letter keeps
		// index 0 of ElemAttr.EVALUATION_TIME.
		if(evaluation.startsWith("R"))
			evaluationPropertyVector.setSelectedItem("Report");
		else if(evaluation.startsWith("P"))
			evaluationPropertyVector.setSelectedItem("Page");
		else if(evaluation.startsWith("C"))
			evaluationPropertyVector.setSelectedItem("Column");
		else if(evaluation.startsWith("N"))
			evaluationPropertyVector.setSelectedItem("Now");
		else if(evaluation.startsWith("G")){
			evaluationPropertyVector.setSelectedItem("Group");
			// The digits after G index the groups array: G1 names groups[1]. A non-numeric suffix
			// throws NumberFormatException, and an index outside the array throws
			// ArrayIndexOutOfBoundsException.
			bandElementObject.setProperty("[element.property.evaluation.ab]element.evaluationGroup", groups[Integer.parseInt(evaluation.substring(1))].getName());
		}
		bandElementObject.setProperty("[element.property.evaluation.ab]element.evaluationTime", evaluationPropertyVector);
	}
	
	/**
	 * True when the text both starts and ends with a double quote; this is how chart arguments are
	 * told apart as titles or as codes.
	 */
	private static boolean isString(String s){
		if(s.startsWith("\"") && s.endsWith("\""))
			return true;
		else
			return false;
	}
}
