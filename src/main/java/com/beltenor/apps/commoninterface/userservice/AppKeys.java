/*
 * Groups setting keys and type codes as constants, with no state or logic; callers read the fields
 * directly. The nested classes hold keys for air and system settings, mixing numeric strings with
 * readable snake_case names. The top-level fields hold volume and brightness names plus int type
 * codes numbered 1 to 8.
 */
package com.beltenor.apps.commoninterface.userservice;

public class AppKeys {
    /**
     * Numeric-string keys, each annotated with a signal name, sit beside readable keys such as
     * air_clean_voice_tip. Both forms share one namespace, so a lookup must use the exact string.
     */
    public static final class AirSetting {
        public static final String AC_SETTING_UNLOCK_CHANGE_AIR = "557848832";   //SPACE_SETTING_UNLOCK_CHANGE_INNERC_AIR

        public static final String AC_SETTING_UNLOCK_VENT = "557848849";     //SPACE_SETTING_UNLOCK_VENT_CTRL

        public static final String AC_SETTING_AUTO_DRY = "557848833";    //SPACE_SETTING_UNLOCK_AC_AUTO_DRYING_CTRL

        public static final String AC_SETTING_AUTO_DEMIST = "557855762";    //SPACE_SETTING_CHILD_AC_AUTO_DEMIST_CTRL

        public static final String AC_SETTING_AIR_VOICE_TIP = "air_clean_voice_tip";

        public static final String AC_SETTING_AIR_ANIM_TIP = "air_clean_anim_tip";

        public static final String AC_SETTING_TIMING_VENTILATION_MODE = "557848844"; //SPACE_SETTING_TIMING_VENTILATION_MODE

        public static final String AC_SETTING_VENTILATION_MORNING_VALUE = "557848847"; //  SPACE_SETTING_VENTILATION_MORNING_VALUE

        public static final String AC_SETTING_VENTILATION_AFTERNOON_VALUE = "557848845";//SPACE_SETTING_VENTILATION_AFTERNOON_VALUE

        public static final String AC_SETTING_VENTILATION_NIGHT_VALUE = "557848846";//SPACE_SETTING_VENTILATION_NIGHT_VALUE


        public static final String AUTO_AIR_CLEAN_SWITCH_STATE = "auto_air_clean_switch_state";

    }

   public static final class SystemSetting{
       /**
        * Holds the same string as UserCenterConstants.SelfSuitKey.HU_DimmerLevelSet, so the two
        * fields compare equal.
        */
       public static final String HU_DimmerLevelSet = "289409539"; //FID_DTN_COMM_COMAMNG_HU_PARAMETERCONFIG_DIMMERLEVELSET
   }

    public static final class CarSetting{


    }

    /**
     * These four volume names equal the ones in UserCenterConstants.SelfSuitKey, which also lists
     * them in its MODE_LIST.
     */
    public static final String Volume_media = "mediavolume";
    public static final String Volume_navigation = "navivolume";
    public static final String Volume_phone = "phonevolume";
    public static final String Volume_tts = "ttsvolume";
    public static final String Bright = "Bright";

    /**
     * Type codes run from 1 through 8 with no gaps or repeats, so a switch on the int value tells
     * each one apart.
     */
    public static final int AdasManager_Int_Type = 1;
    public static final int ClusterManager_Int_Type = 2;
    public static final int ExtensionManager_Int_Type = 3;
    public static final int HavcManager_Float_Type = 4;
    public static final int HvAcManager_Int_Type = 5;
    public static final int CarCabinManager_Int_Type = 6;
    public static final int CarAudioManager_Volume = 7;
    public static final int SystemSetting_Bright = 8;

}
