/*
 * String keys for the fields of one behavior-log JSON record, laid out in the sample object below,
 * plus one further short constant.
 */
package com.beltenor.apps.commoninterface.behavior;

public class DataCollectType {

    /********************行为日志*********************/
    //{"eid":"","ts":"","dt":"","dtn":"","vn":""}
    public static final String EID = "eid";        //事件id
    public static final String TS = "ts";          //打点时间
    public static final String DT = "dt";          //事件类型
    public static final String DTN = "dtn";        //类型名称
    public static final String VN = "vn";          //备注

    public static final String DTN_CA = "ca";

}
