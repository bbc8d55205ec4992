/*
 * Checks through Robolectric's ShadowLog that verbose and debug write nothing under the caller's
 * tag behind the prefix CommonInterface-1.0-, while info, warn and error each log their pieces
 * joined into one string.
 */
package com.beltenor.apps.commoninterface.util;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

    @Test
    public void infoWarnAndErrorLogUnderTheHeadTagWhileVerboseAndDebugAreSilent() {
        LogUtil.v("Seat", "v");
        LogUtil.d("Seat", "d");
        LogUtil.i("Seat", "size=", 3);
        LogUtil.w("Seat", "null ", null);
        LogUtil.e("Seat");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CommonInterface-1.0-Seat");
        assertEquals(3, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("size=3", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(1).type);
        // A null piece is written as the text null, so "null " plus null gives "null null"; e with
        // no pieces logs an empty message.
        assertEquals("null null", logs.get(1).msg);
        assertEquals(Log.ERROR, logs.get(2).type);
        assertEquals("", logs.get(2).msg);
    }
}
