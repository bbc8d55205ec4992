/*
 * Keeps account data in memory. Users, apps, keys and seats sit in maps keyed by user id, where a
 * null id is refused and a repeat id replaces the earlier bean; other apps' data sits in per-mode
 * maps made on first use. setUserLogin compares the new user id with the previous login to call
 * onAccoutnLogin, onAccountUpdate or onAccoutnSwitch on each registered listener. Radio collects
 * hold each frequency and type pair at most once. Tuid and uuid are random UUIDs fixed on first
 * read, and authorization and seat-suit sends answer their callbacks at once.
 */
package com.beltenor.apps.commonservice;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.beltenor.apps.commoninterface.userservice.AuthCallBack;
import com.beltenor.apps.commoninterface.userservice.GetAuthorizeCodeCallBack;
import com.beltenor.apps.commoninterface.userservice.IAccountChangeListener;
import com.beltenor.apps.commoninterface.userservice.IIncallLoginCallBack;
import com.beltenor.apps.commoninterface.userservice.IPersonalService;
import com.beltenor.apps.commoninterface.userservice.SeatSuitCallback;
import com.beltenor.apps.commoninterface.userservice.bean.AppInfo;
import com.beltenor.apps.commoninterface.userservice.bean.Apps;
import com.beltenor.apps.commoninterface.userservice.bean.Keys;
import com.beltenor.apps.commoninterface.userservice.bean.OEMUser;
import com.beltenor.apps.commoninterface.userservice.bean.RadioCollect;
import com.beltenor.apps.commoninterface.userservice.bean.Seats;
import com.beltenor.apps.commoninterface.userservice.bean.User;
import com.beltenor.apps.commoninterface.userservice.bean.UserLogin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Stand-in for the car's common service: the personal center (account) service. Keeps everything
 * in memory. What only the car, its MCU or the account server knows is a plain field or an
 * immediate answer.
 */
public class PersonalService extends IPersonalService.Stub {
    public boolean carRunning;
    public boolean carParked;
    public boolean online;
    public int userState;
    public boolean authorized;
    public int featureIdUpdates;
    public final Map<String, String> sharedValues = new HashMap<>();
    public int individuateAvailableAccountDate;
    public int showingWindowCloses;

    private final Map<String, User> users = new LinkedHashMap<>();
    private UserLogin loginUser;
    private final Map<String, Apps> apps = new HashMap<>();
    private final Map<String, Keys> keys = new HashMap<>();
    private final Map<String, Seats> seats = new HashMap<>();
    private final Map<Integer, Map<String, AppInfo>> otherAppInfo = new HashMap<>();
    private final List<RadioCollect> radioCollects = new ArrayList<>();
    private final RemoteCallbackList<IAccountChangeListener> accountListeners = new RemoteCallbackList<>();
    private final RemoteCallbackList<GetAuthorizeCodeCallBack> authorizeCodeCallBacks = new RemoteCallbackList<>();
    private String tuid;
    private String uuid;
    private String thirdAppLoginVoucher;
    private String appKey;
    private boolean seatSuitSelfSwitch;

    // ---- users and login

    @Override
    public synchronized boolean saveUserInfo(User user) {
        return putByUser(users, user == null ? null : user.getUserId(), user);
    }

    @Override
    public synchronized boolean deleteUser(String uid) {
        return users.remove(uid) != null;
    }

    @Override
    public synchronized List<User> getAllUser() {
        return new ArrayList<>(users.values());
    }

    @Override
    public synchronized User queryUserInfo(String uid) {
        return users.get(uid);
    }

    /** A first login, another user (a switch) and the same user again (an update) each tell the listeners. */
    @Override
    public synchronized boolean setUserLogin(UserLogin login) {
        if (login == null || login.getUserId() == null) {
            return false;
        }
        UserLogin previous = loginUser;
        loginUser = login;
        if (previous == null) {
            Broadcast.tell(accountListeners, IAccountChangeListener::onAccoutnLogin);
        } else if (previous.getUserId().equals(login.getUserId())) {
            Broadcast.tell(accountListeners, IAccountChangeListener::onAccountUpdate);
        } else {
            Broadcast.tell(accountListeners, IAccountChangeListener::onAccoutnSwitch);
        }
        return true;
    }

    @Override
    public synchronized UserLogin getUserLogin() {
        return loginUser;
    }

