/*
 * Keeps phone state in memory. The call-at-disconnect and window fields are public for tests,
 * device lists are copied in and out, and showing or removing the simulation window tells each
 * registered listener; removal works only while the window shows.
 */
package com.beltenor.apps.commonservice;

import android.os.RemoteCallbackList;

import com.beltenor.apps.commoninterface.phone.ICommonPhone;
import com.beltenor.apps.commoninterface.phone.bean.BluetoothDeviceBean;
import com.beltenor.apps.commoninterface.phone.simulation.SimulationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the car's common service: the phone service. Whether a call was going on at the
 * last disconnect is only known to the car, so it is a plain field that tests may set.
 */
public class CommonPhoneService extends ICommonPhone.Stub {
    public boolean phoneCallingWhenDisconnect;
    public boolean simulationWindowShowing;
    public String simulationWindowTitle;

    private final List<BluetoothDeviceBean> usableDevices = new ArrayList<>();
    private boolean userSyncAuthority = true;
    private final RemoteCallbackList<SimulationListener> simulationListeners = new RemoteCallbackList<>();

    @Override
    public boolean isPhoneCallingWhenDisconnect() {
        return phoneCallingWhenDisconnect;
    }

    @Override
    public synchronized void setUsableDevices(List<BluetoothDeviceBean> devices) {
        usableDevices.clear();
        usableDevices.addAll(devices);
    }

    @Override
    public synchronized List<BluetoothDeviceBean> getUsableDevices() {
        return new ArrayList<>(usableDevices);
    }

    @Override
    public void setUserSyncAuthority(boolean hasAuthority) {
        userSyncAuthority = hasAuthority;
    }

    @Override
    public boolean hasUserSyncAuthority() {
        return userSyncAuthority;
    }

    @Override
    public synchronized boolean registerSimulationListener(SimulationListener listener) {
        int before = simulationListeners.getRegisteredCallbackCount();
        simulationListeners.register(listener);
        return simulationListeners.getRegisteredCallbackCount() > before;
    }

    @Override
    public boolean unregisterSimulationListener(SimulationListener listener) {
        return simulationListeners.unregister(listener);
    }

    @Override
    public synchronized boolean showSimulationWindow(String title) {
        simulationWindowShowing = true;
        simulationWindowTitle = title;
        tellListeners(true);
        return true;
    }

    @Override
    public synchronized boolean removeSimulationWindow() {
        if (!simulationWindowShowing) {
            return false;
        }
        simulationWindowShowing = false;
        tellListeners(false);
        return true;
    }

    private void tellListeners(boolean isShowing) {
        Broadcast.tell(simulationListeners, listener -> listener.onSimulationWindowChange(isShowing));
    }
}
