package com.huawei.android.tips.launch.ui;

import d.a.a.b.e_2;

/**
 * Stateless singleton implementing e_2 that declares no members of its own.
 */
public final class EmptyCallback implements e_2 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    private EmptyCallback() {
    }
}
