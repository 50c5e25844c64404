/*
 * Builds the process-wide device configuration from a vendor config XML and from cached
 * check-update data. getConfig calls refreshLocalConfig under LOCK when the config is invalid.
 * refreshLocalConfig reads the XML through readConfigFile and parseConfigXml into a flat
 * JSONObject, copies it into the shared ConfigInfo2 with fillFromJson, and then overlays the doc
 * version and snapshot from the cached checkUpdateResponse. A "product;emui;rom" key kept in
 * secondary prefs detects a changed build and wipes the cached response before that overlay.
 * isUpdateDue reads the same cached response on its own, without touching the config.
 */
package com.huawei.android.tips.common.utils;

import android.content.res.XmlResourceParser;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.android.os.SystemPropertiesEx;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.prefs.PrefsEditor;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.data.bean.CheckUpdateRespBean;
import com.huawei.cust.HwCfgFilePolicy;

import ability.install.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * AppConfig
 *
 */
public class AppConfig {
    /**
     * ZERO
     */
    public static final int ZERO = 0;
    /**
     * Guards refreshLocalConfig and the second validity check in getConfig. Java monitors are
     * reentrant, so getConfig entering refreshLocalConfig while already holding LOCK does not
     * block.
     */
    private static final Object LOCK = new Object();
    /**
     * The single shared instance. Refreshes overwrite its fields in place instead of replacing it,
     * so a reference returned by getConfig reflects later refreshes.
     */
    private static final ConfigInfo2 config = new ConfigInfo2();
    /**
     * Read once at class init. fillFromJson appends it to the ROM version for some non-beta user
     * types.
     */
    private static final String romVersionSuffix = PropertyUtils.getTipsProperty("ROM_VERSION_SUFFIX");

    /**
     * Holder whose SerializedName fields match the keys that parseConfigXml produces from the
     * config XML tags: beta, zipCache, emui_version, rom_version and tips_product.
     */
    public static class ConfigInfo2 {
        /**
         * Static, so it belongs to the class and not to the parsed instance. It is read and
         * written only through AppConfig.getLastUpdateTime and setLastUpdateTime.
         */
        @Expose(deserialize = false, serialize = false)
        private static long lastUpdateTime;
        @SerializedName("beta")
        private int beta;
        @SerializedName("zipCache")
        private boolean zipCache;
        @Expose(deserialize = false, serialize = false)
        private String languageTag;
        @SerializedName("emui_version")
        private String emuiVersion;
        @SerializedName("rom_version")
        private String romVersion;
        @SerializedName("tips_product")
        private String tipsProduct;
        @Expose(deserialize = false, serialize = false)
        private String emuiSnapshot;
        @Expose(deserialize = false, serialize = false)
        private String docVersion;
        @Expose(deserialize = false, serialize = false)
        private List<CheckUpdateRespBean.UpdateTimesBean> updateTimes;

