/*
 * Mutable holder for an item's title, type, function number and list position, with plain getters
 * and setters and no checks; the strings stay null and position stays 0 until they are set.
 */
package com.huawei.android.tips.detail;

/**
 * 上报信息类
 *
 */
public class DetailReportInfo {
    private String title;
    private String type;
    private String funNum;
    private int position;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getFunNum() {
        return funNum;
    }

    public int getPosition() {
        return position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
