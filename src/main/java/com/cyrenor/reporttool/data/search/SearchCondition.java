/*
 * Defines the contract for search conditions and the vocabulary they use as plain strings: field
 * keys, operator names and compute item names. It also nests Entity, which stores one op, field
 * and value triple. AbstractSearchCondition's add and addInteger wrap their arguments in Entity
 * objects, and a built condition is then run by passing a Search to doSearch.
 */
package com.cyrenor.reporttool.data.search;

import java.io.Serializable;
import java.util.Vector;

public interface SearchCondition {
    /**
     * Keys compare by string value, so PROCESS_PARENT_ID and PARENT_ID, which both hold parentID,
     * cannot be told apart once stored in an Entity.
     */
    public static final String PROJECT_ID = "prjectID";
    public static final String PROJECT_NAME = "prjectName";
    public static final String PROCESS_ID = "processID";
    public static final String CSPROCESS_ID = "csprocessID";
    public static final String CALLPROCESS_ID = "callprocessID";
    public static final String PROCESS_NAME = "processName";
    public static final String PROCESS_PARENT_ID = "parentID";
    public static final String TASK_ID = "taskID";
    public static final String ROOT_ID = "rootID";
    public static final String PARENT_ID = "parentID";
    public static final String TASK_EXEID = "taskExeID";
    public static final String TASK_STARTTIME = "taskStarttime";
    public static final String TASK_ENDTIME = "taskEndtime";
    public static final String TASK_PRIORITY = "taskPriority";
    public static final String PROCESS_SYNOPSIS = "processSynopsis";
    public static final String TASK_KEYWORD = "taskKeyword";
    public static final String TASK_NOTE = "taskNote";
    public static final String ARTIFACT_ID = "artifactID";
    public static final String ARTIFACT_NAME = "artifactName";
    public static final String ARTIFACT_INS = "artifactIns";
    public static final String ARTIFACT_SYNO = "artifactSyno";
    public static final String ARTINSTANCE_ID = "artinstanceID";

    //Organization
    public static final String DEPARTMENT_ID = "departmentID";
    public static final String ROLE_ID = "roleID";
    public static final String MEMBER_ID = "memberID";
    public static final String TASK_DEPUTY = "taskDeputy";

    public static final String COMPUTE = "compute";
    /**
     * AND, OR and BEGIN are words, while the comparison operators use SQL-style symbols and
     * keywords such as <>, LIKE and IS NOT NULL.
     */
    public static final String AND = "AND";
    public static final String OR = "OR";
    public static final String BEGIN = "BEGIN";
    public static final String GREATEQUAL = ">=";
    public static final String GREAT = ">";
    public static final String EQUAL = "=";
    public static final String LESSEQUAL = "<=";
    public static final String LESS = "<";
    public static final String NOTEQUAL = "<>";
    public static final String LIKE = "LIKE";
    public static final String NOTLIKE = "NOT LIKE";
    public static final String CONTAIN = "CONTAIN";
    public static final String NOTCONTAIN = "NOT CONTAIN";
    public static final String ISNULL = "IS NULL";
    public static final String ISNOTNULL = "IS NOT NULL";

    //for compute
    public static final String DEPMEMBERLOAD = "depMemberLoad";
    public static final String PRJNODETIME = "prjNodeTime";
    public static final String PRJTASKLOAD = "prjTaskLoad";
    public static final String TIMEOUTWORK = "timeOutWork";
    public static final String WORKLOAD = "workLoad";
    public static final String MEMTASKLOAD = "memTaskLoad";
    public static final String GROUPTASKLOAD = "groupTaskLoad";

    /**
     * As a member of an interface it is implicitly static, so it is created without a
     * SearchCondition instance. It is Serializable so conditions that hold it in their Vectors can
     * be serialized.
     */
    public class Entity implements Serializable {
        static final long serialVersionUID = -1910723530533611672L;
        private String _operand = null;
        private String _field = null;
        private String _value = null;
        /**
         * addInteger sets this true and add leaves it false; the value itself is stored as a
         * String either way.
         */
        private boolean _isInt = false;

        /**
         * Stores the three strings as given with no checks, so any of them may be null.
         */
        public Entity(String operand, String field, String value) {
            _operand = operand;
            _field = field;
            _value = value;
        }

        public String getOp() {
            return _operand;
        }

        public String getField() {
            return _field;
        }

        public String getValue() {
            return _value;
        }

        public void setInteger (boolean flag) {
            _isInt = flag;
        }

        public boolean isInteger() {
            return _isInt;
        }
    }

    public Vector getEntityList();

    public void setEntityList(Vector e);

    /**
     * Each implementation calls back into the Search method for its own kind, so a caller reaches
     * the right query with one call and no type checks.
     */
    public String doSearch(Search search);

    public void add(String op, String field, String value);

    public void addInteger(String op, String field, String value);
}
