package com.beltenor.apps.commoninterface.recommend.listener;

/**
 * 智能推荐开关变化回调监听器。
 */
public interface RecommendSwitchListener {

    /**
     * 开关状态变化
     *
     * @param type  开关类型，见 RecommendSwitch.Type
     * @param state 开关状态，见 RecommendSwitch.State
     */
    public void onRecommendSwitchChange(int type, int state);
}
