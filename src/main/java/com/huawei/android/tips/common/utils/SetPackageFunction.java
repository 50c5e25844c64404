/*
 * Function that sets the stored package name on an Intent only when the intent has none (null or
 * blank), so a package already on the intent is kept; it returns the same intent, changed in
 * place.
 */
package com.huawei.android.tips.common.utils;

import android.content.Intent;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.function.Function;

/**
 * 设置包名类
 *
 */
public final class SetPackageFunction implements Function {
    public final String packageName;

    public SetPackageFunction(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public Object apply(Object arg) {
        String packageName = this.packageName;
        Intent intent = (Intent) arg;
        if (ViewUtils.isBlankOrNullString(intent.getPackage())) {
            intent.setPackage(packageName);
        }
        return intent;
    }
}
