package com.huawei.android.tips.common.net.listener;

import com.google.gson.JsonElement;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * An introduction to the functional interface class that collects json values into a map
 *
 */
public final class JsonValueCollector implements BiConsumer {
    public final Map map;

    public JsonValueCollector(Map map) {
        this.map = map;
    }

    @Override
    public void accept(Object key, Object value) {
        // String.valueOf gives the element's JSON text, so a string value keeps its quotes, e.g.
        // "zh" with the quotes.
        map.put((String) key, String.valueOf((JsonElement) value));
    }
}
