/*
 * Gives clients in this process a single shared handle to the speaker service. The first
 * getInstance call binds by explicit component, and the ServiceConnection later stores the
 * ISpeakerStubManager or clears it on disconnect. Each forwarding method checks both isConnected
 * and mIManager, because mConnected already turns true when bindService merely accepts the
 * request, before onServiceConnected supplies the interface. One registered ISpeakerConnListener
 * is told of connection changes, and registering it can start a rebind when no bind is pending or
 * active.
 */
package com.beltenor.apps.commoninterface.speakerservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.beltenor.apps.commoninterface.util.LogUtil;

import java.util.List;

/**
 * Process-wide singleton that binds to the speaker service and forwards calls. When unbound,
 * getters return null and requests do nothing. A failed remote call throws its RemoteException.
 */
public class SpeakerStubProxy {

    private static final String TAG = "SpeakerStubProxy";
    private Context mContext;
    /**
     * Holds the only instance; the Context of the first getInstance call is kept, and contexts
     * passed later are ignored.
     */
    private static SpeakerStubProxy mSpeakerManager;
    private ISpeakerConnListener mConnectListener;
    private ISpeakerStubManager mIManager;
    /**
     * One of the CONNECT_STATUS_* values, ordered so that registerConnectListener can test IDLE or
     * FAIL with a single comparison.
     */
    private int mConnectStatus;
    private boolean mConnected;

    private static final int CONNECT_STATUS_IDLE = 0;
    private static final int CONNECT_STATUS_FAIL = 1;
    private static final int CONNECT_STATUS_CONNECTING = 2;
    private static final int CONNECT_STATUS_CONNECTED = 3;

    private static final String SERVICE_COMPONENT_PACKAGE = "com.beltenor.apps.commonservice";
    private static final String SERVICE_COMPONENT_CLASS = "com.beltenor.apps.commonservice.speakerservice.SpeakerService";


    /**
     * Synchronized so that two first calls racing each other still create only one instance and
     * only one bind.
     */
    public static synchronized SpeakerStubProxy getInstance(Context context) {
        if (null == mSpeakerManager) {
            mSpeakerManager = new SpeakerStubProxy(context);
        }
        return mSpeakerManager;
    }

    private SpeakerStubProxy(Context context) {
        mConnectStatus = CONNECT_STATUS_IDLE;
        mConnected = false;
        mContext = context;
        // Binding starts inside the constructor, so the first getInstance call issues bindService.
        connectService(mContext);
    }


    private boolean connectService(Context context) {
        LogUtil.i(TAG, "bindService");
        mConnectStatus = CONNECT_STATUS_CONNECTING;
        // bind com.beltenor.apps.commonservice;
        Intent intent = new Intent();
        ComponentName component = new ComponentName(SERVICE_COMPONENT_PACKAGE, SERVICE_COMPONENT_CLASS);
        intent.setComponent(component);
        Log.i(TAG, "ready connectService...");

        // True only means the bind request was accepted; mIManager stays null until
        // onServiceConnected runs.
        mConnected = mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);

        Log.i(TAG, "connectService ... called status: " + mConnected);
        // CONNECTED is set from bindService's return value, not from the connection callback.
        mConnectStatus = (mConnected ? CONNECT_STATUS_CONNECTED : CONNECT_STATUS_FAIL);
        try {
            // Only a refused bind is reported here; success reaches the listener from
            // onServiceConnected. During the constructor no listener is set yet, so nothing is
            // sent.
            if (!mConnected && null != mConnectListener) {
                mConnectListener.onConnectChange(false);
            }
        } catch (RemoteException e) {
            Log.i(TAG, "connectService --- RemoteException --- error!");
            e.printStackTrace();
        }
        return mConnected;
    }

    public boolean registerConnectListener(ISpeakerConnListener connListener) {
        if (null == connListener) return false;
        // Only one listener is kept; a new registration replaces the earlier one.
        mConnectListener = connListener;

        // A rebind happens only from IDLE or FAIL; CONNECTING and CONNECTED skip it.
        if (mConnectStatus <= CONNECT_STATUS_FAIL) {
            Log.i(TAG, "registerConnectListener --- ready connect service.");
            connectService(mContext);
        }
        return true;
    }


    public void requestTspRmtJobForTest(ISpeakerStubListener speakerListener) throws RemoteException {
        if (!isConnected()) {
            Log.i(TAG, "requestTspRmtJobForTest --- service is not connect!");
            return;
        }
        // Needed even when isConnected is true, for the window between the bind request and
        // onServiceConnected.
        if (null == mIManager) {
            Log.i(TAG, "requestTspRmtJobForTest ---  mIManager is null.ret!");
            return;
        }
        try {
            mIManager.requestTspRmtJobForTest(speakerListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            // The RemoteException is rethrown after its stack trace is printed, so callers must
            // handle it.
            throw e;
        }
    }


    public List<SpeakerStubBean> getSpeakerLists() throws RemoteException {
        if (!isConnected()) {
            Log.i(TAG, "getSpeakerLists --- service is not connect!");
            return null;
        }
        if (null == mIManager) {
            Log.i(TAG, "getSpeakerLists ---  mIManager is null.ret!");
            return null;
        }
        try {
            // Returns whatever the service sent, which can itself be null.
            return mIManager.getSpeakerLists();
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
    }


    public List<SpeakerStubBean> getSpeakerListsResult(ISpeakerStubListener speakerListener) throws RemoteException {
        if (!isConnected()) {
            Log.i(TAG, "getSpeakerListsResult --- service is not connect!");
            return null;
        }
        if (null == mIManager) {
            Log.i(TAG, "getSpeakerListsResult ---  mIManager is null.ret!");
            return null;
        }
        try {
            return mIManager.getSpeakerListsResult(speakerListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
    }

    public void requestDeleteSpeaker(String voiceId,ISpeakerStubListener speakerListener) throws RemoteException {
        if (!isConnected()) {
            Log.i(TAG, "getSpeakerListsResult --- service is not connect!");
            return ;
        }
        if (null == mIManager) {
            Log.i(TAG, "getSpeakerListsResult ---  mIManager is null.ret!");
            return ;
        }
        try {
            // Forwards voiceId unchecked; a null voiceId goes through the Parcel as a null string.
            mIManager.requestDeleteSpeaker(voiceId,speakerListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
    }


    public boolean isConnected() {
        return mConnected;
    }

    /**
     * Android delivers these callbacks on the main thread, so forwarding calls from other threads
     * can see the fields change at any point.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder service) {
            ISpeakerStubManager manager = ISpeakerStubManager.Stub.asInterface(service);
            Log.i(TAG, "onServiceConnected --- speakerStubManager: " + manager);
            try {
                // asInterface returns null only for a null binder; the stored state is then left
                // as it was.
                if (null == manager) {
                    Log.i(TAG, "onServiceConnected --- obj is null !");
                    return;
                }

                mIManager = manager;
                mConnected = true;
                // mIManager and mConnected are set before the listener runs, so an exception the
                // listener throws does not undo the connection.
                if (null != mConnectListener) {
                    mConnectListener.onConnectChange(true);
                }
            } catch (Exception e) {
                Log.i(TAG, "onServiceConnected --- error: " + e.getMessage());
                e.printStackTrace();
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG, "onServiceDisconnected --- name: " + name);
            // mConnectStatus stays CONNECTED here, so registerConnectListener does not rebind. The
            // binding itself remains, and the system can call onServiceConnected again once the
            // service restarts.
            mConnected = false;
            mIManager = null;
            try {
                if (null != mConnectListener) {
                    mConnectListener.onConnectChange(false);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
    };

}
