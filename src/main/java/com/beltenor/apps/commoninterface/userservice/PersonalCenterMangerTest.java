/*
 * Runs a fixed sequence of calls against the PersonalCenterManager singleton as soon as it is
 * constructed, and logs each outcome instead of asserting it. Each group feeds one manager method
 * a complete object, a partial object and null, in this order: login, query, keys, then user info.
 * Two cases read the data back after a successful write and log whether the toString forms match.
 * Results only reach the log through LogUtil, so checking them means reading the output under this
 * TAG.
 */
package com.beltenor.apps.commoninterface.userservice;

import android.content.Context;

import com.beltenor.apps.commoninterface.userservice.bean.Keys;
import com.beltenor.apps.commoninterface.userservice.bean.User;
import com.beltenor.apps.commoninterface.userservice.bean.UserLogin;
import com.beltenor.apps.commoninterface.util.LogUtil;

public class PersonalCenterMangerTest {


    private static final String TAG = "PersonalCenterMangerTest";

    private Context context;
    private PersonalCenterManager manager;

    /**
     * The constructor returns only after all twelve calls in beginTest have finished on the
     * calling thread.
     */
    public PersonalCenterMangerTest(Context context) {
        this.context = context;
        manager = PersonalCenterManager.getInstance(context);
        beginTest();
    }

    /**
     * The cases share one manager and nothing is cleared between them, so records written by
     * earlier cases, such as those for user id 1001, are not removed before later cases run.
     */
    private void beginTest() {

        testSetUserLogin1("=====================testSetUserLogin1:", "上传完整登录用户信息测试");
        testSetUserLogin2("=====================testSetUserLogin2:", "上传缺损登录用户信息测试");
        testSetUserLogin3("=====================testSetUserLogin3:", "上传nukk登录用户信息测试");

        testQueryUserInfo1("=====================testQueryUserInfo1:", "传入正确userid");
        testQueryUserInfo2("=====================testQueryUserInfo2:", "传入错误userid");
        testQueryUserInfo3("=====================testQueryUserInfo3:", "传入null");

        testSavekeysInfo1("=====================testSavekeysInfo1", "传入完整的keys");
        testSavekeysInfo2("=====================testSavekeysInfo2", "传入不完整的keys");
        testSavekeysInfo3("=====================testSavekeysInfo3", "传入null");

        testSaveUserInfo1("=====================testSaveUserInfo1", "传入完整用户信息");
        testSaveUserInfo2("=====================testSaveUserInfo2", "传入不完整用户信息");
        testSaveUserInfo3("=====================testSaveUserInfo3", "传入null");

    }

    /**
     * Fills every User field, saves it and, only on success, queries back by the same id 1001. It
     * then logs whether the two toString strings are equal, and a true comparison is the pass
     * signal. The time field comes from currentTimeMillis, so each run writes a different value.
     */
    private void testSaveUserInfo1(String testTag, String testName) {
        User user = new User();
        user.setImgUrl("");
        user.setUserId("1001");
        user.setName("132");
        user.setBirthday("1992-12-12");
        user.setSignature("1");
        user.setGender("man");
        user.setDefaultHeadImage("");
        user.setTime(System.currentTimeMillis() + "");
        user.setUserToken("asdqwdasdawdas");

        boolean result = manager.saveUserInfo(user);
        LogUtil.d(TAG, testTag + testName + "   result = " + result);
        if (result) {
            User queryUser = manager.queryUserInfo("1001");
            LogUtil.d(TAG, "queryUser.toString() = " + queryUser.toString() + "     user.toString()="+user.toString()+"equals = "+queryUser.toString().equals(user.toString()));
        }
    }

    /**
     * Sets only name, birthday and signature and leaves the id, token and the rest unset, so
     * saveUserInfo receives a record with no user id. Only the returned boolean is logged.
     */
    private void testSaveUserInfo2(String testTag, String testName) {
        User user = new User();
        user.setName("132");
        user.setBirthday("1992-12-12");
        user.setSignature("1");

        boolean result = manager.saveUserInfo(user);
        LogUtil.d(TAG, testTag + testName + "   result = " + result);
    }

