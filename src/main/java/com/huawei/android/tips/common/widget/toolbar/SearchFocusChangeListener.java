/*
 * Ties the soft keyboard to the search field's focus. On each focus change it gets the
 * InputMethodManager from the toolbar's context and applies a SoftInputConsumer holding the new
 * focus state and the view. If that service is absent, nothing happens.
 */
package com.huawei.android.tips.common.widget.toolbar;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Optional;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final BaseSearchToolbar toolbar;

    public SearchFocusChangeListener(BaseSearchToolbar toolbarParam) {
        toolbar = toolbarParam;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Optional.ofNullable(toolbar.getContext().getSystemService(
            InputMethodManager.class)).ifPresent(new SoftInputConsumer(hasFocus, view));
    }
}
