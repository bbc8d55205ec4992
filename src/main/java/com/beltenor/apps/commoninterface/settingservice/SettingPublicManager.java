/*
 * Singleton proxy that implements the settings AIDL interface itself and forwards each call to the
 * remote SettingDataInterface, which it obtains by binding to a service in another package.
 * Construction starts the bind. The ServiceConnection callback stores the remote proxy and
 * notifies every registered listener, and on disconnect it clears the proxy and notifies them
 * again. While no proxy is held, each forwarding method asks to bind again and returns at once
 * with a default (nothing, 0, false or -1); the request is not queued or replayed. Listeners sit
 * in one static list that init(listener) and unregisterConnectListener change.
 */
package com.beltenor.apps.commoninterface.settingservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.beltenor.apps.commoninterface.util.LogUtil;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @Description: 智能主机设置接口类
 */
public class SettingPublicManager extends SettingDataInterface.Stub {
    private static final String TAG = SettingPublicManager.class.getSimpleName();
    private static SettingPublicManager mSettingPublicManager;
    /**
     * This is null until onServiceConnected runs and is reset to null on disconnect. Every
     * method's bound-or-not decision reads this field.
     */
    private SettingDataInterface settingDataInterface;
    /**
     * The context comes from the first get call and is used for every bindService request made
     * over the singleton's lifetime.
     */
    private Context mContext;

    /**
     * The list is static and shared. CopyOnWriteArrayList lets the connection callbacks loop over
     * a snapshot, so listeners may register or unregister during a callback without a
     * ConcurrentModificationException.
     */
    private static CopyOnWriteArrayList<ISettingServiceConnectLister> mConnectListeners = new CopyOnWriteArrayList<>();

    /**
     * 绑定设置服务并注册服务连接监听
     */
    public void init(ISettingServiceConnectLister connectListener) {
        LogUtil.i(TAG, "init: context = " + mContext);
        // Binding is attempted before the listener is added. If the service is already bound, this
        // call does not fire onSettingServiceConnected for the new listener, so the caller should
        // check isBindServiceSuccess.
        bindSettingService();
        // Removing first and then adding keeps a single entry per listener (matched by equals) and
        // moves a re-registered listener to the end of the notification order.
        if (mConnectListeners.contains(connectListener)){
            mConnectListeners.remove(connectListener);
        }
        mConnectListeners.add(connectListener);
    }

    /**
     * 移除服务连接监听，监听者销毁前调用
     */
    public void unregisterConnectListener(ISettingServiceConnectLister connectListener) {
        // Removing a listener that is not in the list does nothing.
        mConnectListeners.remove(connectListener);
    }

    /**
     * 初始化设置接口的实例，如果需要调用接口则必须在application调用该接口进行实例化
     */
    public static void init(Context context) {
        // The returned instance is discarded. This call exists only to create the singleton, and
        // with it the first bind, early.
        LogUtil.i(TAG, "init");
        get(context);
    }

    /**
     * 单例模式进行实例化
     *
     * @param context 设置调用页面的Context
     * @return instance instance设置接口实例
     */
    public static synchronized SettingPublicManager get(Context context) {
        // The method is synchronized, so only one instance is ever created. Only the context from
        // the first call is kept: if an Activity calls first and the Application calls later, the
        // Activity context is the one retained.
        if (mSettingPublicManager == null) {
            mSettingPublicManager = new SettingPublicManager(context);
        }
        return mSettingPublicManager;
    }

    /**
     * 初始化设置接口的实例并绑定设置服务
     *
     * @param context 全局的Context
     */
    private SettingPublicManager(Context context) {
        LogUtil.d(TAG,"context = " + context);
        this.mContext = context;
        // Field initializers run before this constructor body, so the connection field is already
        // set when the bind is issued here.
        startGlobalService();
    }

    /**
     * 服务绑定
     */
    private void bindSettingService() {
        // A new bind is requested only when no remote proxy is held.
        if (settingDataInterface == null) {
            LogUtil.i(TAG, "bindSettingService");
            startGlobalService();
        } else {
            LogUtil.i(TAG, "bindSettingService sucess");
        }
    }

