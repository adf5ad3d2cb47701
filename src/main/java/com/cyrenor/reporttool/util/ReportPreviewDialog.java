/*
 * Shows a filled JasperPrint in a modal 800 by 600 dialog that holds a JRViewer. viewReport opens
 * the dialog centred on the screen and disposes of it once the user closes it.
 */
package com.cyrenor.reporttool.util;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

public class ReportPreviewDialog extends JDialog
{
    private JPanel pnlMain;

    public ReportPreviewDialog(JFrame parent, JasperPrint jasperPrint)
    {
        super(parent, "ViewReport", true);
        try
        {
            // A JRException from building the viewer is only printed, so the dialog still opens
            // with an empty panel.
            init(jasperPrint);
        }
        catch (JRException ex)
        {
            ex.printStackTrace();
        }
    }

    public ReportPreviewDialog(JDialog parent, JasperPrint jasperPrint)
    {
        super(parent, "ViewReport", true);
        try
        {
            init(jasperPrint);
        }
        catch (JRException ex)
        {
            ex.printStackTrace();
        }
    }

    private void init(JasperPrint jasperPrint) throws JRException
    {
        setSize(new Dimension(800, 600));
        pnlMain = new JPanel();
        pnlMain.setLayout(new BorderLayout());
        getContentPane().add(pnlMain, BorderLayout.CENTER);
        // A null print also leaves the panel empty instead of failing.
        if (jasperPrint != null)
        {
            JRViewer viewer = new JRViewer(jasperPrint);
            pnlMain.add(viewer, BorderLayout.CENTER);
        }
    }

    public static void viewReport(JFrame parent, JasperPrint jasperPrint)
    {
        ReportPreviewDialog rpd = new ReportPreviewDialog(parent, jasperPrint);
        // Passing null centres the dialog on the screen rather than on parent. Because the dialog
        // is modal, show() blocks until it is closed, and dispose then frees its native screen
        // resources.
        rpd.setLocationRelativeTo(null);
        rpd.show();
        rpd.dispose();
    }

    public static void viewReport(JDialog parent, JasperPrint jasperPrint)
    {
        ReportPreviewDialog rpd = new ReportPreviewDialog(parent, jasperPrint);
        rpd.setLocationRelativeTo(null);
        rpd.show();
        rpd.dispose();
    }
}
