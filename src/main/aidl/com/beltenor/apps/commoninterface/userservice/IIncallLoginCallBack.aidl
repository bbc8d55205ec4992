package com.beltenor.apps.commoninterface.userservice;

interface IIncallLoginCallBack {
    void onLoginResult(boolean success);
}
