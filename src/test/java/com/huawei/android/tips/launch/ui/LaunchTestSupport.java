package com.huawei.android.tips.launch.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Waits for the app's asynchronous steps (Rx timers, ARouter's interceptor threads) under the paused
 * main looper.
 */
final class LaunchTestSupport {
    private LaunchTestSupport() {
    }

    /**
     * ARouter is set up once per JVM and keeps the first test's application for context-less
     * navigation; each test points it at its own application.
     */
    static void useCurrentApplication() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** The activity the next startActivity named, waiting up to 5 s for it; null when none came. */
    static Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** The activity class that ARouter's table holds for a route path. */
    static String destinationOf(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard.getDestination().getName();
    }
}
