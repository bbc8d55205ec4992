/*
 * Plain mutable holder for trip-prediction data: the switch state, whether the destination is home
 * or work, the destination name and coordinates as strings, a RouteInfo with route details, the
 * devType flag and the route update interval in ms. Setters store values without any range or
 * format checks, and toString renders every field, including the nested RouteInfo through its own
 * toString.
 */
package com.beltenor.apps.commoninterface.recommend.bean;

/**
 * 
 * 行程预测模块相关数据
 * 
 * 
 */
public class AIBournForecastData {

    /**
     * 设置 目的地类型 0：家
     */
    public static final int DESTINATION_TYPE_HOME = 0;
    /**
     * 设置 目的地类型 1：公司
     */
    public static final int DESTINATION_TYPE_COMPANY = 1;

    /**
     * 
     * 用于区分是地图实现还是native实现的标识，DEV_TYPE_MAP=0:地图实现，DEV_TYPE_NATIVE=1:native实现
     * 
     */
    public static final int DEV_TYPE_MAP = 0;
    /**
     * DEV_TYPE_MAP and DEV_TYPE_NATIVE are the only devType values defined here, but setDevType
     * does not enforce them.
     */
    public static final int DEV_TYPE_NATIVE = 1;

    /**
     * 行程预测开关的状态 true:开启,false:关闭
     */
    private boolean isBournForecast;
    /**
     * 目的地类型：DESTINATION_TYPE_HOME(int值是0)是回家，DESTINATION_TYPE_COMPANY(int值是1)是回公司
     */
    private int destinationType;
    /**
     * 目的地名称
     */
    private String destinationName;
    /**
     * 目的地经度
     */
    private String destinationLng;
    /**
     * 目的地纬度
     */
    private String destinationLat;
    /**
     * 路线详情，其中包括总剩余距离，剩余时间，转向灯信息数组等
     */
    private RouteInfo destinationRouteInfo;

    /**
     * 资源拥方式：DEV_TYPE_MAP(int值是0)为地图实现，仅资源拥有，DEV_TYPE_NATIVE(int值是1)为native实现，资源和逻辑均拥有
     */
    private int devType;

    /**
     * 地图更新后上送网络数据时间间隔(ms)
     */
    private int routeUpdateTime;

    /**
     * The getter/setter pair uses the JavaBean boolean style: the accessor is isBournForecast and
     * the setter is setBournForecast, without the "is".
     */
    public boolean isBournForecast() {
        return isBournForecast;
    }

    public void setBournForecast(boolean bournForecast) {
        this.isBournForecast = bournForecast;
    }

    /**
     * This returns whatever int was last stored. An object that was never set reads 0, which
     * equals DESTINATION_TYPE_HOME, so "unset" cannot be told apart from "home".
     */
    public int getDestinationType() {
        return destinationType;
    }

    /**
     * Any int is accepted. Only DESTINATION_TYPE_HOME (0) and DESTINATION_TYPE_COMPANY (1) carry a
     * defined meaning.
     */
    public void setDestinationType(int destinationType) {
        this.destinationType = destinationType;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    /**
     * Latitude and longitude are kept as raw strings and never parsed, so a malformed value is
     * only caught by whoever converts it.
     */
    public String getDestinationLat() {
        return destinationLat;
    }

    public void setDestinationLat(String destinationLat) {
        this.destinationLat = destinationLat;
    }

    public String getDestinationLng() {
        return destinationLng;
    }

    public void setDestinationLng(String destinationLng) {
        this.destinationLng = destinationLng;
    }

    public RouteInfo getDestinationRouteInfo() {
        return destinationRouteInfo;
    }

    /**
     * The field keeps the caller's reference, not a copy. Because RouteInfo is mutable, later
     * changes made through that reference show up here.
     */
    public void setDestinationRouteInfo(RouteInfo destinationRouteInfo) {
        this.destinationRouteInfo = destinationRouteInfo;
    }

    /**
     * 获取资源拥方式：DEV_TYPE_MAP(int值是0)为地图实现，仅资源拥有，<br/>
     * DEV_TYPE_NATIVE(int值是1)为native实现，资源和逻辑均拥有
     * 
     * @return 资源拥方式：DEV_TYPE_MAP(int值是0)为地图实现，仅资源拥有，<br/>
     *         DEV_TYPE_NATIVE(int值是1)为native实现，资源和逻辑均拥有
     */
    public int getDevType() {
        return devType;
    }

    /**
     * 设置资源拥方式：DEV_TYPE_MAP(int值是0)为地图实现，仅资源拥有，<br/>
     * DEV_TYPE_NATIVE(int值是1)为native实现，资源和逻辑均拥有
     * 
     * @param devType
     *            传资源拥方式：DEV_TYPE_MAP(int值是0)为地图实现，仅资源拥有，<br/>
     *            DEV_TYPE_NATIVE(int值是1)为native实现，资源和逻辑均拥有
     */
    public void setDevType(int devType) {
        // There is no check against DEV_TYPE_MAP or DEV_TYPE_NATIVE. An unset object reads 0,
        // which is DEV_TYPE_MAP.
        this.devType = devType;
    }

    /**
     * 获取地图更新后上送网络数据时间间隔(ms)
     *
     * @return 地图更新后上送网络数据时间间隔(ms)
     */
    public int getRouteUpdateTime() {
        return routeUpdateTime;
    }

    /**
     * 设置地图更新后上送网络数据时间间隔(ms)
     *
     * @param routeUpdateTime   地图更新后上送网络数据时间间隔(ms)
     */
    public void setRouteUpdateTime(int routeUpdateTime) {
        // The interval is in milliseconds and defaults to 0 when never set. Negative values are
        // stored as given.
        this.routeUpdateTime = routeUpdateTime;
    }

    @Override
    public String toString() {
        // StringBuilder writes null fields as "null", so an empty object prints something like
        // "AIBournForecastData [isBournForecast=false, destinationType=0, destinationName=null,
        // ...]".
        StringBuilder builder = new StringBuilder();
        builder.append("AIBournForecastData [isBournForecast=");
        builder.append(isBournForecast);
        builder.append(", destinationType=");
        builder.append(destinationType);
        builder.append(", destinationName=");
        builder.append(destinationName);
        builder.append(", destinationLng=");
        builder.append(destinationLng);
        builder.append(", destinationLat=");
        builder.append(destinationLat);
        builder.append(", destinationRouteInfo=");
        // Appending the object calls RouteInfo.toString, which expands both of its arrays inline.
        builder.append(destinationRouteInfo);
        builder.append(", devType=");
        builder.append(devType);
        builder.append(", routeUpdateTime=");
        builder.append(routeUpdateTime);
        builder.append("]");
        return builder.toString();
    }

}
