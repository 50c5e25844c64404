package com.huawei.android.tips.common.ui;

import android.util.Size;

import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.widget.OnOpenSearchListener;

/**
 * Index activity with empty search hooks; EMPTY_SIZE is a shared zero-by-zero size.
 */
public abstract class BaseIndexActivity<VM extends BaseViewModel> extends BaseActivity<VM> implements
        OnOpenSearchListener {
    public static final Size EMPTY_SIZE = new Size(0, 0);

    /**
     * Size of the bottom tabs, set by the index activity once they are laid out.
     */
    protected static Size tabSize = EMPTY_SIZE;

    /**
     * Title of the shown tab, set by the index activity.
     */
    public static CharSequence activityTitle;

    @Override
    public void onAnimatorProgress(float seekOption) {
    }

    public void onSearchClosed() {
    }

    public void onSearchShowing() {
    }
}
