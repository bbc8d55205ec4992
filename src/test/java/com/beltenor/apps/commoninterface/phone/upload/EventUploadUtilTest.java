/*
 * Checks that EventUploadUtil sends each event through the collect service under source "call".
 * Each event is one JSON object holding eid, the five fixed fields ts, dt, dtn, vn and dvn, and
 * any key-value pairs that were given.
 */
package com.beltenor.apps.commoninterface.phone.upload;

import static com.beltenor.apps.commoninterface.Sandbox.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beltenor.apps.commoninterface.Sandbox;
import com.beltenor.apps.commoninterface.behavior.DataCollectManager;
import com.beltenor.apps.commonservice.CommonServiceHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventUploadUtilTest {

    @Test
    public void eachEventIsOneJsonObjectUnderSourceCall() throws Exception {
        // Resets the DataCollectManager singleton so init binds to the host registered in this
        // test; the idle below then delivers the connection.
        Sandbox.forget(DataCollectManager.class, "mDataCollectManager");
        CommonServiceHost host = CommonServiceHost.register(app());
        EventUploadUtil util = EventUploadUtil.get();
        util.init(app());
        Sandbox.idle();

        assertTrue(util.uploadEvent(EventUploadUtil.INDEX_EVENT_DIAL));
        assertTrue(util.uploadEventInt(EventUploadUtil.INDEX_EVENT_NAVI_SOUND_VOLUME, EventUploadUtil.SIGNAL_VOLUME_KEY, 7));
        assertTrue(util.uploadEventInt(EventUploadUtil.INDEX_EVENT_PHONE_DISCONNECT,
                EventUploadUtil.SIGNAL_CALL_TYPE_KEY, EventUploadUtil.SIGNAL_CALL_TYPE_VALUE_BLUETOOTH,
                EventUploadUtil.SIGNAL_CALL_TIME_KEY, 95));
        assertTrue(util.uploadEventString(EventUploadUtil.INDEX_EVENT_PHONE_ACCEPT, "name", "home"));
        assertTrue(util.uploadEventString(EventUploadUtil.INDEX_EVENT_PHONE_ACCEPT, "name", null));
        // A null key makes the upload return false and nothing is recorded, which is why five
        // uploads are counted rather than six.
        assertFalse(util.uploadEventInt(EventUploadUtil.INDEX_EVENT_DIAL, null, 1));

        List<String[]> uploads = host.collect.getUploads();
        assertEquals(5, uploads.size());
        JSONObject[] sent = new JSONObject[5];
        for (int i = 0; i < 5; i++) {
            assertEquals("call", uploads.get(i)[0]);
            sent[i] = new JSONObject(uploads.get(i)[1]);
            assertTrue(sent[i].has("ts"));
            assertEquals("call", sent[i].getString("dt"));
            assertEquals("ca", sent[i].getString("dtn"));
            assertEquals("1.1.89", sent[i].getString("vn"));
            assertEquals("1.0.6", sent[i].getString("dvn"));
        }
        assertEquals(2301, sent[0].getInt("eid"));
        // An event with no extra pairs has exactly six keys: eid plus the five fixed fields.
        assertEquals(6, sent[0].length());
        assertEquals(7, sent[1].getInt("sv"));
        assertEquals(2306, sent[2].getInt("eid"));
        // Two pairs give two extra keys, and the bluetooth call type value is sent as 1 under cct.
        assertEquals(1, sent[2].getInt("cct"));
        assertEquals(95, sent[2].getInt("cl"));
        assertEquals("home", sent[3].getString("name"));
        // A null string value leaves its key out instead of writing it, so this object still has
        // six keys.
        assertFalse(sent[4].has("name"));
        assertEquals(6, sent[4].length());
    }
}
