package com.huawei.android.tips.common.ui;

import android.animation.Animator;

import com.huawei.android.tips.common.widget.AnimationCallbacks;
import com.huawei.android.tips.common.window.DialogWindowRegistry;

/**
 * 动画结束 监听器
 */
class AnimationEndListener extends AnimationCallbacks {
    final BaseDialogWindowActivity activity;

    AnimationEndListener(BaseDialogWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Runs only once the animation has ended, so the activity stays registered for the whole
        // animation. The registry is reset before this activity is unregistered by class name.
        DialogWindowRegistry.reset();
        DialogWindowRegistry.unregister(activity.getClassName());
    }
}
