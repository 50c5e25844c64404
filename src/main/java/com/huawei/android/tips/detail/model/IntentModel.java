/*
 * Wraps one intent record (id, emui, packageName, intentNum, forwardIntent) built from an
 * IntentEntity, another IntentModel or a Parcel. Each constructor copies the stored fields, then
 * recomputes isAvailable with TipsUtils.hasValidIntent and the application from
 * ActivityManagerHelper. writeToParcel and the Parcel constructor must keep the same field order,
 * and isAvailable is not written to the parcel.
 */
package com.huawei.android.tips.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.detail.db.entity.IntentEntity;

/**
 * intent model
 */
public class IntentModel implements Parcelable {
    /**
     * Lets Android rebuild instances from a Parcel through the private Parcel constructor.
     */
    public static final Creator<IntentModel> CREATOR = new Creator<IntentModel>() {
        @Override
        public IntentModel createFromParcel(Parcel input) {
            return new IntentModel(input);
        }

        @Override
        public IntentModel[] newArray(int size) {
            return new IntentModel[size];
        }
    };

    private long id;

    private String emui;

    private String packageName;

    private String intentNum;

    private String forwardIntent;

    /**
     * Derived from packageName and forwardIntent at construction; a value set through setAvailable
     * is lost on copy or parcelling, because both paths recompute it.
     */
    private boolean isAvailable;

    public IntentModel(IntentEntity intentEntity) {
        // intentEntity 判空处理
        if (intentEntity == null) {
            // With a null entity every field keeps its default: id 0, strings null, isAvailable
            // false, and hasValidIntent is not called.
            return;
        }
        this.id = intentEntity.getId();
        this.emui = intentEntity.getEmui();
        this.packageName = intentEntity.getPackageName();
        this.intentNum = intentEntity.getIntentNum();
        this.forwardIntent = intentEntity.getForwardIntent();
        this.isAvailable =
            TipsUtils.hasValidIntent(ActivityManagerHelper.getApplication(), this.packageName, this.forwardIntent);
    }

    /**
     * The argument must not be null; isAvailable is recomputed rather than copied.
     */
    public IntentModel(IntentModel intentModel) {
        this.id = intentModel.id;
        this.emui = intentModel.emui;
        this.packageName = intentModel.packageName;
        this.intentNum = intentModel.intentNum;
        this.forwardIntent = intentModel.forwardIntent;
        this.isAvailable =
            TipsUtils.hasValidIntent(ActivityManagerHelper.getApplication(), this.packageName, this.forwardIntent);
    }

    private IntentModel(Parcel input) {
        // A null parcel leaves the defaults, as for a null entity.
        if (input == null) {
            return;
        }
        // Reads in the exact order writeToParcel writes: the long id, then emui, packageName,
        // intentNum and forwardIntent.
        this.id = input.readLong();
        this.emui = input.readString();
        this.packageName = input.readString();
        this.intentNum = input.readString();
        this.forwardIntent = input.readString();
        this.isAvailable =
            TipsUtils.hasValidIntent(ActivityManagerHelper.getApplication(), this.packageName, this.forwardIntent);
    }

    public String getEmui() {
        return emui;
    }

    public String getForwardIntent() {
        return forwardIntent;
    }

    public long getId() {
        return id;
    }

    public String getIntentNum() {
        return intentNum;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setEmui(String emui) {
        this.emui = emui;
    }

    public void setForwardIntent(String forwardIntent) {
        this.forwardIntent = forwardIntent;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntentNum(String intentNum) {
        this.intentNum = intentNum;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (out == null) {
            return;
        }
        // Any change to this order or field set must be mirrored in the Parcel constructor;
        // isAvailable is left out because the reader recomputes it.
        out.writeLong(this.id);
        out.writeString(this.emui);
        out.writeString(this.packageName);
        out.writeString(this.intentNum);
        out.writeString(this.forwardIntent);
    }
}
