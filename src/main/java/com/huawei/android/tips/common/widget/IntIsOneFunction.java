/*
 * Stateless singleton mapping a boxed Integer to Boolean true only when it equals 1, so 0, 2 or -1
 * give false; a null input throws on unboxing.
 */
package com.huawei.android.tips.common.widget;

import java.util.function.Function;

public final class IntIsOneFunction implements Function {
    public static final IntIsOneFunction INSTANCE = new IntIsOneFunction();

    private IntIsOneFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Boolean valueOf;
        valueOf = Boolean.valueOf(((Integer) obj).intValue() == 1);
        return valueOf;
    }
}
