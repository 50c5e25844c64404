package com.huawei.android.tips.common.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.f;
import com.bumptech.glide.g;
import com.bumptech.glide.j.h;
import com.bumptech.glide.j.m;

/**
 * The request manager with glide builder
 */
public class GlideRequestManager extends g {
    public GlideRequestManager(@NonNull com.bumptech.glide.c_2 glide, @NonNull h lifecycle,
                               @NonNull m treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public f l() {
        // The casts in l, m and q hold because k always builds a GlideRequestBuilder.
        return (GlideRequestBuilder<?>) super.l();
    }

    @CheckResult
    @NonNull
    @Override
    public f m() {
        return (GlideRequestBuilder<?>) k(Drawable.class);
    }

    @CheckResult
    @NonNull
    @Override
    public f q(@Nullable String url) {
        f requestBuilder = m();
        // The return value is dropped, which works because GlideRequestBuilder.k0 returns the same
        // builder.
        requestBuilder.k0(url);
        return (GlideRequestBuilder<?>) requestBuilder;
    }

    /**
     * Apply the request options.
     *
     * @param options the request options instance
     */
    @Override
    protected void r(@NonNull com.bumptech.glide.request.e_2 options) {
        // Options of another type are applied onto a fresh GlideRequestOptions first, so super.r
        // only ever receives this type.
        if (options instanceof GlideRequestOptions) {
            super.r(options);
        } else {
            super.r(new GlideRequestOptions().applyOptions(options));
        }
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> k(@NonNull
            Class<ResourceType> resourceClass) {
        // Every builder made by this manager, including those from l, m and q, comes from here.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }
}
