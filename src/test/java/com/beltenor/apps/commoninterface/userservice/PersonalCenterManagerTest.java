/*
 * Tests PersonalCenterManager against the in-process PersonalService, both set up fresh before
 * each test. The ready helper binds and lets the connection finish. Most tests then save through
 * the manager and read back through it or through the service's public fields. Coverage includes
 * callbacks that receive the manager once bound and again after a reconnect, and account listener
 * events and their order. It also checks keyed storage of users, apps, keys, per-mode app info,
 * seats and radio collections, plus ids, authorization callbacks and car state. Last come a
 * scripted smoke run and parcel round trips for every bean.
 */
package com.beltenor.apps.commoninterface.userservice;

import static com.beltenor.apps.commoninterface.Sandbox.app;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;
import android.os.Parcelable;

import com.beltenor.apps.commoninterface.Sandbox;
import com.beltenor.apps.commoninterface.userservice.UserCenterConstants.ModesType;
import com.beltenor.apps.commoninterface.userservice.bean.AppInfo;
import com.beltenor.apps.commoninterface.userservice.bean.Apps;
import com.beltenor.apps.commoninterface.userservice.bean.Keys;
import com.beltenor.apps.commoninterface.userservice.bean.OEMUser;
import com.beltenor.apps.commoninterface.userservice.bean.RadioCollect;
import com.beltenor.apps.commoninterface.userservice.bean.Seats;
import com.beltenor.apps.commoninterface.userservice.bean.User;
import com.beltenor.apps.commoninterface.userservice.bean.UserLogin;
import com.beltenor.apps.commoninterface.userservice.listener.AccountChangeListener;
import com.beltenor.apps.commonservice.CommonServiceHost;
import com.beltenor.apps.commonservice.PersonalService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterManagerTest {
    /**
     * Besides its methods, the tests read and set its public fields, such as userState,
     * authorized, carRunning and sharedValues, to check what the manager forwarded.
     */
    private PersonalService service;

    @Before
    public void setUp() throws Exception {
        // Clears the manager singleton so each test binds its own instance to the newly registered
        // service.
        Sandbox.forget(PersonalCenterManager.class, "mPersonalCenterManager");
        service = CommonServiceHost.register(app()).personal;
    }

    /**
     * idle lets the bind finish, so the returned manager can reach the service straight away.
     */
    private static PersonalCenterManager ready() {
        PersonalCenterManager manager = PersonalCenterManager.getInstance(app());
        Sandbox.idle();
        return manager;
    }

    /**
     * Fills id, name and an image url built from the id. The generic return keeps subtypes such as
     * UserLogin. Example: id "7" gives imgUrl "img/7", which the test checks through
     * getUserInfoFromTai.
     */
    private static <T extends User> T user(T user, String id, String name) {
        user.setUserId(id);
        user.setName(name);
        user.setImgUrl("img/" + id);
        return user;
    }

    private static Keys keys(String user, String car) {
        Keys keys = new Keys();
        keys.setUser(user);
        keys.setCar(car);
        return keys;
    }

    @Test
    public void managerIsHandedToCallbacksOnceConnected() {
        List<PersonalCenterManager> handed = new ArrayList<>();
        PersonalCenterManager.PersonalMangerCallBack callBack = handed::add;
        PersonalCenterManager.getInstance(app(), callBack);
        // The callback is not called before the connection exists. After idle it has received
        // exactly one ready manager.
        assertTrue(handed.isEmpty());
        Sandbox.idle();
        PersonalCenterManager manager = handed.get(0);
        assertTrue(manager.isReady());
        // Once the manager is ready, a new getInstance call with a callback hands the manager over
        // at once, without idle.
        PersonalCenterManager.getInstance(app(), callBack);
        assertEquals(2, handed.size());

        // The first callback is removed so it is not called again on reconnect, which keeps the
        // count below exact.
        manager.removePersonalMangerCallBack(callBack);
        Sandbox.disconnectLast();
        assertFalse(manager.isReady());
        PersonalCenterManager.PersonalMangerCallBack waiting = handed::add;
        // While disconnected, the new callback waits: the count stays 2 until idle restores the
        // connection, then reaches 3.
        PersonalCenterManager.getInstance(app(), waiting);
        assertEquals(2, handed.size());
        Sandbox.idle();
        assertEquals(3, handed.size());
        assertTrue(manager.isReady());
        manager.removePersonalMangerCallBack(waiting);

        manager.unbindService();
        // The second unbind adds no unbound connection, so the platform sees a single unbind.
        manager.unbindService();
        assertEquals(1, shadowOf(app()).getUnboundServiceConnections().size());
    }

    @Test
    public void usersAreSavedQueriedListedAndDeleted() {
        PersonalCenterManager manager = PersonalCenterManager.getInstance(app());
        // Before idle, the manager has no connection: the save reports false and the reads return
        // null.
        assertFalse(manager.saveUserInfo(user(new User(), "1", "a")));
        assertNull(manager.queryUserInfo("1"));
        assertNull(manager.getAllUser());
        Sandbox.idle();

        User first = user(new User(), "1", "a");
        assertTrue(manager.saveUserInfo(first));
        assertTrue(manager.saveUserInfo(user(new User(), "2", "b")));
        // A null user and a user without an id are both refused.
        assertFalse(manager.saveUserInfo(null));
        assertFalse(manager.saveUserInfo(new User()));
        assertEquals(first.toString(), manager.queryUserInfo("1").toString());
        assertEquals("b", manager.queryUserInfo("2").getName());
        assertEquals(2, manager.getAllUser().size());
        assertTrue(manager.deleteUser("1"));
        // Deleting an id that is already gone reports false.
        assertFalse(manager.deleteUser("1"));
        assertNull(manager.queryUserInfo("1"));
        assertEquals(1, manager.getAllUser().size());
    }

    @Test
    public void loginIsSetReadAndLoggedOut() {
        // Called before ready(). The checks that follow then expect no owner login.
        PersonalCenterManager.getInstance(app()).logOut();
        PersonalCenterManager manager = ready();
        assertFalse(manager.isCurrentOwnerUserLogin());
        assertNull(manager.getUserInfoFromTai());
        assertFalse(manager.setUserLogin(null));
        UserLogin login = user(new UserLogin(), "7", "driver");
        assertTrue(manager.setUserLogin(login));
        assertEquals(login.toString(), manager.getUserLogin().toString());
        assertTrue(manager.isCurrentOwnerUserLogin());
        // Worked mapping from the login saved above: userId "7" becomes uid, name and imgUrl carry
        // over, and taiid equals the manager's tuid.
        OEMUser oemUser = manager.getUserInfoFromTai();
        assertEquals("7", oemUser.getUid());
        assertEquals("driver", oemUser.getName());
        assertEquals("img/7", oemUser.getImgUrl());
        assertEquals(manager.getTuid(), oemUser.getTaiid());
        manager.setUserState(UserCenterConstants.AccountType.LOGIN);
        assertEquals(UserCenterConstants.AccountType.LOGIN, service.userState);

        manager.logOut();
        assertNull(manager.getUserLogin());
        assertFalse(manager.isCurrentOwnerUserLogin());
    }

    @Test
    public void accountListenerHearsLoginSwitchUpdateAndLogout() throws Exception {
        PersonalCenterManager manager = ready();
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        // Method names follow the AccountChangeListener interface as declared.
        AccountChangeListener listener = new AccountChangeListener() {
            public void onAccoutnLogin() {
                heard.add("login");
            }

            public void onAccoutnSwitch() {
                heard.add("switch");
            }

            public void onAccoutnLogout() {
                heard.add("logout");
            }

            public void onAccountUpdate() {
                heard.add("update");
            }
        };
        manager.addAccountChangelistener(listener);
        // Sequence: a first login with id 1 gives login; a different id 2 gives switch; the same
        // id 2 with a new name gives update; logOut gives logout. poll with a timeout lets
        // callbacks arrive on another thread.
        manager.setUserLogin(user(new UserLogin(), "1", "a"));
        assertEquals("login", heard.poll(5, SECONDS));
        manager.setUserLogin(user(new UserLogin(), "2", "b"));
        assertEquals("switch", heard.poll(5, SECONDS));
        manager.setUserLogin(user(new UserLogin(), "2", "b2"));
        assertEquals("update", heard.poll(5, SECONDS));
        manager.logOut();
        assertEquals("logout", heard.poll(5, SECONDS));

        manager.removeAccountChangelistener(listener);
        manager.setUserLogin(user(new UserLogin(), "3", "c"));
        // After removal, no event arrives within 200 ms for the new login.
        assertNull(heard.poll(200, MILLISECONDS));
    }

    @Test
    public void aSlowListenerHearsLoginAndLogoutInTheOrderSent() throws Exception {
        PersonalCenterManager manager = ready();
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        // The login handler sleeps 300 ms, yet logout is still heard after login. Events reach a
        // listener in the order they were sent, even when a handler is slow.
        manager.addAccountChangelistener(new AccountChangeListener() {
            public void onAccoutnLogin() {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                heard.add("login");
            }

            public void onAccoutnSwitch() {
            }

            public void onAccoutnLogout() {
                heard.add("logout");
            }

            public void onAccountUpdate() {
            }
        });
        manager.setUserLogin(user(new UserLogin(), "1", "a"));
        manager.logOut();
        assertEquals("login", heard.poll(5, SECONDS));
        assertEquals("logout", heard.poll(5, SECONDS));
    }

    @Test
    public void appsAndKeysAreKeptByUserAndCar() {
        PersonalCenterManager manager = ready();
        Apps apps = new Apps();
        apps.setUser("1");
        apps.setKw("kw-token");
        assertTrue(manager.saveAppsInfo(apps));
        assertEquals("kw-token", manager.queryAppsInfo("1").getKw());
        assertNull(manager.queryAppsInfo("2"));

        assertTrue(manager.savekeysInfo(keys("1", "car-A")));
        assertTrue(manager.savekeysInfo(keys("2", "car-B")));
        // Keys without a user are refused, as is null. car-C was therefore never stored, and
        // looking it up returns null.
        assertFalse(manager.savekeysInfo(keys(null, "car-C")));
        assertFalse(manager.savekeysInfo(null));
        assertEquals("car-A", manager.queryKeysInfo("1").getCar());
        assertEquals("2", manager.queryKeysInfoByCar("car-B").getUser());
        assertNull(manager.queryKeysInfoByCar("car-C"));
    }

    @Test
    public void otherAppInfoIsKeptByLegalMode() throws Exception {
        PersonalCenterManager manager = ready();
        int music = ModesType.MODE_MUSIC;
        assertTrue(manager.saveOtherAppInfo(music, "volume", "8"));
        // This save also stores a third value. getOtherAppInfoContainOther returns it with the
        // value, while getAllOtherAppInfo maps only key to value. Both entries count in the size
        // 2.
        assertTrue(manager.saveOtherAppInfoByOther(music, "song", "s1", "album"));
        assertEquals("8", manager.getOtherAppInfo(music, "volume"));
        AppInfo song = manager.getOtherAppInfoContainOther(music, "song");
        assertEquals("s1", song.getValue());
        assertEquals("album", song.getOther());
        assertEquals("8", manager.getAllOtherAppInfo(music).get("volume"));
        assertEquals(2, manager.getAllOtherAppInfoContainOther(music).size());
        assertTrue(manager.deleteOtherAppInfo(music, "volume"));
        assertNull(manager.getOtherAppInfo(music, "volume"));
        assertTrue(manager.deleteAllOtherAppInfo(music));
        assertTrue(manager.getAllOtherAppInfo(music).isEmpty());

        // Mode 0 is rejected by every manager call, and the service holds nothing under it.
        int illegal = 0;
        assertFalse(manager.saveOtherAppInfo(illegal, "k", "v"));
        assertFalse(manager.saveOtherAppInfoByOther(illegal, "k", "v", "o"));
        assertNull(manager.getOtherAppInfo(illegal, "k"));
        assertNull(manager.getOtherAppInfoContainOther(illegal, "k"));
        assertFalse(manager.deleteOtherAppInfo(illegal, "k"));
        assertNull(manager.getAllOtherAppInfo(illegal));
        assertNull(manager.getAllOtherAppInfoContainOther(illegal));
        assertTrue(service.getAllOtherAppInfo(illegal).isEmpty());
    }

    @Test
    public void seatsAndSeatSuitFollowTheLoginUser() throws Exception {
        PersonalCenterManager manager = ready();
        Seats seats = new Seats();
        seats.setUserId("1");
        seats.setPatternNameI("relax");
        assertTrue(manager.saveSeatAdjustment(seats));
        assertEquals("relax", manager.getSeatAdjustment("1").getPatternNameI());
        // The seats were saved for user 1, but seat suit data counts as saved only once user 1 is
        // the login user.
        assertFalse(manager.isSeatSuitDataSaved(1));
        manager.setUserLogin(user(new UserLogin(), "1", "a"));
        assertTrue(manager.isSeatSuitDataSaved(1));

        assertFalse(manager.isSeatSuitSelfConfig());
        // Turning the switch on also makes isSeatSuitSelfConfig report true.
        manager.sendSeatSuitSelfSwitch(true);
        assertTrue(manager.getSeatSuitSelfSwitch());
        assertTrue(manager.isSeatSuitSelfConfig());

        List<Boolean> results = new ArrayList<>();
        manager.sendSeatSuitDataToMcu(1, UserCenterConstants.PERSONALSERVICE_COMMAND_NOTICE_SELFSUIT_SYCN_FINISHED,
                new SeatSuitCallback.Stub() {
                    @Override
                    public void onResult(boolean success) {
                        results.add(success);
                    }
                });
        // The result is checked right after the call without idle, so the callback has already run
        // by then.
        assertEquals(Arrays.asList(true), results);
    }

    @Test
    public void radioCollectsAreKeptOncePerFrequencyAndType() {
        PersonalCenterManager manager = ready();
        // The same frequency and type a second time is refused. Frequency 881 is collected for
        // type 1 but not for type 2.
        assertTrue(manager.collectRadio(new RadioCollect(1017, 1)));
        assertFalse(manager.collectRadio(new RadioCollect(1017, 1)));
        assertTrue(manager.collectRadios(Arrays.asList(new RadioCollect(881, 1), new RadioCollect(963, 1), new RadioCollect(531, 2))));
        assertTrue(manager.isRadioCollected(881, 1));
        assertFalse(manager.isRadioCollected(881, 2));

        // Type 1 holds 881, 963 and 1017: ascending order lists them in that order, and descending
        // puts 1017 first.
        List<RadioCollect> rising = manager.getRadioCollectList(1, true);
        assertEquals(Arrays.asList(881, 963, 1017), Arrays.asList(rising.get(0).getFrequency(), rising.get(1).getFrequency(), rising.get(2).getFrequency()));
        assertEquals(1017, manager.getRadioCollectList(1, false).get(0).getFrequency());
        assertEquals(3, manager.getCollectSizeByType(1));

        // The first cancel removes 881 and the second finds nothing. The batch cancel removes 963,
        // leaving 1017, so type 1 counts 1. deleteRadioCollects(2) clears 531 and reports false
        // once type 2 is empty.
        assertTrue(manager.cancelCollectRadio(881, 1));
        assertFalse(manager.cancelCollectRadio(881, 1));
        assertTrue(manager.cancelCollectRadios(Arrays.asList(new RadioCollect(963, 1))));
        assertEquals(1, manager.getCollectSizeByType(1));
        assertTrue(manager.deleteRadioCollects(2));
        assertFalse(manager.deleteRadioCollects(2));
        assertEquals(0, manager.getCollectSizeByType(2));
    }

    @Test
    public void idsAndCredentialsAreKept() {
        PersonalCenterManager manager = ready();
        // The tuid and the uuid are each stable across repeated calls.
        String tuid = manager.getTuid();
        assertNotNull(tuid);
        assertEquals(tuid, manager.getTuid());
        assertEquals(manager.getUuid(), manager.getUuid());
        manager.setThirdAppLoginVoucher("v1");
        assertEquals("v1", manager.getThirdAppLoginVoucher());
        // Requesting an update replaces the voucher with a different value.
        manager.requestUpdateThirdAppLoginVoucher();
        assertNotEquals("v1", manager.getThirdAppLoginVoucher());
        manager.setAppKey("key-1");
        assertEquals("key-1", manager.getAppKey());
    }

    @Test
    public void authorizationAnswersThroughItsCallbacks() {
        PersonalCenterManager manager = ready();
        List<String> codes = new ArrayList<>();
        manager.getAuthorizeCodelistener(new GetAuthorizeCodeCallBack.Stub() {
            @Override
            public void onAuthorizeCode(String code) {
                codes.add(code);
            }
        });
        List<String> infos = new ArrayList<>();
        assertTrue(manager.openAuthorizeDilog("s1", new AuthCallBack.Stub() {
            @Override
            public void onAuthResult(String authInfo) {
                infos.add(authInfo);
            }
        }));
        // codes.get(0) is already filled here, so the code callback ran before the auth result.
        // The result embeds the state and that same code.
        assertEquals("state=s1&code=" + codes.get(0), infos.get(0));
        manager.isAuthorize(true);
        assertTrue(service.authorized);

        List<Boolean> logins = new ArrayList<>();
        IIncallLoginCallBack loginCallBack = new IIncallLoginCallBack.Stub() {
            @Override
            public void onLoginResult(boolean success) {
                logins.add(success);
            }
        };
        // Without a login, the callback receives false. After setUserLogin, the second call
        // delivers true.
        assertTrue(manager.openPersonalCenter(loginCallBack));
        manager.setUserLogin(user(new UserLogin(), "1", "a"));
        manager.openPersonalCenter(loginCallBack);
        assertEquals(Arrays.asList(false, true), logins);
    }

    @Test
    public void carStateAndTheRestReachTheService() {
        PersonalCenterManager manager = ready();
        // The car flags are read from the service on each call: false at first, then true once the
        // fields change.
        assertFalse(manager.isCarRunning());
        service.carRunning = true;
        service.carParked = true;
        service.online = true;
        assertTrue(manager.isCarRunning());
        assertTrue(manager.isCarParked());
        assertTrue(manager.isOnline());
        manager.setIndividuateAvailableAccountDate(UserCenterConstants.AccountLoginValidTime.LONG_TIME_VALID);
        manager.closeShowingWindow();
        manager.updateFeature();
        manager.setSharedValueByKey(AppKeys.Volume_media, "12");
        // LONG_TIME_VALID arrives at the service as 365, and AppKeys.Volume_media is stored under
        // the key "mediavolume". Each of the two void calls is counted once.
        assertEquals(365, service.individuateAvailableAccountDate);
        assertEquals(1, service.showingWindowCloses);
        assertEquals(1, service.featureIdUpdates);
        assertEquals("12", service.sharedValues.get("mediavolume"));
    }

    @Test
    public void onCarSmokeRunLeavesUser1001WithKeysAndLogin() {
        ready();
        // Constructing PersonalCenterMangerTest with the app runs its scripted calls. Afterwards
        // the service holds one user, 1001, with keys, and 1001 is the login user.
        new PersonalCenterMangerTest(app());
        assertEquals("132", service.queryUserInfo("1001").getName());
        assertEquals(1, service.getAllUser().size());
        assertEquals("adqwdqwdq", service.queryKeysInfo("1001").getBluetooth());
        assertEquals("1001", service.getUserLogin().getUserId());
    }

    /**
     * Writes the bean, rewinds, reads it back through the creator, and asserts that every written
     * byte was consumed before recycling the parcel.
     */
    private static <T extends Parcelable> T parcel(T bean, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        assertEquals(0, parcel.dataAvail());
        parcel.recycle();
        return copy;
    }

    @Test
    public void beansSurviveAParcelWithEveryField() {
        // Every setter is filled before each round trip, so a field dropped by writeToParcel or
        // the creator changes toString.
        User user = user(new User(), "1", "n");
        user.setBirthday("b");
        user.setSignature("s");
        user.setGender("g");
        user.setDefaultHeadImage("d");
        user.setTime("t");
        user.setUserToken("tok");
        assertEquals(user.toString(), parcel(user, User.CREATOR).toString());
        UserLogin login = user(new UserLogin(), "2", "m");
        login.setUserToken("tok2");
        UserLogin loginCopy = parcel(login, UserLogin.CREATOR);
        assertEquals(login.toString(), loginCopy.toString());

        Apps apps = new Apps();
        apps.setUser("u");
        apps.setXmly("x");
        apps.setKw("k");
        apps.setGd("g");
        apps.setTencentRadio("tr");
        apps.setTencentMap("tm");
        apps.setQqMusic("q");
        apps.setTime("t");
        assertEquals(apps.toString(), parcel(apps, Apps.CREATOR).toString());
        Keys keys = keys("u", "c");
        keys.setFace("f");
        keys.setVoice("v");
        keys.setBluetoothStatu("bs");
        keys.setBluetooth("b");
        keys.setTime("t");
        assertEquals(keys.toString(), parcel(keys, Keys.CREATOR).toString());
        Seats seats = new Seats();
        seats.setUserId("u");
        seats.setSeatId("s");
        seats.setPatternNameI("n1");
        seats.setPatternInfoI("i1");
        seats.setPatternNameII("n2");
        seats.setPatternInfoII("i2");
        seats.setPatternCheck("c");
        seats.setDate("d");
        assertEquals(seats.toString(), parcel(seats, Seats.CREATOR).toString());
        OEMUser oemUser = new OEMUser();
        oemUser.setUid("u");
        oemUser.setTaiid("t");
        oemUser.setImgUrl("i");
        oemUser.setName("n");
        assertEquals(oemUser.toString(), parcel(oemUser, OEMUser.CREATOR).toString());

        // These two beans are checked through their getters instead of toString.
        AppInfo info = parcel(new AppInfo("k", "v", "o"), AppInfo.CREATOR);
        assertEquals(Arrays.asList("k", "v", "o"), Arrays.asList(info.getKey(), info.getValue(), info.getOther()));
        RadioCollect collect = parcel(new RadioCollect(1017, 2), RadioCollect.CREATOR);
        assertEquals(1017, collect.getFrequency());
        assertEquals(2, collect.getType());
    }
}
