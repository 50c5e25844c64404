/*
 * Keeps a per-install analytics tag id and offers factories for analytics events. generateTagId
 * reuses the id stored in secondary preferences, or derives, stores and reports a new one, and
 * fills the static tagId that getTagId returns. clearHaCache checks the country code and user
 * consent, deletes the analytics library's cached uuid, then restarts setup through
 * AnalyticsInitializer, which calls generateTagId again.
 */
package com.huawei.android.tips.common.analytics;

import ability.install.AppUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.android.tips.base.grs.GrsUrlClient;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.prefs.PrefsEditor;
import com.huawei.android.tips.base.prefs.SharedPrefs;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.component.stats.ha.HaEventBuilder;
import com.huawei.android.tips.common.component.stats.ha.HaEventType;
import com.huawei.android.tips.common.grs.GrsHelper;
import com.huawei.android.tips.common.utils.AppConfigKeys;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

public class HaTagManager {
    /**
     * Starts empty and is filled only by generateTagId.
     */
    private static String tagId = "";
    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
    }

    public static HaEventBuilder createHaEvent(@NonNull HaEventType haEventType) {
        // A null type throws NullPointerException here, because @NonNull is only an annotation.
        Objects.requireNonNull(haEventType);
        return new HaEventBuilder(haEventType);
    }

    public static BdEventReporter createBdEvent(@NonNull BdEventType bdEventType) {
        Objects.requireNonNull(bdEventType);
        return new BdEventReporter(bdEventType);
    }

    @NonNull
    public static String getTagId() {
        return String.valueOf(tagId);
    }

    @NonNull
    public static String loadTagId() {
        // Returns an empty string when no id was stored, which generateTagId treats as the cue to
        // derive a new one.
        return String.valueOf(AppUtils.getSecondaryPrefs().getStringOr("tips_sp_ha_tag_id", ""));
    }

    public static void clearHaCache() {
        // Both checks must pass; otherwise nothing is removed and analytics is not reinitialized.
        if (!GrsHelper.isCountryCodeValid()) {
            Logger.warn("fail init,invalidate country code");
        } else if (!AuthorizationPrefs.isStatementConfirmed()) {
            Logger.warn("fail init,no user confirm");
        } else {
            Logger.info("remove ha cache id");
            // Removes the uuid entry from the preferences file whose name is the analytics global
            // prefix followed by this app's package name.
            SharedPrefs.of(ActivityManagerHelper.getApplication()).editor("hianalytics_global_v2_" + ActivityManagerHelper.getApplication().getPackageName()).remove("uuid");
            // The resolved URL goes to AnalyticsInitializer, which refreshes the instance and then
            // calls generateTagId.
            GrsUrlClient.getUrlAsync(AppConfigKeys.grsServiceHianalytics, AppConfigKeys.hianalyticsUrl, AnalyticsInitializer.INSTANCE);
        }
    }

    public static void generateTagId() {
        tagId = loadTagId();
        if (TextUtils.isEmpty(tagId)) {
            // The tag id is the first 32 hex chars of the SHA-512 of a random UUID.
            String replace = UUID.randomUUID().toString().replace("-", "");
            String str = "";
            if (replace != null && replace.length() > 0) {
                try {
                    MessageDigest instance = MessageDigest.getInstance("SHA-512");
                    instance.update(replace.getBytes(StandardCharsets.UTF_8));
                    byte[] digest = instance.digest();
                    StringBuilder sb = new StringBuilder(1024);
                    for (byte b : digest) {
                        // Masking with 255 maps the signed byte to 0 to 255, and single digits get
                        // a leading zero, so byte -1 gives ff and byte 10 gives 0a; the 64 digest
                        // bytes yield 128 hex chars.
                        String hexString = Integer.toHexString(b & 255);
                        if (hexString.length() == 1) {
                            sb.append('0');
                        }
                        sb.append(hexString);
                    }
                    str = sb.toString().toLowerCase(Locale.ENGLISH);
                } catch (NoSuchAlgorithmException unused) {
                    Logger.error("sha512 NoSuchAlgorithmException");
                }
            }
            tagId = str;
            if (!TextUtils.isEmpty(tagId) && tagId.length() >= 32) {
                tagId = tagId.substring(0, 32);
                PrefsEditor secondaryCache = AppUtils.getSecondaryCache();
                secondaryCache.putString("tips_sp_ha_tag_id", tagId);
                // If commit fails, the new id stays in memory for this process but is not stored,
                // and no NEW_USER event is sent.
                if (secondaryCache.commit()) {
                    HaEventBuilder createHaEvent = createHaEvent(HaEventType.NEW_USER);
                    createHaEvent.setType("1");
                    createHaEvent.report();
                    Logger.info("tagId is create success");
                    return;
                }
                Logger.warn("tagId is create failed");
            }
        }
    }
}
