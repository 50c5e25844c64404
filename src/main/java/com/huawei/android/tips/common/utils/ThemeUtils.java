/*
 * Holds the ThemeType enum, naming three themes plus INVALID for a theme that is not one of them.
 */
package com.huawei.android.tips.common.utils;

/**
 * Theme helpers.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public enum ThemeType {
        /**
         * 华为主题
         */
        HUAWEI,
        /**
         * 荣耀主题
         */
        HONOR,
        /**
         * nova主题
         */
        NOVA,
        /**
         * 错误的主题
         */
        INVALID
    }
}
