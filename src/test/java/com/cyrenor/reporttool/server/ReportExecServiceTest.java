/*
 * Each test starts a fresh report server on a free port, looks up its admin and exec services over
 * RMI, and checks report generation by stored name and by design model. The server starts with no
 * settings file and a temporary report folder that holds only rows.jrxml. Reports that run a query
 * need the database registered and made active through the admin service first, so every such test
 * does that before it calls exec. Failures are expected to reach the caller as a RemoteException
 * whose message names the cause, and the After method shuts the server down through the same admin
 * service.
 */
package com.cyrenor.reporttool.server;

import static com.cyrenor.reporttool.TestReports.DESIGNS;
import static com.cyrenor.reporttool.TestReports.readDesign;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyrenor.reporttool.data.database.DBData;
import com.cyrenor.reporttool.data.report.ReportObject;
import com.cyrenor.reporttool.data.service.ReportAdminService;
import com.cyrenor.reporttool.data.service.ReportExecService;

import java.io.File;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Needs the MariaDB database, table and account of src/test/resources/reporttest.sql (.ci/run).
 */
public class ReportExecServiceTest
{
    private ReportAdminService admin;
    private ReportExecService exec;
    /**
     * Account, password and schema of the test database that the SQL script creates; the MariaDB
     * server is reached with the MYSQL type on the default port.
     */
    private DBData database = new DBData("reporttool", "reporttool", DBData.MYSQL, "127.0.0.1", "3306", "reporttest");

    @Before
    public void startServer() throws Exception
    {
        int port = ReportServerTest.freePort();
        // A temporary file is made only to get a unique path, then deleted, so the server starts
        // without a settings file and therefore with an empty database list, as ReportServerTest
        // shows for a missing file.
        File settings = File.createTempFile("reportserver", ".settings");
        settings.delete();
        // The report folder holds only rows.jrxml, so the name "rows" resolves and any other name,
        // such as "missing", does not.
        File reports = Files.createTempDirectory("reports").toFile();
        Files.copy(new File(DESIGNS + "rows.jrxml").toPath(), new File(reports, "rows.jrxml").toPath());
        // Three arguments here: port, settings path and report folder; ReportServerTest starts the
        // server with only the first two.
        ReportServer.main(new String[] {String.valueOf(port), settings.getPath(), reports.getPath()});

        // Both services are bound under their interface's fully qualified name.
        Registry registry = LocateRegistry.getRegistry("127.0.0.1", port);
        admin = (ReportAdminService) registry.lookup(ReportAdminService.class.getName());
        exec = (ReportExecService) registry.lookup(ReportExecService.class.getName());
        // Set before the rebuild so that the rebuilt connection URL is made from it.
        database.setRelativeURL("useSSL=false");
        database.rebuildDBURLAndDriver();
    }

    @After
    public void stopServer() throws Exception
    {
        // Shutting down also ends the registry, as ReportServerTest checks, so the next test can
        // start its own server.
        admin.shutDown();
    }

    /**
     * Raw map holding the one parameter these tests pass to every report.
     */
    private static Map region(String region)
    {
        Map parameters = new HashMap();
        parameters.put("region", region);
        return parameters;
    }

    @Test
    public void generatesReportsByNameAndByModelFromTheActiveDatabase() throws Exception
    {
        assertTrue(admin.addDatabase(database));
        assertTrue(admin.setDatabaseActive(database));

        // ISO-8859-1 maps every byte to one character, so binary PDF bytes survive decoding and
        // the "%PDF" header can be checked.
        assertTrue(new String(exec.generateReport("rows", region("North"), "PDF"), "ISO-8859-1").startsWith("%PDF"));
        // "North" yields two rows, each ending in a newline; the CSV text is plain ASCII, which
        // Big5 decodes unchanged.
        assertEquals("APPLE,3\nPEAR,5\n", new String(exec.generateReport("rows", region("North"), "CSV"), "Big5"));
        // A region value with an apostrophe still matches its single row.
        assertEquals("KIWI,4\n", new String(exec.generateReport("rows", region("Hawke's Bay"), "CSV"), "Big5"));

        // Passing the design model itself, read from the same file, gives the same output without
        // a lookup by name.
        assertTrue(new String(exec.generateReport(readDesign("rows.jrxml"), region("South"), "PDF"), "ISO-8859-1").startsWith("%PDF"));
        assertEquals("PLUM,2\n", new String(exec.generateReport(readDesign("rows.jrxml"), region("South"), "CSV"), "Big5"));
    }

    @Test
    public void htmlReportLeavesNoImageFolderBehind() throws Exception
    {
        assertTrue(admin.addDatabase(database));
        assertTrue(admin.setDatabaseActive(database));
        // Counts the ".html_files" folders in the system temp directory before the export, so
        // folders left by other programs do not affect the check.
        File temp = new File(System.getProperty("java.io.tmpdir"));
        int folders = temp.list((dir, name) -> name.endsWith(".html_files")).length;

        assertTrue(new String(exec.generateReport("rows", region("North"), "HTML"), "UTF-8").contains("APPLE"));
        // The count must be unchanged afterwards, so the folder the HTML export writes its images
        // to is removed before the call returns.
        assertEquals(folders, temp.list((dir, name) -> name.endsWith(".html_files")).length);
    }

    @Test
    public void failuresEndTheCallAndAnEmptyQueryNeedsNoDatabase() throws Exception
    {
        // No database is active yet, yet the message names the unknown report, so the name is
        // checked before the active database.
        assertFails("unknown report", () -> exec.generateReport("missing", "CSV"));
        assertFails("no active database", () -> exec.generateReport("rows", region("North"), "CSV"));

        ReportObject empty = readDesign("rows.jrxml");
        // With an empty query the report is filled without a database and yields zero bytes of
        // CSV.
        empty.getCondition().setQueryString("");
        assertEquals(0, exec.generateReport(empty, "CSV").length);

        assertTrue(admin.addDatabase(database));
        assertTrue(admin.setDatabaseActive(database));
        ReportObject broken = readDesign("rows.jrxml");
        broken.getCondition().setQueryString("SELECT NAME FROM no_such_table");
        // A query on a missing table fails the whole call with a RemoteException, not with empty
        // output.
        assertFails("the query failed", () -> exec.generateReport(broken, "CSV"));
    }

    /**
     * Lets the lambdas above throw checked exceptions, which Runnable and Supplier do not allow.
     */
    interface Call
    {
        Object run() throws Exception;
    }

    private static void assertFails(String message, Call call) throws Exception
    {
        try
        {
            call.run();
            // fail raises an AssertionError, which is not a RemoteException, so it passes the
            // catch below and the test fails.
            fail("no RemoteException: " + message);
        }
        catch (RemoteException expected)
        {
            // The actual message is used as the assertion text, so a mismatch shows what the
            // server reported.
            assertTrue(expected.getMessage(), expected.getMessage().contains(message));
        }
    }
}
