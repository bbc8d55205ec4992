/*
 * Builds flat JSON event records and hands them, as strings, to the DataCollectManager singleton
 * under the source name held in EVENT_SOURCE. Each public upload method asks buildPublicSignal for
 * a fresh base object holding six common keys: the event id, a boot-relative timestamp and four
 * fixed strings. It then adds zero, one or two caller key/value pairs and posts the result,
 * returning the upload outcome as a boolean. One lazily created instance is shared. It keeps no
 * mutable fields, so upload calls don't depend on one another, and init only forwards a Context to
 * DataCollectManager.
 */
package com.beltenor.apps.commoninterface.phone.upload;

import android.content.Context;
import android.os.SystemClock;

import com.beltenor.apps.commoninterface.behavior.DataCollectManager;
import com.beltenor.apps.commoninterface.util.LogUtil;

import org.json.JSONObject;

public class EventUploadUtil {
    private static final String TAG = "EventUploadUtil";
    private static final String EVENT_SOURCE = "call";
    private static final String APP_DEVELOPER = "ca";
    private static final String PROTOCOL_VERSION = "1.0.6";
    private static final String PHONE_VERSION = "1.1.89";
    /**
     * Event ids passed as eventId; each is written unchanged under the common event-id key, so a
     * receiver sees, for example, 2305 as a plain number.
     */
    public static final int INDEX_EVENT_DIAL = 2301;
    public static final int INDEX_EVENT_NAVI_SOUND_VOLUME = 2302;
    public static final int INDEX_EVENT_MUSIC_SOUND_VOLUME = 2303;
    public static final int INDEX_EVENT_MUSIC_DISCONNECT = 2304;
    public static final int INDEX_EVENT_PHONE_ACCEPT = 2305;
    public static final int INDEX_EVENT_PHONE_DISCONNECT = 2306;
    public static final int INDEX_EVENT_PHONE_ACCEPT_BY_TOUCH = 2307;
    public static final int INDEX_EVENT_PHONE_DISCONNECT_BY_TOUCH = 2308;


    /**
     * Keys for the caller-supplied pairs. A key equal to one of the common keys below would
     * overwrite that common value, because JSONObject.put replaces an existing mapping.
     */
    public static final String SIGNAL_CALL_TYPE_KEY = "cct";
    public static final String SIGNAL_CALL_TIME_KEY = "cl";
    public static final String SIGNAL_VOLUME_KEY = "sv";

    /**
     * Int values for the pair keyed by SIGNAL_CALL_TYPE_KEY; for example, uploadEventInt(id,
     * SIGNAL_CALL_TYPE_KEY, SIGNAL_CALL_TYPE_VALUE_BLUETOOTH) adds that pair with value 1.
     */
    public static final int SIGNAL_CALL_TYPE_VALUE_BLUETOOTH = 1;
    public static final int SIGNAL_CALL_TYPE_VALUE_OTHER = 2;

    /**
     * volatile lets the double-checked lock in get() publish a fully constructed instance to other
     * threads.
     */
    private volatile static EventUploadUtil sInstance;

    //public common key
    private static final String COMMON_SIGNAL_EVENT_ID = "eid";
    private static final String COMMON_SIGNAL_OCCUR_TIME = "ts";
    private static final String COMMON_SIGNAL_APP_TYPE = "dt";
    private static final String COMMON_SIGNAL_APP_DEVELOPER = "dtn";
    private static final String COMMON_SIGNAL_APP_VERSION = "vn";
    private static final String COMMON_SIGNAL_UPLOAD_PROTOCOL_VERSION = "dvn";

    private EventUploadUtil() {
    }

