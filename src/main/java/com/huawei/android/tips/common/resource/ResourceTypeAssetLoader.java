/*
 * Reads the bundled resource_type.json asset once, parses it into a ResourceTypeRespBean and looks
 * up resource type entries in it. The first lookup with a non-empty type reads the asset under a
 * lock, and later lookups reuse the parsed result.
 */
package com.huawei.android.tips.common.resource;

import android.text.TextUtils;

import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.data.bean.ResourceTypeRespBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Optional;

/**
 * 从assets获取默认资源类别
 */
class ResourceTypeAssetLoader {
    /**
     * Guards the one-time asset read so concurrent first lookups do not parse the file twice.
     */
    private static final Object lock = new Object();
    /**
     * Declared volatile so the null check outside the lock sees a fully built bean.
     */
    private static volatile ResourceTypeRespBean assetCache;

    static Optional<ResourceTypeRespBean.ResTypeBean> findInAssets(String resourceType) {
        // An empty type returns early, before anything is read from the asset.
        if (TextUtils.isEmpty(resourceType)) {
            return Optional.empty();
        }
        if (assetCache == null) {
            synchronized (lock) {
                if (assetCache == null) {
                    // If reading or parsing fails, assetCache stays null and the next call reads
                    // the asset again.
                    try (
                        BufferedReader br = new BufferedReader(new InputStreamReader(ActivityManagerHelper.getApplication()
                            .getAssets()
                            .open("resource_type.json"), StandardCharsets.UTF_8))) {
                        StringBuilder builder = ViewUtils.newStringBuilder();
                        String line;
                        while ((line = br.readLine()) != null) {
                            // Each line is trimmed and joined with no separator before the text is
                            // parsed as JSON.
                            builder.append(line.trim());
                        }
                        assetCache = JsonConverter.fromJson(builder.toString(), ResourceTypeRespBean.class).orElse(null);
                    } catch (IOException ingore) {
                        Logger.error("assets resource type load failed");
                    }
                }
            }
        }
        if (assetCache == null) {
            return Optional.empty();
        } else {
            // Both a null resType list and a list with no matching entry give an empty Optional.
            return Optional.ofNullable(assetCache.getResType())
                .map(Collection::stream)
                .flatMap(new AssetResourceMatcher(resourceType));
        }
    }
}
