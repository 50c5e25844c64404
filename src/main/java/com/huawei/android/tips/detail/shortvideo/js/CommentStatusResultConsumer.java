/*
 * Handles success for the comment-status query. It wraps the mapped bean and the request's
 * callback index in a CommentStatusCallJsConsumer and hands it to the module's bridge; if the
 * module has no bridge at that point, the result is dropped.
 */
package com.huawei.android.tips.detail.shortvideo.js;

import com.huawei.android.tips.common.jsbridge.module.JsModule;
import com.huawei.android.tips.detail.shortvideo.bean.CommentStatusJsRespBean;

import io.reactivex.rxjava3.functions.Consumer;

public final class CommentStatusResultConsumer implements Consumer {
    public final ShortVideoJsModule module;
    public final String callbackIndex;

    public CommentStatusResultConsumer(ShortVideoJsModule shortVideoJsModule, String str) {
        this.module = shortVideoJsModule;
        this.callbackIndex = str;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        JsModule jsModule = this.module;
        jsModule.getBridgeOpt().ifPresent(
                new CommentStatusCallJsConsumer(this.callbackIndex, (CommentStatusJsRespBean) obj));
    }
}
