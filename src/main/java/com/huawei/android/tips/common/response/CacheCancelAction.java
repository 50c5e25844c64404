/*
 * Logs when a pending video download is disposed, which cancelDownload does only to a Disposable
 * that is still live.
 */
package com.huawei.android.tips.common.response;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Action;

public final class CacheCancelAction implements Action {
    public static final CacheCancelAction INSTANCE = new CacheCancelAction();

    private CacheCancelAction() {
    }

    @Override
    public void run() {
        Logger.info("cache video cancel");
    }
}
