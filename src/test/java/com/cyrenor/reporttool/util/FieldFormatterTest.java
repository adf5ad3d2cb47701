/*
 * Checks FieldFormatter's number, currency, date, time, percentage and scientific patterns, with
 * and without a language code, and checks that it refuses a non-number. It also checks that
 * NumberCreater parses each numeric type from text and returns zero when the text cannot be read
 * as that type.
 */
package com.cyrenor.reporttool.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class FieldFormatterTest
{
    @Test
    public void formatsEachKind()
    {
        Date date = new GregorianCalendar(2026, Calendar.MARCH, 5, 14, 7).getTime();
        assertEquals("1,234.50", FieldFormatter.formatNumber(new Double(1234.5), "#,##0.00"));
        assertEquals("$1,235", FieldFormatter.formatCurrency(new Integer(1235), "$#,##0"));
        assertEquals("2026/03/05", FieldFormatter.formatDate(date, "yyyy/MM/dd"));
        // The third argument is a language code: "fr" gives the French month name and "en" gives
        // the English AM/PM marker.
        assertEquals("mars 2026", FieldFormatter.formatDate(date, "MMMM yyyy", "fr"));
        assertEquals("14:07", FieldFormatter.formatTime(date, "HH:mm"));
        assertEquals("PM 2", FieldFormatter.formatTime(date, "a h", "en"));
        assertEquals("25%", FieldFormatter.formatPercentage(new Double(0.25), "0%"));
        // 1234 under the pattern 0.0E0 keeps one decimal digit, so it becomes 1.2E3.
        assertEquals("1.2E3", FieldFormatter.formatScientific(new Integer(1234), "0.0E0"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void numberFormatRefusesText()
    {
        // The string "12" is refused even though it reads as a number, because only number objects
        // are accepted.
        FieldFormatter.formatNumber("12", "0");
    }

    @Test
    public void readsNumbersAndGivesZeroForText()
    {
        assertEquals(new Integer(42), NumberCreater.createInteger("42"));
        assertEquals(new BigDecimal("12.50"), NumberCreater.createBigDecimal("12.50"));
        assertEquals(new Short((short) 7), NumberCreater.createShort("7"));
        assertEquals(new Long(9000000000L), NumberCreater.createLong("9000000000"));
        assertEquals(new Float(1.5f), NumberCreater.createFloat("1.5"));
        assertEquals(new Double(-2.25), NumberCreater.createDouble("-2.25"));

        // Each fallback returns zero: for letters, null, 40000 (above the short maximum of 32767),
        // "1.5" for a long, and an empty string.
        assertEquals(new Integer(0), NumberCreater.createInteger("abc"));
        assertEquals(new Integer(0), NumberCreater.createInteger(null));
        // signum is used because BigDecimal.equals also compares scale, so any zero value passes
        // this check.
        assertEquals(0, NumberCreater.createBigDecimal("x").signum());
        assertEquals(new Short((short) 0), NumberCreater.createShort("40000"));
        assertEquals(new Long(0), NumberCreater.createLong("1.5"));
        assertEquals(new Float(0), NumberCreater.createFloat("one"));
        assertEquals(new Double(0), NumberCreater.createDouble(""));
    }
}