    public static EventUploadUtil get() {
        if (sInstance == null) {
            synchronized (EventUploadUtil.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (sInstance == null) {
                    sInstance = new EventUploadUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Passes ctx on to DataCollectManager's singleton, the same object every upload method posts
     * through; this class keeps no reference to ctx.
     */
    public void init(Context ctx) {
        DataCollectManager.getInstance().init(ctx);
    }

    /**
     * SystemClock.elapsedRealtime() counts milliseconds since boot, including deep sleep, so ts is
     * not a wall-clock time and starts again near zero after a reboot.
     */
    private JSONObject buildPublicSignal(int eventId) {
        return buildPublicSignal(eventId,
                SystemClock.elapsedRealtime());
    }

    /**
     * Supplies the fixed strings, with EVENT_SOURCE going in as the app type and PHONE_VERSION as
     * the app version; for eventId 2302 the result holds eid 2302, ts as boot milliseconds, dt
     * "call", dtn "ca", vn "1.1.89" and dvn "1.0.6".
     */
    private JSONObject buildPublicSignal(int eventId, long occurTime) {
        return buildPublicSignal(eventId, occurTime, EVENT_SOURCE, APP_DEVELOPER, PHONE_VERSION, PROTOCOL_VERSION);
    }

    /**
     * Returns null instead of throwing if any put fails, and every public upload method checks for
     * that null and reports false.
     */
    private JSONObject buildPublicSignal(int eventId, long occurTime, String appType, String appDeveloper, String appVersion, String protocolVersion) {
        JSONObject jsonData;
        try {
            jsonData = new JSONObject();
            jsonData.put(COMMON_SIGNAL_EVENT_ID, eventId);
            jsonData.put(COMMON_SIGNAL_OCCUR_TIME, occurTime);
            jsonData.put(COMMON_SIGNAL_APP_TYPE, appType);
            jsonData.put(COMMON_SIGNAL_APP_DEVELOPER, appDeveloper);
            jsonData.put(COMMON_SIGNAL_APP_VERSION, appVersion);
            jsonData.put(COMMON_SIGNAL_UPLOAD_PROTOCOL_VERSION, protocolVersion);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "buildPublicSignal: error, eventId = " + eventId );
            jsonData = null;
        }
        return jsonData;
    }

    /**
     * Returns the boolean from uploaData, or false when the base object is null or when put or the
     * upload throws; uploadEventInt(2302, SIGNAL_VOLUME_KEY, 7) posts the six common keys plus sv
     * set to 7.
     */
    public boolean uploadEventInt(int eventId, String signalKey, int signalVal) {
        LogUtil.i(TAG, "uploadEventInt: event id = " + eventId + ", key = " + signalKey + ", val = " + signalVal);
        boolean uploadResult = false;
        JSONObject publicJsonData = buildPublicSignal(eventId);
        if (null != publicJsonData) {
            try {
                // A null key makes put throw, which lands in the catch and yields false without
                // uploading.
                publicJsonData.put(signalKey, signalVal);
                uploadResult = DataCollectManager.getInstance().uploaData(EVENT_SOURCE, publicJsonData.toString());
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, "uploadEventInt: error = " + e.getMessage() + ", return false");
                uploadResult = false;
            }
        } else {
            LogUtil.i(TAG, "uploadEventInt: public data is null, return false");
            uploadResult = false;
        }

        return uploadResult;
    }

    /**
     * Same flow with two pairs added in order; if signalKey1 equals signalKey2, the second value
     * replaces the first and only one pair is sent.
     */
    public boolean uploadEventInt(int eventId, String signalKey1, int signalVal1, String signalKey2, int signalVal2) {
        LogUtil.i(TAG, "uploadEventInt: event id = " + eventId + ", key1 = " + signalKey1 + ", val1 = " + signalVal1
                + ", key2 = " + signalKey2 + ", val2 = " + signalVal2);
        boolean uploadResult = false;
        JSONObject publicJsonData = buildPublicSignal(eventId);
        if (null != publicJsonData) {
            try {
                publicJsonData.put(signalKey1, signalVal1);
                publicJsonData.put(signalKey2, signalVal2);
                uploadResult = DataCollectManager.getInstance().uploaData(EVENT_SOURCE, publicJsonData.toString());
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, "uploadEventInt: error = " + e.getMessage() + ", return false");
                uploadResult = false;
            }
        } else {
            LogUtil.i(TAG, "uploadEventInt: public data is null, return false");
            uploadResult = false;
        }

        return uploadResult;
    }

    public boolean uploadEventString(int eventId, String signalKey, String signalVal) {
        LogUtil.i(TAG, "uploadEventString: event id = " + eventId + ", key = " + signalKey + ", val = " + signalVal);
        boolean uploadResult = false;
        JSONObject publicJsonData = buildPublicSignal(eventId);
        if (null != publicJsonData) {
            try {
                // Unlike the int overloads, a null signalVal is accepted by put and leaves the key
                // out of the payload, so the upload still goes ahead.
                publicJsonData.put(signalKey, signalVal);
                uploadResult = DataCollectManager.getInstance().uploaData(EVENT_SOURCE, publicJsonData.toString());
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, "uploadEventString: error = " + e.getMessage() + ", return false");
                uploadResult = false;
            }
        } else {
            LogUtil.i(TAG, "uploadEventString: public data is null, return false");
            uploadResult = false;
        }

        return uploadResult;
    }

    /**
     * Posts only the six common keys. An exception from uploaData is not caught here and
     * propagates to the caller.
     */
    public boolean uploadEvent(int eventId) {
        LogUtil.i(TAG, "uploadEventString: event id = " + eventId);
        boolean uploadResult = false;
        JSONObject publicJsonData = buildPublicSignal(eventId);
        if (null != publicJsonData) {
            uploadResult = DataCollectManager.getInstance().uploaData(EVENT_SOURCE, publicJsonData.toString());
        } else {
            LogUtil.i(TAG, "uploadEventString: public data is null, return false");
            uploadResult = false;
        }
        return uploadResult;
    }
}
