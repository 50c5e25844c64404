package com.huawei.android.tips.common.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * The model loader based on okhttp
 */
public class OkHttpModelLoader implements ModelLoaderFactory<GlideUrl, InputStream> {
    private OkHttpClient client;

    /**
     * Instantiates a new OkHttpModelLoader.
     *
     * @param client The httpClient to use
     */
    OkHttpModelLoader(OkHttpClient client) {
        this.client = client;
    }

    @NonNull
    @Override
    public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
        return new ModelLoader<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
                    @NonNull Options options) {
                // Each load gets a new fetcher, since fetchers hold per-request state, while all
                // of them share one client.
                return new LoadData<>(model,
                        new OkHttpStreamFetcher(model, OkHttpModelLoader.this.client));
            }

            @Override
            public boolean handles(@NonNull GlideUrl model) {
                // Accepts every model, so all GlideUrl to InputStream loads registered here go through
                // OkHttp.
                return true;
            }
        };
    }

    @Override
    public void teardown() {
    }
}
