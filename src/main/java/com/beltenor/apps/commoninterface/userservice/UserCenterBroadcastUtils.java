/*
 * Sends the user center's login and authorization broadcasts as implicit intents. Each intent
 * carries only an action from UserCenterBroadcastConstants, with no extras or target package. A
 * lazily created singleton keeps the application context, so any caller can send without holding
 * an Activity.
 */
package com.beltenor.apps.commoninterface.userservice;

import android.content.Context;
import android.content.Intent;

import com.beltenor.apps.commoninterface.util.LogUtil;

public class UserCenterBroadcastUtils {
    private static final String TAG = "BroadcastUtils";

    private static UserCenterBroadcastUtils instance;

    private Context mContext;

    /**
     * Only the first caller's application context is kept. Later calls get the same instance,
     * whatever context they pass.
     */
    public static synchronized UserCenterBroadcastUtils getInstance(Context context) {
        if (null == instance) {
            instance = new UserCenterBroadcastUtils(context);
        }
        return instance;
    }

    private UserCenterBroadcastUtils(Context context) {
        // Keeping the application context instead of the passed one stops the singleton from
        // retaining a short-lived Activity for the life of the process.
        mContext = context.getApplicationContext();
    }


    public void sendLoginSuccess() {
        Intent intent = new Intent();
        intent.setAction(UserCenterBroadcastConstants.USER_CENTER_LOGIN_SUCCESS);
        mContext.sendBroadcast(intent);
        LogUtil.i(TAG,"sendLoginSuccess");
    }

    public void sendLoginFailed() {
        Intent intent = new Intent();
        intent.setAction(UserCenterBroadcastConstants.USER_CENTER_LOGIN_FAILED);
        mContext.sendBroadcast(intent);
        LogUtil.i(TAG,"sendLoginFailed");
    }
    /**
     * The intent has no extras, so receivers get only the NOTIFICATION_TO_INQUIRE action and no
     * result value.
     */
    public void sendAuthorizeResult() {
        Intent intent = new Intent();
        intent.setAction(UserCenterBroadcastConstants.NOTIFICATION_TO_INQUIRE);
        mContext.sendBroadcast(intent);
        LogUtil.i(TAG,"sendAuthorizeResult");
    }
}
