/*
 * Holds the criteria shared by every search condition: a Vector of Entity filter entries built by
 * add and addInteger, and a Vector of order strings built by addOrder. Each subclass supplies
 * doSearch to hand itself to the matching Search method.
 */
package com.cyrenor.reporttool.data.search;

import java.io.Serializable;
import java.util.Vector;

abstract public class AbstractSearchCondition implements SearchCondition, Serializable {
    static final long serialVersionUID = -6198959320065858439L;
    private Vector _entity = new Vector();
    private Vector _order = new Vector();

    /**
     * Returns the stored Vector itself rather than a copy, so a caller that changes it changes
     * this condition.
     */
    public Vector getEntityList() {
        return _entity;
    }

    public void setEntityList(Vector e) {
        _entity = e;
    }

    public void add(String op, String field, String value) {
        _entity.add(new Entity(op, field, value));
    }

    public void addInteger(String op, String field, String value) {
        Entity e = new Entity(op, field, value);
        e.setInteger(true);
        _entity.add(e);
    }

    public Vector getOrderList() {
        return _order;
    }

    public void setOrderList(Vector v) {
        _order = v;
    }

    public void addOrder(String order) {
        _order.add(order);
    }

    public abstract String doSearch(Search search);
}
