/*
 * Stateless singleton action that empties an HwSearchView's query text and leaves its focus as it
 * is; the false flag means the cleared text is not submitted.
 */
package com.huawei.android.tips.common.widget.toolbar;

import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;

import java.util.function.Consumer;

public final class ClearQueryConsumer implements Consumer<HwSearchView> {
    public static final ClearQueryConsumer INSTANCE = new ClearQueryConsumer();

    private ClearQueryConsumer() {
    }

    @Override
    public final void accept(HwSearchView searchView) {
        searchView.setQuery("", false);
    }
}
