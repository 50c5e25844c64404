/*
 * ContentObserver tied to a window-state activity; each change notification reads the global
 * navigationbar_is_min setting through that activity's content resolver, taking 0 when the setting
 * is absent.
 */
package com.huawei.android.tips.common.ui;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import java.util.Objects;

/**
 * 导航栏观察者
 */
class NavigationBarObserver extends ContentObserver {
    final BaseWindowStateUpdateActivity activity;

    /**
     * 构造器（活动，处理程序）
     * 
     * @param activity 活动
     * @param handler  处理程序
     */
    NavigationBarObserver(BaseWindowStateUpdateActivity activity,
            Handler handler) {
        // The handler given to the superclass decides which thread onChange is delivered on; a
        // null handler delivers it on a binder thread.
        super(handler);
        this.activity = activity;
    }

    /**
     * 改变
     *
     * @param selfChange 是否由自身触发的变化
     */
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        int navigationBarIsMin = Settings.Global.getInt(activity.getContentResolver(),
                "navigationbar_is_min", 0);
        if (navigationBarIsMin == 0) {
            // 导航栏未最小化
            Objects.requireNonNull(activity);
        } else {
            // 导航栏已最小化
            Objects.requireNonNull(activity);
        }
    }
}
