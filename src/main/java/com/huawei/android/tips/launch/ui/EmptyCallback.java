package com.huawei.android.tips.launch.ui;

import io.reactivex.rxjava3.functions.Function3;

/**
 * Stateless singleton that joins the welcome delay, the auth check and the legal check: the welcome
 * page moves on as a success only when all three report success.
 */
public final class EmptyCallback implements Function3<Boolean, Boolean, Boolean, Boolean> {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    private EmptyCallback() {
    }

    @Override
    public Boolean apply(Boolean delayDone, Boolean authDone, Boolean legalChecked) {
        return delayDone && authDone && legalChecked;
    }
}
