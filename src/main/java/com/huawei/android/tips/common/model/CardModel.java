/*
 * Defines the data of one card (identity, title, app launch info, download paths, weight, publish
 * time and a new-card flag) and lets it travel between Android components as a Parcelable.
 * writeToParcel and the private Parcel constructor form a matched pair: CREATOR calls the
 * constructor to rebuild a card from the exact sequence of values that writeToParcel emitted.
 * Every other member is a plain accessor with no validation.
 */
package com.huawei.android.tips.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Optional;

// 定义卡数据
public class CardModel implements Parcelable {
    // 定义了一个静态的 Parcelable.Creator 对象。这个对象的目的是用来创建或恢复对象
    public static final Parcelable.Creator<CardModel> CREATOR = new Parcelable.Creator<CardModel>() {
        // 从 Parcelable 对象中恢复实例
        @Override
        public CardModel createFromParcel(Parcel source) {
            return new CardModel(source);
        }

        // 创建一个包含指定数量元素的数组
        @Override
        public CardModel[] newArray(int size) {
            return new CardModel[size];
        }
    };

    private String appName;
    /**
     * Stored as an int, so it is written and read with writeInt/readInt rather than as a string
     * like the other app fields.
     */
    private int appVersion;
    private String appParam;

    private String cdnUrl;
    private String funNum;
    private String cardId;
    
    private String zipPath;
    private String htmlZipPath;
    private String title;
    private int weight;
    private long publishTime; // 发布时间
    private boolean isNew; // 是否是新卡标志
    
    // 使用 Parcel 作为实例的构造函数的参数来实例化CardModel，并从 Parcel 中恢复变量。
    private CardModel(Parcel source) {
        // Reads must follow exactly the order writeToParcel writes: cardId, title, funNum, weight,
        // appName, appVersion, appParam, cdnUrl, zipPath, htmlZipPath, publishTime, isNew. For
        // example, swapping weight and appName on one side makes the reader call readInt where a
        // string was written, and every value after it shifts.
        this.cardId = source.readString();
        this.title = source.readString();
        this.funNum = source.readString();
        this.weight = source.readInt();
        this.appName = source.readString();
        this.appVersion = source.readInt();
        this.appParam = source.readString();
        this.cdnUrl = source.readString();
        this.zipPath = source.readString();
        this.htmlZipPath = source.readString();
        this.publishTime = source.readLong();
        // Parcel.readBoolean and writeBoolean exist only from Android API level 29, so this class
        // requires that level at runtime.
        this.isNew = source.readBoolean();
    }

    public String getAppName() {
        return this.appName;
    }

    public String getAppParam() {
        return this.appParam;
    }

    public int getAppVersion() {
        return this.appVersion;
    }

    public String getCardId() {
        return this.cardId;
    }

    public String getCdnUrl() {
        return this.cdnUrl;
    }

    public String getFunNum() {
        return this.funNum;
    }

    public String getHtmlZipPath() {
        return this.htmlZipPath;
    }

    public long getPublishTime() {
        return this.publishTime;
    }

    public String getTitle() {
        return this.title;
    }

    public int getWeight() {
        return this.weight;
    }

    public String getZipPath() {
        return this.zipPath;
    }

    public boolean isNew() {
        return this.isNew;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppParam(String appParam) {
        this.appParam = appParam;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    public void setHtmlZipPath(String htmlZipPath) {
        this.htmlZipPath = htmlZipPath;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the parcel needs no special
        // handling.
        return 0;
    }

    // 将当前对象的数据以流式的方式写入到传入的 Parcel 对象中
    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        // 接受一个 Consumer 类型的对象，用于处理非空值
        Optional.ofNullable(dest).ifPresent(p -> {
            // This sequence is the wire format that the Parcel constructor reads back. A new field
            // has to be added at the same position in both places, and the reader must use the
            // matching type, such as an int for weight and appVersion and a long for publishTime.
            p.writeString(this.cardId);
            p.writeString(this.title);
            p.writeString(this.funNum);
            p.writeInt(this.weight);
            p.writeString(this.appName);
            p.writeInt(this.appVersion);
            p.writeString(this.appParam);
            p.writeString(this.cdnUrl);
            p.writeString(this.zipPath);
            p.writeString(this.htmlZipPath);
            p.writeLong(this.publishTime);
            p.writeBoolean(this.isNew);
        });
    }

    /**
     * Leaves every field at its default: null strings, zero weight, appVersion and publishTime,
     * and isNew false.
     */
    public CardModel() {
    }
}
