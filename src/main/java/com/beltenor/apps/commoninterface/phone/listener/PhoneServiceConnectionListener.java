package com.beltenor.apps.commoninterface.phone.listener;

/**
 * 电话服务连接状态回调监听器。
 */
public interface PhoneServiceConnectionListener {

    /**
     * 连接成功为 true，连接断开为 false
     *
     * @param connected
     */
    public void onServiceConnected(boolean connected);
}
