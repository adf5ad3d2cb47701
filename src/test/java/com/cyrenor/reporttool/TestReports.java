package com.cyrenor.reporttool;

import com.cyrenor.reporttool.data.report.ReportObject;
import com.cyrenor.reporttool.util.DesignXmlReader;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintImage;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Rows and look-ups shared by the tests that fill reports.
 */
public class TestReports
{
    public static final String DESIGNS = "src/test/resources/";

    /**
     * Rows of NAME and AMOUNT from pairs of values: rows("Apple", 3, "Pear", 5).
     */
    public static Vector rows(Object... nameAmountPairs)
    {
        Vector rows = new Vector();
        for (int i = 0; i < nameAmountPairs.length; i += 2)
        {
            Hashtable row = new Hashtable();
            row.put("NAME", nameAmountPairs[i]);
            row.put("AMOUNT", nameAmountPairs[i + 1]);
            rows.add(row);
        }
        return rows;
    }

    /**
     * The model of import.jrxml, a design with every element kind.
     */
    public static ReportObject importDesign() throws Exception
    {
        return readDesign("import.jrxml");
    }

    public static ReportObject readDesign(String fileName) throws Exception
    {
        try (FileInputStream in = new FileInputStream(DESIGNS + fileName))
        {
            return DesignXmlReader.readReportXML(in);
        }
    }

    public static Vector images(JasperPrint print)
    {
        Vector images = new Vector();
        for (Object page : print.getPages())
            for (Object element : ((JRPrintPage) page).getElements())
                if (element instanceof JRPrintImage)
                    images.add(((JRPrintImage) element).getRenderer());
        return images;
    }

    /**
     * The object written and read back by Java serialization.
     */
    public static Object roundTrip(Object object) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(object);
        }
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    /**
     * Every value that was read back equals the one that was written.
     */
    public static void assertSameValues(Map written, Map read)
    {
        for (Object key : read.keySet())
            assertEquals(key.toString(), String.valueOf(written.get(key)), String.valueOf(read.get(key)));
    }
}
