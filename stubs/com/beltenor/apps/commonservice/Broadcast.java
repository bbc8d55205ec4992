package com.beltenor.apps.commonservice;

import android.os.IInterface;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

/**
 * Part of the stand-ins for the car's common service: tells every registered listener of a
 * service one event.
 */
public final class Broadcast {

    public interface Call<T> {
        void to(T listener) throws RemoteException;
    }

    private Broadcast() {
    }

    public static <T extends IInterface> void tell(RemoteCallbackList<T> listeners, Call<T> call) {
        int count = listeners.beginBroadcast();
        try {
            for (int i = 0; i < count; i++) {
                try {
                    call.to(listeners.getBroadcastItem(i));
                } catch (RemoteException e) {
                    // a listener whose process died is dropped by RemoteCallbackList
                }
            }
        } finally {
            listeners.finishBroadcast();
        }
    }
}
