/*
 * Builds chart objects through XChartFactory from JFreeChart datasets and wraps each one in an
 * ImageSVGRenderer, which JasperReports can draw as a report image. Each chart overload switches
 * on an ElemAttr chart-type constant to choose a factory method. It then feeds that method a
 * built-in sample dataset, a dataset supplied by the caller, or one assembled from parallel string
 * and int arrays. The overloads that take a legend location first translate the ElemAttr legend
 * constant into the numeric code the factory takes. The dataset helpers keep no state: each call
 * returns a new dataset, so two charts built from the helpers never share data.
 */
package com.cyrenor.reporttool.util;

import com.cyrenor.reporttool.component.chart.XChartFactory;
import com.cyrenor.reporttool.component.chart.XJFreeChart;
import com.cyrenor.reporttool.data.report.ElemAttr;

import java.sql.Connection;

import net.sf.jasperreports.engine.JRRenderable;

import org.jfree.data.DefaultCategoryDataset;
import org.jfree.data.DefaultPieDataset;
import org.jfree.data.DefaultValueDataset;

public class ChartImageGenerator
{
    // Gauge with sample value
    public static JRRenderable createImage(int chartType, String chartTitle, String units, int width, int height)
    {
        // Preview gauge with fixed bounds of 0 to 100 and a value of 0.0, so the reading equals
        // the lower bound. Only the thermometer and meter constants are matched. Any other
        // chartType leaves chart null, and the returned renderer then draws nothing, because
        // ImageSVGRenderer skips a null drawable.
        XJFreeChart chart = null;
        switch (chartType)
        {
            case ElemAttr.CHART_TYPE_THER_INT:
                chart = XChartFactory.createThermometerChart(chartTitle, units, 0.0F, 100.0F, new DefaultValueDataset(0.0));
                break;
            case ElemAttr.CHART_TYPE_METER_INT:
                chart = XChartFactory.createMeterChart(chartTitle, units, 0.0F, 100.0F, new DefaultValueDataset(0.0));
                break;
        }
        return new ImageSVGRenderer(chart);
    }

    // Bar
    // vertical
    public static JRRenderable createImage(int chartType, String chartTitle, String categoryLabel, String valueLabel, int width, int height)
    {
        // Sample-data form of the category and pie charts. Each matched case calls a helper that
        // builds a fresh dataset, so the six bar, line and area types show three series over three
        // categories. An unlisted chartType, including the gauge types, returns a renderer around
        // null.
        XJFreeChart chart = null;
        switch (chartType)
        {
            case ElemAttr.CHART_TYPE_BAR_INT:
                chart = XChartFactory.createVerticalBarChart(chartTitle, categoryLabel, valueLabel, createDataset());
                break;
            case ElemAttr.CHART_TYPE_3DBAR_INT:
                chart = XChartFactory.createVertical3DBarChart(chartTitle, categoryLabel, valueLabel, createDataset());
                break;
            case ElemAttr.CHART_TYPE_LINE_INT:
                chart = XChartFactory.createVerticalLineChart(chartTitle, categoryLabel, valueLabel, createDataset());
                break;
            case ElemAttr.CHART_TYPE_AREA_INT:
                chart = XChartFactory.createVerticalAreaChart(chartTitle, categoryLabel, valueLabel, createDataset());
                break;
            // horizontal
            case ElemAttr.CHART_TYPE_HOR_BAR_INT:
                chart = XChartFactory.createHorizontalBarChart(chartTitle, categoryLabel, valueLabel, createDataset());
                break;
            case ElemAttr.CHART_TYPE_HOR_3DBAR_INT:
                chart = XChartFactory.createHorizontal3DBarChart(chartTitle, categoryLabel, valueLabel, createDataset());
                break;
            // Pie
            case ElemAttr.CHART_TYPE_PIE_INT:
                // The single pie types take a key/value pie dataset of three slices. The multi-pie
                // case below instead passes the three-by-three category sample to the
                // createPieChart overload that accepts a DefaultCategoryDataset.
                chart = XChartFactory.createPieChart(chartTitle, createPieDataset());
                break;
            case ElemAttr.CHART_TYPE_3DPIE_INT:
                chart = XChartFactory.create3DPieChart(chartTitle, createPieDataset());
                break;
            case ElemAttr.CHART_TYPE_MULTIPIE_INT:
                chart = XChartFactory.createPieChart(chartTitle, createDataset());
                break;
        }
        return new ImageSVGRenderer(chart);
    }

