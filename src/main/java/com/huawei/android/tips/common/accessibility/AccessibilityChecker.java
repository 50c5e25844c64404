/*
 * Reports whether an installed accessibility service that declares spoken feedback appears in the
 * secure setting of enabled accessibility services. AccessibilityManager must first report
 * accessibility as on. PackageManager is then asked for services matching the
 * accessibility-service action with the spoken-feedback category, and for each one the
 * colon-separated setting is scanned for a matching component. A null context, a missing manager
 * or disabled accessibility gives false.
 */
package com.huawei.android.tips.common.accessibility;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import java.util.List;
import java.util.Objects;

/**
 * Checks whether a spoken-feedback accessibility service is enabled.
 */
public class AccessibilityChecker {
    /**
     * isEnabled becomes true once any candidate service matches. The outer loop still visits the
     * remaining services, but the OR keeps the result true.
     */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        if (context == null) {
            return false;
        }

        boolean isEnabled = false;
        AccessibilityManager accessibilityManager = context.getSystemService(AccessibilityManager.class);
        if (accessibilityManager == null) {
            return false;
        } else {
            if (accessibilityManager.isEnabled()) {
                Intent intent = new Intent("android.accessibilityservice.AccessibilityService");
                intent.addCategory("android.accessibilityservice.category.FEEDBACK_SPOKEN");
                PackageManager packageManager = context.getPackageManager();
                List<ResolveInfo> list = packageManager.queryIntentServices(intent, 0);
                if (list != null && list.size() > 0) {
                    for (ResolveInfo resolveInfo : list) {
                        ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                        // createRelative resolves a class name that starts with a dot against the
                        // package, so resolved services and setting entries are compared as full
                        // names.
                        ComponentName expectedComponentName = ComponentName.createRelative(serviceInfo.packageName, serviceInfo.name);
                        TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
                        // The setting holds entries like com.a/com.a.Svc:com.b/.B, which are split
                        // below on ':' and then on '/'.
                        String settingValue = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                                "enabled_accessibility_services");
                        if (settingValue != null) {
                            boolean found;
                            simpleStringSplitter.setString(settingValue);
                            while (true) {
                                found = false;
                                if (simpleStringSplitter.hasNext()) {
                                    String enabledService = simpleStringSplitter.next();
                                    if (!TextUtils.isEmpty(enabledService)) {
                                        String[] nameParts = enabledService.split("/");
                                        // Entries without a '/' are skipped. For com.b/.B,
                                        // createRelative gives com.b/com.b.B, which equals a
                                        // resolved service with that package and class.
                                        if (nameParts.length > 1) {
                                            String nameStr = nameParts[0];
                                            String componentName = nameParts[1];
                                            // continue returns to the top of the while loop, where
                                            // found is reset before the next entry is read.
                                            if (TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(componentName)) {
                                                continue;
                                            }
                                            if (Objects.equals(ComponentName.createRelative(nameStr, componentName),
                                                    expectedComponentName)) {
                                                found = true;
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    break;
                                }
                            }
                            isEnabled |= found;
                        }
                    }
                }
            }
            return isEnabled;
        }
    }
}
