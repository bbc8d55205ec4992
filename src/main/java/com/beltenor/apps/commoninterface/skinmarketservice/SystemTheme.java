/*
 * Six system theme identifiers, kept as the string constants "1" through "6" rather than as ints.
 */
package com.beltenor.apps.commoninterface.skinmarketservice;

public class SystemTheme {
    public final static String SYSTEM_THEME_ONE = "1";
    public final static String SYSTEM_THEME_TWO = "2";
    public final static String SYSTEM_THEME_THREE = "3";
    public final static String SYSTEM_THEME_FOUR = "4";
    public final static String SYSTEM_THEME_FIVE = "5";
    public final static String SYSTEM_THEME_SIX = "6";
}
