/*
 * Lists the native events the app can push to the web page. getEventList gathers every constant's
 * camelName into a new set, which JsInitInfoManager stores in AppInfo, and
 * TipsJsBridge.callJsWithEvent sends the same camelName as its event argument.
 */
package com.huawei.android.tips.common.jsbridge;

import ability.install.AppUtils;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.Set;

/**
 * app事件
 */
public enum AppEvent {
    /**
     * NATIVE_OPERATE_DOM
     */
    NATIVE_OPERATE_DOM,
    /**
     * PLATFORM_INFO_CHANGE
     */
    PLATFORM_INFO_CHANGE,
    /**
     * TALKBACK_STATE_CHANGE
     */
    TALKBACK_STATE_CHANGE,
    /**
     * INTENT_AVAILABLE_CHANGE
     */
    INTENT_AVAILABLE_CHANGE,
    /**
     * UPDATE_REFERENCES
     */
    UPDATE_REFERENCES,
    /**
     * CARD_BOTTOM_PADDING
     */
    CARD_BOTTOM_PADDING;

    /**
     * 获取事件列表
     *
     * @return 列表
     */
    public static Set<String> getEventList() {
        Set<String> eventSet = AppUtils.newHashSet();
        AppEvent[] values = values();
        for (AppEvent value : values) {
            eventSet.add(value.camelName());
        }
        return eventSet;
    }

    /**
     * 驼峰命名
     *
     * @return 名称
     */
    public String camelName() {
        // The string comes from the constant's name() through ViewUtils.toCamelCase, so renaming a
        // constant changes the event name the page receives.
        return ViewUtils.toCamelCase(this.name());
    }
}
