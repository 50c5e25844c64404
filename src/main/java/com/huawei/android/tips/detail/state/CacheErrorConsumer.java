/*
 * Error callback that logs the funNum it was built with when caching fails; the received value
 * itself is not logged.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

public final class CacheErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final String funNum;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        Logger.errorFormat("Cache failed : {}", this.funNum);
    }

    public CacheErrorConsumer(String funNum) {
        this.funNum = funNum;
    }
}
