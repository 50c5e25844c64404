package com.huawei.android.tips.common.ui;

import android.animation.Animator;

import com.huawei.android.tips.common.response.BitmapCache;
import com.huawei.android.tips.common.widget.AnimationUtils2;

/**
 * 动画结束 监听器
 */
class AnimationEndListener extends AnimationUtils2.AnimationCallbacks {
    final BaseDialogWindowActivity activity;

    AnimationEndListener(BaseDialogWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Runs only once the animation has ended, so the activity stays registered for the whole
        // animation. The dark-mode snapshot cached under this activity's class name is dropped.
        BitmapCache.removeBitmap(activity.getClassName());
    }
}
