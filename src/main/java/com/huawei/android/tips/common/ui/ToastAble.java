/*
 * Contract for showing a toast from either text or a string resource id.
 */
package com.huawei.android.tips.common.ui;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public interface ToastAble {
    void showToast(@NonNull CharSequence charSequence);

    void showToast(@StringRes int resId);
}
