/*
 * Tests SpeakerStubProxy and the ISpeakerStubManager binder interface against the in-process
 * SpeakerService. A shared listener records the size of each speaker list it is handed, so a test
 * can check both what changed and when listeners were told. The tests cover connection tracking,
 * test voice jobs that add speakers with distinct ids, deleting one speaker, and what the proxy
 * does once disconnected. They also drive the service through a Binder that forwards transactions,
 * as a caller in another process would, and check that SpeakerStubBean survives a parcel round
 * trip.
 */
package com.beltenor.apps.commoninterface.speakerservice;

import static com.beltenor.apps.commoninterface.Sandbox.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.beltenor.apps.commoninterface.Sandbox;
import com.beltenor.apps.commonservice.CommonServiceHost;
import com.beltenor.apps.commonservice.speakerservice.SpeakerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpeakerStubProxyTest {
    private SpeakerService service;
    /**
     * Sizes of the lists passed to listener, in the order the callbacks arrived.
     */
    private final List<Integer> heard = new ArrayList<>();
    private final ISpeakerStubListener listener = new ISpeakerStubListener.Stub() {
        @Override
        public void onSpeakerListChange(List<SpeakerStubBean> lists) {
            heard.add(lists.size());
        }
    };

    @Before
    public void setUp() throws Exception {
        // Resets the proxy singleton so each test binds afresh and counts its own binds.
        Sandbox.forget(SpeakerStubProxy.class, "mSpeakerManager");
        service = CommonServiceHost.register(app()).speaker;
    }

    @Test
    public void connectListenerFollowsTheConnection() {
        SpeakerStubProxy proxy = SpeakerStubProxy.getInstance(app());
        // getInstance binds right away, once, before any listener is registered.
        assertEquals(1, Sandbox.bindCount());
        List<Boolean> connection = new ArrayList<>();
        assertFalse(proxy.registerConnectListener(null));
        assertTrue(proxy.registerConnectListener(new ISpeakerConnListener.Stub() {
            @Override
            public void onConnectChange(boolean connected) {
                connection.add(connected);
            }
        }));
        Sandbox.idle();
        assertTrue(proxy.isConnected());
        Sandbox.disconnectLast();
        assertFalse(proxy.isConnected());
        assertEquals(Arrays.asList(true, false), connection);
    }

    @Test
    public void testVoiceJobsAddSpeakersThatAreListed() throws Exception {
        SpeakerStubProxy proxy = SpeakerStubProxy.getInstance(app());
        Sandbox.idle();
        // Each test job adds one speaker, and the listener hears the new size: 1, then 2.
        proxy.requestTspRmtJobForTest(listener);
        proxy.requestTspRmtJobForTest(listener);
        List<SpeakerStubBean> speakers = proxy.getSpeakerLists();
        assertEquals(2, speakers.size());
        assertFalse(speakers.get(0).getVoiceId().equals(speakers.get(1).getVoiceId()));
        assertTrue(speakers.get(1).getTimestamp() > 0);
        // getSpeakerListsResult returns the list but does not notify, since heard stays at two
        // entries afterwards.
        assertEquals(2, proxy.getSpeakerListsResult(listener).size());
        assertEquals(Arrays.asList(1, 2), heard);
    }

    @Test
    public void deletingASpeakerRemovesJustThatOne() throws Exception {
        SpeakerStubProxy proxy = SpeakerStubProxy.getInstance(app());
        Sandbox.idle();
        // Jobs with a null listener still add speakers; only the notification is skipped.
        proxy.requestTspRmtJobForTest(null);
        proxy.requestTspRmtJobForTest(null);
        String first = proxy.getSpeakerLists().get(0).getVoiceId();
        // The delete notifies with the one remaining speaker, whose id differs from the deleted
        // one.
        proxy.requestDeleteSpeaker(first, listener);
        assertEquals(Arrays.asList(1), heard);
        assertFalse(first.equals(proxy.getSpeakerLists().get(0).getVoiceId()));

        // After disconnecting, both getters return null. Requests no longer reach the service,
        // which keeps one speaker, and the listener hears nothing more.
        Sandbox.disconnectLast();
        assertNull(proxy.getSpeakerLists());
        assertNull(proxy.getSpeakerListsResult(listener));
        proxy.requestTspRmtJobForTest(listener);
        proxy.requestDeleteSpeaker(first, listener);
        assertEquals(1, service.getSpeakerLists().size());
        assertEquals(Arrays.asList(1), heard);
    }

    @Test
    public void callsFromAnotherProcessGoThroughTheProxy() throws Exception {
        // onTransact hands each parcel to the service, so every call is marshalled the way a
        // cross-process call would be.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return service.onTransact(code, data, reply, flags);
            }
        };
        // The plain Binder has no local interface attached, so asInterface wraps it in a proxy
        // rather than returning the service.
        ISpeakerStubManager manager = ISpeakerStubManager.Stub.asInterface(remote);
        assertNotSame(service, manager);
        assertEquals(remote, manager.asBinder());

        manager.requestTspRmtJobForTest(listener);
        manager.requestTspRmtJobForTest(null);
        List<SpeakerStubBean> speakers = manager.getSpeakerLists();
        assertEquals(2, speakers.size());
        // Speakers read over the binder are new objects unmarshalled from the reply, equal to the
        // service's entries only by content.
        assertNotSame(service.getSpeakerLists().get(0), speakers.get(0));
        assertEquals(service.getSpeakerLists().get(0).toString(), speakers.get(0).toString());
        assertEquals(2, manager.getSpeakerListsResult(listener).size());
        manager.requestDeleteSpeaker(speakers.get(1).getVoiceId(), null);
        assertEquals(Arrays.asList(1, 1), heard);
        // The second speaker was deleted, so the service's only entry is the first one read.
        assertEquals(speakers.get(0).getVoiceId(), service.getSpeakerLists().get(0).getVoiceId());
    }

    @Test
    public void speakerSurvivesAParcelWithEveryField() {
        // Every setter is filled, so a field missing from either writeToParcel or the creator
        // would show up in toString.
        SpeakerStubBean speaker = new SpeakerStubBean();
        speaker.setNetworkStatus(3);
        speaker.setMsgId("m");
        speaker.setVoiceId("v");
        speaker.setType("t");
        speaker.setUrl("u");
        speaker.setOwnerId("o");
        speaker.setDeviceId("d");
        speaker.setMsgType("mt");
        speaker.setResLocalPath("/r");
        speaker.setVoiceName("n");
        speaker.setTimestamp(42L);
        Parcel parcel = Parcel.obtain();
        speaker.writeToParcel(parcel, 0);
        // Rewinds before reading. Without it, the creator would start reading at the end of the
        // written data.
        parcel.setDataPosition(0);
        SpeakerStubBean copy = SpeakerStubBean.CREATOR.createFromParcel(parcel);
        assertEquals(3, copy.getNetworkStatus());
        assertEquals(speaker.toString(), copy.toString());
        // Zero bytes left shows the creator reads exactly what writeToParcel wrote.
        assertEquals(0, parcel.dataAvail());
        parcel.recycle();
    }
}