    /**
     * Passes null and logs the boolean; if saveUserInfo threw instead, the exception would
     * propagate out of the constructor.
     */
    private void testSaveUserInfo3(String testTag, String testName) {
        boolean result = manager.saveUserInfo(null);
        LogUtil.d(TAG, testTag + testName + "   result = " + result);
    }

    /**
     * Builds Keys with user, car, bluetooth and face all set; the user value 1001 matches the id
     * used by the login and user-info cases.
     */
    private void testSavekeysInfo1(String testTag, String testName) {
        Keys keys = new Keys();
        keys.setUser("1001");
        keys.setCar("1");
        keys.setBluetooth("adqwdqwdq");
        keys.setFace("qwdqwdqwd");

        boolean result = manager.savekeysInfo(keys);
        LogUtil.d(TAG, testTag + testName + "   result = " + result);
    }

    /**
     * Leaves user and face unset, so the manager receives a Keys object with no user value.
     */
    private void testSavekeysInfo2(String testTag, String testName) {
        Keys keys = new Keys();
        keys.setCar("1");
        keys.setBluetooth("adqwdqwdq");

        boolean result = manager.savekeysInfo(keys);
        LogUtil.d(TAG, testTag + testName + "   result = " + result);
    }

    /**
     * Null input; only the returned boolean is logged.
     */
    private void testSavekeysInfo3(String testTag, String testName) {
        boolean result = manager.savekeysInfo(null);
        LogUtil.d(TAG, testTag + testName + "   result = " + result);
    }

    /**
     * Queries a long numeric id. String concatenation turns a null result into the text "null", so
     * a missing record shows in the log instead of causing a crash.
     */
    private void testQueryUserInfo1(String testTag, String testName) {
        String userId = "1270541500850520064";
        User result = manager.queryUserInfo(userId);
        LogUtil.d(TAG, testTag + testName + "   result = " + (result == null ? null : result.toString()));
    }

    /**
     * Uses a shorter id than the previous case, and logs the outcome in the same null-tolerant
     * way.
     */
    private void testQueryUserInfo2(String testTag, String testName) {
        String userId = "12705";
        User result = manager.queryUserInfo(userId);
        LogUtil.d(TAG, testTag + testName + "   result = " + (result == null ? null : result.toString()));
    }

    /**
     * Passes a null id; a null result is logged as "null".
     */
    private void testQueryUserInfo3(String testTag, String testName) {
        User result = manager.queryUserInfo(null);
        LogUtil.d(TAG, testTag + testName + "   result = " + (result == null ? null : result.toString()));
    }

    /**
     * Fills every UserLogin field and, on success, reads the login back with getUserLogin, which
     * takes no id. It then logs whether the two toString strings are equal.
     */
    private void testSetUserLogin1(String testTag, String testName) {
        UserLogin userLogin = new UserLogin();
        userLogin.setImgUrl("");
        userLogin.setUserId("1001");
        userLogin.setName("132");
        userLogin.setBirthday("1992-12-12");
        userLogin.setSignature("1");
        userLogin.setGender("man");
        userLogin.setDefaultHeadImage("");
        userLogin.setTime(System.currentTimeMillis() + "");
        userLogin.setUserToken("asdqwdasdawdas");


        boolean result = manager.setUserLogin(userLogin);
        LogUtil.d(TAG, testTag + testName + "   result = " + result);
        if (result) {
            UserLogin queryUserLogin = manager.getUserLogin();
            LogUtil.d(TAG, "queryUserLogin.toString() = " + queryUserLogin.toString() + "     userLogin.toString()="+userLogin.toString()+"equals = "+queryUserLogin.toString().equals(userLogin.toString()));
        }
    }

    /**
     * Only name and signature are set, so the login has no user id, token or time.
     */
    private void testSetUserLogin2(String testTag, String testName) {
        UserLogin userLogin = new UserLogin();
        userLogin.setName("132");
        userLogin.setSignature("1");


        boolean result = manager.setUserLogin(userLogin);
        LogUtil.d(TAG, testTag + testName + "   result = " + result);

    }

    /**
     * If setUserLogin threw on null, the exception would leave the constructor, and every query,
     * keys and user-info case after it would be skipped.
     */
    private void testSetUserLogin3(String testTag, String testName) {

        boolean result = manager.setUserLogin(null);
        LogUtil.d(TAG, testTag + testName + "   result = " + result);

    }

}
