package com.beltenor.apps.commoninterface.recommend;

import com.beltenor.apps.commoninterface.recommend.listener.AIConnectionListener;
import com.beltenor.apps.commoninterface.recommend.listener.AIRecommendListener;

/**
 * AI推荐服务管理接口
 *
 */
public interface IAIRecommendServiceManager {


    /**
     * true 已连接服务  false 没有连接上服务
     */
    public boolean isServiceConnected();

    /**
     * 监听推荐消息
     *
     * @param listener
     */
    public void registerRecommendListener(AIRecommendListener listener);

    /**
     * 取消监听需要
     *
     * @param listener
     */
    public void unRegisterRecommendListener(AIRecommendListener listener);

    /**
     * @return 禁趋场景推荐
     */
    public String getBournForecastData();

    /**
     * @param data 上传的电话号码
     *             上传数据标准 ：
     *             {"type":1,"data":{"data2":0,"data3":0,"data4":0,"data5":0,"phone":"10000000000"}}
     *             type      int         100
     *             data2     int         0       通知栏 0 关闭 1打开
     *             data3     int         0       扫描死灵 0 关闭 1打开
     *             data4     int         0       通讯录 0 关闭 1打开
     *             data5     int         0       拨号状态 0 关闭 1打开
     *             phone     String      ""      电话号码
     */
    public void uploadBehavior(String data);

    /**
     * 注册监听 服务连接 与 断开
     *
     * @param listener
     */
    public void registerConnectionListener(AIConnectionListener listener);


    /**
     * 取消注册连接监听
     *
     * @param listener
     */
    public void unregisterConnectionListener(AIConnectionListener listener);

}
