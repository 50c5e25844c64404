package com.huawei.android.tips.common.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.c_2;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.a_2;
import com.bumptech.glide.request.e_2;

/**
 * The request options for glide
 */
public final class GlideRequestOptions extends e_2 implements Cloneable {
    /**
     * Every override below only calls the superclass and casts the result, so a chain on this type
     * fails with ClassCastException if a super call ever returns another type.
     */
    @NonNull
    @Override
    public a_2 L() {
        // The result of super.L() is ignored and this instance is returned, so the chain always
        // stays on this object.
        super.L();
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public a_2 M() {
        return (GlideRequestOptions) super.M();
    }

    @CheckResult
    @NonNull
    @Override
    public a_2 N() {
        return (GlideRequestOptions) super.N();
    }

    @CheckResult
    @NonNull
    @Override
    public a_2 O() {
        return (GlideRequestOptions) super.O();
    }

    @CheckResult
    @NonNull
    @Override
    public a_2 Q(int width, int height) {
        return (GlideRequestOptions) super.Q(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public a_2 R(@DrawableRes int res) {
        return (GlideRequestOptions) super.R(res);
    }

    @CheckResult
    @NonNull
    @Override
    public a_2 S(@NonNull Priority priority) {
        return (GlideRequestOptions) super.S(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public a_2 U(@NonNull c_2 option, @NonNull Object value) {
        return (GlideRequestOptions) super.U(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public a_2 V(@NonNull b_2 signature) {
        return (GlideRequestOptions) super.V(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public a_2 W(boolean skip) {
        return (GlideRequestOptions) super.W(skip);
    }

    @CheckResult
    @NonNull
    @Override
    public a_2 X(@NonNull g option) {
        return (GlideRequestOptions) super.X(option);
    }

    @CheckResult
    @NonNull
    @Override
    public a_2 a(@NonNull a_2 requestOption) {
        return (GlideRequestOptions) super.a(requestOption);
    }

    @CheckResult
    @NonNull
    @Override
    public a_2 a0(boolean flag) {
        return (GlideRequestOptions) super.a0(flag);
    }

    @Override
    @NonNull
    public a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    /**
     * Apply the request options.
     *
     * @param o the options to apply
     * @return the resulting options
     */
    @CheckResult
    @NonNull
    public GlideRequestOptions applyOptions(@NonNull a_2<?> o) {
        // Same call as a(o), but typed so callers can keep chaining without a cast.
        // GlideRequestManager.r uses it to turn foreign options into this type.
        return (GlideRequestOptions) super.a(o);
    }

    @CheckResult
    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone() and e_4() both return super.e_4(), so the two always agree.
        return (GlideRequestOptions) super.e_4();
    }

    @CheckResult
    @Override
    public a_2 e_4() {
        return (GlideRequestOptions) super.e_4();
    }

    @CheckResult
    @NonNull
    @Override
    public a_2 f(@NonNull Class decodeClass) {
        return (GlideRequestOptions) super.f(decodeClass);
    }

    @CheckResult
    @NonNull
    @Override
    public a_2 g(@NonNull h diskCacheStrategy) {
        return (GlideRequestOptions) super.g(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public a_2 h(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.h(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public a_2 j(@DrawableRes int res) {
        return (GlideRequestOptions) super.j(res);
    }
}
