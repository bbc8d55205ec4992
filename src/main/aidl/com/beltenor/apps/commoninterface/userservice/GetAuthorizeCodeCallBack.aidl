package com.beltenor.apps.commoninterface.userservice;

interface GetAuthorizeCodeCallBack {
    void onAuthorizeCode(String code);
}
