/*
 * Stand-in: the JFreeChart 0.9 name org.jfree.data.DefaultCategoryDataset, which no registry
 * serves any more. It hands on to JFreeChart 1.0's class of the same name.
 */
package org.jfree.data;

public class DefaultCategoryDataset extends org.jfree.data.category.DefaultCategoryDataset {

    public DefaultCategoryDataset() {
        super();
    }
}
