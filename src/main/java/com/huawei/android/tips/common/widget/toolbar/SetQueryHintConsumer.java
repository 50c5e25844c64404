/*
 * Sets a stored hint on each HwSearchView it is applied to. The hint is fixed at construction and
 * never reassigned.
 */
package com.huawei.android.tips.common.widget.toolbar;

import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;

import java.util.function.Consumer;

public final class SetQueryHintConsumer implements Consumer<HwSearchView> {
    public final CharSequence hint;

    public SetQueryHintConsumer(CharSequence hintParam) {
        hint = hintParam;
    }

    @Override
    public final void accept(HwSearchView searchView) {
        searchView.setQueryHint(hint);
    }
}
