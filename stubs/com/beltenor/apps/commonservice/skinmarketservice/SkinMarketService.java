/*
 * Keeps theme ids, colours and per-type resource ids in memory, an unset type reading as an empty
 * string. Theme change notices store the id, as theme or resource id, then tell every registered
 * theme listener; wallpaper notices only store a resource id.
 */
package com.beltenor.apps.commonservice.skinmarketservice;

import android.os.RemoteCallbackList;

import com.beltenor.apps.commoninterface.skinmarketservice.ISkinMarketManager;
import com.beltenor.apps.commoninterface.skinmarketservice.IThemeChangeListener;
import com.beltenor.apps.commoninterface.skinmarketservice.ResourceContract;
import com.beltenor.apps.commonservice.Broadcast;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the car's common service: the skin market service. Keeps the theme ids, colours and
 * resource ids it was sent and tells the theme listeners of each theme change.
 */
public class SkinMarketService extends ISkinMarketManager.Stub {
    private String systemThemeId = "";
    private String onlineThemeId = "";
    private int themeColor;
    private int themeFontColor;
    private final Map<Integer, String> resourceIds = new HashMap<>();
    private final RemoteCallbackList<IThemeChangeListener> themeListeners = new RemoteCallbackList<>();

    @Override
    public void registerThemeListener(IThemeChangeListener listener) {
        themeListeners.register(listener);
    }

    @Override
    public void unregisterThemeListener(IThemeChangeListener listener) {
        themeListeners.unregister(listener);
    }

    @Override
    public String getSystemThemeID() {
        return systemThemeId;
    }

    @Override
    public String getOnlineThemeID() {
        return onlineThemeId;
    }

    @Override
    public int getThemeColor() {
        return themeColor;
    }

    @Override
    public boolean setThemeColor(int id) {
        themeColor = id;
        return true;
    }

    @Override
    public int getThemeFontColor() {
        return themeFontColor;
    }

    @Override
    public boolean setThemeFontColor(int id) {
        themeFontColor = id;
        return true;
    }

    @Override
    public synchronized String getResourceID(int type) {
        String id = resourceIds.get(type);
        return id == null ? "" : id;
    }

    @Override
    public synchronized boolean setResourceID(int type, String id) {
        resourceIds.put(type, id);
        return true;
    }

    @Override
    public synchronized boolean notifyThemeChange(String id, boolean isOnline) {
        if (isOnline) {
            onlineThemeId = id;
        } else {
            systemThemeId = id;
        }
        tellListeners(id, isOnline);
        return true;
    }

    @Override
    public synchronized boolean notifyOnlineThemeChange(int type, String id) {
        resourceIds.put(type, id);
        tellListeners(id, true);
        return true;
    }

    @Override
    public boolean notifyWallpaperChange(String id) {
        return setResourceID(ResourceContract.RESOURCE_CONTRACT_SYSTEM_WALLPAPER, id);
    }

    @Override
    public boolean notifyOnlineWallpaperChange(int type, String id) {
        return setResourceID(type, id);
    }

    private void tellListeners(String id, boolean isOnline) {
        Broadcast.tell(themeListeners, listener -> listener.onThemeChange(id, isOnline));
    }
}
