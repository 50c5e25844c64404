/*
 * Adds fixed JSON, gzip and charset headers, a fresh request id, and the app's package name,
 * version code and version name to every request before forwarding it. header() replaces any
 * header of the same name that is already set.
 */
package com.huawei.android.tips.common.net.auth;

import androidx.annotation.NonNull;

import com.huawei.android.tips.common.utils.AppVersionInfo;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.Interceptor;

/**
 * 添加请求包通用头信息的拦截器
 *
 */
public class RequestHeaderInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        // A random UUID with its hyphens removed, 32 hex characters, so each request carries its
        // own id.
        String requestId = UUID.randomUUID().toString().replaceAll("[-]+", "");

        RealInterceptorChain f = (RealInterceptorChain) chain;
        Request.Builder builder = f.request().newBuilder();
        builder.header("Content-Type", "application/json");
        builder.header("Content-Encoding", "gzip");
        builder.header("charset", "UTF-8");
        builder.header("X-Request-ID", requestId);
        builder.header("X-App-Id", AppVersionInfo.getAppPackageName());
        builder.header("X-Version-Code", String.valueOf(AppVersionInfo.getVersionCode()));
        builder.header("X-App-Version", AppVersionInfo.getVersionName());
        return f.proceed(builder.build());
    }
}
