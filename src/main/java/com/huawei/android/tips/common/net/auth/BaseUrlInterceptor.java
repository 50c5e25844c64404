package com.huawei.android.tips.common.net.auth;

import ability.install.AppUtils;

import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.grs.GrsHelper;

import java.io.IOException;

import okhttp3.c0;
import okhttp3.f0;
import okhttp3.i0.g.f;
import okhttp3.w;
import okhttp3.x;

/**
 * GRS URL的拦截器，将请求的协议、域名和端口替换为GRS配置的地址
 *
 */
public class BaseUrlInterceptor implements x {

    @NonNull
    @Override
    public f0 a(@NonNull x.a_2 chain) throws IOException {
        // Every early exit cancels the call via f.a().cancel() and returns an error response, so
        // the request is not passed to f.d.
        if (!NetUtils.hasValidatedNetwork(ActivityManagerHelper.getApplication())) {
            f fChain = (f) chain;
            fChain.a().cancel();
            return AppUtils.buildErrorResponse(fChain.g(), "MoreBaseUrlInterceptor,no net");
        }
        GrsHelper.refreshCdnUrl();
        String url = GrsHelper.getPlatformApiUrl();
        if (ViewUtils.isEmptyCharSequence(url) || !URLUtil.isValidUrl(url)) {
            f fChain = (f) chain;
            fChain.a().cancel();
            return AppUtils.buildErrorResponse(fChain.g(), "MoreBaseUrlInterceptor,no grs url");
        }

        w newBaseUrl = null;
        // A parse failure leaves newBaseUrl null and takes the same exit as a null result.
        try {
            newBaseUrl = w.j(url);
        } catch (IllegalArgumentException e) {
            // handled below as an unparsable url
        }
        if (newBaseUrl == null) {
            f fChain = (f) chain;
            fChain.a().cancel();
            return AppUtils.buildErrorResponse(fChain.g(), "MoreBaseUrlInterceptor,no parse url");
        }

        f f = (f) chain;
        c0 request = f.g();
        w oldUrl = request.i();

        // Only three values from newBaseUrl are copied onto a builder made from oldUrl; the rest
        // of oldUrl is kept. Per the class comment these are scheme, host and port, so the request
        // path stays as it was.
        c0.a_2 requestBuilder = request.g();
        w.a_2 httpUrlBuilder = oldUrl.n();
        httpUrlBuilder.h(newBaseUrl.y());
        httpUrlBuilder.e(newBaseUrl.k());
        httpUrlBuilder.g(newBaseUrl.u());

        requestBuilder.i(httpUrlBuilder.c());
        return f.d(requestBuilder.b());
    }
}
