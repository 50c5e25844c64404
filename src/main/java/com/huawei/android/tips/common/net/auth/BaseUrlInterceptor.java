/*
 * Rewrites each outgoing request so that it goes to the platform API address from GrsHelper,
 * keeping the original path, query and headers. Before rewriting, it requires a validated network
 * and a non-empty, valid, parsable address. If any of these is missing, it cancels the call and
 * answers with a locally built error response.
 */
package com.huawei.android.tips.common.net.auth;

import ability.install.AppUtils;

import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.grs.GrsHelper;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * GRS URL的拦截器，将请求的协议、域名和端口替换为GRS配置的地址
 *
 */
public class BaseUrlInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        // Every early exit cancels the call via call().cancel() and returns an error response, so
        // the request is not passed to f.d.
        if (!NetUtils.hasValidatedNetwork(ActivityManagerHelper.getApplication())) {
            RealInterceptorChain fChain = (RealInterceptorChain) chain;
            fChain.call().cancel();
            return AppUtils.buildErrorResponse(fChain.request(), "MoreBaseUrlInterceptor,no net");
        }
        // GrsHelper.refreshCdnUrl runs on every request, before the platform API address is read.
        GrsHelper.refreshCdnUrl();
        String url = GrsHelper.getPlatformApiUrl();
        // URLUtil.isValidUrl only checks for a known scheme prefix, so HttpUrl.get below may still
        // reject the address.
        if (ViewUtils.isEmptyCharSequence(url) || !URLUtil.isValidUrl(url)) {
            RealInterceptorChain fChain = (RealInterceptorChain) chain;
            fChain.call().cancel();
            return AppUtils.buildErrorResponse(fChain.request(), "MoreBaseUrlInterceptor,no grs url");
        }

        // HttpUrl.get throws IllegalArgumentException for an address it cannot parse, which leaves
        // newBaseUrl null.
        HttpUrl newBaseUrl = null;
        try {
            newBaseUrl = HttpUrl.get(url);
        } catch (IllegalArgumentException e) {
            // handled below as an unparsable url
        }
        if (newBaseUrl == null) {
            RealInterceptorChain fChain = (RealInterceptorChain) chain;
            fChain.call().cancel();
            return AppUtils.buildErrorResponse(fChain.request(), "MoreBaseUrlInterceptor,no parse url");
        }

        RealInterceptorChain f = (RealInterceptorChain) chain;
        Request request = f.request();
        HttpUrl oldUrl = request.url();

        Request.Builder requestBuilder = request.newBuilder();
        // Only the scheme, host and port come from the GRS address; any path in it is ignored.
        // port() gives the scheme's default port when the address names none, for example 443 for
        // https.
        HttpUrl.Builder httpUrlBuilder = oldUrl.newBuilder();
        httpUrlBuilder.scheme(newBaseUrl.scheme());
        httpUrlBuilder.host(newBaseUrl.host());
        httpUrlBuilder.port(newBaseUrl.port());

        requestBuilder.url(httpUrlBuilder.build());
        return f.proceed(requestBuilder.build());
    }
}
