package com.huawei.android.tips.common.widget.webview;

import ability.install.AppUtils;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import com.google.gson.reflect.TypeToken;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.jsbridge.bean.WhiteListInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;

/**
 * WebView 白名单
 *
 */
public class WebViewWhiteList {
    private final List<String> whitelist = AppUtils.newArrayList();

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static WebViewWhiteList getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * InstanceHolder
     */
    private static class InstanceHolder {
        /**
         * The JVM creates this on the first getInstance call through class initialization, which
         * it performs only once.
         */
        private static final WebViewWhiteList INSTANCE = new WebViewWhiteList();
    }

    /**
     * 初始化信任URL白名单
     *
     * @param context 上下文 context
     * @param fileName 白名单文件名
     */
    public void loadWhiteList(final Context context, final String fileName) {
        if (context == null) {
            Logger.warn("initWhiteList fail for null context");
            return;
        }
        if (ViewUtils.isBlankOrNullString(fileName)) {
            Logger.warn("initWhiteList fail for empty filename");
            return;
        }

        InputStream inputStream = null;
        InputStreamReader reader = null;
        try {
            // Any failure while opening or parsing is logged and leaves the previous list in
            // place, because the clear only happens after validation.
            inputStream = context.getAssets().open(fileName);
            reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            WhiteListInfo whiteListInfo =
                    JsonConverter.getGson().fromJson(reader, new TypeToken<WhiteListInfo>() {}.getType());
            if (whiteListInfo == null) {
                Logger.warn("forward whitelist null");
                return;
            }
            List<String> newWhiteList = whiteListInfo.getWhitelist();
            if (AppUtils.isCollectionEmpty(newWhiteList)) {
                Logger.warn("forward whitelist empty");
                return;
            }
            whitelist.clear();
            whitelist.addAll(newWhiteList);
        } catch (IOException e) {
            Logger.errorWithCause("initWhiteList IOException", e);
        } catch (Exception e) {
            Logger.errorWithCause("initWhiteList Exception", e);
        } finally {
            // The reader is closed before the stream it wraps; both may still be null if opening
            // failed.
            AppUtils.closeQuietlyNullable(reader);
            AppUtils.closeQuietlyNullable(inputStream);
        }
    }

    /**
     * isAllowedUrl
     *
     * @param urlStr 待判断url
     * @return 是否被允许, 如果在白名单中，允许跳转，否则不允许跳转
     */
    public boolean isAllowedUrl(String urlStr) {
        if (ViewUtils.isBlankOrNullString(urlStr)) {
            return false;
        }

        if (URLUtil.isAssetUrl(urlStr)) {
            // asset方式类型不在白名单中，放行即可
            return isInsideAssets(urlStr);
        }

        if (URLUtil.isNetworkUrl(urlStr)) {
            return getHttpProtocolPath(urlStr)
                    .map(
                            path -> whitelist.stream()
                                    .anyMatch(item -> ViewUtils.isEqualIgnoreCase(item, path.toString())))
                    .orElse(false);
        }

        // Any other scheme, such as a file URL outside assets or a javascript URL, is rejected.
        return false;
    }

    private boolean isInsideAssets(String urlStr) {
        List<String> segments = Uri.parse(urlStr).getPathSegments();
        return segments != null && !segments.contains("..");
    }

    /**
     * getHttpProtocolPath
     *
     * @param urlStr url string
     * @return 获取http协议方式的url地址
     */
    private Optional<StringBuilder> getHttpProtocolPath(String urlStr) {
        // Blank input yields an empty Optional; otherwise the builder holds the scheme, "://", the
        // host and a single slash.
        return ViewUtils.isBlankOrNullString(urlStr)
                ? Optional.empty() : Optional.ofNullable(Uri.parse(urlStr))
                .map(
                        item -> new StringBuilder(item.getScheme()).append("://").append(item.getHost()).append("/"));
    }
}
