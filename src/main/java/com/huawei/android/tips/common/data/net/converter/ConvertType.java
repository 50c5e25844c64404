/*
 * Lists the two body formats the converter factory can switch between.
 */
package com.huawei.android.tips.common.data.net.converter;

public enum ConvertType {
    JSON("json"),
    XML("xml");

    private final String value;

    ConvertType(String value) {
        this.value = value;
    }
}
