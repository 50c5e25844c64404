package com.huawei.android.tips.detail.state;

/**
 * Does nothing. It serves wherever a callback is required but no work is needed.
 */
public final class NoOpRunnable implements d.a.a.b.a_2 {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    private NoOpRunnable() {
    }

    @Override // d.a.a.b.a_2
    public final void run() {
    }
}
