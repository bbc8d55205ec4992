/*
 * Checks that VehicleSettingManager passes settings to the vehicle-setting service only once its
 * bind has connected. CommonServiceHost.register makes bindService hand out an in-memory
 * VehicleSettingService, whose fields then show what arrived. The connection lands only when
 * Sandbox.idle runs the main looper, so calls made before that return false and leave the service
 * at its defaults.
 */
package com.beltenor.apps.commoninterface.vehiclesetting.manager;

import static com.beltenor.apps.commoninterface.Sandbox.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.beltenor.apps.commoninterface.Sandbox;
import com.beltenor.apps.commonservice.CommonServiceHost;
import com.beltenor.apps.commonservice.VehicleSettingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VehicleSettingManagerTest {

    @Test
    public void settingsReachTheServiceOnlyOnceReady() throws Exception {
        Sandbox.forget(VehicleSettingManager.class, "mVehicleSettingManager");
        // Registered before getInstance so that the manager's bind is answered with this host's
        // binder.
        VehicleSettingService service = CommonServiceHost.register(app()).vehicleSetting;
        VehicleSettingManager manager = VehicleSettingManager.getInstance(app());

        assertFalse(manager.isReady());
        assertFalse(manager.setMusicPlayStatus(1));
        assertFalse(manager.setAudioSessionId(5));
        assertFalse(manager.musicRhythmSwitchOn(true));
        assertFalse(manager.musicAlbumPicture("/a.png"));
        assertEquals(0, service.musicPlayStatus);

        // Lets the pending connection arrive; after it each setter returns true and its value can
        // be read on the service.
        Sandbox.idle();
        assertTrue(manager.isReady());
        assertTrue(manager.setMusicPlayStatus(2));
        assertTrue(manager.setAudioSessionId(42));
        assertTrue(manager.musicRhythmSwitchOn(true));
        assertTrue(manager.musicAlbumPicture("/sdcard/album.png"));
        assertEquals(2, service.musicPlayStatus);
        assertEquals(42, service.audioSessionId);
        assertTrue(service.musicRhythmOn);
        assertEquals("/sdcard/album.png", service.albumPicturePath);

        manager.unBindService();
        // unBindService releases exactly one connection, which Robolectric records on the
        // application's shadow.
        assertEquals(1, shadowOf(app()).getUnboundServiceConnections().size());
    }
}
