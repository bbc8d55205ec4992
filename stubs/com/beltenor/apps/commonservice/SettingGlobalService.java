/*
 * Records the screen dialog and standby flags and the UI level as plain fields, tells registered
 * listeners of a level change when asked to, and measures a clean as the heap in use before one
 * garbage collection minus after, never below zero.
 */
package com.beltenor.apps.commonservice;

import android.os.RemoteCallbackList;

import com.beltenor.apps.commoninterface.settingservice.SettingDataInterface;
import com.beltenor.apps.commoninterface.settingservice.UiLevelChangeListener;

/**
 * Stand-in for the car's common service: the setting service. It stands for the head unit's
 * screen, so what it shows is plain state; a clean measures the memory the JVM frees.
 */
public class SettingGlobalService extends SettingDataInterface.Stub {
    public boolean brightnessDialogShowing;
    public boolean standbyShowing;
    public boolean standbyMode;

    private int ipUiLevel;
    private long cleanMemory;
    private final RemoteCallbackList<UiLevelChangeListener> uiLevelListeners = new RemoteCallbackList<>();

    @Override
    public void showHUScreenDialog() {
        brightnessDialogShowing = true;
    }

    @Override
    public void closeHUScreenDialog() {
        brightnessDialogShowing = false;
    }

    @Override
    public void showHUStandby() {
        standbyShowing = true;
    }

    @Override
    public void closeHUStandby() {
        standbyShowing = false;
    }

    @Override
    public void enterHUStandbyMode() {
        standbyMode = true;
    }

    @Override
    public void exitHUStandbyMode() {
        standbyMode = false;
    }

    @Override
    public boolean isBindServiceSuccess() {
        return true;
    }

    @Override
    public void bindService() {
        // the service side is already bound to itself
    }

    @Override
    public void registerUiLevelChangeListener(UiLevelChangeListener callback) {
        uiLevelListeners.register(callback);
    }

    @Override
    public void unregisterUiLevelChangeListener(UiLevelChangeListener callback) {
        uiLevelListeners.unregister(callback);
    }

    @Override
    public void setIpUiLevel(int level) {
        setIpUiLevelByMode(level, true);
    }

    @Override
    public int getIpUiLevel() {
        return ipUiLevel;
    }

    @Override
    public synchronized void setIpUiLevelByMode(int level, boolean needCallBack) {
        ipUiLevel = level;
        if (!needCallBack) {
            return;
        }
        Broadcast.tell(uiLevelListeners, listener -> listener.onUiLevelChange(level));
    }

    @Override
    public boolean cleanBackground() {
        Runtime runtime = Runtime.getRuntime();
        long usedBefore = runtime.totalMemory() - runtime.freeMemory();
        runtime.gc();
        long usedAfter = runtime.totalMemory() - runtime.freeMemory();
        cleanMemory = Math.max(0, usedBefore - usedAfter);
        return true;
    }

    @Override
    public long getCleanMemory() {
        return cleanMemory;
    }
}
