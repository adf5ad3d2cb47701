/*
 * Checks that DBReportData, built from two strings and a Base64 text, decodes a serialized
 * ReportObject followed by a compiled JasperReport. It then exposes the report name, parameter
 * descriptions and a query whose parameters become placeholders. The test writes both objects with
 * Java serialization and MIME-encodes them, so the text contains line breaks.
 */
package com.cyrenor.reporttool.data.database;

import static com.cyrenor.reporttool.TestReports.DESIGNS;
import static com.cyrenor.reporttool.TestReports.importDesign;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.Hashtable;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperCompileManager;

import org.junit.Test;

public class DBReportDataTest
{
    @Test
    public void storedReportFromLineBrokenBase64GivesNameParametersAndQuery() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(importDesign());
            out.writeObject(JasperCompileManager.compileReport(DESIGNS + "import.jrxml"));
        }
        byte[] serialized = bytes.toByteArray();

        // one and two bytes past a multiple of three: the text ends in "==" and in "="
        for (int extra = 1; extra <= 2; extra++)
        {
            // Example: if serialized has 100 bytes, 100 - 1 + 3 + 1 = 103, one past 102, so the
            // text ends in "=="; with extra 2 the length is 104 and it ends in "=". Arrays.copyOf
            // pads with zero bytes after both objects, which reading never reaches.
            byte[] data = Arrays.copyOf(serialized, serialized.length - serialized.length % 3 + 3 + extra);
            String text = Base64.getMimeEncoder().encodeToString(data);
            assertTrue(text.contains("\r\n") && text.endsWith(extra == 1 ? "==" : "="));

            DBReportData stored = new DBReportData("7", "monthly", text);

            assertEquals("sales", stored.getName());
            assertEquals("sales", stored.getJasperReport().getName());
            assertEquals(1, stored.getParameterList().size());
            Hashtable parameter = (Hashtable) stored.getParameterList().get(0);
            assertEquals("region", parameter.get("name"));
            assertEquals("java.lang.String", parameter.get("className"));
            assertEquals("Sales region", parameter.get("description"));
            // The default value is kept as expression text, quotes included.
            assertEquals("\"North\"", parameter.get("defaultValue"));

            Hashtable values = new Hashtable();
            values.put("region", "North");
            Vector bound = new Vector();
            // The parameter reference becomes "?" and its value is appended to bound in query
            // order.
            assertEquals("SELECT NAME, AMOUNT, REGION FROM sales WHERE REGION = ?", stored.getCombinedSQL(values, bound));
            assertEquals("[North]", bound.toString());
            // a parameter without a value leaves nothing in its place
            assertEquals("SELECT NAME, AMOUNT, REGION FROM sales WHERE REGION = ", stored.getCombinedSQL(new Hashtable(), new Vector()));
        }
    }
}
