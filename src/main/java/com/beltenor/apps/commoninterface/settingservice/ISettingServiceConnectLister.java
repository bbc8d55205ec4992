package com.beltenor.apps.commoninterface.settingservice;

/**
 * 设置服务连接状态回调监听器。
 */
public interface ISettingServiceConnectLister {

    /**
     * 连接成功监听
     */
    public void onSettingServiceConnected();

    /**
     * 连接断开监听
     */
    public void onSettingServiceDisConnected();
}
