/*
 * Collects setting keys: MUSIC_RHYTHM is an int, and the other four are strings. Two of those
 * strings hold hexadecimal-looking text such as "0x00110001" rather than a number, so they match
 * only by string comparison.
 */
package com.beltenor.apps.commoninterface.vehiclesetting;

public class VehicleSettingKeys {
    //助眠律动
    public static final int MUSIC_RHYTHM = 0x00020001;
    //云电是否显示开关
    public final static String ELECTRIC_IX_SPACE_IS_SHOW = "0x00110001";
    //云电是否开启到家模式开关
    public final static String ELECTRIC_IX_SPACE_WELCOME_IS_SHOW = "0x00110002";
    //云电模式
    public final static String IX_SPACE_MODE_NAME = "IX_SPACE_MODE_NAME";
    //到家欢迎模式
    public final static String IX_SPACE_WELCOME_NUM = "IX_SPACE_WELCOME_NUM";
}
