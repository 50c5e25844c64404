/*
 * Registers, during Glide setup, an OkHttp-backed factory in place of the existing loaders for
 * GlideUrl to InputStream, so Glide's URL image fetches run on a client from
 * AppUtils.createHttpClientBuilder().
 */
package com.huawei.android.tips.common.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

import ability.install.AppUtils;

/**
 * The glide okHttp module
 */
@GlideModule
public class GlideOkHttpModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        if (registry == null) {
            return;
        }

        // One client is built here and shared by every fetcher the factory creates.
        registry.replace(GlideUrl.class, InputStream.class,
            new OkHttpModelLoader(AppUtils.createHttpClientBuilder().build()));
    }
}
