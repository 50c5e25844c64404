/*
 * Consumer that asks an analytics instance to send its queued data for both report types,
 * operational first and maintenance second, using the numeric values from TipsHaApi.ReportType.
 */
package com.huawei.android.tips.base.stats;

import com.huawei.hianalytics.process.HiAnalyticsInstance;

import java.util.function.Consumer;

public final class ReportFlusher implements Consumer {
    public static final ReportFlusher INSTANCE = new ReportFlusher();

    private ReportFlusher() {
    }

    @Override
    public final void accept(Object obj) {
        HiAnalyticsInstance hiAnalyticsInstance = (HiAnalyticsInstance) obj;
        hiAnalyticsInstance.onReport(TipsHaApi.ReportType.OPERATE.getValue());
        hiAnalyticsInstance.onReport(TipsHaApi.ReportType.MAINTENANCE.getValue());
    }
}
