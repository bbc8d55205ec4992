/*
 * Defines integer ids for vehicle setting modules, plus two string ids. Each integer id has its
 * lower 16 bits zero, and the values are hexadecimal, so the step from 0x00090000 to 0x00100000
 * skips 0x000A0000 through 0x000F0000.
 */
package com.beltenor.apps.commoninterface.vehiclesetting;

public class SettingModelIdConstant {
    public final static int ID_BODY_SETTING_MODEL = 0x00010000;
    public final static int ID_LIGHT_SETTING_MODEL = 0x00020000;
    public final static int ID_lANE_SETTING_MODEL = 0x00030000;
    public final static int ID_PARKING_SETTING_MODEL = 0x00040000;
    public final static int ID_SAFETY_SETTING_MODEL = 0x00050000;
    public final static int ID_SOUND_SETTING_MODEL = 0x00060000;
    public final static int ID_RESET_SETTING_MODEL = 0x00070000;
    public final static int ID_DRIVE_CONTROL_MODEL = 0x00080000;
    public final static int ID_SQUARE_CONTROL_MODEL = 0x00090000;
    //自定义电话
    public final static int ID_CUSTOM_PHONE = 0x00100000;
    public final static int ID_ELECTRIC_MANAGE_MODEL = 0x00110000;
    public final static int ID_IX_SPACE_MODEL = 0x00120000;
    /**
     * These two ids are strings rather than ints, so compare them with equals.
     */
    public final static String ID_VEHICLE_MODEL = "VEHICLE_MODEL";
    public final static String ID_VEHICLE_MODEL_CHILD = "VEHICLE_MODEL_CHILD";
}