    // Bar,Pie with legend location
    public static JRRenderable createImage(int chartType, String chartTitle, String categoryLabel, String valueLabel, int width, int height, int legendLocation)
    {
        // Same chart choices as the six-argument sample overload, except that the bar, line and
        // area cases also pass legendPos to the factory. Example: CHART_LEGEND_POSITION_LEFT_INT
        // sets legendPos to 0, and a vertical bar chart is then built with code 0.
        XJFreeChart chart = null;
        // maps the legend location to the factory's position code
        int legendPos = 3;
        // A legendLocation matching none of the four constants keeps the initial 3, the same code
        // that bottom maps to, so unknown values behave like bottom.
        switch (legendLocation)
        {
            case ElemAttr.CHART_LEGEND_POSITION_TOP_INT:
                legendPos = 1;
                break;
            case ElemAttr.CHART_LEGEND_POSITION_BOTTOM_INT:
                legendPos = 3;
                break;
            case ElemAttr.CHART_LEGEND_POSITION_LEFT_INT:
                legendPos = 0;
                break;
            case ElemAttr.CHART_LEGEND_POSITION_RIGHT_INT:
                legendPos = 2;
                break;
        }
        switch (chartType)
        {
            case ElemAttr.CHART_TYPE_BAR_INT:
                chart = XChartFactory.createVerticalBarChart(chartTitle, categoryLabel, valueLabel, createDataset(), legendPos);
                break;
            case ElemAttr.CHART_TYPE_3DBAR_INT:
                chart = XChartFactory.createVertical3DBarChart(chartTitle, categoryLabel, valueLabel, createDataset(), legendPos);
                break;
            case ElemAttr.CHART_TYPE_LINE_INT:
                chart = XChartFactory.createVerticalLineChart(chartTitle, categoryLabel, valueLabel, createDataset(), legendPos);
                break;
            case ElemAttr.CHART_TYPE_AREA_INT:
                chart = XChartFactory.createVerticalAreaChart(chartTitle, categoryLabel, valueLabel, createDataset(), legendPos);
                break;
            // horizontal
            case ElemAttr.CHART_TYPE_HOR_BAR_INT:
                chart = XChartFactory.createHorizontalBarChart(chartTitle, categoryLabel, valueLabel, createDataset(), legendPos);
                break;
            case ElemAttr.CHART_TYPE_HOR_3DBAR_INT:
                chart = XChartFactory.createHorizontal3DBarChart(chartTitle, categoryLabel, valueLabel, createDataset(), legendPos);
                break;
            // Pie
            case ElemAttr.CHART_TYPE_PIE_INT:
                // The pie cases take no legend code, so legendLocation has no effect on them.
                chart = XChartFactory.createPieChart(chartTitle, createPieDataset());
                break;
            case ElemAttr.CHART_TYPE_3DPIE_INT:
                chart = XChartFactory.create3DPieChart(chartTitle, createPieDataset());
                break;
            case ElemAttr.CHART_TYPE_MULTIPIE_INT:
                chart = XChartFactory.createPieChart(chartTitle, createDataset());
                break;
        }
        return new ImageSVGRenderer(chart);
    }

