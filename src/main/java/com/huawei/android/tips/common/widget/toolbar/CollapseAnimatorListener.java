/*
 * Applies the view changes around an ExpandableSearchToolbar's collapse animation. The title area
 * is shown as the animation starts; when it ends, the search field and back button are hidden and
 * the search field's start margin is reset to zero.
 */
package com.huawei.android.tips.common.widget.toolbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.huawei.android.tips.base.utils.ViewUtils;

class CollapseAnimatorListener extends AnimatorListenerAdapter {
    final ExpandableSearchToolbar toolbar;

    CollapseAnimatorListener(ExpandableSearchToolbar toolbarParam) {
        toolbar = toolbarParam;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ViewUtils.setVisible(toolbar.searchView, false);
        ViewUtils.setVisible(toolbar.backButton, false);
        ViewUtils.setStartMargin(toolbar.searchView, 0);
        // Called after the views are already in their closed state.
        toolbar.notifyCloseEnd();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        ViewUtils.setVisible(toolbar.titleContainer, true);
    }
}