        /**
         * Parses jsonStr into a temporary instance, then copies values into holder field by field,
         * so holder keeps its identity. Blank input leaves holder untouched. Unparsable input
         * falls back to an empty instance, so holder ends with empty strings, beta 0 and zipCache
         * false.
         */
        static void fillFromJson(ConfigInfo2 holder, String jsonStr) {
            if (ViewUtils.isBlankOrNullString(jsonStr)) {
                Logger.warn("parseFromJson:invalidate jsonStr");
                return;
            }
            ConfigInfo2 info = new ConfigInfo2();
            try {
                info = JsonConverter.getGson().fromJson(jsonStr, ConfigInfo2.class);
            } catch (JsonParseException jsonParseException) {
                Logger.errorFormat("fail parse json.{}", jsonParseException.getClass().getSimpleName());
            }
            // Gson leaves missing keys null. Turning them into empty strings lets isValid and
            // buildConfigKey work without null checks.
            String tipsProduct = Optional.ofNullable(info.tipsProduct).orElse("");
            info.tipsProduct = tipsProduct;
            String emuiVersion = Optional.ofNullable(info.emuiVersion).orElse("");
            info.emuiVersion = emuiVersion;
            String romVersion = Optional.ofNullable(info.romVersion).orElse("");
            info.romVersion = romVersion;
            String emuiSnapshot = Optional.ofNullable(info.emuiSnapshot).orElse("");
            info.setEmuiSnapshot(emuiSnapshot);
            String docVersion = Optional.ofNullable(info.docVersion).orElse("");
            info.setDocVersion(docVersion);
            String languageTag = Optional.ofNullable(info.languageTag).orElse("");
            info.setLanguageTag(languageTag);

            // Only the product is upper-cased. The holder's language tag is not copied here, so
            // refreshLocalConfig sets it separately.
            holder.tipsProduct = ViewUtils.toUpperCaseSafe(tipsProduct);
            holder.emuiVersion = emuiVersion;
            holder.romVersion = romVersion;
            holder.beta = info.beta;
            holder.zipCache = info.zipCache;
            // The snapshot starts as the EMUI version and the doc version starts as the ROM
            // version. refreshLocalConfig later replaces either one with a non-blank value from
            // the cached update response.
            holder.emuiSnapshot = emuiVersion;
            holder.docVersion = romVersion;

            int deviceType;
            // Applies when beta is not 1, the user type is "3" or "5" and the suffix is non-blank.
            // Both the ROM and doc versions then get the suffix: romVersion "1.0.0" with suffix
            // "_x" gives "1.0.0_x". This also changes the key built by buildConfigKey.
            if (info.beta != 1) {
                deviceType = DeviceUtils.ZERO;
                String usertype = SystemPropertiesEx.get("ro.logsystem.usertype", "");
                boolean isVersion = ViewUtils.isContentEqual(usertype, "3") || ViewUtils.isContentEqual(usertype, "5");
                if (isVersion && !ViewUtils.isBlankOrNullString(romVersionSuffix)) {
                    holder.docVersion = info.romVersion + romVersionSuffix;
                    holder.romVersion = holder.docVersion;
                }
            }
        }

        public String getDocVersion() {
            return this.docVersion;
        }

        public String getEmuiSnapshot() {
            return this.emuiSnapshot;
        }

        public String getRomVersion() {
            return this.romVersion;
        }

        public String getEmuiVersion() {
            return this.emuiVersion;
        }

        public String getLanguageTag() {
            return this.languageTag;
        }

        public String getTipsProduct() {
            return this.tipsProduct;
        }

        public String getProduct() {
            return getTipsProduct();
        }

        /**
         * beta as text, for example "0" when the beta key was absent from the XML.
         */
        public String getCb() {
            return String.valueOf(this.beta);
        }

        public String getLanguage() {
            return getLanguageTag();
        }

        public String getEmui() {
            return getEmuiVersion();
        }

        public String getOsVersion() {
            return getEmuiVersion();
        }

        /**
         * Read live from system resources on each call, not taken from the parsed config.
         */
        public String getTipsOs() {
            return DeviceUtils.getOsBrand();
        }

        public String getDeviceModel() {
            return Build.MODEL;
        }

        /**
         * The region this build serves (tips.properties APP_REGION).
         */
        public String getProductRegion() {
            return AppConfigKeys.region;
        }

        /**
         * Returns 0 when updateTimes was never set through setUpdateTimes, or when
         * UpdateTimeFinder finds no entry for updateType.
         */
        public long getUpdateTime(String updateType) {
            //ConfigInfo2 -> List<UpdateTime> -> Optional<UpdateTime> -> Optional<LongValue>
            return Optional.ofNullable(this.updateTimes)
                .flatMap(new UpdateTimeFinder(updateType))
                .orElse(0L);
        }

        public boolean isZipCache() {
            return this.zipCache;
        }

        /**
         * getConfig uses this as its refresh trigger. While any of the three values is blank, for
         * instance when no config file exists, every getConfig call rereads and reparses the file.
         */
        public boolean isValid() {
            return !ViewUtils.isBlankOrNullString(this.tipsProduct) && !ViewUtils.isBlankOrNullString(this.emuiVersion) && !ViewUtils.isBlankOrNullString(this.romVersion);
        }

        public void setDocVersion(String docVersion) {
            this.docVersion = docVersion;
        }

        public void setEmuiSnapshot(String emuiSnapshot) {
            this.emuiSnapshot = emuiSnapshot;
        }

        public void setLanguageTag(String languageTag) {
            this.languageTag = languageTag;
        }

        public void setUpdateTimes(List<CheckUpdateRespBean.UpdateTimesBean> updateTimes) {
            this.updateTimes = updateTimes;
        }
    }

