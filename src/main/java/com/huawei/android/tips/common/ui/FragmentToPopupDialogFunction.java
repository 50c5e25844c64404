package com.huawei.android.tips.common.ui;

import androidx.fragment.app.Fragment;

import com.huawei.android.tips.common.share.PopupDialogFragment;

import java.util.function.Function;

/**
 * Convert `Fragment` to `PopupDialogFragment`
 *
 */
public final class FragmentToPopupDialogFunction implements Function<Fragment, PopupDialogFragment> {

    /**
     * Constant for function
     */
    public static final FragmentToPopupDialogFunction INSTANCE = new FragmentToPopupDialogFunction();

    /**
     * Convert `Fragment` to `PopupDialogFragment`
     *
     * @param obj Fragment instance
     * @return PopupDialogFragment instance
     */
    @Override
    public PopupDialogFragment apply(Fragment obj) {
        // Unchecked cast; any other fragment type throws ClassCastException, so callers must
        // filter to PopupDialogFragment first. Null passes through.
        return (PopupDialogFragment) obj;
    }

    private FragmentToPopupDialogFunction() {
    }
}
