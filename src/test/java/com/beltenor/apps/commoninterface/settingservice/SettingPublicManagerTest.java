/*
 * Tests SettingPublicManager against the setting service registered by CommonServiceHost; init
 * binds once and the connection arrives when the main looper idles. The tests check connection
 * callbacks, the brightness dialog, standby page and mode, the IP UI level and background
 * cleaning. Calls made before the connection change nothing on the service.
 */
package com.beltenor.apps.commoninterface.settingservice;

import static com.beltenor.apps.commoninterface.Sandbox.app;
import static com.beltenor.apps.commoninterface.Sandbox.bindCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beltenor.apps.commoninterface.Sandbox;
import com.beltenor.apps.commonservice.CommonServiceHost;
import com.beltenor.apps.commonservice.SettingGlobalService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingPublicManagerTest {
    private SettingGlobalService service;
    private SettingPublicManager manager;

    @Before
    public void setUp() throws Exception {
        // Drops the kept singleton so init binds anew, which makes bindCount start at one.
        Sandbox.forget(SettingPublicManager.class, "mSettingPublicManager");
        service = CommonServiceHost.register(app()).setting;
        SettingPublicManager.init(app());
        manager = SettingPublicManager.get(app());
    }

    @Test
    public void connectionListenerHearsConnectAndDisconnect() {
        assertEquals(1, bindCount());
        List<String> heard = new ArrayList<>();
        ISettingServiceConnectLister listener = new ISettingServiceConnectLister() {
            public void onSettingServiceConnected() {
                heard.add("connected");
            }

            public void onSettingServiceDisConnected() {
                heard.add("disconnected");
            }
        };
        // Registers the listener, so it hears the connection delivered by the idle below and the
        // later disconnect.
        manager.init(listener);
        assertFalse(manager.isBindServiceSuccess());
        Sandbox.idle();
        assertTrue(manager.isBindServiceSuccess());
        // Only the first and last events are checked, so the test does not fix how many callbacks
        // arrive in between.
        assertEquals("connected", heard.get(0));
        Sandbox.disconnectLast();
        assertFalse(manager.isBindServiceSuccess());
        assertEquals("disconnected", heard.get(heard.size() - 1));

        int before = heard.size();
        manager.unregisterConnectListener(listener);
        // With the service gone, this call starts a new bind, and the idle below reconnects
        // without notifying the removed listener.
        manager.showHUScreenDialog();
        Sandbox.idle();
        assertTrue(manager.isBindServiceSuccess());
        assertEquals(before, heard.size());
    }

    @Test
    public void brightnessDialogIsShownAndClosed() {
        manager.showHUScreenDialog();
        assertFalse(service.brightnessDialogShowing);
        // The call made before the connection leaves the dialog closed and starts a second bind.
        assertEquals(2, bindCount());
        Sandbox.idle();
        manager.showHUScreenDialog();
        assertTrue(service.brightnessDialogShowing);
        manager.closeHUScreenDialog();
        assertFalse(service.brightnessDialogShowing);
    }

    @Test
    public void standbyPageAndModeFollowTheCalls() {
        Sandbox.idle();
        manager.showHUStandby();
        manager.enterHUStandbyMode();
        assertTrue(service.standbyShowing);
        assertTrue(service.standbyMode);
        manager.closeHUStandby();
        manager.exitHUStandbyMode();
        assertFalse(service.standbyShowing);
        assertFalse(service.standbyMode);
    }

    @Test
    public void ipUiLevelIsHeardOnlyWhenAskedFor() {
        // Reads 0 before the service is connected.
        assertEquals(0, manager.getIpUiLevel());
        Sandbox.idle();
        List<Integer> heard = new ArrayList<>();
        UiLevelChangeListener listener = new UiLevelChangeListener.Stub() {
            @Override
            public void onUiLevelChange(int level) {
                heard.add(level);
            }
        };
        manager.registerUiLevelChangeListener(listener);
        manager.setIpUiLevel(3);
        assertEquals(3, manager.getIpUiLevel());
        // false here updates the level without notifying, so 5 is never heard; the call with true
        // for 6 does notify.
        manager.setIpUiLevelByMode(5, false);
        assertEquals(5, manager.getIpUiLevel());
        manager.setIpUiLevelByMode(6, true);
        manager.unregisterUiLevelChangeListener(listener);
        // Set after unregistering, 7 is stored but not heard, leaving heard at 3 and 6.
        manager.setIpUiLevel(7);
        assertEquals(7, manager.getIpUiLevel());
        assertEquals(Arrays.asList(3, 6), heard);
    }

    @Test
    public void cleaningTheBackgroundReportsTheMemoryFreed() {
        // Before connecting, cleaning returns false and the freed memory reads -1.
        assertFalse(manager.cleanBackground());
        assertEquals(-1, manager.getCleanMemory());
        Sandbox.idle();
        assertTrue(manager.cleanBackground());
        // Only a non-negative amount is checked, since the amount freed is not fixed.
        assertTrue(manager.getCleanMemory() >= 0);
    }
}
