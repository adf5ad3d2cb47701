/*
 * Builds new report elements with default properties for each kind that can be placed in a band.
 * Every public create method starts from createBasicElement, which applies the shared static
 * defaults. Most methods then write an element.type vector and call private put helpers, each of
 * which fills one property group. The helpers are combined per kind, so hyperlink data goes only
 * to text fields, images and charts. Property keys carry a bracketed group tag before the dotted
 * name, and chart settings go through setChartDataProperty instead of setProperty.
 */
package com.cyrenor.reporttool.data.report;

import java.awt.Color;

public class BandElementFactory {

    /**
     * Foreground applied to every element created afterwards; while it is null, no forecolor entry
     * is written. It is public and static, so a change affects all later calls but not elements
     * already built.
     */
    public static Color m_defaultForeground = null;

    /**
     * Follows the same rule as the foreground: when it is null, the backcolor entry is skipped.
     */
    public static Color m_defaultBackground = null;

    /**
     * Unlike the colours, this value is always written, as element.mode wrapped in a Boolean, and
     * it is false unless changed.
     */
    public static boolean m_defaultTransparent = false;

    /**
     * Base for every create method. Colour keys are left out rather than set to null when no
     * default exists, so an element may carry no forecolor or backcolor entry at all.
     */
    public static BandElementObject createBasicElement() {
        BandElementObject element = new BandElementObject();
        element.setProperty("[element.property.basic.ab]element.mode", new Boolean(m_defaultTransparent));
        if (m_defaultForeground != null) {
            element.setProperty("[element.property.basic.ab]element.forecolor", m_defaultForeground);
        }
        if (m_defaultBackground != null) {
            element.setProperty("[element.property.basic.ab]element.backcolor", m_defaultBackground);
        }
        return element;
    }

    /**
     * 图形类
     */
    public static BandElementObject createLineElement() {
        // Graphic pen defaults come before the line direction; this method writes no element.type
        // entry.
        BandElementObject element = createBasicElement();
        // isGraphic
        putGraphicData(element);
        putLineData(element);
        return element;
    }

    public static BandElementObject createRectangleElement() {
        BandElementObject element = createBasicElement();
        // isGraphic
        element.setProperty("element.type", new StringPropertyVector(ElemAttr.TYPE_ARY, 1));
        putGraphicData(element);
        // Adds a corner radius of 0 on top of the pen setting.
        putRectangleData(element);
        return element;
    }

    public static BandElementObject createEllipseElement() {
        BandElementObject element = createBasicElement();
        // isGraphic
        element.setProperty("element.type", new StringPropertyVector(ElemAttr.TYPE_ARY, 2));
        putGraphicData(element);
        return element;
    }

    /**
     * 文字类
     */
    public static BandElementObject createStaticTextElement() {
        BandElementObject element = createBasicElement();
        // isText
        element.setProperty("element.type", new StringPropertyVector(ElemAttr.TYPE_ARY, 3));
        putTextData(element);
        putStaticTextData(element);
        return element;
    }

    public static BandElementObject createTextFieldElement() {
        BandElementObject element = createBasicElement();
        // Text fields combine the shared text group with expression, evaluation and hyperlink
        // defaults.
        element.setProperty("element.type", new StringPropertyVector(ElemAttr.TYPE_ARY, 4));
        putTextData(element);
        putTextFieldData(element);
        putHyperlinkData(element);
        return element;
    }

    /**
     * 图片和图表类
     */
    public static BandElementObject createImageElement() {
        BandElementObject element = createBasicElement();
        // isGraphic
        element.setProperty("element.type", new StringPropertyVector(ElemAttr.TYPE_ARY, 5));
        putGraphicData(element);
        putImageData(element);
        putHyperlinkData(element);
        return element;
    }

    public static BandElementObject createChartElement() {
        BandElementObject element = createBasicElement();
        // isGraphic
        element.setProperty("element.type", new StringPropertyVector(ElemAttr.TYPE_ARY, 6));
        // Set after createBasicElement, so white replaces any m_defaultForeground for charts;
        // createBarCodeElement does the same for bar codes.
        element.setProperty("[element.property.basic.ab]element.forecolor", Color.white);
        putGraphicData(element);
        putChartData(element);
        putHyperlinkData(element);
        return element;
    }

