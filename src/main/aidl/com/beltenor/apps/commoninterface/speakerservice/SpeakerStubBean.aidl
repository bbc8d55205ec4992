package com.beltenor.apps.commoninterface.speakerservice;

parcelable SpeakerStubBean;
