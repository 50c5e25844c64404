/*
 * Runnable that, when run, disables text input on an ExpandableSearchToolbar's search field by
 * calling TipsUtils.setEditTextEnabled with false.
 */
package com.huawei.android.tips.common.widget.toolbar;

import com.huawei.android.tips.common.utils.TipsUtils;

public final class HideSearchViewRunnable implements Runnable {
    public final ExpandableSearchToolbar toolbar;

    public HideSearchViewRunnable(ExpandableSearchToolbar toolbarParam) {
        toolbar = toolbarParam;
    }

    @Override
    public final void run() {
        TipsUtils.setEditTextEnabled(toolbar.searchView, false);
    }
}
