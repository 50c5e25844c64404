package com.huawei.android.tips.common.widget;

/**
 * onOpenSearchListener
 */
public interface OnOpenSearchListener
{
    /**
     * on open begin
     */
    default void onOpenBegin()
    {
    }

    /**
     * on animator on progress
     *
     * @param progress the progress of animator
     */
    void onAnimatorProgress(float progress);

    /**
     * on open end
     */
    default void onOpenEnd()
    {
    }

    /**
     * on close begin
     */
    default void onCloseBegin()
    {
    }

    /**
     * on close end
     */
    default void onCloseEnd()
    {
    }
}