    // List Bar
    // vertical
    public static JRRenderable createListImage(int chartType, String chartTitle, String categoryLabel, String valueLabel, int width, int height)
    {
        // List variant: the bar, line and area types get createDatasetForList, which holds five
        // items in one series, instead of the three-series grid. Pie and 3D pie still use the
        // three-slice sample. The multi-pie type is not handled here, so it returns a renderer
        // with no chart.
        XJFreeChart chart = null;
        switch (chartType)
        {
            case ElemAttr.CHART_TYPE_BAR_INT:
                chart = XChartFactory.createVerticalBarChart(chartTitle, categoryLabel, valueLabel, createDatasetForList());
                break;
            case ElemAttr.CHART_TYPE_3DBAR_INT:
                chart = XChartFactory.createVertical3DBarChart(chartTitle, categoryLabel, valueLabel, createDatasetForList());
                break;
            case ElemAttr.CHART_TYPE_LINE_INT:
                chart = XChartFactory.createVerticalLineChart(chartTitle, categoryLabel, valueLabel, createDatasetForList());
                break;
            case ElemAttr.CHART_TYPE_AREA_INT:
                chart = XChartFactory.createVerticalAreaChart(chartTitle, categoryLabel, valueLabel, createDatasetForList());
                break;

            // horizontal
            case ElemAttr.CHART_TYPE_HOR_BAR_INT:
                chart = XChartFactory.createHorizontalBarChart(chartTitle, categoryLabel, valueLabel, createDatasetForList());
                break;
            case ElemAttr.CHART_TYPE_HOR_3DBAR_INT:
                chart = XChartFactory.createHorizontal3DBarChart(chartTitle, categoryLabel, valueLabel, createDatasetForList());
                break;

            // Pie
            case ElemAttr.CHART_TYPE_PIE_INT:
                chart = XChartFactory.createPieChart(chartTitle, createPieDataset());
                break;
            case ElemAttr.CHART_TYPE_3DPIE_INT:
                chart = XChartFactory.create3DPieChart(chartTitle, createPieDataset());
                break;
        }
        return new ImageSVGRenderer(chart);
    }

    // Gauge
    public static JRRenderable createImage(int chartType, String chartTitle, String units, int width, int height, float lowerBound, float upperBound, DefaultValueDataset dataset)
    {
        // Gauge built from caller data: lowerBound and upperBound set the scale, and dataset
        // supplies the reading.
        XJFreeChart chart = null;
        // A null dataset is swapped for an empty DefaultValueDataset, so the factory receives a
        // non-null dataset.
        if (dataset == null)
            dataset = new DefaultValueDataset();
        switch (chartType)
        {
            case ElemAttr.CHART_TYPE_THER_INT:
                chart = XChartFactory.createThermometerChart(chartTitle, units, lowerBound, upperBound, dataset);
                break;
            case ElemAttr.CHART_TYPE_METER_INT:
                chart = XChartFactory.createMeterChart(chartTitle, units, lowerBound, upperBound, dataset);
                break;
        }
        return new ImageSVGRenderer(chart);
    }

    // Bar,Pie
    // vertical
    public static JRRenderable createImage(int chartType, String chartTitle, String categoryLabel, String valueLabel, int width, int height, DefaultCategoryDataset dataset)
    {
        // Caller-supplied category data for the bar, line, area and multi-pie types. The single
        // pie types are absent because they take a DefaultPieDataset, which the pie overload
        // handles.
        XJFreeChart chart = null;
        // Null becomes an empty category dataset, so the factory never receives null.
        if (dataset == null)
            dataset = new DefaultCategoryDataset();
        switch (chartType)
        {
            // vertical
            case ElemAttr.CHART_TYPE_BAR_INT:
                chart = XChartFactory.createVerticalBarChart(chartTitle, categoryLabel, valueLabel, dataset);
                break;
            case ElemAttr.CHART_TYPE_3DBAR_INT:
                chart = XChartFactory.createVertical3DBarChart(chartTitle, categoryLabel, valueLabel, dataset);
                break;
            case ElemAttr.CHART_TYPE_LINE_INT:
                chart = XChartFactory.createVerticalLineChart(chartTitle, categoryLabel, valueLabel, dataset);
                break;
            case ElemAttr.CHART_TYPE_AREA_INT:
                chart = XChartFactory.createVerticalAreaChart(chartTitle, categoryLabel, valueLabel, dataset);
                break;
            // horizontal
            case ElemAttr.CHART_TYPE_HOR_BAR_INT:
                chart = XChartFactory.createHorizontalBarChart(chartTitle, categoryLabel, valueLabel, dataset);
                break;
            case ElemAttr.CHART_TYPE_HOR_3DBAR_INT:
                chart = XChartFactory.createHorizontal3DBarChart(chartTitle, categoryLabel, valueLabel, dataset);
                break;

            // pie
            case ElemAttr.CHART_TYPE_MULTIPIE_INT:
                // Multi-pie reads the category grid. The other pie constants match nothing here
                // and leave chart null.
                chart = XChartFactory.createPieChart(chartTitle, dataset);
                break;
        }
        return new ImageSVGRenderer(chart);
    }

