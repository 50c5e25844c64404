/*
 * Holds the car-screen device types as an enum whose constants each carry a fixed integer code,
 * read back through getValue.
 */
package com.huawei.android.tips.common.constants;

/**
 * Constants of the car screen.
 */
public final class HiCarCommonConst {
    private HiCarCommonConst() {
    }

    /**
     * 设备类型
     */
    public enum DeviceType {
        UNKNOWN(0),
        DONG_LE_A(1),  // 东乐A车型
        DONG_LE_B(2),  // 东乐B车型
        LIGHT_VEHICLE(3),
        FRONT_LOADER(4);  // 前装

        /**
         * Set once in the constructor; the codes run 0 to 4 in declaration order, matching each
         * constant's ordinal.
         */
        private int value;

        DeviceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
