/*
 * Narrows Application.ActivityLifecycleCallbacks so implementers such as ActivityTracker override
 * only what they need: every callback has an empty default body except onActivityCreated, which
 * stays abstract.
 */
package com.huawei.android.tips.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Activity生命周期回调的简化接口，除onActivityCreated外均提供空的默认实现
 *
 */
public interface SimpleActivityLifecycleCallbacks extends Application.ActivityLifecycleCallbacks {
    @Override
    default void onActivityStarted(@NonNull Activity activity) {
    }

    /**
     * Left without a default, so every implementation must handle activity creation.
     */
    @Override
    void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState);

    @Override
    default void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    default void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    default void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    default void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    default void onActivityStopped(@NonNull Activity activity) {
    }
}
