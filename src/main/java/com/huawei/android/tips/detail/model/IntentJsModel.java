/*
 * Describes whether a forward intent can be used: parseFromIntentForward normalizes the intent
 * number and asks TipsUtils whether the forward intent resolves for the package. The annotation
 * makes Gson map isAvailable to the key available.
 */
package com.huawei.android.tips.detail.model;

import com.google.gson.annotations.SerializedName;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.utils.TipsUtils;

/**
 * Intent跳转显示数据
 */
public class IntentJsModel {
    private static final String TIPS_CONFIG = "tips_privacy";

    /**
     * Starts as an empty string rather than null, matching the blank-to-empty rule in
     * parseFromIntentForward.
     */
    private String intentNum = "";

    @SerializedName("available")
    private boolean isAvailable = false;

    public IntentJsModel() {
    }

    public IntentJsModel(String intentNum, boolean isAvailable) {
        this.intentNum = intentNum;
        this.isAvailable = isAvailable;
    }

    /**
     * 解析intent
     *
     * @param packageName package name
     * @param intentNum intent num
     * @param forwardIntent forward intent
     * @return IntentJsModel
     */
    public static IntentJsModel parseFromIntentForward(String packageName, String intentNum, String forwardIntent) {
        IntentJsModel model = new IntentJsModel();
        // A null or blank intentNum becomes an empty string, so the field is not null when this
        // method returns.
        model.setIntentNum(ViewUtils.isBlankOrNullString(intentNum) ? "" : intentNum);
        // isAvailable is true only when TipsUtils returns a present result for this package and
        // forward intent.
        model.setAvailable(TipsUtils.parseValidIntentWithExtra(ActivityManagerHelper.getApplication(), packageName,
                forwardIntent).isPresent());
        return model;
    }

    public String getIntentNum() {
        return intentNum;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setIntentNum(String intentNum) {
        this.intentNum = intentNum;
    }
}
