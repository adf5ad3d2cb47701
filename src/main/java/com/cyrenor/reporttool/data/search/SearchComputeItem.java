/*
 * Serializable pair of public item and value strings, both null until assigned.
 */
package com.cyrenor.reporttool.data.search;

import java.io.Serializable;

public class SearchComputeItem implements Serializable {
    public String item;
    public String value;
}
