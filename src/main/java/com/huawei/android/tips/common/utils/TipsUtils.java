/*
 * Static helpers shared across the app: they parse and vet intent URIs before another app is
 * launched, mask phone numbers, email prefixes and address text for display, show a single
 * replaceable toast, scale text and icons by the system font scale, update the launcher badge
 * count and delete directory trees. The intent path runs from parseValidIntent into
 * isIntentAllowed, whose demo, hidden-space, sub-user, signature and resolvability checks lean on
 * getAppCertificates and matchAppCertificate for SHA-256 fingerprints. Launching runs from
 * startActivitySafely or startActivityChecked through launchActivity and checkLauncherIntent. Two
 * static fields are shared: the toast, which every show call cancels and replaces, and
 * lastClickTime, which isRapidClick reads and advances.
 */
package com.huawei.android.tips.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.huawei.android.content.pm.UserInfoEx;
import com.huawei.android.os.SystemPropertiesEx;
import com.huawei.android.os.UserHandleEx;
import com.huawei.android.os.UserManagerEx;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.prefs.PrefsEditor;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.R;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.secure.android.common.intent.SafeIntent;

import ability.install.AppUtils;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * 通用工具类
 */
public class TipsUtils {
    /**
     * Most recent toast; both show helpers cancel it before creating a new one, so a new message
     * replaces the old one instead of queuing behind it.
     */
    private static Toast toast;

    /**
     * Uptime in milliseconds of the last click isRapidClick accepted; starting at 0 means the
     * first call is treated as rapid only if the device has been up less than 500 ms.
     */
    private static long lastClickTime = 0;

