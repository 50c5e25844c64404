/*
 * Adds the hide-non-system-overlay private flag to an activity's window by calling
 * Window.addPrivateFlags through reflection, as a PrivilegedAction. run returns Boolean true only
 * when that call succeeds; a cleared activity or any exception, which is logged, gives false.
 */
package com.huawei.android.tips.common.ui;

import android.app.Activity;
import android.view.Window;

import com.huawei.android.tips.base.log.Logger;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PrivilegedAction;

/**
 * 通过反射为窗口添加私有标志
 */
public class WindowPrivateFlagAction implements PrivilegedAction {
    private static final int PRIVATE_FLAG_HIDE_NON_SYSTEM_OVERLAY_WINDOWS = 0x00080000;
    private static final String WINDOW_CLASS_NAME = "android.view.Window";
    private static final String ADD_PRIVATE_FLAGS_METHOD_NAME = "addPrivateFlags";

    /**
     * Weak so the action does not keep a finished activity alive; it can be cleared between
     * construction and run.
     */
    private WeakReference<Activity> activityRef;

    public WindowPrivateFlagAction(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public Object run() {
        Boolean result = false;
        if (activityRef.get() != null) {
            try {
                Window addPrivateFlagsWindow = activityRef.get().getWindow();
                Class<?> clazz = Class.forName(WINDOW_CLASS_NAME);
                Method setPrivateFlagsMethod = clazz
                        .getDeclaredMethod(ADD_PRIVATE_FLAGS_METHOD_NAME, int.class);
                // Lifts Java access checks so invoke works even when the method is not public.
                setPrivateFlagsMethod.setAccessible(true);
                setPrivateFlagsMethod.invoke(addPrivateFlagsWindow, PRIVATE_FLAG_HIDE_NON_SYSTEM_OVERLAY_WINDOWS);
                result = true;
            } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException
                    | IllegalAccessException | SecurityException e) {
                Logger.errorWithCause("dismiss float window", e);
            } catch (Exception e) {
                Logger.errorWithCause("dismiss float window", e);
            }
        }
        return result;
    }
}
