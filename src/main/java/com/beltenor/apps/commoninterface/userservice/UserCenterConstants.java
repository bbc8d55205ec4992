/*
 * Collects user-center constants in nested classes: placeholder names, mode ids, setting keys,
 * account action codes, login validity periods and app type codes. Only SelfSuitKey does work at
 * load time, filling its MODE_LIST in a static block so its setting keys can be iterated as one
 * list. Several keys repeat values from AppKeys, so equal strings in the two classes compare
 * equal.
 */
package com.beltenor.apps.commoninterface.userservice;

import java.util.ArrayList;
import java.util.List;

public class UserCenterConstants {


    public static final String DEFAULT_USER = "defaultUser";
    public static final String DEFAULT_NAME = "defaultName";
    public static final String DEFAULT_IMGURLE = "defaultImgUrl";
    public static final String DEFAULT_KEY = "defaultKey";
    public static final String DEFAULT_ACCOUNT = "defaultAccount";
    public static final String DEFAULT_MESSAGE = "defaultMessage";

    public static final String DMS_DT = "dms_ims";

    public static final String DTN = "ca";

    public static final String ID_FACEID_CONNECT_SEAT = "3010";


    public static final int PERSONALSERVICE_COMMAND_NOTICE_SELFSUIT_SYCN_FINISHED = 1001;



    public static final class ModesType{
        public static final int MODE_HOME_PAGE = 1;
        //系統設定
        public static final int MODE_SYSTEM_SETTINGS = 2;
        //car設定
        public static final int MODE_VEHICLE_SETTINGS = 3;
        //音樂
        public static final int MODE_MUSIC = 4;
        //收音機
        public static final int MODE_RADIO = 5;
        //地圖導航
        public static final int MODE_MAP = 6;
        //智能推薦
        public static final int MODE_INTELLIGENT_RECOMMENDATION = 7;
        //座椅
        public static final int MODE_SEAT_SELT_SUIT = 8;
        //空調
        public static final int MODE_AIR_CONDITIONER = 9;

        /**
         * Lists all nine mode ids in ascending order from 1 to 9 as boxed Integers. A new mode
         * constant that is not added here is absent from any loop over MODE_LIST.
         */
        public static final Integer[] MODE_LIST = {MODE_HOME_PAGE,MODE_SYSTEM_SETTINGS
                ,MODE_VEHICLE_SETTINGS,MODE_MUSIC,MODE_RADIO,MODE_MAP
                ,MODE_INTELLIGENT_RECOMMENDATION,MODE_SEAT_SELT_SUIT,MODE_AIR_CONDITIONER};
    }

    // Car setting keys
    public static final class SelfSuitKey {


       //Seat
        public static final String SEAT_SOFT = "557844977"; //FID_DTN_CHARGINGBODY_SDSU_SEAT_SEATSOFT    //SPACE_SETTING_PROFILE_SEAT_SOFTTYPESET


        public static final String MIRROR_FOLDING                            = "557844928";    //外后视镜折叠状态 FID_DTN_CHARGINGBODY_MRC_FOLDING_STATUS
        public static final String MIRROR_SETSTATUS = "557844929";



        //Lighting Setting
        public static final String AMBIENTLIGHT_BRIGHTNESS = "557845026";
        public static final String AMBIENTLIGHT_COLOR = "557845027";
        public static final String HMA_ENABLE = "557845036";
        public static final String FOLLOWMEHOMELIGHT_SET = "557845033";

        //ADAS
        //Enable
        public static final String ADAS_IACC_LAS_SET = "557848031";    //DTN_ALL_ADSU_IACC_LAS_SET


        //Volume Setting
        public static final String VOLUME_SETTING = "557845640";
        /**
         * Equal to AppKeys.SystemSetting.HU_DimmerLevelSet.
         */
        public static final String HU_DimmerLevelSet = "289409539";//FID_DTN_COMM_COMAMNG_HU_PARAMETERCONFIG_DIMMERLEVELSET

        /**
         * The volume keys and ACCOUNT_VALID_DATE are readable names rather than numeric strings,
         * yet all of them go into the same MODE_LIST.
         */
        public static final String Volume_media = "mediavolume";
        public static final String Volume_navigation = "navivolume";
        public static final String Volume_phone = "phonevolume";
        public static final String Volume_tts = "ttsvolume";
        public static final String ACCOUNT_VALID_DATE="account_valid_date";

        //static list
        public static List<String> MODE_LIST = new ArrayList<>();

        static {
            MODE_LIST.add(Volume_media);
            MODE_LIST.add(Volume_navigation);
            MODE_LIST.add(Volume_phone);
            MODE_LIST.add(Volume_tts);
            MODE_LIST.add(ACCOUNT_VALID_DATE);

            // seat
            MODE_LIST.add(SEAT_SOFT);

            // mirror
            MODE_LIST.add(MIRROR_FOLDING);
            MODE_LIST.add(MIRROR_SETSTATUS);

            //Lighting
            MODE_LIST.add(AMBIENTLIGHT_BRIGHTNESS);
            MODE_LIST.add(AMBIENTLIGHT_COLOR);
            MODE_LIST.add(HMA_ENABLE);
            MODE_LIST.add(FOLLOWMEHOMELIGHT_SET);

            //ADAS
            MODE_LIST.add(ADAS_IACC_LAS_SET);

            //Volume Setting
            MODE_LIST.add(VOLUME_SETTING);
            MODE_LIST.add(HU_DimmerLevelSet);

        }

    }

    public static final class AccountType{
        /**
         * Action codes run from 0 to 4, and LOGIN_CANCEL takes 0, so an int field left at its
         * default value of 0 reads as a cancel.
         */
        public static final int LOGIN_CANCEL= 0;
        public static final int LOGIN = 1;
        public static final int LOGOUT = 2;
        public static final int SWITCH_LOGIN = 3;
        public static final int UPDATE = 4;
    }

    //车机登录有效期
    public static final class AccountLoginValidTime{
        //本次有效
        public static final int THIS_TIME_VALID= 0;
        //两周有效期(默认)
        public static final int DEFAULT_TIME_VALID= 14;
        //365天有效期
        public static final int LONG_TIME_VALID= 365;
    }

    // App types (XM, KW...)
    public static final class AppType{

        /**
         * App type codes start at 1, so 0 matches none of them.
         */
        public static final int XMLY =1;

        public static final int KW_MUSIC =2;

        public static final int GD_MAP =3;

        public static final int TENCENT_RADIO =4;

        public static final int TENCENT_MAP =5;

        public static final int QQ_MUSIC =6;

    }


    //定义常量
    public static final String CARSETTING = "carsetting";
    /**
     * These section names are plain lower-case labels, separate from the numeric setting keys in
     * SelfSuitKey.
     */
    public static final String SYSTEMSETTING = "systemsetting";
    public static final String SEATSETTING = "seatsetting";

}
