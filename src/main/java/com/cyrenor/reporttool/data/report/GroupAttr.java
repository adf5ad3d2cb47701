package com.cyrenor.reporttool.data.report;

/**
 * This interface has all static String field that can be used as key for a member
 * of this object.
 */
public interface GroupAttr {	
	/**
	 * These are keys into the GroupObject property map. The suffix gives the value type that
	 * GroupObject's constructor stores: _STR a String, _BOOL a Boolean, _INT an Integer.
	 */
	public static final String NAME_STR="group.name";
	public static final String EXP_STR="group.expression";
	public static final String START_NEW_COL_BOOL="group.isStartNewColumn";
	public static final String START_NEW_PAGE_BOOL="group.isStartNewPage";
	public static final String RESET_PAGE_NUM_BOOL="group.isResetPageNumber";
	public static final String REPRINT_HEADER_BOOL="group.isReprintHeaderOnEachPage";
	public static final String MIN_HEIGHT_START_NEW_PAGE_INT="group.minHeightToStartNewPage";		
}
