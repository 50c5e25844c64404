/*
 * Supplies an Observable that completes at once without emitting, used by SearchRepository when no
 * ApiService can be obtained.
 */
package com.huawei.android.tips.search.repository;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Supplier;

/**
* 无可用服务时返回的默认Observable
*/
public final class EmptyObservableSupplier implements Supplier {
    public static final EmptyObservableSupplier INSTANCE = new EmptyObservableSupplier();

    private EmptyObservableSupplier() {

    }

    @Override
    public Object get() {
        return Observable.empty();
    }
}
