/*
 * Holds one report element's settings in two string-keyed TreeMaps, one for general properties and
 * one for chart data, along with a reference to the band that owns it. The constructor fills the
 * general map with defaults, and callers then read and change entries by key. Custom writeObject
 * and readObject save only a fixed, ordered set of keys. That set depends on the selected element
 * type and, for charts, on the selected data type, so the two methods must change together.
 * getChartTypeInt turns the chosen chart subtype name into an int code, and toString shows the
 * localized type with its position.
 */
package com.cyrenor.reporttool.data.report;

import com.cyrenor.reporttool.ReportGlobal;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TreeMap;

/**
 * Each key may start with a bracketed group prefix such as [element.property.basic.ab]. The whole
 * string, prefix included, is the map key, so a lookup must use it exactly. The unqualified
 * constants used here (TYPE_ARY, the defaults, the chart type codes) come from ElemAttr.
 */
public class BandElementObject
implements Cloneable, Serializable, ElemAttr
{
    /**
     * Pinned so that streams written by writeObject keep the same stream identity. The field order
     * shared by writeObject and readObject must still match for old streams to be read correctly.
     */
    static final long serialVersionUID = -35728256607047602L;

    /* basic properties */
    private TreeMap m_properties = new TreeMap();
    /* chart data properties */
    private TreeMap m_chartData = new TreeMap();
    /* band object in which this element object is created */
    private BandObject m_bandObj;
 
    /**
     * Sets the nine basic properties that writeObject always writes, using default values from
     * ElemAttr. element.type is a StringPropertyVector built from TYPE_ARY with 0. Its selected
     * item later drives serialization and toString.
     */
    public BandElementObject()
    {
        setProperty("element.type", new StringPropertyVector(TYPE_ARY,0));
        setProperty("[element.property.basic.ab]element.x", new Integer(X_DEFAULT));
        setProperty("[element.property.basic.ab]element.y", new Integer(Y_DEFAULT));
        setProperty("[element.property.basic.ab]element.width", new Integer(WIDTH_DEFAULT));
        setProperty("[element.property.basic.ab]element.height", new Integer(HEIGHT_DEFAULT));
        setProperty("[element.property.basic.ab]element.forecolor", FOREGROUND_DEFAULT);
        setProperty("[element.property.basic.ab]element.backcolor", BACKGROUND_DEFAULT);
        setProperty("[element.property.basic.ab]element.mode", new Boolean(false));
        setProperty("[element.property.basic.ab]element.printWhenExpression", "");
    }
    
    /**
     * Keeps the passed map itself, not a copy, so later edits to p show up here. A null map makes
     * every later getProperty or setProperty throw NullPointerException.
     */
    public void setProperties(TreeMap p) { m_properties = p; }
    public TreeMap getProperties() { return m_properties; }
    /**
     * Overwrites any value already stored under k. With natural ordering, TreeMap rejects a null
     * key by throwing NullPointerException.
     */
    public void setProperty(String k,Object v) { m_properties.put(k,v); }
    /**
     * Returns null both for an absent key and for a key stored with a null value. After
     * readObject, every key that was missing at write time is present with a null value.
     */
    public Object getProperty(String k) { return m_properties.get(k); }

    public BandObject getBand() { return m_bandObj; }
    public void setBand(BandObject b) { m_bandObj = b; }

    /**
     * Shares the given map rather than copying it, just as setProperties does for the general map.
     */
    public void setChartDataProperties(TreeMap p) { m_chartData = p; }
    public TreeMap getChartDataProperties() { return m_chartData; }
    public void setChartDataProperty(String k,Object v) { m_chartData.put(k,v); }
    public Object getChartDataProperty(String k) { return m_chartData.get(k); }    
    
    /**
     * element.chart.dataType decides which subtype key is read. singleValue and listValue each
     * have their own key, and any other data type uses the crossTable key. The subtype name is
     * then compared exactly, case included, against eleven names. For example, dataType listValue
     * with listValue.type Pie returns CHART_TYPE_PIE_INT. Both the data type and the chosen
     * subtype key must hold StringPropertyVector values. On a new object the chart map is empty,
     * so this throws NullPointerException.
     */
    public int getChartTypeInt()
    {
        String type = ((StringPropertyVector)getChartDataProperty(
            "element.chart.dataType")).getSelectedItem();
        String sub = "";
        if (type.equals("element.chart.dataType.singleValue"))
        {
            sub = ((StringPropertyVector)getChartDataProperty(
                "element.chart.singleValue.type")).getSelectedItem();
        }
        else if (type.equals("element.chart.dataType.listValue"))
        {
            sub = ((StringPropertyVector)getChartDataProperty(
                "element.chart.listValue.type")).getSelectedItem();
        }
        else
        {
            sub = 
            ((StringPropertyVector)getChartDataProperty(
                "element.chart.crossTable.type")).getSelectedItem();
        }
        // Starting from the bar code means any subtype name not matched below gives a bar chart.
        int actual = CHART_TYPE_BAR_INT;
        if (sub.equals("Bar"))
            actual = CHART_TYPE_BAR_INT;
        else if (sub.equals("HorizontalBar"))
            actual = CHART_TYPE_HOR_BAR_INT;
        else if (sub.equals("Line"))
            actual = CHART_TYPE_LINE_INT;
        else if (sub.equals("Area"))
            actual = CHART_TYPE_AREA_INT;
        else if (sub.equals("Pie"))
            actual = CHART_TYPE_PIE_INT;
        else if (sub.equals("MultiplePie"))
            actual = CHART_TYPE_MULTIPIE_INT;
        else if (sub.equals("3DBar"))
            actual = CHART_TYPE_3DBAR_INT;
        else if (sub.equals("3DHorizontalBar"))
            actual = CHART_TYPE_HOR_3DBAR_INT;
        else if (sub.equals("3DPie"))
            actual = CHART_TYPE_3DPIE_INT;
        else if (sub.equals("Thermometer"))
            actual = CHART_TYPE_THER_INT;
        else if (sub.equals("Meter"))
            actual = CHART_TYPE_METER_INT;
        return actual;
    }
    
    /**
     * Builds a new object instead of calling super.clone, so the constructor's defaults are
     * created and then replaced. TreeMap.clone is shallow: the copy has its own key sets but
     * shares every value object, such as a StringPropertyVector, with the original. Changing such
     * a value in place therefore affects both objects, and the band reference is shared as well.
     */
    public Object clone()
    {
        BandElementObject obj = new BandElementObject();

        obj.setBand(getBand());
        obj.setProperties((TreeMap)(getProperties().clone()));
        obj.setChartDataProperties((TreeMap)(getChartDataProperties().clone()));
        
        return obj;
    }
    
    /**
     * Replaces default field serialization. It writes the band, then the nine basic properties in
     * a fixed order, then groups chosen by the selected element type. readObject reads purely by
     * position, so any write added, removed or moved here needs the same change there. Keys
     * outside these lists are not saved, and absent keys are written as null. An element type
     * other than the eight named here saves only the basic block.
     */
    private void writeObject(java.io.ObjectOutputStream out)
    throws IOException
    {
        // Written first so that readObject restores it first. If the band's object graph leads
        // back to this element, standard serialization writes a back-reference instead of
        // recursing.
        out.writeObject(m_bandObj);

        out.writeObject(getProperty("element.type"));
        out.writeObject(getProperty("[element.property.basic.ab]element.x"));
        out.writeObject(getProperty("[element.property.basic.ab]element.y"));
        out.writeObject(getProperty("[element.property.basic.ab]element.width"));
        out.writeObject(getProperty("[element.property.basic.ab]element.height"));
        out.writeObject(getProperty("[element.property.basic.ab]element.forecolor"));
        out.writeObject(getProperty("[element.property.basic.ab]element.backcolor"));
        out.writeObject(getProperty("[element.property.basic.ab]element.mode"));
        out.writeObject(getProperty("[element.property.basic.ab]element.printWhenExpression"));

        // element.type must hold a non-null StringPropertyVector. Otherwise this throws after the
        // basic block is already in the stream and before any type-specific data is written.
        String  elemType = ((StringPropertyVector)
            getProperty("element.type")).getSelectedItem();

        // Graphic types (Line, Rectangle, Ellipse, Image, Chart, BarCode) begin with the pen, and
        // StaticText and TextField begin with the text block. TextField, Image and Chart also end
        // with the hyperlink block.
        if (elemType.equals("Line"))
        {
            writeGraphicData(out);
            writeLineData(out);
        }
        else if (elemType.equals("Rectangle"))
        {
            writeGraphicData(out);
            writeRectangleData(out);
        }
        else if (elemType.equals("Ellipse"))
        {
            writeGraphicData(out);
        }
        else if (elemType.equals("StaticText"))
        {
            writeTextData(out);
            writeStaticTextData(out);
        }
        else if (elemType.equals("TextField"))
        {
            writeTextData(out);
            writeTextFieldData(out);
            writeHyperlinkData(out);
        }
        else if (elemType.equals("Image"))
        {
            writeGraphicData(out);
            writeImageData(out);
            writeHyperlinkData(out);
    	}
        else if (elemType.equals("Chart"))
        {
            writeGraphicData(out);
            writeChartData(out);
            writeHyperlinkData(out);
        }
        else if (elemType.equals("BarCode"))
        {
            writeGraphicData(out);
            writeBarCodeData(out);
        }
    }
    
    /**
     * The pen uses a basic-prefixed key, but only graphic element types write or read it.
     */
    private void writeGraphicData(java.io.ObjectOutputStream out)
    throws IOException
    {
        out.writeObject(getProperty("[element.property.basic.ab]element.graphic.pen"));
    }
    
    /**
     * Twelve alignment, spacing and font values, in the order readTextData reads them back.
     */
    private void writeTextData(java.io.ObjectOutputStream out)
    throws IOException
    {
        out.writeObject(getProperty("[element.property.text.ab]element.text.textAlignment"));
        out.writeObject(getProperty("[element.property.text.ab]element.text.verticalAlignment"));
        out.writeObject(getProperty("[element.property.text.ab]element.text.lineSpacing"));
        out.writeObject(getProperty("[element.property.text.ab]element.text.font.fontName"));
        out.writeObject(getProperty("[element.property.text.ab]element.text.font.size"));
        out.writeObject(getProperty("[element.property.text.ab]element.text.font.isBold"));
        out.writeObject(getProperty("[element.property.text.ab]element.text.font.isItalic"));
        out.writeObject(getProperty("[element.property.text.ab]element.text.font.isUnderline"));
        out.writeObject(getProperty("[element.property.text.ab]element.text.font.isStrikethrough"));
        out.writeObject(getProperty("[element.property.text.ab]element.text.font.pdfFontName"));
        out.writeObject(getProperty("[element.property.text.ab]element.text.font.pdfEncoding"));
        out.writeObject(getProperty("[element.property.text.ab]element.text.font.isPdfEmbedded"));
    }
    
    /**
     * One value, the line direction, written only for Line elements after the pen.
     */
    private void writeLineData(java.io.ObjectOutputStream out)
    throws IOException
    {
        out.writeObject(getProperty("[element.property.line.ab]element.line.direction"));
    }
    
    /**
     * One value, the corner radius, written only for Rectangle elements after the pen.
     */
    private void writeRectangleData(java.io.ObjectOutputStream out)
    throws IOException
    {
        out.writeObject(getProperty("[element.property.rectangle.ab]element.rectangle.radius"));
    }
    
    /**
     * The literal text of a StaticText element, written after the shared text block.
     */
    private void writeStaticTextData(java.io.ObjectOutputStream out)
    throws IOException
    {
        out.writeObject(getProperty("[element.property.staticText.ab]element.staticText.text"));
    }

    /**
     * The evaluation time and group are written between isBlankWhenNull and pattern.
     * readTextFieldData must keep this same interleaving. These two evaluation keys are shared by
     * TextField, Image, Chart and BarCode.
     */
    private void writeTextFieldData(java.io.ObjectOutputStream out)
    throws IOException
    {
        out.writeObject(getProperty("[element.property.textField.ab]element.textField.class"));
        out.writeObject(getProperty("[element.property.textField.ab]element.textField.expression"));
        out.writeObject(getProperty("[element.property.textField.ab]element.textField.isStretchWithOverflow"));
        out.writeObject(getProperty("[element.property.textField.ab]element.textField.isBlankWhenNull"));
        out.writeObject(getProperty("[element.property.evaluation.ab]element.evaluationTime"));
        out.writeObject(getProperty("[element.property.evaluation.ab]element.evaluationGroup"));
        out.writeObject(getProperty("[element.property.textField.ab]element.textField.pattern"));
    }

    /**
     * Here the evaluation pair comes right after scaleImage and before the alignment and cache
     * flags.
     */
    private void writeImageData(java.io.ObjectOutputStream out)
    throws IOException
    {
        out.writeObject(getProperty("[element.property.image.ab]element.image.class"));
        out.writeObject(getProperty("[element.property.image.ab]element.image.expression"));
        out.writeObject(getProperty("[element.property.image.ab]element.image.scaleImage"));
        out.writeObject(getProperty("[element.property.evaluation.ab]element.evaluationTime"));
        out.writeObject(getProperty("[element.property.evaluation.ab]element.evaluationGroup"));
        out.writeObject(getProperty("[element.property.image.ab]element.image.hAlign"));
        out.writeObject(getProperty("[element.property.image.ab]element.image.vAlign"));
        out.writeObject(getProperty("[element.property.image.ab]element.image.isUsingCache"));
    }

    /**
     * Writes the data type first so that readChartData can take the same branch, then writes only
     * that branch's keys. Chart keys that belong to other data types are not saved. Counting
     * objects: singleValue writes 1+6+2 = 9, listValue 1+6+2 = 9, and crossTable 1+9+2 = 12. A
     * data type matching none of the three writes only 1+2 = 3.
     */
    private void writeChartData(java.io.ObjectOutputStream out)
    throws IOException
    {
        // element.chart.dataType must be a StringPropertyVector in the chart map. A chart element
        // whose chart map was never filled fails on the cast just below.
        out.writeObject(getChartDataProperty("element.chart.dataType"));
        
        String  elemType = ((StringPropertyVector)
            getChartDataProperty("element.chart.dataType")).getSelectedItem();
        
        if (elemType.equals("element.chart.dataType.singleValue"))
        {
            out.writeObject(getChartDataProperty("element.chart.singleValue.type"));
            out.writeObject(getChartDataProperty("element.chart.title"));
            out.writeObject(getChartDataProperty("element.chart.unit"));
            out.writeObject(getChartDataProperty("element.chart.unit.lowerBound"));
            out.writeObject(getChartDataProperty("element.chart.unit.upperBound"));
            out.writeObject(getChartDataProperty("element.chart.dataSource"));
        }
        else if (elemType.equals("element.chart.dataType.listValue"))
        {
            out.writeObject(getChartDataProperty("element.chart.listValue.type"));
            out.writeObject(getChartDataProperty("element.chart.title"));
            out.writeObject(getChartDataProperty("element.chart.xAxis"));
            out.writeObject(getChartDataProperty("element.chart.yAxis"));
            out.writeObject(getChartDataProperty("element.chart.dataSource"));
            out.writeObject(getChartDataProperty("element.chart.categorySource"));
        }
        else if (elemType.equals("element.chart.dataType.crossTable"))
        {
            out.writeObject(getChartDataProperty("element.chart.crossTable.type"));
            out.writeObject(getChartDataProperty("element.chart.title"));
            out.writeObject(getChartDataProperty("element.chart.xAxis"));
            out.writeObject(getChartDataProperty("element.chart.yAxis"));
            out.writeObject(getChartDataProperty("element.chart.legend"));
            out.writeObject(getChartDataProperty("element.chart.legend.position"));
            out.writeObject(getChartDataProperty("element.chart.dataSource"));
            out.writeObject(getChartDataProperty("element.chart.categorySource"));
            out.writeObject(getChartDataProperty("element.chart.seriesSource"));
        }
        
        // The evaluation pair is written even when no branch matched. It is read from the general
        // property map, not the chart map.
        out.writeObject(getProperty("[element.property.evaluation.ab]element.evaluationTime"));
        out.writeObject(getProperty("[element.property.evaluation.ab]element.evaluationGroup"));
    }

    /**
     * The plain element.hyperlink key comes second, between the anchor name and the anchor
     * expression.
     */
    private void writeHyperlinkData(java.io.ObjectOutputStream out)
    throws IOException
    {
        out.writeObject(getProperty("[element.property.hyperlink.ab]element.hyperlink.anchorNameExpression"));
        out.writeObject(getProperty("[element.property.hyperlink.ab]element.hyperlink"));
        out.writeObject(getProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkAnchorExpression"));
        out.writeObject(getProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkPageExpression"));
        out.writeObject(getProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkReferenceExpression"));
    }

    /**
     * The evaluation pair comes after showText, just as it follows the type-specific fields in the
     * text field and image blocks.
     */
    private void writeBarCodeData(java.io.ObjectOutputStream out)
    throws IOException
    {
        out.writeObject(getProperty("[element.property.barcode.ab]element.barcode.font"));
        out.writeObject(getProperty("[element.property.barcode.ab]element.barcode.expression"));
        out.writeObject(getProperty("[element.property.barcode.ab]element.barcode.showText"));
        out.writeObject(getProperty("[element.property.evaluation.ab]element.evaluationTime"));
        out.writeObject(getProperty("[element.property.evaluation.ab]element.evaluationGroup"));
    }

    /**
     * Mirrors writeObject object for object. Deserialization runs neither this class's constructor
     * nor its field initializers, so both maps are created here; without that they would be null
     * and the first setProperty would throw. Every written key is restored, even one saved as
     * null. Values are stored as read, with no type check, so a wrong type shows up only later in
     * code that casts it, such as toString.
     */
    private void readObject(java.io.ObjectInputStream in)
    throws IOException, ClassNotFoundException
    {
        // If the first object in the stream is not a BandObject, this fails with
        // ClassCastException before any property is restored.
        m_bandObj = (BandObject)in.readObject();

        // Any entries already in the maps are dropped; only what the stream holds is kept.
        m_properties = new TreeMap();
        m_chartData = new TreeMap();
        
        setProperty("element.type", in.readObject());
        setProperty("[element.property.basic.ab]element.x", in.readObject());
        setProperty("[element.property.basic.ab]element.y", in.readObject());
        setProperty("[element.property.basic.ab]element.width", in.readObject());
        setProperty("[element.property.basic.ab]element.height", in.readObject());
        setProperty("[element.property.basic.ab]element.forecolor", in.readObject());
        setProperty("[element.property.basic.ab]element.backcolor", in.readObject());
        setProperty("[element.property.basic.ab]element.mode", in.readObject());
        setProperty("[element.property.basic.ab]element.printWhenExpression", in.readObject());
        
        // Uses the type just restored, so the branch below matches the one writeObject took when
        // it wrote the stream.
        String  elemType = ((StringPropertyVector)
            getProperty("element.type")).getSelectedItem();

        if (elemType.equals("Line"))
        {
            readGraphicData(in);
            readLineData(in);
        }
        else if (elemType.equals("Rectangle"))
        {
            readGraphicData(in);
            readRectangleData(in);
        }
        else if (elemType.equals("Ellipse"))
        {
            readGraphicData(in);
        }
        else if (elemType.equals("StaticText"))
        {
            readTextData(in);
            readStaticTextData(in);
        }
        else if (elemType.equals("TextField"))
        {
            readTextData(in);
            readTextFieldData(in);
            readHyperlinkData(in);
        }
        else if (elemType.equals("Image"))
        {
            readGraphicData(in);
            readImageData(in);
            readHyperlinkData(in);
        }
        else if (elemType.equals("Chart"))
        {
            readGraphicData(in);
            readChartData(in);
            readHyperlinkData(in);
        }
        else if (elemType.equals("BarCode"))
        {
            readGraphicData(in);
            readBarCodeData(in);
        }
    }

    /**
     * Restores the pen. Every graphic type reads it first, right after the basic block.
     */
    private void readGraphicData(java.io.ObjectInputStream in)
    throws IOException, ClassNotFoundException
    {
        setProperty("[element.property.basic.ab]element.graphic.pen", in.readObject());
    }
    
    /**
     * Must read the twelve values in exactly the order writeTextData wrote them. A swap would
     * silently put, say, the font size under the line-spacing key.
     */
    private void readTextData(java.io.ObjectInputStream in)
    throws IOException, ClassNotFoundException
    {
        setProperty("[element.property.text.ab]element.text.textAlignment", in.readObject());
        setProperty("[element.property.text.ab]element.text.verticalAlignment", in.readObject());
        setProperty("[element.property.text.ab]element.text.lineSpacing", in.readObject());
        setProperty("[element.property.text.ab]element.text.font.fontName", in.readObject());
        setProperty("[element.property.text.ab]element.text.font.size", in.readObject());
        setProperty("[element.property.text.ab]element.text.font.isBold", in.readObject());
        setProperty("[element.property.text.ab]element.text.font.isItalic", in.readObject());
        setProperty("[element.property.text.ab]element.text.font.isUnderline", in.readObject());
        setProperty("[element.property.text.ab]element.text.font.isStrikethrough", in.readObject());
        setProperty("[element.property.text.ab]element.text.font.pdfFontName", in.readObject());
        setProperty("[element.property.text.ab]element.text.font.pdfEncoding", in.readObject());
        setProperty("[element.property.text.ab]element.text.font.isPdfEmbedded", in.readObject());
    }
    
    /**
     * The line direction, read only for Line elements after the pen.
     */
    private void readLineData(java.io.ObjectInputStream in)
    throws IOException, ClassNotFoundException
    {
        setProperty("[element.property.line.ab]element.line.direction", in.readObject());
    }
    
    /**
     * The corner radius, read only for Rectangle elements after the pen.
     */
    private void readRectangleData(java.io.ObjectInputStream in)
    throws IOException, ClassNotFoundException
    {
        setProperty("[element.property.rectangle.ab]element.rectangle.radius", in.readObject());
    }

    /**
     * Restores the literal text of a StaticText element after the shared text block.
     */
    private void readStaticTextData(java.io.ObjectInputStream in)
    throws IOException, ClassNotFoundException
    {
        setProperty("[element.property.staticText.ab]element.staticText.text", in.readObject());
    }

    /**
     * Same order as writeTextFieldData, with the evaluation pair between isBlankWhenNull and
     * pattern.
     */
    private void readTextFieldData(java.io.ObjectInputStream in)
    throws IOException, ClassNotFoundException
    {
        setProperty("[element.property.textField.ab]element.textField.class", in.readObject());
        setProperty("[element.property.textField.ab]element.textField.expression", in.readObject());
        setProperty("[element.property.textField.ab]element.textField.isStretchWithOverflow", in.readObject());
        setProperty("[element.property.textField.ab]element.textField.isBlankWhenNull", in.readObject());
        setProperty("[element.property.evaluation.ab]element.evaluationTime", in.readObject());
        setProperty("[element.property.evaluation.ab]element.evaluationGroup", in.readObject());
        setProperty("[element.property.textField.ab]element.textField.pattern", in.readObject());
    }

    /**
     * Same order as writeImageData, with the evaluation pair after scaleImage.
     */
    private void readImageData(java.io.ObjectInputStream in)
    throws IOException, ClassNotFoundException
    {
        setProperty("[element.property.image.ab]element.image.class", in.readObject());
        setProperty("[element.property.image.ab]element.image.expression", in.readObject());
        setProperty("[element.property.image.ab]element.image.scaleImage", in.readObject());
        setProperty("[element.property.evaluation.ab]element.evaluationTime", in.readObject());
        setProperty("[element.property.evaluation.ab]element.evaluationGroup", in.readObject());
        setProperty("[element.property.image.ab]element.image.hAlign", in.readObject());
        setProperty("[element.property.image.ab]element.image.vAlign", in.readObject());
        setProperty("[element.property.image.ab]element.image.isUsingCache", in.readObject());
    }

    /**
     * Restores the data type first and branches on its selected item exactly as writeChartData
     * did, so the two must list the same keys in the same order. A data type matching no branch
     * reads only the trailing evaluation pair.
     */
    private void readChartData(java.io.ObjectInputStream in)
    throws IOException, ClassNotFoundException
    {
        setChartDataProperty("element.chart.dataType", in.readObject());
        
        String  elemType = ((StringPropertyVector)
            getChartDataProperty("element.chart.dataType")).getSelectedItem();

        if (elemType.equals("element.chart.dataType.singleValue"))
        {
            setChartDataProperty("element.chart.singleValue.type", in.readObject());
            setChartDataProperty("element.chart.title", in.readObject());
            setChartDataProperty("element.chart.unit", in.readObject());
            setChartDataProperty("element.chart.unit.lowerBound", in.readObject());
            setChartDataProperty("element.chart.unit.upperBound", in.readObject());
            setChartDataProperty("element.chart.dataSource", in.readObject());
        }
        else if (elemType.equals("element.chart.dataType.listValue"))
        {
            setChartDataProperty("element.chart.listValue.type", in.readObject());
            setChartDataProperty("element.chart.title", in.readObject());
            setChartDataProperty("element.chart.xAxis", in.readObject());
            setChartDataProperty("element.chart.yAxis", in.readObject());
            setChartDataProperty("element.chart.dataSource", in.readObject());
            setChartDataProperty("element.chart.categorySource", in.readObject());
        }
        else if (elemType.equals("element.chart.dataType.crossTable"))
        {
            setChartDataProperty("element.chart.crossTable.type", in.readObject());
            setChartDataProperty("element.chart.title", in.readObject());
            setChartDataProperty("element.chart.xAxis", in.readObject());
            setChartDataProperty("element.chart.yAxis", in.readObject());
            setChartDataProperty("element.chart.legend", in.readObject());
            setChartDataProperty("element.chart.legend.position", in.readObject());
            setChartDataProperty("element.chart.dataSource", in.readObject());
            setChartDataProperty("element.chart.categorySource", in.readObject());
            setChartDataProperty("element.chart.seriesSource", in.readObject());
        }
        // Read whether or not a branch matched, because writeChartData always writes these two.
        // They go into the general property map, where the other element types keep them as well.
        setProperty("[element.property.evaluation.ab]element.evaluationTime", in.readObject());
        setProperty("[element.property.evaluation.ab]element.evaluationGroup", in.readObject());
    }

    /**
     * Same five keys as writeHyperlinkData, in the same order, with the plain element.hyperlink
     * key second.
     */
    private void readHyperlinkData(java.io.ObjectInputStream in)
    throws IOException, ClassNotFoundException
    {
        setProperty("[element.property.hyperlink.ab]element.hyperlink.anchorNameExpression", in.readObject());
        setProperty("[element.property.hyperlink.ab]element.hyperlink", in.readObject());
        setProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkAnchorExpression", in.readObject());
        setProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkPageExpression", in.readObject());
        setProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkReferenceExpression", in.readObject());
    }

    /**
     * Same order as writeBarCodeData: font, expression, showText, then the evaluation pair.
     */
    private void readBarCodeData(java.io.ObjectInputStream in)
    throws IOException, ClassNotFoundException
    {
        setProperty("[element.property.barcode.ab]element.barcode.font", in.readObject());
        setProperty("[element.property.barcode.ab]element.barcode.expression", in.readObject());
        setProperty("[element.property.barcode.ab]element.barcode.showText", in.readObject());
        setProperty("[element.property.evaluation.ab]element.evaluationTime", in.readObject());
        setProperty("[element.property.evaluation.ab]element.evaluationGroup", in.readObject());
    }

    /*
     * localized element type followed by its (x,y) position
     */
    public String toString()
    {
        // The selected type name is looked up as a key through ReportGlobal.getString. For
        // example, a Chart at x 10 and y 20 gives the text returned for Chart followed by (10,20).
        // Throws if element.type is not a StringPropertyVector, or if x or y is missing or not an
        // Integer.
        StringBuffer data = new StringBuffer();
        data.append(ReportGlobal.getString(((StringPropertyVector)
            getProperty("element.type")).getSelectedItem()));
        data.append("(");
        data.append(((Integer)getProperty("[element.property.basic.ab]element.x")).intValue());
        data.append(",");
        data.append(((Integer)getProperty("[element.property.basic.ab]element.y")).intValue());
        data.append(")");
        return data.toString();
    }
}
