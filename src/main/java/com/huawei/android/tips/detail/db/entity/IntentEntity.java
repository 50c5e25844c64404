/*
 * Holds one intent row: an intentNum mapped to a forwardIntent and a packageName, tagged with the
 * emui value it belongs to; IntentDaoImpl matches rows by intentNum within the current emui.
 */
package com.huawei.android.tips.detail.db.entity;

import com.huawei.android.tips.base.utils.ViewUtils;

/**
 * 记录意图对应的包名
 */
public class IntentEntity {
    private Long id;

    private String emui;

    /**
     * 插件包名
     */
    private String packageName;

    /**
     * 意图编号
     */
    private String intentNum;

    /**
     * 转发意图
     */
    private String forwardIntent;

    public IntentEntity() {
    }

    /**
     * Takes every field in declared order.
     */
    public IntentEntity(Long id, String emui, String packageName, String intentNum, String forwardIntent) {
        this.id = id;
        this.emui = emui;
        this.packageName = packageName;
        this.intentNum = intentNum;
        this.forwardIntent = forwardIntent;
    }

    public String getEmui() {
        return emui;
    }

    public String getForwardIntent() {
        return forwardIntent;
    }

    public Long getId() {
        return id;
    }

    public String getIntentNum() {
        return intentNum;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * 判断当前意图是否有效（字段内容不为空）
     *
     * @return 有效性
     */
    public boolean isValidate() {
        // Only intentNum and forwardIntent are checked; an entity with empty packageName or emui
        // still counts as valid and passes ValidIntentFilter.
        return !ViewUtils.isBlankOrNullString(intentNum) && !ViewUtils.isBlankOrNullString(forwardIntent);
    }

    public void setEmui(String emui) {
        this.emui = emui;
    }

    public void setForwardIntent(String forwardIntent) {
        this.forwardIntent = forwardIntent;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntentNum(String intentNum) {
        this.intentNum = intentNum;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
