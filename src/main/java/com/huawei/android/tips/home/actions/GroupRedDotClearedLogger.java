/*
 * Success callback for clearing one group's red dot. The emitted item is ignored, and a fixed info
 * line is logged for each emission.
 */
package com.huawei.android.tips.home.actions;

import com.huawei.android.tips.base.log.Logger;

/**
 * 对应项红点处理完的通知
 *
 */
public final class GroupRedDotClearedLogger implements io.reactivex.rxjava3.functions.Consumer {
    public static final GroupRedDotClearedLogger INSTANCE = new GroupRedDotClearedLogger();

    private GroupRedDotClearedLogger() {
    }

    @Override
    public final void accept(Object obj) {
        Logger.info("complete clear group red dot");
    }
}
