/*
 * Wraps one shared GRS client, created by init, to look up service URLs either synchronously or
 * through a callback. Both lookups need init to have run with a context and a non-blank app name.
 * Until then getUrl returns "" and getUrlAsync does nothing. For the address name "ROOTV2" in any
 * case, both lookups first force the client's cache to expire, so the result is not served from a
 * cached value.
 */
package com.huawei.android.tips.base.grs;

import android.content.Context;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.framework.network.grs.IQueryUrlCallBack;

import java.lang.ref.WeakReference;
import java.util.function.Consumer;

/**
 * GRS服务的客户端工具类，负责获取服务的url
 */
public class GrsUrlClient {
    /**
     * Shared by all callers and replaced by each successful init; while it is null, every lookup
     * is skipped.
     */
    private static GrsClient grsClient;

    /**
     * 初始化grs客户端
     * @param context 上下文对象
     * @param grsBaseInfo grs基本信息
     */
    public static void init(Context context, GrsBaseInfo grsBaseInfo) {
        // On a null context or a blank app name, the previous client, if any, is kept unchanged.
        if (context == null || ViewUtils.isBlankOrNullString(grsBaseInfo.getAppName())) {
            return;
        }
        grsClient = new GrsClient(context, grsBaseInfo);
    }

    /**
     * 同步获取服务的url
     * @param serviceName 服务名，对应grs托管的服务名
     * @param addressName 地址名，为ROOTV2时先强制使缓存过期
     */
    public static String getUrl(String serviceName, String addressName) {
        // Unlike getUrlAsync, this method checks no arguments and passes them to the client as
        // given.
        if (grsClient == null) {
            return "";
        }

        if ("ROOTV2".equalsIgnoreCase(addressName)) {
            grsClient.forceExpire();
        }
        return grsClient.synGetGrsUrl(serviceName, addressName);
    }

    /**
     * 异步获取服务的url
     * @param serviceName 服务名，对应grs托管的服务名
     * @param addressName 地址名，为ROOTV2时先强制使缓存过期
     * @param consumer 获取到url回调
     */
    public static void getUrlAsync(String serviceName, String addressName, Consumer<String> consumer) {
        if (ViewUtils.isBlankOrNullString(serviceName) || ViewUtils.isBlankOrNullString(addressName)
                || consumer == null) {
            Logger.warn("grsClient:fail asynchronously get url.null param");
            return;
        }

        if (grsClient == null) {
            return;
        }
        if ("ROOTV2".equalsIgnoreCase(addressName)) {
            grsClient.forceExpire();
        }
        // Only a weak reference is kept. If the caller holds no other reference to the consumer,
        // it may be collected before the reply arrives, and the URL is then dropped without
        // notice.
        final WeakReference<Consumer<String>> consumerRef = new WeakReference<>(consumer);
        grsClient.ayncGetGrsUrl(serviceName, addressName, new IQueryUrlCallBack() {
            @Override
            public void onCallBackSuccess(String url) {
                Consumer<String> cacheConsumer = consumerRef.get();
                if (cacheConsumer != null) {
                    cacheConsumer.accept(url);
                }
            }

            @Override
            public void onCallBackFail(int errorCode) {
                // On failure the consumer is never called; only the error code and the two names
                // are logged.
                Logger.warnFormat("grsClient:fail asynchronously get url.{};serviceName={};addressName={}",
                        errorCode, serviceName, addressName);
            }
        });
    }
}
