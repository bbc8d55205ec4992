package com.beltenor.apps.commoninterface.phone;

import com.beltenor.apps.commoninterface.phone.bean.BluetoothDeviceBean;
import com.beltenor.apps.commoninterface.phone.simulation.SimulationListener;

interface ICommonPhone {
    boolean isPhoneCallingWhenDisconnect();
    void setUsableDevices(in List<BluetoothDeviceBean> devices);
    List<BluetoothDeviceBean> getUsableDevices();
    void setUserSyncAuthority(boolean hasAuthority);
    boolean hasUserSyncAuthority();
    boolean registerSimulationListener(SimulationListener listener);
    boolean unregisterSimulationListener(SimulationListener listener);
    boolean showSimulationWindow(String title);
    boolean removeSimulationWindow();
}
