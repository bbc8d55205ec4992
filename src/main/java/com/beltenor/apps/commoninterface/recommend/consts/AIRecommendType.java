package com.beltenor.apps.commoninterface.recommend.consts;

/**
 * @Description:  行为事件请求常量
 */
public class AIRecommendType {

    // *********** 识离查车类型 *******/

    /**
     * ACC状态改变事件(使用此方式获取离车，停车信息)
     */
    public static final String ACC = "acc";

    // *********** Navi类型 *******/

    /**
     * 回家数据请求
     */
    public static final String BOURN_FORECAST = "dp";
    
    /**
     * 加班信息获取请求
     */
    public static final String WORK_LATE = "worklate";
    
    /**
     * 自动泊车请求
     */
    public static final String AUTO_PARK = "apa";

}
