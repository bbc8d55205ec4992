package com.beltenor.apps.commoninterface.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.beltenor.apps.commoninterface.phone.upload.EventUploadUtil;
import com.beltenor.apps.commoninterface.userservice.PersonalCenterManager;
import com.beltenor.apps.commoninterface.userservice.bean.Keys;
import com.beltenor.apps.commoninterface.userservice.bean.User;
import com.beltenor.apps.commonservice.CommonServiceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library used as an in-car app uses it, against the stand-ins of stubs/. Not a test: it
 * prints what came back. Run it with
 * {@code mvn -B test -Dtest=CommonInterfaceExample -Dexample.user=Ada -Dexample.car=car-1}.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonInterfaceExample {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // the host's part: the system serves the common service app
        CommonServiceHost.register(app);

        String name = System.getProperty("example.user", "Ada");
        String car = System.getProperty("example.car", "car-1");
        PersonalCenterManager.getInstance(app, manager -> {
            User user = new User();
            user.setUserId("user-" + name);
            user.setName(name);
            Keys keys = new Keys();
            keys.setUser(user.getUserId());
            keys.setCar(car);
            keys.setBluetooth("bt-" + name);
            System.out.println("saved user: " + manager.saveUserInfo(user) + ", saved keys: " + manager.savekeysInfo(keys));
            System.out.println("user read back: " + manager.queryUserInfo(user.getUserId()));
            System.out.println("keys of " + car + ": " + manager.queryKeysInfoByCar(car));
        });
        EventUploadUtil.get().init(app);
        shadowOf(Looper.getMainLooper()).idle();

        boolean uploaded = EventUploadUtil.get().uploadEventInt(EventUploadUtil.INDEX_EVENT_DIAL,
                EventUploadUtil.SIGNAL_CALL_TYPE_KEY, EventUploadUtil.SIGNAL_CALL_TYPE_VALUE_BLUETOOTH);
        System.out.println("phone event uploaded: " + uploaded);
    }
}
