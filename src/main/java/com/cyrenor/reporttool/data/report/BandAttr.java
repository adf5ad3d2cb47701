/*
 * Constants for report bands: integer codes 0 to 9 name each band kind, from background through
 * group footer, and three string keys under the band prefix hold a band's height, split permission
 * and print-when expression.
 */
package com.cyrenor.reporttool.data.report;

public interface BandAttr {
    public static final int BAND_BACKGROUND = 0;
    public static final int BAND_TITLE = 1;
    public static final int BAND_PAGE_HEADER = 2;
    public static final int BAND_PAGE_FOOTER = 3;
    public static final int BAND_COLUMN_HEADER = 4;
    public static final int BAND_COLUMN_FOOTER = 5;
    public static final int BAND_DETAIL = 6;
    public static final int BAND_SUMMARY = 7;
    public static final int BAND_GROUP_HEADER = 8;
    public static final int BAND_GROUP_FOOTER = 9;

    public static final String HEIGHT_INT = "band.height";
    public static final String SPLITALLOWED = "band.isSplitAllowed";
    public static final String PRINT_WHEN_EXPRESSION = "band.printWhenExpression";
}
