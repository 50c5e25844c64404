/*
 * Stateless singleton action that first removes focus from an HwSearchView and then empties its
 * query; the false flag sets the empty text without submitting it.
 */
package com.huawei.android.tips.common.widget.toolbar;

import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;

import java.util.function.Consumer;

public final class ClearLabelSearchConsumer implements Consumer<HwSearchView> {
    public static final ClearLabelSearchConsumer INSTANCE = new ClearLabelSearchConsumer();

    private ClearLabelSearchConsumer() {
    }

    @Override
    public final void accept(HwSearchView searchView) {
        searchView.clearFocus();
        searchView.setQuery("", false);
    }
}
