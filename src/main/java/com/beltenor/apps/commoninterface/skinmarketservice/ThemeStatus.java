package com.beltenor.apps.commoninterface.skinmarketservice;

/**
 * 主题状态
 *
 */
public class ThemeStatus {
    /** 该主题无状态*/
    public static final int THEME_STATE_IDLE = 0;
    /** 下载中*/
    public static final int THEME_STATE_DOWNLOADING = THEME_STATE_IDLE+1;
    /** 已下载*/
    public static final int THEME_STATE_DOWNLOAD = THEME_STATE_IDLE+2;
    /** 正在安装*/
    public static final int THEME_STATE_SETUP = THEME_STATE_IDLE+3;
    /** 正在删除*/
    public static final int THEME_STATE_DELETE = THEME_STATE_IDLE+4;
    /** 错误状态*/
    public static final int THEME_STATE_ERROR = THEME_STATE_IDLE+5;
    /** 校验失败*/
    public static final int THEME_STATE_CHECK_FAIL = THEME_STATE_IDLE+6;
    /** 安装成功*/
    public static final int THEME_STATE_SETUP_SUCCESS = THEME_STATE_IDLE+7;
}
