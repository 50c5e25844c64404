/*
 * Reads the device identifiers used by analytics. These are a persistent UUID cached in
 * ConfigCenter's device info and stored in the global_v2 preferences, the telephony device ID
 * gated on READ_PHONE_STATE, and a vendor UDID reached by reflection. getUuid prefers the
 * in-memory value, then the stored one, decrypting and rewriting the stored one when it looks
 * encrypted. It generates a new UUID only when both are empty. On failure, getDeviceId returns an
 * empty string instead of throwing, and getUdid logs each exception it catches and returns an
 * empty string.
 */
package com.huawei.hianalytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.huawei.hianalytics.util.log.HiLog;
import com.huawei.hianalytics.log.LogTag;
import com.huawei.hianalytics.util.DeviceUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * 设备 ID 信息
 */
public abstract class DeviceIds {

    public static final String logTag = LogTag.get(DeviceIds.class);

    /**
     * Synchronized on the class so that two first-time callers cannot each generate and store a
     * different UUID.
     */
    public static synchronized String getUuid(Context context) {
        String uuid = ConfigCenter.getInstance().deviceInfo.uuid;
        if (TextUtils.isEmpty(uuid)) {
            String oldSpUuid = "";
            if (context == null) {
                HiLog.e(PreferenceStore.logTag, "SharedPreferences getString : context is null");
            } else if (!TextUtils.isEmpty("uuid") && !TextUtils.isEmpty("global_v2")) {
                SharedPreferences sharedPreferences =
                        context.getSharedPreferences(PreferenceStore.getSpName(context, "global_v2"), 0);
                if (sharedPreferences != null) {
                    oldSpUuid = sharedPreferences.getString("uuid", "");
                }
            } else {
                HiLog.e(PreferenceStore.logTag, "spName is empty,or spKey is empty");
            }
            String newSpUuid = "";
            // 长度超过 32 的值为加密存储，解密成功后回写明文
            if (!TextUtils.isEmpty(oldSpUuid) && oldSpUuid.length() > 32) {
                // Uses the keystore AES-GCM helper under a fixed alias; if decryption yields an
                // empty string, the still-encrypted stored value is kept and returned below.
                newSpUuid = com.huawei.secure.android.common.encrypt.keystore.KeyStoreAesGcm.decrypt("HiAnalytics_Sdk_Uuid_Sp_Key", oldSpUuid);
                if (!TextUtils.isEmpty(newSpUuid)) {
                    PreferenceStore.putString(context, "global_v2", "uuid", newSpUuid);
                    oldSpUuid = newSpUuid;
                }
            }
            if (TextUtils.isEmpty(oldSpUuid)) {
                // A random UUID without its four hyphens is 32 hex characters, so it never exceeds
                // the encrypted-length threshold checked above.
                String uuid2 = UUID.randomUUID().toString().replace("-", "");
                ConfigCenter.getInstance().deviceInfo.uuid = uuid2;
                PreferenceStore.putString(context, "global_v2", "uuid", uuid2);
                return uuid2;
            }
            ConfigCenter.getInstance().deviceInfo.uuid = oldSpUuid;
            return oldSpUuid;
        }
        return uuid;
    }

    @SuppressLint({"HardwareIds"})
    public static String getDeviceId(Context context) {
        // Without READ_PHONE_STATE, the telephony call is skipped and an empty string is returned.
        if (!DeviceUtil.checkPermission(context, "android.permission.READ_PHONE_STATE")) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
            return tm != null ? tm.getDeviceId() : "";
        } catch (SecurityException e) {
            HiLog.e(logTag, "getDeviceID Incorrect permissions!");
            return "";
        }
    }

    public static String getUdid() {
        String udid = "";
        try {
            Method getUdid;
            // Which class supplies getUDID depends on DeviceUtil.isMagicSix; in both cases the
            // method is static, hence the null receiver.
            if (DeviceUtil.isMagicSix()) {
                Class<?> build = Class.forName("com.hihonor.android.os.Build");
                getUdid = build.getMethod("getUDID");
            } else {
                Class<?> buildEx = Class.forName("com.huawei.android.os.BuildEx");
                getUdid = buildEx.getMethod("getUDID");
            }
            udid = (String) getUdid.invoke(null);
            HiLog.info(logTag, "getUDID success.");
        } catch (ClassNotFoundException e) {
            HiLog.e(logTag, "getUDID method invoke failed");
        } catch (AndroidRuntimeException e) {
            HiLog.e(logTag, "getUDID getudid failed, RuntimeException is AndroidRuntimeException");
        } catch (NoSuchMethodException e) {
            HiLog.e(logTag, "getUDID method invoke failed : NoSuchMethodException");
        } catch (IllegalAccessException e) {
            HiLog.e(logTag, "getUDID method invoke failed : Illegal AccessException");
        } catch (IllegalArgumentException e) {
            HiLog.e(logTag, "getUDID method invoke failed : Illegal ArgumentException");
        } catch (InvocationTargetException e) {
            HiLog.e(logTag, "getUDID method invoke failed : InvocationTargetException");
        } catch (Exception e) {
            HiLog.e(logTag, "getUDID method invoke failed : " + e.getMessage());
        }
        return udid;
    }

}
