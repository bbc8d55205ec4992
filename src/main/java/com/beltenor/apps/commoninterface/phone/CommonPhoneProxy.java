/*
 * Client-side singleton that binds to the common phone service in another package and forwards
 * calls to it over a binder. bind creates one ServiceConnection and starts binding;
 * onServiceConnected stores the interface, notifies registered connection listeners and links a
 * death recipient, while onServiceDisconnected and release undo this. Each remote wrapper first
 * checks that the proxy exists and its binder is alive, and returns a fixed fallback when the
 * service is unreachable or throws. Connection listeners live in a copy-on-write list, so
 * callbacks can iterate while other threads register or unregister.
 */
package com.beltenor.apps.commoninterface.phone;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.beltenor.apps.commoninterface.phone.bean.BluetoothDeviceBean;
import com.beltenor.apps.commoninterface.phone.listener.PhoneServiceConnectionListener;
import com.beltenor.apps.commoninterface.phone.simulation.SimulationListener;
import com.beltenor.apps.commoninterface.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommonPhoneProxy {

    public static final int CODE_ERROR = -1;
    private static final String TAG = "CommonPhoneProxy";

    public static final String ACTION_START_PHONE_SERVICE = "com.beltenor.apps.start.CommonPhoneService";
    /**
     * Guards only the connection-listener list. The list is copy-on-write, so the connection
     * callbacks iterate a snapshot while listeners are added or removed.
     */
    private static Object sLock = new Object();
    /**
     * Volatile so the unlocked first check in getInstance never sees a partly built instance from
     * another thread.
     */
    private static volatile CommonPhoneProxy sInstance;
    private Context mContext;

    /**
     * Null until the first onServiceConnected and again after a disconnect or release; every
     * wrapper below checks it first.
     */
    private ICommonPhone mPhoneServiceProxy;
    private List<PhoneServiceConnectionListener> mServiceConnectionListenerList;

    /**
     * Linked in onServiceConnected and unlinked on disconnect or release; its callback only logs,
     * and the proxy is cleared by those two paths.
     */
    private IBinder.DeathRecipient mServiceDeathListener = new IBinder.DeathRecipient(){

        @Override
        public void binderDied() {
            LogUtil.i(TAG, "binderDied: ");
        }
    };

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet, and the second
     * check stops two racing threads from each building one.
     */
    public static CommonPhoneProxy getInstance() {
        if (sInstance == null) {
            synchronized (CommonPhoneProxy.class) {
                if (sInstance == null) {
                    sInstance = new CommonPhoneProxy();
                }
            }
        }
        return sInstance;
    }

    private CommonPhoneProxy() {
        mServiceConnectionListenerList = new CopyOnWriteArrayList<>();
    }

    /**
     * Created lazily by bind and kept until release, so a repeated bind reuses the same connection
     * object instead of making a new one.
     */
    private ServiceConnection mServiceConnection;

    public void bind(Context ctx) {
        LogUtil.i(TAG, "bind");
        // The context is stored as given, and release unbinds through it, so it must stay valid
        // until release is called.
        this.mContext = ctx;
        createServiceConnectionObj();
        bindPhoneService(ctx);
    }

    /**
     * Unbinding does not fire onServiceDisconnected, so this method clears the proxy and death
     * link itself, and connection listeners are not told false here.
     */
    public void release() {
        LogUtil.i(TAG, "release:");
        if (mServiceConnection != null) {
            LogUtil.i(TAG, "release: unbind service");
            // mContext is non-null here because the connection exists only after bind, which
            // stores the context first.
            mContext.unbindService(mServiceConnection);
            mServiceConnection = null;
        }

        if (mPhoneServiceProxy != null) {
            try {
                LogUtil.i(TAG, "release: unlink to death listener");
                mPhoneServiceProxy.asBinder().unlinkToDeath(mServiceDeathListener,0);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, "release: msg = " + e.getMessage());
            } finally {
                // In finally, so the proxy is cleared even when unlinking throws, for example if
                // it was never linked.
                mPhoneServiceProxy = null;
            }
        }

        mContext = null;

    }

    /**
     * Returns false in all three failure cases (no proxy, dead binder, remote exception), so false
     * cannot tell "no call in progress" apart from "service unreachable".
     */
    public boolean isPhoneCallingWhenDisconnect() {
        if (mPhoneServiceProxy != null) {
            if (mPhoneServiceProxy.asBinder().isBinderAlive()) {
                try {
                    boolean result = mPhoneServiceProxy.isPhoneCallingWhenDisconnect();
                    LogUtil.i(TAG, "isPhoneCallingWhenDisconnect: " + result);
                    return result;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    LogUtil.e(TAG, "isPhoneCallingWhenDisconnect exception " + e.getMessage());
                }
            } else {
                LogUtil.i(TAG, "isPhoneCallingWhenDisconnect: binder is not alive");
            }
        } else {
            LogUtil.i(TAG, "isPhoneCallingWhenDisconnect: proxy is null, return false");
        }

        return false;
    }

    public void setUsableDevices(List<BluetoothDeviceBean> devices) {
        if (devices == null) {
            LogUtil.i(TAG, "setUsableDevices: devices are null, create new ArrayList to clear data in service");
            // An empty list is sent instead of null so the service clears its stored devices;
            // passing null therefore means "no usable devices".
            devices = new ArrayList<>();
        }
        if (mPhoneServiceProxy != null) {
            if (mPhoneServiceProxy.asBinder().isBinderAlive()) {
                try {
                    LogUtil.i(TAG, "setUsableDevices: size = " + devices.size());
                    mPhoneServiceProxy.setUsableDevices(devices);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    LogUtil.i(TAG, "setUsableDevices: throw RemouteException, msg = " + e.getMessage());
                }
            } else {
                LogUtil.i(TAG, "setUsableDevices: binder is not alive");
            }

        } else {
            LogUtil.i(TAG, "setUsableDevices: proxy is null, return");
        }
    }

    /**
     * Returns null when the proxy is missing, the binder is dead, the call throws, or the service
     * itself returns null; callers cannot tell these apart.
     */
    public List<BluetoothDeviceBean> getUsableDevices() {
        if (mPhoneServiceProxy != null) {
            if (mPhoneServiceProxy.asBinder().isBinderAlive()) {
                try {
                    List<BluetoothDeviceBean> devices = mPhoneServiceProxy.getUsableDevices();
                    if (devices == null) {
                        LogUtil.i(TAG, "getUsableDevices: devices is null, return null");
                        return null;
                    } else {
                        LogUtil.i(TAG, "getUsableDevices: device's size = " + devices.size());
                        return devices;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    LogUtil.i(TAG, "getUsableDevices: throw remount exception, msg = " + e.getMessage());
                }
            } else {
                LogUtil.i(TAG, "getUsableDevices: binder is not alive, return null");
            }
        } else {
            LogUtil.i(TAG, "getUsableDevices: proxy is null, return null");
        }
        return null;
    }

    /**
     * The change is lost silently when the service is unreachable; nothing is stored locally to
     * send later.
     */
    public void setUserSyncAuthority(boolean hasAuthority) {
        if (mPhoneServiceProxy != null) {
            if (mPhoneServiceProxy.asBinder().isBinderAlive()) {
                try {
                    LogUtil.i(TAG, "setUserSyncAuthority:");
                    mPhoneServiceProxy.setUserSyncAuthority(hasAuthority);
                } catch (RemoteException e) {
                    LogUtil.e(TAG, "setUserSyncAuthority: RemoteException = " + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                LogUtil.i(TAG, "setUserSyncAuthority: binder is not alive");
            }
        } else {
            LogUtil.i(TAG, "setUserSyncAuthority: proxy is null");
        }
    }

    /**
     * Unlike the other boolean wrappers, every failure path ends in true: with no proxy yet,
     * hasUserSyncAuthority() reports that authority is granted.
     */
    public boolean hasUserSyncAuthority() {
        if (mPhoneServiceProxy != null) {
            if (mPhoneServiceProxy.asBinder().isBinderAlive()) {
                try {
                    LogUtil.i(TAG, "hasUserSyncAuthority:");
                    return mPhoneServiceProxy.hasUserSyncAuthority();
                } catch (RemoteException e) {
                    LogUtil.e(TAG, "hasUserSyncAuthority: RemoteException = " + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                LogUtil.i(TAG, "hasUserSyncAuthority: binder is not alive");
            }
        } else {
            LogUtil.i(TAG, "hasUserSyncAuthority: proxy is null");
        }
        return true;
    }

    /**
     * The listener is handed to the service as is; false means either the service refused it or it
     * could not be reached.
     */
    public boolean registerSimulationListener(SimulationListener listener) {
        if (mPhoneServiceProxy != null) {
            if (mPhoneServiceProxy.asBinder().isBinderAlive()) {
                try {
                    LogUtil.i(TAG, "registerSimulationListener:");
                    return mPhoneServiceProxy.registerSimulationListener(listener);
                } catch (RemoteException e) {
                    LogUtil.e(TAG, "registerSimulationListener: RemoteException = " + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                LogUtil.i(TAG, "registerSimulationListener: binder is not alive");
            }
        } else {
            LogUtil.i(TAG, "registerSimulationListener: proxy is null");
        }
        return false;
    }

    public boolean unregisterSimulationListener(SimulationListener listener) {
        if (mPhoneServiceProxy != null) {
            if (mPhoneServiceProxy.asBinder().isBinderAlive()) {
                try {
                    LogUtil.i(TAG, "unregisterSimulationListener:");
                    return mPhoneServiceProxy.unregisterSimulationListener(listener);
                } catch (RemoteException e) {
                    LogUtil.e(TAG, "unregisterSimulationListener: RemoteException = " + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                LogUtil.i(TAG, "unregisterSimulationListener: binder is not alive");
            }
        } else {
            LogUtil.i(TAG, "unregisterSimulationListener: proxy is null");
        }
        return false;
    }

    public boolean showSimulationWindow(String title) {
        if (mPhoneServiceProxy != null) {
            if (mPhoneServiceProxy.asBinder().isBinderAlive()) {
                try {
                    LogUtil.i(TAG, "showSimulationWindow: " + title);
                    // The check runs after the log line, so an empty title is logged as empty but
                    // reaches the service as "default".
                    if (TextUtils.isEmpty(title)) {
                        title = "default";
                    }
                    return mPhoneServiceProxy.showSimulationWindow(title);
                } catch (RemoteException e) {
                    LogUtil.e(TAG, "showSimulationWindow: RemoteException = " + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                LogUtil.i(TAG, "showSimulationWindow: binder is not alive");
            }
        } else {
            LogUtil.i(TAG, "showSimulationWindow: proxy is null");
        }
        return false;
    }

    public boolean removeSimulationWindow() {
        if (mPhoneServiceProxy != null) {
            if (mPhoneServiceProxy.asBinder().isBinderAlive()) {
                try {
                    LogUtil.i(TAG, "removeSimulationWindow: ");
                    return mPhoneServiceProxy.removeSimulationWindow();
                } catch (RemoteException e) {
                    LogUtil.e(TAG, "removeSimulationWindow: RemoteException = " + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                LogUtil.i(TAG, "removeSimulationWindow: binder is not alive");
            }
        } else {
            LogUtil.i(TAG, "removeSimulationWindow: proxy is null");
        }
        return false;
    }

    /**
     * Rejects null and any listener already held, so each listener is notified at most once per
     * event; contains compares with equals.
     */
    public boolean registerPhoneServiceConnectionListener(PhoneServiceConnectionListener listener) {
        LogUtil.i(TAG, "registerPhoneServiceConnectionListener: " + listener);
        if (listener == null) {
            LogUtil.i(TAG, "registerPhoneServiceConnectionListener: listener is null, return false");
            return false;
        }
        synchronized (sLock) {
            // The constructor always creates the list, so this re-creation only matters if the
            // field is ever cleared.
            if (mServiceConnectionListenerList == null) {
                mServiceConnectionListenerList = new CopyOnWriteArrayList<>();
            }
            if (!mServiceConnectionListenerList.contains(listener)) {
                mServiceConnectionListenerList.add(listener);
                return true;
            } else {
                LogUtil.i(TAG, "registerPhoneServiceConnectionListener: listener is already in list, return false");
                return false;
            }
        }
    }

    /**
     * Returns true only when a matching listener was present and removed; a null listener or an
     * empty list gives false.
     */
    public boolean unregisterPhoneServiceConnectionListener(PhoneServiceConnectionListener listener) {
        LogUtil.i(TAG, "unregisterPhoneServiceConnectionListener: " + listener);
        if (listener == null) {
            LogUtil.i(TAG, "unregisterPhoneServiceConnectionListener: listener is null, return false");
            return false;
        }
        synchronized (sLock) {
            if (mServiceConnectionListenerList == null) {
                mServiceConnectionListenerList = new CopyOnWriteArrayList<>();
            }
            if (mServiceConnectionListenerList.size() != 0) {
                boolean result = mServiceConnectionListenerList.remove(listener);
                LogUtil.i(TAG, "unregisterPhoneServiceConnectionListener: remove listener, result = " + result);
                return result;
            } else {
                LogUtil.i(TAG, "unregisterPhoneServiceConnectionListener: list's size is 0, return false");
                return false;
            }
        }
    }

    /**
     * Does nothing when a connection object already exists, so bind after bind keeps the first
     * one.
     */
    private void createServiceConnectionObj() {
        if (mServiceConnection == null) {
            mServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    LogUtil.i(TAG, "onServiceConnected: phone service is bound");
                    // Assigned before listeners run, so a listener calling back into this proxy
                    // during onServiceConnected(true) already reaches the service.
                    mPhoneServiceProxy = ICommonPhone.Stub.asInterface(service);
                    if (mServiceConnectionListenerList != null && mServiceConnectionListenerList.size() > 0) {
                        for (PhoneServiceConnectionListener listener : mServiceConnectionListenerList) {
                            LogUtil.i(TAG, "onServiceConnected: " + listener);
                            // Listeners are called on the thread that delivers the connection
                            // callback, which for a ServiceConnection is the main thread.
                            listener.onServiceConnected(true);
                        }
                    }
                    try {
                        // link death listener when connected
                        mPhoneServiceProxy.asBinder().linkToDeath(mServiceDeathListener,0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        LogUtil.i(TAG, "onServiceConnected: failed to link to death, msg = " + e.getMessage());
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    LogUtil.i(TAG, "onServiceDisconnected: phone service is unbound");
                    if (mServiceConnectionListenerList != null && mServiceConnectionListenerList.size() > 0) {
                        for (PhoneServiceConnectionListener listener : mServiceConnectionListenerList) {
                            LogUtil.i(TAG, "onServiceDisconnected: " + listener);
                            // Disconnection is reported through the same callback with false, so a
                            // listener tells the two events apart only by the flag.
                            listener.onServiceConnected(false);
                        }
                    }
                    // Listeners are told before the proxy is cleared, so during
                    // onServiceConnected(false) the proxy is still set, though its binder may be
                    // dead.
                    if (mPhoneServiceProxy != null) {
                        try {
                            LogUtil.i(TAG, "onServiceDisconnected: unlink to death listener");
                            mPhoneServiceProxy.asBinder().unlinkToDeath(mServiceDeathListener,0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.i(TAG, "onServiceDisconnected: msg = " + e.getMessage());
                        } finally {
                            mPhoneServiceProxy = null;
                        }
                    }
                }
            };
        }
    }

    private void bindPhoneService(Context ctx) {
        LogUtil.i(TAG, "bindPhoneService: bind phone service");
        Intent intent = new Intent();
        intent.setAction(ACTION_START_PHONE_SERVICE);
        // The package makes the action intent explicit, which Android requires before bindService
        // accepts it.
        intent.setPackage("com.beltenor.apps.commonservice");
        // BIND_AUTO_CREATE starts the remote service if it is not running, and the connection
        // callbacks then arrive asynchronously after this call returns.
        ctx.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }


}
