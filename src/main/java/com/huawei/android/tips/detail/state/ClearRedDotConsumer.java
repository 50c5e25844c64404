package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.base.log.Logger;

/**
 * Logs only when the result is false. A null argument throws on unboxing.
 */
public final class ClearRedDotConsumer implements d.a.a.b.d_2 {
    public final String funNum;

    @Override // d.a.a.b.d_2
    public final void accept(Object obj) {
        if (!(Boolean) obj) {
            Logger.warnFormat("clear red dot failed {}", this.funNum);
        }
    }

    public ClearRedDotConsumer(String funNum) {
        this.funNum = funNum;
    }
}
