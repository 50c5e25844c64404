package com.huawei.android.tips.common.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.d_2;
import com.bumptech.glide.load.model.g;
import com.bumptech.glide.load.model.m;
import com.bumptech.glide.load.model.n;
import com.bumptech.glide.load.model.q;

import java.io.InputStream;

import okhttp3.a0;

/**
 * The model loader based on okhttp
 */
public class OkHttpModelLoader implements n<g, InputStream> {
    private a0 client;

    /**
     * Instantiates a new OkHttpModelLoader.
     *
     * @param client The httpClient to use
     */
    OkHttpModelLoader(a0 client) {
        this.client = client;
    }

    @NonNull
    @Override
    public m<g, InputStream> b(@NonNull q factory) {
        return new m<g, InputStream>() {
            @NonNull
            @Override
            public m.a_2<InputStream> a(@NonNull g model, int width, int height,
                    @NonNull d_2 options) {
                // Each load gets a new fetcher, since fetchers hold per-request state, while all
                // of them share one client.
                return new m.a_2<>(model,
                        new OkHttpStreamFetcher(model, OkHttpModelLoader.this.client));
            }

            @Override
            public boolean b(@NonNull g model) {
                // Accepts every model, so all g to InputStream loads registered here go through
                // OkHttp.
                return true;
            }
        };
    }

    @Override
    public void c() {
    }
}
