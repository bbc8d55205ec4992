/*
 * Tests AIRecommendServiceManager against the registered recommend service; getInstance starts a
 * bind that connects when the main looper idles. The tests then check connection callbacks,
 * recommendation delivery, behaviour uploads and the recommend switches. Callbacks are collected
 * in a blocking queue and polled with a timeout, so the assertions hold even if a callback arrives
 * on another thread.
 */
package com.beltenor.apps.commoninterface.recommend;

import static com.beltenor.apps.commoninterface.Sandbox.app;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beltenor.apps.commoninterface.Sandbox;
import com.beltenor.apps.commoninterface.recommend.consts.AIRecommendType;
import com.beltenor.apps.commoninterface.recommend.consts.RecommendSwitch;
import com.beltenor.apps.commoninterface.recommend.listener.AIConnectionListener;
import com.beltenor.apps.commoninterface.recommend.listener.AIRecommendListener;
import com.beltenor.apps.commoninterface.recommend.listener.RecommendSwitchListener;
import com.beltenor.apps.commonservice.AIRecommendService;
import com.beltenor.apps.commonservice.CommonServiceHost;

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
public class AIRecommendServiceManagerTest {
    private AIRecommendService service;
    private AIRecommendServiceManager manager;

    @Before
    public void setUp() throws Exception {
        // Drops the singleton so getInstance binds again for this test.
        Sandbox.forget(AIRecommendServiceManager.class, "mAIManager");
        service = CommonServiceHost.register(app()).aiRecommend;
        manager = AIRecommendServiceManager.getInstance(app());
    }

    @Test
    public void connectionListenersHearConnectAndDisconnect() {
        List<String> heard = new ArrayList<>();
        AIConnectionListener listener = new AIConnectionListener() {
            public void onServiceConnected() {
                heard.add("connected");
            }

            public void onServiceDisconnected() {
                heard.add("disconnected");
            }
        };
        manager.registerConnectionListener(listener);
        manager.registerConnectionListener(listener);
        // Registering the same listener twice and null once still yields only one connected and
        // one disconnected event.
        manager.registerConnectionListener(null);
        // getInstance has bound, but the connection is only delivered when the looper idles.
        assertFalse(manager.isServiceConnected());
        Sandbox.idle();
        assertTrue(manager.isServiceConnected());
        Sandbox.disconnectLast();
        assertFalse(manager.isServiceConnected());
        assertEquals(Arrays.asList("connected", "disconnected"), heard);
    }

    @Test
    public void recommendationsReachRegisteredListenersOnly() throws Exception {
        Sandbox.idle();
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        AIRecommendListener listener = (type, data) -> heard.add(type + "=" + data);
        manager.registerRecommendListener(listener);
        // No forecast is held until a BOURN_FORECAST recommendation arrives.
        assertNull(manager.getBournForecastData());

        service.recommend(AIRecommendType.ACC, "off");
        // The type arrives as its string value, "acc" for ACC, and poll waits up to five seconds
        // for the callback.
        assertEquals("acc=off", heard.poll(5, SECONDS));
        service.recommend(AIRecommendType.BOURN_FORECAST, "{\"home\":1}");
        assertEquals("dp={\"home\":1}", heard.poll(5, SECONDS));
        // The manager keeps the latest forecast data and returns it here.
        assertEquals("{\"home\":1}", manager.getBournForecastData());

        manager.unRegisterRecommendListener(listener);
        service.recommend(AIRecommendType.WORK_LATE, "yes");
        // A short poll that returns null shows the unregistered listener heard nothing.
        assertNull(heard.poll(200, MILLISECONDS));
    }

    @Test
    public void behaviourIsUploadedOnlyWhileConnected() {
        // This upload is sent before the connection and dropped, so the service records only the
        // second one.
        manager.uploadBehavior("{\"type\":1}");
        Sandbox.idle();
        manager.uploadBehavior("{\"type\":2}");
        assertEquals(Arrays.asList("{\"type\":2}"), service.getUploads());
    }

    @Test
    public void switchesAreReadSetAndHeard() throws Exception {
        // Before connecting, all switches read as null, a single switch reads as -1, and setting
        // one fails.
        assertNull(manager.getAllRecommendSwitch());
        assertEquals(-1, manager.getRecommendSwitchState(RecommendSwitch.Type.RECOMMEND));
        assertFalse(manager.setRecommendSwitchState(RecommendSwitch.Type.RECOMMEND, RecommendSwitch.State.OFF));
        Sandbox.idle();

        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        RecommendSwitchListener listener = (type, state) -> heard.add(type + ":" + state);
        manager.registerRecommendSwitchListener(listener);
        // The connected service reports three switch types.
        assertEquals(3, manager.getAllRecommendSwitch().size());
        assertEquals(RecommendSwitch.State.ON, manager.getRecommendSwitchState(RecommendSwitch.Type.CONGESTION_MUSIC));
        assertTrue(manager.setRecommendSwitchState(RecommendSwitch.Type.CONGESTION_MUSIC, RecommendSwitch.State.OFF));
        // Setting CONGESTION_MUSIC to OFF notifies with type 3 and state 0, printed as type:state.
        assertEquals("3:0", heard.poll(5, SECONDS));
        assertEquals(RecommendSwitch.State.OFF, manager.getRecommendSwitchState(RecommendSwitch.Type.CONGESTION_MUSIC));
        assertEquals(Integer.valueOf(RecommendSwitch.State.OFF), manager.getAllRecommendSwitch().get(RecommendSwitch.Type.CONGESTION_MUSIC));

        // An unknown type reads as INVALID, and setting an unknown type or the state value 5
        // returns false.
        assertEquals(RecommendSwitch.State.INVALID, manager.getRecommendSwitchState(9));
        assertFalse(manager.setRecommendSwitchState(9, RecommendSwitch.State.ON));
        assertFalse(manager.setRecommendSwitchState(RecommendSwitch.Type.RECOMMEND, 5));
        manager.unregisterRecommendSwitchListener(listener);
        assertTrue(manager.setRecommendSwitchState(RecommendSwitch.Type.RECOMMEND, RecommendSwitch.State.OFF));
        // After unregistering, setting still succeeds but no callback arrives within 200 ms.
        assertNull(heard.poll(200, MILLISECONDS));
    }
}
