package com.huawei.android.tips.common.net.listener;

import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Puts the reportable entries of the request body into the listener's parameters
 *
 */
public final class RequestParamsCollector implements Consumer<Stream<Map.Entry<String, String>>> {
    public final TipsEventListener listener;

    public RequestParamsCollector(TipsEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Stream<Map.Entry<String, String>> entries) {
        entries.filter(TipsEventListener::isReportable).forEach(listener::putParam);
    }
}
