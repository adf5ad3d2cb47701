package com.cyrenor.reporttool.component.chart;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.Plot;

/**
 * The chart that ImageSVGRenderer draws into a report image: a JFreeChart, and so a Drawable.
 */
public class XJFreeChart extends JFreeChart
{
    public XJFreeChart(String title, Plot plot, boolean createLegend)
    {
        super(title, JFreeChart.DEFAULT_TITLE_FONT, plot, createLegend);
    }
}
