package com.beltenor.apps.commoninterface.recommend.consts;

/**
 * 智能推荐开关常量
 * 
 * 
 */
public class RecommendSwitch {

    /**
     * 开关类型
     */
    public static final class Type {
        /**
         * 智能推荐
         */
        public static final int RECOMMEND = 0x1;
        /**
         * 行程预测
         */
        public static final int BOURN_FORECAST = 0x2;
        /**
         * 智能拥堵音乐开关
         */
        public static final int CONGESTION_MUSIC = 0x3;

    }

    /**
     * 开关状态
     */
    public static final class State {
        /**
         * -1 为无效值，表示获取不到开关状态
         */
        public static final int INVALID = -1;
        /**
         * 关闭
         */
        public static final int OFF = 0;
        /**
         * 打开
         */
        public static final int ON = 1;

    }

}
