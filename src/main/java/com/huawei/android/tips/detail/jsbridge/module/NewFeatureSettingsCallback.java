/*
 * Reads two per-user secure settings and answers a named JavaScript callback at index 0 with a
 * two-entry map about the new-feature recommendation. The stored value comes from
 * new_feature_7day_rec, while the clone source brand decides whether -1 replaces it. Each read
 * happens only when an application context exists, and any failure is logged and leaves that
 * read's default in place.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import ability.install.AppUtils;

import android.content.Context;

import com.huawei.android.os.UserHandleEx;
import com.huawei.android.provider.SettingsEx;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;
import com.huawei.android.util.NoExtAPIException;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.function.Consumer;

public final class NewFeatureSettingsCallback implements Consumer {
    public final String callbackName;

    public NewFeatureSettingsCallback(String name) {
        this.callbackName = name;
    }

    @Override
    public final void accept(Object bridge) {
        final String name = callbackName;
        // Stays 0 when there is no application context or when the settings read throws.
        int apiLevel = 0;
        Context context = ActivityManagerHelper.getApplication();
        if (!Objects.isNull(context)) {
            String key = "new_feature_7day_rec";
            if (!Objects.isNull(key)) {
                try {
                    // Reads for the current user, with 0 returned when the key is unset.
                    apiLevel = SettingsEx.Secure.getIntForUser(context.getContentResolver(), key, 0, UserHandleEx.myUserId());
                } catch (NoExtAPIException error) {
                    Logger.error(error);
                } catch (SecurityException error) {
                    Logger.error(error);
                } catch (Exception error) {
                    Logger.error(error);
                }
            }
        }
        // Starts empty, and a blank brand counts below as not another brand.
        String cloneBrand = "";
        Context brandContext = ActivityManagerHelper.getApplication();
        if (!Objects.isNull(brandContext)) {
            String key = "clone_src_brand";
            if (!Objects.isNull(key)) {
                try {
                    cloneBrand = SettingsEx.Secure.getStringForUser(brandContext.getContentResolver(), key, UserHandleEx.myUserId());
                } catch (NoExtAPIException error) {
                    Logger.error(error);
                } catch (SecurityException error) {
                    Logger.error(error);
                } catch (Exception error) {
                    Logger.error(error);
                }
            }
        }
        // Data cloned from a device of another brand reports -1 instead of the stored setting.
        boolean isOtherBrand = !ViewUtils.isBlankOrNullString(cloneBrand)
                && !ViewUtils.isEqualIgnoreCase(cloneBrand, "HUAWEI")
                && !ViewUtils.isEqualIgnoreCase(cloneBrand, "HONOR");
        // For example, with a stored value of 3, an unlisted brand sends -1, while a blank brand
        // or either listed brand (compared ignoring case) sends 3.
        int finalValue = isOtherBrand ? (-1) : apiLevel;
        // A LinkedHashMap keeps the two keys in insertion order.
        LinkedHashMap map = AppUtils.newLinkedHashMap();
        map.put("new_feature_7day_rec", finalValue);
        // The unsubscribe entry is always 1, whatever the settings reads returned.
        map.put("new_feature_7day_rec_unsubscribe", 1);
        ((TipsJsBridge) bridge).callJsWithCallbackIndex(
                name, map, 0);
    }
}
