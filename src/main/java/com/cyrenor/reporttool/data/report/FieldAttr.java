package com.cyrenor.reporttool.data.report;

/**
 * 欄位Class常數介面
 */
public interface FieldAttr {
	/** Object(java.lang.Object) */
	final String CLASS_OBJECT = "java.lang.Object";
	/** Boolean(java.lang.Boolean) */
	final String CLASS_BOOLEAN = "java.lang.Boolean";
	/** Byte(java.lang.Byte) */
	final String CLASS_BYTE = "java.lang.Byte";
	/** Date(java.util.Date) */
	final String CLASS_DATE = "java.util.Date";
	/** Timestamp(java.sql.Timestamp) */
	final String CLASS_TIMESTAMP = "java.sql.Timestamp";
	/** Time(java.sql.Time) */
	final String CLASS_TIME = "java.sql.Time";
	/** Double(java.lang.Double) */
	final String CLASS_DOUBLE = "java.lang.Double";
	/** Float(java.lang.Float) */
	final String CLASS_FLOAT = "java.lang.Float";
	/** Integer(java.lang.Integer) */
	final String CLASS_INTEGER = "java.lang.Integer";
	/** InputStream(java.io.InputStream) */
	final String CLASS_INPUTSTREAM = "java.io.InputStream";
	/** Long(java.lang.Long) */
	final String CLASS_LONG = "java.lang.Long";
	/** Short(java.lang.Short) */
	final String CLASS_SHORT = "java.lang.Short";
	/** BigDecimal(java.math.BigDecimal) */
	final String CLASS_BIGDECIMAL = "java.math.BigDecimal";
	/** String(java.lang.String) */
	final String CLASS_STRING = "java.lang.String";
}
