/*
 * Reads one shared JRXML design into the editor's ReportObject model and checks that report
 * settings, lists, groups, bands and every element kind arrive with the expected values.
 * Properties are looked up with keys of the form "[section]name", enumerated choices come back as
 * StringPropertyVector objects read through their selected item, and chart settings live in a
 * separate chart data map. A round-trip test checks that the whole imported model, with twelve
 * elements in five bands, survives serialization unchanged. Two small inline designs check that a
 * variable without an initial value is written back in a form that still fills, and that a
 * formatter call wrapping a field is split into expression and pattern.
 */
package com.cyrenor.reporttool.util;

import static com.cyrenor.reporttool.TestReports.assertSameValues;
import static com.cyrenor.reporttool.TestReports.importDesign;
import static com.cyrenor.reporttool.TestReports.roundTrip;
import static com.cyrenor.reporttool.TestReports.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyrenor.reporttool.data.report.BandElementObject;
import com.cyrenor.reporttool.data.report.BandObject;
import com.cyrenor.reporttool.data.report.FieldFormat;
import com.cyrenor.reporttool.data.report.FieldObject;
import com.cyrenor.reporttool.data.report.GroupObject;
import com.cyrenor.reporttool.data.report.ParameterObject;
import com.cyrenor.reporttool.data.report.ReportObject;
import com.cyrenor.reporttool.data.report.StringPropertyVector;
import com.cyrenor.reporttool.data.report.VariableObject;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;

import org.junit.Test;

public class DesignXmlReaderTest
{
    /**
     * Enumerated properties are StringPropertyVector objects; this returns the chosen entry as a
     * string.
     */
    static String selected(Object propertyVector)
    {
        return ((StringPropertyVector) propertyVector).getSelectedItem();
    }

    /**
     * Elements are kept in band order, so index 0 is the first element the design lists in that
     * band.
     */
    static BandElementObject element(BandObject band, int index)
    {
        return (BandElementObject) band.getElementList().get(index);
    }

    @Test
    public void readsReportSettingsListsAndGroups() throws Exception
    {
        ReportObject report = importDesign();

        assertEquals("sales", report.getProperty("report.name"));
        // Numbers are compared with int literals, so the model stores them as Integer objects.
        assertEquals(842, report.getProperty("[report.property.paper.ab]report.width"));
        assertEquals(15, report.getProperty("[report.property.border.ab]report.bottom"));
        // Report-level choices keep their full key prefix, such as "report.orientation.", while
        // element choices below are plain names like "Line".
        assertEquals("report.orientation.Landscape", selected(report.getProperty("[report.property.paper.ab]report.orientation")));
        assertEquals("report.printOrder.Horizontal", selected(report.getProperty("[report.property.column.ab]report.printOrder")));
        assertEquals("report.whenNoDataType.AllSectionsNoDetail", selected(report.getProperty("[report.property.data.ab]report.whenNoDataType")));
        assertEquals(Boolean.TRUE, report.getProperty("[report.property.data.ab]report.isTitleNewPage"));

        assertEquals("[Normal]", report.getFontList().getFontList().toString());
        // The query is kept as written, with the $P{region} placeholder left untouched.
        assertEquals("SELECT NAME, AMOUNT, REGION FROM sales WHERE REGION = $P{region}", report.getCondition().getQueryString());

        assertEquals(1, report.getParameterList().getParameterList().size());
        ParameterObject parameter = (ParameterObject) report.getParameterList().getParameterList().get(0);
        assertEquals("region", parameter.getProperty("parameter.name"));
        assertEquals("java.lang.String", selected(parameter.getProperty("parameter.class")));
        assertEquals("Sales region", parameter.getProperty("parameter.description"));
        // The default value stays Java expression text, quotes included.
        assertEquals("\"North\"", parameter.getProperty("parameter.defaultValueExpression"));

        // Fields keep design order, so index 1 is AMOUNT, the second field.
        FieldObject amount = (FieldObject) report.getFieldList().getFieldList().get(1);
        assertEquals("AMOUNT:java.lang.Integer", amount.getName() + ":" + amount.getClassName());

        // the chart datasets (calculation System) are left out
        assertEquals(1, report.getVariableList().getVariableList().size());
        VariableObject total = (VariableObject) report.getVariableList().getVariableList().get(0);
        assertEquals("total", total.getProperty("variable.name"));
        assertEquals("java.lang.Integer", selected(total.getProperty("variable.class")));
        // The variable resets per group and names byRegion as its reset group, matching the group
        // read below.
        assertEquals("Group", selected(total.getProperty("variable.resetType")));
        assertEquals("byRegion", total.getProperty("variable.resetGroup"));
        assertEquals("Sum", selected(total.getProperty("variable.calculation")));
        assertEquals("$F{AMOUNT}", total.getProperty("variable.expression"));
        assertEquals("new Integer(0)", total.getProperty("variable.initialValueExpression"));

        GroupObject group = (GroupObject) report.getGroupList().getGroupList().get(0);
        assertEquals("byRegion", group.getProperty("group.name"));
        assertEquals("$F{REGION}", group.getProperty("group.expression"));
        assertEquals(Boolean.TRUE, group.getProperty("group.isStartNewPage"));
        // The minimum height to start a new page is an Integer like the other sizes.
        assertEquals(40, group.getProperty("group.minHeightToStartNewPage"));
        assertEquals(8, group.getGroupHeader().getType());
        assertEquals(20, group.getGroupHeader().getHeight());
        // The group header's first element is a text field that prints the group expression.
        assertEquals("$F{REGION}", element(group.getGroupHeader(), 0).getProperty("[element.property.textField.ab]element.textField.expression"));
        assertEquals(9, group.getGroupFooter().getType());
        assertEquals(110, group.getGroupFooter().getHeight());
    }

