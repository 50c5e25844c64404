/*
 * Lifecycle callback that mirrors activity creation and destruction into ActivityManagerHelper and
 * tracks foreground state through a count of started activities. The first start after going to
 * background resets the legal provider when the activity is a BaseActivity showing its title. The
 * stop that brings the count to zero marks the app as in background and flushes the analytics
 * instance found by tag, if there is one.
 */
package com.huawei.android.tips.common;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.stats.ReportFlusher;
import com.huawei.android.tips.common.ui.BaseActivity;
import com.huawei.hianalytics.process.HiAnalyticsManager;

import java.util.Optional;

/**
 * 跟踪Activity生命周期，处理应用前后台切换
 *
 */
class ActivityTracker implements SimpleActivityLifecycleCallbacks {
    /**
     * 已启动的Activity个数
     */
    int count = 0;

    /**
     * 是否处于后台
     */
    boolean background = true;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        ActivityManagerHelper.addActivity(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        ActivityManagerHelper.removeActivity(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Example: A starts (count 1), B starts (2), A stops (1), B stops (0, background); only a
        // later start enters this branch again.
        if (background) {
            background = false;
            Logger.info("switch to foreground!");
            Optional.of(activity)
                    .filter(BaseActivityPredicate.INSTANCE)
                    .map(new ActivityCaster(activity))
                    .filter(BaseActivity::shouldShowTitle)
                    .ifPresent(BaseActivityResetConsumer.INSTANCE);
        }
        count++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (--count == 0) {
            Logger.info("switch to background!");
            background = true;
            Optional.ofNullable(HiAnalyticsManager.getInstanceByTag("HwEmuiManual"))
                    .ifPresent(ReportFlusher.INSTANCE);
        }
    }
}
