/*
 * Holds the app's locale state and derives server language tags from it. setTargetLocale records
 * the requested locale, maps it to a supported locale (resolvedLocale) using kid-pad and region
 * rules, and then maps that through mapLan.properties to localeTag, which isZhCn and AppConfig
 * read. resolveLanguageTag and getLocale take a separate route from targetLocale through
 * mapLanLegal.properties. applyLocale and localizeContext pass a locale to LocaleConfigFunction to
 * produce a localized Context.
 */
package com.huawei.android.tips.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;

import com.huawei.android.tips.common.report.bd.BdEventHelper;

import java.util.Locale;
import java.util.Optional;
import java.util.Properties;

/**
 * LocaleUtils
 *
 */
public class LocaleUtils {
    /**
     * ZERO
     */
    public static final int ZERO = 0;
    /**
     * Loaded once at class init. mapLanProperties is loaded lazily by setTargetLocale.
     */
    private static final Properties LEGAL_PROPERTIES = PropertyUtils.loadProperties("mapLanLegal.properties");
    /**
     * All locale state is written only by setTargetLocale. Before its first call the getters return
     * null and isZhCn is false.
     */
    private static Properties mapLanProperties;
    private static Locale targetLocale;
    /**
     * The locale actually used after the region rules: Simplified Chinese, English, or
     * targetLocale itself.
     */
    private static Locale resolvedLocale;
    /**
     * Server-side tag such as "zh-cn", "en", or "not_support_lang" outside the domestic region.
     */
    private static String localeTag;

    /**
     * Language zh, script Hans, country CN. setTargetLocale looks it up as "zh-hans-cn".
     */
    private static Locale buildHansChinese() {
        return new Locale.Builder()
                .setLocale(Locale.CHINA)
                .setScript("Hans")
                .build();
    }

    public static Locale getResolvedLocale() {
        return resolvedLocale;
    }

    public static String getLocaleTag() {
        return localeTag;
    }

    /**
     * resolveLanguageTag
     *
     * @return String
     */
    public static String resolveLanguageTag() {
        // Returns "en" before any target locale has been set.
        if (targetLocale == null) {
            Logger.warn("targetLocale is null");
            return "en";
        }
        String language = targetLocale.getLanguage();
        String script = targetLocale.getScript();
        String country = targetLocale.getCountry();

        // For zh-Hans-CN, first is "zh_Hans_CN" and second is "zh_hans_cn". Overseas builds return
        // that lowercased form directly, without consulting LEGAL_PROPERTIES.
        boolean isEmptyCharSequence = ViewUtils.isEmptyCharSequence(script);
        String first = isEmptyCharSequence ? BdEventHelper.join(language, "_", country) : language + "_" + script + "_" + country;
        String second = first.toLowerCase(Locale.ENGLISH);
        if (AppVersionInfo.isOverseasRegion()) {
            String mapLanguage = second;
            return mapLanguage;
        }
        String third = BdEventHelper.join(language, "_", country);
        String fourth = BdEventHelper.join(language, "_", script);

        // Tries the full form, then language_script, then language_country, then the bare
        // language; lookupMappedLanguage lowercases each key. If none is mapped, the result is
        // "en".
        String mapLanguage = Optional.ofNullable(lookupMappedLanguage(second))
            .orElseGet(
                () -> Optional.ofNullable(lookupMappedLanguage(fourth))
                    .orElseGet(
                        () -> Optional.ofNullable(lookupMappedLanguage(third))
                            .orElseGet(
                                () -> lookupMappedLanguage(targetLocale.getLanguage())
                            )
                    )
            );
        return !ViewUtils.isEmptyCharSequence(mapLanguage) ? mapLanguage.toLowerCase(Locale.ENGLISH) : "en";
    }

    public static Locale getLocale() {
        String languageTag = resolveLanguageTag();
        if ("en".equalsIgnoreCase(languageTag) || ViewUtils.isEmptyCharSequence(languageTag)) {
            return Locale.ENGLISH;
        }
        // Underscores become hyphens so forLanguageTag can parse the tag, turning "zh_hans_cn"
        // into zh-Hans-CN.
        Locale locale = Locale.forLanguageTag(languageTag.replaceAll("_", "-"));
        return locale;
    }

    /**
     * getContextLocale
     *
     * @param context context
     * @return Locale
     */
    @NonNull
    public static Locale getContextLocale(Context context) {
        // Falls back to English when the context, resources, configuration, locale list or its
        // first entry is null.
        return Optional.ofNullable(context)
            .map(Context::getResources)
            .map(Resources::getConfiguration)
            .map(Configuration::getLocales)
            .map(LocaleListFirstFunction.INSTANCE)
            .orElse(Locale.ENGLISH);
    }

    public static Locale getTargetLocale() {
        return targetLocale;
    }

    public static boolean isZhCn() {
        return ViewUtils.isContentEqual(localeTag, "zh-cn");
    }

    /**
     * 是否为藏语(bo)或维吾尔语(ug)
     *
     * @param language 语言
     * @return true:是 false：不是
     */
    public static boolean isRtlLanguage(String language) {
        if (ViewUtils.isBlankOrNullString(language)) {
            return false;
        }
        // A prefix test, so tags such as "bo_CN" or "ug_CN" also count.
        return ViewUtils.startsWith(language, "bo") || ViewUtils.startsWith(language, "ug");
    }

