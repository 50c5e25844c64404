/*
 * Holds one animation progress value and passes it to each OnOpenSearchListener it is applied to,
 * so every registered listener receives the same progress.
 */
package com.huawei.android.tips.common.widget.toolbar;

import com.huawei.android.tips.common.widget.OnOpenSearchListener;

import java.util.function.Consumer;

public final class AnimatorProgressConsumer implements Consumer<OnOpenSearchListener> {
    public final float progress;

    public AnimatorProgressConsumer(float progressParam) {
        progress = progressParam;
    }

    @Override
    public final void accept(OnOpenSearchListener listener) {
        listener.onAnimatorProgress(progress);
    }
}
