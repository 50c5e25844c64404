package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.share.PopupDialogFragment;
import com.huawei.android.tips.common.share.ShareFragment;

import java.util.function.Function;

/**
 * A singleton function implements {@link Function} for {@link PopupDialogFragment}.
 * <p>
 * Cast the popup to the share fragment.
 */
public final class PopupShareFunction implements Function<PopupDialogFragment, ShareFragment> {
    public static final PopupShareFunction INSTANCE = new PopupShareFunction();

    private PopupShareFunction() {
    }

    @Override
    public ShareFragment apply(PopupDialogFragment dialog) {
        // Unchecked cast: throws ClassCastException unless the dialog is a ShareFragment; a null
        // dialog returns null unchanged.
        return (ShareFragment) dialog;
    }
}