    /**
     * A null first locale is never "same", so setTargetLocale(null) always recomputes.
     */
    public static boolean isSameLocale(Locale locale, Locale other) {
        return Optional.ofNullable(locale)
            .map(new LocaleEqualsFunction(other))
            .orElse(false);
    }

    private static String lookupMappedLanguage(String realLanguageTag) {
        // A missing key gives null, which the Optional chain in resolveLanguageTag moves past.
        return LEGAL_PROPERTIES.getProperty(realLanguageTag.toLowerCase(Locale.ENGLISH));
    }

    /**
     * setLocale
     *
     * @param targetLocale 目标语言
     */
    public static void setTargetLocale(Locale targetLocale) {
        // 1.当前Locale未变化则直接返回
        if (isSameLocale(targetLocale, LocaleUtils.targetLocale)) {
            return;
        }

        // Kid pads always use Simplified Chinese and "zh-cn", whatever locale was requested, and
        // skip the mapping below.
        boolean isKidPad = DisplayUtils.isKidPad();
        if (isKidPad) {
            LocaleUtils.targetLocale = targetLocale;
            LocaleUtils.resolvedLocale = buildHansChinese();
            LocaleUtils.localeTag = "zh-cn";
            return;
        }
        LocaleUtils.targetLocale = targetLocale;
        // 2.将当前设置的语言映射成实际可用的语言
        if (targetLocale == null) {
            // -> en
            LocaleUtils.resolvedLocale = Locale.ENGLISH;
        } else {
            String languageTag = targetLocale.toString();
            // Domestic builds support only Simplified Chinese and English: any tag containing
            // "zh", and any bo or ug tag, go to Chinese. Other builds send bo and ug to English
            // and keep every other locale.
            if (AppVersionInfo.isDomesticRegion()) {
                // -> zh_CN || en
                if (ViewUtils.containsString(languageTag, Locale.CHINESE.getLanguage()) || isRtlLanguage(languageTag)) {
                    LocaleUtils.resolvedLocale = buildHansChinese();
                } else {
                    LocaleUtils.resolvedLocale = Locale.ENGLISH;
                }
            } else {
                if (isRtlLanguage(languageTag)) {
                    LocaleUtils.resolvedLocale = Locale.ENGLISH;
                } else {
                    LocaleUtils.resolvedLocale = targetLocale;
                }
            }
        }
        // 3.将实际可用的语言映射成服务端可识别的语言
        // -> zh-cn || en
        if (mapLanProperties == null) {
            // Loaded on first use. The kid-pad path returns before reaching it.
            mapLanProperties = PropertyUtils.loadProperties("mapLan.properties");
        }
        String lan = resolvedLocale.getLanguage();
        String country = resolvedLocale.getCountry();
        String script = resolvedLocale.getScript();
        // Tries language-script-country, then language-script, then language-country, then the
        // language alone. For English the keys are "en--", "en-", "en-" and "en", since script and
        // country are empty. If every lookup misses, the tag becomes "not_support_lang".
        String curLanguage = lan + "-" + script + "-" + country;
        curLanguage = curLanguage.toLowerCase(Locale.ENGLISH);
        String curLanguageTag = mapLanProperties.getProperty(curLanguage);
        if (ViewUtils.isBlankOrNullString(curLanguageTag)) {
            curLanguage = (resolvedLocale.getLanguage() + "-" + resolvedLocale.getScript()).toLowerCase(Locale.ENGLISH);
            curLanguageTag = mapLanProperties.getProperty(curLanguage);
            if (ViewUtils.isBlankOrNullString(curLanguageTag)) {
                curLanguage = (resolvedLocale.getLanguage() + "-" + resolvedLocale.getCountry()).toLowerCase(Locale.ENGLISH);
                curLanguageTag = mapLanProperties.getProperty(curLanguage);
                if (ViewUtils.isBlankOrNullString(curLanguageTag)) {
                    curLanguage = resolvedLocale.getLanguage();
                    if (isRtlLanguage(curLanguage)) {
                        curLanguage = AppVersionInfo.isDomesticRegion() ? "zh-cn" : "en";
                    }
                    curLanguageTag = mapLanProperties.getProperty(curLanguage);
                    if (ViewUtils.isBlankOrNullString(curLanguageTag)) {
                        curLanguageTag = "not_support_lang";
                    }
                }
            }
        }

        // Domestic builds clamp the result to "zh-cn" or "en", so "not_support_lang" only survives
        // in other builds.
        if (AppVersionInfo.isDomesticRegion()) {
            if (!ViewUtils.containsString(curLanguageTag, "zh-cn")) {
                curLanguageTag = "en";
            } else {
                curLanguageTag = "zh-cn";
            }
        }
        LocaleUtils.localeTag = curLanguageTag;
    }

    /**
     * localizeContext
     *
     * @param context context
     * @return Context
     */
    public static Context localizeContext(Context context) {
        // Uses resolvedLocale, which is null until setTargetLocale has run.
        return applyLocale(context, resolvedLocale);
    }

    /**
     * 设置 Context 使用什么语言
     *
     * @param baseContext 要处理的Context
     * @param currentLocale targetLocale
     * @return 装饰过后的 Context
     */
    public static Context applyLocale(Context baseContext, Locale currentLocale) {
        // Returns baseContext itself when it, its resources or its configuration is null.
        // Otherwise the result comes from LocaleConfigFunction.
        return Optional.ofNullable(baseContext)
            .map(Context::getResources)
            .map(Resources::getConfiguration)
            .map(new LocaleConfigFunction(currentLocale, baseContext))
            .orElse(baseContext);
    }

}
