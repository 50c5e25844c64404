/*
 * Provides accessibility helpers. Two shared delegates make a view report itself to accessibility
 * services as a checkable item that is fixed as checked or unchecked. One method reads the
 * system-wide accessibility setting, and another announces a focus event for a given view. Each
 * delegate is a single static instance, so every view given it shares that instance; this works
 * because the delegates keep no per-view state.
 */
package com.huawei.android.tips.common.utils;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.android.tips.common.ActivityManagerHelper;

/**
 * 辅助功能工具类
 *
 */
public final class AccessibilityUtils {
    /**
     * Calls super first so the node keeps the view's default text and actions, then overrides only
     * the checkable and checked flags.
     */
    private static final View.AccessibilityDelegate checkedDelegate = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setCheckable(true);
            info.setChecked(true);
        }
    };

    private static final View.AccessibilityDelegate uncheckedDelegate = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setCheckable(true);
            info.setChecked(false);
        }
    };

    public static View.AccessibilityDelegate getCheckedDelegate() {
        return checkedDelegate;
    }

    public static View.AccessibilityDelegate getUncheckedDelegate() {
        return uncheckedDelegate;
    }

    /**
     * Reads the secure setting with a default of 0, so a missing setting counts as disabled; only
     * the exact value 1 returns true.
     */
    public static boolean isAccessibilityEnabled() {
        return Settings.Secure.getInt(ActivityManagerHelper.getApplication().getContentResolver(),
                Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
    }

    /**
     * 发送talkBack范围的聚焦事件
     *
     * @param view
     *            view
     */
    public static void sendViewClickedEvent(View view) {
        // Each guard returns silently, so nothing is sent for a null view, a view without a
        // context, a missing manager, or when accessibility is off.
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        AccessibilityManager accessibilityManager = context.getSystemService(AccessibilityManager.class);
        if (accessibilityManager == null) {
            return;
        }
        if (!accessibilityManager.isEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain();
        event.setEventType(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        event.setClassName(view.getClass().getName());
        event.setPackageName(context.getPackageName());
        event.setSource(view);

        accessibilityManager.sendAccessibilityEvent(event);
    }
}
