package com.cyrenor.reporttool.data.report;

/**
 * The ParamAttr interface contains static String fields to help unite the keys of
 * parameter properties. 
 */
public interface ParamAttr {	
	public static final String NAME_STR="parameter.name";	
	public static final String CLASS_STR_SPV="parameter.class";
	public static final String IS_FOR_PROMPTING="parameter.isForPrompting";
	public static final String SYNOPSIS="parameter.description";
	public static final String DEFAULT_EXP_STR="parameter.defaultValueExpression";
	
	/**
	 * Fully qualified class names, usable with Class.forName. The array order is kept as written.
	 */
	public static final String CLASSES [] = {
		"java.lang.Short"
		,"java.lang.Boolean"					
		,"java.lang.Integer"
		,"java.lang.Float"
		,"java.lang.Double"
		,"java.util.Date"
		,"java.lang.String"
		,"java.lang.Object"
	};
}
