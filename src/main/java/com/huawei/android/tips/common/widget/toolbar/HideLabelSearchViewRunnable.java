/*
 * Runnable that, when run, disables text input on a LabelSearchToolbar's search field by calling
 * TipsUtils.setEditTextEnabled with false.
 */
package com.huawei.android.tips.common.widget.toolbar;

import com.huawei.android.tips.common.utils.TipsUtils;

public final class HideLabelSearchViewRunnable implements Runnable {
    public final LabelSearchToolbar toolbar;

    public HideLabelSearchViewRunnable(LabelSearchToolbar toolbarParam) {
        toolbar = toolbarParam;
    }

    @Override
    public final void run() {
        TipsUtils.setEditTextEnabled(toolbar.searchView, false);
    }
}
