/*
 * Keeps a static list of status bar click listeners and registers one shared instance of this
 * receiver with the application the first time a listener is added. Registration listens for the
 * status bar click action and requires the sender to hold the matching permission. Each matching
 * broadcast is forwarded to every non-null listener on the main thread, unless the list is empty
 * or the context is in magic window mode. A listener keeps getting callbacks until it is passed to
 * removeListener.
 */
package com.huawei.android.tips.common.receiver;

import ability.install.AppUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ReceiverCallNotAllowedException;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.utils.DisplayUtils;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Broadcast receiver monitoring status bar.
 *
 */
public class StatusBarClickReceiver extends BroadcastReceiver {
    /**
     * Listeners of status bar.
     */
    private static final List<OnStatusBarClickListener> listeners = AppUtils.newArrayList();

    /**
     * Whether the receiver registration is still pending.
     */
    private static final AtomicBoolean registering = new AtomicBoolean(true);

    /**
     * Status Bar Listener instance.
     */
    private static StatusBarClickReceiver receiver;

    /**
     * Instances are only created inside addListener, so at most one receiver is ever registered.
     */
    private StatusBarClickReceiver() {
    }

    /**
     * Register listener of status bar.
     *
     * @param listener Listener.
     */
    public static void addListener(OnStatusBarClickListener listener) {
        if (listener == null) {
            return;
        }
        // A listener already in the list is not added twice, so it gets one onClick per broadcast.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (receiver != null) {
            return;
        }
        // Only the caller that flips the flag from true to false registers. The flag never goes
        // back to true, and the receiver field is set even when registration throws, so
        // registration runs at most once per process.
        if (!registering.getAndSet(false)) {
            return;
        }
        receiver = new StatusBarClickReceiver();
        try {
            // 注册接收状态栏点击广播
            ActivityManagerHelper.getApplication()
                .registerReceiver(receiver, new IntentFilter("com.huawei.intent.action.CLICK_STATUSBAR"),
                    "huawei.permission.CLICK_STATUSBAR_BROADCAST", null);
            Logger.info("StatusBarClickReceiver register");
        } catch (ReceiverCallNotAllowedException | IllegalArgumentException ignore) {
            Logger.error("StatusBarClickReceiver components are not allowed to register to receive intents");
        }
    }

    /**
     * Unregister listener of status bar.
     *
     * @param listener Listener.
     */
    public static void removeListener(OnStatusBarClickListener listener) {
        if (listener == null) {
            return;
        }
        // receiver stays null only until the first non-null listener is added, so before that the
        // list holds nothing to remove.
        if (receiver == null) {
            return;
        }
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        if (intent == null) {
            return;
        }
        // Only the status bar click action this receiver registered for is handled.
        if (!Objects.equals(intent.getAction(), "com.huawei.intent.action.CLICK_STATUSBAR")) {
            return;
        }
        Logger.info("StatusBarClick");
        if (AppUtils.isCollectionEmpty(listeners)) {
            return;
        }
        // Clicks are not forwarded while DisplayUtils reports magic window mode for this context.
        if (DisplayUtils.isMagicWindowMode(context)) {
            return;
        }
        // Listeners are called on the main thread in list order, and null entries are skipped.
        ThreadUtils.runOnMainThread(
            () -> listeners.stream().filter(Objects::nonNull).forEach(OnStatusBarClickListener::onClick));
    }
}
