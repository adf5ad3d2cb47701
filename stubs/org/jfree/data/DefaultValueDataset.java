/*
 * Stand-in: the JFreeChart 0.9 name org.jfree.data.DefaultValueDataset, which no registry serves
 * any more. It hands on to JFreeChart 1.0's class of the same name.
 */
package org.jfree.data;

public class DefaultValueDataset extends org.jfree.data.general.DefaultValueDataset {

    public DefaultValueDataset() {
        super();
    }

    public DefaultValueDataset(double value) {
        super(value);
    }
}
