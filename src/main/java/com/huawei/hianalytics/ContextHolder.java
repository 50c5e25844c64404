/*
 * Holds a lazily created process-wide ContextHolder and nests FlagsResolver, which turns a stored
 * device-ID record into a bit mask of enabled identifiers. Through inheritance, the resolver also
 * gets SerialProvider's cached serial lookup.
 */
package com.huawei.hianalytics;

import android.content.Context;

import ability.install.AppUtils;

/**
 * 上下文
 */
public class ContextHolder {

    public static ContextHolder instance;

    public Context context;

    public static ContextHolder getInstance() {
        // The instance is created under the class lock, so concurrent first calls share one
        // instance.
        synchronized (ContextHolder.class) {
            if (instance == null) {
                instance = new ContextHolder();
            }
            return instance;
        }
    }

    public static class FlagsResolver extends SerialProvider {

        public String key;

        public String name;

        public FlagsResolver(String key, String name) {
            this.key = key;
            this.name = name;
        }

        /**
         * 位标志：4 = udid，2 = serial，1 = uuid
         */
        public int getFlags() {
            boolean udidHit = false;
            int flags = 0;
            // Each lookup uses the same key and name; a null record leaves that bit clear.
            DeviceIdRecord record = AppUtils.getAnalyticsValue(key, name);
            if (null != record && record.udidEnabled) {
                udidHit = true;
            }
            if (udidHit) {
                flags |= 4;
            }
            boolean serialHit = false;
            DeviceIdRecord record2 = AppUtils.getAnalyticsValue(key, name);
            if (null != record2 && record2.serial) {
                serialHit = true;
            }
            if (serialHit) {
                flags |= 2;
            }
            boolean uuidHit = false;
            DeviceIdRecord record3 = AppUtils.getAnalyticsValue(key, name);
            if (null != record3 && record3.uuid) {
                uuidHit = true;
            }
            if (uuidHit) {
                flags |= 1;
            }
            // Example: udidEnabled and uuid set with serial unset gives 4 | 1 = 5.
            return flags;
        }
    }
}
