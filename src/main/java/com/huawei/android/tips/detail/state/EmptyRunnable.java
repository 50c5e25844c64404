package com.huawei.android.tips.detail.state;

/**
 * Does nothing. It serves wherever a callback is required but no work is needed.
 */
public final class EmptyRunnable implements d.a.a.b.a_2 {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    private EmptyRunnable() {
    }

    @Override // d.a.a.b.a_2
    public final void run() {
    }
}
