/*
 * Checks that ReportFileFilter, built from a comma-separated extension list and a description,
 * accepts directories and any file whose extension is on the list in any case, and rejects other
 * files and null.
 */
package com.cyrenor.reporttool.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class ReportFileFilterTest
{
    @Test
    public void acceptsListedExtensionsInAnyCaseAndDirectories()
    {
        ReportFileFilter filter = new ReportFileFilter("JRXML,xml", "Report designs");
        assertEquals("Report designs", filter.getDescription());
        // The extensions are stored lower-cased in the order given, so "JRXML" is stored as
        // "jrxml".
        assertArrayEquals(new String[] {"jrxml", "xml"}, filter.getExtensionList());

        assertTrue(filter.accept(new File("sales.jrxml")));
        assertTrue(filter.accept(new File("SALES.JRXML")));
        assertTrue(filter.accept(new File("a.b.Xml")));
        // The system temp directory is accepted because it is a directory, not because of its
        // name.
        assertTrue(filter.accept(new File(System.getProperty("java.io.tmpdir"))));

        assertFalse(filter.accept(new File("sales.pdf")));
        // A name with no dot, with nothing before the dot, or with nothing after it is rejected
        // even when the text matches an extension.
        assertFalse(filter.accept(new File("jrxml")));
        assertFalse(filter.accept(new File(".jrxml")));
        assertFalse(filter.accept(new File("sales.")));
        assertFalse(filter.accept(null));
    }
}
