/*
 * Requires each bean subclass to expose its values and its query key as positional string arrays.
 */
package com.beltenor.apps.commoninterface.userservice.bean;

/**
 * 数据库操作基类
 */
abstract public class BaseBean {

    abstract public String[] beanValues();

    abstract public String[] queryValue();
}
