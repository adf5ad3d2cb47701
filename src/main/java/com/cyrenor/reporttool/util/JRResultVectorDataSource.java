/*
 * Feeds report rows to JasperReports from a Vector whose elements are Hashtables keyed by field
 * name. next() moves to the following row, and getFieldValue reads from that row.
 */
package com.cyrenor.reporttool.util;

import com.cyrenor.reporttool.ReportGlobal;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

public class JRResultVectorDataSource implements JRDataSource
{
    private Vector resultVector = null;
    private Hashtable currentResult = null;
    private int index = -1;

    public JRResultVectorDataSource(Vector vector)
    {
        resultVector = vector;
        // index stays -1 for a null vector, but next() still returns false because it checks the
        // vector first.
        if (resultVector != null)
            index = 0;
    }

    public boolean next() throws JRException
    {
        boolean move = false;
        // A non-Hashtable element throws ClassCastException here. index grows on every call, even
        // past the end, and the last row stays in currentResult.
        if (resultVector != null && index < resultVector.size())
        {
            move = true;
            currentResult = (Hashtable) resultVector.get(index);
        }
        index += 1;
        return move;
    }

    public Object getFieldValue(JRField jrf) throws JRException
    {
        Object fieldValue = null;
        if (jrf != null && currentResult != null)
        {
            try
            {
                // A field missing from the row yields null. A null field name makes Hashtable.get
                // throw; the catch shows the trace in a warning dialog and the method returns
                // null.
                fieldValue = currentResult.get(jrf.getName());
            }
            catch (Exception ex)
            {
                StringWriter sw = new StringWriter();
                ex.printStackTrace(new PrintWriter(sw));
                JOptionPane.showMessageDialog(null, sw.getBuffer().toString(), ReportGlobal.getString("error"), JOptionPane.WARNING_MESSAGE);
            }
        }
        return fieldValue;
    }
}
