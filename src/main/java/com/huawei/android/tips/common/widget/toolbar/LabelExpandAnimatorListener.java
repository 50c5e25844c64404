/*
 * Applies the view changes around a LabelSearchToolbar's expand animation. The search field and
 * back button are shown when it starts. When it ends, the title area is hidden, text input on the
 * search field is enabled, and the toolbar is told that opening has finished.
 */
package com.huawei.android.tips.common.widget.toolbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.utils.TipsUtils;

class LabelExpandAnimatorListener extends AnimatorListenerAdapter {
    final LabelSearchToolbar toolbar;

    LabelExpandAnimatorListener(LabelSearchToolbar toolbarParam) {
        toolbar = toolbarParam;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ViewUtils.setVisible(toolbar.titleContainer, false);
        // Input is enabled only once the animation has ended, after the title is hidden.
        TipsUtils.setEditTextEnabled(toolbar.searchView, true);
        toolbar.notifyOpenEnd();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        ViewUtils.setVisible(toolbar.searchView, true);
        ViewUtils.setVisible(toolbar.backButton, true);
    }
}
