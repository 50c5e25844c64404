/*
 * Maps a search result to its resource category by looking up the item's fun number in the shared
 * ResourceTypeManager.
 */
package com.huawei.android.tips.search.model;

import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.resource.ResourceTypeModel;

import java.util.function.Function;

/**
 * 将搜索结果映射为资源类别，未找到时返回"invalid"
 */
public final class ResultLabelMapper implements Function<SearchResultItem, String> {
    public static final ResultLabelMapper INSTANCE = new ResultLabelMapper();

    private ResultLabelMapper() {

    }

    /**
     * The lookup is keyed by funNum, not by the item's resourceType. A missing type or a null
     * category both yield "invalid". The item must be non-null.
     */
    @Override
    public String apply(SearchResultItem item) {
        return ResourceTypeManager.getInstance().findResourceType(item.funNum())
                .map(ResourceTypeModel::getResourceCategory).orElse("invalid");
    }
}