    /**
     * 判断当前应用程序处于Dark组件
     *
     * @param context 要判断的上下文
     * @return true: 夜间模式, false: 非夜间模式
     */
    public static boolean isDarkMode(Context context) {
        if (context == null) {
            return false;
        }
        // On legacy builds dark mode is reported as off whatever the configuration says.
        if (AppUtils.isLegacyEmui()) {
            return false;
        }
        // Only the night bits of uiMode are kept, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
        // both give false.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Judge font scale, user font scale is 1.75
     *
     * @return true if font scale is 1.75; false not 1.75
     */
    public static boolean isFontScale175() {
        // Exact setting check through a float-tolerant comparison: a scale of 1.8 gives false here
        // even though isLargeFont would give true. Without an application context getFontScale
        // yields 1.45, so this is false.
        float fontScale = getFontScale(ActivityManagerHelper.getApplication());
        return ViewUtils.isFloatEqual(fontScale, 1.75f);
    }

    /**
     * 判断是否为超大字体
     * @return true 是，false 不是
     */
    public static boolean isFontScale32() {
        float fontScale = getFontScale(ActivityManagerHelper.getApplication());
        return ViewUtils.isFloatEqual(fontScale, 3.2f);
    }

    /**
     * 判断是否为2档字体
     * @return true 是， false 不是
     */
    public static boolean isFontScale20() {
        float fontScale = getFontScale(ActivityManagerHelper.getApplication());
        return ViewUtils.isFloatEqual(fontScale, 2.0f);
    }

    /**
     * Callers must pass a non-null context; the public showToastByText filters null before calling
     * in. A missing resource while building the toast is logged and no toast is shown, but the
     * previous one has already been cancelled.
     */
    static void showToastText(CharSequence text, Context context) {
        Optional.ofNullable(toast).ifPresent(Toast::cancel);
        try {
            // The application context is localized before use, and the fixed theme is applied to
            // that localized context, so the toast text and style are resolved against it rather
            // than against the caller's Activity.
            Context newContext = LocaleUtils.localizeContext(context.getApplicationContext());
            newContext.setTheme(33947656);
            toast = Toast.makeText(newContext, text, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Resources.NotFoundException e) {
            Logger.error("showToast NotFoundException");
        }
    }

    /**
     * Same steps as showToastText, differing only in the Toast.makeText overload that takes a
     * string resource id.
     */
    static void showToastResource(int textId, Context context) {
        Optional.ofNullable(toast).ifPresent(Toast::cancel);
        try {
            Context newContext = LocaleUtils.localizeContext(context.getApplicationContext());
            newContext.setTheme(33947656);
            toast = Toast.makeText(newContext, textId, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Resources.NotFoundException e) {
            Logger.error("showToast NotFoundException");
        }
    }

    /**
     * 截取指定长度
     *
     * @param value 原始字符串
     * @param cursor 最大长度
     * @return 指定长度字符串
     */
    public static String truncateString(String value, int cursor) {
        // Empty input or a non-positive length gives an empty string; a length beyond the string
        // returns all of it. For example ("abcdef", 4) gives "abcd" and ("abc", 10) gives "abc"; a
        // length equal to the string's length takes the last branch and also returns the whole
        // text.
        if (ViewUtils.isEmptyCharSequence(value) || cursor <= 0) {
            return "";
        } else if (cursor > value.length()) {
            return value.substring(0);
        } else {
            return value.substring(0, cursor);
        }
    }

    /**
     * 截取不多于8个字符串
     *
     * @param value 原始字符串
     * @return 不多于8个字符串
     */
    public static String truncateToEightChars(String value) {
        // Blank or null input becomes an empty string; otherwise at most the first 8 characters
        // are kept, e.g. "abcdefghij" gives "abcdefgh".
        if (ViewUtils.isBlankOrNullString(value)) {
            return "";
        }
        final int maxLen = 8;
        if (value.length() <= maxLen) {
            return value;
        } else {
            return truncateString(value, maxLen);
        }
    }

    /**
     * 从URI中生成安全的Intent，仅返回校验通过的Intent
     *
     * @param context Context
     * @param intentUri Intent的URI字符串
     * @return Optional<Intent>
     */
    public static Optional<Intent> parseValidIntent(Context context, String intentUri) {
        // A null context or blank URI gives empty. Any parse failure or exception thrown by the
        // checks is logged and also gives empty, so callers only ever see an intent that passed
        // isIntentAllowed.
        if (context == null) {
            return Optional.empty();
        }
        if (ViewUtils.isBlankOrNullString(intentUri)) {
            Logger.warn("null param for parseValidIntentFromUri");
            return Optional.empty();
        }

        try {
            // Both the intent: and android-app: URI forms are accepted, and the parsed intent is
            // wrapped in SafeIntent so the extras read by the checks go through that wrapper.
            SafeIntent intent = new SafeIntent(
                Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME));
            if (isIntentAllowed(context, intent)) {
                return Optional.ofNullable(intent);
            }
        } catch (URISyntaxException e) {
            Logger.error("fail checkIntentStatus:URISyntaxException");
        } catch (Exception e) {
            Logger.errorWithCause("fail parse intent uri", e);
        }
        return Optional.empty();
    }

    /**
     * 启动器入口的intent替换为目标应用的启动intent组件及类别
     *
     * @param context 跳转activity对象
     * @param intent 原始intent
     * @return 转化后的intent
     */
    private static Intent checkLauncherIntent(Context context, Intent intent) {
        // Mutates and returns the same intent object; launchActivity ignores the return value and
        // relies on these changes having been made in place.
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Optional<PackageManager> packageManager = Optional.ofNullable(context.getPackageManager());
        if (!packageManager.isPresent()) {
            Logger.warn("checkLauncherIntent.fail getPackageManager");
            return intent;
        }
        Optional<Intent> intentOptional;
        // Only MAIN intents carrying the LAUNCHER category and a non-blank package are rewritten;
        // every other intent is returned as it came in.
        boolean isMain = Intent.ACTION_MAIN.equals(intent.getAction())
            && intent.getCategories() != null
            && intent.getCategories().contains(Intent.CATEGORY_LAUNCHER);
        String packageName = intent.getPackage();
        if (isMain && !ViewUtils.isBlankOrNullString(packageName)) {
            // getLaunchIntentForPackage returns null when the package has no launcher entry, which
            // leaves the original intent untouched.
            intentOptional = Optional.ofNullable(packageManager.get().getLaunchIntentForPackage(packageName));
        } else {
            intentOptional = Optional.empty();
        }
        if (!intentOptional.isPresent()) {
            return intent;
        }

        Intent mainIntent = intentOptional.get();
        ComponentName newComponent = mainIntent.getComponent();
        Set<String> newCategories = mainIntent.getCategories();
        // The target's real launcher component replaces whatever component the URI named, and each
        // category of the launch intent is handed to AddCategoryConsumer together with the intent.
        if (newComponent != null) {
            intent.setComponent(mainIntent.getComponent());
        }
        if (!AppUtils.isCollectionEmpty(newCategories)) {
            newCategories.forEach(new AddCategoryConsumer(intent));
        }
        return intent;
    }

    private static String maskRange(String text, char replace, int start, int end) {
        if (ViewUtils.isBlankOrNullString(text)) {
            return text;
        }
        if (start < 0) {
            start = 0;
        }
        if (end >= text.length()) {
            end = text.length();
        }
        if (start >= end) {
            return text;
        }

        StringBuilder sb = new StringBuilder(text);
        for (int k = start; k < end; k++) {
            sb.setCharAt(k, replace);
        }
        return sb.toString();
    }

    /**
     * 设置第一个edit text的可编辑状态
     *
     * @param view ViewGroup
     * @param enabled 可编辑状态
     */
    public static void setEditTextEnabled(ViewGroup view, boolean enabled) {
        // The first EditText found depth-first is passed to FocusableConsumer with the enabled
        // flag; if none exists, nothing happens.
        if (view == null) {
            return;
        }
        Optional<EditText> editText = findEditText(view);
        editText.ifPresent(new FocusableConsumer(enabled));
    }

    /**
     * 更新桌面角标
     *
     * @param unreadGroupNum 群组消息小红点
     */
    public static void updateBadgeNumber(int unreadGroupNum) {
        // A negative group count is clamped to 0 before it is stored or summed.
        int num = unreadGroupNum;
        if (num < 0) {
            num = 0;
        }
        // Both counts are read before any preference is written, so the group value saved as
        // last_group_red_dot_num is the one from before this update.
        int subjectRedDot = AppUtils.getSubjectRedDotNum();
        int groupRedDot = AppUtils.getGroupRedDotNum();
        // Two separate editors are used: the previous group count goes to last_group_red_dot_num
        // and the new one to group_red_dot_num, each applied on its own.
        PrefsEditor cache = AppUtils.getPrimaryCache();
        cache.putInt("last_group_red_dot_num", groupRedDot);
        cache.apply();
        PrefsEditor groupCache = AppUtils.getPrimaryCache();
        groupCache.putInt("group_red_dot_num", num);
        groupCache.apply();

        // The badge total is the subject count plus the new group count, not the stored group
        // count.
        int total = subjectRedDot + num;

        // Outside the China region, or on an overseas build, the preferences are still updated but
        // no badge or analytics work follows.
        boolean sendBroadcast = DeviceUtils.isChinaRegion() && !AppVersionInfo.isOverseasRegion();

        if (!sendBroadcast) {
            return;
        }

        Application application = ActivityManagerHelper.getApplication();
        String packageName = application.getPackageName();
        Bundle extra = new Bundle();
        extra.putString("package", packageName);

        // The component of the app's own launch intent supplies the class name the badge provider
        // needs; without it the method returns before reporting.
        Optional<ComponentName> comp = Optional.ofNullable(application.getPackageManager())
            .map(new LaunchIntentFunction(packageName))
            .map(Intent::getComponent);

        if (!comp.isPresent()) {
            return;
        }

        // These are read after the writes above, so last_group_red_dot_num now holds the value
        // getGroupRedDotNum returned at the start of this call, while last_subject_red_dot_num is
        // only read here.
        int curSubNum = AppUtils.getSubjectRedDotNum();
        int curGroupNum = AppUtils.getGroupRedDotNum();
        int lastGroupNum = AppUtils.getPrimaryPrefs().getInt("last_group_red_dot_num", 0);
        int lastSubNum = AppUtils.getPrimaryPrefs().getInt("last_subject_red_dot_num", 0);
        reportBadgeInfo(curSubNum, curGroupNum, lastGroupNum, lastSubNum);

        // Since num is already non-negative, only a negative subject count can push the total
        // below zero.
        if (total < 0) {
            total = 0;
        }
        // The bundle carries package, class and badgenumber; BadgeChangeRunnable gets it on a
        // background thread through ThreadUtils.runAsync, and nothing is scheduled when no
        // ContentResolver is available.
        extra.putString("class", comp.get().getClassName());
        extra.putInt("badgenumber", total);
        try {
            ContentResolver contentResolver = application.getContentResolver();
            if (contentResolver != null) {
                ThreadUtils.runAsync(new BadgeChangeRunnable(contentResolver, extra));
            }
            Logger.infoFormat("badge num is {}", total);
        } catch (IllegalArgumentException e) {
            Logger.errorFormat("set badge error.{}", e.getClass().getSimpleName());
        } catch (Exception e) {
            Logger.errorFormat("set badge error.{}", e.getClass().getSimpleName());
        }
    }

    /**
     * Sends one BADGE_UPDATE event per counter that changed, with source type "01" for groups and
     * "06" for subjects; when both pairs match, nothing is reported.
     */
    private static void reportBadgeInfo(int curSubNum, int curGroupNum, int lastGroupNum, int lastSubNum) {
        if (curGroupNum != lastGroupNum) {
            Logger.infoFormat("Group num changed before is {}\uff0cnow is {}", lastGroupNum, curGroupNum);

            BdEventReporter reporter = HaTagManager.createBdEvent(BdEventType.BADGE_UPDATE);
            reporter.setSrcType("01");
            reporter.setLastCnt(lastGroupNum);
            reporter.setCurCnt(curGroupNum);
            reporter.report();
        }
        if (curSubNum != lastSubNum) {
            Logger.infoFormat("subject num changed before is {}\uff0cnow is {}", lastSubNum, curSubNum);

            BdEventReporter reporter = HaTagManager.createBdEvent(BdEventType.BADGE_UPDATE);
            reporter.setSrcType("06");
            reporter.setLastCnt(lastSubNum);
            reporter.setCurCnt(curSubNum);
            reporter.report();
        }
    }

    /**
     * toast弹窗文本提醒
     *
     * @param context Context
     * @param textId 文本资源Id
     */
    public static void showToastById(Context context, @StringRes int textId) {
        // A null context is ignored silently; no log is written.
        Optional.ofNullable(context).ifPresent(ctx -> showToastResource(textId, ctx));
    }

    /**
     * toast弹窗文本提醒
     *
     * @param context Context
     * @param text 文字信息
     */
    public static void showToastByText(Context context, CharSequence text) {
        Optional.ofNullable(context).ifPresent(ctx -> showToastText(text, ctx));
    }

    /**
     * Start activity
     *
     * @param context 跳转activity对象
     * @param intent 跳转intent
     */
    public static void startActivitySafely(Context context, Intent intent) {
        // Rejects a null context or intent and any intent without an explicit package before
        // launching.
        if (context == null || intent == null) {
            Logger.warn("fail startActivity,null param");
            return;
        }
        if (ViewUtils.isBlankOrNullString(intent.getPackage())) {
            Logger.warn("fail startActivity,null package name");
            return;
        }
        launchActivity(context, intent);
    }

    /**
     * Every exception is logged and swallowed, so callers get no signal that the launch failed.
     */
    private static void launchActivity(Context context, Intent intent) {
        try {
            checkLauncherIntent(context, intent);
            // The privacy and fingerprint extras read by isIntentAllowed are removed so the target
            // activity does not receive them.
            intent.removeExtra("tips_privacy");
            intent.removeExtra("tips_sha256");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error("fail start activity ActivityNotFoundException");
        } catch (SecurityException e) {
            Logger.error("fail start activity SecurityException");
        } catch (Exception e) {
            Logger.errorFormat("fail start activity {}", e.getClass().getName());
        }
    }

    /**
     * Start activity
     *
     * @param context 跳转activity对象
     * @param intent 跳转intent
     * @see TipsUtils#startActivitySafely(Context, Intent)
     */
    public static void startActivityChecked(Context context, Intent intent) {
        // Unlike startActivitySafely there is no context or package check; with a null context,
        // checkLauncherIntent throws inside launchActivity and the error is only logged.
        if (intent == null) {
            Logger.warn("{}:fail startActivity,null param");
            return;
        }
        launchActivity(context, intent);
    }

    /**
     * 获取有效的function num
     *
     * @param param param
     * @return function num
     */
    @NonNull
    public static String sanitizeFunctionNum(String param) {
        // Blank input gives an empty string; more than 100 characters, or any character other than
        // a letter, digit, '_' or '-', gives "invalidFunNum". Example: "tip_01-a" is returned as
        // is, "a b" is rejected. Character.isLetterOrDigit also accepts non-Latin letters such as
        // CJK characters.
        if (ViewUtils.isBlankOrNullString(param)) {
            return "";
        }
        final int maxLen = 100;
        final String invalid = "invalidFunNum";
        if (param.length() > maxLen) {
            return invalid;
        }

        final int len = param.length();
        for (int k = 0; k < len; k++) {
            char c = param.charAt(k);
            if (!Character.isLetterOrDigit(c)) {
                if (c != '_' && c != '-') {
                    return invalid;
                }
            }
        }
        return param;
    }

    /**
     * 校验intent是否允许启动：demo版本、隐私空间、子用户、应用签名及可解析性
     *
     * @param context 跳转activity对象
     * @param intent 跳转intent
     * @return true:允许启动 false:不允许启动
     */
    public static boolean isIntentAllowed(Context context, SafeIntent intent) {
        // demo版本中，目标应用带密码保护时不展示体验按钮
        boolean isDemoVersion =
            ViewUtils.isEqualIgnoreCase(SystemPropertiesEx.get("ro.hw.vendor", ""), "demo")
                || ViewUtils.isEqualIgnoreCase(DeviceUtils.getCountryCode(), "demo")
                || Boolean.parseBoolean(
                    (String) Optional.ofNullable(context).map(DemoVersionFunction.INSTANCE).orElse(""));
        // Demo mode is detected from the vendor property, a country code of "demo", or a value
        // read through DemoVersionFunction that parses as true. It blocks only intents that carry
        // tips_secure set to true.
        if (isDemoVersion && intent.getBooleanExtra("tips_secure", false)) {
            Logger.info("current devices is demo version and has pwd in target app, don't show experience btn.");
            return false;
        }

        // tips_privacy defaults to true, so the hidden-space rule rejects only when the intent
        // explicitly sets it to false and the current user is a hidden space.
        boolean isPrivacy = intent.getBooleanExtra("tips_privacy", true);
        // The user id is derived from this process's uid, so the check reflects the profile the
        // app is running in.
        int userId = UserHandleEx.getUserId(Process.myUid());
        UserManager userManager = context.getSystemService(UserManager.class);
        UserInfoEx userInfoEx = UserManagerEx.getUserInfoEx(userManager, userId);
        boolean privacyTest = !(userInfoEx != null && !isPrivacy && UserManagerEx.isHwHiddenSpace(userInfoEx));
        if (!privacyTest) {
            return false;
        }
        // Admin users always pass; other users are rejected only when the intent sets
        // tips_sub_user to true.
        boolean subUserTest = UserManagerEx.isAdminUser(context.getSystemService(UserManager.class))
            || !intent.getBooleanExtra("tips_sub_user", false);
        if (!subUserTest) {
            return false;
        }

        // The first package test passes when the target shares the platform's signature. Callers
        // reach this through parseValidIntent, which has already rejected a null context.
        String pkgName = intent.getPackage();
        boolean packageTest = !ViewUtils.isBlankOrNullString(pkgName)
            && !ViewUtils.isBlankOrNullString("android")
            && context.getPackageManager()
                .checkSignatures(pkgName, "android") == PackageManager.SIGNATURE_MATCH;

        // Fallback: any system or updated system app passes. A lookup failure leaves isSysApp
        // false, so an uninstalled package cannot pass this way.
        if (!packageTest) {
            boolean isSysApp = false;
            if (!ViewUtils.isEmptyCharSequence(pkgName)) {
                PackageManager packageManager = context.getPackageManager();
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkgName, 0);
                    isSysApp = (applicationInfo.flags & (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP
                        | ApplicationInfo.FLAG_SYSTEM)) != 0;
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.error(e);
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
            packageTest = isSysApp;
        }
        // Last fallback: a tips_sha256 extra must match a SHA-256 fingerprint of one of the
        // target's certificates; without the extra, the package test fails.
        if (!packageTest) {
            String signature = intent.getStringExtra("tips_sha256");
            if (ViewUtils.isBlankOrNullString(signature)) {
                packageTest = false;
            } else {
                Set<String> certificates = getAppCertificates(context, pkgName);
                packageTest = matchAppCertificate(signature, certificates);
            }
        }
        if (!packageTest) {
            return false;
        }
        // Even after every other test passes, at least one activity must resolve the intent,
        // otherwise launching would fail.
        PackageManager packageManager = context.getPackageManager();
        return !AppUtils
            .isCollectionEmpty(packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL));
    }

    /**
     * 获取启动的intent，解析uri并设置包名
     *
     * @param context 跳转activity对象
     * @param packageName 包名
     * @param url intent的uri字符串
     * @return 解析后的intent
     */
    public static Optional<Intent> parseValidIntentWithExtra(Context context, String packageName, String url) {
        // The URI is checked before SetPackageFunction runs, so isIntentAllowed sees the package
        // named inside the URI, not the packageName argument.
        return parseValidIntent(context, url).map(new SetPackageFunction(packageName));
    }

    /**
     * A blank package name or a NameNotFoundException yields an empty set, and matchAppCertificate
     * then finds no match.
     */
    private static Set<String> getAppCertificates(Context context, String packageName) {
        if (ViewUtils.isBlankOrNullString(packageName)) {
            return AppUtils.newHashSet();
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
        } catch (PackageManager.NameNotFoundException e) {
            String tag = "fail to get signature info.{}";
            Logger.errorFormat(tag, e.getClass().getSimpleName());
        }

        List<Signature> signatureList;
        Signature[] signatures;
        if ((packageInfo == null) || (packageInfo.signingInfo == null)) {
            signatureList = AppUtils.newArrayList();
        } else {
            // With multiple signers only the current APK signers count; with a single signer the
            // full signing history is used, so a fingerprint of an earlier rotated certificate
            // also matches.
            if (packageInfo.signingInfo.hasMultipleSigners()) {
                signatures = packageInfo.signingInfo.getApkContentsSigners();
            } else {
                signatures = packageInfo.signingInfo.getSigningCertificateHistory();
            }
            if (signatures == null) {
                signatureList = AppUtils.newArrayList();
            } else {
                signatureList = Arrays.stream(signatures).collect(Collectors.toList());
            }
        }
        Set<String> certSet;
        if (AppUtils.isCollectionEmpty(signatureList)) {
            certSet = AppUtils.newHashSet();
        } else {
            certSet = AppUtils.newHashSet();
            for (Signature signature : signatureList) {
                byte[] sigBytes = signature.toByteArray();
                String signStr;
                try {
                    // Each certificate is hashed with SHA-256 and hex-encoded two characters per
                    // byte, zero-padded and upper-cased. A 32-byte digest gives 64 characters, and
                    // the byte 0x0A becomes "0A".
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    byte[] digest = messageDigest.digest(sigBytes);
                    if ((digest == null) || (digest.length == 0)) {
                        signStr = "";
                    } else {
                        StringBuilder buffer = new StringBuilder();
                        for (int m = 0; m < digest.length; m++) {
                            String tmp = Integer.toHexString(digest[m] & 0xFF);
                            if (tmp.length() == 1) {
                                buffer.append('0');
                            }
                            buffer.append(tmp);
                        }
                        signStr = buffer.toString();
                    }
                    signStr = ViewUtils.toUpperCaseSafe(signStr);
                } catch (NoSuchAlgorithmException e) {
                    String tag = "fail to init digest algorithm={}.{}";
                    Logger.errorFormat(tag, "SHA-256", e.getClass().getSimpleName());
                    signStr = "";
                }
                certSet.add(signStr);
            }
        }
        return certSet;
    }

    /**
     * Input starting with "[" is parsed with Gson as a JSON list of strings; a parse failure
     * leaves the list null and the result false. Anything else is treated as a single fingerprint.
     * The comparison is exact and case-sensitive against upper-case hex without separators, so a
     * lower-case or colon-separated fingerprint never matches.
     */
    private static boolean matchAppCertificate(String sha256, Set<String> certSet) {
        // sha256为单个指纹或JSON数组，任意一个指纹匹配即通过
        List<String> fingerprints = null;
        if (ViewUtils.startsWith(sha256, "[")) {
            TypeToken<List<String>> typeToken = new TypeToken<List<String>>() {
            };
            Type type = typeToken.getType();
            try {
                fingerprints = JsonConverter.getGson().fromJson(sha256, type);
            } catch (JsonParseException e) {
                Logger.errorFormat("fail parse from json signature.{}", e.getClass().getSimpleName());
            }
        } else {
            fingerprints = AppUtils.newArrayList();
            fingerprints.add(sha256);
        }
        if (AppUtils.isCollectionEmpty(fingerprints)) {
            return false;
        } else {
            int count = 0;
            for (String fp : fingerprints) {
                if (certSet.contains(fp)) {
                    count++;
                    break;
                }
            }
            return (count > 0);
        }
    }

    /**
     * 判断url是否能解析成功
     *
     * @param context context
     * @param pkg pkg
     * @param url url
     * @return whether has valid intent
     */
    public static boolean hasValidIntent(Context context, String pkg, String url) {
        // True only when the URI parses and passes every check in isIntentAllowed.
        return parseValidIntentWithExtra(context, pkg, url).isPresent();
    }

    /**
     * 敏感文本脱敏
     *
     * @param name 用户名
     * @return 脱敏处理的用户名
     */
    @NonNull
    public static String maskSensitiveText(String name) {
        // Blank or null input gives an empty string before any lookup.
        if (ViewUtils.isBlankOrNullString(name)) {
            return "";
        }
        
        String newName;
        // When getPackageInfo finds a result for the text, it is masked at full length. Any other
        // text is cut to 8 characters first.
        if (AppVersionInfo.getPackageInfo(name).isPresent()) {
            newName = maskPhoneAndEmail(name);
        } else {
            newName = truncateToEightChars(name);
            newName = maskPhoneAndEmail(newName);
        }
        return newName;
    }

    /**
     * 遍历清空文件夹
     *
     * @param dir 文件夹名称
     */
    public static void deleteDir(File dir) {
        // A null filter means every file and subdirectory is deleted, followed by the directory
        // itself.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            deleteDirWithFilter(dir, null);
        }
    }

