/*
 * Parses strings into boxed numbers and returns zero of the matching type when the text is not a
 * valid number.
 */
package com.cyrenor.reporttool.util;

import java.math.BigDecimal;

public class NumberCreater
{
    public static Integer createInteger(String val)
    {
        Integer num = null;
        try
        {
            // Example: "42" gives 42, while "4.2", "abc" or "3000000000" (beyond the int range)
            // throw NumberFormatException and give 0.
            num = new Integer(val);
        }
        catch (NumberFormatException ex)
        {
            num = new Integer(0);
        }
        return num;
    }

    public static BigDecimal createBigDecimal(String val)
    {
        BigDecimal num = null;
        try
        {
            // Only NumberFormatException is caught; any other exception from the constructor
            // propagates to the caller.
            num = new BigDecimal(val);
        }
        catch (NumberFormatException ex)
        {
            num = new BigDecimal(0.0);
        }
        return num;
    }

    public static Short createShort(String val)
    {
        Short num = null;
        try
        {
            // Out-of-range text such as "40000" also ends in 0, because the short range stops at
            // 32767.
            num = new Short(val);
        }
        catch (NumberFormatException ex)
        {
            num = new Short("0");
        }
        return num;
    }

    public static Long createLong(String val)
    {
        Long num = null;
        try
        {
            num = new Long(val);
        }
        catch (NumberFormatException ex)
        {
            num = new Long(0L);
        }
        return num;
    }

    public static Float createFloat(String val)
    {
        Float num = null;
        try
        {
            // Float and Double accept forms such as "1e3" and "NaN", so these parse instead of
            // falling back to 0.
            num = new Float(val);
        }
        catch (NumberFormatException ex)
        {
            num = new Float(0.0);
        }
        return num;
    }

    public static Double createDouble(String val)
    {
        Double num = null;
        try
        {
            num = new Double(val);
        }
        catch (NumberFormatException ex)
        {
            num = new Double(0.0);
        }
        return num;
    }
}
