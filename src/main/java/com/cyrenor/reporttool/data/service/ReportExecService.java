/*
 * Remote interface that produces report output as a byte array from either a ReportObject or a
 * report name, with or without a parameter Map, in the requested export format string.
 */
package com.cyrenor.reporttool.data.service;

import com.cyrenor.reporttool.data.report.ReportObject;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

public interface ReportExecService extends Remote {
    byte[] generateReport(ReportObject ro, String exportFormat) throws RemoteException;

    byte[] generateReport(ReportObject ro, Map parameters, String exportFormat) throws RemoteException;

    byte[] generateReport(String reportName, String exportFormat) throws RemoteException;

    byte[] generateReport(String reportName, Map parameters, String exportFormat) throws RemoteException;
}
