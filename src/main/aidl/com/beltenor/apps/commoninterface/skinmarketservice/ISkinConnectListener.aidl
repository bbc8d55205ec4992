package com.beltenor.apps.commoninterface.skinmarketservice;

interface ISkinConnectListener {
    void onConnectChange(boolean connected);
}
