/*
 * Search condition for artifact fields that carries an artifact ID, null until set, and routes
 * itself to Search.searchArtifactField.
 */
package com.cyrenor.reporttool.data.search;

public class ArtifactFieldSearchCondition extends AbstractSearchCondition {
    String m_artifactID = null;

    public String doSearch(Search search) {
        return search.searchArtifactField(this);
    }

    public void setArtifactID(String m_artifactID) {
        this.m_artifactID = m_artifactID;
    }

    public String getArtifactID() {
        return m_artifactID;
    }
}
