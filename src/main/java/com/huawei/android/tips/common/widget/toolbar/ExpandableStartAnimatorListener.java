/*
 * When an animation starts, resets an ExpandableSearchToolbar's search field to scale 1 on both
 * axes and zero vertical translation, so it starts from an untransformed state. Nothing happens if
 * the field is null.
 */
package com.huawei.android.tips.common.widget.toolbar;

import android.animation.Animator;

import com.huawei.android.tips.common.widget.AnimationUtils2;

class ExpandableStartAnimatorListener extends AnimationUtils2.AnimationCallbacks {
    final ExpandableSearchToolbar toolbar;

    ExpandableStartAnimatorListener(ExpandableSearchToolbar toolbarParam) {
        toolbar = toolbarParam;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (toolbar.searchView != null) {
            toolbar.searchView.setScaleX(1);
            toolbar.searchView.setScaleY(1);
            toolbar.searchView.setTranslationY(0);
        }
    }
}
