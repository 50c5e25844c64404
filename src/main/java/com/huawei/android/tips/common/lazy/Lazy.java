/*
 * A Supplier whose recycler hook does nothing unless an implementation overrides it.
 */
package com.huawei.android.tips.common.lazy;

import java.util.function.Supplier;

@FunctionalInterface
public interface Lazy<T> extends Supplier<T> {
    default void recycler() {
    }
}
