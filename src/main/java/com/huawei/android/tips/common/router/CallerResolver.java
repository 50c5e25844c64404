/*
 * Works out where a launch came from, using an activity and its SafeIntent: the caller, the
 * feature id and a numeric type. The caller comes from the "caller" extra, or else from the
 * activity's referrer mapped through AuthorityExtractor. Both routes pass through
 * TipsUtils.maskSensitiveText. getReferrer turns any exception from Activity.getReferrer into an
 * empty Optional, so callers always get a string back. The type is read first as an int extra,
 * then as a string extra, and is then limited to 1..9999 or the default.
 */
package com.huawei.android.tips.common.router;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Optional;

/**
 * caller resolver
 */
public class CallerResolver {
    /**
     * get the masked referrer authority of the activity
     *
     * @param activity activity
     * @return empty if there is no referrer, otherwise referrer authority
     */
    @NonNull
    public static String getReferrerText(Activity activity) {
        // A null activity returns an unmasked empty string at once and never touches the referrer.
        if (activity == null) {
            return "";
        }
        return TipsUtils.maskSensitiveText(
            getReferrer(activity).map(AuthorityExtractor.instance).orElse(""));
    }

    @NonNull
    public static String getCaller(Activity activity, SafeIntent intent) {
        if (activity == null || intent == null) {
            return "";
        }
        // A non-empty "caller" extra wins; a missing or empty one falls back to the referrer
        // authority, which is "" when there is no referrer.
        String caller = intent.getStringExtra("caller");
        return TipsUtils.maskSensitiveText(
            TextUtils.isEmpty(caller)
                ? getReferrer(activity).map(AuthorityExtractor.instance).orElse("")
                : caller);
    }

    @NonNull
    public static String getFeatureId(SafeIntent intent) {
        if (intent == null) {
            return "";
        }
        // A blank "featureId" makes the "funNum" extra the source; the chosen value is sanitized
        // either way.
        String featureId = intent.getStringExtra("featureId");
        return TipsUtils.sanitizeFunctionNum(
            ViewUtils.isBlankOrNullString(featureId) ? intent.getStringExtra("funNum") : featureId);
    }

    private static Optional<Uri> getReferrer(Activity activity) {
        // Both catch blocks log and fall through to the empty Optional, so a failing referrer
        // lookup looks the same as having no referrer.
        try {
            return Optional.ofNullable(activity.getReferrer());
        } catch (ClassCastException e) {
            Logger.errorWithCause("fail get referrer", e);
        } catch (Exception e) {
            Logger.errorWithCause("fail get referrer", e);
        }
        return Optional.<Uri>empty();
    }

    /**
     * get type, default is 1001
     *
     * @param intent intent
     * @return type
     */
    public static int getType(SafeIntent intent) {
        return getTypeOrDefault(intent, 1001);
    }

    /**
     * get type or default
     *
     * @param intent intent
     * @param defaultType default type
     * @return final type
     */
    public static int getTypeOrDefault(SafeIntent intent, int defaultType) {
        if (intent == null) {
            return defaultType;
        }
        int type = intent.getIntExtra("type", defaultType);
        // A result equal to the default means the int extra was absent or was not stored as an
        // int; for example, "type"="5" as a string gives 1001 here, and the string reread then
        // gives 5.
        if (type == defaultType) {
            type = ViewUtils.toIntOrDefault(intent.getStringExtra("type"), defaultType);
        }
        // Only 1..9999 is kept: 0, -3 or 12000 become the default, while 9999 stays.
        type = type > 0 && type < 10000 ? type : defaultType;
        return type;
    }
}
