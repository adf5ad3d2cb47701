/*
 * Fills chart designs with rows and reads the JFreeChart objects back out of the ImageSVGRenderer
 * images of the filled report, checking their datasets, titles, orientation and legend edges.
 * groupchart.jrxml is used to check that each group's chart sees only its own rows and that a
 * gauge with a literal value shows the same number in every group footer and in the summary. The
 * last test calls ChartImageGenerator directly to map each legend location number to its edge.
 */
package com.cyrenor.reporttool.util;

import static com.cyrenor.reporttool.TestReports.DESIGNS;
import static com.cyrenor.reporttool.TestReports.images;
import static com.cyrenor.reporttool.TestReports.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.ThermometerPlot;
import org.jfree.data.category.CategoryDataset;
import org.jfree.ui.RectangleEdge;
import org.junit.Test;

public class ChartImageGeneratorTest
{
    @Test
    public void chartInFilledReportHoldsTheRowsAndPlacesItsLegend() throws Exception
    {
        JasperPrint print = ReportFiller.generateJasperPrint(DESIGNS + "chart.jrxml", rows("Apple", 3, "Pear", 5));
        Vector charts = images(print);
        // The images come in page order: the bar chart first, then the bar chart that has a
        // legend.
        JFreeChart bars = (JFreeChart) ((ImageSVGRenderer) charts.get(0)).getDrawable();
        JFreeChart legendBars = (JFreeChart) ((ImageSVGRenderer) charts.get(1)).getDrawable();

        CategoryDataset data = ((CategoryPlot) bars.getPlot()).getDataset();
        assertEquals(2, data.getColumnCount());
        // All values lie in one series whose key is the empty string, with the row names as
        // categories.
        assertEquals(3.0, data.getValue("", "Apple").doubleValue(), 0.0);
        assertEquals(5.0, data.getValue("", "Pear").doubleValue(), 0.0);
        assertEquals("Sales", bars.getTitle().getText());
        assertNull(bars.getLegend());

        // legend location 2 (Left) of a horizontal bar chart
        assertEquals(PlotOrientation.HORIZONTAL, ((CategoryPlot) legendBars.getPlot()).getOrientation());
        // Location 2 maps to LEFT, the same mapping the last test checks for every location.
        assertEquals(RectangleEdge.LEFT, legendBars.getLegend().getPosition());

        // RP_TOTAL names no dataset type, so the scriptlet leaves its sum alone
        boolean totalShown = false;
        // The page must contain a text element reading "8", the sum 3 + 5 of both rows.
        for (Object element : ((JRPrintPage) print.getPages().get(0)).getElements())
            totalShown |= element instanceof JRPrintText && "8".equals(((JRPrintText) element).getText());
        assertTrue(totalShown);
    }

    @Test
    public void outerGroupChartHoldsEveryRowOfItsGroupAcrossInnerBreaks() throws Exception
    {
        Vector rows = rows("Apple", 3, "Pear", 5, "Plum", 1, "Apple", 4, "Pear", 6);
        // The first three rows go to North (Apple 3, Pear 5, Plum 1) and the last two to South
        // (Apple 4, Pear 6).
        for (int i = 0; i < rows.size(); i++)
            ((Hashtable) rows.get(i)).put("SHOP", i < 3 ? "North" : "South");
        Vector images = images(ReportFiller.generateJasperPrint(DESIGNS + "groupchart.jrxml", rows));

        // Image 0 is North's chart; image 1 is North's gauge, so South's chart is image 2.
        CategoryDataset north = ((CategoryPlot) ((JFreeChart) ((ImageSVGRenderer) images.get(0)).getDrawable()).getPlot()).getDataset();
        // North has three categories, so Plum, the last North row, is still in North's chart.
        assertEquals(3, north.getColumnCount());
        assertEquals(5.0, north.getValue("", "Pear").doubleValue(), 0.0);
        assertEquals(1.0, north.getValue("", "Plum").doubleValue(), 0.0);
        CategoryDataset south = ((CategoryPlot) ((JFreeChart) ((ImageSVGRenderer) images.get(2)).getDrawable()).getPlot()).getDataset();
        // South has two categories and Pear holds 6, South's own value, not North's 5.
        assertEquals(2, south.getColumnCount());
        assertEquals(6.0, south.getValue("", "Pear").doubleValue(), 0.0);
    }

    @Test
    public void literalGaugeValueHoldsOverRowsAndRenewedGroups() throws Exception
    {
        Vector rows = rows("Apple", 3, "Pear", 5);
        ((Hashtable) rows.get(0)).put("SHOP", "North");
        ((Hashtable) rows.get(1)).put("SHOP", "South");
        Vector images = images(ReportFiller.generateJasperPrint(DESIGNS + "groupchart.jrxml", rows));

        // the gauges of North's and South's footers and of the summary
        for (int i : new int[] {1, 3, 4})
            assertEquals("image " + i, 62.5, ((ThermometerPlot) ((JFreeChart) ((ImageSVGRenderer) images.get(i)).getDrawable()).getPlot()).getDataset().getValue().doubleValue(), 0.0);
    }

    @Test
    public void legendLocationsMapToTheirEdges()
    {
        // Index is the legend location: 0 top, 1 bottom, 2 left, 3 right; location 4 also maps to
        // bottom.
        RectangleEdge[] edges = {RectangleEdge.TOP, RectangleEdge.BOTTOM, RectangleEdge.LEFT, RectangleEdge.RIGHT, RectangleEdge.BOTTOM};
        for (int location = 0; location < edges.length; location++)
        {
            // Even with null data the generator builds a chart that has a legend whose edge can be
            // read.
            ImageSVGRenderer image = (ImageSVGRenderer) ChartImageGenerator.createImage(101, "T", "X", "Y", 100, 100, null, location);
            assertEquals("location " + location, edges[location], ((JFreeChart) image.getDrawable()).getLegend().getPosition());
        }
    }
}
