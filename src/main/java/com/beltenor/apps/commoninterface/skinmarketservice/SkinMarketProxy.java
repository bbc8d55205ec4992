/*
 * Client-side proxy that binds to a fixed service component in another package and forwards theme,
 * color, wallpaper and resource-id calls to it through the ISkinMarketManager binder interface. A
 * single instance is created by getInstance and holds the first Context passed in. Calling init or
 * registerConnectListener starts the bind. The return value of bindService sets mConnected, while
 * the binder itself arrives later in mServiceConnection, which fills mIManager and notifies the
 * connect listener. Every forwarding method first checks mConnected and mIManager and returns a
 * sentinel instead of calling the service when either check fails; mutating calls also require the
 * package to be in ALLOW_PACKAGE.
 */
package com.beltenor.apps.commoninterface.skinmarketservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

/**
 * 客户端代理
 *
 */
public class SkinMarketProxy {
    private final static String TAG = "skinMarket_proxy";

    /**
     * The Context from the first getInstance call; contexts passed by later callers are ignored.
     * It is used for bindService and for reading the package name in checkPermissions.
     */
    private Context mContext;
    /**
     * Remote interface; null from the start of each connectService until onServiceConnected
     * supplies a non-null binder, and reset to null on disconnect.
     */
    private ISkinMarketManager mIManager;
    /**
     * Becomes true as soon as bindService returns true, which can happen before
     * onServiceConnected, so a true value does not guarantee mIManager is set; the forwarding
     * methods therefore test both.
     */
    private boolean mConnected = false;
    private ISkinConnectListener mConnectListener;

    /**
     * Process-wide single instance, created lazily under the class lock in getInstance.
     */
    private static SkinMarketProxy mSkinMarketProxy;

    /**
     * The numeric order matters: init and registerConnectListener start a bind only when the
     * status is <= CONNECT_STATUS_FAIL, that is idle (0) or failed (1); connecting (2) and
     * connected (3) skip it.
     */
    private static final int CONNECT_STATUS_IDLE = 0;
    private static final int CONNECT_STATUS_FAIL = 1;
    private static final int CONNECT_STATUS_CONNECTING = 2;
    private static final int CONNECT_STATUS_CONNECTED = 3;
    /**
     * Only connectService changes this; onServiceDisconnected leaves it at connected (3), so
     * neither init nor registerConnectListener binds again after a disconnect.
     */
    private int mConnectStatus = CONNECT_STATUS_IDLE;

    /**
     * Package and class of the explicit component bound in connectService; the service must exist
     * in that package for bindService to return true.
     */
    private static final String SERVICE_COMPONENT_PACKAGE = "com.beltenor.apps.commonservice";
    private static final String SERVICE_COMPONENT_CLASS = "com.beltenor.apps.commonservice.skinmarketservice.SkinMarketService";

    /**
     * Package names allowed to call the mutating methods (the setters and notify methods);
     * checkPermissions requires an exact match.
     */
    private static String[] ALLOW_PACKAGE = {
            "com.changan.skinmarket"
    };

