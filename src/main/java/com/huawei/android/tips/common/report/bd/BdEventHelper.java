package com.huawei.android.tips.common.report.bd;

import androidx.lifecycle.MutableLiveData;

import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.model.FailureModel;
import com.huawei.hianalytics.core.transport.net.HttpResult;
import com.huawei.hianalytics.util.log.HiLog;

/**
 * Shared helpers of the report code: event creation, failure posting and text building.
 */
public final class BdEventHelper {
    private BdEventHelper() {
    }

    public static BdEventReporter createBdEvent(BdEventType type) {
        return HaTagManager.createBdEvent(type);
    }

    /**
     * Outer-jump event with its caller, the page it comes from and the page it aims at.
     */
    public static BdEventReporter createEvent(BdEventType type, String caller, String from, String aim) {
        return createBdEvent(type).setCaller(caller).setFrom(from).setAim(aim);
    }

    public static BdEventReporter createJumpEvent(BdEventType type, String caller, String from, String aim) {
        return createEvent(type, caller, from, aim);
    }

    public static BdEventReporter createOuterJumpEvent(BdEventType type, String caller, String from, String aim) {
        return createEvent(type, caller, from, aim);
    }

    /**
     * Posts the failure that makes a detail page leave or show its error state.
     */
    public static void postFailure(MutableLiveData<FailureModel> failureLiveData) {
        failureLiveData.postValue(new FailureModel(16));
    }

    public static void encounteredFailure(MutableLiveData<FailureModel> failureLiveData) {
        failureLiveData.postValue(new FailureModel(0));
    }

    /**
     * Logs a failed upload with its error code and gives the result that stands for it.
     */
    public static HttpResult errorResult(String tag, String errorCode, String message, int httpCode, String body) {
        HiLog.errorWithCode(tag, errorCode, message);
        return new HttpResult(httpCode, body);
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String text) {
        return create(text);
    }

    public static StringBuilder newBuilder(String text) {
        return create(text);
    }

    public static StringBuilder newStringBuilder(String text) {
        return create(text);
    }

    public static StringBuilder stringBuilderOf(String text) {
        return create(text);
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String join(String first, String separator, String second) {
        return concat(first, separator, second);
    }
}
