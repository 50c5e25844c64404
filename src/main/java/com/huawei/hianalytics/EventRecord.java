/*
 * Pairs an event name with a retryCount that starts at zero.
 */
package com.huawei.hianalytics;

public class EventRecord {

    public String name;
    public int retryCount;

    public EventRecord(String name) {
        this.name = name;
        this.retryCount = 0;
    }
}
