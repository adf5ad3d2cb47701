/*
 * Remote interface for managing the server's database entries: DBData records are added, modified,
 * removed or made active, and the list is fetched as a Vector. The no-argument calls reStart and
 * shutDown also return booleans, and every call may fail with RemoteException.
 */
package com.cyrenor.reporttool.data.service;

import com.cyrenor.reporttool.data.database.DBData;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface ReportAdminService extends Remote {

    public boolean addDatabase(DBData db) throws RemoteException;

    public boolean modifyDatabase(DBData db) throws RemoteException;

    public boolean removeDatabase(DBData db) throws RemoteException;

    public Vector getDatabaseList() throws RemoteException;

    public boolean setDatabaseActive(DBData db) throws RemoteException;

    public boolean reStart() throws RemoteException;

    public boolean shutDown() throws RemoteException;

}
