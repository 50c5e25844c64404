package com.huawei.android.tips.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * The request manager with glide builder
 */
public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        // The casts in asBitmap, asDrawable and load hold because as always builds a GlideRequestBuilder.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) as(Drawable.class);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<Drawable> load(@Nullable String url) {
        RequestBuilder<Drawable> requestBuilder = asDrawable();
        // The return value is dropped, which works because GlideRequestBuilder.load returns the same
        // builder.
        requestBuilder.load(url);
        return (GlideRequestBuilder<Drawable>) requestBuilder;
    }

    /**
     * Apply the request options.
     *
     * @param options the request options instance
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        // Options of another type are applied onto a fresh GlideRequestOptions first, so super.setRequestOptions
        // only ever receives this type.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyOptions(options));
        }
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull
            Class<ResourceType> resourceClass) {
        // Every builder made by this manager, including those from asBitmap, asDrawable and load, comes from here.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }
}