    // Bar,Pie
    // vertical
    public static JRRenderable createImage(int chartType, String chartTitle, String categoryLabel, String valueLabel, int width, int height, DefaultCategoryDataset dataset, int legendLocation)
    {
        // Combines caller data with a legend position. The switch below uses the same mapping as
        // the sample legend overload, including the fallback to 3 for unknown values.
        XJFreeChart chart = null;
        if (dataset == null)
            dataset = new DefaultCategoryDataset();
        // maps the legend location to the factory's position code
        int legendPos = 3;
        switch (legendLocation)
        {
            case ElemAttr.CHART_LEGEND_POSITION_TOP_INT:
                legendPos = 1;
                break;
            case ElemAttr.CHART_LEGEND_POSITION_BOTTOM_INT:
                legendPos = 3;
                break;
            case ElemAttr.CHART_LEGEND_POSITION_LEFT_INT:
                legendPos = 0;
                break;
            case ElemAttr.CHART_LEGEND_POSITION_RIGHT_INT:
                legendPos = 2;
                break;
        }
        switch (chartType)
        {
            // vertical
            case ElemAttr.CHART_TYPE_BAR_INT:
                chart = XChartFactory.createVerticalBarChart(chartTitle, categoryLabel, valueLabel, dataset, legendPos);
                break;
            case ElemAttr.CHART_TYPE_3DBAR_INT:
                chart = XChartFactory.createVertical3DBarChart(chartTitle, categoryLabel, valueLabel, dataset, legendPos);
                break;
            case ElemAttr.CHART_TYPE_LINE_INT:
                chart = XChartFactory.createVerticalLineChart(chartTitle, categoryLabel, valueLabel, dataset, legendPos);
                break;
            case ElemAttr.CHART_TYPE_AREA_INT:
                chart = XChartFactory.createVerticalAreaChart(chartTitle, categoryLabel, valueLabel, dataset, legendPos);
                break;
            // horizontal
            case ElemAttr.CHART_TYPE_HOR_BAR_INT:
                chart = XChartFactory.createHorizontalBarChart(chartTitle, categoryLabel, valueLabel, dataset, legendPos);
                break;
            case ElemAttr.CHART_TYPE_HOR_3DBAR_INT:
                chart = XChartFactory.createHorizontal3DBarChart(chartTitle, categoryLabel, valueLabel, dataset, legendPos);
                break;
            // pie
            case ElemAttr.CHART_TYPE_MULTIPIE_INT:
                // The multi-pie chart is built without legendPos.
                chart = XChartFactory.createPieChart(chartTitle, dataset);
                break;
        }
        return new ImageSVGRenderer(chart);
    }

    // Pie
    public static JRRenderable createImage(int chartType, String chartTitle, int width, int height, DefaultPieDataset dataset)
    {
        // Only the flat and 3D pie types are matched; a DefaultPieDataset maps each key to one
        // slice value. A null dataset becomes an empty pie dataset.
        XJFreeChart chart = null;
        if (dataset == null)
            dataset = new DefaultPieDataset();
        switch (chartType)
        {
            // Pie
            case ElemAttr.CHART_TYPE_PIE_INT:
                chart = XChartFactory.createPieChart(chartTitle, dataset);
                break;
            case ElemAttr.CHART_TYPE_3DPIE_INT:
                chart = XChartFactory.create3DPieChart(chartTitle, dataset);
                break;
        }
        return new ImageSVGRenderer(chart);
    }

