// Stand-in: the HiAnalytics framework's stored event: one event's encrypted payload under its tag and type.
package com.huawei.hianalytics.common.event;

public class ResultCallback {
    private Long id;
    private String serviceTag;
    private String eventType;
    private String payload;

    public ResultCallback(Long id, String serviceTag, String eventType, String payload) {
        this.id = id;
        this.serviceTag = serviceTag;
        this.eventType = eventType;
        this.payload = payload;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public String getEventType() {
        return eventType;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
