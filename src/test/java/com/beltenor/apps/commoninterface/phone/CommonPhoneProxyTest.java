/*
 * Tests CommonPhoneProxy against the phone service registered by CommonServiceHost. It covers
 * connection listeners, device lists, sync authority, the calling-at-disconnect flag and the
 * simulation window, each read through the proxy after connect binds and idles the main looper.
 * The release case checks the fallback values the proxy returns once it is unbound.
 */
package com.beltenor.apps.commoninterface.phone;

import static com.beltenor.apps.commoninterface.Sandbox.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;

import com.beltenor.apps.commoninterface.Sandbox;
import com.beltenor.apps.commoninterface.phone.bean.BluetoothDeviceBean;
import com.beltenor.apps.commoninterface.phone.listener.PhoneServiceConnectionListener;
import com.beltenor.apps.commoninterface.phone.simulation.SimulationListener;
import com.beltenor.apps.commonservice.CommonPhoneService;
import com.beltenor.apps.commonservice.CommonServiceHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonPhoneProxyTest {
    private CommonPhoneService service;
    private CommonPhoneProxy proxy;

    @Before
    public void setUp() throws Exception {
        // Drops the proxy singleton so each test binds its own instance instead of one left over
        // from an earlier test.
        Sandbox.forget(CommonPhoneProxy.class, "sInstance");
        service = CommonServiceHost.register(app()).phone;
        proxy = CommonPhoneProxy.getInstance();
    }

    private void connect() {
        proxy.bind(app());
        // onServiceConnected is posted to the main looper, so without idling the proxy would still
        // be unbound.
        Sandbox.idle();
    }

    @Test
    public void connectionListenersFollowTheBindingAndReleaseFallsBack() {
        List<Boolean> heard = new ArrayList<>();
        PhoneServiceConnectionListener listener = heard::add;
        // Registration returns true only for a new non-null listener; a duplicate or a null
        // returns false, and removing an unknown listener also returns false.
        assertTrue(proxy.registerPhoneServiceConnectionListener(listener));
        assertFalse(proxy.registerPhoneServiceConnectionListener(listener));
        assertFalse(proxy.registerPhoneServiceConnectionListener(null));
        assertFalse(proxy.unregisterPhoneServiceConnectionListener(connected -> { }));
        connect();
        Sandbox.disconnectLast();
        // One connect and one disconnect give true then false, so the listener was added only once
        // despite the duplicate call.
        assertEquals(Arrays.asList(true, false), heard);
        assertTrue(proxy.unregisterPhoneServiceConnectionListener(listener));

        connect();
        // This is set on the service before release, so the false read afterwards shows the proxy
        // no longer asks the service.
        service.phoneCallingWhenDisconnect = true;
        proxy.setUserSyncAuthority(false);
        proxy.release();
        // release unbinds exactly one connection. After it, calls return fallbacks: false for
        // calling, null devices, true for sync authority even though it was set to false, and
        // false for both window calls.
        assertEquals(1, shadowOf(app()).getUnboundServiceConnections().size());
        assertFalse(proxy.isPhoneCallingWhenDisconnect());
        assertNull(proxy.getUsableDevices());
        assertTrue(proxy.hasUserSyncAuthority());
        assertFalse(proxy.showSimulationWindow("t"));
        assertFalse(proxy.removeSimulationWindow());
        // Nothing new was heard, because the listener was removed before the second connect.
        assertEquals(Arrays.asList(true, false), heard);
    }

    @Test
    public void listenerLeavingInItsCallbackLetsTheNextOneHear() {
        List<Boolean> heard = new ArrayList<>();
        proxy.registerPhoneServiceConnectionListener(new PhoneServiceConnectionListener() {
            public void onServiceConnected(boolean connected) {
                // Removing itself while being notified must not stop the iteration, so the second
                // listener still hears true.
                proxy.unregisterPhoneServiceConnectionListener(this);
            }
        });
        proxy.registerPhoneServiceConnectionListener(heard::add);
        connect();
        assertEquals(Arrays.asList(true), heard);
    }

    @Test
    public void usableDevicesAreHandedOverAndNullClearsThem() {
        connect();
        proxy.setUsableDevices(Arrays.asList(new BluetoothDeviceBean("phone A", "00:11"), new BluetoothDeviceBean("phone B", "00:22")));
        List<BluetoothDeviceBean> devices = proxy.getUsableDevices();
        assertEquals(2, devices.size());
        assertEquals("phone A", devices.get(0).getName());
        assertEquals("00:22", devices.get(1).getAddress());
        proxy.setUsableDevices(null);
        // After setting null, the getter returns an empty list rather than null.
        assertTrue(proxy.getUsableDevices().isEmpty());
    }

    @Test
    public void userSyncAuthorityIsKeptByTheService() {
        connect();
        // Authority reads true once connected, before anything sets it.
        assertTrue(proxy.hasUserSyncAuthority());
        proxy.setUserSyncAuthority(false);
        assertFalse(proxy.hasUserSyncAuthority());
    }

    @Test
    public void callingAtDisconnectComesFromTheService() {
        connect();
        assertFalse(proxy.isPhoneCallingWhenDisconnect());
        service.phoneCallingWhenDisconnect = true;
        // The value is read from the service on each call rather than kept from connect time.
        assertTrue(proxy.isPhoneCallingWhenDisconnect());
    }

    @Test
    public void simulationWindowIsShownRemovedAndHeard() {
        connect();
        List<Boolean> heard = new ArrayList<>();
        SimulationListener listener = new SimulationListener.Stub() {
            @Override
            public void onSimulationWindowChange(boolean isShowing) {
                heard.add(isShowing);
            }
        };
        assertTrue(proxy.registerSimulationListener(listener));
        assertFalse(proxy.registerSimulationListener(listener));
        assertTrue(proxy.showSimulationWindow(""));
        // An empty title reaches the service as "default".
        assertEquals("default", service.simulationWindowTitle);
        assertTrue(proxy.removeSimulationWindow());
        // A second remove with no window showing returns false and fires no callback, so heard
        // holds only true and false.
        assertFalse(proxy.removeSimulationWindow());
        assertEquals(Arrays.asList(true, false), heard);
        assertTrue(proxy.unregisterSimulationListener(listener));
        assertFalse(proxy.unregisterSimulationListener(listener));
        proxy.showSimulationWindow("call");
        // Still two entries, because the unregistered listener hears no later show.
        assertEquals(2, heard.size());
    }

    @Test
    public void bluetoothDeviceSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        new BluetoothDeviceBean("phone A", "00:11").writeToParcel(parcel, 0);
        // Rewinds to the start so the creator reads name and address from where writing began.
        parcel.setDataPosition(0);
        BluetoothDeviceBean copy = BluetoothDeviceBean.CREATOR.createFromParcel(parcel);
        assertEquals("phone A", copy.getName());
        assertEquals("00:11", copy.getAddress());
        parcel.recycle();
    }
}
