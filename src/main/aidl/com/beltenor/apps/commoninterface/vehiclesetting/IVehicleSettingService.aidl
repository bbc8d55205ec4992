package com.beltenor.apps.commoninterface.vehiclesetting;

interface IVehicleSettingService {
    boolean setMusicPlayStatus(int status);
    boolean setAudioSessionId(int sessionId);
    boolean musicRhythmSwitchOn(boolean isOn);
    boolean musicAlbumPicture(String path);
}
