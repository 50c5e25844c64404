/*
 * Supplies the analytics framework's configuration: app ID from the local key singleton, region
 * resolved from the analytics context, and a transport protocol chosen by platform level.
 */
package com.huawei.hianalytics;

import android.os.Build;

import com.huawei.hianalytics.core.transport.ITransportHandler;
import com.huawei.hianalytics.framework.config.ConfigSource;

import ability.install.AppUtils;

/**
 * 配置提供
 */
public class ConfigProvider implements ConfigSource {
    public String getAppId() {
        return SdkLocalKey.getInstance().getAppId();
    }

    public String getRegion() {
        return RegionInfo.resolve(AppUtils.getHianalyticsContext());
    }

    public ITransportHandler.Protocols getProtocols() {
        // API 29 and newer get TLS 1.3; older devices fall back to TLS 1.2.
        if (Build.VERSION.SDK_INT >= 29) {
            return ITransportHandler.Protocols.TLS1_3;
        }
        return ITransportHandler.Protocols.TLS1_2;
    }
}
