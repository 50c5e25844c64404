/*
 * Stateless singleton action that removes focus from an HwSearchView and then empties its query
 * without submitting it, the same two steps as the label variant.
 */
package com.huawei.android.tips.common.widget.toolbar;

import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;

import java.util.function.Consumer;

public final class ClearSearchConsumer implements Consumer<HwSearchView> {
    public static final ClearSearchConsumer INSTANCE = new ClearSearchConsumer();

    private ClearSearchConsumer() {
    }

    @Override
    public final void accept(HwSearchView searchView) {
        searchView.clearFocus();
        searchView.setQuery("", false);
    }
}
