// Stand-in: the HiAnalytics framework's callback told the result of an upload.
package com.huawei.hianalytics.internal.callback;

public interface ResultCallback {
}