    public static BandElementObject createBarCodeElement() {
        BandElementObject element = createBasicElement();
        element.setProperty("element.type", new StringPropertyVector(ElemAttr.TYPE_ARY, 7));
        element.setProperty("[element.property.basic.ab]element.forecolor", Color.white);
        putGraphicData(element);
        putBarCodeData(element);
        return element;
    }

    // SetText
    private static void putTextData(BandElementObject object) {
        // All alignment and spacing vectors start at position 0 of their ElemAttr arrays. The font
        // is Dialog at size 10 with every style flag false.
        object.setProperty("[element.property.text.ab]element.text.textAlignment", new StringPropertyVector(ElemAttr.TEXT_ALIGN_ARY, 0));
        object.setProperty("[element.property.text.ab]element.text.verticalAlignment", new StringPropertyVector(ElemAttr.TEXT_VERTICAL_ALIGN_ARY, 0));
        object.setProperty("[element.property.text.ab]element.text.lineSpacing", new StringPropertyVector(ElemAttr.TEXT_LINE_SPACING_ARY, 0));
        object.setProperty("[element.property.text.ab]element.text.font.fontName", "Dialog");
        object.setProperty("[element.property.text.ab]element.text.font.size", new Integer(10));
        object.setProperty("[element.property.text.ab]element.text.font.isBold", new Boolean(false));
        object.setProperty("[element.property.text.ab]element.text.font.isItalic", new Boolean(false));
        object.setProperty("[element.property.text.ab]element.text.font.isUnderline", new Boolean(false));
        object.setProperty("[element.property.text.ab]element.text.font.isStrikethrough", new Boolean(false));
        // The PDF font name and encoding are stored apart from fontName, and embedding is off.
        object.setProperty("[element.property.text.ab]element.text.font.pdfFontName", "MHei-Medium");
        object.setProperty("[element.property.text.ab]element.text.font.pdfEncoding", "UniCNS-UCS2-H");
        object.setProperty("[element.property.text.ab]element.text.font.isPdfEmbedded", new Boolean(false));
    }

    private static void putGraphicData(BandElementObject object) {
        // The pen vector uses position 1 of ElemAttr.GR_PEN_ARY and is shared by line, rectangle,
        // ellipse, image, chart and bar code elements.
        object.setProperty("[element.property.basic.ab]element.graphic.pen", new StringPropertyVector(ElemAttr.GR_PEN_ARY, 1));
    }

    /**
     * The direction vector starts at position 0 of ElemAttr.LINE_DIR_ARY.
     */
    private static void putLineData(BandElementObject object) {
        // line
        object.setProperty("[element.property.line.ab]element.line.direction", new StringPropertyVector(ElemAttr.LINE_DIR_ARY, 0));
    }

    private static void putRectangleData(BandElementObject object) {
        object.setProperty("[element.property.rectangle.ab]element.rectangle.radius", new Integer(0));
    }

    // SetText
    private static void putStaticTextData(BandElementObject object) {
        // Literal placeholder value for a new static text element.
        object.setProperty("[element.property.staticText.ab]element.staticText.text", "StaticText");
    }

    private static void putTextFieldData(BandElementObject object) {
        // expression
        object.setProperty("[element.property.textField.ab]element.textField.class", new StringPropertyVector(VarAttr.CLASSES, 8));
        object.setProperty("[element.property.textField.ab]element.textField.expression", "$F{Field}");
        object.setProperty("[element.property.textField.ab]element.textField.isStretchWithOverflow", new Boolean(false));
        object.setProperty("[element.property.textField.ab]element.textField.isBlankWhenNull", new Boolean(false));
        // evaluation
        object.setProperty("[element.property.evaluation.ab]element.evaluationTime", new StringPropertyVector(ElemAttr.EVALUATION_TIME, 0));
        // The evaluation group starts empty. The image, chart and bar code helpers write the same
        // time and group pair, each with position 0 of ElemAttr.EVALUATION_TIME.
        object.setProperty("[element.property.evaluation.ab]element.evaluationGroup", "");
    }

