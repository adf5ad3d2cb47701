/*
 * Checks that DesignXmlWriter writes a report model that DesignXmlReader turns back into an equal
 * model, and that the written design compiles and fills through ReportFiller. Both tests start
 * from the model that TestReports.importDesign returns. The first test writes and reads the model
 * once for each of three variable reset types, then compares it level by level through
 * assertSameBand and assertSameProperties. The second test writes to a temporary file, fills it
 * with three rows and inspects the JFreeChart drawables taken from the filled print's images.
 */
package com.cyrenor.reporttool.util;

import static com.cyrenor.reporttool.TestReports.assertSameValues;
import static com.cyrenor.reporttool.TestReports.images;
import static com.cyrenor.reporttool.TestReports.importDesign;
import static com.cyrenor.reporttool.TestReports.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyrenor.reporttool.data.report.BandElementObject;
import com.cyrenor.reporttool.data.report.BandObject;
import com.cyrenor.reporttool.data.report.FieldObject;
import com.cyrenor.reporttool.data.report.GroupObject;
import com.cyrenor.reporttool.data.report.ParameterObject;
import com.cyrenor.reporttool.data.report.ReportObject;
import com.cyrenor.reporttool.data.report.StringPropertyVector;
import com.cyrenor.reporttool.data.report.VariableObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperPrint;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.ThermometerPlot;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.ui.RectangleEdge;
import org.junit.Test;

