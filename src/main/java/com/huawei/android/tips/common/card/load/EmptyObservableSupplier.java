/*
 * Returns RxJava's shared empty observable, which completes at once without items, on every call;
 * the return type is Object because the Supplier is raw.
 */
package com.huawei.android.tips.common.card.load;

import java.util.function.Supplier;

/**
 * A supplier of a shared observable instance
 *
 */
public final class EmptyObservableSupplier implements Supplier {
    public static final EmptyObservableSupplier INSTANCE = new EmptyObservableSupplier();

    private EmptyObservableSupplier() {
    }

    @Override
    public Object get() {
        return io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty.INSTANCE;
    }
}
