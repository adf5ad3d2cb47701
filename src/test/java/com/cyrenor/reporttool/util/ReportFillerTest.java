package com.cyrenor.reporttool.util;

import static com.cyrenor.reporttool.TestReports.DESIGNS;
import static com.cyrenor.reporttool.TestReports.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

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

        assertEquals("Apple,3\nPear,5\n", new String(Files.readAllBytes(csv.toPath()), Charset.forName("Big5")));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }
}
