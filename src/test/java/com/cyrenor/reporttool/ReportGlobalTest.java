/*
 * Checks that a language code stored statically in ReportGlobal changes the labels that bands and
 * elements return from toString, and that an unknown key's label is the key itself. All tests
 * share this static setting, so the @After method resets it after each one.
 */
package com.cyrenor.reporttool;

import static org.junit.Assert.assertEquals;

import com.cyrenor.reporttool.data.report.BandElementFactory;
import com.cyrenor.reporttool.data.report.BandElementObject;
import com.cyrenor.reporttool.data.report.BandObject;

import org.junit.After;
import org.junit.Test;

public class ReportGlobalTest
{
    /**
     * Resetting to null lets each test start from the default-language labels, whatever order
     * JUnit runs the tests in.
     */
    @After
    public void backToDefault()
    {
        ReportGlobal.setLanguage(null);
    }

    @Test
    public void languageChangesTheLabelsOfBandsAndElements()
    {
        BandObject detail = new BandObject(6);
        BandElementObject text = BandElementFactory.createStaticTextElement();
        // These coordinates reappear inside the element's label as "(10,20)" in every language.
        text.setProperty("[element.property.basic.ab]element.x", new Integer(10));
        text.setProperty("[element.property.basic.ab]element.y", new Integer(20));

        // With no language set, band type 6 and the static text element give the default labels.
        assertEquals("明細", detail.toString());
        assertEquals("靜態文字(10,20)", text.toString());

        ReportGlobal.setLanguage("US");
        assertEquals("Detail", detail.toString());
        assertEquals("Static Text(10,20)", text.toString());

        ReportGlobal.setLanguage("CN");
        assertEquals("明细", detail.toString());
        assertEquals("静态文字(10,20)", text.toString());

        // An unrecognized code falls back to the default labels, not to the last language set
        // ("CN").
        ReportGlobal.setLanguage("XX");
        assertEquals("明細", detail.toString());
    }

    @Test
    public void unknownKeyIsItsOwnLabel()
    {
        assertEquals("no.such.key", ReportGlobal.getString("no.such.key"));
        // Band type 12 has an empty label.
        assertEquals("", new BandObject(12).toString());
    }
}
