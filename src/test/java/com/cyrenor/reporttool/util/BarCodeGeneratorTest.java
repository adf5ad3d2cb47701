/*
 * Fills barcode.jrxml with two rows and expects one barcode image per row, then renders the first
 * image onto a white canvas and counts dark-to-light changes along one pixel row to show real bars
 * were drawn. A second test expects a RuntimeException when a barcode of type 99 is created and
 * drawn.
 */
package com.cyrenor.reporttool.util;

import static com.cyrenor.reporttool.TestReports.DESIGNS;
import static com.cyrenor.reporttool.TestReports.images;
import static com.cyrenor.reporttool.TestReports.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import net.sf.jasperreports.engine.JRRenderable;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

public class BarCodeGeneratorTest
{
    @Test
    public void filledReportDrawsTheBarcodeOfEachRow() throws Exception
    {
        JasperPrint print = ReportFiller.generateJasperPrint(DESIGNS + "barcode.jrxml", rows("ABC123", 0, "XYZ", 0));
        assertEquals(2, images(print).size());

        BufferedImage image = new BufferedImage(300, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        // The white background means any dark pixel was drawn by the renderer.
        g.fillRect(0, 0, 300, 60);
        ((JRRenderable) images(print).get(0)).render(g, new Rectangle2D.Double(0, 0, 300, 60));

        // a scan line across the bars changes between dark and light many times
        int changes = 0;
        // A blank image gives no changes and one solid block gives two, so more than 20 changes
        // needs many separate bars.
        for (int x = 1; x < 300; x++)
            if (dark(image.getRGB(x, 10)) != dark(image.getRGB(x - 1, 10)))
                changes++;
        assertTrue("bar edges: " + changes, changes > 20);
    }

    @Test(expected = RuntimeException.class)
    public void unknownBarcodeTypeFailsWhenDrawn() throws Exception
    {
        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        BarCodeGenerator.createBarCode(99, "1", false).render(image.createGraphics(), new Rectangle2D.Double(0, 0, 10, 10));
    }

    private static boolean dark(int rgb)
    {
        // Only the low byte, the blue channel, is tested; on a black-and-white rendering it is
        // enough to tell dark from light.
        return (rgb & 0xff) < 128;
    }
}
