/*
 * Holds the intent action strings for user-center broadcasts. UserCenterBroadcastUtils sends the
 * first three, and the remaining three use a different package prefix.
 */
package com.beltenor.apps.commoninterface.userservice;

/**
 * function:用户中心监听广播常量
 */

public class UserCenterBroadcastConstants {
    public static final String USER_CENTER_LOGIN_SUCCESS= "com.beltenor.app.usercenter.action.LOGIN_SUCCESS";

    public static final String USER_CENTER_LOGIN_FAILED= "com.beltenor.app.usercenter.action.LOGIN_FAILED";

    public static final String NOTIFICATION_TO_INQUIRE= "com.beltenor.app.usercenter.action.NOTIFICATION_TO_INQUIRE";


    public static final String NOTIFY_USER_CENTER = "com.pateo.action.NOTIFY_USER_CENTER";

    public static final String REQUEST_TUID = "com.pateo.action.REQUEST_TUID";

    public static final String RESPONSE_TUID = "com.pateo.action.RESPONSE_TUID";

}
