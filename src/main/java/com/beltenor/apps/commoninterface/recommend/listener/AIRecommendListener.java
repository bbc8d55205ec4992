package com.beltenor.apps.commoninterface.recommend.listener;

/**
 * 智能推荐消息回调监听器。
 */
public interface AIRecommendListener {

    /**
     * 推荐消息
     *
     * @param recommendType 推荐类型，见 AIRecommendType
     * @param data          推荐数据
     */
    public void onRecommendChange(String recommendType, String data);
}
