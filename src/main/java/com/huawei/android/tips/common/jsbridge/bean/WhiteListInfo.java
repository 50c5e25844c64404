package com.huawei.android.tips.common.jsbridge.bean;

import java.util.List;

/**
 * WebView white list read from the assets file: {"whitelist": ["https://host/", ...]}.
 */
public class WhiteListInfo {
    private List<String> whitelist;

    public List<String> getWhitelist() {
        return whitelist;
    }
}
