/*
 * Reads event field definitions from JSON assets and caches them per file, mapping each event id
 * to its ordered list of field names. Each getter loads its file lazily on first use. Because a
 * cache counts as filled only when non-empty, a missing, unreadable or empty file is read again on
 * every later call. loadFieldMap streams a top-level JSON array of FieldInfo objects, logging
 * elements that Gson fails to parse and moving on.
 */
package com.huawei.android.tips.common.component.stats.utils;

import ability.install.AppUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.ActivityManagerHelper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * ha field info utils
 *
 */
public class FieldInfoUtils {
    private static final Map<String, List<String>> haFieldMap = AppUtils.newHashMap();
    private static final Map<String, List<String>> bdFieldMap = AppUtils.newHashMap();

    /**
     * Returns null for an id absent from the file; HaEventType turns that into an empty list.
     */
    public static List<String> getHaFieldList(String key) {
        if (AppUtils.isMapEmpty(haFieldMap)) {
            haFieldMap.clear();
            haFieldMap.putAll(loadFieldMap("tips_stats_ha.json"));
        }
        return haFieldMap.get(key);
    }

    /**
     * Same lazy scheme as getHaFieldList, backed by a separate map and asset file.
     */
    public static List<String> getBdFieldList(String key) {
        if (AppUtils.isMapEmpty(bdFieldMap)) {
            bdFieldMap.clear();
            bdFieldMap.putAll(loadFieldMap("tips_stats_bd.json"));
        }
        return bdFieldMap.get(key);
    }

    /**
     * If a later element repeats an eventId, it replaces the earlier entry. An IOException,
     * including a missing asset, yields an empty map, so nothing is cached and the next getter
     * call retries.
     */
    private static Map<String, List<String>> loadFieldMap(String fileName) {
        try (JsonReader jsonReader = new JsonReader(new InputStreamReader(ActivityManagerHelper.getApplication().getAssets().open(fileName), StandardCharsets.UTF_8))) {
            Map<String, List<String>> fieldMap = AppUtils.newHashMap();
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                Optional<FieldInfo> info;
                try {
                    // Gson can return null here, for example for a JSON null element, and the
                    // Optional turns that into a skipped entry.
                    info = Optional.ofNullable(JsonConverter.getGson().fromJson(jsonReader, FieldInfo.class));
                } catch (JsonParseException e) {
                    Logger.errorFormat("fail parse info.{}", e.getClass().getSimpleName());
                    info = Optional.empty();
                }
                if (info.isPresent()) {
                    fieldMap.put(info.get().getEventId(), info.get().getField());
                }
            }
            return fieldMap;
        } catch (IOException e) {
            Logger.error("fail read file content. io exception");
            return AppUtils.newHashMap();
        }
    }

    /**
     * Kept through code shrinking because Gson fills these fields by reflection; the JSON keys
     * must match the field names eventId and field.
     */
    @Keep
    public static class FieldInfo {
        private String eventId;
        private List<String> field;

        public String getEventId() {
            return eventId;
        }

        public List<String> getField() {
            return field;
        }
    }
}
