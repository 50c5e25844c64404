/*
 * Sends a finished comment-status response to the page script. CommentStatusResultConsumer builds
 * one for each result, using the JS callback index from the comment_status request, and applies it
 * to the module's bridge if one is present.
 */
package com.huawei.android.tips.detail.shortvideo.js;

import com.huawei.android.tips.common.jsbridge.TipsJsBridge;
import com.huawei.android.tips.detail.shortvideo.bean.CommentStatusJsRespBean;

import java.util.function.Consumer;

public final class CommentStatusCallJsConsumer implements Consumer {
    public final String callbackIndex;
    public final CommentStatusJsRespBean response;

    public CommentStatusCallJsConsumer(String str, CommentStatusJsRespBean commentStatusJsRespBean) {
        this.callbackIndex = str;
        this.response = commentStatusJsRespBean;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // 调用Js回调
        ((TipsJsBridge) obj).callJsWithCallbackIndex(this.callbackIndex, this.response, 0);
    }
}