    @Test
    public void readsEachElementKind() throws Exception
    {
        ReportObject report = importDesign();
        BandObject title = report.getTitle();
        // The title band holds five elements in this order: line, rectangle, ellipse, static text
        // and image.
        assertEquals(60, title.getHeight());

        BandElementObject line = element(title, 0);
        assertEquals("Line", selected(line.getProperty("element.type")));
        assertEquals("BottomUp", selected(line.getProperty("[element.property.line.ab]element.line.direction")));
        assertEquals("2Point", selected(line.getProperty("[element.property.basic.ab]element.graphic.pen")));
        assertEquals(100, line.getProperty("[element.property.basic.ab]element.width"));

        BandElementObject rectangle = element(title, 1);
        assertEquals("Rectangle", selected(rectangle.getProperty("element.type")));
        assertEquals(5, rectangle.getProperty("[element.property.rectangle.ab]element.rectangle.radius"));
        // Colors become java.awt.Color values, so they compare with Color constants.
        assertEquals(Color.red, rectangle.getProperty("[element.property.basic.ab]element.forecolor"));
        assertEquals(Boolean.FALSE, rectangle.getProperty("[element.property.basic.ab]element.mode"));
        assertEquals(110, rectangle.getProperty("[element.property.basic.ab]element.x"));

        assertEquals("Ellipse", selected(element(title, 2).getProperty("element.type")));

        BandElementObject text = element(title, 3);
        assertEquals("StaticText", selected(text.getProperty("element.type")));
        assertEquals("Sales report", text.getProperty("[element.property.staticText.ab]element.staticText.text"));
        assertEquals("Center", selected(text.getProperty("[element.property.text.ab]element.text.textAlignment")));
        assertEquals("Bottom", selected(text.getProperty("[element.property.text.ab]element.text.verticalAlignment")));
        // Font settings sit under the text section, apart from the static text itself.
        assertEquals("Serif", text.getProperty("[element.property.text.ab]element.text.font.fontName"));
        assertEquals(14, text.getProperty("[element.property.text.ab]element.text.font.size"));
        assertEquals(Boolean.TRUE, text.getProperty("[element.property.text.ab]element.text.font.isBold"));
        assertEquals("Helvetica-Bold", text.getProperty("[element.property.text.ab]element.text.font.pdfFontName"));

        BandElementObject image = element(title, 4);
        assertEquals("Image", selected(image.getProperty("element.type")));
        // The image expression keeps its quotes as Java expression text.
        assertEquals("\"logo.png\"", image.getProperty("[element.property.image.ab]element.image.expression"));
        assertEquals("java.lang.String", selected(image.getProperty("[element.property.image.ab]element.image.class")));
        assertEquals("RetainShape", selected(image.getProperty("[element.property.image.ab]element.image.scaleImage")));
        assertEquals("Center", selected(image.getProperty("[element.property.image.ab]element.image.hAlign")));
        assertEquals("Middle", selected(image.getProperty("[element.property.image.ab]element.image.vAlign")));
        assertEquals(Boolean.TRUE, image.getProperty("[element.property.image.ab]element.image.isUsingCache"));

        // The detail band holds a text field and then a barcode.
        BandElementObject field = element(report.getDetail(), 0);
        assertEquals("TextField", selected(field.getProperty("element.type")));
        assertEquals("$F{AMOUNT}", field.getProperty("[element.property.textField.ab]element.textField.expression"));
        // The pattern is a FieldFormat object with a category and a pattern string, not a plain
        // string; its toString gives the pattern, as the round-trip test uses.
        FieldFormat format = (FieldFormat) field.getProperty("[element.property.textField.ab]element.textField.pattern");
        assertEquals(FieldFormat.CATEGORY_NUMBER, format.getCategory());
        assertEquals("#,##0.00", format.getPattern());
        assertEquals(Boolean.TRUE, field.getProperty("[element.property.textField.ab]element.textField.isStretchWithOverflow"));
        assertEquals("Right", selected(field.getProperty("[element.property.text.ab]element.text.textAlignment")));

        BandElementObject barcode = element(report.getDetail(), 1);
        assertEquals("BarCode", selected(barcode.getProperty("element.type")));
        assertEquals("Code128", selected(barcode.getProperty("[element.property.barcode.ab]element.barcode.font")));
        assertEquals("$F{NAME}", barcode.getProperty("[element.property.barcode.ab]element.barcode.expression"));
        assertEquals(Boolean.TRUE, barcode.getProperty("[element.property.barcode.ab]element.barcode.showText"));
        // A design element without a hyperlink has no hyperlink property at all.
        assertNull(barcode.getProperty("[element.property.hyperlink.ab]element.hyperlink"));
    }

