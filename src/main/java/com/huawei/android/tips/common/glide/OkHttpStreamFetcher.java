package com.huawei.android.tips.common.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ability.install.AppUtils;

/**
 * The stream fetcher based on OkHttp
 */
public class OkHttpStreamFetcher implements DataFetcher<InputStream> {
    private GlideUrl glideUrl;

    private OkHttpClient client;

    private Call call;

    private InputStream stream;

    private ResponseBody responseBody;

    /**
     * Instantiates a new OkHttpStreamFetcher.
     *
     * @param glideUrl       the to fetch glideUrl.
     * @param client         the okHttpClient to use.
     */
    OkHttpStreamFetcher(GlideUrl glideUrl, OkHttpClient client) {
        this.glideUrl = glideUrl;
        this.client = client;
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        // Both may still be null if the fetch failed early. The stream wraps the body's stream, so
        // both are closed.
        AppUtils.closeQuietlyNullable(stream);
        AppUtils.closeQuietlyNullable(responseBody);
    }

    @Override
    public void cancel() {
        Call call = this.call;
        // Does nothing before loadData has created a call.
        if (call != null && !call.isCanceled()) {
            this.call.cancel();
        }
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        // With no callback there is nowhere to report a result, so the fetch is skipped.
        if (callback == null) {
            return;
        }

        if (client == null || glideUrl == null) {
            callback.onLoadFailed(
                    new GlideOkHttpDataFetchFailException("OkHttpClient is null"));
            return;
        }

        Request.Builder builder = new Request.Builder();
        builder.url(glideUrl.toStringUrl());
        // Every entry of glideUrl.getHeaders() becomes a header. A key that appears more than once is added
        // again, not replaced.
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            builder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = builder.build();

        // Kept in a field so cancel() can reach the running call.
        call = client.newCall(request);
        call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Stored before the null check so cleanup() can close it even on the failure paths.
                    responseBody = response.body();
                    if (responseBody == null) {
                        notifyFailure(OkHttpStreamFetcher.this, callback, "responseBody is null");
                        return;
                    }
                    if (response.isSuccessful()) {
                        // Kept in a field so cleanup() closes the wrapper handed to the callback.
                        OkHttpStreamFetcher.this.stream = ContentLengthInputStream
                                .obtain(responseBody.byteStream(), responseBody.contentLength());
                        callback.onDataReady(stream);
                    } else {
                        callback.onLoadFailed(
                                new HttpException(response.message(), response.code()));
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // The IOException goes to the callback unchanged, not wrapped.
                    callback.onLoadFailed(e);
                }
            });
    }

    static void notifyFailure(OkHttpStreamFetcher fetcher, DataCallback callback, String msg) {
        // A null callback makes this a no-op.
        if (callback != null) {
            callback.onLoadFailed(new GlideOkHttpDataFetchFailException(msg));
        }
    }
}
