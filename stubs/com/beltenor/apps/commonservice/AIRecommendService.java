/*
 * Keeps switch states seeded ON for three types. Unknown types read INVALID, and a known type
 * accepts only OFF or ON, which is then told to the one registered listener. recommend forwards
 * data to that listener and keeps the latest bourn forecast.
 */
package com.beltenor.apps.commonservice;

import android.os.RemoteException;

import com.beltenor.apps.commoninterface.recommend.IAIRecommendListener;
import com.beltenor.apps.commoninterface.recommend.IAIRecommendService;
import com.beltenor.apps.commoninterface.recommend.consts.AIRecommendType;
import com.beltenor.apps.commoninterface.recommend.consts.RecommendSwitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the car's common service: the AI recommendation service. The car's recommendation
 * engine is stood for by {@link #recommend}, which a test or example calls.
 */
public class AIRecommendService extends IAIRecommendService.Stub {
    private IAIRecommendListener listener;
    private final Map<Integer, Integer> switches = new HashMap<>();
    private final List<String> uploads = new ArrayList<>();
    private String bournForecastData;

    public AIRecommendService() {
        switches.put(RecommendSwitch.Type.RECOMMEND, RecommendSwitch.State.ON);
        switches.put(RecommendSwitch.Type.BOURN_FORECAST, RecommendSwitch.State.ON);
        switches.put(RecommendSwitch.Type.CONGESTION_MUSIC, RecommendSwitch.State.ON);
    }

    /** The engine sends one recommendation; a bourn forecast is also kept for later reads. */
    public synchronized void recommend(String recommendType, String data) throws RemoteException {
        if (AIRecommendType.BOURN_FORECAST.equals(recommendType)) {
            bournForecastData = data;
        }
        if (listener != null) {
            listener.onRecommendChange(recommendType, data);
        }
    }

    public synchronized List<String> getUploads() {
        return new ArrayList<>(uploads);
    }

    @Override
    public synchronized void registerAIListener(IAIRecommendListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized String getBournForecastData() {
        return bournForecastData;
    }

    @Override
    public synchronized void uploadBehavior(String data) {
        uploads.add(data);
    }

    @Override
    public synchronized Map getAllRecommendSwitch() {
        return new HashMap<>(switches);
    }

    @Override
    public synchronized int getRecommendSwitchState(int recommendType) {
        Integer state = switches.get(recommendType);
        return state == null ? RecommendSwitch.State.INVALID : state;
    }

    @Override
    public synchronized boolean setRecommendSwitchState(int recommendType, int state) throws RemoteException {
        if (!switches.containsKey(recommendType)
                || (state != RecommendSwitch.State.OFF && state != RecommendSwitch.State.ON)) {
            return false;
        }
        switches.put(recommendType, state);
        if (listener != null) {
            listener.onRecommendSwitchChange(recommendType, state);
        }
        return true;
    }
}
