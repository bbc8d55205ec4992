package com.beltenor.apps.commoninterface.userservice.listener;

/**
 * 账号变更
 */
public interface AccountChangeListener {
    /**
     * 登录
     */
    void onAccoutnLogin();

    /**
     * 切换账号
     */
    void onAccoutnSwitch();

    /**
     * 退出
     */
    void onAccoutnLogout();

    /**
     * 账号信息更新
     */
    void onAccountUpdate();
}
