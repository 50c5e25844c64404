/*
 * Supplies a Single that never succeeds or fails, so subscribers to this fallback keep waiting
 * until they dispose.
 */
package com.huawei.android.tips.search.repository;

import io.reactivex.rxjava3.core.Single;

import java.util.function.Supplier;

/**
* 无可用服务时返回的默认Single
*/
public final class EmptySingleSupplier implements Supplier {
    public static final EmptySingleSupplier INSTANCE = new EmptySingleSupplier();

    private EmptySingleSupplier() {

    }

    @Override
    public Object get() {
        return Single.never();
    }
}
