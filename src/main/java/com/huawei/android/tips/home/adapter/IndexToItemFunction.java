/*
 * Returns the list element at the stored index, cast to BannerModel. An out-of-range index throws,
 * so this follows a bounds check such as IndexBoundsPredicate.
 */
package com.huawei.android.tips.home.adapter;

import com.huawei.android.tips.home.model.BannerModel;

import java.util.List;
import java.util.function.Function;

public final class IndexToItemFunction implements Function {
    public final int index;

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        return (BannerModel) list.get(this.index);
    }

    public IndexToItemFunction(int index) {
        this.index = index;
    }
}
