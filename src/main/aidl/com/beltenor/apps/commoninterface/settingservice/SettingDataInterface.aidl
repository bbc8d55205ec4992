package com.beltenor.apps.commoninterface.settingservice;

import com.beltenor.apps.commoninterface.settingservice.UiLevelChangeListener;

interface SettingDataInterface {
    void showHUScreenDialog();
    void closeHUScreenDialog();
    void showHUStandby();
    void closeHUStandby();
    void enterHUStandbyMode();
    void exitHUStandbyMode();
    boolean isBindServiceSuccess();
    void bindService();
    void registerUiLevelChangeListener(UiLevelChangeListener callback);
    void unregisterUiLevelChangeListener(UiLevelChangeListener callback);
    void setIpUiLevel(int level);
    int getIpUiLevel();
    void setIpUiLevelByMode(int level, boolean needCallBack);
    boolean cleanBackground();
    long getCleanMemory();
}
