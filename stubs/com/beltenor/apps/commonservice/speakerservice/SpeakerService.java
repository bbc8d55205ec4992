/*
 * Each test job adds one numbered voice and, like a delete by voice id, sends a copy of the list
 * to the caller's listener and every listener kept by getSpeakerListsResult, a listener already
 * kept by binder being told once.
 */
package com.beltenor.apps.commonservice.speakerservice;

import android.os.RemoteException;

import com.beltenor.apps.commoninterface.speakerservice.ISpeakerStubListener;
import com.beltenor.apps.commoninterface.speakerservice.ISpeakerStubManager;
import com.beltenor.apps.commoninterface.speakerservice.SpeakerStubBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the car's common service: the speaker service. A test voice job stands for the
 * car's server pushing one voice; the speakers are kept in memory.
 */
public class SpeakerService extends ISpeakerStubManager.Stub {
    private final List<SpeakerStubBean> speakers = new ArrayList<>();
    private final List<ISpeakerStubListener> resultListeners = new ArrayList<>();
    private int jobCount;

    @Override
    public synchronized void requestTspRmtJobForTest(ISpeakerStubListener speakerListener) throws RemoteException {
        jobCount++;
        SpeakerStubBean speaker = new SpeakerStubBean();
        speaker.setMsgId("msg-" + jobCount);
        speaker.setVoiceId("voice-" + jobCount);
        speaker.setTimestamp(System.currentTimeMillis());
        speakers.add(speaker);
        tellListeners(speakerListener);
    }

    @Override
    public synchronized List<SpeakerStubBean> getSpeakerLists() {
        return new ArrayList<>(speakers);
    }

    @Override
    public synchronized List<SpeakerStubBean> getSpeakerListsResult(ISpeakerStubListener speakerListener) {
        if (speakerListener != null && !isKept(speakerListener)) {
            resultListeners.add(speakerListener);
        }
        return new ArrayList<>(speakers);
    }

    @Override
    public synchronized void requestDeleteSpeaker(String voiceId, ISpeakerStubListener speakerListener) throws RemoteException {
        speakers.removeIf(speaker -> speaker.getVoiceId().equals(voiceId));
        tellListeners(speakerListener);
    }

    private boolean isKept(ISpeakerStubListener listener) {
        for (ISpeakerStubListener kept : resultListeners) {
            if (kept.asBinder() == listener.asBinder()) {
                return true;
            }
        }
        return false;
    }

    /** Tells the caller's listener and those that asked for results, each once. */
    private void tellListeners(ISpeakerStubListener caller) throws RemoteException {
        if (caller != null && !isKept(caller)) {
            caller.onSpeakerListChange(new ArrayList<>(speakers));
        }
        for (ISpeakerStubListener kept : resultListeners) {
            kept.onSpeakerListChange(new ArrayList<>(speakers));
        }
    }
}
