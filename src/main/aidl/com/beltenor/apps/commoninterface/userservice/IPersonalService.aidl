package com.beltenor.apps.commoninterface.userservice;

import com.beltenor.apps.commoninterface.userservice.AuthCallBack;
import com.beltenor.apps.commoninterface.userservice.GetAuthorizeCodeCallBack;
import com.beltenor.apps.commoninterface.userservice.IAccountChangeListener;
import com.beltenor.apps.commoninterface.userservice.IIncallLoginCallBack;
import com.beltenor.apps.commoninterface.userservice.SeatSuitCallback;
import com.beltenor.apps.commoninterface.userservice.bean.AppInfo;
import com.beltenor.apps.commoninterface.userservice.bean.Apps;
import com.beltenor.apps.commoninterface.userservice.bean.Keys;
import com.beltenor.apps.commoninterface.userservice.bean.OEMUser;
import com.beltenor.apps.commoninterface.userservice.bean.RadioCollect;
import com.beltenor.apps.commoninterface.userservice.bean.Seats;
import com.beltenor.apps.commoninterface.userservice.bean.User;
import com.beltenor.apps.commoninterface.userservice.bean.UserLogin;

interface IPersonalService {
    void updateFeatureIds();
    void setShearValueByKey(String key, String obj);
    void logOut();
    void addAccountChangelistener(IAccountChangeListener listener);

    boolean saveUserInfo(in User user);
    boolean saveAppsInfo(in Apps app);
    boolean savekeysInfo(in Keys key);
    boolean deleteUser(String uid);
    List<User> getAllUser();
    Apps queryAppsInfo(String uid);
    Keys queryKeysInfo(String uid);
    Keys queryKeysInfoByCar(String uid);
    User queryUserInfo(String uid);
    boolean setUserLogin(in UserLogin loginUser);
    UserLogin getUserLogin();
    void setUserState(int state);

    boolean saveOtherAppInfo(int mode, String key, String value);
    boolean saveOtherAppInfoByOther(int mode, String key, String value, String other);
    String getOtherAppInfo(int mode, String key);
    AppInfo getOtherAppInfoContainOther(int mode, String key);
    boolean deleteOtherAppInfo(int mode, String key);
    Map getAllOtherAppInfo(int mode);
    List<AppInfo> getAllOtherAppInfoContainOther(int mode);
    boolean deleteAllOtherAppInfo(int mode);

    Seats getSeatAdjustment(String uid);
    boolean saveSeatAdjustment(in Seats seat);
    boolean isCarRunning();
    boolean isCarParked();
    boolean isSeatSuitDataSaved(int type);
    boolean isOnline();

    boolean collectRadio(in RadioCollect radioCollect);
    boolean cancelCollectRadio(int frequency, int type);
    boolean isRadioCollected(int frequency, int type);
    List<RadioCollect> getRadioCollectList(int type, boolean isAsc);
    boolean collectRadios(in List<RadioCollect> radioCollects);
    boolean cancelCollectRadios(in List<RadioCollect> radioCollects);
    int getCollectSizeByType(int type);
    boolean deleteRadioCollects(int type);

    String getTuid();
    String getUuid();
    String getThirdAppLoginVoucher();
    void setThirdAppLoginVoucher(String voucher);
    void requestUpdateThirdAppLoginVoucher();
    void setAppKey(String appKey);
    String getAppKey();

    boolean isOwnerUserLogin();
    OEMUser getUserInfoFromTai();
    boolean openAuthorizeDilog(String sState, AuthCallBack callBack);
    boolean openPersonalCenter(IIncallLoginCallBack callBack);
    void getAuthorizeCodelistener(GetAuthorizeCodeCallBack authorizeCodeCallBack);
    void isAuthorized(boolean auth);

    boolean isSeatSuitSelfConfig();
    void sendSeatSuitDataToMcu(int type, int command, SeatSuitCallback callback);
    void sendSeatSuitSelfSwitch(boolean isOpen);
    boolean getSeatSuitSelfSwitch();
    void setIndividuateAvailableAccountDate(int date);
    void closeShowingWindow();
}
