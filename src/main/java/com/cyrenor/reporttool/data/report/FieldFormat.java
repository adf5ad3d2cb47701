package com.cyrenor.reporttool.data.report;

import com.cyrenor.reporttool.ReportGlobal;

import java.io.Serializable;
import java.util.Locale;

/**
 * 欄位格式
 */
public class FieldFormat implements Serializable, Cloneable {
	static final long serialVersionUID = 393406623438596132L;

	/**
	 * Fiedld data type  "Number"
	 */
	public final static String CATEGORY_NUMBER = 		ReportGlobal.getString("element.format.number");		
	/**
	 * Fiedld data type  "Currency"
	 */
	public final static String CATEGORY_CURRENCY = 		ReportGlobal.getString("element.format.currency");		
	/**
	 * Fiedld data type  "Date"
	 */
	public final static String CATEGORY_DATE = 			ReportGlobal.getString("element.format.date");		
	/**
	 * Fiedld data type  "Time"
	 */
	public final static String CATEGORY_TIME = 			ReportGlobal.getString("element.format.time");		
	/**
	 * Fiedld data type  "Percentage"
	 */
	public final static String CATEGORY_PERCENTAGE = 	ReportGlobal.getString("element.format.percentage");		
	/**
	 * Fiedld data type "Scientific"
	 */
	public final static String CATEGORY_SCIENTIFIC = 	ReportGlobal.getString("element.format.scientific");
	
	/**
	 * Locale "ZH_TW"
	 */
	public final static String LOCALE_ZH_TW =			ReportGlobal.getString("element.format.language.ZH");
	/**
	 * Locale "US"
	 */
	public final static String LOCALE_US = 				ReportGlobal.getString("element.format.language.US");
	
	/**
	 * 型態
	 */
	private String m_category;
	/**
	 * 地區
	 */
	private Locale m_locale;
	
	/**
	 * 格式
	 */
	private String m_pattern;
	
	/**
	 * 初始化
	 */
	public FieldFormat() {
		this(CATEGORY_NUMBER);
	}
	/**
	 * 初始化
	 * @param category
	 */
	public FieldFormat(String category) {
		// Without a pattern the format uses "###"; the no-argument form also uses the Number
		// category.
		this(category, "###");
	}
	/**
	 * 初始化
	 * @param category
	 * @param pattern
	 */
	public FieldFormat(String category, String pattern) {
		// The category holds the text ReportGlobal returned for the constant, not the key, and is
		// saved in that form.
		m_category = category;
		m_pattern = pattern;
		// The locale is taken from the JVM default when the object is built, not when it is used.
		m_locale = Locale.getDefault();
	}
	/**
	 * 取得格式型態
	 * @return
	 */
	public String getCategory() {
		return m_category;
	}
	/**
	 * 取得地區
	 * @return
	 */
	public Locale getLocale() {
		return m_locale;
	}
	/**
	 * 設置地區
	 * @param l
	 */
	public void setLocale(Locale l) {
		m_locale = l;
	}
	/**
	 * 取得格式
	 * @return
	 */
	public String getPattern() {
		return m_pattern;
	}
	/**
	 * 設置格式
	 * @param patt
	 */
	public void setPattern(String patt) {
		m_pattern = patt;
	}
	/**
	 * 複製此物件
	 */
	public Object clone() {
		FieldFormat ff = new FieldFormat(getCategory(), getPattern());
		// Throws NullPointerException if the locale was set to null.
		ff.setLocale((Locale)getLocale().clone());
		return ff;
	}
	/**
	 * override toString()
	 */
	public String toString() {
		// Returns the pattern itself, which is null if a null pattern was set.
		return getPattern();
	}
}
