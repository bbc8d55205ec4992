package com.beltenor.apps.commoninterface;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** What the tests share: the application, fresh singletons and the main looper. */
public final class Sandbox {

    private Sandbox() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Drops a library singleton kept from an earlier test, so that the next one binds anew. */
    public static void forget(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Lets the main looper deliver what is posted to it, such as onServiceConnected. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static int bindCount() {
        return shadowOf(app()).getBoundServiceConnections().size();
    }

    /** The service app dies: the last bound connection hears onServiceDisconnected. */
    public static void disconnectLast() {
        List<ServiceConnection> bound = shadowOf(app()).getBoundServiceConnections();
        bound.get(bound.size() - 1).onServiceDisconnected(new ComponentName("com.beltenor.apps.commonservice", "gone"));
    }
}