    private static void putImageData(BandElementObject object) {
        object.setProperty("[element.property.image.ab]element.image.class", new StringPropertyVector(ElemAttr.IMAGE_CLASS_ARY, 0));
        // The image expression starts empty, so a new image names no source.
        object.setProperty("[element.property.image.ab]element.image.expression", "");
        object.setProperty("[element.property.image.ab]element.image.scaleImage", new StringPropertyVector(ElemAttr.IMAGE_SCALE_ARY, 0));
        // evaluation
        object.setProperty("[element.property.evaluation.ab]element.evaluationTime", new StringPropertyVector(ElemAttr.EVALUATION_TIME, 0));
        object.setProperty("[element.property.evaluation.ab]element.evaluationGroup", "");
        // align
        object.setProperty("[element.property.image.ab]element.image.hAlign", new StringPropertyVector(ElemAttr.IMAGE_ALIGN_ARY, 0));
        object.setProperty("[element.property.image.ab]element.image.vAlign", new StringPropertyVector(ElemAttr.IMAGE_VERTICAL_ALIGN_ARY, 0));
        // usingCache
        object.setProperty("[element.property.image.ab]element.image.isUsingCache", new Boolean(false));
    }

    private static void putChartData(BandElementObject object) {
        // Chart keys go through setChartDataProperty and carry no bracketed group tag. The data
        // type starts at position 1 and the list-value type at position 0.
        object.setChartDataProperty("element.chart.dataType", new StringPropertyVector(ElemAttr.CHART_DATA_TYPE_ARY, 1));
        object.setChartDataProperty("element.chart.listValue.type", new StringPropertyVector(ElemAttr.CHART_TYPE_LIST_ARY, 0));
        object.setChartDataProperty("element.chart.title", "");
        object.setChartDataProperty("element.chart.xAxis", "");
        object.setChartDataProperty("element.chart.yAxis", "");
        // The legend is off, yet a legend position (position 1) is still stored alongside it.
        object.setChartDataProperty("element.chart.legend", new Boolean(false));
        object.setChartDataProperty("element.chart.legend.position", new StringPropertyVector(ElemAttr.CHART_LEGEND_POSITION_ARY, 1));
        object.setChartDataProperty("element.chart.dataSource", "");
        object.setChartDataProperty("element.chart.categorySource", "");
        // Evaluation keys use plain setProperty even for charts, with the same bracketed keys as
        // the other kinds.
        object.setProperty("[element.property.evaluation.ab]element.evaluationTime", new StringPropertyVector(ElemAttr.EVALUATION_TIME, 0));
        object.setProperty("[element.property.evaluation.ab]element.evaluationGroup", "");
    }

    private static void putHyperlinkData(BandElementObject object) {
        // Every hyperlink expression starts empty, and the hyperlink type starts at position 0 of
        // ElemAttr.HYPERLINK_TYPE_ARY.
        object.setProperty("[element.property.hyperlink.ab]element.hyperlink.anchorNameExpression", "");
        object.setProperty("[element.property.hyperlink.ab]element.hyperlink", new StringPropertyVector(ElemAttr.HYPERLINK_TYPE_ARY, 0));
        object.setProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkAnchorExpression", "");
        object.setProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkPageExpression", "");
        object.setProperty("[element.property.hyperlink.ab]element.hyperlink.hyperlinkReferenceExpression", "");
    }

    private static void putBarCodeData(BandElementObject object) {
        // The bar code font is position 8 of ElemAttr.BARCODE_FONT_ARY.
        object.setProperty("[element.property.barcode.ab]element.barcode.font", new StringPropertyVector(ElemAttr.BARCODE_FONT_ARY, 8));
        // The stored expression keeps its double quotes, so it is the quoted literal "1234567890"
        // rather than bare digits.
        object.setProperty("[element.property.barcode.ab]element.barcode.expression", "\"1234567890\"");
        // Text display is off by default, and the evaluation pair follows as for the other
        // expression-based kinds.
        object.setProperty("[element.property.barcode.ab]element.barcode.showText", new Boolean(false));
        object.setProperty("[element.property.evaluation.ab]element.evaluationTime", new StringPropertyVector(ElemAttr.EVALUATION_TIME, 0));
        object.setProperty("[element.property.evaluation.ab]element.evaluationGroup", "");
    }
}
