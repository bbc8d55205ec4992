package com.beltenor.apps.commoninterface.settingservice;

interface UiLevelChangeListener {
    void onUiLevelChange(int level);
}
