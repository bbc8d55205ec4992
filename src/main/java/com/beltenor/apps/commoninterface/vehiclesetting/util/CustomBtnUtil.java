/*
 * Holds string codes for the functions a custom button can be given, written as "0x" plus four hex
 * digits. They are Strings, so a match needs the exact text, including case and leading zeros.
 */
package com.beltenor.apps.commoninterface.vehiclesetting.util;

public class CustomBtnUtil {
    public static final String FUNCTION_PHONE = "0x1001";
    public static final String FUNCTION_PHOTO = "0x1002";
    public static final String FUNCTION_SILENCE = "0x1003";
    public static final String FUNCTION_FRONT_DEFROSTING = "0x1004";
    public static final String FUNCTION_NAVIGATION_MODE = "0x1005";

    /**
     * The IX space codes share the 0x2 prefix, and the three custom ones differ only in their last
     * digit.
     */
    public static final String FUNCTION_IX_SPACE_MODE = "0x2001";
    public static final String FUNCTION_IX_SPACE_CUSTOM1_MODE = "0x2101";
    public static final String FUNCTION_IX_SPACE_CUSTOM2_MODE = "0x2102";
    public static final String FUNCTION_IX_SPACE_CUSTOM3_MODE = "0x2103";
}
