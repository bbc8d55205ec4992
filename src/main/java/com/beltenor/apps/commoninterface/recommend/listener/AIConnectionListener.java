package com.beltenor.apps.commoninterface.recommend.listener;

/**
 * 智能推荐服务连接状态回调监听器。
 * 
 * 
 */
public interface AIConnectionListener {

    /**
     * 连接成功监听
     * 
     */
    public void onServiceConnected();

    /**
     * 连接断开监听
     * 
     */
    public void onServiceDisconnected();
}
