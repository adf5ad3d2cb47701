/*
 * Builds JFreeChart datasets during a JasperReports fill and stores them in report variables so
 * charts can read them. beforeReportInit must run first: it picks the user variables whose names
 * start with "RP" and parses each name into a DatasetVariable, which is kept in calVarList. The
 * other hooks walk that list. Each "before" hook swaps in a fresh dataset for variables whose
 * scope is starting, and the matching "after" hook publishes it. afterDetailEval adds the current
 * row's value to every dataset.
 */
package com.cyrenor.reporttool.util;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDefaultScriptlet;
import net.sf.jasperreports.engine.JRScriptletException;
import net.sf.jasperreports.engine.fill.JRFillField;
import net.sf.jasperreports.engine.fill.JRFillParameter;
import net.sf.jasperreports.engine.fill.JRFillVariable;

public class ChartElementScriptlet extends JRDefaultScriptlet {

  /**
   * Created only in beforeReportInit, so calling any other hook first fails on null; entries stay
   * in the order the variables map yields keys.
   */
  Vector calVarList = null;


  /**
   * System variables are skipped. A name such as RP_P_C_Famount_Fregion becomes a page-scoped
   * category dataset whose values come from field amount and whose categories come from field
   * region.
   */
  public void beforeReportInit() throws JRScriptletException {

    calVarList = new Vector();

    DatasetVariable datasetVariable;

    for (Iterator i = variablesMap.keySet().iterator(); i.hasNext();) {

      String key = (String) i.next();
      if (!((net.sf.jasperreports.engine.JRVariable) this.variablesMap.get(key)).isSystemDefined()) {

        if (key.startsWith("RP")) {

          datasetVariable = new DatasetVariable(key);
          // A name without a dataset type token holds no dataset; the variable is left alone.
          if (datasetVariable.getData() == null) {
            continue;
          }
          calVarList.add(datasetVariable);

          // Publishes the dataset object at once, so the variable is non-null before the first row
          // arrives.
          this.setVariableValue(datasetVariable.getName(), datasetVariable.getData());
        }
      }
    }
  }

  public void afterReportInit() throws JRScriptletException {

    DatasetVariable datasetVariable;

    for (int i = 0; i < calVarList.size(); i++) {

      datasetVariable = (DatasetVariable) calVarList.get(i);

      // Report-scoped datasets are never replaced later, so they collect rows across the whole
      // fill; startsWith means any scope beginning with R counts.
      if (datasetVariable.getScope().startsWith("R")) {
        this.setVariableValue(datasetVariable.getName(), datasetVariable.getData());
      }
    }
  }


  public void beforePageInit() throws JRScriptletException {

    DatasetVariable datasetVariable;

    for (int i = 0; i < calVarList.size(); i++) {

      datasetVariable = (DatasetVariable) calVarList.get(i);

      if (datasetVariable.getScope().startsWith("P")) {
        // Replacing the object drops the last page's values; a value dataset keeps any literal
        // preset by its name.
        if (datasetVariable.getData() instanceof org.jfree.data.DefaultValueDataset) {
          datasetVariable.setData(new org.jfree.data.DefaultValueDataset());
        } else if (datasetVariable.getData() instanceof org.jfree.data.DefaultPieDataset) {
          datasetVariable.setData(new org.jfree.data.DefaultPieDataset());
        } else {
          // Any other dataset falls back to a category dataset, the same default the
          // DatasetVariable constructor uses.
          datasetVariable.setData(new org.jfree.data.DefaultCategoryDataset());
        }
      }
    }
  }

  public void afterPageInit() throws JRScriptletException {

    DatasetVariable datasetVariable;

    for (int i = 0; i < calVarList.size(); i++) {

      datasetVariable = (DatasetVariable) calVarList.get(i);

      if (datasetVariable.getScope().startsWith("P")) {
        this.setVariableValue(datasetVariable.getName(), datasetVariable.getData());
      }
    }
  }


  /**
   * Same reset as for pages, for scopes starting with C, so each column's dataset holds only that
   * column's rows.
   */
  public void beforeColumnInit() throws JRScriptletException {

    DatasetVariable datasetVariable;

    for (int i = 0; i < calVarList.size(); i++) {

      datasetVariable = (DatasetVariable) calVarList.get(i);

      if (datasetVariable.getScope().startsWith("C")) {
        if (datasetVariable.getData() instanceof org.jfree.data.DefaultValueDataset) {
          datasetVariable.setData(new org.jfree.data.DefaultValueDataset());
        } else if (datasetVariable.getData() instanceof org.jfree.data.DefaultPieDataset) {
          datasetVariable.setData(new org.jfree.data.DefaultPieDataset());
        } else {
          datasetVariable.setData(new org.jfree.data.DefaultCategoryDataset());
        }
      }
    }
  }

