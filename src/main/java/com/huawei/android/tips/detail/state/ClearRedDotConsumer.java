/*
 * Result callback for a red-dot clear: it expects a Boolean and logs a warning with the funNum
 * only when the result is false.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

public final class ClearRedDotConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final String funNum;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        if (!(Boolean) obj) {
            Logger.warnFormat("clear red dot failed {}", this.funNum);
        }
    }

    public ClearRedDotConsumer(String funNum) {
        this.funNum = funNum;
    }
}
