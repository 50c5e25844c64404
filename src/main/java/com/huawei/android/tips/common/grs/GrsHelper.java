/*
 * Builds the GrsBaseInfo used by GrsUrlClient and keeps the CDN URL it resolves. refreshGrsInfo
 * takes country code and source from CountryCodeProvider and falls back to a locally mapped region
 * when either is "UNKNOWN". It then publishes the result under a write lock and passes it to
 * GrsUrlClient.init. getGrsInfo reads under the matching read lock, while refreshCdnUrl and
 * getPlatformApiUrl resolve URLs by service and key names read from tips properties.
 */
package com.huawei.android.tips.common.grs;

import ability.install.AppUtils;

import android.app.Application;
import android.webkit.URLUtil;

import com.huawei.android.os.SystemPropertiesEx;
import com.huawei.android.tips.base.grs.CountryCodeProvider;
import com.huawei.android.tips.base.grs.GrsUrlClient;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.prefs.PrefsEditor;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.utils.DeviceUtils;
import com.huawei.android.tips.common.utils.PropertyUtils;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class GrsHelper {
    public static final String platformBaseUrl = PropertyUtils.getTipsProperty("PLATFORM_BASE_URL");
    private static final String appName = PropertyUtils.getTipsProperty("GRS_APP_NAME");
    private static final String grsPlatformApiKey = PropertyUtils.getTipsProperty("GRS_SERVICE_PLATFORM_API");
    private static final String grsPlatformApiUrlKey = PropertyUtils.getTipsProperty("GRS_KEY_TIPS_PLATFORM_API_URL");
    private static final String grsCdnUrlKey;
    private static final ReentrantReadWriteLock infoLock;
    /**
     * Null until the first refreshGrsInfo call, then replaced as a whole under infoLock's write
     * lock.
     */
    private static GrsBaseInfo grsInfo;
    /**
     * Starts null; its change from blank to non-blank is what triggers the bus message in
     * refreshCdnUrl.
     */
    private static volatile String cdnUrl;
    private static boolean countryCodeValid;

    static {
        PropertyUtils.getTipsProperty("GRS_KEY_RES_URL");
        grsCdnUrlKey = PropertyUtils.getTipsProperty("GRS_KEY_CDN_URL");
        infoLock = new ReentrantReadWriteLock();
        AppUtils.getSecondaryPrefs().getString("cache_cdn_url", "");
        countryCodeValid = false;
    }

    public static GrsBaseInfo getGrsInfo() {
        try {
            infoLock.readLock().lock();
            return grsInfo;
        } finally {
            infoLock.readLock().unlock();
        }
    }

    public static void refreshGrsInfo() {
        Application context = ActivityManagerHelper.getApplication();
        CountryCodeProvider countryCodeProvider = new CountryCodeProvider(context);
        String countryCode = countryCodeProvider.getCountryCode();
        String source = countryCodeProvider.getSource();
        // Filled in a local object first so getGrsInfo never hands out a half-configured info.
        GrsBaseInfo tmpInfo = new GrsBaseInfo();
        tmpInfo.setAppName(appName);
        tmpInfo.setCountrySource(source);
        tmpInfo.setSerCountry(countryCode);
        // Case-insensitive; if either value is unknown, the device country code is mapped through
        // the GRS area map, and if that yields nothing the ro.config.hw.region property is mapped
        // instead.
        if (ViewUtils.isEqualIgnoreCase("UNKNOWN", countryCode) || ViewUtils.isEqualIgnoreCase("UNKNOWN", source)) {
            String areaTag = DeviceUtils.getCountryCode();
            String regionCode = PropertyUtils.getGrsAreaMapProperty(areaTag);
            if (ViewUtils.isBlankOrNullString(regionCode)) {
                regionCode = PropertyUtils.getGrsAreaMapProperty(SystemPropertiesEx.get("ro.config.hw.region", ""));
            }
            // With no mapping the provider values stay, so an "UNKNOWN" country later marks the
            // code invalid, while a known country with an unknown source stays valid.
            if (!ViewUtils.isBlankOrNullString(regionCode)) {
                tmpInfo.setCountrySource("LOCAL_MAP");
                tmpInfo.setSerCountry(regionCode);
            }
        }
        try {
            infoLock.writeLock().lock();
            grsInfo = tmpInfo;
        } finally {
            infoLock.writeLock().unlock();
        }
        // Taken from the published info, so a mapped region counts as valid.
        countryCodeValid = !ViewUtils.isEqualIgnoreCase("UNKNOWN", tmpInfo.getSerCountry());
        Logger.infoFormat("grs country code validate:{}", countryCodeValid);
        GrsUrlClient.init(ActivityManagerHelper.getApplication(), tmpInfo);
    }

    public static boolean isCountryCodeValid() {
        return countryCodeValid;
    }

    public static void refreshCdnUrl() {
        String tmpCdnUrl = GrsUrlClient.getUrl(grsPlatformApiKey, grsCdnUrlKey);

        // Message 18 is posted only on the blank-to-non-blank change, so repeated successful
        // refreshes post nothing; a blank result resets cdnUrl and lets a later success post
        // again.
        if (ViewUtils.isBlankOrNullString(cdnUrl) && !ViewUtils.isBlankOrNullString(tmpCdnUrl)) {
            TipsBus.getInstance().post(new BusMessage(18, true));
        }
        cdnUrl = tmpCdnUrl;
        // Only an https URL is persisted under "cache_cdn_url"; an http or blank result leaves the
        // earlier cached value as it was.
        if (URLUtil.isHttpsUrl(cdnUrl)) {
            PrefsEditor editor = AppUtils.getSecondaryCache();
            editor.putString("cache_cdn_url", cdnUrl);
            editor.apply();
        }
    }

    public static String getPlatformApiUrl() {
        return GrsUrlClient.getUrl(grsPlatformApiKey, grsPlatformApiUrlKey);
    }
}
