/*
 * Carries one search request: a keyword, a device name, a device list, a device-only flag and a
 * paging window given by start and size. It can be built in one call with the all-values
 * constructor, or empty and then filled through the setters; no value is checked.
 */
package com.huawei.android.tips.common.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 搜索结果请求结构体
 */
public class SearchResultReqBean {
    /**
     * Gson uses the key onlyDevice, while the Java accessors follow the boolean bean pattern
     * isOnlyDevice and setOnlyDevice.
     */
    @SerializedName("onlyDevice")
    private boolean isOnlyDevice;

    /**
     * 搜索关键字
     */
    private String searchWord;

    /**
     * 设备类型
     */
    private String deviceName;

    /**
     * 开始的索引，用于分页
     */
    private int start;

    /**
     * 页面数
     */
    private int size;

    /**
     * 设备列表
     */
    private List<String> devices;

    /**
     * Stores every argument as given, so the devices list is shared with the caller, and later
     * changes to it show up in this request.
     */
    public SearchResultReqBean(boolean isOnlyDevice, String searchWord, String deviceName, int start, int size,
            List<String> devices) {
        this.isOnlyDevice = isOnlyDevice;
        this.searchWord = searchWord;
        this.deviceName = deviceName;
        this.start = start;
        this.size = size;
        this.devices = devices;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public List<String> getDevices() {
        return devices;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public int getSize() {
        return size;
    }

    public int getStart() {
        return start;
    }

    public boolean isOnlyDevice() {
        return isOnlyDevice;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevices(List<String> devices) {
        this.devices = devices;
    }

    public void setOnlyDevice(boolean isOnlyDevice) {
        this.isOnlyDevice = isOnlyDevice;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    /**
     * Neither size nor start is checked here, so zero or negative values pass through unchanged.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public SearchResultReqBean() {
    }
}
