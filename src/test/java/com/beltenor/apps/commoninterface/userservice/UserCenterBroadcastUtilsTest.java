/*
 * Checks that the three user-center sends each go out as an application broadcast, in call order,
 * with its own action constant. Sandbox.forget is called on the helper's instance field before
 * getInstance, so the helper runs against this test's application, whose Robolectric shadow
 * records the sent intents.
 */
package com.beltenor.apps.commoninterface.userservice;

import static com.beltenor.apps.commoninterface.Sandbox.app;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.beltenor.apps.commoninterface.Sandbox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserCenterBroadcastUtilsTest {

    @Test
    public void loginAndAuthorizeResultsAreBroadcastByAction() throws Exception {
        Sandbox.forget(UserCenterBroadcastUtils.class, "instance");
        UserCenterBroadcastUtils utils = UserCenterBroadcastUtils.getInstance(app());
        utils.sendLoginSuccess();
        utils.sendLoginFailed();
        utils.sendAuthorizeResult();

        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        assertEquals(3, sent.size());
        assertEquals(UserCenterBroadcastConstants.USER_CENTER_LOGIN_SUCCESS, sent.get(0).getAction());
        assertEquals(UserCenterBroadcastConstants.USER_CENTER_LOGIN_FAILED, sent.get(1).getAction());
        // The authorize result goes out under NOTIFICATION_TO_INQUIRE, not under an action of its
        // own.
        assertEquals(UserCenterBroadcastConstants.NOTIFICATION_TO_INQUIRE, sent.get(2).getAction());
    }
}
