package com.beltenor.apps.commoninterface.userservice;

interface AuthCallBack {
    void onAuthResult(String authInfo);
}
