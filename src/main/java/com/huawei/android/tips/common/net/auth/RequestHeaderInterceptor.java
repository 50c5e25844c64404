package com.huawei.android.tips.common.net.auth;

import androidx.annotation.NonNull;

import com.huawei.android.tips.common.utils.AppVersionInfo;

import java.io.IOException;
import java.util.UUID;

import okhttp3.c0;
import okhttp3.f0;
import okhttp3.i0.g.f;
import okhttp3.x;

/**
 * 添加请求包通用头信息的拦截器
 *
 */
public class RequestHeaderInterceptor implements x {

    @NonNull
    @Override
    public f0 a(@NonNull x.a_2 chain) throws IOException {
        // A 36-character UUID with its four hyphens removed gives a 32-character ID, new for every
        // request.
        String requestId = UUID.randomUUID().toString().replaceAll("[-]+", "");

        f f = (f) chain;
        // The builder starts from the incoming request, so values it already carries apart from
        // these headers are passed on as they were.
        c0.a_2 builder = f.g().g();
        builder.c("Content-Type", "application/json");
        builder.c("Content-Encoding", "gzip");
        builder.c("charset", "UTF-8");
        builder.c("X-Request-ID", requestId);
        builder.c("X-App-Id", AppVersionInfo.getPackageName());
        builder.c("X-Version-Code", String.valueOf(AppVersionInfo.getVersionCode()));
        builder.c("X-App-Version", AppVersionInfo.getVersionName());
        return f.d(builder.b());
    }
}
