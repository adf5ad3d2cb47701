/*
 * Runs one report server with only a port and a settings path and drives its admin service through
 * the RMI registry. The test adds, modifies, activates and removes database entries, checking both
 * the returned flags and what the server wrote to the settings file. It then restarts the server
 * to show the list is reloaded only from that file, and shuts it down so the registry stops
 * answering. The helpers freePort and settings are also used by ReportExecServiceTest.
 */
package com.cyrenor.reporttool.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyrenor.reporttool.data.database.DBData;
import com.cyrenor.reporttool.data.service.ReportAdminService;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.util.Vector;

import org.junit.Test;

public class ReportServerTest
{
    static int freePort() throws Exception
    {
        // Port 0 lets the system pick a free port; the socket is closed on return so the server
        // can bind that number.
        try (ServerSocket socket = new ServerSocket(0))
        {
            return socket.getLocalPort();
        }
    }

    /**
     * The settings file: the list, then the active entry.
     */
    static Object[] settings(File file) throws Exception
    {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)))
        {
            // The two objects are read in the order the server writes them: first the database
            // list, then the active entry, which can be null.
            return new Object[] {in.readObject(), in.readObject()};
        }
    }

    @Test
    public void administersTheDatabasesThroughTheRegistry() throws Exception
    {
        int port = freePort();
        File file = File.createTempFile("reportserver", ".settings");
        file.delete();
        ReportServer.main(new String[] {String.valueOf(port), file.getPath()});

        Object found = LocateRegistry.getRegistry("127.0.0.1", port).lookup(ReportAdminService.class.getName());
        // The registry hands out the ReportAdminServiceImpl_Stub class rather than a dynamic
        // proxy.
        assertTrue(found instanceof ReportAdminServiceImpl_Stub);
        ReportAdminService admin = (ReportAdminService) found;
        assertEquals(0, admin.getDatabaseList().size());

        DBData sales = new DBData("ann", "pw", DBData.MYSQL, "127.0.0.1", "3306", "sales");
        DBData stock = new DBData("bob", "pw", DBData.MYSQL, "127.0.0.1", "3306", "stock");
        assertTrue(admin.addDatabase(sales));
        assertTrue(admin.addDatabase(stock));
        // Adding the same entry a second time is refused and the list keeps two entries.
        assertFalse(admin.addDatabase(sales));

        DBData stockModified = new DBData("bob", "new", DBData.MYSQL, "127.0.0.1", "3306", "stock");
        // An entry that differs from stock only in its password replaces stock at index 1; an
        // entry matching nothing is refused.
        assertTrue(admin.modifyDatabase(stockModified));
        assertFalse(admin.modifyDatabase(new DBData("x", "x", DBData.MYSQL, "h", "1", "none")));
        assertEquals("new", ((DBData) admin.getDatabaseList().get(1)).getUserPassword());

        // Activation needs the entry as it is now stored, so the old stock with password "pw" no
        // longer matches.
        assertFalse(admin.setDatabaseActive(stock));
        assertTrue(admin.setDatabaseActive(stockModified));
        // Making an entry active writes the settings file at once.
        assertEquals(stockModified, settings(file)[1]);

        // Removing the active entry clears the active slot in the file to null and leaves only
        // sales in the list.
        assertFalse(admin.removeDatabase(stock));
        assertTrue(admin.removeDatabase(stockModified));
        Object[] saved = settings(file);
        assertEquals("[" + sales + "]", saved[0].toString());
        assertNull(saved[1]);
        assertTrue(admin.setDatabaseActive(sales));

        // the list comes back from the settings file, and only from it
        assertTrue(admin.reStart());
        Vector list = admin.getDatabaseList();
        assertEquals(1, list.size());
        assertEquals(sales, list.get(0));
        assertEquals(sales, settings(file)[1]);
        // With the file deleted, a restart yields an empty list, so nothing is kept in memory
        // across restarts.
        file.delete();
        assertTrue(admin.reStart());
        assertEquals(0, admin.getDatabaseList().size());

        assertTrue(admin.shutDown());
        try
        {
            LocateRegistry.getRegistry("127.0.0.1", port).lookup(ReportAdminService.class.getName());
            fail("the registry still answers");
        }
        catch (Exception expected)
        {
        }
    }
}