    // Gauge with int bounds and value
    public static JRRenderable createImage(int chartType, String chartTitle, String units, int width, int height, int minValue, int maxValue, int value)
    {
        // Integer form of the gauge: minValue and maxValue set the scale, and value is wrapped as
        // the dataset's single reading. Example: 0, 200 and 150 give a reading three quarters of
        // the way up the scale.
        XJFreeChart chart = null;
        switch (chartType)
        {
            case ElemAttr.CHART_TYPE_THER_INT:
                chart = XChartFactory.createThermometerChart(chartTitle, units, minValue, maxValue, new DefaultValueDataset(value));
                break;
            case ElemAttr.CHART_TYPE_METER_INT:
                chart = XChartFactory.createMeterChart(chartTitle, units, minValue, maxValue, new DefaultValueDataset(value));
                break;
        }
        return new ImageSVGRenderer(chart);
    }

    // Bar,Pie from arrays
    // vertical
    public static JRRenderable createImage(int chartType, String chartTitle, String categoryLabel, String valueLabel, int width, int height, String[] seriesList, String[] categoryList, int[][] dataObject)
    {
        // Builds the chart from parallel arrays, where dataObject[s][c] is the value for
        // seriesList[s] in categoryList[c]. Vertical bar, line and area and the three pie types
        // are matched. The horizontal types are not listed here and return a renderer with no
        // chart.
        XJFreeChart chart = null;
        switch (chartType)
        {
            // vertical
            case ElemAttr.CHART_TYPE_BAR_INT:
                chart = XChartFactory.createVerticalBarChart(chartTitle, categoryLabel, valueLabel, createDataset(seriesList, categoryList, dataObject));
                break;
            case ElemAttr.CHART_TYPE_3DBAR_INT:
                chart = XChartFactory.createVertical3DBarChart(chartTitle, categoryLabel, valueLabel, createDataset(seriesList, categoryList, dataObject));
                break;
            case ElemAttr.CHART_TYPE_LINE_INT:
                chart = XChartFactory.createVerticalLineChart(chartTitle, categoryLabel, valueLabel, createDataset(seriesList, categoryList, dataObject));
                break;
            case ElemAttr.CHART_TYPE_AREA_INT:
                chart = XChartFactory.createVerticalAreaChart(chartTitle, categoryLabel, valueLabel, createDataset(seriesList, categoryList, dataObject));
                break;

            // pie
            case ElemAttr.CHART_TYPE_PIE_INT:
                // Single pies reduce the grid to one slice per series, each slice being that
                // series' sum across categories. Multi-pie keeps the whole grid.
                chart = XChartFactory.createPieChart(chartTitle, createPieDataset(seriesList, categoryList, dataObject));
                break;
            case ElemAttr.CHART_TYPE_3DPIE_INT:
                chart = XChartFactory.create3DPieChart(chartTitle, createPieDataset(seriesList, categoryList, dataObject));
                break;
            case ElemAttr.CHART_TYPE_MULTIPIE_INT:
                chart = XChartFactory.createPieChart(chartTitle, createDataset(seriesList, categoryList, dataObject));
                break;
        }
        return new ImageSVGRenderer(chart);

    }
    

    /**
     * Takes category and series lists and a JDBC connection, but builds the chart from the sample
     * data of the six-argument overload, with the same type, title and labels.
     */
    public static JRRenderable createImage(int chartType, String chartTitle, String categoryLabel, String valueLabel, int width, int height, String[] categoryList, String[] seriesList, Connection connection)
    {
        return createImage(chartType, chartTitle, categoryLabel, valueLabel, width, height);
    }

