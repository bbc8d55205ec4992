package com.beltenor.apps.commoninterface.userservice;

interface SeatSuitCallback {
    void onResult(boolean success);
}