    /**
     * 遍历清空文件夹，并去除需要过滤的文件
     *
     * @param dir 文件夹名称
     * @param fileFilter 过滤规则
     */
    public static void deleteDirWithFilter(File dir, @Nullable FileFilter fileFilter) {
        // Subdirectories are recursed into first, so their contents are removed before the child
        // itself is deleted. The directory's own delete is then always attempted, and it fails,
        // with only a log line, if filtered-out files remain.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] children;
            if (fileFilter != null) {
                children = dir.listFiles(fileFilter);
            } else {
                children = dir.listFiles();
            }
            // listFiles returns null on an I/O error or when the path is not readable, and the
            // method then stops without deleting anything.
            if (children == null) {
                return;
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirWithFilter(child, fileFilter);
                }
                // With no filter every child is deleted; otherwise the result of
                // FileFilterFunction for this child decides.
                if ((Boolean) Optional.ofNullable(fileFilter).map(new FileFilterFunction(child)).orElse(Boolean.TRUE)) {
                    deleteFile(child);
                }
            }
            if (!dir.delete()) {
                Logger.warn("deleteDir:fail delete root dir");
            }
        }
    }

    /**
     * 清空文件
     *
     * @param path 文件路径
     */
    public static void deleteFile(File path) {
        // Deleting a non-empty directory fails and is only logged; use deleteDir for trees.
        if (path != null && path.exists() && !path.delete()) {
            Logger.error("deleteFile exception");
        }
    }

    /**
     * 对敏感文本进行脱敏处理，当前是指对手机，邮箱等的脱敏处理
     *
     * @param param 待处理字符串
     * @return 脱敏处理后的字符串
     */
    @NonNull
    public static String maskPhoneAndEmail(String param) {
        // 隐藏手机号码
        String text;
        // Phone step: after NFC normalization, every run of 6 to 13 digits becomes six asterisks.
        // "call 13812345678" gives "call ******". A 15-digit run matches its first 13 digits
        // greedily and leaves the last 2 visible. Each matched value is replaced everywhere it
        // appears in the text.
        if (param == null) {
            text = "";
        } else {
            text = ViewUtils.normalizeNfc(param);
            final String phoneRegExp = "[0-9]{6,13}"; // 6到13位数字
            final String replace = "******";
            Pattern pattern = Pattern.compile(phoneRegExp);
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                text = text.replace(matcher.group(), replace);
            }
        }
        if (ViewUtils.isBlankOrNullString(text)) {
            return "";
        }

        String afterPhone;
        // 隐藏邮箱
        {
            String encoded = ViewUtils.normalizeNfc(text);
            final String regEx = "@";
            Pattern pattern = Pattern.compile(regEx);
            Matcher matcher = pattern.matcher(encoded);
            int prevEnd = -1;
            while (matcher.find()) {
                // 隐藏@前最多3个字符，且不越过上一个@
                final int maskLen = 3;
                int atIndex = matcher.start();
                int start = atIndex - maskLen;
                if (start <= prevEnd) {
                    start = prevEnd + 1;
                }
                encoded = maskRange(encoded, '*', start, atIndex);
                prevEnd = atIndex;
            }
            afterPhone = encoded;
        }
        if (ViewUtils.isBlankOrNullString(afterPhone)) {
            return "";
        }
        // 隐藏地址
        String addr;
        {
            // Address step: after each case-insensitive "address", one character is skipped and up
            // to 10 are masked, stopping early at the next match's start. "Address: 12 Main
            // Street" gives "Address:**********treet". A match at the very end of the text leaves
            // nothing to mask.
            String encoded = ViewUtils.normalizeNfc(afterPhone);
            final String regEx = "address";
            final int flag = 2; // Pattern.CASE_INSENSITIVE
            Pattern pattern = Pattern.compile(regEx, flag);
            Matcher matcher = pattern.matcher(encoded);
            List<Integer> startList = AppUtils.newArrayList();
            List<Integer> endList = AppUtils.newArrayList();
            while (matcher.find()) {
                Integer start = matcher.start();
                startList.add(start);
                Integer end = matcher.end();
                endList.add(end);
            }
            final int cnt = endList.size();
            final int maxLen = 10;
            for (int k = 0; k < cnt; k++) {
                final int startCursor = endList.get(k) + 1; // 跳过address后的一个字符
                int endCursor = startCursor + maxLen;
                if (k < cnt - 1 && startList.get(k + 1) - startCursor < maxLen) {
                    endCursor = startList.get(k + 1);
                }
                encoded = maskRange(encoded, '*', startCursor, endCursor);
            }
            addr = encoded;
        }
        return addr;
    }

    /**
     * 对敏感文本进行脱敏处理，文本超过15个字符时先截断
     *
     * @param param 待脱敏文本
     * @return 脱敏处理后的文本
     */
    @NonNull
    public static String maskTruncatedText(String param) {
        // The text is cut to 15 characters before masking. "Tel 1381234567890" is cut to "Tel
        // 13812345678", and its 11 digits then become "Tel ******".
        String text = ViewUtils.isBlankOrNullString(param) ? "" : param;
        // 文本长度大于15，就进行截断
        final int maxLen = 15;
        String trimmed;
        if (text.length() > maxLen) {
            trimmed = truncateString(text, maxLen);
        } else {
            trimmed = text;
        }
        trimmed = maskPhoneAndEmail(trimmed);
        return trimmed;
    }

    /**
     * 遍历可显示区域获取第一个edit text
     *
     * @param vg ViewGroup
     * @return EditText optional
     */
    public static Optional<EditText> findEditText(ViewGroup vg) {
        // Depth-first, in child order; the first EditText found at any depth wins, and views are
        // not checked for visibility. A null group throws, so callers such as setEditTextEnabled
        // check for null first.
        final int cnt = vg.getChildCount();
        for (int k = 0; k < cnt; k++) {
            View view = vg.getChildAt(k);
            if (view != null) {
                if (view instanceof ViewGroup) {
                    Optional<EditText> editText = findEditText((ViewGroup) view);
                    if (editText.isPresent()) {
                        return editText;
                    }
                }

                if (view instanceof EditText) {
                    return Optional.of((EditText) view);
                }
            }
        }
        return Optional.empty();
    }

    /**
     * 适配超大字体
     *
     * @param tv TextView
     */
    public static void adjustTextSize175(TextView tv) {
        // Only scales strictly above 1.75 are changed. scaleTextSize then caps the effective scale
        // at 1.75: with a scale of 2.0, a 40 px text becomes 40 × 1.75 / 2.0 = 35 px.
        float fontScale = getFontScale(ActivityManagerHelper.getApplication());

        final float base = 1.75f;
        if (!(fontScale < base || ViewUtils.isFloatEqual(fontScale, base))) {
            scaleTextSize(tv, fontScale, base);
        }
    }

    /**
     * 适配超大字体
     *
     * @param tv TextView
     */
    public static void adjustTextSize2(TextView tv) {
        // Same cap at a base of 2.0: with a scale of 3.2, a 64 px text becomes 64 × 2.0 / 3.2 = 40
        // px.
        float fontScale = getFontScale(ActivityManagerHelper.getApplication());

        final float baseScale = 2.0f;
        if (!(fontScale < baseScale || ViewUtils.isFloatEqual(fontScale, baseScale))) {
            scaleTextSize(tv, fontScale, baseScale);
        }
    }

    /**
     * 适配大字体
     *
     * @param tv TextView
     */
    public static void adjustTextSize145(TextView tv) {
        // Same cap at a base of 1.45. Without an application context the fallback scale is exactly
        // 1.45, so nothing changes.
        float fontScale = getFontScale(ActivityManagerHelper.getApplication());

        final float base = 1.45f;
        if (!(fontScale < base || ViewUtils.isFloatEqual(fontScale, base))) {
            scaleTextSize(tv, fontScale, base);
        }
    }

    /**
     * getTextSize is already in pixels after the current scale, and the result is set in pixels,
     * so the system does not scale it again. Calling this twice on the same view shrinks the text
     * twice.
     */
    private static void scaleTextSize(TextView tv, float fontScale, float scale) {
        if (Objects.isNull(tv)) {
            Logger.warn("null text view");
            return;
        }
        float textSize = (tv.getTextSize() * scale) / fontScale;
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * 获取应用路径
     *
     * @return 应用路径
     */
    public static String getAppDataDir() {
        // Relies on ActivityManagerHelper having a non-null application.
        ApplicationInfo applicationInfo = ActivityManagerHelper.getApplication().getApplicationInfo();
        return applicationInfo.dataDir;
    }

    /**
     * 获取文件资料
     *
     * @return 文件资料
     */
    public static String getFilesDirPath() {
        final Context context = ActivityManagerHelper.getApplication();
        File filesDir = context.getFilesDir();
        return getFilePath(filesDir);
    }

    /**
     * 获取指定文件路径
     *
     * @param dir 文件
     * @return 路径
     */
    public static String getFilePath(File dir) {
        // A null directory, or an empty result from CanonicalPathFunction, gives an empty string.
        return (String) Optional.ofNullable(dir).flatMap(CanonicalPathFunction.INSTANCE).orElse("");
    }

    /**
     * Get font scale
     *
     * @param context context
     * @return float
     */
    public static float getFontScale(Context context) {
        // A null context, or a null anywhere along the resources-to-configuration chain, falls
        // back to 1.45. That value is below the 1.75 thresholds, so the large-font helpers treat
        // it as not large.
        final float scale = 1.45f;
        return (Float) Optional.ofNullable(context)
            .map(Context::getResources)
            .map(Resources::getConfiguration)
            .map(FontScaleFunction.INSTANCE)
            .orElse(scale);
    }

    /**
     * Get scale icon size dp
     *
     * @return int
     */
    public static int getScaledIconSize() {
        // Exact settings map to icon sizes: 1.75 gives 16 dp, 2.0 gives 20 dp, 3.2 gives 24 dp,
        // and any other scale gives 16 dp. Each check reads the font scale again.
        if (isFontScale175()) {
            final int dp = 16;
            return AppUtils.dpToPx(dp);
        } else if (isFontScale20()) {
            final int dp = 20;
            return AppUtils.dpToPx(dp);
        } else if (isFontScale32()) {
            final int dp = 24;
            return AppUtils.dpToPx(dp);
        } else {
            final int dp = 16;
            return AppUtils.dpToPx(dp);
        }
    }

    /**
     * Get app theme max padding start
     *
     * @param context context
     * @return px
     */
    public static int getMaxPaddingStart(Context context) {
        // Resolved from the context's theme; a null context gives 0, as does a missing resource.
        int id = R.attr.hwtips_maxPaddingStart;
        return getThemeDimenAttr(context, id, 0);
    }

    /**
     * The attribute is resolved to a resource id and read as a color under the same theme. A
     * missing resource returns defValue, but a null context returns 0.
     */
    public static int getThemeColorAttr(Context context, int id, int defValue) {
        if (context == null) {
            return 0;
        }
        try {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(id, value, true);
            return context.getResources().getColor(value.resourceId, context.getTheme());
        } catch (Resources.NotFoundException e) {
            Logger.error("getThemeColorAttr occur NotFoundException");
            return defValue;
        }
    }

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels. A missing resource returns
     * defValue; a null context returns 0.
     */
    public static int getThemeDimenAttr(Context context, int id, int defValue) {
        if (context == null) {
            return 0;
        }
        try {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(id, value, true);
            return context.getResources().getDimensionPixelSize(value.resourceId);
        } catch (Resources.NotFoundException e) {
            Logger.error("getThemeDimenAttr occur NotFoundException");
            return defValue;
        }
    }

    /**
     * Get scale factor, and correct lower
     *
     * @param context 上下文
     * @return float
     */
    public static float getScaleFactor(Context context) {
        // Below 1.75 the factor stays 1.0; at or above it only a quarter of the extra scale is
        // applied: 1.75 gives 1.1875, 2.0 gives 1.25 and 3.2 gives 1.55.
        if (context == null) {
            return 1.0f;
        }
        float fontScale = getFontScale(context);
        float scale = 1.0f;
        final float max = 1.75f;
        if (fontScale > max || ViewUtils.isFloatEqual(fontScale, max)) {
            final float emuiStep = 4;
            scale = 1 + (fontScale - 1) / emuiStep;
        }
        return scale;
    }

    /**
     * 判断设备是否有超大字体设置
     *
     * @return true为有，false为无
     */
    public static boolean isLargeFont() {
        // Inclusive at 1.75 through the tolerant comparison; the 1.45 fallback gives false.
        float fontScale = getFontScale(ActivityManagerHelper.getApplication());
        float base = 1.75f;
        return (fontScale > base || ViewUtils.isFloatEqual(fontScale, base));
    }

    /**
     * Determine if a view is rapidly clicked
     *
     * @return true:rapid click; false no;
     */
    public static boolean isRapidClick() {
        // The 500 ms window is measured from the last accepted click, and rejected clicks do not
        // move it. Clicks every 300 ms starting at t=0 are accepted at 0, rejected at 300,
        // accepted at 600 and rejected at 900. uptimeMillis is unaffected by wall-clock changes,
        // and the state is shared by every caller in the process.
        final int minTimeDIff = 500;
        long currentTime = SystemClock.uptimeMillis();
        long timeDiff = currentTime - lastClickTime;
        if (timeDiff < minTimeDIff) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }

    /**
     * Determine whether the layout is right to left
     *
     * @param context context
     * @return true:right to left layout false:left to right layout
     */
    public static boolean isRtlLayout(Context context) {
        // The context is only null-checked; the direction comes from
        // LocaleUtils.getResolvedLocale, not from the context's configuration.
        if (context == null) {
            return false;
        }
        Locale locale = LocaleUtils.getResolvedLocale();
        return (TextUtils.getLayoutDirectionFromLocale(locale) != View.LAYOUT_DIRECTION_LTR);
    }
}
