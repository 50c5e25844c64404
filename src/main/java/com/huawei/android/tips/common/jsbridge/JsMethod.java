/*
 * Page-side methods the native side can call; TipsJsBridge.callJsMethod puts camelName into the
 * tipsSdk call template.
 */
package com.huawei.android.tips.common.jsbridge;

import com.huawei.android.tips.base.utils.ViewUtils;

/**
 * Js方法
 */
public enum JsMethod {
    /**
     * 动画/视频等播放执行方法
     */
    PLAY_VIDEO,
    /**
     * 动画/视频等暂停执行方法
     */
    PAUSE_VIDEO;

    /**
     * 驼峰命名
     *
     * @return 名称
     */
    public String camelName() {
        return ViewUtils.toCamelCase(this.name());
    }
}
