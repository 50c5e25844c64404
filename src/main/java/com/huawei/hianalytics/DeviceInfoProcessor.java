/*
 * Builds the device section of an analytics event for one tag and event type by choosing a single
 * device identifier and writing it into a JSON object, along with the Android ID, OAID, UPID, UUID
 * and global properties. encode first uses identifiers already held in the DeviceIdRecord that
 * AppUtils.getAnalyticsValue returns, in the order UDID, IMEI, serial number. Only when none is
 * held does it read them live, steered by the flag bits from ContextHolder.FlagsResolver and by
 * whether the device reports an EMUI version. Live reads are cached in ConfigCenter's shared
 * sdkConfig so later calls reuse them.
 */
package com.huawei.hianalytics;

import android.content.Context;
import android.text.TextUtils;

import ability.install.AppUtils;
import com.huawei.android.tips.common.report.bd.BdEventHelper;
import com.huawei.hianalytics.framework.config.DeviceInfoEncoder;
import com.huawei.hianalytics.util.log.HiLog;
import com.huawei.hianalytics.log.LogTag;
import com.huawei.hianalytics.util.DeviceUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoProcessor implements DeviceInfoEncoder {
    /**
     * Log tag for the error messages written by encode and getGlobalProperties.
     */
    public static final String TAG = LogTag.get(DeviceInfoEncoder.class);

    public String tag;

    public String type;

    public DeviceInfoProcessor(String tag, String type) {
        this.tag = tag;
        this.type = type;
    }

    @Override
    public JSONObject encode(JSONObject json) {
        ContextHolder holder = ContextHolder.getInstance();
        // Supplies the key and name for the IMEI and serial record lookups, the flag bits and the
        // live serial read.
        ContextHolder.FlagsResolver request = new ContextHolder.FlagsResolver(this.tag, this.type);
        Context context = holder.context;
        DeviceIdRecord record = AppUtils.getAnalyticsValue(this.tag, this.type);
        String storedUdid;
        // A missing record and a null udid both become "", so one emptiness check covers every
        // case.
        if (record == null || (storedUdid = record.udid) == null) {
            storedUdid = "";
        }
        KeyedValue deviceId;
        // Every path through this block assigns deviceId exactly once. break select skips the
        // remaining fallbacks as soon as a non-empty identifier is found.
        select:
        {
            if (!TextUtils.isEmpty(storedUdid)) {
                deviceId = new KeyedValue(DeviceIdType.UDID, storedUdid);
            } else {
                // This lookup uses the request's key and name, not tag and type as the UDID lookup
                // does.
                DeviceIdRecord imeiRecord = AppUtils.getAnalyticsValue(request.key, request.name);
                String storedImei;
                if (imeiRecord == null || (storedImei = imeiRecord.imei) == null) {
                    storedImei = "";
                }
                if (!TextUtils.isEmpty(storedImei)) {
                    deviceId = new KeyedValue(DeviceIdType.IM_EI, storedImei);
                } else {
                    DeviceInfo2 deviceInfo = ConfigCenter.getInstance().sdkConfig;
                    // The EMUI version is cached in sdkConfig. An empty property is never cached,
                    // so a non-EMUI device re-reads it on every call.
                    if (TextUtils.isEmpty(deviceInfo.emuiVersion)) {
                        deviceInfo.emuiVersion = DeviceUtil.getSystemProperty("ro.build.version.emui", "");
                    }
                    boolean isEmui = !TextUtils.isEmpty(deviceInfo.emuiVersion);
                    DeviceIdRecord snRecord = AppUtils.getAnalyticsValue(request.key, request.name);
                    String storedSn;
                    if (snRecord == null || (storedSn = snRecord.sn) == null) {
                        storedSn = "";
                    }
                    // A held serial number wins over every live lookup below.
                    if (!TextUtils.isEmpty(storedSn)) {
                        if (isEmui) {
                            deviceId = new KeyedValue(DeviceIdType.SN, storedSn);
                        } else {
                            // Outside EMUI the serial number is only reported hashed, as the UDID
                            deviceId = new KeyedValue(DeviceIdType.UDID,
                                    okio.ByteString.encodeUtf8(storedSn).sha256().hex());
                        }
                    } else if (isEmui) {
                        HiLog.info("DeviceIdProcessor", "is emui device");
                        // Flag bits: 4 = UDID, 2 = IMEI, 1 = serial number
                        int flags = request.getFlags();
                        String value;
                        // On EMUI any non-zero flag value tries the UDID first, not only bit 4.
                        // For example, flags 2 still tries the UDID before the IMEI.
                        if (flags != 0) {
                            DeviceInfo2 info = ConfigCenter.getInstance().sdkConfig;
                            if (TextUtils.isEmpty(info.udid)) {
                                // Only a non-empty result stays cached. An empty UDID is fetched
                                // again on the next call.
                                info.udid = DeviceIds.getUdid();
                            }
                            value = info.udid;
                            if (!TextUtils.isEmpty(value)) {
                                deviceId = new KeyedValue(DeviceIdType.UDID, value);
                                break select;
                            }
                        } else {
                            value = "";
                        }
                        // Reached when flags is 0 or the UDID came back empty.
                        if ((flags & 2) != 0) {
                            DeviceInfo2 info = ConfigCenter.getInstance().sdkConfig;
                            if (TextUtils.isEmpty(info.imei)) {
                                info.imei = DeviceIds.getDeviceId(context);
                            }
                            value = info.imei;
                            if (!TextUtils.isEmpty(value)) {
                                deviceId = new KeyedValue(DeviceIdType.IM_EI, value);
                                break select;
                            }
                        }
                        if ((flags & 1) != 0) {
                            // The serial is not checked here, so an SN identifier may carry an
                            // empty string.
                            String serialNumber = request.getSerial(context);
                            deviceId = new KeyedValue(DeviceIdType.SN, serialNumber);
                        } else {
                            // value is empty or null here, because a non-empty UDID or IMEI would
                            // already have left the block.
                            deviceId = new KeyedValue(DeviceIdType.EMPTY, value);
                        }
                    } else {
                        HiLog.info("DeviceIdProcessor", "is not emui device");
                        int flags = request.getFlags();
                        StringBuilder builder = BdEventHelper.newBuilder("getDeviceIdInnerForOthers, getUDID open: ");
                        // Outside EMUI only bit 4 gates the UDID attempt.
                        int udidOpen = flags & 4;
                        HiLog.info("DeviceIdProcessor", builder.append(udidOpen).toString());
                        String value;
                        if (udidOpen != 0) {
                            DeviceInfo2 info = ConfigCenter.getInstance().sdkConfig;
                            if (TextUtils.isEmpty(info.udid)) {
                                info.udid = DeviceIds.getUdid();
                            }
                            value = info.udid;
                            if (!TextUtils.isEmpty(value)) {
                                deviceId = new KeyedValue(DeviceIdType.UDID, value);
                                break select;
                            }
                        } else {
                            value = "";
                        }
                        // With flags 5 and serial "ABC", the hashed serial is reported as the
                        // UDID. With serial "unknown" this test fails and the next branch reports
                        // SN "unknown".
                        if (udidOpen != 0 && (flags & 1) != 0
                                && !TextUtils.isEmpty(value = request.getSerial(context))
                                && !value.equalsIgnoreCase("unknown")) {
                            deviceId = new KeyedValue(DeviceIdType.UDID,
                                    okio.ByteString.encodeUtf8(request.getSerial(context)).sha256().hex());
                        } else if ((flags & 1) != 0 && !TextUtils.isEmpty(value = request.getSerial(context))) {
                            deviceId = new KeyedValue(DeviceIdType.SN, value);
                        } else if ((flags & 2) != 0) {
                            DeviceInfo2 info = ConfigCenter.getInstance().sdkConfig;
                            if (TextUtils.isEmpty(info.imei)) {
                                info.imei = DeviceIds.getDeviceId(context);
                            }
                            String imei = info.imei;
                            deviceId = new KeyedValue(DeviceIdType.IM_EI, imei);
                        } else {
                            // value is empty here: either the default "" or an empty serial read.
                            deviceId = new KeyedValue(DeviceIdType.EMPTY, value);
                        }
                    }
                }
            }
        }
        String imeiValue = null;
        String udidValue = null;
        String snValue = null;
        // Ordinal 0 fills imei, 1 fills udid and 2 fills sn. Any other ordinal leaves all three
        // null. Because org.json's put removes a key when the value is null, at most one of the
        // three keys appears.
        switch (deviceId.profile.ordinal()) {
            case 0:
                imeiValue = deviceId.name;
                break;
            case 1:
                udidValue = deviceId.name;
                break;
            case 2:
                snValue = deviceId.name;
                break;
        }
        // A caller's non-null object is filled in place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        try {
            json.put("androidid", ChannelUtils.getAndroidId(ContextHolder.getInstance().context, this.tag, this.type));
            json.put("imei", imeiValue);
            json.put("udid", udidValue);
            json.put("sn", snValue);
            AppConfigRecord appConfig = ConfigCenter.getInstance().getAppConfig(this.tag);
            String upidBrand = "";
            // A missing app config or an empty brand leaves upid_brand as "".
            if (!TextUtils.isEmpty(appConfig != null ? appConfig.upidBrand : "")) {
                AppConfigRecord currentAppConfig = ConfigCenter.getInstance().getAppConfig(this.tag);
                if (currentAppConfig != null) {
                    upidBrand = currentAppConfig.upidBrand;
                }
            }
            json.put("upid_brand", upidBrand);
            TagConfig oaidConfig = AppUtils.getAnalyticsConfigItem(this.tag, this.type);
            TagConfig currentOaidConfig;
            String oaid = "";
            // The config is read once for the emptiness check and again for the value. A missing
            // config or an empty OAID gives "".
            if (!TextUtils.isEmpty(oaidConfig != null ? oaidConfig.oaid : "")
                    && (currentOaidConfig = AppUtils.getAnalyticsConfigItem(this.tag, this.type)) != null) {
                oaid = currentOaidConfig.oaid;
            }
            json.put("oaid", oaid);
            TagConfig upidConfig = AppUtils.getAnalyticsConfigItem(this.tag, this.type);
            String upid = "";
            if (!TextUtils.isEmpty(upidConfig != null ? upidConfig.upid : "")) {
                TagConfig currentUpidConfig = AppUtils.getAnalyticsConfigItem(this.tag, this.type);
                if (currentUpidConfig != null) {
                    upid = currentUpidConfig.upid;
                }
            }
            json.put("upid", upid);
            json.put("uuid", ChannelUtils.getUuid(this.tag, this.type));
            // Always a JSONObject, possibly empty, never null.
            json.put("events_global_properties", getGlobalProperties());
        } catch (JSONException e) {
            // The object comes back holding whatever keys were put before the failure.
            HiLog.error(TAG, "Can't encode event.device，TAG: %s,TYPE: %s", this.tag, this.type);
        }
        return json;
    }

    public final JSONObject getGlobalProperties() {
        TagConfig tagConfig = AppUtils.getAnalyticsConfigItem(this.tag, this.type);
        // With no config for this tag and type, the properties default to "" and an empty object
        // is returned.
        String globalProperties = tagConfig != null ? tagConfig.globalProperties : "";
        if (TextUtils.isEmpty(globalProperties)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(globalProperties);
        } catch (JSONException e) {
            StringBuilder builder = BdEventHelper.newBuilder("EventsGlobalProperties toJsonObj(): JSON Exception has happen,e:");
            builder.append(e.getMessage());
            builder.append("，TAG: %s,TYPE: %s");
            HiLog.error(TAG, builder.toString(), this.tag, this.type);
            return new JSONObject();
        }
    }
}
