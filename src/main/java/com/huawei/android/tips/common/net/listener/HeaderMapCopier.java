package com.huawei.android.tips.common.net.listener;

import java.util.Map;
import java.util.function.Consumer;

/**
 * An introduction to the functional interface class that collects json values into a map
 *
 */
public final class HeaderMapCopier implements Consumer {
    public final Map map;

    /**
     * Constructor to pass in the map
     *
     */
    public HeaderMapCopier(Map map) {
        this.map = map;
    }

    /**
     * Each entry of the parsed map is copied into the shared map. A repeated key overwrites the
     * earlier value.
     */
    @Override
    public void accept(Object param) {
        ((Map) param).forEach(new JsonValueCollector(map));
    }
}
