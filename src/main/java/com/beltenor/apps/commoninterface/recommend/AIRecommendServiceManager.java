/*
 * Gives in-process callers a facade over a bound remote recommendation service: getInstance
 * creates the one instance, whose constructor binds to a service in another package. The
 * ServiceConnection callbacks set or clear the mAiService proxy and notify connection listeners.
 * Query and switch methods forward to that proxy and fall back to null, INVALID or false. Remote
 * callbacks arrive on an AIRecommendListenerImp registered at each connect, which fans them out on
 * a thread pool to the recommendation and switch listener lists. The three listener lists are the
 * shared state: any caller may add to or remove from them while callbacks iterate them.
 */
package com.beltenor.apps.commoninterface.recommend;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.beltenor.apps.commoninterface.recommend.consts.RecommendSwitch;
import com.beltenor.apps.commoninterface.recommend.listener.AIConnectionListener;
import com.beltenor.apps.commoninterface.recommend.listener.AIRecommendListener;
import com.beltenor.apps.commoninterface.recommend.listener.RecommendSwitchListener;
import com.beltenor.apps.commoninterface.util.LogUtil;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 车机AI推荐管理类
 */
public class AIRecommendServiceManager implements IAIRecommendServiceManager, IRecommendSwitch {

    /**
     * Singleton that binds once, at construction. All service calls return null, INVALID or false
     * while mAiService is null, whether the service is unbound or the remote call failed.
     */
    private static final String TAG = "AIRecommendServiceManager";

    /**
     * CopyOnWriteArrayList gives each for-each loop a snapshot, so a listener may register or
     * unregister from inside a callback without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<AIRecommendListener> mRecommendListeners = new CopyOnWriteArrayList<>();

    private CopyOnWriteArrayList<AIConnectionListener> mConnectionListeners = new CopyOnWriteArrayList<>();

    private CopyOnWriteArrayList<RecommendSwitchListener> mSwitchListeners = new CopyOnWriteArrayList<>();

    /**
     * Assigned only in getInstance and never cleared, so the instance and its binding last for the
     * process.
     */
    private static AIRecommendServiceManager mAIManager;
    private IAIRecommendService mAiService;
    private IAIRecommendListener mAiListener;
    private Context mContext;


    /**
     * synchronized makes concurrent first calls create a single instance; only the first caller's
     * context is used, and later context arguments are ignored.
     */
    public static synchronized AIRecommendServiceManager getInstance(Context context) {
        if (null == mAIManager) {
            mAIManager = new AIRecommendServiceManager(context);
        }
        return mAIManager;
    }


    private AIRecommendServiceManager(Context context) {
        // Storing the application context rather than the caller's keeps the long-lived singleton
        // from holding an Activity or other short-lived component.
        mContext = context.getApplicationContext();
        // Works even though mConnection is declared further down, because instance field
        // initializers run before the constructor body.
        bindService();
    }

    private void bindService() {
        LogUtil.i(TAG, "bindService");
        Intent intent = new Intent("com.beltenor.apps.start.AIRecommendService");
        // Setting the package makes the service intent explicit, which Android requires for
        // bindService; BIND_AUTO_CREATE starts the service if it is not running.
        intent.setPackage("com.beltenor.apps.commonservice");
        mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }


    /**
     * Android delivers these callbacks on the main thread. When the service process dies,
     * onServiceDisconnected fires but the binding stays, so onServiceConnected can run again and
     * register a fresh listener.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.i(TAG, "onServiceDisconnected name = " + name);
            // With the proxy cleared, every forwarding method takes its not-connected branch until
            // the next connect.
            mAiService = null;
            mAiListener = null;
            for (AIConnectionListener connectionListener : mConnectionListeners) {
                connectionListener.onServiceDisconnected();
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.i(TAG, "onServiceConnected name = " + name);
            mAiService = IAIRecommendService.Stub.asInterface(service);
            // Each connect creates a new stub, which comes with its own cached thread pool.
            mAiListener = new AIRecommendListenerImp();
            try {
                mAiService.registerAIListener(mAiListener);
            } catch (Exception e) {
                // A failed registration is only printed; the proxy stays set and connection
                // listeners are still told the service is connected.
                e.printStackTrace();
            }
            for (AIConnectionListener connectionListener : mConnectionListeners) {
                connectionListener.onServiceConnected();
            }
        }
    };


    /**
     * The remote service calls this stub on binder threads, and each callback is handed to
     * threadPool so listener code runs off those threads.
     */
    private class AIRecommendListenerImp extends IAIRecommendListener.Stub {
        private ExecutorService threadPool = Executors.newCachedThreadPool();

        public AIRecommendListenerImp() {
        }

