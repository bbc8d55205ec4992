/*
 * Stores each value it is sent in a public field and reports success.
 */
package com.beltenor.apps.commonservice;

import com.beltenor.apps.commoninterface.vehiclesetting.IVehicleSettingService;

/**
 * Stand-in for the car's common service: the vehicle setting service. Keeps what it was sent.
 */
public class VehicleSettingService extends IVehicleSettingService.Stub {
    public int musicPlayStatus;
    public int audioSessionId;
    public boolean musicRhythmOn;
    public String albumPicturePath;

    @Override
    public boolean setMusicPlayStatus(int status) {
        musicPlayStatus = status;
        return true;
    }

    @Override
    public boolean setAudioSessionId(int sessionId) {
        audioSessionId = sessionId;
        return true;
    }

    @Override
    public boolean musicRhythmSwitchOn(boolean isOn) {
        musicRhythmOn = isOn;
        return true;
    }

    @Override
    public boolean musicAlbumPicture(String path) {
        albumPicturePath = path;
        return true;
    }
}
