/*
 * Gson model for parsed jump parameters: the JSON key "param" fills funNum, and type keeps its
 * 1001 default when the JSON has no type field.
 */
package com.huawei.android.tips.common.router;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 外跳转解析实体
 *
 */
@Keep
public class FaJumpParam {
    @SerializedName("param")
    private String funNum;

    private int type = 1001;

    public String getFunNum() {
        return this.funNum;
    }

    public int getType() {
        return this.type;
    }

    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    public void setType(int type) {
        this.type = type;
    }
}
