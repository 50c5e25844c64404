/*
 * Holds the resource type data last fetched from the API in memory and stores it as JSON in the
 * secondary preferences under resource_type_mapping. Lookups load that JSON lazily when nothing is
 * in memory, so data saved in an earlier run is still found.
 */
package com.huawei.android.tips.common.resource;

import ability.install.AppUtils;

import android.text.TextUtils;

import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.prefs.PrefsEditor;
import com.huawei.android.tips.common.data.bean.ResourceTypeRespBean;

import java.util.Collection;
import java.util.Optional;

/**
 * 缓存api资源类别数据
 */
class ResourceTypeCache {

    private static ResourceTypeRespBean cache;

    static void saveCache(ResourceTypeRespBean configData) {
        // A null response leaves both the memory copy and the stored copy unchanged.
        if (configData == null) {
            return;
        }
        cache = configData;

        // 保存到本地配置
        PrefsEditor editor = AppUtils.getSecondaryCache();
        editor.putString("resource_type_mapping", JsonConverter.toJson(cache));
        editor.apply();
    }

    static Optional<ResourceTypeRespBean.ResTypeBean> findInCache(String resourceType) {
        if (cache == null) {
            String json = AppUtils.getSecondaryPrefs().getString("resource_type_mapping", "");
            // When nothing is stored yet, the cache stays null and the lookup returns empty.
            if (!TextUtils.isEmpty(json)) {
                cache = JsonConverter.fromJson(json, ResourceTypeRespBean.class).orElse(null);
            }
        }
        if (cache == null) {
            return Optional.empty();
        } else {
            return Optional.ofNullable(cache.getResType())
                .map(Collection::stream)
                .flatMap(new CachedResourceMatcher(resourceType));
        }
    }
}
