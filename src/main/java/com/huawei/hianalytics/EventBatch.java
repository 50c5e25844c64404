/*
 * Groups event records under a name, keeping them in insertion order in a list that starts empty.
 */
package com.huawei.hianalytics;

import java.util.LinkedList;
import java.util.List;

public class EventBatch {

    public String name;
    public List<EventRecord> events = new LinkedList();

    public EventBatch(String name) {
        this.name = name;
    }
}
