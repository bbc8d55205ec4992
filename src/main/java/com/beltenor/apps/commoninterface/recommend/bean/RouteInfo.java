/*
 * Route snapshot holding the remaining distance and time as ints, plus an int array of turn-signal
 * data and a float array of distances. The nested RoadStatus pairs five display strings with the
 * int codes 0 to 4 by name (UNKNOWN, UNBLOCKED, AMBLE, TRAFFIC, SEVERE_TRAFFIC), but nothing here
 * converts between the two sets. Arrays are stored and returned by reference, and toString prints
 * their contents with Arrays.toString.
 */
package com.beltenor.apps.commoninterface.recommend.bean;

import java.util.Arrays;

/**
 * 
 * 路线信息
 * 
 * 
 */
public class RouteInfo {

    /**
     * 路线路况的通俗说明
     */
    public static class RoadStatus {
        /**
         * 未知
         */
        public static final String UNKNOWN_STRING = "未知";
        /**
         * 畅通
         */
        public static final String UNBLOCKED_STRING = "畅通";
        /**
         * 缓行
         */
        public static final String AMBLE_STRING = "缓行";
        /**
         * 拥堵
         */
        public static final String TRAFFIC_STRING = "拥堵";
        /**
         * 严重拥堵
         */
        public static final String SEVERE_TRAFFIC_STRING = "严重拥堵";

        /**
         * Code 0 pairs with UNKNOWN_STRING. It is also the default value of an int field that was
         * never assigned.
         */
        public static final int UNKNOWN_INTEGER = 0x00;
        /**
         * 1
         */
        public static final int UNBLOCKED_INTEGER = 0x01;
        /**
         * 2
         */
        public static final int AMBLE_INTEGER = 0x02;
        /**
         * 3
         */
        public static final int TRAFFIC_INTEGER = 0x03;
        /**
         * 4
         */
        public static final int SEVERE_TRAFFIC_INTEGER = 0x04;
    }

    /**
     * 总剩余距离
     */
    private int routeRemainDis;
    /**
     * 剩余时间
     */
    private int routeRemainTime;
    /**
     * 转向灯信息数组
     */
    private int[] degreeDatas;

    /**
     * 距离数组
     */
    private float[] distance;

    /**
     * Both arrays are kept by reference and may be null. Nothing here checks that degreeDatas and
     * distance have the same length or line up element by element.
     */
    public RouteInfo(int routeRemainDis, int routeRemainTime, int[] degreeDatas, float[] distance) {
        this.routeRemainDis = routeRemainDis;
        this.routeRemainTime = routeRemainTime;
        this.degreeDatas = degreeDatas;
        this.distance = distance;
    }

    /**
     * 获取总剩余距离
     * 
     * @return 总剩余距离
     */
    public int getRouteRemainDis() {
        // No unit is set in this class. The value is whatever the creator passed to the
        // constructor or the setter.
        return routeRemainDis;
    }

    /**
     * 设置总剩余距离
     * 
     * @param routeRemainDis
     *            总剩余距离
     */
    public void setRouteRemainDis(int routeRemainDis) {
        this.routeRemainDis = routeRemainDis;
    }

    /**
     * 获取剩余时间
     * 
     * @return 剩余时间
     */
    public int getRouteRemainTime() {
        return routeRemainTime;
    }

    /**
     * 设置剩余时间
     * 
     * @param routeRemainTime
     *            剩余时间
     */
    public void setRouteRemainTime(int routeRemainTime) {
        this.routeRemainTime = routeRemainTime;
    }

    /**
     * 获取转向灯信息数组
     * 
     * @return 转向灯信息数组
     */
    public int[] getDegreeDatas() {
        // This returns the internal array itself, so writing to its elements changes this
        // RouteInfo.
        return degreeDatas;
    }

    /**
     * 设置转向灯信息数组
     * 
     * @param degreeDatas
     *            转向灯信息数组
     */
    public void setDegreeDatas(int[] degreeDatas) {
        // This replaces the reference without copying, so the caller and this object share one
        // array afterwards.
        this.degreeDatas = degreeDatas;
    }

    /**
     * 获取距离数组
     * 
     * @return 距离数组
     */
    public float[] getDistance() {
        // Same sharing rule as getDegreeDatas: the returned float array is the stored one, not a
        // copy.
        return distance;
    }

    /**
     * 设置距离数组
     * 
     * @param distance
     *            距离数组
     */
    public void setDistance(float[] distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RouteInfo [routeRemainDis=");
        builder.append(routeRemainDis);
        builder.append(", routeRemainTime=");
        builder.append(routeRemainTime);
        builder.append(", degreeDatas=");
        // Arrays.toString prints "null" for a null array and, for example, "[90, -45]" for {90,
        // -45}, so an unset array does not throw here.
        builder.append(Arrays.toString(degreeDatas));
        builder.append(", distance=");
        builder.append(Arrays.toString(distance));
        builder.append("]");
        return builder.toString();
    }

}
