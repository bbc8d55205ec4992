package com.beltenor.apps.commoninterface.skinmarketservice;

import com.beltenor.apps.commoninterface.skinmarketservice.IThemeChangeListener;

interface ISkinMarketManager {
    void registerThemeListener(IThemeChangeListener listener);
    void unregisterThemeListener(IThemeChangeListener listener);
    String getSystemThemeID();
    String getOnlineThemeID();
    int getThemeColor();
    boolean setThemeColor(int id);
    int getThemeFontColor();
    boolean setThemeFontColor(int id);
    String getResourceID(int type);
    boolean setResourceID(int type, String id);
    boolean notifyThemeChange(String id, boolean isOnline);
    boolean notifyOnlineThemeChange(int type, String id);
    boolean notifyWallpaperChange(String id);
    boolean notifyOnlineWallpaperChange(int type, String id);
}
