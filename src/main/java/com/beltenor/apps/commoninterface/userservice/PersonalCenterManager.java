/*
 * Gives app code access to a remote personal/account service over Binder through one shared
 * singleton. The constructor starts binding. When the connection arrives, the binder is wrapped
 * into mIPersonalService, a stub for account events is registered with the service, and every
 * queued PersonalMangerCallBack is told the manager is ready. Most public methods follow one
 * pattern: while mIPersonalService is null they return false, null, 0 or nothing, and otherwise
 * they forward to the matching remote call, logging a RemoteException and returning that same
 * default. Account events reach the listeners in mAccountChangeList on one background thread, and
 * unbindService ends the binding and drops the singleton.
 */
package com.beltenor.apps.commoninterface.userservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.beltenor.apps.commoninterface.userservice.bean.AppInfo;
import com.beltenor.apps.commoninterface.userservice.bean.Apps;
import com.beltenor.apps.commoninterface.userservice.bean.Keys;
import com.beltenor.apps.commoninterface.userservice.bean.OEMUser;
import com.beltenor.apps.commoninterface.userservice.bean.RadioCollect;
import com.beltenor.apps.commoninterface.userservice.bean.Seats;
import com.beltenor.apps.commoninterface.userservice.bean.User;
import com.beltenor.apps.commoninterface.userservice.bean.UserLogin;
import com.beltenor.apps.commoninterface.userservice.listener.AccountChangeListener;
import com.beltenor.apps.commoninterface.util.LogUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PersonalCenterManager {
    private static String TAG = "PersonlCenterManager";
    /**
     * The shared instance, set by getInstance and cleared by unbindService, so the next
     * getInstance creates and binds a new manager.
     */
    private static PersonalCenterManager mPersonalCenterManager;
    private Context mContext;
    /**
     * The stub the service calls back on account events; a new one is made on each connection and
     * it is cleared on disconnect.
     */
    private AccountChangeListenerImp listenerImp;
    /**
     * Remote proxy, null until the first connection and again after a disconnect or unbindService;
     * every forwarding method tests it first.
     */
    private IPersonalService mIPersonalService;
    /**
     * Copy-on-write, so the executor thread can loop over a snapshot while callers add or remove
     * listeners; the list is not tied to the connection and survives reconnects.
     */
    private CopyOnWriteArrayList<AccountChangeListener> mAccountChangeList = new CopyOnWriteArrayList<>();
    /**
     * Static, so the static getInstance can queue into it before any instance exists. Entries are
     * not removed once called, so onServiceConnected calls each again on every later connection
     * until removePersonalMangerCallBack.
     */
    private static CopyOnWriteArrayList<PersonalMangerCallBack> mPersonalMangerCallBackList = new CopyOnWriteArrayList<>();

    private PersonalCenterManager(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton and
        // its binding don't hold on to a short-lived context; binding starts at once.
        mContext = context.getApplicationContext();
        bindService();
    }

    /**
     * Synchronized so that only one instance exists at a time. The first caller's application
     * context is kept and later contexts are ignored. The returned manager may not be bound yet:
     * until onServiceConnected runs, isReady() is false and calls return false, null or 0.
     */
    public static synchronized PersonalCenterManager getInstance(Context context) {
        if (mPersonalCenterManager == null)
            mPersonalCenterManager = new PersonalCenterManager(context);
        return mPersonalCenterManager;
    }

    /**
     * Callback form of getInstance, with three cases. If there is no instance, it creates one
     * (which starts binding) and queues the callback for onServiceConnected. If the instance is
     * bound, it calls the callback at once. If the instance exists but is not bound, it queues the
     * callback and asks for the binding again.
     */
    public static synchronized void getInstance(Context context, PersonalMangerCallBack callBack) {
        if (mPersonalCenterManager == null) {
            LogUtil.i(TAG, "getInstance callBack PersonlCenterManager = null");
            mPersonalCenterManager = new PersonalCenterManager(context);
            // The contains check keeps one callback from being queued twice and so called twice on
            // the same connection.
            if (!mPersonalMangerCallBackList.contains(callBack))
                mPersonalMangerCallBackList.add(callBack);
            return;
        }
        if (mPersonalCenterManager.isReady()) {
            LogUtil.i(TAG, "getInstance callBack PersonlCenterManager notnull  isReady");
            // Runs synchronously on the caller's thread while the class lock is held, so the
            // callback must not wait on another thread that needs getInstance.
            callBack.callBack(mPersonalCenterManager);
        } else {
            if (!mPersonalMangerCallBackList.contains(callBack)) {
                LogUtil.i(TAG, "getInstance callBack PersonlCenterManager not ready");
                mPersonalMangerCallBackList.add(callBack);
            }
            // Requests the binding again so a manager whose connection was lost can reconnect; the
            // queued callback then fires from onServiceConnected.
            mPersonalCenterManager.bindService();
        }
    }

    /**
     * After removal the callback is no longer called on later connections.
     */
    public void removePersonalMangerCallBack(PersonalMangerCallBack callBack) {
        if (mPersonalMangerCallBackList.contains(callBack))
            mPersonalMangerCallBackList.remove(callBack);
    }

    /**
     * True once onServiceConnected has stored the proxy; false again after a disconnect or
     * unbindService.
     */
    public boolean isReady() {
        return mIPersonalService != null;
    }

    /**
     * Does nothing while the manager is not ready. A RemoteException is only printed.
     */
    public void updateFeature() {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "updateFeature mIPersonalService is null ");
            return;
        }
        try {
            mIPersonalService.updateFeatureIds();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while the manager is not ready, as updateFeature.
     */
    public void setSharedValueByKey(String key, String obj) {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "setSharedValueByKey mIPersonalService is null ");
            return;
        }
        try {
            mIPersonalService.setShearValueByKey(key, obj);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while the manager is not ready, as updateFeature.
     */
    public void logOut() {
        // Logged before the readiness check, so every logout attempt shows in the log even when
        // nothing is sent.
        LogUtil.i(TAG, "logOut");
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "logOut mIPersonalService is null ");
            return;
        }
        try {
            mIPersonalService.logOut();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting the target package makes the intent explicit, which bindService requires from
     * Android 5.0 on; BIND_AUTO_CREATE starts the service if it is not running.
     */
    private void bindService() {
        LogUtil.i(TAG, "bindService");
        Intent intent = new Intent("com.beltenor.apps.start.PersonalService");
        intent.setPackage("com.beltenor.apps.commonservice");
        mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Android delivers these callbacks on the app's main thread.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.i(TAG, "onServiceDisconnected name = " + name);
            // Clearing the proxy makes every call return its default; while the binding is still
            // held, Android calls onServiceConnected again when the service comes back.
            mIPersonalService = null;
            listenerImp = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.i(TAG, "onServiceConnected name = " + name);
            // asInterface yields a proxy for a remote binder, or the object itself when the
            // service lives in the same process.
            mIPersonalService = IPersonalService.Stub.asInterface(service);
            // A new stub is registered on every connection, so account events resume after a
            // reconnect.
            listenerImp = new AccountChangeListenerImp();
            try {
                mIPersonalService.addAccountChangelistener(listenerImp);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Calls every queued callback on the main thread, including ones already called on an
            // earlier connection.
            if (mPersonalMangerCallBackList.size() > 0) {
                for (PersonalMangerCallBack callBack : mPersonalMangerCallBackList) {
                    callBack.callBack(mPersonalCenterManager);
                }
            }
        }
    };


    public boolean saveUserInfo(User user) {
        // A null user is refused before any remote call and returns false, as in the not-ready
        // case.
        if (null == mIPersonalService || user == null) {
            LogUtil.i(TAG, "saveUserInfo : mIPersonalService null");
            return false;
        }
        boolean result = false;
        LogUtil.i(TAG, "saveUserInfo user = " + user.toString());

        try {
            result = mIPersonalService.saveUserInfo(user);
        } catch (Exception e) {
            LogUtil.e(TAG, "saveUserInfo: RemoteException= " + e);
        }
        return result;
    }

    public boolean saveAppsInfo(Apps app) {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "saveAppsInfo : mIPersonalService null");
            return false;
        }
        boolean result = false;
        try {
            result = mIPersonalService.saveAppsInfo(app);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "saveAppsInfo: RemoteException= " + e);
        }
        return result;
    }

    public boolean savekeysInfo(Keys key) {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "savekeysInfo : mIPersonalService null");
            return false;
        }
        boolean result = false;
        try {
            result = mIPersonalService.savekeysInfo(key);
        } catch (Exception e) {
            LogUtil.e(TAG, "savekeysInfo: RemoteException= " + e);
        }
        return result;
    }

    public boolean deleteUser(String uid) {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "deleteUser : mIPersonalService null");
            return false;
        }
        boolean result = false;
        try {
            result = mIPersonalService.deleteUser(uid);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "deleteUser: RemoteException= " + e);
        }
        return result;
    }

    public List<User> getAllUser() {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "getAllUser : mIPersonalService null");
            return null;
        }
        // null stands for not ready, a failed call, or a null answer from the service alike; the
        // return value alone can't tell them apart.
        List<User> result = null;
        try {
            result = mIPersonalService.getAllUser();
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getAllUser: RemoteException= " + e);
        }
        return result;
    }


    public Apps queryAppsInfo(String uid) {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "queryAppsInfo : mIPersonalService null");
            return null;
        }
        Apps result = null;
        try {
            result = mIPersonalService.queryAppsInfo(uid);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "queryAppsInfo: RemoteException= " + e);
        }
        return result;
    }

    public Keys queryKeysInfo(String uid) {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "queryKeysInfo : mIPersonalService null");
            return null;
        }
        Keys result = null;
        try {
            result = mIPersonalService.queryKeysInfo(uid);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "queryKeysInfo: RemoteException= " + e);
        }
        return result;
    }


    public Keys queryKeysInfoByCar(String uid) {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "queryKeysInfo : mIPersonalService null");
            return null;
        }
        Keys result = null;
        try {
            result = mIPersonalService.queryKeysInfoByCar(uid);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "queryKeysInfo: RemoteException= " + e);
        }
        return result;
    }

    public User queryUserInfo(String uid) {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "queryUserInfo : mIPersonalService null");
            return null;
        }
        User result = null;
        try {
            result = mIPersonalService.queryUserInfo(uid);
        } catch (Exception e) {
            LogUtil.e(TAG, "queryUserInfo: RemoteException= " + e);
        }
        return result;
    }

    public boolean setUserLogin(UserLogin loginUser) {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "setUserLogin : mIPersonalService null");
            return false;
        }
        boolean result = false;
        try {
            LogUtil.i(TAG, "setUserLogin ");
            result = mIPersonalService.setUserLogin(loginUser);
        } catch (Exception e) {
            LogUtil.e(TAG, "setUserLogin: RemoteException= " + e);
        }
        return result;
    }

    public UserLogin getUserLogin(){
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "getUserState: mIPersonalService null");
            return null;
        }
        // Returns from inside the try; the null after it is reached only when the call throws.
        try {
            return mIPersonalService.getUserLogin();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "getUserLogin: RemoteException= " + e);
        }
        return null;
    }

    public void setUserState(int state) {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "setUserState: mIPersonalService null");
            return;
        }
        try {
            LogUtil.d(TAG, "setUserState:" + state);
            mIPersonalService.setUserState(state);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "setUserState: RemoteException= " + e);
        }
    }

    public boolean saveOtherAppInfo(int mode, String key, String value) {
        // The mode is checked before readiness, so an unlisted mode returns false even while
        // unbound and is never sent to the service.
        if (!isModeLegal(mode)) {
            LogUtil.i(TAG, "saveOtherAppInfo: " + mode + " illegality");
            return false;
        }
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "saveOtherAppInfo: mIPersonalService null");
            return false;
        }
        boolean result = false;
        LogUtil.i(TAG, "saveOtherAppInfo: keys=" + key + " values=" + value);
        try {
            result = mIPersonalService.saveOtherAppInfo(mode, key, value);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "saveOtherAppInfo: RemoteException= " + e);
        }
        return result;
    }

    /**
     * 保存第三方应用数据
     *
     * @param mode  模式
     * @param key   key值
     * @param value 值
     * @param other 其余数据
     * @return 是否保存成功
     * @throws RemoteException
     */
    public boolean saveOtherAppInfoByOther(int mode, String key, String value, String other) throws RemoteException {
        // Unlike saveOtherAppInfo, a RemoteException from the call is not caught and reaches the
        // caller; false comes only from the mode and readiness checks.
        if (!isModeLegal(mode)) {
            LogUtil.i(TAG, "saveOtherAppInfoByOther: " + mode + " illegality");
            return false;
        }
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "saveOtherAppInfo: mIPersonalService null");
            return false;
        }
        LogUtil.i(TAG, "saveOtherAppInfo: keys=" + key + " values=" + value + "  other" + other);

        return mIPersonalService.saveOtherAppInfoByOther(mode, key, value, other);
    }


    public String getOtherAppInfo(int mode, String key) {
        if (!isModeLegal(mode)) {
            LogUtil.i(TAG, "getOtherAppInfo: " + mode + " illegality");
            return null;
        }
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "getOtherAppInfo: mIPersonalService null");
            return null;
        }
        String result = null;
        try {
            result = mIPersonalService.getOtherAppInfo(mode, key);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getOtherAppInfo: RemoteException= " + e);
        }
        return result;
    }

    /**
     * Like getOtherAppInfo but returns the whole AppInfo record; a RemoteException reaches the
     * caller instead of becoming null.
     */
    public AppInfo getOtherAppInfoContainOther(int mode, String key) throws RemoteException {
        if (!isModeLegal(mode)) {
            LogUtil.i(TAG, "getOtherAppInfo: " + mode + " illegality");
            return null;
        }
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "getOtherAppInfo: mIPersonalService null");
            return null;
        }
        return mIPersonalService.getOtherAppInfoContainOther(mode, key);
    }


    public boolean deleteOtherAppInfo(int mode, String key) {
        if (!isModeLegal(mode)) {
            LogUtil.i(TAG, "deleteOtherAppInfo: " + mode + " illegality");
            return false;
        }
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "deleteOtherAppInfo: mIPersonalService null");
            return false;
        }
        boolean result = false;
        try {
            result = mIPersonalService.deleteOtherAppInfo(mode, key);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "deleteOtherAppInfo: RemoteException= " + e);
        }
        return result;
    }


    /**
     * null for an unlisted mode, while not ready, or when the call fails.
     */
    public Map<String, String> getAllOtherAppInfo(int mode) {
        if (!isModeLegal(mode)) {
            LogUtil.i(TAG, "getAllOtherAppInfo: " + mode + " illegality");
            return null;
        }
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "getAllOtherAppInfo: mIPersonalService null");
            return null;
        }
        Map<String, String> result = null;
        try {
            result = mIPersonalService.getAllOtherAppInfo(mode);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getAllOtherAppInfo: RemoteException= " + e);
        }
        return result;
    }


    /**
     * A RemoteException reaches the caller; null comes only from an unlisted mode or the not-ready
     * case.
     */
    public List<AppInfo> getAllOtherAppInfoContainOther(int mode) throws RemoteException {
        if (!isModeLegal(mode)) {
            LogUtil.i(TAG, "getAllOtherAppInfoContain: " + mode + " illegality");
            return null;
        }
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "getAllOtherAppInfoContain: mIPersonalService null");
            return null;
        }
        return mIPersonalService.getAllOtherAppInfoContainOther(mode);
    }


    public Seats getSeatAdjustment(String uid) {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "getSeatAdjustment: mIPersonalService null");
            return null;
        }

        try {
            return mIPersonalService.getSeatAdjustment(uid);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getSeatAdjustment: RemoteException= " + e);
        }
        return null;
    }

    public boolean saveSeatAdjustment(Seats seats) {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "saveSeatAdjustment : mIPersonalService null");
            return false;
        }
        try {
            return mIPersonalService.saveSeatAdjustment(seats);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "saveSeatAdjustment: RemoteException= " + e);
        }
        return false;
    }


    /**
     * Listeners may be added before the service connects and start hearing events once a stub is
     * registered; adding the same listener twice has no effect, so each gets one call per event.
     */
    public void addAccountChangelistener(AccountChangeListener callback) {
        if (mAccountChangeList != null && !mAccountChangeList.contains(callback)) {
            mAccountChangeList.add(callback);
        }
    }

    public void removeAccountChangelistener(AccountChangeListener callback) {
        if (mAccountChangeList != null && mAccountChangeList.contains(callback)) {
            mAccountChangeList.remove(callback);
        }
    }

    public boolean isCarRunning() {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "isCarRunning: mIPersonalService null");
            return false;
        }

        try {
            return mIPersonalService.isCarRunning();
        } catch (RemoteException e) {
            LogUtil.e(TAG, "isCarRunning: RemoteException= " + e);
        }
        return false;
    }

    public boolean isCarParked() {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "isCarParked: mIPersonalService null");
            return false;
        }

        try {
            return mIPersonalService.isCarParked();
        } catch (RemoteException e) {
            LogUtil.e(TAG, "isCarParked: RemoteException= " + e);
        }
        return false;
    }


    public boolean isSeatSuitDataSaved(int type) {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "isSeatSuitDataSaved: mIPersonalService null");
            return false;
        }

        try {
            return mIPersonalService.isSeatSuitDataSaved(type);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "isSeatSuitDataSaved: RemoteException= " + e);
        }
        return false;
    }

    public boolean isOnline() {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "isOnline: mIPersonalService null");
            return false;
        }

        try {
            return mIPersonalService.isOnline();
        } catch (RemoteException e) {
            LogUtil.e(TAG, "isOnline: RemoteException= " + e);
        }
        return false;
    }

    public boolean collectRadio(RadioCollect radioCollect) {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "collectRadio null");
            return false;
        }
        try {
            return mIPersonalService.collectRadio(radioCollect);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "collectRadio e = " + e);
            return false;
        }
    }

    public boolean cancelCollectRadio(int frequency, int type) {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "cancelCollectRadio null");
            return false;
        }
        try {
            return mIPersonalService.cancelCollectRadio(frequency, type);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "cancelCollectRadio e = " + e);
            return false;
        }
    }

    public boolean isRadioCollected(int frequency, int type) {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "isRadioCollected null");
            return false;
        }
        try {
            return mIPersonalService.isRadioCollected(frequency, type);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "isRadioCollected e = " + e);
            return false;
        }
    }


    public List<RadioCollect> getRadioCollectList(int type, boolean isAsc) {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "getRadioCollectList null");
            return null;
        }
        try {
            return mIPersonalService.getRadioCollectList(type, isAsc);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getRadioCollectList e = " + e);
            return null;
        }
    }

    /**
     * Catches every Exception and logs only its message.
     */
    public boolean collectRadios(List<RadioCollect> radioCollects) {

        if (mIPersonalService == null) {
            LogUtil.e(TAG, "collectRadios mIPersonalService = null");
            return false;
        }
        try {
            return mIPersonalService.collectRadios(radioCollects);
        } catch (Exception e) {
            LogUtil.e(TAG, "collectRadios e = " + e.getMessage());
            return false;
        }

    }

    public boolean cancelCollectRadios(List<RadioCollect> radioCollects) {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "cancelCollectRadios mIPersonalService = null");
            return false;
        }
        try {
            return mIPersonalService.cancelCollectRadios(radioCollects);
        } catch (Exception e) {
            LogUtil.e(TAG, "cancelCollectRadios e = " + e.getMessage());
            return false;
        }

    }

    /**
     * 0 also means not ready or failed, so a zero count does not prove the collection is empty.
     */
    public int getCollectSizeByType(int type) {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "getCollectSizeByType mIPersonalService = null");
            return 0;
        }
        try {
            return mIPersonalService.getCollectSizeByType(type);
        } catch (Exception e) {
            LogUtil.e(TAG, "getCollectSizeByType e = " + e.getMessage());
            return 0;
        }
    }

    public boolean deleteRadioCollects(int type) {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "deleteRadioCollects mIPersonalService = null");
            return false;
        }
        try {
            return mIPersonalService.deleteRadioCollects(type);
        } catch (Exception e) {
            LogUtil.e(TAG, "deleteRadioCollects e = " + e.getMessage());
            return false;
        }
    }

    public String getTuid() {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "getTuid null");
            return null;
        }
        try {
            return mIPersonalService.getTuid();
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getTuid e = " + e);
            return null;
        }
    }


    public String getUuid() {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "getUuid null");
            return null;
        }
        try {
            return mIPersonalService.getUuid();
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getUuid e = " + e);
            return null;
        }
    }

    /**
     * A mode passes only if it is an element of UserCenterConstants.ModesType.MODE_LIST; the array
     * is wrapped in a new list view on every call.
     */
    private boolean isModeLegal(int mode) {
        return Arrays.asList(UserCenterConstants.ModesType.MODE_LIST).contains(mode);
    }

    /**
     * Binder stub that the service calls back into on its binder threads. Each event is handed to
     * a single-thread executor, so the remote call returns at once instead of waiting on every
     * listener. Its one thread runs the tasks in turn, so listeners hear events in the order they
     * were sent, and listener code always runs off the main thread.
     */
    private class AccountChangeListenerImp extends IAccountChangeListener.Stub {
        /**
         * Each stub owns its own worker thread, so the stub made on a reconnect brings a new one.
         */
        private ExecutorService executor = Executors.newSingleThreadExecutor();

        public AccountChangeListenerImp() {
        }

        @Override
        public void onAccoutnLogin() throws RemoteException {
            // If no listener is registered when the event arrives, the event is dropped rather
            // than queued, so a listener added afterwards never hears it.
            if (mAccountChangeList != null && mAccountChangeList.size() != 0) {
                LogUtil.i(TAG, "onAccoutnLogin");
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The list is read when the task runs, not when the event arrived, so
                        // listeners added or removed in between are included or skipped.
                        for (AccountChangeListener listener : mAccountChangeList)
                            listener.onAccoutnLogin();
                    }
                });
            }
        }

        @Override
        public void onAccoutnLogout() throws RemoteException {
            if (mAccountChangeList != null && mAccountChangeList.size() != 0) {
                LogUtil.i(TAG, "onAccoutnLogout ");
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (AccountChangeListener listener : mAccountChangeList)
                            listener.onAccoutnLogout();
                    }
                });
            }
        }

        @Override
        public void onAccoutnSwitch() throws RemoteException {
            if (mAccountChangeList != null && mAccountChangeList.size() != 0) {
                LogUtil.i(TAG, "onAccoutnSwitch type");
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (AccountChangeListener listener : mAccountChangeList) {
                            listener.onAccoutnSwitch();

                        }
                    }
                });
            }
        }

        @Override
        public void onAccountUpdate() throws RemoteException {
            if (mAccountChangeList != null && mAccountChangeList.size() != 0) {
                LogUtil.i(TAG, "onAccountUpdate type");
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (AccountChangeListener listener : mAccountChangeList)
                            listener.onAccountUpdate();
                    }
                });
            }
        }
    }

    /**
     * Told when the manager is usable: on the caller's thread if already bound, otherwise on the
     * main thread from onServiceConnected.
     */
    public interface PersonalMangerCallBack {
        public void callBack(PersonalCenterManager manager);
    }

    /**
     * Clearing mConnection makes a second call a no-op. Android does not call
     * onServiceDisconnected for an explicit unbind, so mIPersonalService is cleared here, and the
     * singleton is dropped so that the next getInstance binds a new manager.
     */
    public void unbindService() {
        if (mContext != null && mConnection != null) {
            mContext.unbindService(mConnection);
            mConnection = null;
            mIPersonalService = null;
            mPersonalCenterManager = null;
        }
    }

    /**
     * 获取第三方登录凭证
     */
    public String getThirdAppLoginVoucher() {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "getThirdAppLoginVoucher mIPersonalService is null ");
            return null;
        }
        try {
            return mIPersonalService.getThirdAppLoginVoucher();
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getUuid e = " + e);
            return null;
        }
    }

    /**
     * 设置第三方登录凭证
     */
    public void setThirdAppLoginVoucher(String voucher) {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "setThirdAppLoginVoucher mIPersonalService is null ");
            return;
        }
        try {
            LogUtil.e(TAG, "setThirdAppLoginVoucher");
            mIPersonalService.setThirdAppLoginVoucher(voucher);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getUuid e = " + e);
        }
    }

    public void setAppKey(String appKey) {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "setAppKey mIPersonalService is null ");
            return;
        }
        try {
            LogUtil.e(TAG, "setAppKey");
            mIPersonalService.setAppKey(appKey);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "setAppKey e = " + e);
        }
    }

    public String getAppKey() {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "getAppKey mIPersonalService is null ");
            return null;
        }
        try {
            return mIPersonalService.getAppKey();
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getAppKey e = " + e);
            return null;
        }
    }


    /**
     * 删除app保存的所有相关信息
     *
     * @param mode 当前的模式
     * @return 服务端返回结果
     */
    public boolean deleteAllOtherAppInfo(int mode) {
        // Unlike the other OtherAppInfo calls, the mode goes to the service without an isModeLegal
        // check.
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "deleteAllOtherAppInfo mIPersonalService is null ");
            return false;
        }
        try {
            return mIPersonalService.deleteAllOtherAppInfo(mode);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "deleteAllOtherAppInfo e = " + e);
            return false;
        }
    }

    /**
     * 返回当前车辆中，是否有车主登录
     * @return 是否有车主登录
     */
    public boolean isCurrentOwnerUserLogin() {

        if (mIPersonalService == null) {
            LogUtil.e(TAG, "isCurrentOwnerUserLogin mIPersonalService is null ");
            return false;
        }
        try {
            return mIPersonalService.isOwnerUserLogin();
        } catch (RemoteException e) {
            LogUtil.e(TAG, "isCurrentOwnerUserLogin e = " + e);
            return false;
        }
    }

    /**
     * 请求更新第三方登录凭证
     */
    public void requestUpdateThirdAppLoginVoucher() {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "requestUpdateThirdAppLoginVoucher mIPersonalService is null ");
            return;
        }
        try {
            mIPersonalService.requestUpdateThirdAppLoginVoucher();
        } catch (RemoteException e) {
            LogUtil.e(TAG, "requestUpdateThirdAppLoginVoucher e = " + e);
        }
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    public OEMUser getUserInfoFromTai() {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "getUserInfoFromTai mIPersonalService is null ");
            return null;
        }
        OEMUser oemUser = null;
        try {
            oemUser = mIPersonalService.getUserInfoFromTai();
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getUserInfoFromTai e = " + e);
        }
        return oemUser;
    }

    /**
     * 向服务端请求授权
     *
     * @param sState   状态参数
     * @param callBack 返回授权信息
     * @return 是否成功发送
     */
    public boolean openAuthorizeDilog(String sState, AuthCallBack callBack) {
        // The return value only tells whether the request went out; the authorization data arrives
        // later through callBack.
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "openAuthorizeDilog mIPersonalService is null ");
            return false;
        }
        boolean result = false;
        try {
            result = mIPersonalService.openAuthorizeDilog(sState, callBack);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "openAuthorizeDilog e = " + e);
        }
        return result;
    }


    public boolean openPersonalCenter(IIncallLoginCallBack callBack) {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "openPersonalCenter mIPersonalService is null ");
            return false;
        }
        boolean result = false;
        try {
            result = mIPersonalService.openPersonalCenter(callBack);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "openPersonalCenter e = " + e);
        }
        return result;
    }


    /**
     * 设置监听获取授权后返回结果
     *
     * @param authorizeCodeCallBack 授权结果返回回调
     */
    public void getAuthorizeCodelistener(GetAuthorizeCodeCallBack authorizeCodeCallBack) {
        // Returns nothing itself; results arrive through the callback, which is never handed over
        // while not ready.
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "openPersonalCenter getAuthorizeCodelistener is null ");
            return;
        }
        try {
            mIPersonalService.getAuthorizeCodelistener(authorizeCodeCallBack);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getAuthorizeCodelistener e = " + e);
        }
    }

    /**
     * 通知服务端授权结果
     *
     * @param auth 是否授权成功
     */
    public void isAuthorize(boolean auth) {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "isAuthorize mIPersonalService is null ");
            return;
        }
        try {
            mIPersonalService.isAuthorized(auth);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isSeatSuitSelfConfig() {
        // Same rule as the other getters in inverted form: false when not ready or when the call
        // fails.
        if (mIPersonalService != null) {
            try {
                return mIPersonalService.isSeatSuitSelfConfig();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void sendSeatSuitDataToMcu(int type, int command, SeatSuitCallback callback) {
        // Nothing is returned here; whatever the service reports goes through callback, and while
        // not ready the callback is never called.
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "sendSeatSuitDataToMcu: mIPersonalService null");
            return;
        }

        try {
            mIPersonalService.sendSeatSuitDataToMcu(type, command, callback);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "sendSeatSuitDataToMcu: RemoteException= " + e);
        }
    }

    public void sendSeatSuitSelfSwitch(boolean isOpen) {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "sendSeatSuitSelfSwitch: mIPersonalService null");
            return;
        }
        try {
            mIPersonalService.sendSeatSuitSelfSwitch(isOpen);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "isSwitchOpened: RemoteException= " + e);
        }
    }

    public boolean getSeatSuitSelfSwitch() {
        if (null == mIPersonalService) {
            LogUtil.i(TAG, "getSeatSuitSelfSwitch: mIPersonalService null");
            return false;
        }
        try {
            return mIPersonalService.getSeatSuitSelfSwitch();
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getSeatSuitSelfSwitch: RemoteException= " + e);
            return false;
        }
    }

    public void setIndividuateAvailableAccountDate(int date) {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "setIndividuateAvailableAccountDate mIPersonalService is null ");
            return ;
        }
        try {
            // The value is passed to the service unchanged, with no range check on this side.
            mIPersonalService.setIndividuateAvailableAccountDate(date);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "setIndividuateAvailableAccountDate e = " + e);
        }
    }

    public void closeShowingWindow() {
        if (mIPersonalService == null) {
            LogUtil.e(TAG, "closeShowingWindow mIPersonalService is null ");
            return ;
        }
        try {
            mIPersonalService.closeShowingWindow();
        } catch (RemoteException e) {
            LogUtil.e(TAG, "closeShowingWindow e = " + e);
        }
    }
}
