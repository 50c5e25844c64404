/*
 * Defines a card group's data (number, total, title, subtitle, icon, new-card count) and lets it
 * be passed between Android components as a Parcelable. CREATOR rebuilds an instance through the
 * private Parcel constructor, which reads values in the same order writeToParcel wrote them. All
 * other members are plain accessors, plus a toString that lists every field.
 */
package com.huawei.android.tips.common.model;

import android.os.Parcel;
import android.os.Parcelable;

// 定义分组数据
public class GroupModel implements Parcelable {
    /**
     * Holds the same literal as CardGroupModel.INTENT_KEY, so either class's key names the same
     * intent extra.
     */
    public static final String INTENT_KEY = "group";
    /**
     * Unparcelling goes only through this creator, because the Parcel constructor is private.
     */
    public static final Creator<GroupModel> CREATOR = new Creator<GroupModel>() {
        @Override
        public GroupModel createFromParcel(Parcel source) {
            return new GroupModel(source);
        }

        @Override
        public GroupModel[] newArray(int size) {
            return new GroupModel[size];
        }
    };
    private int newCardNum;
    private String groupNum;
    private int total;
    private String title;
    private String subTitle;
    private String icon;

    public String getGroupNum() {
        return this.groupNum;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getNewCardNum() {
        return this.newCardNum;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTotal() {
        return this.total;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNewCardNum(int newCardNum) {
        this.newCardNum = newCardNum;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "GroupModel(groupNum=" + getGroupNum() + ", total=" + getTotal() + ", title=" + getTitle() + ", subTitle=" + getSubTitle() + ", icon=" + getIcon() + ", newCardNum=" + getNewCardNum() + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel writes nothing instead of throwing.
        if (parcel == null) {
            return;
        }
        // The order groupNum, total, title, subTitle, icon is the format that the Parcel
        // constructor reads back; any change here must be mirrored there, with total read as an
        // int.
        parcel.writeString(this.groupNum);
        parcel.writeInt(this.total);
        parcel.writeString(this.title);
        parcel.writeString(this.subTitle);
        parcel.writeString(this.icon);
    }

    public GroupModel() {
    }

    private GroupModel(Parcel parcel) {
        // A null parcel leaves every field at its default: null strings and zero counts.
        if (parcel == null) {
            return;
        }
        this.groupNum = parcel.readString();
        this.total = parcel.readInt();
        this.title = parcel.readString();
        this.subTitle = parcel.readString();
        this.icon = parcel.readString();
    }
}
