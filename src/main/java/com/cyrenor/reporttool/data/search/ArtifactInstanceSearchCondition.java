/*
 * Search condition for artifact instances that adds an artifact ID, null until set, and two flags
 * that both start false, and routes itself to Search.searchArtifactInstance. It declares no
 * serialVersionUID, so serialization uses one computed from the class shape.
 */
package com.cyrenor.reporttool.data.search;

public class ArtifactInstanceSearchCondition extends AbstractSearchCondition {
    String m_artifactID = null;
    boolean isForDef = false;
    boolean oneTaskForArtIns = false;

    public String doSearch(Search search) {
        return search.searchArtifactInstance(this);
    }

    public void setArtifactID(String m_artifactID) {
        this.m_artifactID = m_artifactID;
    }

    public String getArtifactID() {
        return m_artifactID;
    }

    public boolean isForDef() {
        return isForDef;
    }

    public void setForDef(boolean forDef) {
        isForDef = forDef;
    }

    public boolean isOneTaskForArtIns() {
        return oneTaskForArtIns;
    }

    public void setOneTaskForArtIns(boolean oneTaskForArtIns) {
        this.oneTaskForArtIns = oneTaskForArtIns;
    }
}