        @Override
        public void onRecommendChange(final String recommendType, final String data) throws RemoteException {
            // With no recommendation listeners registered, the callback is dropped before any
            // logging or task submission.
            if (!checkRecommendListener()) {
                return;
            }
            LogUtil.i(TAG, "onRecommendChange recommendType=" + recommendType + ",data=" + data);
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    // The list is read when the task runs, so a listener added after the check but
                    // before execution still receives the event.
                    for (AIRecommendListener recommendListener : mRecommendListeners) {
                        recommendListener.onRecommendChange(recommendType, data);
                    }
                }
            });
        }

        @Override
        public void onRecommendSwitchChange(final int type, final int state) throws RemoteException {
            // Switch changes follow the same drop-or-queue path and are checked against the switch
            // listeners only.
            if (!checkSwitchListener()) {
                return;
            }
            LogUtil.i(TAG, "onRecommendSwitchChange type=" + type + ",state=" + state);
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    for (RecommendSwitchListener switchListener : mSwitchListeners) {
                        switchListener.onRecommendSwitchChange(type, state);
                    }
                }
            });
        }
    }

    @Override
    public boolean isServiceConnected() {
        // Reflects only the last connection callback; true does not show that listener
        // registration with the service succeeded.
        return null != mAiService;
    }


    @Override
    public void registerRecommendListener(AIRecommendListener listener) {
        LogUtil.i(TAG, "registerRecommendListener listener=" + listener);
        // Null and duplicate listeners are ignored, so registering the same listener twice still
        // delivers each event once.
        if (listener != null && !mRecommendListeners.contains(listener)) {
            mRecommendListeners.add(listener);
            LogUtil.i(TAG, "registerRecommendListener add size=" + mRecommendListeners.size());
        }
    }

    @Override
    public void unRegisterRecommendListener(AIRecommendListener listener) {
        LogUtil.i(TAG, "unRegisterRecommendListener listener=" + listener);
        // Removing a null or unregistered listener does nothing.
        if (listener != null && mRecommendListeners.contains(listener)) {
            LogUtil.i(TAG, "unRegisterRecommendListener remove");
            mRecommendListeners.remove(listener);
            LogUtil.i(TAG, "unRegisterRecommendListener remove size=" + mRecommendListeners.size());
        }
    }

    @Override
    public String getBournForecastData() {
        if (null == mAiService) {
            LogUtil.w(TAG, "getBournForecastData mAIService = null");
            return null;
        }
        try {
            LogUtil.i(TAG, "getBournForecastData");
            return mAiService.getBournForecastData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void uploadBehavior(String phoneNumber) {
        if (null == mAiService) {
            LogUtil.w(TAG, "uploadBehavior mAIService = null");
            return;
        }
        try {
            LogUtil.i(TAG, "uploadBehavior");
            mAiService.uploadBehavior(phoneNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerConnectionListener(AIConnectionListener listener) {
        LogUtil.i(TAG, "registerConnectionListener listener=" + listener);
        if (listener != null && !mConnectionListeners.contains(listener)) {
            mConnectionListeners.add(listener);
            LogUtil.i(TAG, "registerConnectionListener add size=" + mConnectionListeners.size());
        }
    }

    @Override
    public void unregisterConnectionListener(AIConnectionListener listener) {
        LogUtil.i(TAG, "unregisterConnectionListener listener=" + listener);
        if (listener != null && mConnectionListeners.contains(listener)) {
            LogUtil.i(TAG, "unregisterConnectionListener remove");
            mConnectionListeners.remove(listener);
            LogUtil.i(TAG, "unregisterConnectionListener remove size=" + mConnectionListeners.size());
        }
    }

    /**
     * True only when at least one listener is registered; the stub uses it to skip empty fan-outs.
     */
    private boolean checkRecommendListener() {
        if (null != mRecommendListeners && !mRecommendListeners.isEmpty()) {
            return true;
        }
        return false;
    }

    private boolean checkSwitchListener() {
        if (null != mSwitchListeners && !mSwitchListeners.isEmpty()) {
            return true;
        }
        return false;
    }


    @Override
    public Map<Integer, Integer> getAllRecommendSwitch() {
        if (null == mAiService) {
            LogUtil.w(TAG, "getAllRecommendSwitch mAIService = null");
            return null;
        }
        try {
            LogUtil.i(TAG, "getAllRecommendSwitch");
            return mAiService.getAllRecommendSwitch();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getRecommendSwitchState(int recommendType) {
        // INVALID is returned both when not connected and when the remote call throws.
        if (null == mAiService) {
            LogUtil.w(TAG, "getRecommendSwitchState mAIService = null");
            return RecommendSwitch.State.INVALID;
        }
        try {
            LogUtil.i(TAG, "getRecommendSwitchState type=" + recommendType);
            return mAiService.getRecommendSwitchState(recommendType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RecommendSwitch.State.INVALID;
    }

    @Override
    public boolean setRecommendSwitchState(int recommendType, int state) {
        if (null == mAiService) {
            LogUtil.w(TAG, "setRecommendSwitchState mAIService = null");
            return false;
        }
        try {
            LogUtil.i(TAG, "setRecommendSwitchState type=" + recommendType + ",package=" + mContext.getPackageName());
            return mAiService.setRecommendSwitchState(recommendType, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void registerRecommendSwitchListener(RecommendSwitchListener switchListener) {
        LogUtil.i(TAG, "registerRecommendSwitchListener listener=" + switchListener);
        if (switchListener != null && !mSwitchListeners.contains(switchListener)) {
            mSwitchListeners.add(switchListener);
            LogUtil.i(TAG, "registerRecommendSwitchListener add size=" + mSwitchListeners.size());
        }
    }

    @Override
    public void unregisterRecommendSwitchListener(RecommendSwitchListener switchListener) {
        LogUtil.i(TAG, "unregisterRecommendSwitchListener listener=" + switchListener);
        if (switchListener != null && mSwitchListeners.contains(switchListener)) {
            LogUtil.i(TAG, "unregisterRecommendSwitchListener remove");
            mSwitchListeners.remove(switchListener);
            LogUtil.i(TAG, "unregisterRecommendSwitchListener remove size=" + mSwitchListeners.size());
        }
    }
}