  public void afterColumnInit() throws JRScriptletException {

    DatasetVariable datasetVariable;

    for (int i = 0; i < calVarList.size(); i++) {

      datasetVariable = (DatasetVariable) calVarList.get(i);

      if (datasetVariable.getScope().startsWith("C")) {
        this.setVariableValue(datasetVariable.getName(), datasetVariable.getData());
      }
    }
  }


  /**
   * Resets only datasets tied to the group now starting, so each group instance starts empty.
   */
  public void beforeGroupInit(String groupName) throws JRScriptletException {

    DatasetVariable datasetVariable;

    for (int i = 0; i < calVarList.size(); i++) {

      datasetVariable = (DatasetVariable) calVarList.get(i);

      if (isOfGroup(datasetVariable, groupName)) {
        if (datasetVariable.getData() instanceof org.jfree.data.DefaultValueDataset) {
          datasetVariable.setData(new org.jfree.data.DefaultValueDataset());
        } else if (datasetVariable.getData() instanceof org.jfree.data.DefaultPieDataset) {
          datasetVariable.setData(new org.jfree.data.DefaultPieDataset());
        } else {
          datasetVariable.setData(new org.jfree.data.DefaultCategoryDataset());
        }
      }
    }
  }

  public void afterGroupInit(String groupName) throws JRScriptletException {

    DatasetVariable datasetVariable;

    for (int i = 0; i < calVarList.size(); i++) {

      datasetVariable = (DatasetVariable) calVarList.get(i);

      if (isOfGroup(datasetVariable, groupName)) {
        this.setVariableValue(datasetVariable.getName(), datasetVariable.getData());
      }
    }
  }

  /**
   * Whether the dataset's scope is the named group. "G" must be followed by an index into groups,
   * e.g. G0 is the first group. A non-number or out-of-range index throws.
   */
  private boolean isOfGroup(DatasetVariable datasetVariable, String groupName) {
    // startsWith is checked first, so parseInt only runs on scopes that begin with G.
    return datasetVariable.getScope().startsWith("G")
        && this.groups[Integer.parseInt(datasetVariable.getScope().substring(1))].getName().equals(groupName);
  }


  /**
   * N-scoped datasets are replaced before every row, so after afterDetailEval they hold only the
   * current row.
   */
  public void beforeDetailEval() throws JRScriptletException {

    DatasetVariable datasetVariable;

    for (int i = 0; i < calVarList.size(); i++) {

      datasetVariable = (DatasetVariable) calVarList.get(i);

      if (datasetVariable.getScope().startsWith("N")) {
        if (datasetVariable.getData() instanceof org.jfree.data.DefaultValueDataset) {
          datasetVariable.setData(new org.jfree.data.DefaultValueDataset());
        } else if (datasetVariable.getData() instanceof org.jfree.data.DefaultPieDataset) {
          datasetVariable.setData(new org.jfree.data.DefaultPieDataset());
        } else {
          datasetVariable.setData(new org.jfree.data.DefaultCategoryDataset());
        }
      }
    }
  }

