/*
 * Resolves a two-letter country code once, at construction, by trying three sources in a fixed
 * order. It tries the vendor system property first, then the SIM country, then the product locale
 * region, which is accepted only when it is "cn". Each step writes countryCode and source
 * together, and validateCountry and hasCountry decide whether to fall through to the next source.
 * After construction the getters only return the stored result.
 */
package com.huawei.android.tips.base.grs;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.huawei.android.os.SystemPropertiesEx;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;

/**
 * 国家码提供者，为app提供获取国家码的方法
 */
public class CountryCodeProvider {
    /**
     * Holds "UNKNOWN" whenever countryCode does; every reset below clears both fields together.
     */
    private String source = "UNKNOWN"; // 国家码的来源信息，是何种途径获取到的国家码

    private String countryCode = "UNKNOWN"; // 从手机系统或者sim卡中获取的cn，us等国家码

    /**
     * 获取国家码
     * @param context apk的context
     */
    public CountryCodeProvider(Context context) {
        if (context == null) {
            Logger.warn("context should be not null.Please provide app's Context");
        } else {
            source = "VENDOR_COUNTRY";
            countryCode =
                    SystemPropertiesEx.get("ro.hw.country", "UNKNOWN");
            // Regional values "eu" and "la" are rejected here rather than by validateCountry,
            // because both are two letters and would pass its length check.
            if (ViewUtils.isEqualIgnoreCase("eu", countryCode) ||
                    ViewUtils.isEqualIgnoreCase("la", countryCode)) {
                countryCode = "UNKNOWN";
                source = "UNKNOWN";
            } else {
                validateCountry();
            }
            if (hasCountry()) {
                Logger.info("getCountryCode get country code from VENDOR_COUNTRY");
            } else {
                // Reached with countryCode "UNKNOWN". If the service is missing, that value stays,
                // and validateCountry below still resets source to "UNKNOWN" because the value is
                // seven characters long.
                TelephonyManager mTelephonyManager =
                        context.getApplicationContext().getSystemService(TelephonyManager.class);
                if (mTelephonyManager != null) {
                    countryCode = mTelephonyManager.getSimCountryIso();
                    source = "SIM_COUNTRY";
                }
                validateCountry();
                if (hasCountry()) {
                    Logger.info("getCountryCode get country code from SIM_COUNTRY");
                } else {
                    countryCode = SystemPropertiesEx.get("ro.product.locale.region",
                            "UNKNOWN");
                    source = "LOCALE_INFO";
                    // Example: a region of "us" is dropped to UNKNOWN, while "cn" in any case is
                    // kept.
                    if (!ViewUtils.isEqualIgnoreCase("cn", countryCode)) {
                        Logger.info("countryCode from system language is not reliable.");
                        countryCode = "UNKNOWN";
                        source = "UNKNOWN";
                    }
                    if (hasCountry()) {
                        Logger.info("getCountryCode get country code from LOCALE_INFO");
                    }
                }
            }
        }
        // Runs on every path, including a null context, so each source's value goes through the
        // same case conversion before getCountryCode returns it.
        countryCode = ViewUtils.toUpperCaseSafe(countryCode);
    }

    /**
     * Accepts only non-blank values of exactly two characters. For example, an empty SIM ISO, or
     * "UNKNOWN" itself with its seven characters, sets both fields to "UNKNOWN".
     */
    private void validateCountry() {
        if (ViewUtils.isBlankOrNullString(countryCode)
                || countryCode.length() != 2) {
            countryCode = "UNKNOWN";
            source = "UNKNOWN";
        }
    }

    /**
     * The comparison ignores case, so any spelling of "unknown" counts as no country.
     */
    private boolean hasCountry() {
        return !ViewUtils.isEqualIgnoreCase(countryCode, "UNKNOWN");
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getSource() {
        return source;
    }
}
