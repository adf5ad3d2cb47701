/*
 * Fills JasperReports reports from a Vector of Hashtable rows wrapped in JRResultVectorDataSource.
 * It then either returns the filled JasperPrint or writes it straight to a file.
 * generateJasperPrint compiles a report design on each call and signals failure by returning null.
 * fill loads an already compiled report, turns failures into JRRuntimeException, and hands the
 * result to exportFile. The shorter overloads put the Big5 encoding into a new parameter map and
 * delegate to the forms that take a map.
 */
package com.cyrenor.reporttool.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.engine.export.JRXlsExporter;

public class ReportFiller
{
    /**
     * These strings equal the literals that exportFile compares against, so passing one of them
     * selects that exporter.
     */
    public static String TYPE_PDF = "PDF";
    public static String TYPE_HTML = "HTML";
    public static String TYPE_XLS = "XLS";
    public static String TYPE_CSV = "CSV";
    public static String TYPE_XML = "XML";

    public static JasperPrint generateJasperPrint(String fileName, Vector result)
    {
        // The map is created per call, so the encoding entry does not carry over between reports.
        // Callers that need more parameters use the three-argument form.
        Map parameters = new HashMap();
        parameters.put(JRExporterParameter.CHARACTER_ENCODING, "Big5");
        return generateJasperPrint(fileName, parameters, result);
    }

    public static JasperPrint generateJasperPrint(String fileName, Map parameters, Vector result)
    {
        JasperReport jasperReport = null;
        JRResultVectorDataSource ds = null;
        JasperPrint jasperPrint = null;
        try
        {
            // The source design is parsed and compiled on every call. A JRException from compiling
            // or filling is only printed, and null is returned, so callers must check the result.
            jasperReport = JasperCompileManager.compileReport(fileName);
            ds = new JRResultVectorDataSource(result);
            jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, ds);
        }
        catch (JRException ex)
        {
            ex.printStackTrace();
        }
        return jasperPrint;
    }

    public static void fill(String fileName, Vector result, String target, String targetFormat)
    {
        Map parameters = new HashMap();
        parameters.put(JRExporterParameter.CHARACTER_ENCODING, "Big5");
        fill(fileName, parameters, result, target, targetFormat);
    }

    public static void fill(String fileName, Map parameters, Vector result, String target, String targetFormat)
    {
        JRResultVectorDataSource ds = null;
        JasperPrint jasperPrint = null;
        try
        {
            ds = new JRResultVectorDataSource(result);
            // The file-name form of fillReport loads a compiled report file rather than a design,
            // unlike generateJasperPrint. A fill error is rethrown unchecked, so it reaches the
            // caller.
            jasperPrint = JasperFillManager.fillReport(fileName, parameters, ds);
        }
        catch (JRException ex)
        {
            throw new JRRuntimeException(ex);
        }
        // Export runs only once a print exists.
        if (jasperPrint != null)
        {
            exportFile(jasperPrint, target, targetFormat);
        }
    }

    public static void exportFile(JasperPrint jasperPrint, String target, String targetFormat)
    {
        // A failed export throws JRRuntimeException; a null targetFormat throws NullPointerException.
        if (targetFormat.equals("PDF"))
        {
            // Formats are compared case-sensitively with the TYPE constants' values. "pdf" matches
            // no branch, so nothing is written, and the same holds for any unknown format.
            try
            {
                JasperExportManager.exportReportToPdfFile(jasperPrint, target);
            }
            catch (Exception ex)
            {
                throw new JRRuntimeException(ex);
            }
        }
        else if (targetFormat.equals("HTML"))
        {
            try
            {
                JasperExportManager.exportReportToHtmlFile(jasperPrint, target);
            }
            catch (Exception ex)
            {
                throw new JRRuntimeException(ex);
            }
        }
        else if (targetFormat.equals("XLS"))
        {
            try
            {
                // XLS and CSV use exporter objects configured through parameters, which lets the
                // Big5 encoding be set explicitly. exportReport writes to the file named by
                // target.
                JRXlsExporter exporter = new JRXlsExporter();
                exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, target);
                exporter.setParameter(JRExporterParameter.CHARACTER_ENCODING, "Big5");
                exporter.exportReport();
            }
            catch (Exception ex)
            {
                throw new JRRuntimeException(ex);
            }
        }
        else if (targetFormat.equals("CSV"))
        {
            try
            {
                JRCsvExporter exporter = new JRCsvExporter();
                exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, target);
                exporter.setParameter(JRExporterParameter.CHARACTER_ENCODING, "Big5");
                exporter.exportReport();
            }
            catch (Exception ex)
            {
                throw new JRRuntimeException(ex);
            }
        }
        else if (targetFormat.equals("XML"))
        {
            try
            {
                // The false argument tells the XML exporter not to embed images in the XML file.
                JasperExportManager.exportReportToXmlFile(jasperPrint, target, false);
            }
            catch (Exception ex)
            {
                throw new JRRuntimeException(ex);
            }
        }
    }
}
