package com.beltenor.apps.commoninterface.skinmarketservice;

interface IThemeChangeListener {
    void onThemeChange(String id, boolean isOnline);
}
