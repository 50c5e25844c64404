/*
 * Fragment base for popups that lets callers attach a show listener and a hide listener; show and
 * dismiss do nothing here, and subclasses such as ShareFragment override them and call the
 * listeners' onBegin and onEnd around their animations.
 */
package com.huawei.android.tips.common.share;

import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.ui.BaseFragment;

public abstract class PopupDialogFragment<VM extends BaseViewModel> extends BaseFragment<VM> implements PopupDialog  {

    protected OnPopupDialogListener showListener;

    protected OnPopupDialogListener hideListener;

    public void setShowListener(OnPopupDialogListener showListener) {
        this.showListener = showListener;
    }

    public void setHideListener(OnPopupDialogListener hideListener) {
        this.hideListener = hideListener;
    }

    @Override
    public void show() {

    }

    @Override
    public void dismiss() {

    }

    /**
     * Only onProgress has to be implemented; onBegin and onEnd default to doing nothing.
     */
    public interface OnPopupDialogListener {
        /**
         * 传出弹窗打开关闭过程中，弹窗打开或关闭的进度
         * @param progress 弹窗的打开或关闭的进度
         */
        void onProgress(float progress);


        default void onBegin() {

        }

        default void onEnd() {

        }
    }
}
