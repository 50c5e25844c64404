/*
 * Applies the view changes around a LabelSearchToolbar's collapse animation. The title area is
 * shown when it starts; when it ends, the search field and back button are hidden and the toolbar
 * is told that closing has finished. Unlike the expandable variant, it leaves margins alone.
 */
package com.huawei.android.tips.common.widget.toolbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.huawei.android.tips.base.utils.ViewUtils;

class LabelCollapseAnimatorListener extends AnimatorListenerAdapter {
    final LabelSearchToolbar toolbar;

    LabelCollapseAnimatorListener(LabelSearchToolbar toolbarParam) {
        toolbar = toolbarParam;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ViewUtils.setVisible(toolbar.searchView, false);
        ViewUtils.setVisible(toolbar.backButton, false);
        toolbar.notifyCloseEnd();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        ViewUtils.setVisible(toolbar.titleContainer, true);
    }
}
