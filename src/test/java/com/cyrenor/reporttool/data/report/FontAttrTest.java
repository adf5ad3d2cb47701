/*
 * Checks FontAttr's fixed font lists. PDF fonts and encodings show a label with a parenthesized
 * note in toString but return the bare name from getName. NAME_V holds each system font name with
 * its spaces removed, at the same index.
 */
package com.cyrenor.reporttool.data.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class FontAttrTest
{
    @Test
    public void listsPdfFontsAndEncodingsByTheirLabels()
    {
        // The list sizes and indexes are fixed, so reordering either list breaks these lookups.
        assertEquals(21, FontAttr.PDF_FONT_NAME_ARY.size());
        assertEquals("Helvetica", FontAttr.PDF_FONT_NAME_ARY.get(0).toString());
        assertEquals("MHei-Medium (Chinese traditional)", FontAttr.PDF_FONT_NAME_ARY.get(15).toString());
        assertEquals("MHei-Medium", ((PDFFont) FontAttr.PDF_FONT_NAME_ARY.get(15)).getName());

        assertEquals(21, FontAttr.PDF_FONT_ENCODING_ARY.size());
        assertEquals("UniCNS-UCS2-H (Chinese traditional)", FontAttr.PDF_FONT_ENCODING_ARY.get(11).toString());
        assertEquals("UniCNS-UCS2-H", ((PDFFontEncoding) FontAttr.PDF_FONT_ENCODING_ARY.get(11)).getName());
    }

    @Test
    public void systemFontNamesLoseTheirSpaces()
    {
        assertEquals(FontAttr.FONT_NAME_ARY.length, FontAttr.NAME_V.size());
        for (int i = 0; i < FontAttr.FONT_NAME_ARY.length; i++)
        {
            assertEquals(FontAttr.FONT_NAME_ARY[i].replaceAll(" ", ""), FontAttr.NAME_V.get(i));
            // Each entry is also checked not to begin with "AR Min".
            assertFalse(FontAttr.FONT_NAME_ARY[i].startsWith("AR Min"));
        }
    }
}
