/*
 * Narrows Glide's RequestOptions so each option method overridden here returns
 * GlideRequestOptions, letting option chains stay typed without casts.
 * GlideRequestManager.setRequestOptions passes instances of this class straight through and copies
 * any other RequestOptions onto a fresh one with applyOptions, so the options that manager hands
 * to its super are always of this class. lock returns this, while the other overrides cast the
 * super result, which throws ClassCastException if super ever returns another type. The class is
 * final, so no subclass can change these return types.
 */
package com.huawei.android.tips.common.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The request options for glide
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @NonNull
    @Override
    public GlideRequestOptions lock() {
        // The result of super.lock() is ignored and this instance is returned, so the chain always
        // stays on this object.
        super.lock();
        return this;
    }

    /**
     * Every casting override below only changes the static return type; RequestOptions stores the
     * option value.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions override(int width, int height) {
        // width and height reach super unchanged; this class adds no range check.
        return (GlideRequestOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions placeholder(@DrawableRes int res) {
        return (GlideRequestOptions) super.placeholder(res);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // Y binds value to the option's type, so a mismatched value fails at compile time.
        return (GlideRequestOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions signature(@NonNull Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> option) {
        // Only Bitmap transformations fit this signature.
        return (GlideRequestOptions) super.transform(option);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> requestOption) {
        // Takes any BaseRequestOptions subtype; applyOptions below makes the same super call.
        return (GlideRequestOptions) super.apply(requestOption);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    @NonNull
    public GlideRequestOptions autoClone() {
        // The autoClone result is cast like the others, so a chain after it keeps this type.
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * Apply the request options.
     *
     * @param o the options to apply
     * @return the resulting options
     */
    @CheckResult
    @NonNull
    public GlideRequestOptions applyOptions(@NonNull BaseRequestOptions<?> o) {
        // Same call as apply(o), but typed so callers can keep chaining without a cast.
        // GlideRequestManager.setRequestOptions uses it to turn foreign options into this type.
        return (GlideRequestOptions) super.apply(o);
    }

    @CheckResult
    @Override
    public GlideRequestOptions clone() {
        // The copy is cast back to this final class, so cloned options can be chained and then
        // passed to GlideRequestManager.setRequestOptions without being copied again by its
        // instanceof branch.
        return (GlideRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions decode(@NonNull Class<?> decodeClass) {
        // decodeClass is an unbounded Class<?>, so nothing here ties it to a resource type.
        return (GlideRequestOptions) super.decode(decodeClass);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions error(@DrawableRes int res) {
        // res is a drawable resource id, as the annotation states, passed on unchanged.
        return (GlideRequestOptions) super.error(res);
    }
}
