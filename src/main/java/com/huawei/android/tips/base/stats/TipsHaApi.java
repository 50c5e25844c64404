/*
 * Sends analytics events through the instance registered under a fixed tag, and buffers them in a
 * static queue while that instance is missing. Once an instance is found, the next reportEvent
 * first replays every queued event in arrival order and then sends its own event, so queued events
 * go out before the new one. The queue and its drain share one lock.
 */
package com.huawei.android.tips.base.stats;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.hianalytics.process.HiAnalyticsInstance;
import com.huawei.hianalytics.process.HiAnalyticsManager;

import java.util.LinkedHashMap;
import java.util.LinkedList;

public class TipsHaApi {
    public static final int DEFAULT_CODE = 0;

    private static final LinkedList<PendingEvent> pendingEvents = new LinkedList<>();

    private static final Object lock = new Object();

    private static class PendingEvent {
        private ReportType type;

        private String eventName;

        private LinkedHashMap<String, String> params;

        /**
         * Copies the parameters, so a caller that later changes its map does not alter a queued
         * event.
         */
        PendingEvent(ReportType reportType, String str, LinkedHashMap<String, String> linkedHashMap) {
            this.type = reportType;
            this.eventName = str;
            this.params = AppUtils.newLinkedHashMap();
            this.params.putAll(linkedHashMap);
        }
    }

    public enum ReportType {
        OPERATE(0),
        MAINTENANCE(1);

        private int val;

        private ReportType(int i) {
            this.val = i;
        }

        public int getValue() {
            return this.val;
        }
    }

    public static void reportEvent(ReportType reportType, String str, LinkedHashMap<String, String> linkedHashMap) {
        // Events with no type, a blank name or no parameters are dropped with a warning and are
        // never queued.
        if (reportType == null || ViewUtils.isBlankOrNullString(str) || AppUtils.isMapEmpty(linkedHashMap)) {
            Logger.warn("onStreamEvent.null param");
            return;
        }
        HiAnalyticsInstance instanceByTag = HiAnalyticsManager.getInstanceByTag("HwEmuiManual");
        if (instanceByTag != null) {
            synchronized (lock) {
                for (PendingEvent poll = pendingEvents.poll(); poll != null; poll = pendingEvents.poll()) {
                    instanceByTag.onEvent(poll.type.getValue(), poll.eventName, poll.params);
                }
            }
            // This send happens outside the lock, so an event from another thread may go out
            // between the drain and this one.
            instanceByTag.onEvent(reportType.getValue(), str, linkedHashMap);
            return;
        }
        // Analytics not ready yet: keep the event queued, dropping the oldest beyond 50
        synchronized (lock) {
            pendingEvents.add(new PendingEvent(reportType, str, linkedHashMap));
            // Example: with 50 events queued, the 51st add makes 51, and poll removes the oldest
            // to bring the queue back to 50.
            if (pendingEvents.size() > 50) {
                pendingEvents.poll();
            }
        }
    }
}
