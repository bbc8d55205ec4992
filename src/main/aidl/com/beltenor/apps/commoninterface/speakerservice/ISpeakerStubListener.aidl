package com.beltenor.apps.commoninterface.speakerservice;

import com.beltenor.apps.commoninterface.speakerservice.SpeakerStubBean;

interface ISpeakerStubListener {
    void onSpeakerListChange(in List<SpeakerStubBean> lists);
}
