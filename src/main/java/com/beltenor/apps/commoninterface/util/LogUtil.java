/*
 * Prefixes every tag with a fixed head and joins the varargs messages into one string before
 * passing both to android.util.Log. v and d return early while DEBUG is false, whereas i, w and e
 * log on every call.
 */
package com.beltenor.apps.commoninterface.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG_HEAD = "CommonInterface-1.0-";
    /**
     * A compile-time constant; while it is false, v and d return before any string is built.
     */
    private static final boolean DEBUG = false;

    public static void v(String tag, Object... msgs) {
        if (!DEBUG) return;
        Log.v(buildTag(tag), buildMsgs(msgs));
    }

    public static void d(String tag, Object... msgs) {
        if (!DEBUG) return;
        Log.d(buildTag(tag), buildMsgs(msgs));
    }

    public static void i(String tag, Object... msgs) {
        Log.i(buildTag(tag), buildMsgs(msgs));
    }

    public static void w(String tag, Object... msgs) {
        Log.w(buildTag(tag), buildMsgs(msgs));
    }

    public static void e(String tag, Object... msgs) {
        Log.e(buildTag(tag), buildMsgs(msgs));
    }

    /**
     * Appends each argument with StringBuffer.append(Object), so null items become "null". For
     * example ("a", 1, null) gives "a1null", a null array gives null, and an empty array gives "".
     */
    private static String buildMsgs(Object... msgs) {
        if (null == msgs) return null;
        StringBuffer sb = new StringBuffer();
        for (Object msg :
                msgs) {
            sb.append(msg);
        }
        return sb.toString();
    }

    /**
     * For example, tag "Seat" becomes "CommonInterface-1.0-Seat".
     */
    private static String buildTag(String tag) {
        return TAG_HEAD + tag;
    }
}