    /**
     * 弹出亮度设置dialog
     */
    @Override
    public void showHUScreenDialog() {
        try {
            // When unbound, this only requests a bind and the dialog is not shown. The caller must
            // call again after connecting. Any exception, including RemoteException, is caught and
            // logged by message.
            if (settingDataInterface == null) {
                LogUtil.i(TAG, "showHUScreenDialog  settingDataInterface is null");
                startGlobalService();
            } else {
                LogUtil.i(TAG, "showHUScreenDialog");
                settingDataInterface.showHUScreenDialog();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * 关闭弹出的dialog，目前来说指的主要是弹出的亮度调节dialog
     */
    @Override
    public void closeHUScreenDialog() {
        try {
            if (settingDataInterface == null) {
                LogUtil.i(TAG, "closeHUScreenDialog  settingDataInterface is null");
                startGlobalService();
            } else {
                LogUtil.i(TAG, "closeHUScreenDialog");
                settingDataInterface.closeHUScreenDialog();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * 显示待机界面
     */
    @Override
    public void showHUStandby() {
        try {
            if (settingDataInterface == null) {
                LogUtil.i(TAG, "showHUStandby  settingDataInterface is null");
                startGlobalService();
            } else {
                LogUtil.i(TAG, "showHUStandby");
                settingDataInterface.showHUStandby();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * 关闭待机页面
     */
    @Override
    public void closeHUStandby() {
        try {
            if (settingDataInterface == null) {
                LogUtil.i(TAG, "closeHUStandby  settingDataInterface is null");
                startGlobalService();
            } else {
                LogUtil.i(TAG, "closeHUStandby");
                settingDataInterface.closeHUStandby();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * 进入待机DIM屏状态
     */
    @Override
    public void enterHUStandbyMode() {
        try {
            if (settingDataInterface == null) {
                LogUtil.i(TAG, "enterHUStandbyMode  settingDataInterface is null");
                startGlobalService();
            } else {
                LogUtil.i(TAG, "enterHUStandbyMode");
                settingDataInterface.enterHUStandbyMode();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * 退出待机DIM屏状态
     */
    @Override
    public void exitHUStandbyMode() {
        try {
            if (settingDataInterface == null) {
                LogUtil.i(TAG, "exitHUStandbyMode  settingDataInterface is null");
                startGlobalService();
            } else {
                LogUtil.i(TAG, "exitHUStandbyMode");
                settingDataInterface.exitHUStandbyMode();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }


    /**
     * 查询是否已与设置服务绑定
     *
     * @return true 说明已与设置服务绑定，false 说明尚未绑定
     */
    @Override
    public boolean isBindServiceSuccess() {
        LogUtil.i(TAG, "isBindServiceSuccess: " + (settingDataInterface != null));
        // "Bound" here means a proxy has been received and not yet cleared by
        // onServiceDisconnected.
        return settingDataInterface != null;
    }

    @Override
    public void bindService() {
        LogUtil.i(TAG, "bindService  settingDataInterface ");
        // This binds unconditionally, even when a proxy is already held.
        startGlobalService();
    }


    /**
     * 注册Ip Ui Level 调节界面监听
     */
    @Override
    public void registerUiLevelChangeListener(UiLevelChangeListener callback) {
        LogUtil.d(TAG, "registerUiLevelChangeListener: " + callback);
        // When unbound, the callback is neither registered nor stored for later, so callers should
        // register again after the connected notification.
        if (settingDataInterface == null) {
            LogUtil.i(TAG,"registerUiLevelChangeListener is null");
            startGlobalService();
            return;
        }
        try {
            if (isBindServiceSuccess()) {
                settingDataInterface.registerUiLevelChangeListener(callback);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 反注册ip ui level listener
     */
    @Override
    public void unregisterUiLevelChangeListener(UiLevelChangeListener callback) {
        // Unlike the other methods, this one does not trigger a bind when unbound. It simply skips
        // the remote call.
        LogUtil.d(TAG, "unregisterUiLevelChangeListener: " + callback);
        try {
            if (isBindServiceSuccess()) {
                settingDataInterface.unregisterUiLevelChangeListener(callback);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置ip界面等级
     */
    @Override
    public void setIpUiLevel(int level) {
        LogUtil.d(TAG, "setIpUiLevel: " + level);
        if (settingDataInterface == null) {
            LogUtil.i(TAG,"setIpUiLevel is null");
            startGlobalService();
            return;
        }
        try {
            if (isBindServiceSuccess()) {
                settingDataInterface.setIpUiLevel(level);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前ip界面等级
     */
    @Override
    public int getIpUiLevel() {
        LogUtil.d(TAG,"getIpUiLevel");
        if (settingDataInterface == null) {
            LogUtil.i(TAG,"getIpUiLevel is null");
            startGlobalService();
            // 0 is returned both while unbound and after a RemoteException, so it cannot be told
            // apart from a real level of 0.
            return 0;
        }
        try {
            if (isBindServiceSuccess()){
                return settingDataInterface.getIpUiLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置IP UI等级
     * @param level         界面等级
     * @param needCallBack  是否需要刷新
     */
    @Override
    public void setIpUiLevelByMode(int level, boolean needCallBack) {
        // The log tag says "setIpUiLevel2" while the method is setIpUiLevelByMode.
        LogUtil.d(TAG, "setIpUiLevel2: " + level + ",needrefresh=" + needCallBack);
        if (settingDataInterface == null) {
            LogUtil.i(TAG,"setIpUiLevel2 is null");
            startGlobalService();
            return;
        }
        try {
            if (isBindServiceSuccess()){
                settingDataInterface.setIpUiLevelByMode(level, needCallBack);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理内存
     */
    @Override
    public boolean cleanBackground() {
        LogUtil.i(TAG,"cleanBackground");
        if (settingDataInterface == null) {
            LogUtil.i(TAG,"cleanBackground is null");
            startGlobalService();
            // false covers three cases: not bound, a remote call that failed with an exception,
            // and the service itself reporting false.
            return false;
        }
        try {
            if (isBindServiceSuccess()){
                return settingDataInterface.cleanBackground();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "cleanBackground Exception="+e);
        }
        return false;
    }

    @Override
    public long getCleanMemory() {
        if (settingDataInterface == null) {
            LogUtil.i(TAG,"getCleanMemory is null");
            startGlobalService();
            // -1 marks "no value", both while unbound and after any exception. A real result comes
            // only from the remote service.
            return -1;
        }
        try {
            if (isBindServiceSuccess()){
                return settingDataInterface.getCleanMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "getCleanMemory Exception="+e);
        }
        return -1;
    }

    private void startGlobalService(){
        LogUtil.d(TAG,"startGlobalService");
        Intent service = new Intent();
        // Setting the package makes the Intent explicit, which Android requires for bindService.
        // BIND_AUTO_CREATE starts the service if it is not already running.
        service.setAction("com.beltenor.apps.start.SettingGlobalService");
        service.setPackage("com.beltenor.apps.commonservice");
        // Each call issues a new bindService using the same connection object, so repeated calls
        // attach to the same binding rather than creating separate connections.
        mContext.bindService(service, connection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.i(TAG, " onServiceConnected name: " + name + " service:" + service);
            // asInterface wraps the binder in a proxy of the remote interface, and all forwarding
            // methods go through it from now on.
            settingDataInterface = SettingDataInterface.Stub.asInterface(service);
            // Listeners are notified after the proxy is stored, so a listener can call the
            // forwarding methods right away from inside the callback.
            for (ISettingServiceConnectLister connectListener : mConnectListeners) {
                connectListener.onSettingServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.i(TAG, "onServiceDisconnected");
            // Clearing the proxy makes the next forwarding call take the rebind path instead of
            // calling a dead binder.
            settingDataInterface = null;
            for (ISettingServiceConnectLister connectListener : mConnectListeners) {
                connectListener.onSettingServiceDisConnected();
            }
        }
    };

}