    @Test
    public void readsTheThreeChartLayouts() throws Exception
    {
        ReportObject report = importDesign();
        GroupObject group = (GroupObject) report.getGroupList().getGroupList().get(0);

        // axis chart with a legend position: cross-table data, evaluated at its group
        BandElementObject axis = element(group.getGroupFooter(), 0);
        assertEquals("Chart", selected(axis.getProperty("element.type")));
        // Chart settings are read through getChartDataProperty, a map separate from the element's
        // other properties.
        assertEquals("element.chart.dataType.crossTable", selected(axis.getChartDataProperty("element.chart.dataType")));
        assertEquals("HorizontalBar", selected(axis.getChartDataProperty("element.chart.crossTable.type")));
        assertEquals("By region", axis.getChartDataProperty("element.chart.title"));
        assertEquals("Name", axis.getChartDataProperty("element.chart.xAxis"));
        assertEquals("Amount", axis.getChartDataProperty("element.chart.yAxis"));
        assertEquals("$F{AMOUNT}", axis.getChartDataProperty("element.chart.dataSource"));
        assertEquals("$F{NAME}", axis.getChartDataProperty("element.chart.categorySource"));
        assertEquals("$F{REGION}", axis.getChartDataProperty("element.chart.seriesSource"));
        assertEquals(Boolean.TRUE, axis.getChartDataProperty("element.chart.legend"));
        // The legend position is a StringPropertyVector choice like the other enumerated settings.
        assertEquals("Right", selected(axis.getChartDataProperty("element.chart.legend.position")));
        assertEquals("Group", selected(axis.getProperty("[element.property.evaluation.ab]element.evaluationTime")));
        // Evaluation time and group are ordinary element properties under the evaluation section,
        // not chart data.
        assertEquals("byRegion", axis.getProperty("[element.property.evaluation.ab]element.evaluationGroup"));
        assertEquals(301, axis.getChartTypeInt());

        BandObject summary = report.getSummary();
        // The summary band holds three charts: a thermometer, a 3D pie and a line chart.
        BandElementObject single = element(summary, 0);
        assertEquals("element.chart.dataType.singleValue", selected(single.getChartDataProperty("element.chart.dataType")));
        assertEquals("Thermometer", selected(single.getChartDataProperty("element.chart.singleValue.type")));
        assertEquals("Total", single.getChartDataProperty("element.chart.title"));
        assertEquals("kg", single.getChartDataProperty("element.chart.unit"));
        // The gauge bounds stay strings, unlike the band and element sizes, which are Integer.
        assertEquals("0", single.getChartDataProperty("element.chart.unit.lowerBound"));
        assertEquals("50", single.getChartDataProperty("element.chart.unit.upperBound"));
        assertEquals("$F{AMOUNT}", single.getChartDataProperty("element.chart.dataSource"));
        // The summary chart is evaluated at report end.
        assertEquals("Report", selected(single.getProperty("[element.property.evaluation.ab]element.evaluationTime")));

        BandElementObject pie = element(summary, 1);
        assertEquals("element.chart.dataType.listValue", selected(pie.getChartDataProperty("element.chart.dataType")));
        assertEquals("3DPie", selected(pie.getChartDataProperty("element.chart.listValue.type")));
        assertEquals("Share", pie.getChartDataProperty("element.chart.title"));
        // The pie takes its categories from the NAME field.
        assertEquals("$F{NAME}", pie.getChartDataProperty("element.chart.categorySource"));

        // axis chart on list data (RPL…) without a legend
        BandElementObject list = element(summary, 2);
        assertEquals("element.chart.dataType.listValue", selected(list.getChartDataProperty("element.chart.dataType")));
        assertEquals("Line", selected(list.getChartDataProperty("element.chart.listValue.type")));
        // This chart has its legend off, stored as Boolean.FALSE.
        assertEquals(Boolean.FALSE, list.getChartDataProperty("element.chart.legend"));
    }