    /**
     * Turns each start tag (eventType 2, XmlPullParser.START_TAG) other than root into a key
     * holding its trimmed text, so <rom_version> 1.0 </rom_version> becomes "rom_version":"1.0". A
     * repeated tag overwrites the earlier value. nextText throws on an element with child tags;
     * parseConfigXml then keeps the keys read so far but skips its zipCache default.
     */
    private static void putXmlText(XmlPullParser parser, JSONObject jsonObject, int evenType, String tagName) throws JSONException, IOException, XmlPullParserException {
        if (ViewUtils.isBlankOrNullString(tagName) || ViewUtils.isEqualIgnoreCase("root", tagName)) {
            return;
        }
        if (evenType == 2) {
            jsonObject.put(tagName, parser.nextText().trim());
        }
    }

    /**
     * 获取
     *
     * @return ConfigInfo2
     */
    @NonNull
    public static ConfigInfo2 getConfig() {
        // Double-checked: the first test skips the lock once the config is valid. The second test
        // stops a thread that waited on LOCK from refreshing again after another thread already
        // did. The same instance is returned even if it is still invalid after the refresh.
        if (!config.isValid()) {
            synchronized (LOCK) {
                if (!config.isValid()) {
                    refreshLocalConfig();
                }
            }
        }
        return config;
    }

    public static long getLastUpdateTime() {
        return ConfigInfo2.lastUpdateTime;
    }

    /**
     * Joins product, EMUI version and ROM version with ';', for example "ABC;11.0;1.0.0". A change
     * in any part counts as a different build.
     */
    private static String buildConfigKey(ConfigInfo2 configInfo) {
        return new StringBuilder(configInfo.getTipsProduct()).append(";")
            .append(configInfo.getEmuiVersion())
            .append(";")
            .append(configInfo.getRomVersion())
            .toString();
    }

    /**
     * refreshLocalConfig
     */
    public static void refreshLocalConfig() {
        // The whole refresh holds LOCK, so two concurrent refreshes cannot interleave their writes
        // to config and to the prefs.
        synchronized (LOCK) {
            JSONObject configJson = readConfigFile();
            Logger.infoFormat("local config:{}", configJson.toString());
            ConfigInfo2 info = config;
            //1.提前填充ConfigInfo2对象
            ConfigInfo2.fillFromJson(info, configJson.toString());
            // This is the holder's only language-tag write in this file. The value is null until
            // LocaleUtils.setTargetLocale has run.
            info.setLanguageTag(LocaleUtils.getLocaleTag());

            String configKey = buildConfigKey(info);
            String localConfig = AppUtils.getSecondaryPrefs().getString("local_config", "");
            // On a build change, the cached update response is reset to "{}" so the old build's
            // doc version and snapshot are not applied below. The new key is then stored for the
            // next comparison.
            if (!ViewUtils.isContentEqual(configKey, localConfig)) {
                //2.清楚旧的缓存
                PrefsEditor secondaryEditor = AppUtils.getSecondaryCache();
                secondaryEditor.putString("local_config", "");
                secondaryEditor.apply();
                PrefsEditor primaryEditor = AppUtils.getPrimaryCache();
                primaryEditor.putString("checkUpdateResponse", "{}");
                primaryEditor.apply();
                //3.将新的configKey持久化
                String buildConfigKey = buildConfigKey(info);
                PrefsEditor config = AppUtils.getSecondaryCache();
                config.putString("local_config", buildConfigKey);
                config.apply();
            }
            // After a reset the response is "{}". The blank checks below then keep the defaults
            // that fillFromJson set.
            String responseJson = AppUtils.getPrimaryPrefs().getString("checkUpdateResponse", "{}");
            try {
                CheckUpdateRespBean respBean = JsonConverter.getGson().fromJson(responseJson, CheckUpdateRespBean.class);

                String updateDocVersion = respBean.getDocVersion();
                if (!ViewUtils.isBlankOrNullString(updateDocVersion)) {
                    info.setDocVersion(updateDocVersion);
                }

                String updateSnapshot = respBean.getEmui();
                if (!ViewUtils.isBlankOrNullString(updateSnapshot)) {
                    info.setEmuiSnapshot(updateSnapshot);
                }
            } catch (JsonParseException jsonParseException) {
                Logger.errorFormat("fail parse json.{}", jsonParseException.getClass().getSimpleName());
            }
        }
    }

