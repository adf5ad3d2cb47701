/*
 * Receives conditions through their doSearch, with one method per condition kind plus a generic
 * search entry, each returning a String.
 */
package com.cyrenor.reporttool.data.search;

public interface Search {
    String search(SearchCondition cond);

    String searchArtifactInstance (ArtifactInstanceSearchCondition cond);

    String searchArtifactField (ArtifactFieldSearchCondition cond);

    String searchTask (TaskSearchCondition cond);

    String searchRoughTask (TaskSearchCondition cond);
}
