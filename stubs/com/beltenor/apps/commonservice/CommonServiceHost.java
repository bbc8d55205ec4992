package com.beltenor.apps.commonservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.beltenor.apps.commonservice.skinmarketservice.SkinMarketService;
import com.beltenor.apps.commonservice.speakerservice.SpeakerService;

import org.robolectric.shadows.ShadowApplication;

/**
 * Stand-in for the car's common service app as the Android system serves it: registers one
 * stand-in service for the exact intent that each library manager binds, so that bindService
 * hands that manager the stand-in's binder (onServiceConnected arrives when the main looper runs).
 */
public class CommonServiceHost {
    public static final String PACKAGE = "com.beltenor.apps.commonservice";
    private static final String ACTION_PREFIX = "com.beltenor.apps.start.";

    public final CollectService collect = new CollectService();
    public final VehicleSettingService vehicleSetting = new VehicleSettingService();
    public final CommonPhoneService phone = new CommonPhoneService();
    public final AIRecommendService aiRecommend = new AIRecommendService();
    public final SettingGlobalService setting = new SettingGlobalService();
    public final SkinMarketService skinMarket = new SkinMarketService();
    public final SpeakerService speaker = new SpeakerService();
    public final PersonalService personal = new PersonalService();

    private final ShadowApplication shadowApplication;

    private CommonServiceHost(Application application) {
        shadowApplication = shadowOf(application);
    }

    public static CommonServiceHost register(Application application) {
        CommonServiceHost host = new CommonServiceHost(application);
        host.byAction("CollectService", host.collect);
        host.byAction("VehicleSettingService", host.vehicleSetting);
        host.byAction("CommonPhoneService", host.phone);
        host.byAction("AIRecommendService", host.aiRecommend);
        host.byAction("SettingGlobalService", host.setting);
        host.byComponent("skinmarketservice.SkinMarketService", host.skinMarket);
        host.byComponent("speakerservice.SpeakerService", host.speaker);
        host.byAction("PersonalService", host.personal);
        return host;
    }

    /** Services bound by action plus package, as the library's intents name them. */
    private void byAction(String service, IBinder binder) {
        Intent intent = new Intent(ACTION_PREFIX + service).setPackage(PACKAGE);
        shadowApplication.setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(PACKAGE, PACKAGE + "." + service), binder);
    }

    /** Services bound by their component. */
    private void byComponent(String className, IBinder binder) {
        ComponentName component = new ComponentName(PACKAGE, PACKAGE + "." + className);
        shadowApplication.setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(component), component, binder);
    }
}
