/*
 * Show and dismiss contract for a popup, including a dismiss without animation.
 */
package com.huawei.android.tips.common.share;

public interface PopupDialog {
    void show();

    void dismiss();

    void dismissNoAnim();
}
