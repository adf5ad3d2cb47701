/*
 * The library's example: import a JRXML design, fill it with two rows, export a PDF and preview it.
 * Run it from the project folder once the classes are built (see README):
 *   java -cp "target/classes:$(cat target/classpath.txt)" example/ReportExample.java src/test/resources/rows.jrxml
 */
import com.cyrenor.reporttool.data.report.ReportObject;
import com.cyrenor.reporttool.util.DesignXmlReader;
import com.cyrenor.reporttool.util.ReportFiller;
import com.cyrenor.reporttool.util.ReportPreviewDialog;

import java.io.FileInputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JasperPrint;

public class ReportExample
{
    public static void main(String[] args) throws Exception
    {
        String design = args[0];
        ReportObject model = DesignXmlReader.readReportXML(new FileInputStream(design));
        System.out.println(model.getProperty("report.name") + ": fields " + model.getFieldList().getFieldList()
            + ", detail " + model.getDetail().getElementList());

        Vector rows = new Vector();
        rows.add(row("Apple", 3));
        rows.add(row("Pear", 5));
        JasperPrint print = ReportFiller.generateJasperPrint(design, rows);
        ReportFiller.exportFile(print, "report.pdf", ReportFiller.TYPE_PDF);
        System.out.println("report.pdf written");

        ReportPreviewDialog.viewReport((JFrame) null, print);
        System.exit(0);
    }

    private static Hashtable row(String name, int amount)
    {
        Hashtable row = new Hashtable();
        row.put("NAME", name);
        row.put("AMOUNT", new Integer(amount));
        return row;
    }
}