    /**
     * Three-by-three sample grid, with series as row keys and categories as column keys.
     */
    public static DefaultCategoryDataset createDataset()
    {
        // row keys...
        final String series1 = "Series1";
        final String series2 = "Series2";
        final String series3 = "Series3";

        // column keys...
        final String category1 = "Category1";
        final String category2 = "Category2";
        final String category3 = "Category3";

        // create the dataset...
        final DefaultCategoryDataset dataset = new DefaultCategoryDataset();

        // Series1 runs 2, 5, 2 across Category1 to Category3. The series totals are 9, 6 and 10,
        // the same figures the sample pie uses for its slices.
        dataset.addValue(2.0, series1, category1);
        dataset.addValue(5.0, series1, category2);
        dataset.addValue(2.0, series1, category3);

        dataset.addValue(1.0, series2, category1);
        dataset.addValue(3.0, series2, category2);
        dataset.addValue(2.0, series2, category3);

        dataset.addValue(3.0, series3, category1);
        dataset.addValue(3.0, series3, category2);
        dataset.addValue(4.0, series3, category3);

        return dataset;
    }

    /**
     * Single-series sample for list charts: all five items share one row key, so the chart has
     * exactly one series.
     */
    public static DefaultCategoryDataset createDatasetForList()
    {
        // row keys...
        final String series = "";

        // column keys...
        final String category1 = "Item1";
        final String category2 = "Item2";
        final String category3 = "Item3";
        final String category4 = "Item4";
        final String category5 = "Item5";

        // create the dataset...
        final DefaultCategoryDataset dataset = new DefaultCategoryDataset();

        // The values 1, 3, 5, 4, 2 put the peak on Item3.
        dataset.addValue(1.0, series, category1);
        dataset.addValue(3.0, series, category2);
        dataset.addValue(5.0, series, category3);
        dataset.addValue(4.0, series, category4);
        dataset.addValue(2.0, series, category5);

        return dataset;
    }

    public static DefaultPieDataset createPieDataset()
    {
        // create a dataset...
        final DefaultPieDataset dataset = new DefaultPieDataset();
        // The slices total 25, so Item3 takes 10/25 = 40%, Item1 36% and Item2 24%.
        dataset.setValue("Item1", 9.0);
        dataset.setValue("Item2", 6.0);
        dataset.setValue("Item3", 10.0);
        return dataset;
    }

    // For Bar char
    public static DefaultCategoryDataset createDataset(String[] series, String[] categories, int[][] dataObject)
    {
        // Example: series {A, B}, categories {X, Y} and dataObject {{1, 2}, {3, 4}} give A/X=1,
        // A/Y=2, B/X=3 and B/Y=4.
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();

        // The loop bounds come from the label arrays, not from dataObject. So dataObject needs at
        // least series.length rows, each with at least categories.length entries, or an
        // ArrayIndexOutOfBoundsException follows. Null arrays throw NullPointerException.
        int serieCount = series.length;
        int categoryCount = categories.length;
        for (int serieIndex = 0; serieIndex < serieCount; serieIndex++)
            for (int categoryIndex = 0; categoryIndex < categoryCount; categoryIndex++)
                dataset.addValue(dataObject[serieIndex][categoryIndex], series[serieIndex], categories[categoryIndex]);
        return dataset;
    }

    // For Pie char: sums each series over all categories
    public static DefaultPieDataset createPieDataset(String[] series, String[] categories, int[][] dataObject)
    {
        // create a dataset...
        final DefaultPieDataset dataset = new DefaultPieDataset();
        // With series {A, B} and rows {1, 2} and {3, 4}, slice A is 3 and slice B is 7. The
        // category names are never read; only categories.length is used.
        int serieCount = series.length;
        int categoryCount = categories.length;
        for (int serieIndex = 0; serieIndex < serieCount; serieIndex++)
        {
            // total restarts at zero for each series. It is an int, so a sum beyond
            // Integer.MAX_VALUE wraps to a negative number.
            int total = 0;
            for (int categoryIndex = 0; categoryIndex < categoryCount; categoryIndex++)
                total += dataObject[serieIndex][categoryIndex];
            // A repeated series name reuses the same pie key, so the later total replaces the
            // earlier one.
            dataset.setValue(series[serieIndex], total);
        }
        return dataset;
    }

}
