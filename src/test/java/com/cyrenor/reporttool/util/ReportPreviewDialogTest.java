/*
 * Builds a ReportPreviewDialog for a filled two-row print, finds the JRViewer inside it, and
 * paints the viewer's page component into an offscreen image to check that the first page shows
 * text.
 */
package com.cyrenor.reporttool.util;

import static com.cyrenor.reporttool.TestReports.DESIGNS;
import static com.cyrenor.reporttool.TestReports.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import net.sf.jasperreports.view.JRViewer;

import org.junit.Test;

public class ReportPreviewDialogTest
{
    /**
     * Searches the component tree depth first and returns the first component whose class name
     * ends with the given text, or null if none does.
     */
    private static Component find(Component component, String className)
    {
        if (component.getClass().getName().endsWith(className))
            return component;
        if (component instanceof Container)
            for (Component child : ((Container) component).getComponents())
            {
                Component found = find(child, className);
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void previewHoldsAViewerShowingTheFirstPage()
    {
        ReportPreviewDialog dialog = new ReportPreviewDialog((JFrame) null, ReportFiller.generateJasperPrint(DESIGNS + "rows.jrxml", rows("Apple", 3, "Pear", 5)));
        JRViewer viewer = (JRViewer) find(dialog.getContentPane(), "JRViewer");
        assertNotNull(viewer);
        assertEquals(0, viewer.getPageIndex());
        // addNotify and validate lay out the dialog without showing it, so the page component has
        // a real size before it is painted.
        dialog.addNotify();
        dialog.validate();
        Component page = find(viewer, "PageRenderer");
        BufferedImage image = new BufferedImage(page.getWidth(), page.getHeight(), BufferedImage.TYPE_INT_RGB);
        page.paint(image.getGraphics());
        // the page inside its border shows the rows' text
        int dark = 0;
        // Skips a 10-pixel margin that holds the border, then counts pixels whose blue channel is
        // below 100; more than 100 such pixels count as visible text.
        for (int x = 10; x < image.getWidth() - 10; x++)
            for (int y = 10; y < image.getHeight() - 10; y++)
                if ((image.getRGB(x, y) & 0xff) < 100)
                    dark++;
        assertTrue("dark pixels " + dark, dark > 100);
        // Releases the native resources that addNotify created.
        dialog.dispose();
    }
}
