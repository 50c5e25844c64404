package com.huawei.android.tips.common.receiver;

/**
 * Response action when status bar is clicked.
 *
 */
public interface OnStatusBarClickListener {
    /**
     * Response action when status bar is clicked.
     */
    void onClick();
}
