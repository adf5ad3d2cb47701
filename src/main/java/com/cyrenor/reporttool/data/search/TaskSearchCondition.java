/*
 * Task search condition that, on top of the shared field entries and orderings, collects allowed
 * states, priorities and node types in three Vectors and routes itself to Search.searchTask. The
 * lists are public fields and their getters return those same objects, so a change made through
 * either route is what the search sees.
 */
package com.cyrenor.reporttool.data.search;

import java.util.Vector;

public class TaskSearchCondition extends AbstractSearchCondition {
    static final long serialVersionUID = 166223330365954172L;
    /**
     * Each list starts empty. The setters replace the whole Vector, and setting null here makes
     * the matching add method throw NullPointerException.
     */
    public Vector stateList = new Vector();
    public Vector priorityList = new Vector();
    public Vector typeList = new Vector();

    public final static String STATE_COMPLETE = "complete";
    public final static String STATE_RUNNING = "running";
    public final static String STATE_FUZZY_RUNNING = "fuzzy_running";
    public final static String STATE_OTHERS = "others";


    /**
     * Priority codes run from 0 for the highest to 3 for the lowest named level. addPriority takes
     * an Integer, so these ints are boxed: addPriority(Integer.valueOf(PRIORITY_HIGH)) stores 1.
     */
    public final static int PRIORITY_HIGHEST = 0;
    public final static int PRIORITY_HIGH = 1;
    public final static int PRIORITY_NORMAL = 2;
    public final static int PRIORITY_LOW = 3;

    public final static String TYPE_ROOT = "root";
    public final static String TYPE_SINGLE = "single";
    public final static String TYPE_COMPOUND = "compound";
    public final static String TYPE_CALLPROCESS = "call";
    public final static String TYPE_COUNTERSIGN = "csign";


    public String doSearch(Search search) {
        return search.searchTask(this);
    }

    public void addState(String state) {
        stateList.addElement(state);
    }

    public Vector getStateList() {
        return stateList;
    }

    public void setStateList(Vector stateList) {
        this.stateList = stateList;
    }

    public void addPriority(Integer priority) {
        priorityList.addElement(priority);
    }

    public Vector getPriorityList() {
        return priorityList;
    }

    public void setPriorityList(Vector priorityList) {
        this.priorityList = priorityList;
    }

    public void addType(String type) {
        typeList.addElement(type);
    }

    public Vector getTypeList() {
        return typeList;
    }

    public void setTypeList(Vector typeList) {
        this.typeList = typeList;
    }
}
