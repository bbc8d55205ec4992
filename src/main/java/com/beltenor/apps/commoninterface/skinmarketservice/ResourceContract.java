package com.beltenor.apps.commoninterface.skinmarketservice;

/**
 * 资源状态
 *
 */
public class ResourceContract {
    /*系统主题类型*/
    public static final int RESOURCE_CONTRACT_SYSTEM_THEME = 1;
    /**
     * 在线主题类型
     */
    public static final int RESOURCE_CONTRACT_ONLINE_THEME = 1 + RESOURCE_CONTRACT_SYSTEM_THEME;
    /*系统壁纸类型*/
    public static final int RESOURCE_CONTRACT_SYSTEM_WALLPAPER = 1 + RESOURCE_CONTRACT_ONLINE_THEME;
    /**
     * 在线壁纸类型
     */
    public static final int RESOURCE_CONTRACT_ONLINE_WALLPAPER = 1 + RESOURCE_CONTRACT_SYSTEM_WALLPAPER;
    /* 其他类型 */
    public static final int RESOURCE_CONTRACT_OTHER = 1 + RESOURCE_CONTRACT_ONLINE_WALLPAPER;
}
