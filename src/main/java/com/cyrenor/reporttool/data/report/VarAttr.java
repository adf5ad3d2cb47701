/*
 * Constants for report variables: property-map keys and the option arrays for reset type,
 * calculation and value class. VariableObject uses the keys for its map and builds
 * StringPropertyVector choice lists from the arrays, choosing defaults by position. Reordering an
 * array therefore changes which option a default index or a stored index refers to.
 */
package com.cyrenor.reporttool.data.report;

public interface VarAttr
{
    final static String NAME_STR = "variable.name";
    final static String EXP_STR = "variable.expression";
    final static String INIT_EXP_STR = "variable.initialValueExpression";
    final static String RESET_TYPE_NONE = "None";
    final static String RESET_TYPE_REPORT = "Report";
    final static String RESET_TYPE_PAGE = "Page";
    final static String RESET_TYPE_COLUMN = "Column";
    final static String RESET_TYPE_GROUP = "Group";
    /**
     * Positions run None 0, Report 1, Page 2, Column 3, Group 4; VariableObject's default index 1
     * selects Report.
     */
    final static String[] RESET_TYPE = {RESET_TYPE_NONE,
                                        RESET_TYPE_REPORT,
                                        RESET_TYPE_PAGE,
                                        RESET_TYPE_COLUMN,
                                        RESET_TYPE_GROUP};
    /**
     * Keys ending in SPV map to StringPropertyVector values; RESET_GROUP and the expression keys
     * map to plain strings.
     */
    final static String RESET_TYPE_SPV = "variable.resetType";
    final static String RESET_GROUP = "variable.resetGroup";
    final static String CAL_NONE = "Nothing";
    final static String CAL_COUNT = "Count";
    final static String CAL_SUM = "Sum";
    final static String CAL_AVERAGE = "Average";
    final static String CAL_LOWEST = "Lowest";
    final static String CAL_HIGHEST = "Highest";
    final static String CAL_SD = "StandardDeviation";
    final static String CAL_VARIANCE = "Variance";
    final static String CAL_SYSTEM = "System";
    /**
     * Index 0, Nothing, is VariableObject's default calculation.
     */
    final static String CAL[] = {CAL_NONE,
                                 CAL_COUNT,
                                 CAL_SUM,
                                 CAL_AVERAGE,
                                 CAL_LOWEST,
                                 CAL_HIGHEST,
                                 CAL_SD,
                                 CAL_VARIANCE,
                                 CAL_SYSTEM};
    final static String CAL_SPV = "variable.calculation";
    
    /**
     * Index 8 is java.lang.String, which VariableObject preselects; the array has ten entries, so
     * indices 0 to 9 are valid.
     */
    final static String[] CLASSES = {"java.lang.Short",
                                        "java.lang.Boolean",
                                        "java.lang.Integer",
                                        "java.math.BigDecimal",
                                        "java.lang.Float",
                                        "java.lang.Double", 
                                        "java.util.Date",
                                        "java.sql.Timestamp",
                                        "java.lang.String",
                                        "java.lang.Object"};
    final static String CLASS_STR_SPV = "variable.class";

}
