package com.huawei.android.tips.common.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.f;
import com.bumptech.glide.g;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.a_2;
import com.bumptech.glide.request.d_2;

/**
 * The request builder based on glide
 *
 * @param <TranscodeType> any
 */
public class GlideRequestBuilder<TranscodeType> extends f<TranscodeType> implements Cloneable {
    /**
     * Instantiates a new GlideRequestBuilder.
     *
     * @param glide           the glide instance
     * @param requestManager  the requestManager instance
     * @param transcodeClass  the transcodeClass instance
     * @param context         the context instance
     */
    GlideRequestBuilder(@NonNull com.bumptech.glide.c_2 glide, @NonNull g requestManager,
            @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        // GlideRequestManager.k creates these, passing itself as the request manager.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Erasure means these casts check only the raw GlideRequestBuilder class at runtime.
     * TranscodeType is never verified, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public a_2 M() {
        return (GlideRequestBuilder<TranscodeType>) super.M();
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public a_2 N() {
        return (GlideRequestBuilder<TranscodeType>) super.N();
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public a_2 O() {
        return (GlideRequestBuilder<TranscodeType>) super.O();
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public a_2 Q(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.Q(width, height);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public a_2 R(@DrawableRes int res) {
        return (GlideRequestBuilder<TranscodeType>) super.R(res);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public a_2 S(@NonNull Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.S(priority);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public a_2 U(@NonNull com.bumptech.glide.load.c_2 option, @NonNull Object value) {
        return (GlideRequestBuilder<TranscodeType>) super.U(option, value);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public a_2 V(@NonNull b_2 signature) {
        return (GlideRequestBuilder<TranscodeType>) super.V(signature);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public a_2 W(boolean skip) {
        return (GlideRequestBuilder<TranscodeType>) super.W(skip);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public a_2 X(@NonNull com.bumptech.glide.load.g option) {
        return (GlideRequestBuilder<TranscodeType>) super.X(option);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public a_2 a(@NonNull a_2 requestOption) {
        // Routed through super.c0_2, not super.a, so a() and c0_2() share one path.
        return (GlideRequestBuilder<TranscodeType>) super.c0_2(requestOption);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public a_2 a0(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.a0(flag);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public f b0(@Nullable d_2 requestListener) {
        // The super result is dropped and this is returned. The chain stays on this builder, as it
        // also does in j0, k0 and m0.
        super.b0(requestListener);
        return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public f c0_2(@NonNull a_2 requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.c0_2(requestOptions);
    }

    @CheckResult
    @Override
    public a_2 e_4() {
        // Delegates to clone(), so both copy paths end in super.clone() with the same cast.
        return clone();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public a_2 f(@NonNull Class clazz) {
        return (GlideRequestBuilder<TranscodeType>) super.f(clazz);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public a_2 g(@NonNull h strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.g(strategy);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public a_2 h(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.h(strategy);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public f i0(@Nullable d_2 requestListener) {
        // Unlike b0, this returns the cast super result rather than this.
        return (GlideRequestBuilder<TranscodeType>) super.i0(requestListener);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public a_2 j(@DrawableRes int res) {
        return (GlideRequestBuilder<TranscodeType>) super.j(res);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public f j0(@Nullable Object model) {
        super.j0(model);
        return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public f k0(@Nullable String model) {
        // GlideRequestManager.q ignores the return value and relies on this call acting on the
        // same builder.
        super.k0(model);
        return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public f m0(@NonNull com.bumptech.glide.h options) {
        super.m0(options);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
