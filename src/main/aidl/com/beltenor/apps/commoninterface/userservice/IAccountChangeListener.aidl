package com.beltenor.apps.commoninterface.userservice;

interface IAccountChangeListener {
    void onAccoutnLogin();
    void onAccoutnLogout();
    void onAccoutnSwitch();
    void onAccountUpdate();
}