    /**
     * isUpdateDue
     *
     * @return boolean
     */
    public static boolean isUpdateDue() {
        // Returns false for smart products, a blank stored response, or a response with no update
        // times. Otherwise the result is true if no entry passes ShareDisablePredicate; if one
        // does, the result is whether that entry is null, which is false for a non-null entry.
        FeatureSwitches.getInstance();
        if (AppVersionInfo.isSmartProduct()) {
            return false;
        }
        String responseJson = AppUtils.getPrimaryPrefs().getString("checkUpdateResponse", "{}");
        if (ViewUtils.isBlankOrNullString(responseJson)) {
            return false;
        }
        Optional<CheckUpdateRespBean> respBean = JsonConverter.fromJson(responseJson, CheckUpdateRespBean.class);
        List<CheckUpdateRespBean.UpdateTimesBean> beanList = respBean.map(CheckUpdateRespBean::getUpdateTimes).orElse(AppUtils.newArrayList());
        if (AppUtils.isCollectionEmpty(beanList)) {
            return false;
        }
        Boolean alive = beanList.stream()
            .filter(ShareDisablePredicate.INSTANCE)
            .map(Objects::isNull)
            .findAny()
            .orElse(true);
        return alive;
    }

    private static JSONObject parseConfigXml(InputStream inputStream) {
        JSONObject jsonObject = new JSONObject();
        XmlPullParser xmlPullParser = null;
        try {
            xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            String tagName;
            // Walks the events until END_DOCUMENT (1) and feeds each one to putXmlText. Nested XML
            // therefore flattens into one JSON object keyed by tag name.
            while (eventType != 1) {
                tagName = xmlPullParser.getName();
                putXmlText(xmlPullParser, jsonObject, eventType, tagName);
                eventType = xmlPullParser.next();
            }
            // optString returns "" for a missing key, so a missing or empty zipCache tag becomes
            // true.
            String zipCache = jsonObject.optString("zipCache");
            if (ViewUtils.isBlankOrNullString(zipCache)) {
                jsonObject.put("zipCache", true);
            }
        } catch (XmlPullParserException | IOException | JSONException exception) {
            Logger.error(exception.getClass().getName());
        } finally {
            // Detaches the parser from the stream before readConfigFile closes it. An
            // XmlResourceParser is left alone.
            if (xmlPullParser != null) {
                if (!(xmlPullParser instanceof XmlResourceParser)) {
                    try {
                        xmlPullParser.setInput(null);
                    } catch (XmlPullParserException e) {
                        Logger.error("Occur XmlPullParserException in parseConfigXml");
                    }
                }
            }
        }
        return jsonObject;
    }

    @NonNull
    private static JSONObject readConfigFile() {
        JSONObject jsonObject = new JSONObject();
        Optional<File> configFile = Optional.empty();
        try {
            // A NoClassDefFoundError from the HwCfgFilePolicy lookup is caught and handled like a
            // missing file. Every failure path returns an empty object, which leaves the config
            // invalid.
            File cfgFile = HwCfgFilePolicy.getCfgFile("/hw_tips/defaultcontent/config.xml", ZERO);
            if (cfgFile != null && cfgFile.exists()) {
                Logger.info("getCfgFile success");
                configFile = Optional.of(cfgFile);
            }
        } catch (NoClassDefFoundError error) {
            Logger.error("getCfgFile fail ");
        }

        if (!configFile.isPresent()) {
            Logger.info("configFile is not exist");
            return jsonObject;
        }

        File file = configFile.get();
        // Files over 1048576 bytes (1 MiB) are not parsed.
        if (file.length() > 1048576L) {
            Logger.warnFormat("fail read config, size exceed {}", 1048576);
            return jsonObject;
        }

        try (FileInputStream stream = new FileInputStream(file)) {
            jsonObject = parseConfigXml(stream);
        } catch (SecurityException | IOException exception) {
            Logger.error("file not found");
        }
        return jsonObject;
    }

    public static void setLastUpdateTime(long lastUpdateTime) {
        ConfigInfo2.lastUpdateTime = lastUpdateTime;
    }
}