    @Test
    public void importedModelSurvivesSerialization() throws Exception
    {
        ReportObject report = importDesign();
        // roundTrip gives back a second ReportObject that every assertion below compares with the
        // original.
        ReportObject copy = (ReportObject) roundTrip(report);

        assertSameValues(report.getProperties(), copy.getProperties());
        assertEquals(report.getCondition().getQueryString(), copy.getCondition().getQueryString());
        assertEquals("[Normal]", copy.getFontList().getFontList().toString());
        // Parameters and variables print as their names.
        assertEquals("region", copy.getParameterList().getParameterList().get(0).toString());
        assertEquals("total", copy.getVariableList().getVariableList().get(0).toString());
        // Fields keep their order through the copy, with REGION third.
        assertEquals("REGION", ((FieldObject) copy.getFieldList().getFieldList().get(2)).getName());
        GroupObject group = (GroupObject) report.getGroupList().getGroupList().get(0);
        GroupObject groupCopy = (GroupObject) copy.getGroupList().getGroupList().get(0);
        assertSameValues(group.getProperties(), groupCopy.getProperties());

        // Row 0 holds the original's five bands and row 1 the copy's, in matching order, so each
        // column pairs a band with its copy.
        BandObject[][] bands = {
            {report.getTitle(), report.getDetail(), report.getSummary(), group.getGroupHeader(), group.getGroupFooter()},
            {copy.getTitle(), copy.getDetail(), copy.getSummary(), groupCopy.getGroupHeader(), groupCopy.getGroupFooter()}};
        int elements = 0;
        for (int b = 0; b < bands[0].length; b++)
        {
            assertEquals(bands[0][b].getType(), bands[1][b].getType());
            assertSameValues(bands[0][b].getProperties(), bands[1][b].getProperties());
            assertEquals(bands[0][b].getElementList().size(), bands[1][b].getElementList().size());
            // The elements counter rises with each element compared in any band.
            for (int e = 0; e < bands[0][b].getElementList().size(); e++, elements++)
            {
                BandElementObject original = element(bands[0][b], e);
                BandElementObject read = element(bands[1][b], e);
                assertSameValues(original.getProperties(), read.getProperties());
                assertSameValues(original.getChartDataProperties(), read.getChartDataProperties());
                // Equal toString output for each element pair is checked alongside the property
                // maps.
                assertEquals(original.toString(), read.toString());
            }
        }
        // 5 in the title, 2 in the detail, 3 in the summary and 1 each in the group header and
        // footer make 12, so no element was dropped or added.
        assertEquals(12, elements);
        // The FieldFormat pattern and the chart's legend choice come through the copy with their
        // values intact.
        assertEquals("#,##0.00", element(copy.getDetail(), 0).getProperty("[element.property.textField.ab]element.textField.pattern").toString());
        assertEquals("Right", selected(element(groupCopy.getGroupFooter(), 0).getChartDataProperty("element.chart.legend.position")));
    }

