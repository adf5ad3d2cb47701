/*
 * Task condition that keeps every task filter but routes itself to Search.searchRoughTask instead
 * of searchTask.
 */
package com.cyrenor.reporttool.data.search;

public class RoughTaskSearchCondition extends TaskSearchCondition {

    static final long serialVersionUID = -4627771027646748610L;

    public String doSearch(Search search) {
        return search.searchRoughTask(this);
    }
}
