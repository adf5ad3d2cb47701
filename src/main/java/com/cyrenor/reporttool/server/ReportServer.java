package com.cyrenor.reporttool.server;

import com.cyrenor.reporttool.data.service.ReportAdminService;
import com.cyrenor.reporttool.data.service.ReportExecService;

import java.io.File;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * Starts the report server: an RMI registry with the services bound under their interface names.
 */
public class ReportServer
{
    /**
     * Arguments, each with a default: the registry port (1099), the settings file
     * (reportserver.settings) and the folder of the reports given by name (reports).
     */
    public static void main(String[] args) throws Exception
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.REGISTRY_PORT;
        File settings = new File(args.length > 1 ? args[1] : "reportserver.settings");
        File reports = new File(args.length > 2 ? args[2] : "reports");

        Registry registry = LocateRegistry.createRegistry(port);
        ReportAdminServiceImpl admin = new ReportAdminServiceImpl(settings, registry);
        registry.rebind(ReportAdminService.class.getName(), admin);
        registry.rebind(ReportExecService.class.getName(), new ReportExecServiceImpl(admin, reports));
    }
}
