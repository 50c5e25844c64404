/*
 * Animates ProgressBars toward requested values and keeps one AnimationState per bar in a static
 * map keyed by hashCode. Each request cancels the bar's running animator and animates from the
 * stored progress over 300 ms. Values under 100 ease with deceleration. A value of 100 or more
 * marks the state finishing and chains a fade-out and a reset through listeners. Requests are
 * ignored while finishing, and cancelAnimation drops the entry so the next request starts afresh.
 */
package com.huawei.android.tips.common.widget.webview;

import ability.install.AppUtils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Optional;

public class ProgressBarAnimator {
    private static final Map<Integer, AnimationState> animationStates = AppUtils.newHashMap();

    /**
     * 取消动画
     *
     * @param progressBar progressBarParam
     */
    public static void cancelAnimation(ProgressBar progressBar) {
        if (progressBar == null) {
            return;
        }
        // Removing the entry means the next animateProgress creates a new state and resets the
        // bar's alpha, visibility and progress.
        AnimationState animationState = animationStates.remove(progressBar.hashCode());
        if (animationState == null) {
            return;
        }
        ValueAnimator valueAnimator = animationState.getAnimator();
        if (valueAnimator == null) {
            return;
        }
        valueAnimator.cancel();
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.removeAllListeners();
    }

    @NonNull
    private static AnimationState getAnimationState(@NonNull final ProgressBar progressBar) {
        AnimationState animationState = animationStates.get(progressBar.hashCode());
        if (animationState != null) {
            return animationState;
        }
        // A new state starts at progress 0, so the bar is made opaque, visible and empty to match
        // it before the state is stored.
        AnimationState state = new AnimationState();
        progressBar.setAlpha(1.0f);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        animationStates.put(progressBar.hashCode(), state);
        return state;
    }

    /**
     * animateProgress
     *
     * @param progressBar progressBar
     * @param progress progress
     */
    public static void animateProgress(ProgressBar progressBar, int progress) {
        if (progressBar == null) {
            return;
        }
        AnimationState animationState = getAnimationState(progressBar);
        if (animationState.isFinishing()) {
            // 已经结束的动画不再接受新的进度请求
            return;
        }
        ValueAnimator valueAnimator;
        // Example: with stored progress 40, a request of 100 animates 40 to 100 and then fades and
        // resets, while a request of 60 eases from 40 to 60.
        if (progress >= 100) {
            // 进度已经走完，即将淡出至不可见状态
            animationState.setFinishing(true);
            // The entry already exists, so this returns the same state that was just marked
            // finishing, and the fade and reset listeners act on it.
            AnimationState animationState2 = getAnimationState(progressBar);
            Optional.ofNullable(animationState2.getAnimator())
                    .ifPresent(ValueAnimator::cancel);
            valueAnimator = ValueAnimator.ofInt(animationState2.getProgress(), progress);
            valueAnimator.setDuration(300L);
            ProgressBarUpdater progressBarUpdater = new ProgressBarUpdater(progressBar);
            valueAnimator.addUpdateListener(progressBarUpdater);
            valueAnimator.addListener(new ProgressFadeListener(progressBar, animationState2));
            valueAnimator.start();
            animationState2.setAnimator(valueAnimator);
        } else {
            // 一般进度需要平滑的效果
            final AnimationState state = getAnimationState(progressBar);
            Optional.ofNullable(state.getAnimator())
                    .ifPresent(ValueAnimator::cancel);
            valueAnimator = ValueAnimator.ofInt(state.getProgress(), progress);
            // A reset leaves the bar GONE but keeps its state in the map, so a later request
            // reuses that state without re-showing the bar; this listener makes it visible again
            // when the animation starts.
            valueAnimator.addListener(new ProgressVisibilityListener(progressBar));
            valueAnimator.addUpdateListener(new ProgressUpdateListener(progressBar, state));
            valueAnimator.setDuration(300L);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.start();
            state.setAnimator(valueAnimator);
        }
    }

    /**
     * Mutable per-bar record of the running animator, the stored progress used as the next
     * animation's start value, and whether a completion fade is under way.
     */
    static class AnimationState {
        private ValueAnimator animator;
        private int progress;
        private boolean finishing;

        private AnimationState() {
        }

        int getProgress() {
            return progress;
        }

        ValueAnimator getAnimator() {
            return animator;
        }

        boolean isFinishing() {
            return finishing;
        }

        void setFinishing(boolean finishing) {
            this.finishing = finishing;
        }

        void setProgress(int progress) {
            this.progress = progress;
        }

        void setAnimator(ValueAnimator animator) {
            this.animator = animator;
        }
    }
}
