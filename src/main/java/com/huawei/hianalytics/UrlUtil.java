package com.huawei.hianalytics;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

public final class UrlUtil {
    private UrlUtil() {
    }

    /**
     * An address is valid when it is an http or https URL with a host.
     */
    public static boolean isValid(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            URL parsed = new URL(url);
            return ("https".equals(parsed.getProtocol()) || "http".equals(parsed.getProtocol()))
                    && !TextUtils.isEmpty(parsed.getHost());
        } catch (MalformedURLException e) {
            return false;
        }
    }
}
