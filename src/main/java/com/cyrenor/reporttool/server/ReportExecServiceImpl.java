/*
 * Produces a filled report for a client, as bytes in the requested export format, from one of two
 * sources: a ReportObject sent by the client, or a design file <name>.jrxml in reportFolder. A
 * sent ReportObject is first written to a temporary JRXML file, because ReportFiller fills from a
 * path. Both paths end in generate(). generate() builds the SQL and its bound values through
 * DBReportData, runs the query on the admin service's active database to get rows of column label
 * to value, and fills the report with those rows. It then exports to a temporary file and returns
 * that file's bytes. The parameter map feeds both the SQL and the fill, and all temporary files
 * are deleted in finally blocks.
 */
package com.cyrenor.reporttool.server;

import com.cyrenor.reporttool.data.database.DBData;
import com.cyrenor.reporttool.data.database.DBReportData;
import com.cyrenor.reporttool.data.report.ReportObject;
import com.cyrenor.reporttool.data.service.ReportExecService;
import com.cyrenor.reporttool.util.DesignXmlReader;
import com.cyrenor.reporttool.util.DesignXmlWriter;
import com.cyrenor.reporttool.util.ReportFiller;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Renders a report for a remote client: its query, with $P{…} bound to the parameters, runs on the
 * active database of the admin service, and the filled report comes back as bytes in the export
 * format.
 */
public class ReportExecServiceImpl extends UnicastRemoteObject implements ReportExecService
{
    private ReportAdminServiceImpl admin;
    private File reportFolder;

    /**
     * Reports given by name are the designs <name>.jrxml in reportFolder.
     */
    public ReportExecServiceImpl(ReportAdminServiceImpl admin, File reportFolder) throws RemoteException
    {
        this.admin = admin;
        this.reportFolder = reportFolder;
    }

    public byte[] generateReport(ReportObject ro, String exportFormat) throws RemoteException
    {
        // Without parameters an empty map is passed, so every parameter is left unbound.
        return generateReport(ro, new HashMap(), exportFormat);
    }

    public byte[] generateReport(ReportObject ro, Map parameters, String exportFormat) throws RemoteException
    {
        File design = null;
        try
        {
            // The client's model becomes a temporary design file, because generate() and
            // ReportFiller fill from a file path.
            design = File.createTempFile("report", ".jrxml");
            try (OutputStream out = new FileOutputStream(design))
            {
                DesignXmlWriter.writeReportXML(ro, out);
            }
            // The call stays inside the try block, so the finally clause deletes the design only
            // after the fill and export are done.
            return generate(design, ro, parameters, exportFormat);
        }
        catch (RemoteException ex)
        {
            // RemoteExceptions from generate() pass through unchanged rather than being wrapped
            // again as a write failure.
            throw ex;
        }
        catch (IOException ex)
        {
            throw new RemoteException("cannot write the design of " + ro.getProperty("report.name"), ex);
        }
        finally
        {
            // design is null only when createTempFile itself failed.
            if (design != null)
                design.delete();
        }
    }

    public byte[] generateReport(String reportName, String exportFormat) throws RemoteException
    {
        return generateReport(reportName, new HashMap(), exportFormat);
    }

    public byte[] generateReport(String reportName, Map parameters, String exportFormat) throws RemoteException
    {
        // The name maps straight to a file: "sales" gives reportFolder/sales.jrxml.
        File design = new File(reportFolder, reportName + ".jrxml");
        // isFile() is false both for a missing path and for a directory.
        if (!design.isFile())
            throw new RemoteException("unknown report " + reportName);
        try (InputStream in = new FileInputStream(design))
        {
            // The model parsed here supplies the query for generate(), while the file itself is
            // what gets filled.
            return generate(design, DesignXmlReader.readReportXML(in), parameters, exportFormat);
        }
        catch (RemoteException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            // Any other failure, such as a design that does not parse, becomes a RemoteException
            // naming the report.
            throw new RemoteException("cannot read the report " + reportName, ex);
        }
    }

    private byte[] generate(File design, ReportObject ro, Map parameters, String exportFormat) throws RemoteException
    {
        DBReportData reportData = new DBReportData();
        reportData.setReport(ro);
        Vector values = new Vector();
        // The SQL comes back with placeholders, and values collects the bound values in
        // placeholder order; copying the map into a Hashtable throws NullPointerException if any
        // parameter value is null.
        String query = reportData.getCombinedSQL(new Hashtable(parameters), values);
        // A blank query skips the database entirely, and the report is filled with no rows.
        Vector rows = query.trim().length() == 0 ? new Vector() : query(query, values);

        // ReportFiller signals a failed fill by returning null, which is checked just below.
        JasperPrint print = ReportFiller.generateJasperPrint(design.getPath(), new HashMap(parameters), rows);
        if (print == null)
            throw new RemoteException("cannot fill the report " + ro.getProperty("report.name"));
        File target = null;
        try
        {
            // The temporary file's extension is the format name in lower case, so "PDF" gives a
            // .pdf file.
            target = File.createTempFile("report", "." + exportFormat.toLowerCase());
            ReportFiller.exportFile(print, target.getPath(), exportFormat);
            // The whole export is read into memory and sent back as the reply.
            return Files.readAllBytes(target.toPath());
        }
        catch (IOException | JRRuntimeException ex)
        {
            throw new RemoteException("cannot export the report", ex);
        }
        finally
        {
            if (target != null)
            {
                // The HTML export writes its images into "<file>_files" beside the file.
                File images = new File(target.getPath() + "_files");
                // listFiles() returns null when the folder does not exist, as for any export other
                // than HTML, and the loop is guarded against that.
                File[] files = images.listFiles();
                for (int i = 0; files != null && i < files.length; i++)
                    files[i].delete();
                // The folder is deleted after its files, because File.delete() does not remove a
                // directory that still has contents.
                images.delete();
                target.delete();
            }
        }
    }

    /**
     * The rows of the query on the active database, with values bound to its placeholders in
     * order: column label to value, nulls left out.
     */
    private Vector query(String query, Vector values) throws RemoteException
    {
        // The active database is read on every query, so switching it in the admin service affects
        // the next report.
        DBData database = admin.getActiveDatabase();
        if (database == null)
            throw new RemoteException("no active database");
        Vector rows = new Vector();
        try
        {
            // Loading the driver class by name registers it, so that DriverManager can find it for
            // this URL.
            Class.forName(database.getDBDriver());
            try (Connection connection = DriverManager.getConnection(database.getDBURL(), database.getUserAccount(), database.getUserPassword());
                PreparedStatement statement = connection.prepareStatement(query))
            {
                for (int i = 0; i < values.size(); i++)
                    statement.setObject(i + 1, values.get(i));
                try (ResultSet result = statement.executeQuery())
                {
                    ResultSetMetaData columns = result.getMetaData();
                    while (result.next())
                    {
                        Hashtable row = new Hashtable();
                        // Columns also count from 1; keys are the column labels, so an SQL alias
                        // becomes the key, and a null value leaves its key out of the row.
                        for (int i = 1; i <= columns.getColumnCount(); i++)
                            if (result.getObject(i) != null)
                                row.put(columns.getColumnLabel(i), result.getObject(i));
                        rows.add(row);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // Any failure, from driver loading to reading rows, is reported with the database's
            // text form and the SQL.
            throw new RemoteException("the query failed on " + database + ": " + query, ex);
        }
        return rows;
    }
}
