/*
 * Builds the charts as XJFreeChart objects for ChartImageGenerator. Each category form takes its
 * plot from JFreeChart's ChartFactory, and create() puts that plot into a new XJFreeChart with the
 * title and an optional legend at an edge picked by index. Each four-argument category form passes
 * NO_LEGEND to its five-argument twin. Pie forms always pass NO_LEGEND. The thermometer and meter
 * forms build their plots directly, with units and a value range, and never have a legend. No
 * state is shared beyond the two constants.
 */
package com.cyrenor.reporttool.component.chart;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.MeterPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.ThermometerPlot;
import org.jfree.data.Range;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.data.general.ValueDataset;
import org.jfree.ui.RectangleEdge;
import org.jfree.util.TableOrder;

/**
 * Builds the charts that ChartImageGenerator asks for. The forms with a legend position show the
 * legend at that edge: 0 left, 1 top, 2 right, 3 bottom; the others show no legend.
 */
public class XChartFactory
{
    /**
     * Marks "no legend"; create() uses any other legendPosition as an index into LEGEND_EDGES, so
     * callers must pass -1 or 0 to 3, and any other value throws ArrayIndexOutOfBoundsException at
     * the lookup.
     */
    private static final int NO_LEGEND = -1;

    /**
     * The index here is the legendPosition itself: 2 gives RectangleEdge.RIGHT and 3 gives BOTTOM.
     */
    private static final RectangleEdge[] LEGEND_EDGES = {RectangleEdge.LEFT, RectangleEdge.TOP, RectangleEdge.RIGHT, RectangleEdge.BOTTOM};

    public static XJFreeChart createVerticalBarChart(String title, String categoryAxisLabel, String valueAxisLabel, CategoryDataset dataset)
    {
        return createVerticalBarChart(title, categoryAxisLabel, valueAxisLabel, dataset, NO_LEGEND);
    }

    public static XJFreeChart createVerticalBarChart(String title, String categoryAxisLabel, String valueAxisLabel, CategoryDataset dataset, int legendPosition)
    {
        // The legend flag is true here, but create() keeps only the plot, so this chart's own
        // title and legend are dropped and the XJFreeChart decides whether a legend exists;
        // tooltips and URLs are off.
        return create(title, ChartFactory.createBarChart(title, categoryAxisLabel, valueAxisLabel, dataset, PlotOrientation.VERTICAL, true, false, false), legendPosition);
    }

    public static XJFreeChart createVertical3DBarChart(String title, String categoryAxisLabel, String valueAxisLabel, CategoryDataset dataset)
    {
        return createVertical3DBarChart(title, categoryAxisLabel, valueAxisLabel, dataset, NO_LEGEND);
    }

    public static XJFreeChart createVertical3DBarChart(String title, String categoryAxisLabel, String valueAxisLabel, CategoryDataset dataset, int legendPosition)
    {
        return create(title, ChartFactory.createBarChart3D(title, categoryAxisLabel, valueAxisLabel, dataset, PlotOrientation.VERTICAL, true, false, false), legendPosition);
    }

    public static XJFreeChart createVerticalLineChart(String title, String categoryAxisLabel, String valueAxisLabel, CategoryDataset dataset)
    {
        return createVerticalLineChart(title, categoryAxisLabel, valueAxisLabel, dataset, NO_LEGEND);
    }

    public static XJFreeChart createVerticalLineChart(String title, String categoryAxisLabel, String valueAxisLabel, CategoryDataset dataset, int legendPosition)
    {
        return create(title, ChartFactory.createLineChart(title, categoryAxisLabel, valueAxisLabel, dataset, PlotOrientation.VERTICAL, true, false, false), legendPosition);
    }

    public static XJFreeChart createVerticalAreaChart(String title, String categoryAxisLabel, String valueAxisLabel, CategoryDataset dataset)
    {
        return createVerticalAreaChart(title, categoryAxisLabel, valueAxisLabel, dataset, NO_LEGEND);
    }

