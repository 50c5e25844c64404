/*
 * Sets a stored text as an HwSearchView's query, and the stored flag decides whether setting the
 * text also submits it.
 */
package com.huawei.android.tips.common.widget.toolbar;

import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;

import java.util.function.Consumer;

public final class SetQueryConsumer implements Consumer<HwSearchView> {
    public final CharSequence text;

    public final boolean submit;

    public SetQueryConsumer(CharSequence textParam, boolean submitParam) {
        text = textParam;
        submit = submitParam;
    }

    @Override
    public final void accept(HwSearchView searchView) {
        searchView.setQuery(text, submit);
    }
}