    /**
     * Compares the application package name of the held context, not that of a remote caller,
     * against each ALLOW_PACKAGE entry with equals; returns true on the first match and false when
     * none match.
     */
    private static boolean checkPermissions(Context context) throws RemoteException {

        String packageName = context.getApplicationContext().getPackageName();
        Log.i(TAG, "checkPermissions --- packageName: " + packageName);

        for (String allow:ALLOW_PACKAGE) {
            if (allow.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * synchronized ensures that concurrent first calls create only one instance; the context
     * argument is used only when the instance does not exist yet.
     */
    public static synchronized SkinMarketProxy getInstance(Context context) {
        if (mSkinMarketProxy == null) {
            mSkinMarketProxy = new SkinMarketProxy(context);
        }

        return mSkinMarketProxy;
    }

    private SkinMarketProxy(Context context) {

        mContext = context;

    }

    /**
     * 注册 连接监听者
     *
     * @param listener
     * @return
     */
    public boolean registerConnectListener(ISkinConnectListener listener) {

        // A null listener is rejected without touching the current listener or starting a bind.
        if(null == listener) {
            return false;
        }

        // Only one connect listener is kept, and registering another replaces the previous one. It
        // is set before connectService so that a bind failure can be reported to it.
        mConnectListener = listener;

        // If a bind already succeeded or is in progress (status 2 or 3), no new bind starts and
        // true is still returned; the new listener then learns only of later connection changes.
        if (mConnectStatus <= CONNECT_STATUS_FAIL) {
            Log.i(TAG, "registerConnectListener --- ready connect service.");
            connectService(mContext);
        }

        return true;
    }

    /**
     * Starts the bind when idle or after a failure and returns the result of bindService. It
     * returns false without binding when the status is connecting or connected, so a false here
     * does not by itself mean there is no connection.
     */
    public boolean init() {
        if (mConnectStatus <= CONNECT_STATUS_FAIL) {
            Log.i(TAG, "init --- ready connect service.");
            return connectService(mContext);
        }
        return false;
    }

    private boolean connectService(Context context) {
        // Dropping the old interface first means calls made between now and onServiceConnected
        // fail the mIManager null check rather than use an old binder.
        mIManager = null;

        mConnectStatus = CONNECT_STATUS_CONNECTING;

        Intent intent = new Intent();
        intent.setComponent(new ComponentName(SERVICE_COMPONENT_PACKAGE, SERVICE_COMPONENT_CLASS));

        Log.i(TAG, "ready connectService...");
        // BIND_AUTO_CREATE lets the system start the service if it is not running. The result only
        // says whether the bind request was accepted; the binder is delivered later to
        // mServiceConnection.
        mConnected = context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        Log.i(TAG, "connectService... status: " + mConnected);
        mConnectStatus = mConnected ? CONNECT_STATUS_CONNECTED : CONNECT_STATUS_FAIL;

        try {
            // Only failure is reported here; success reaches the listener from onServiceConnected
            // once the binder is available.
            if(!mConnected && mConnectListener != null)
                mConnectListener.onConnectChange(false);
        } catch (RemoteException e) {
            Log.i(TAG,"connectService --- RemoteException --- error!");
            e.printStackTrace();
        }
        return mConnected;
    }

    /**
     * 检查连接状态
     *
     * @return true{连接状态已连接}
     */
    public boolean isConnected() {
        return mConnected;
    }


    /**
     * 注册 主题监听者
     *
     * @param themeChangeListener
     * @return
     */
    public boolean registerThemeChangeListener(IThemeChangeListener themeChangeListener) {

        if(!isConnected()) {
            Log.i(TAG, "registerThemeChangeListener --- service is not connect!");
            return false;
        }

        // Covers the window after bindService returned true but before onServiceConnected, when
        // mConnected is true but there is no interface yet.
        if(null == mIManager) {
            Log.i(TAG, "registerThemeChangeListener ---  mIManager is null.ret!");
            return false;
        }

        try {
            mIManager.registerThemeListener(themeChangeListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 反注册 主题监听者
     *
     * @param listener
     * @return
     */
    public boolean unregisterThemeListener(IThemeChangeListener listener) {

        if(!isConnected()) {
            Log.i(TAG, "unregisterThemeListener --- service is not connect!");
            return false;
        }

        if(null == mIManager) {
            Log.i(TAG, "unregisterThemeListener ---  mIManager is null.ret!");
            return false;
        }

        try {
            mIManager.unregisterThemeListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 获取当前的主题 ID
     *
     * @return
     */
    public String getSystemThemeID() {

        if(!isConnected()) {
            Log.i(TAG, "getSystemThemeID --- service is not connect!");
            return "";
        }

        if(null == mIManager) {
            Log.i(TAG, "getSystemThemeID ---  mIManager is null.ret!");
            return "";
        }

        // Stays empty if the remote call throws, so callers see the same "" for not connected, no
        // interface and remote failure.
        String id = "";

        try {
            id = mIManager.getSystemThemeID();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return id;
    }

    /**
     *  获取当前主题ID
     *
     * @return
     */
    public String getOnlineThemeID() {

        if(!isConnected()) {
            Log.i(TAG, "getOnlineThemeID --- service is not connect!");
            return "";
        }

        if(null == mIManager) {
            Log.i(TAG, "getOnlineThemeID ---  mIManager is null.ret!");
            return "";
        }
        String id = "";

        try {
            id = mIManager.getOnlineThemeID();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return id;
    }

    /**
     * 获取当前主题 颜色
     *
     * @return
     */
    public int getThemeColor() {

        if(!isConnected()) {
            Log.i(TAG, "getThemeColor --- service is not connect!");
            return -1;
        }

        if(null == mIManager) {
            Log.i(TAG, "getThemeColor ---  mIManager is null.ret!");
            return -1;
        }

        // -1 is returned alike for not connected, no interface and a RemoteException; any other
        // value is whatever the service returns.
        int color = 0;
        try {
            color = mIManager.getThemeColor();
        } catch (RemoteException e) {
            e.printStackTrace();
            color = -1;
            Log.i(TAG, "getThemeColor ---  RemoteException "+e.getMessage());
        }

        return color;
    }

    /**
     * 设置主题背景色
     */
    public boolean setThemeColor(int id) throws RemoteException {

        // Checked before the connection state, so a disallowed package gets a RemoteException even
        // when unbound, while an allowed one gets false for an unavailable service or a failed
        // remote call.
        if (!checkPermissions(mContext)) {
            throw new RemoteException("Called fail, permission denied.");
        }

        if(!isConnected()) {
            Log.i(TAG, "setThemeColor --- service is not connect!");
            return false;
        }

        if(null == mIManager) {
            Log.i(TAG, "setThemeColor ---  mIManager is null.ret!");
            return false;
        }

        boolean results = false;

        try {
            results = mIManager.setThemeColor(id);
        } catch (RemoteException e) {
            results = false;
            e.printStackTrace();
        }

        return results;
    }

    /**
     * 获取 主题字体 颜色
     *
     * @return
     */
    public int getThemeFontColor() {

        if(!isConnected()) {
            Log.i(TAG, "getThemeColor --- service is not connect!");
            return -1;
        }

        if(null == mIManager) {
            Log.i(TAG, "getThemeColor ---  mIManager is null.ret!");
            return -1;
        }

        int color = 0;
        try {
            color = mIManager.getThemeFontColor();
        } catch (RemoteException e) {
            e.printStackTrace();
            color = -1;
            Log.i(TAG, "getThemeColor ---  RemoteException "+e.getMessage());
        }

        return color;
    }

    /**
     * 设置 主题字体 颜色
     */
    public boolean setThemeFontColor(int id) throws RemoteException {

        if (!checkPermissions(mContext)) {
            throw new RemoteException("Called fail, permission denied.");
        }

        if(!isConnected()) {
            Log.i(TAG, "setThemeColor --- service is not connect!");
            return false;
        }

        if(null == mIManager) {
            Log.i(TAG, "setThemeColor ---  mIManager is null.ret!");
            return false;
        }

        boolean results = false;

        try {
            results = mIManager.setThemeFontColor(id);
        } catch (RemoteException e) {
            results = false;
            e.printStackTrace();
        }

        return results;
    }

    /**
     * 获取 资源 ID
     *
     * @param type 类型
     *             ResourceContract.RESOURCE_CONTRACT_SYSTEM_THEME
     *             ResourceContract.RESOURCE_CONTRACT_ONLINE_THEME
     *             ResourceContract.RESOURCE_CONTRACT_SYSTEM_WALLPAPER
     *             ResourceContract.RESOURCE_CONTRACT_ONLINE_WALLPAPER
     * @return
     */
    public String getResourceID(int type) {

        if(!isConnected()) {
            Log.i(TAG, "getResourceID --- service is not connect!");
            return "";
        }

        if(null == mIManager) {
            Log.i(TAG, "getResourceID ---  mIManager is null.ret!");
            return "";
        }

        // type is passed to the service unchanged; the ResourceContract constants run from 1
        // (system theme) to 5 (other), each one more than the previous.
        String results = "";

        try {
            results = mIManager.getResourceID(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return results;
    }

    /**
     * 设置 资源 ID
     *
     * @param type
     * @param id
     * @return
     */
    public boolean setResourceID(int type, String id) throws RemoteException {

        if (!checkPermissions(mContext)) {
            throw new RemoteException("Called fail, permission denied.");
        }

        if(!isConnected()) {
            Log.i(TAG, "getOnlineWallpaperID --- service is not connect!");
            return false;
        }

        if(null == mIManager) {
            Log.i(TAG, "getOnlineWallpaperID ---  mIManager is null.ret!");
            return false;
        }

        boolean results = false;

        try {
            results = mIManager.setResourceID(type,id);
        } catch (RemoteException e) {
            results = false;
            e.printStackTrace();
        }

        return results;
    }


    /**
     * 更改系统主题
     *
     * @param id
     * @return
     */
    public boolean notifyThemeChange(String id, boolean isOnline) throws RemoteException {

        if (!checkPermissions(mContext)) {
            throw new RemoteException("Called fail, permission denied.");
        }

        if(!isConnected()) {
            Log.i(TAG, "notifyThemeChange --- service is not connect!");
            return false;
        }

        if(null == mIManager) {
            Log.i(TAG, "notifyThemeChange ---  mIManager is null.ret!");
            return false;
        }

        boolean results = false;

        try {
            results = mIManager.notifyThemeChange(id,isOnline);
        } catch (RemoteException e) {
            results = false;
            e.printStackTrace();
        }

        return results;
    }

    /**
     * 更换 在线主题
     *
     * @param id
     * @return
     * @throws RemoteException
     */
    public boolean notifyOnlineThemeChange(int type,String id) throws RemoteException {

        if (!checkPermissions(mContext)) {
            throw new RemoteException("Called fail, permission denied.");
        }

        if(!isConnected()) {
            Log.i(TAG, "notifyOnlineThemeChange --- service is not connect!");
            return false;
        }

        if(null == mIManager) {
            Log.i(TAG, "notifyOnlineThemeChange ---  mIManager is null.ret!");
            return false;
        }

        boolean results = false;

        try {
            results = mIManager.notifyOnlineThemeChange(type,id);
        } catch (RemoteException e) {
            results = false;
            e.printStackTrace();
        }

        return results;
    }

    /**
     * 更改系统壁纸
     *
     * @param id
     * @return
     */
    public boolean notifyWallpaperChange(String id) throws RemoteException {

        if (!checkPermissions(mContext)) {
            throw new RemoteException("Called fail, permission denied.");
        }

        if(!isConnected()) {
            Log.i(TAG, "notifyWallpaperChange --- service is not connect!");
            return false;
        }

        if(null == mIManager) {
            Log.i(TAG, "notifyWallpaperChange ---  mIManager is null.ret!");
            return false;
        }

        boolean results = false;

        try {
            results = mIManager.notifyWallpaperChange(id);
        } catch (RemoteException e) {
            results = false;
            e.printStackTrace();
        }

        return results;
    }

    /**
     * 更改在线 壁纸
     *
     * @param id
     * @return
     * @throws RemoteException
     */
    public boolean notifyOnlineWallpaperChange(int type,String id) throws RemoteException {

        if (!checkPermissions(mContext)) {
            throw new RemoteException("Called fail, permission denied.");
        }

        if(!isConnected()) {
            Log.i(TAG, "notifyOnlineWallpaperChange --- service is not connect!");
            return false;
        }

        if(null == mIManager) {
            Log.i(TAG, "notifyOnlineWallpaperChange ---  mIManager is null.ret!");
            return false;
        }

        boolean results = false;

        try {
            results = mIManager.notifyOnlineWallpaperChange(type,id);
        } catch (RemoteException e) {
            results = false;
            e.printStackTrace();
        }

        return results;
    }

    /**
     * Receives the binder asynchronously after a successful bindService; both callbacks update
     * mIManager and mConnected and then notify the single connect listener.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the raw binder in the generated proxy, or returns the local object
            // in the same process. A null result ends the callback without marking the proxy
            // connected.
            ISkinMarketManager marketManager = ISkinMarketManager.Stub.asInterface(service);
            Log.i(TAG, "onServiceConnected --- ISkinMarketManager: " + marketManager);

            try {
                if(null == marketManager) {
                    Log.i(TAG, "onServiceConnected --- obj is null !");
                    return;
                }

                // mIManager is assigned before the listener runs, so a listener reacting to
                // onConnectChange(true) can call the forwarding methods at once.
                mIManager = marketManager;
                mConnected = true;
                if(null != mConnectListener) {
                    mConnectListener.onConnectChange(true);
                }
            } catch (Exception e) {
                Log.i(TAG, "onServiceConnected --- error: " + e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG, "onServiceDisconnected --- name: " + name);
            // Both are cleared so that every forwarding method returns its sentinel until a new
            // onServiceConnected; the system may later reconnect the same binding on its own.
            mConnected = false;
            mIManager = null;

            try {
                if(null != mConnectListener) {
                    mConnectListener.onConnectChange(false);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };
}
