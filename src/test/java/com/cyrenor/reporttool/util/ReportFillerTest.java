/*
 * Fills the rows.jrxml design with rows from TestReports and exports the result as CSV and PDF. It
 * also checks that a failed fill, and a failed export in each of five formats, reach the caller as
 * JRRuntimeException.
 */
package com.cyrenor.reporttool.util;

import static com.cyrenor.reporttool.TestReports.DESIGNS;
import static com.cyrenor.reporttool.TestReports.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

public class ReportFillerTest
{
    @Test
    public void fillsTwoRowsAndExportsCsvAndPdf() throws Exception
    {
        JasperPrint print = ReportFiller.generateJasperPrint(DESIGNS + "rows.jrxml", rows("Apple", 3, "Pear", 5));
        File csv = File.createTempFile("rows", ".csv");
        File pdf = File.createTempFile("rows", ".pdf");

        ReportFiller.exportFile(print, csv.getPath(), ReportFiller.TYPE_CSV);
        ReportFiller.exportFile(print, pdf.getPath(), ReportFiller.TYPE_PDF);

        // The CSV output is decoded as Big5 and must hold exactly the two rows, in order, with a
        // newline after each.
        assertEquals("Apple,3\nPear,5\n", new String(Files.readAllBytes(csv.toPath()), Charset.forName("Big5")));
        // The PDF is read byte for byte as ISO-8859-1 so that its "%PDF" header can be matched as
        // text.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void failedFillAndExportsReachTheCaller() throws Exception
    {
        File target = File.createTempFile("rows", ".pdf");
        try
        {
            // The compiled design does not exist, so fill must throw before it writes to the
            // target; reaching fail means no exception came back.
            ReportFiller.fill(DESIGNS + "missing.jasper", rows("Apple", 3), target.getPath(), ReportFiller.TYPE_PDF);
            fail("fill");
        }
        catch (JRRuntimeException expected)
        {
        }
        JasperPrint print = ReportFiller.generateJasperPrint(DESIGNS + "rows.jrxml", rows("Apple", 3));
        // a regular file cannot hold the target
        for (String format : new String[] {"PDF", "HTML", "XLS", "CSV", "XML"})
            try
            {
                // The target is a regular file, so no output can be created under it; each format
                // name, passed as a plain string, must throw.
                ReportFiller.exportFile(print, new File(target, "report").getPath(), format);
                fail(format);
            }
            catch (JRRuntimeException expected)
            {
            }
    }
}
