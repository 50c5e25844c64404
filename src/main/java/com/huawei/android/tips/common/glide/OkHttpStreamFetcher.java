package com.huawei.android.tips.common.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.h.d_2;
import com.bumptech.glide.load.model.g;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.a0;
import okhttp3.c0;
import okhttp3.f0;
import okhttp3.g0;
import okhttp3.h;
import okhttp3.i;

import ability.install.AppUtils;

/**
 * The stream fetcher based on OkHttp
 */
public class OkHttpStreamFetcher implements d_2<InputStream> {
    private g glideUrl;

    private a0 client;

    private h call;

    private InputStream stream;

    private g0 responseBody;

    /**
     * Instantiates a new OkHttpStreamFetcher.
     *
     * @param glideUrl       the to fetch glideUrl.
     * @param client         the okHttpClient to use.
     */
    OkHttpStreamFetcher(g glideUrl, a0 client) {
        this.glideUrl = glideUrl;
        this.client = client;
    }

    @NonNull
    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }

    @Override
    public void b() {
        // Both may still be null if the fetch failed early. The stream wraps the body's stream, so
        // both are closed.
        AppUtils.closeQuietlyNullable(stream);
        AppUtils.closeQuietlyNullable(responseBody);
    }

    @Override
    public void cancel() {
        h call = this.call;
        // Does nothing before f has created a call.
        if (call != null && !call.d()) {
            this.call.cancel();
        }
    }

    @NonNull
    @Override
    public DataSource e() {
        return DataSource.REMOTE;
    }

    @Override
    public void f(@NonNull Priority priority, @NonNull d_2.a_2<? super InputStream> callback) {
        // With no callback there is nowhere to report a result, so the fetch is skipped.
        if (callback == null) {
            return;
        }

        if (client == null || glideUrl == null) {
            callback.c(
                    new GlideOkHttpDataFetchFailException("OkHttpClient is null"));
            return;
        }

        c0.a_2 builder = new c0.a_2();
        builder.h(glideUrl.f());
        // Every entry of glideUrl.d() becomes a header. A key that appears more than once is added
        // again, not replaced.
        for (Map.Entry<String, String> headerEntry : glideUrl.d().entrySet()) {
            builder.a(headerEntry.getKey(), headerEntry.getValue());
        }
        c0 request = builder.b();

        // Kept in a field so cancel() can reach the running call.
        call = client.a(request);
        call.n(new i() {
                @Override
                public void a(h call, f0 response) {
                    // Stored before the null check so b() can close it even on the failure paths.
                    responseBody = response.c();
                    if (responseBody == null) {
                        notifyFailure(OkHttpStreamFetcher.this, callback, "responseBody is null");
                        return;
                    }
                    if (response.J()) {
                        // Kept in a field so b() closes the wrapper handed to the callback.
                        OkHttpStreamFetcher.this.stream = com.bumptech.glide.util.c_2
                                .d(responseBody.c(), responseBody.i());
                        callback.d(stream);
                    } else {
                        callback.c(
                                new HttpException(response.K(), response.i()));
                    }
                }

                @Override
                public void b(h call, IOException e) {
                    // The IOException goes to the callback unchanged, not wrapped.
                    callback.c(e);
                }
            });
    }

    static void notifyFailure(OkHttpStreamFetcher fetcher, d_2.a_2 callback, String msg) {
        // A null callback makes this a no-op.
        if (callback != null) {
            callback.c(new GlideOkHttpDataFetchFailException(msg));
        }
    }
}
