/*
 * Consumer that adds each accepted string as a category on the wrapped intent, skipping null or
 * blank strings so no empty category is added; a non-String argument fails the cast.
 */
package com.huawei.android.tips.common.utils;

import android.content.Intent;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.function.Consumer;

/**
 * 增加分类类
 *
 */
public final class AddCategoryConsumer implements Consumer {
    public final Intent intent;

    public AddCategoryConsumer(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void accept(Object arg) {
        Intent intent = this.intent;
        String category = (String) arg;
        if (!ViewUtils.isBlankOrNullString(category)) {
            intent.addCategory(category);
        }
    }
}