    public static XJFreeChart createVerticalAreaChart(String title, String categoryAxisLabel, String valueAxisLabel, CategoryDataset dataset, int legendPosition)
    {
        return create(title, ChartFactory.createAreaChart(title, categoryAxisLabel, valueAxisLabel, dataset, PlotOrientation.VERTICAL, true, false, false), legendPosition);
    }

    public static XJFreeChart createHorizontalBarChart(String title, String categoryAxisLabel, String valueAxisLabel, CategoryDataset dataset)
    {
        return createHorizontalBarChart(title, categoryAxisLabel, valueAxisLabel, dataset, NO_LEGEND);
    }

    public static XJFreeChart createHorizontalBarChart(String title, String categoryAxisLabel, String valueAxisLabel, CategoryDataset dataset, int legendPosition)
    {
        // Same as the vertical form except for PlotOrientation.HORIZONTAL, which puts the
        // categories on the vertical axis and the values along the horizontal one.
        return create(title, ChartFactory.createBarChart(title, categoryAxisLabel, valueAxisLabel, dataset, PlotOrientation.HORIZONTAL, true, false, false), legendPosition);
    }

    public static XJFreeChart createHorizontal3DBarChart(String title, String categoryAxisLabel, String valueAxisLabel, CategoryDataset dataset)
    {
        return createHorizontal3DBarChart(title, categoryAxisLabel, valueAxisLabel, dataset, NO_LEGEND);
    }

    public static XJFreeChart createHorizontal3DBarChart(String title, String categoryAxisLabel, String valueAxisLabel, CategoryDataset dataset, int legendPosition)
    {
        return create(title, ChartFactory.createBarChart3D(title, categoryAxisLabel, valueAxisLabel, dataset, PlotOrientation.HORIZONTAL, true, false, false), legendPosition);
    }

    public static XJFreeChart createPieChart(String title, PieDataset dataset)
    {
        // The pie has no legend either way: the factory flag is false and create() gets NO_LEGEND.
        return create(title, ChartFactory.createPieChart(title, dataset, false, false, false), NO_LEGEND);
    }

    public static XJFreeChart create3DPieChart(String title, PieDataset dataset)
    {
        return create(title, ChartFactory.createPieChart3D(title, dataset, false, false, false), NO_LEGEND);
    }

    /**
     * One pie per series (row) of the category dataset.
     */
    public static XJFreeChart createPieChart(String title, CategoryDataset dataset)
    {
        // TableOrder.BY_ROW makes one pie per row key, whose slices are the dataset's column keys.
        return create(title, ChartFactory.createMultiplePieChart(title, dataset, TableOrder.BY_ROW, false, false, false), NO_LEGEND);
    }

    public static XJFreeChart createThermometerChart(String title, String units, float lowerBound, float upperBound, ValueDataset dataset)
    {
        ThermometerPlot plot = new ThermometerPlot(dataset);
        // The plot knows only F, C and K units; any others show none instead of its default C.
        plot.setUnits(ThermometerPlot.UNITS_NONE);
        plot.setUnits(units);
        // The float bounds widen to double and set the thermometer's scale from lowerBound to
        // upperBound.
        plot.setRange(lowerBound, upperBound);
        return new XJFreeChart(title, plot, false);
    }

    public static XJFreeChart createMeterChart(String title, String units, float lowerBound, float upperBound, ValueDataset dataset)
    {
        MeterPlot plot = new MeterPlot(dataset);
        plot.setUnits(units);
        // The meter takes its range as a JFreeChart Range, whose constructor throws
        // IllegalArgumentException when lowerBound is greater than upperBound.
        plot.setRange(new Range(lowerBound, upperBound));
        return new XJFreeChart(title, plot, false);
    }

    /**
     * Takes over the plot that JFreeChart's factory built, with the legend at legendPosition.
     */
    private static XJFreeChart create(String title, JFreeChart chart, int legendPosition)
    {
        // The new chart takes the same plot object that the factory built, so settings made on
        // that plot carry over; a legend is created only when a position was given.
        XJFreeChart xchart = new XJFreeChart(title, chart.getPlot(), legendPosition != NO_LEGEND);
        if (legendPosition != NO_LEGEND)
            xchart.getLegend().setPosition(LEGEND_EDGES[legendPosition]);
        return xchart;
    }
}
