/*
 * Declares an empty class with no fields or methods.
 */
package com.cyrenor.reporttool.data.report;

public class ElementGroup {
}
