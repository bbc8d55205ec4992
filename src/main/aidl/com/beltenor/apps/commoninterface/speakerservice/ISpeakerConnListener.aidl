package com.beltenor.apps.commoninterface.speakerservice;

interface ISpeakerConnListener {
    void onConnectChange(boolean connected);
}