    @Override
    public synchronized void logOut() {
        loginUser = null;
        Broadcast.tell(accountListeners, IAccountChangeListener::onAccoutnLogout);
    }

    @Override
    public void setUserState(int state) {
        userState = state;
    }

    @Override
    public synchronized boolean isOwnerUserLogin() {
        return loginUser != null;
    }

    @Override
    public synchronized OEMUser getUserInfoFromTai() {
        if (loginUser == null) {
            return null;
        }
        OEMUser oemUser = new OEMUser();
        oemUser.setUid(loginUser.getUserId());
        oemUser.setTaiid(getTuid());
        oemUser.setName(loginUser.getName());
        oemUser.setImgUrl(loginUser.getImgUrl());
        return oemUser;
    }

    @Override
    public void addAccountChangelistener(IAccountChangeListener listener) {
        accountListeners.register(listener);
    }

    // ---- apps, keys and seats by user id

    @Override
    public synchronized boolean saveAppsInfo(Apps app) {
        return putByUser(apps, app == null ? null : app.getUser(), app);
    }

    @Override
    public synchronized Apps queryAppsInfo(String uid) {
        return apps.get(uid);
    }

    @Override
    public synchronized boolean savekeysInfo(Keys key) {
        return putByUser(keys, key == null ? null : key.getUser(), key);
    }

    @Override
    public synchronized Keys queryKeysInfo(String uid) {
        return keys.get(uid);
    }

    @Override
    public synchronized Keys queryKeysInfoByCar(String car) {
        for (Keys key : keys.values()) {
            if (Objects.equals(car, key.getCar())) {
                return key;
            }
        }
        return null;
    }

    @Override
    public synchronized boolean saveSeatAdjustment(Seats seat) {
        return putByUser(seats, seat == null ? null : seat.getUserId(), seat);
    }

    @Override
    public synchronized Seats getSeatAdjustment(String uid) {
        return seats.get(uid);
    }

    private static <T> boolean putByUser(Map<String, T> map, String userId, T bean) {
        if (userId == null) {
            return false;
        }
        map.put(userId, bean);
        return true;
    }

    // ---- other apps' data, by mode and key

    private Map<String, AppInfo> mode(int mode) {
        return otherAppInfo.computeIfAbsent(mode, m -> new LinkedHashMap<>());
    }

    @Override
    public boolean saveOtherAppInfo(int mode, String key, String value) {
        return saveOtherAppInfoByOther(mode, key, value, null);
    }

    @Override
    public synchronized boolean saveOtherAppInfoByOther(int mode, String key, String value, String other) {
        mode(mode).put(key, new AppInfo(key, value, other));
        return true;
    }

    @Override
    public synchronized String getOtherAppInfo(int mode, String key) {
        AppInfo info = mode(mode).get(key);
        return info == null ? null : info.getValue();
    }

    @Override
    public synchronized AppInfo getOtherAppInfoContainOther(int mode, String key) {
        return mode(mode).get(key);
    }

    @Override
    public synchronized boolean deleteOtherAppInfo(int mode, String key) {
        return mode(mode).remove(key) != null;
    }

    @Override
    public synchronized Map getAllOtherAppInfo(int mode) {
        Map<String, String> values = new LinkedHashMap<>();
        for (AppInfo info : mode(mode).values()) {
            values.put(info.getKey(), info.getValue());
        }
        return values;
    }

    @Override
    public synchronized List<AppInfo> getAllOtherAppInfoContainOther(int mode) {
        return new ArrayList<>(mode(mode).values());
    }

    @Override
    public synchronized boolean deleteAllOtherAppInfo(int mode) {
        mode(mode).clear();
        return true;
    }

    // ---- radio collects

    @Override
    public synchronized boolean collectRadio(RadioCollect radioCollect) {
        if (radioCollect == null || isRadioCollected(radioCollect.getFrequency(), radioCollect.getType())) {
            return false;
        }
        return radioCollects.add(radioCollect);
    }

    @Override
    public synchronized boolean cancelCollectRadio(int frequency, int type) {
        return radioCollects.removeIf(c -> c.getFrequency() == frequency && c.getType() == type);
    }

    @Override
    public synchronized boolean isRadioCollected(int frequency, int type) {
        return radioCollects.stream().anyMatch(c -> c.getFrequency() == frequency && c.getType() == type);
    }

