/*
 * Process-wide client for a remote vehicle setting service. getInstance creates the singleton, and
 * its constructor starts an asynchronous bind. The ServiceConnection stores the binder interface
 * when the service connects and clears it when it disconnects. Each forwarding method checks that
 * field, calls the remote method and returns false after logging if the service is absent or the
 * call throws. Calls made right after getInstance return false until onServiceConnected has run,
 * so callers can check isReady first; unBindService drops both the binder and the singleton.
 */
package com.beltenor.apps.commoninterface.vehiclesetting.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.beltenor.apps.commoninterface.util.LogUtil;
import com.beltenor.apps.commoninterface.vehiclesetting.IVehicleSettingService;

public class VehicleSettingManager {
    /**
     * Set by the first getInstance and reset to null by unBindService, so the next getInstance
     * builds a new instance and binds again.
     */
    private static VehicleSettingManager mVehicleSettingManager;
    private String tag = VehicleSettingManager.class.getSimpleName();
    /**
     * Only the Context from the first getInstance call is kept; later calls ignore their argument
     * while the singleton exists.
     */
    private Context mContext;

    /**
     * Null until onServiceConnected, and null again after onServiceDisconnected or unBindService;
     * every forwarding method tests it first.
     */
    private IVehicleSettingService mVehicleService;

    private VehicleSettingManager(Context context) {
        mContext = context;
        bindService();
    }

    /**
     * Synchronized so that two threads calling at the same time cannot each create an instance and
     * bind twice.
     */
    public synchronized static VehicleSettingManager getInstance(Context context) {
        if (mVehicleSettingManager == null) {
            mVehicleSettingManager = new VehicleSettingManager(context);
        }
        return mVehicleSettingManager;
    }

    /**
     * Binding is asynchronous, so this is false right after the first getInstance and turns true
     * only once onServiceConnected has stored the interface.
     */
    public boolean isReady() {
        return mVehicleService != null;
    }

    private void bindService() {
        LogUtil.i(tag, "bindService");
        Intent intent = new Intent("com.beltenor.apps.start.VehicleSettingService");
        // Setting the package limits intent resolution to that one package, and BIND_AUTO_CREATE
        // starts the service if it is not already running.
        intent.setPackage("com.beltenor.apps.commonservice");
        mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Android does not call onServiceDisconnected for an explicit unbind, so the binder is cleared
     * here, and the singleton is dropped so that the next getInstance binds again.
     */
    public void unBindService(){
        mContext.unbindService(mConnection);
        mVehicleService = null;
        mVehicleSettingManager = null;
    }

    /**
     * Field initializers run before the constructor body, so this connection already exists when
     * the constructor calls bindService.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.i(tag, "onServiceDisconnected name = " + name);
            mVehicleService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.i(tag, "onServiceConnected name = " + name);
            // asInterface returns the local object if the service lives in this process, otherwise
            // a proxy that forwards calls through the binder.
            mVehicleService = IVehicleSettingService.Stub.asInterface(service);
        }
    };

    /**
     * Returns the service's own result; false also stands for no connection or a thrown exception,
     * so callers cannot tell those cases from a refusal.
     */
    public boolean setMusicPlayStatus(int status){
        if (mVehicleService != null) {
            try {
                return mVehicleService.setMusicPlayStatus(status);
            } catch (Exception e) {
                LogUtil.e(tag,"setMusicPlayStatus e = "+e);
            }
        }else{
            LogUtil.e(tag,"IVehicleSettingService is null ");
        }
        return false;
    }

    public boolean setAudioSessionId(int sessionId){
        if (mVehicleService != null) {
            try {
                return mVehicleService.setAudioSessionId(sessionId);
            } catch (Exception e) {
                LogUtil.e(tag,"setAudioSessionId e = "+e);
            }
        }else{
            LogUtil.e(tag,"IVehicleSettingService is null ");
        }
        return false;
    }

    /**
     * Follows the same pattern: it returns false when unbound or when the remote call throws.
     */
    public boolean musicRhythmSwitchOn(boolean isOn){
        if (mVehicleService != null) {
            try {
                return mVehicleService.musicRhythmSwitchOn(isOn);
            } catch (Exception e) {
                LogUtil.e(tag,"setAudioSessionId e = "+e);
            }
        }else{
            LogUtil.e(tag,"IVehicleSettingService is null ");
        }
        return false;
    }

    /**
     * Passes the path string through unchanged; this class does not check it.
     */
    public boolean musicAlbumPicture(String path){
        if (mVehicleService != null) {
            try {
                return mVehicleService.musicAlbumPicture(path);
            } catch (Exception e) {
                LogUtil.e(tag,"setAudioSessionId e = "+e);
            }
        }else{
            LogUtil.e(tag,"IVehicleSettingService is null ");
        }
        return false;
    }
}