  public void afterDetailEval() throws JRScriptletException {

    DatasetVariable datasetVariable;

    for (int i = 0; i < calVarList.size(); i++) {

      datasetVariable = (DatasetVariable) calVarList.get(i);

      // Every dataset takes the current row, whatever its scope; only N scope is republished
      // below, since the others were already set as this same object. new Float throws on
      // non-numeric text. Repeated keys overwrite: two rows with category A keep only the later
      // value. A value dataset preset with a literal keeps it.
      if (datasetVariable.getData() instanceof org.jfree.data.DefaultValueDataset) {
        if (datasetVariable.getLiteral() == null) {
          ((org.jfree.data.DefaultValueDataset) datasetVariable.getData()).setValue(new Float(getNowObjectValue(datasetVariable.getValue())));
        }
      } else if (datasetVariable.getData() instanceof org.jfree.data.DefaultPieDataset) {
        ((org.jfree.data.DefaultPieDataset) datasetVariable.getData()).setValue(getNowObjectValue(datasetVariable.getCategory()), new Float(getNowObjectValue(datasetVariable.getValue())));
      } else {
        // Without a series token every value goes into one series keyed by the empty string.
        if (datasetVariable.getSeries() == null) {
          ((org.jfree.data.DefaultCategoryDataset) datasetVariable.getData()).setValue(new Float(getNowObjectValue(datasetVariable.getValue())), "", getNowObjectValue(datasetVariable.getCategory()));
        } else {
          ((org.jfree.data.DefaultCategoryDataset) datasetVariable.getData()).setValue(new Float(getNowObjectValue(datasetVariable.getValue())), getNowObjectValue(datasetVariable.getSeries()), getNowObjectValue(datasetVariable.getCategory()));
        }
      }
    }

    // Runs only after every dataset has taken the row.
    for (int i = 0; i < calVarList.size(); i++) {

      datasetVariable = (DatasetVariable) calVarList.get(i);

      if (datasetVariable.getScope().startsWith("N")) {
        this.setVariableValue(datasetVariable.getName(), datasetVariable.getData());
      }
    }
  }

  /**
   * The first letter picks the source map, V for variables, F for fields and P for parameters, and
   * the rest is the name; Famount reads field amount. An unknown prefix, an unknown name or a null
   * value makes toString throw NullPointerException.
   */
  private String getNowObjectValue(String valueName) {

    Object nowValue = null;

    if (valueName.startsWith("V")) {
      nowValue = ((JRFillVariable) this.variablesMap.get(valueName.substring(1))).getValue();
    } else if (valueName.startsWith("F")) {
      nowValue = ((JRFillField) this.fieldsMap.get(valueName.substring(1))).getValue();
    } else if (valueName.startsWith("P")) {
      nowValue = ((JRFillParameter) this.parametersMap.get(valueName.substring(1))).getValue();
    }

    return nowValue.toString();
  }


  /**
   * Parsed form of one RP variable name: tokens split on underscore, where token 0 is ignored,
   * then come scope, dataset kind, value, category and series; tokens after the sixth are ignored.
   */
  class DatasetVariable {

    private String name = null;
    /**
     * Stays R when the name has one token, but such a variable has no data and is skipped by
     * beforeReportInit.
     */
    private String scope = "R";
    private Object data = null;
    private String value = null;
    private String category = null;
    private String series = null;
    private Float literal = null;

    DatasetVariable(String varName) {

      this.name = varName;

      int i = 0;
      StringTokenizer st = new StringTokenizer(varName, "_");
      String nowToken = null;

      while (st.hasMoreTokens()) {

        nowToken = st.nextToken();

        if (i == 1) {
          scope = nowToken;
        } else if (i == 2) {
          if (nowToken.equals("V")) {
            // V selects a value dataset, P a pie dataset, and any other token a category dataset.
            data = new org.jfree.data.DefaultValueDataset();
          } else if (nowToken.equals("P")) {
            data = new org.jfree.data.DefaultPieDataset();
          } else {
            data = new org.jfree.data.DefaultCategoryDataset();
          }
        } else if (i == 3) {

          value = nowToken;
          // A value token without a V, F or P prefix on a value dataset is read as a number with D
          // as the decimal point: 12D5 becomes 12.5. Text that is not a number throws
          // NumberFormatException here.
          if (!(value.startsWith("V") || value.startsWith("F") || value.startsWith("P")) && data instanceof org.jfree.data.DefaultValueDataset) {
            literal = new Float(value.replace('D', '.'));
            ((org.jfree.data.DefaultValueDataset) data).setValue(literal);
          }
        } else if (i == 4) {
          category = nowToken;
        } else if (i == 5) {
          series = nowToken;
        }

        i++;
      }
    }

    public String getName() {
      return name;
    }

    public String getScope() {
      return scope;
    }

    public Object getData() {
      return data;
    }

    /**
     * Re-applies the literal to each replacement dataset, so scope resets keep the preset number.
     * The cast holds because a literal is only set for value datasets, and resets create the same
     * kind of dataset.
     */
    public void setData(Object data) {
      this.data = data;
      if (literal != null) {
        ((org.jfree.data.DefaultValueDataset) data).setValue(literal);
      }
    }

    public String getValue() {
      return value;
    }

    public String getCategory() {
      return category;
    }

    public String getSeries() {
      return series;
    }

    public Float getLiteral() {
      return literal;
    }
  }
}
