/*
 * Turns a value into text with a caller-supplied pattern. The number, currency, percentage and
 * scientific methods all use DecimalFormat and differ only in the pattern passed; the date and
 * time methods use SimpleDateFormat.
 */
package com.cyrenor.reporttool.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FieldFormatter
{
    public static String formatNumber(Object value, String formatPattern)
    {
        // A new formatter is made on each call, so no formatter state is shared between calls. The
        // value must be a Number, or format throws IllegalArgumentException; an invalid pattern
        // throws the same exception.
        DecimalFormat df = new DecimalFormat(formatPattern);
        return df.format(value);
    }

    public static String formatCurrency(Object value, String formatPattern)
    {
        DecimalFormat df = new DecimalFormat(formatPattern);
        return df.format(value);
    }

    public static String formatDate(Object value, String formatPattern)
    {
        // Without a language argument, the default locale decides month and day names. value must
        // be a Date or a Number.
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern);
        return sdf.format(value);
    }

    public static String formatDate(Object value, String formatPattern, String language)
    {
        // The Locale is built from the language code alone, with no country. Example: "fr" gives
        // French month names for an MMMM pattern.
        Locale currentLocale = new Locale(language);
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern, currentLocale);
        return sdf.format(value);
    }

    public static String formatTime(Object value, String formatPattern)
    {
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern);
        return sdf.format(value);
    }

    public static String formatTime(Object value, String formatPattern, String language)
    {
        Locale currentLocale = new Locale(language);
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern, currentLocale);
        return sdf.format(value);
    }

    public static String formatPercentage(Object value, String formatPattern)
    {
        DecimalFormat df = new DecimalFormat(formatPattern);
        return df.format(value);
    }

    public static String formatScientific(Object value, String formatPattern)
    {
        DecimalFormat df = new DecimalFormat(formatPattern);
        return df.format(value);
    }
}
