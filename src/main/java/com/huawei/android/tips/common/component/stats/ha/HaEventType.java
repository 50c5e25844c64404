/*
 * Lists each analytics event with its report type and event id, and gives HaEventBuilder the
 * ordered field list that decides which parameters an event keeps.
 */
package com.huawei.android.tips.common.component.stats.ha;

import ability.install.AppUtils;

import com.huawei.android.tips.base.stats.TipsHaApi;
import com.huawei.android.tips.common.component.stats.utils.FieldInfoUtils;

import java.util.List;

/**
 * event type
 *
 */
public enum HaEventType {
    /**
     * OPERATE events can be suppressed by the operation-report switch in HaEventBuilder; the
     * MAINTENANCE ones, 5001 and 5002, are exempt from that check.
     */
    JUMP_FROM_OUTER(TipsHaApi.ReportType.OPERATE, "38"),
    PUSH_CLICK(TipsHaApi.ReportType.OPERATE, "2009"),
    SEARCH_RESULT(TipsHaApi.ReportType.OPERATE, "2010"),
    SEARCH_RESULT_CLICK(TipsHaApi.ReportType.OPERATE, "2011"),
    TOPIC_CLICK(TipsHaApi.ReportType.OPERATE, "2012"),
    HISTORY_WORD_CLICK(TipsHaApi.ReportType.OPERATE, "2013"),
    COMMENT_SUBMIT(TipsHaApi.ReportType.OPERATE, "2020"),
    NEW_USER(TipsHaApi.ReportType.OPERATE, "2021"),
    NET_API_CALL(TipsHaApi.ReportType.MAINTENANCE, "5001"),
    NET_RES_CALL(TipsHaApi.ReportType.MAINTENANCE, "5002");

    private final TipsHaApi.ReportType type;
    private final String eventId;
    /**
     * Not final because the constructor may replace a null or empty lookup result, so getFieldList
     * never returns null.
     */
    private List<String> fieldList;

    HaEventType(TipsHaApi.ReportType type, String eventId) {
        this.type = type;
        this.eventId = eventId;

        // Runs once per constant during enum initialisation, which makes FieldInfoUtils load its
        // asset file on first use.
        this.fieldList = FieldInfoUtils.getHaFieldList(eventId);
        if (AppUtils.isCollectionEmpty(this.fieldList)) {
            this.fieldList = AppUtils.newArrayList();
        }
    }

    public String getEventId() {
        return eventId;
    }

    public List<String> getFieldList() {
        return fieldList;
    }

    public TipsHaApi.ReportType getType() {
        return type;
    }
}
