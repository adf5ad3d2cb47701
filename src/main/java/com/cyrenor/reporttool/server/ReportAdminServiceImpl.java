/*
 * Keeps the server's database list and the active entry in memory as an RMI service. Every public
 * method except shutDown synchronizes on this instance, and each change rewrites the whole state
 * to the settings file through save(). The constructor and reStart load that state. activeDatabase
 * always refers to an object inside databaseList, so modifyDatabase and removeDatabase can find it
 * by identity. ReportExecServiceImpl reads getActiveDatabase() each time it runs a query. shutDown
 * unbinds and unexports everything in the registry, this service included.
 */
package com.cyrenor.reporttool.server;

import com.cyrenor.reporttool.data.database.DBData;
import com.cyrenor.reporttool.data.service.ReportAdminService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

/**
 * Keeps the server's databases and which one is active, in a settings file written on every
 * change (Java serialization of the list, then the active entry; no file means an empty list).
 */
public class ReportAdminServiceImpl extends UnicastRemoteObject implements ReportAdminService
{
    private File settingsFile;
    private Registry registry;
    private Vector databaseList;
    private DBData activeDatabase;

    public ReportAdminServiceImpl(File settingsFile, Registry registry) throws IOException, ClassNotFoundException
    {
        this.settingsFile = settingsFile;
        this.registry = registry;
        load();
    }

    public synchronized boolean addDatabase(DBData db) throws RemoteException
    {
        // The match uses DBData.equals; a duplicate is refused with false, and nothing is written.
        if (databaseList.contains(db))
            return false;
        databaseList.add(db);
        return save();
    }

    public synchronized boolean modifyDatabase(DBData db) throws RemoteException
    {
        for (int i = 0; i < databaseList.size(); i++)
        {
            DBData entry = (DBData) databaseList.get(i);
            // Entries are matched by data name rather than equals, so an edited entry with the
            // same name replaces the old one at the same position.
            if (entry.getDataName().equals(db.getDataName()))
            {
                databaseList.set(i, db);
                // This is an identity check: when the replaced entry was active, the active
                // reference moves to the new object, so getActiveDatabase() returns the edited
                // settings.
                if (entry == activeDatabase)
                    activeDatabase = db;
                return save();
            }
        }
        // No entry has that name, so nothing changes and nothing is written.
        return false;
    }

    public synchronized boolean removeDatabase(DBData db) throws RemoteException
    {
        int index = databaseList.indexOf(db);
        if (index < 0)
            return false;
        // remove(index) returns the removed entry; when it was the active one, no database is
        // active afterwards.
        if (databaseList.remove(index) == activeDatabase)
            activeDatabase = null;
        return save();
    }

    public synchronized Vector getDatabaseList() throws RemoteException
    {
        // The live Vector is returned; a remote client gets a serialized copy, but local callers
        // share this list.
        return databaseList;
    }

    public synchronized boolean setDatabaseActive(DBData db) throws RemoteException
    {
        int index = databaseList.indexOf(db);
        if (index < 0)
            return false;
        // The list's own element is stored, not the argument, which keeps the identity checks in
        // modifyDatabase and removeDatabase working.
        activeDatabase = (DBData) databaseList.get(index);
        return save();
    }

    /**
     * The active database, or null when none is active.
     */
    public synchronized DBData getActiveDatabase()
    {
        return activeDatabase;
    }

    /**
     * Reads the settings file again.
     */
    public synchronized boolean reStart() throws RemoteException
    {
        try
        {
            // load() first resets to an empty list with no active entry, so a failed read leaves
            // that empty state, or the list without an active entry if only the second read fails.
            load();
            return true;
        }
        catch (Exception ex)
        {
            throw new RemoteException("cannot read the settings file " + settingsFile, ex);
        }
    }

    /**
     * Unbinds and unexports every service and the registry, and with nothing exported the server
     * process ends. A thread of the server's own does it: the registry refuses to unbind for a
     * caller on another machine.
     */
    public boolean shutDown() throws RemoteException
    {
        // The one-element array lets the anonymous thread hand its exception back to the calling
        // thread after join().
        final Exception[] failure = new Exception[1];
        Thread closing = new Thread()
        {
            public void run()
            {
                try
                {
                    // Each name in the registry is looked up, unbound, then force-unexported, so
                    // pending calls do not hold it open; this includes this admin service itself.
                    for (String name : registry.list())
                    {
                        Remote service = registry.lookup(name);
                        registry.unbind(name);
                        UnicastRemoteObject.unexportObject(service, true);
                    }
                    // The registry goes last, after every name in it has been unbound.
                    UnicastRemoteObject.unexportObject(registry, true);
                }
                catch (Exception ex)
                {
                    failure[0] = ex;
                }
            }
        };
        closing.start();
        try
        {
            closing.join();
        }
        catch (InterruptedException ex)
        {
            // An interrupt while waiting is reported as a failure, just like an error inside the
            // thread.
            failure[0] = ex;
        }
        if (failure[0] != null)
            throw new RemoteException("cannot shut down", failure[0]);
        return true;
    }

    private void load() throws IOException, ClassNotFoundException
    {
        databaseList = new Vector();
        activeDatabase = null;
        // With no settings file, the server starts with an empty list and no active database.
        if (!settingsFile.exists())
            return;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(settingsFile)))
        {
            // The list is read before the active entry, the order save() writes them in; both come
            // from one stream, so serialization restores the active entry as the same object as
            // its list element.
            databaseList = (Vector) in.readObject();
            activeDatabase = (DBData) in.readObject();
        }
    }

    private boolean save() throws RemoteException
    {
        // FileOutputStream truncates the file, so each save replaces the whole state rather than
        // appending to it.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(settingsFile)))
        {
            out.writeObject(databaseList);
            out.writeObject(activeDatabase);
            return true;
        }
        catch (IOException ex)
        {
            throw new RemoteException("cannot write the settings file " + settingsFile, ex);
        }
    }
}
