/*
 * Holds one intent query result: intentNum plus flags for availability, native handling and
 * showing only in the main space.
 */
package com.huawei.android.tips.detail.model;

import com.google.gson.annotations.SerializedName;

/**
 * 查询Intent请求返回的Model
 */
public class IntentQueryModel {
    private String intentNum;

    /**
     * Gson reads this from the key onlyShowInMainSpace; the other fields carry no annotation, so
     * their keys follow the Gson field naming in use, and missing keys leave false or null.
     */
    @SerializedName("onlyShowInMainSpace")
    private boolean isOnlyShowInMainSpace;

    private boolean isAvailable;

    private boolean isNative;

    public String getIntentNum() {
        return intentNum;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isNative() {
        return isNative;
    }

    public boolean isOnlyShowInMainSpace() {
        return isOnlyShowInMainSpace;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setIntentNum(String intentNum) {
        this.intentNum = intentNum;
    }

    public void setNative(boolean aNative) {
        isNative = aNative;
    }

    public void setOnlyShowInMainSpace(boolean onlyShowInMainSpace) {
        isOnlyShowInMainSpace = onlyShowInMainSpace;
    }
}
