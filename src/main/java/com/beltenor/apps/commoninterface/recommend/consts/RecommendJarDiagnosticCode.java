package com.beltenor.apps.commoninterface.recommend.consts;

/**
 * @ClassName: RecommendJarDiagnosticCode
 * @Description: 智能推荐jar包上传诊断状态码类
 * 
 *               1XXX 智能推荐错误码
 * 
 */
public class RecommendJarDiagnosticCode {
    /* *********智能推荐模块*********** */

    /**
     * 智能推荐链接服务失败或断开
     */
    public static final String RECOMMEND_AIDL_SERVICE_DISCONNECT = "1000";
    /**
     * 获取行程预测开关等信息失败
     */
    public static final String RECOMMEND_AIDL_BOURNFORECAST_SERVICE_EMPTY = "1001";
    /**
     * 设置行程预测开关等信息错误
     */
    public static final String RECOMMEND_AIDL_BOURNFORECAST_SERVICE_ERROR = "1002";

    /**
     * 行为事件上传失败
     */
    public static final String RECOMMEND_AIDL_UPLOADBEHAVIOR_SERVICE_EMPTY = "1003";
    /**
     * 行为事件上传错误
     */
    public static final String RECOMMEND_AIDL_UPLOADBEHAVIOR_SERVICE_ERROR = "1004";
    /**
     * 获取全量智能推荐开关,拥堵音乐，行程预测开关失败
     */
    public static final String RECOMMEND_AIDL_ALL_SWITCH_SERVICE_EMPTY = "1005";
    /**
     * 获取全量智能推荐开关,拥堵音乐，行程预测开关错误
     */
    public static final String RECOMMEND_AIDL_ALL_SWITCH_SERVICE_ERROR = "1006";

    /**
     * 获取智能推荐开关状态失败
     */
    public static final String RECOMMEND_AIDL_GET_SWITCH_SERVICE_EMPTY = "1007";
    /**
     * 获取智能推荐开关状态错误
     */
    public static final String RECOMMEND_AIDL_GET_SWITCH_SERVICE_ERROR = "1008";

    /**
     * 设置智能推荐开关状态失败
     */
    public static final String RECOMMEND_AIDL_SET_SWITCH_SERVICE_EMPTY = "1009";
    /**
     * 设置智能推荐开关状态错误
     */
    public static final String RECOMMEND_AIDL_SET_SWITCH_SERVICE_ERROR = "1010";

}