    @Override
    public synchronized List<RadioCollect> getRadioCollectList(int type, boolean isAsc) {
        Comparator<RadioCollect> byFrequency = Comparator.comparingInt(RadioCollect::getFrequency);
        List<RadioCollect> list = new ArrayList<>();
        radioCollects.stream().filter(c -> c.getType() == type)
                .sorted(isAsc ? byFrequency : byFrequency.reversed()).forEach(list::add);
        return list;
    }

    /** True when at least one of them was new. */
    @Override
    public synchronized boolean collectRadios(List<RadioCollect> collects) {
        boolean added = false;
        for (RadioCollect collect : collects) {
            added |= collectRadio(collect);
        }
        return added;
    }

    @Override
    public synchronized boolean cancelCollectRadios(List<RadioCollect> collects) {
        boolean removed = false;
        for (RadioCollect collect : collects) {
            removed |= cancelCollectRadio(collect.getFrequency(), collect.getType());
        }
        return removed;
    }

    @Override
    public synchronized int getCollectSizeByType(int type) {
        return (int) radioCollects.stream().filter(c -> c.getType() == type).count();
    }

    @Override
    public synchronized boolean deleteRadioCollects(int type) {
        return radioCollects.removeIf(c -> c.getType() == type);
    }

    // ---- ids and credentials

    @Override
    public synchronized String getTuid() {
        if (tuid == null) {
            tuid = UUID.randomUUID().toString();
        }
        return tuid;
    }

    @Override
    public synchronized String getUuid() {
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }

    @Override
    public synchronized String getThirdAppLoginVoucher() {
        return thirdAppLoginVoucher;
    }

    @Override
    public synchronized void setThirdAppLoginVoucher(String voucher) {
        thirdAppLoginVoucher = voucher;
    }

    @Override
    public synchronized void requestUpdateThirdAppLoginVoucher() {
        thirdAppLoginVoucher = UUID.randomUUID().toString();
    }

    @Override
    public synchronized void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public synchronized String getAppKey() {
        return appKey;
    }

    // ---- authorization, answered at once as the account server would

    @Override
    public boolean openAuthorizeDilog(String sState, AuthCallBack callBack) throws RemoteException {
        String code = UUID.randomUUID().toString();
        callBack.onAuthResult("state=" + sState + "&code=" + code);
        Broadcast.tell(authorizeCodeCallBacks, codeCallBack -> codeCallBack.onAuthorizeCode(code));
        return true;
    }

    @Override
    public void getAuthorizeCodelistener(GetAuthorizeCodeCallBack authorizeCodeCallBack) {
        authorizeCodeCallBacks.register(authorizeCodeCallBack);
    }

    @Override
    public void isAuthorized(boolean auth) {
        authorized = auth;
    }

    @Override
    public boolean openPersonalCenter(IIncallLoginCallBack callBack) throws RemoteException {
        callBack.onLoginResult(isOwnerUserLogin());
        return true;
    }

    // ---- car, MCU and seat suit

    @Override
    public boolean isCarRunning() {
        return carRunning;
    }

    @Override
    public boolean isCarParked() {
        return carParked;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public synchronized boolean isSeatSuitDataSaved(int type) {
        return loginUser != null && seats.containsKey(loginUser.getUserId());
    }

    /** The seat suit counts as configured by the user while its self switch is on. */
    @Override
    public synchronized boolean isSeatSuitSelfConfig() {
        return seatSuitSelfSwitch;
    }

    @Override
    public synchronized void sendSeatSuitSelfSwitch(boolean isOpen) {
        seatSuitSelfSwitch = isOpen;
    }

    @Override
    public synchronized boolean getSeatSuitSelfSwitch() {
        return seatSuitSelfSwitch;
    }

    @Override
    public void sendSeatSuitDataToMcu(int type, int command, SeatSuitCallback callback) throws RemoteException {
        callback.onResult(true);
    }

    // ---- the rest keeps what it was sent

    @Override
    public synchronized void updateFeatureIds() {
        featureIdUpdates++;
    }

    @Override
    public synchronized void setShearValueByKey(String key, String obj) {
        sharedValues.put(key, obj);
    }

    @Override
    public void setIndividuateAvailableAccountDate(int date) {
        individuateAvailableAccountDate = date;
    }

    @Override
    public synchronized void closeShowingWindow() {
        showingWindowCloses++;
    }
}
