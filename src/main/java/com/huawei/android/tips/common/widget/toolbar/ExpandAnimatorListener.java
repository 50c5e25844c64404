/*
 * Applies the view changes around an ExpandableSearchToolbar's expand animation. At the start the
 * search field and back button are shown, with the back button at alpha 0. At the end the title
 * area is hidden, the search bar is made visible, any app bar is collapsed without animation, and
 * the toolbar is told that opening has finished.
 */
package com.huawei.android.tips.common.widget.toolbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.huawei.android.tips.base.utils.ViewUtils;

class ExpandAnimatorListener extends AnimatorListenerAdapter {
    final ExpandableSearchToolbar toolbar;

    ExpandAnimatorListener(ExpandableSearchToolbar toolbarParam) {
        toolbar = toolbarParam;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ViewUtils.setVisible(toolbar.titleContainer, false);
        toolbar.setSearchBarVisible(true);
        // The app bar is optional, and the collapse step is skipped when it is null.
        if (toolbar.appBarLayout != null) {
            toolbar.appBarLayout.setExpanded(false, false);
        }
        toolbar.notifyOpenEnd();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        ViewUtils.setVisible(toolbar.searchView, true);
        ViewUtils.setVisible(toolbar.backButton, true);
        ViewUtils.setViewAlpha(toolbar.backButton, 0);
    }
}
