/*
 * Checks that DataCollectManager uploads reach the collect service only while bound. An upload
 * made before the connection is delivered, or after a disconnect, returns false and starts another
 * bind. Once the main looper delivers the connection, the upload is recorded by the host's collect
 * service.
 */
package com.beltenor.apps.commoninterface.behavior;

import static com.beltenor.apps.commoninterface.Sandbox.app;
import static com.beltenor.apps.commoninterface.Sandbox.bindCount;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beltenor.apps.commoninterface.Sandbox;
import com.beltenor.apps.commonservice.CommonServiceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataCollectManagerTest {

    @Test
    public void uploadReachesTheCollectServiceOnceConnectedAndRebindsAfterADisconnect() throws Exception {
        // Clears the kept singleton, so getInstance creates a manager that binds anew in this
        // test.
        Sandbox.forget(DataCollectManager.class, "mDataCollectManager");
        CommonServiceHost host = CommonServiceHost.register(app());
        DataCollectManager manager = DataCollectManager.getInstance();
        manager.init(app());
        assertEquals(1, bindCount());

        // before the connection arrives the upload is dropped and another bind starts
        assertFalse(manager.uploaData("call", "{\"eid\":1}"));
        assertEquals(2, bindCount());
        Sandbox.idle();
        assertTrue(manager.uploaData("call", "{\"eid\":2}"));
        assertEquals(1, host.collect.getUploads().size());
        assertArrayEquals(new String[]{"call", "{\"eid\":2}"}, host.collect.getUploads().get(0));

        // The service side drops, and uploads fail from here until a third bind connects.
        Sandbox.disconnectLast();
        assertFalse(manager.uploaData("call", "{\"eid\":3}"));
        assertEquals(3, bindCount());
        Sandbox.idle();
        assertTrue(manager.uploaData("nav", "{\"eid\":4}"));
        // The second recorded upload is the eid 4 one, which shows the failed eid 3 upload was
        // never recorded.
        assertEquals("nav", host.collect.getUploads().get(1)[0]);
    }
}
