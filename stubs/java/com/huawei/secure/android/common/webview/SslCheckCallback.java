// Stand-in: the callback of the phone maker's security library's web-view certificate check: told
// whether a page with a certificate error was let through or cancelled.
package com.huawei.secure.android.common.webview;

import android.content.Context;

public interface SslCheckCallback {
    void onCancel(Context context, String url);

    void onProceed(Context context, String url);
}
