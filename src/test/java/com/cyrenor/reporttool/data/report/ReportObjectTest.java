/*
 * Tests the report model in three ways. A ReportObject holding one element of each kind in its
 * detail band must come back from Java serialization with the same properties, chart data and band
 * link. Generated group, variable and parameter names must take the lowest free number. Every
 * class name listed in FieldAttr must load.
 */
package com.cyrenor.reporttool.data.report;

import static com.cyrenor.reporttool.TestReports.assertSameValues;
import static com.cyrenor.reporttool.TestReports.roundTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;

import org.junit.Test;

public class ReportObjectTest
{
    @Test
    public void everyElementKindSurvivesSerializationWithItsProperties() throws Exception
    {
        BandElementFactory.m_defaultForeground = Color.blue;
        BandElementObject[] elements = {
            BandElementFactory.createLineElement(), BandElementFactory.createRectangleElement(),
            BandElementFactory.createEllipseElement(), BandElementFactory.createStaticTextElement(),
            BandElementFactory.createTextFieldElement(), BandElementFactory.createImageElement(),
            BandElementFactory.createChartElement(), BandElementFactory.createBarCodeElement()};
        BandElementFactory.m_defaultForeground = null;
        // Index 1 of LINE_DIR_ARY is selected, and it reads back as "BottomUp".
        elements[0].setProperty(ElemAttr.LINE_DIR_SPV, new StringPropertyVector(ElemAttr.LINE_DIR_ARY, 1));
        elements[1].setProperty(ElemAttr.RECTANGLE_RADIUS, new Integer(8));
        elements[3].setProperty(ElemAttr.TEXT_STR, "Total");
        elements[4].setProperty(ElemAttr.TEXT_PATTERN, new FieldFormat(FieldFormat.CATEGORY_DATE, "yyyy"));
        elements[5].setProperty(ElemAttr.IMAGE_EXP_STR, "\"logo.png\"");
        elements[6].setChartDataProperty(ElemAttr.CHART_TITLE, "Sales");
        elements[7].setProperty(ElemAttr.BARCODE_EXP_STR, "$F{CODE}");

        ReportObject report = new ReportObject();
        report.setProperty(JRAttr.NAME, "kinds");
        for (int i = 0; i < elements.length; i++)
        {
            // X is 10 * i, e.g. 30 for the static text, so every element carries a distinct value
            // through the copy.
            elements[i].setProperty(ElemAttr.X_INT, new Integer(10 * i));
            elements[i].setBand(report.getDetail());
            report.getDetail().addElement(elements[i]);
        }

        ReportObject copy = (ReportObject) roundTrip(report);

        assertEquals("kinds", copy.getProperty(JRAttr.NAME));
        assertEquals(8, copy.getDetail().getElementList().size());
        for (int i = 0; i < elements.length; i++)
        {
            BandElementObject read = (BandElementObject) copy.getDetail().getElementList().get(i);
            assertEquals(ElemAttr.TYPE_ARY[i], ((StringPropertyVector) read.getProperty(ElemAttr.TYPE_SPV)).getSelectedItem());
            // assertSameValues compares values through String.valueOf, so objects such as
            // FieldFormat only need matching text.
            assertSameValues(elements[i].getProperties(), read.getProperties());
            assertSameValues(elements[i].getChartDataProperties(), read.getChartDataProperties());
            assertSame(copy.getDetail(), read.getBand());
        }
        BandElementObject[] read = (BandElementObject[]) copy.getDetail().getElementList().toArray(new BandElementObject[0]);
        assertEquals("BottomUp", ((StringPropertyVector) read[0].getProperty(ElemAttr.LINE_DIR_SPV)).getSelectedItem());
        assertEquals(new Integer(8), read[1].getProperty(ElemAttr.RECTANGLE_RADIUS));
        assertEquals(Color.blue, read[2].getProperty(ElemAttr.FORE_COL));
        assertEquals("Total", read[3].getProperty(ElemAttr.TEXT_STR));
        assertEquals("yyyy", read[4].getProperty(ElemAttr.TEXT_PATTERN).toString());
        assertEquals("\"logo.png\"", read[5].getProperty(ElemAttr.IMAGE_EXP_STR));
        assertEquals("Sales", read[6].getChartDataProperty(ElemAttr.CHART_TITLE));
        assertEquals(Color.white, read[6].getProperty(ElemAttr.FORE_COL));
        assertEquals("$F{CODE}", read[7].getProperty(ElemAttr.BARCODE_EXP_STR));
        assertEquals(101, read[6].getChartTypeInt());
    }

    @Test
    public void newNamesFillTheFirstGap()
    {
        ReportObject report = new ReportObject();
        // With no groups the first name is Group1. With Group1 and Group3 present, the gap at 2 is
        // filled instead of using 4.
        assertEquals("Group1", report.createNewGroupName());
        for (String name : new String[] {"Group1", "Group3"})
        {
            GroupObject group = new GroupObject();
            group.setProperty(GroupAttr.NAME_STR, name);
            report.getGroupList().addGroup(group);
        }
        assertEquals("Group2", report.createNewGroupName());

        // The variables are added out of order, and the next name is still Variable3, so list
        // order does not matter.
        for (String name : new String[] {"Variable2", "Variable1"})
        {
            VariableObject variable = new VariableObject();
            variable.setProperty(VarAttr.NAME_STR, name);
            report.getVariableList().addVariable(variable);
        }
        assertEquals("Variable3", report.createNewVarName());

        ParameterObject parameter = new ParameterObject();
        // An unnamed parameter holds no number. Once it is named Parameter1, the next name moves
        // to Parameter2.
        report.getParameterList().addParameter(parameter);
        assertEquals("Parameter1", report.createNewParaName());
        parameter.setProperty(ParamAttr.NAME_STR, "Parameter1");
        assertEquals("Parameter2", report.createNewParaName());
    }

    @Test
    public void everyFieldValueClassNameLoads() throws Exception
    {
        // Each public FieldAttr field is read as a static String. Class.forName throws, failing
        // the test, if any named class cannot be loaded.
        for (java.lang.reflect.Field constant : FieldAttr.class.getFields())
            Class.forName((String) constant.get(null));
    }
}
