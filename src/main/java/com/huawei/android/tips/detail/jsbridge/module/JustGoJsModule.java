/*
 * Exposes one page action that runs a native dark-mode callback, and advertises it only while the
 * application holds the day/night mode permission. getSupportActionList filters the action names
 * through checkPermission, and handleJsCall runs the callback unless clearCallback has set it to
 * null.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import ability.install.AppUtils;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.jsbridge.module.JsModule;

import java.util.List;
import java.util.Optional;

/**
 * 处理深色模式切换的JS模块
 */
public class JustGoJsModule extends JsModule {
    private static final String PERMISSION_DARK_MODE_CHANGE = "android.permission.MODIFY_DAY_NIGHT_MODE";

    /**
     * Action
     * JS调用支持的Action名, 大写
     */
    public enum Action {
        /**
         * 改变深色模式
         */
        SWITCH_DARK_MODE
    }

    private Runnable darkModeCallback;

    public JustGoJsModule(Runnable darkModeCallback) {
        this.darkModeCallback = darkModeCallback;
    }

    /**
     * Blank names are refused, and names other than SWITCH_DARK_MODE always pass. SWITCH_DARK_MODE
     * passes only when the permission check against the application context returns
     * PERMISSION_GRANTED.
     */
    private boolean checkPermission(String action) {
        if (ViewUtils.isBlankOrNullString(action)) {
            return false;
        }
        if (!Action.SWITCH_DARK_MODE.name().equalsIgnoreCase(action)) {
            return true;
        }
        int permissionState = ContextCompat.checkSelfPermission(ActivityManagerHelper.getApplication(), PERMISSION_DARK_MODE_CHANGE);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    public void clearCallback() {
        darkModeCallback = null;
    }

    @Override
    public List<String> getSupportActionList() {
        List<String> actions = AppUtils.newArrayList();
        for (Action action : Action.values()) {
            String name = action.name();
            if (checkPermission(name)) {
                actions.add(name);
            }
        }
        return actions;
    }

    @Override
    public void handleJsCall(@NonNull String action, String content, String callbackType) {
        // valueOf throws IllegalArgumentException for anything but the exact constant name. A
        // cleared callback turns the call into a no-op.
        if (Action.SWITCH_DARK_MODE == Action.valueOf(action)) {
            Optional.ofNullable(darkModeCallback).ifPresent(Runnable::run);
        }
    }
}
