package com.beltenor.apps.commoninterface.recommend;

import com.beltenor.apps.commoninterface.recommend.IAIRecommendListener;

interface IAIRecommendService {
    void registerAIListener(IAIRecommendListener listener);
    String getBournForecastData();
    void uploadBehavior(String data);
    Map getAllRecommendSwitch();
    int getRecommendSwitchState(int recommendType);
    boolean setRecommendSwitchState(int recommendType, int state);
}