public class DesignXmlWriterTest
{
    /**
     * Writes the model into memory and returns the bytes, so the round trip in the first test
     * needs no file.
     */
    private static byte[] write(ReportObject report) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DesignXmlWriter.writeReportXML(report, out);
        return out.toByteArray();
    }

    @Test
    public void writtenDesignReadsBackAsTheSameModel() throws Exception
    {
        ReportObject report = importDesign();
        // a model of every kind, with no column or page setting left at JasperReports' defaults
        report.setProperty("[report.property.column.ab]report.printOrder", new StringPropertyVector(new String[] {"report.printOrder.Horizontal", "report.printOrder.Vertical"}, 1));
        report.setProperty("[report.property.data.ab]report.whenNoDataType", new StringPropertyVector(new String[] {"report.whenNoDataType.NoPages", "report.whenNoDataType.BlankPage", "report.whenNoDataType.AllSectionsNoDetail"}, 1));
        // The first variable of the imported design is changed in place, so each loop pass
        // rewrites the same model before it is written again.
        VariableObject total = (VariableObject) report.getVariableList().getVariableList().get(0);

        // reset at the group, then at each of the two types the reader maps crosswise
        for (int resetType : new int[] {4, 2, 3})
        {
            total.setProperty("variable.resetType", new StringPropertyVector(VariableObject.RESET_TYPE, resetType));
            // Only the group reset (4) names a group, "byRegion"; the other two passes set the
            // group to an empty string, so no group name is written for a reset type that does not
            // use one.
            total.setProperty("variable.resetGroup", resetType == 4 ? "byRegion" : "");
            // Each pass writes the model as it now stands and parses the bytes back, so each of
            // the three reset types goes through a full round trip.
            ReportObject read = DesignXmlReader.readReportXML(new ByteArrayInputStream(write(report)));

            assertSameProperties(report.getProperties(), read.getProperties());
            assertEquals(report.getFontList().getFontList(), read.getFontList().getFontList());
            assertEquals(report.getCondition().getQueryString(), read.getCondition().getQueryString());
            assertEquals(report.getParameterList().getParameterList().size(), read.getParameterList().getParameterList().size());
            assertSameProperties(((ParameterObject) report.getParameterList().getParameterList().get(0)).getProperties(), ((ParameterObject) read.getParameterList().getParameterList().get(0)).getProperties());
            // Exactly one variable must come back, so a variable that the writer drops or
            // duplicates fails here.
            assertEquals(1, read.getVariableList().getVariableList().size());
            assertSameProperties(total.getProperties(), ((VariableObject) read.getVariableList().getVariableList().get(0)).getProperties());
            // Only the first three fields are compared, and only by class name, so the imported
            // design must hold at least three fields.
            for (int i = 0; i < 3; i++)
                assertEquals(((FieldObject) report.getFieldList().getFieldList().get(i)).getClassName(), ((FieldObject) read.getFieldList().getFieldList().get(i)).getClassName());

            // Only the first group is checked, through its own properties and its header and
            // footer bands.
            GroupObject group = (GroupObject) report.getGroupList().getGroupList().get(0);
            GroupObject groupRead = (GroupObject) read.getGroupList().getGroupList().get(0);
            assertSameProperties(group.getProperties(), groupRead.getProperties());
            assertSameBand(group.getGroupHeader(), groupRead.getGroupHeader());
            assertSameBand(group.getGroupFooter(), groupRead.getGroupFooter());
            // Row 0 holds the seven fixed bands of the written model and row 1 holds the same
            // bands of the read model, so the loop compares them pairwise by column.
            BandObject[][] bands = {
                {report.getTitle(), report.getPageHeader(), report.getColumnHeader(), report.getDetail(), report.getColumnFooter(), report.getPageFooter(), report.getSummary()},
                {read.getTitle(), read.getPageHeader(), read.getColumnHeader(), read.getDetail(), read.getColumnFooter(), read.getPageFooter(), read.getSummary()}};
            for (int b = 0; b < bands[0].length; b++)
                assertSameBand(bands[0][b], bands[1][b]);
        }
    }

    @Test
    public void writtenDesignCompilesAndItsChartsHoldTheRows() throws Exception
    {
        ReportObject report = importDesign();
        // The fifth element of the title band gets the image expression "null" before the design
        // is written and compiled.
        BandElementObject logo = (BandElementObject) report.getTitle().getElementList().get(4);
        logo.setProperty("[element.property.image.ab]element.image.expression", "null");
        // A temporary file is used because generateJasperPrint takes a design path, not a stream.
        File design = File.createTempFile("written", ".jrxml");
        try (FileOutputStream out = new FileOutputStream(design))
        {
            DesignXmlWriter.writeReportXML(report, out);
        }

        Vector rows = rows("APPLE", 3, "PEAR", 5, "PLUM", 2);
        String[] regions = {"North", "North", "South"};
        // Adds a REGION key to each row's Hashtable: APPLE and PEAR get North and PLUM gets South.
        // The per-region charts are split on these values.
        for (int i = 0; i < regions.length; i++)
            ((Hashtable) rows.get(i)).put("REGION", regions[i]);
        JasperPrint print = ReportFiller.generateJasperPrint(design.getPath(), rows);

        // a chart for each region, then the three summary charts
        Vector charts = new Vector();
        // Keeps only the images whose renderer draws a JFreeChart, in the order that images(print)
        // yields them; the indexes used below depend on that order.
        for (Object image : images(print))
            if (image instanceof ImageSVGRenderer && ((ImageSVGRenderer) image).getDrawable() instanceof JFreeChart)
                charts.add(((ImageSVGRenderer) image).getDrawable());
        // Five charts are expected: one for each of the two regions, then the three summary
        // charts.
        assertEquals(5, charts.size());
        JFreeChart north = (JFreeChart) charts.get(0);
        CategoryDataset byRegion = ((CategoryPlot) north.getPlot()).getDataset();
        // The North chart holds only its own rows: row key North, columns APPLE and PEAR, and
        // PEAR's value 5 from the second row.
        assertEquals("[North]", byRegion.getRowKeys().toString());
        assertEquals("[APPLE, PEAR]", byRegion.getColumnKeys().toString());
        assertEquals(5.0, byRegion.getValue("North", "PEAR").doubleValue(), 0.0);
        assertEquals(RectangleEdge.RIGHT, north.getLegend().getPosition());
        assertEquals("[South]", ((CategoryPlot) ((JFreeChart) charts.get(1)).getPlot()).getDataset().getRowKeys().toString());

        // The thermometer shows 2.0, which is PLUM's value in the third row.
        assertEquals(2.0, ((ThermometerPlot) ((JFreeChart) charts.get(2)).getPlot()).getDataset().getValue().doubleValue(), 0.0);
        PieDataset share = ((PiePlot) ((JFreeChart) charts.get(3)).getPlot()).getDataset();
        // The pie holds all three keys, and APPLE keeps its value 3 from the first row.
        assertEquals("[APPLE, PEAR, PLUM]", share.getKeys().toString());
        assertEquals(3.0, share.getValue("APPLE").doubleValue(), 0.0);
        JFreeChart trend = (JFreeChart) charts.get(4);
        // The trend chart's single row key is the empty string, and its PLUM column holds 2; this
        // chart also has no legend.
        assertEquals(2.0, ((CategoryPlot) trend.getPlot()).getDataset().getValue("", "PLUM").doubleValue(), 0.0);
        assertNull(trend.getLegend());
    }

    /**
     * Compares a band's properties, then its element count, then each element at the same position
     * by both its properties and its chart data properties, so element order must survive the
     * round trip.
     */
    private static void assertSameBand(BandObject written, BandObject read)
    {
        assertSameProperties(written.getProperties(), read.getProperties());
        assertEquals(written.getElementList().size(), read.getElementList().size());
        for (int e = 0; e < written.getElementList().size(); e++)
        {
            BandElementObject element = (BandElementObject) written.getElementList().get(e);
            BandElementObject elementRead = (BandElementObject) read.getElementList().get(e);
            assertSameProperties(element.getProperties(), elementRead.getProperties());
            assertSameProperties(element.getChartDataProperties(), elementRead.getChartDataProperties());
        }
    }

    private static void assertSameProperties(Map written, Map read)
    {
        // The key sets are compared first, so an added or missing key fails before
        // TestReports.assertSameValues compares the values.
        assertEquals(written.keySet(), read.keySet());
        assertSameValues(written, read);
    }
}