    @Test
    public void variableWithoutInitialValueImportsAndIsWrittenBackFillable() throws Exception
    {
        // Inline design whose variable has a Sum calculation but no initial value expression.
        String design = "<jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\" name=\"totals\">"
            + "<field name=\"AMOUNT\" class=\"java.lang.Integer\"/>"
            + "<variable name=\"Total\" class=\"java.lang.Integer\" calculation=\"Sum\"><variableExpression>$F{AMOUNT}</variableExpression></variable>"
            + "<summary><band height=\"20\"><textField><reportElement x=\"0\" y=\"0\" width=\"100\" height=\"20\"/><textElement/>"
            + "<textFieldExpression class=\"java.lang.Integer\">$V{Total}</textFieldExpression></textField></band></summary></jasperReport>";
        ReportObject report = DesignXmlReader.readReportXML(new ByteArrayInputStream(design.getBytes("UTF-8")));
        // The variable is still imported, and prints as its name.
        assertEquals("Total", report.getVariableList().getVariableList().get(0).toString());

        // The model is written back to a temporary JRXML file and filled from there.
        File written = File.createTempFile("totals", ".jrxml");
        try (FileOutputStream out = new FileOutputStream(written))
        {
            DesignXmlWriter.writeReportXML(report, out);
        }
        // With rows of 4 and 5 the summary field, the page's only element, must read 9, so the
        // written variable still sums.
        JRPrintPage page = (JRPrintPage) ReportFiller.generateJasperPrint(written.getPath(), rows("Apple", 4, "Pear", 5)).getPages().get(0);
        assertEquals("9", ((JRPrintText) page.getElements().get(0)).getText());
    }

    @Test
    public void formatterCallAtTheStartOfAnExpressionKeepsItsPattern() throws Exception
    {
        // The text field's expression is a FieldFormatter.formatNumber call on AMOUNT with a
        // pattern, and the import line makes the class visible to the expression.
        String design = "<jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\" name=\"formats\">"
            + "<import value=\"com.cyrenor.reporttool.util.FieldFormatter\"/><field name=\"AMOUNT\" class=\"java.lang.Integer\"/>"
            + "<detail><band height=\"20\"><textField><reportElement x=\"0\" y=\"0\" width=\"100\" height=\"20\"/><textElement/>"
            + "<textFieldExpression class=\"java.lang.String\">FieldFormatter.formatNumber($F{AMOUNT}, \"#,##0.00\")</textFieldExpression></textField></band></detail></jasperReport>";
        BandElementObject field = element(DesignXmlReader.readReportXML(new ByteArrayInputStream(design.getBytes("UTF-8"))).getDetail(), 0);
        // The import keeps only the inner field reference as the expression and moves the pattern
        // argument into the pattern property.
        assertEquals("$F{AMOUNT}", field.getProperty("[element.property.textField.ab]element.textField.expression"));
        assertEquals("#,##0.00", field.getProperty("[element.property.textField.ab]element.textField.pattern").toString());
    }
}
