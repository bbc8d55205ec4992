package com.beltenor.apps.commoninterface.recommend;

import com.beltenor.apps.commoninterface.recommend.listener.RecommendSwitchListener;

import java.util.Map;

/**
 * 获取语音场景推荐 提供给 第三方应用使用  开关设置
 */

public interface IRecommendSwitch {

    /**
     * @return 所有的推荐开关
     */
    public Map<Integer, Integer> getAllRecommendSwitch();

    /**
     * 获取某一类推荐消息开关
     *
     * @param recommendType
     */
    public int getRecommendSwitchState(int recommendType);

    /**
     * 设置当前该功能开关状态
     *
     * @param recommendType
     */
    public boolean setRecommendSwitchState(int recommendType, int state);

    /**
     * 注册所有开关消息接收
     *
     * @param switchListener
     */
    public void registerRecommendSwitchListener(RecommendSwitchListener switchListener);


    /**
     * 取消注册所有开关消息接收
     *
     * @param switchListener
     */
    public void unregisterRecommendSwitchListener(RecommendSwitchListener switchListener);
}
