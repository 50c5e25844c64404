/*
 * Holds one ability's identity and display metadata as public fields, exposes them through the
 * AbilityBase getters, and moves them across process boundaries as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, because the reader takes
 * values purely by position. CREATOR is the entry point Android uses to rebuild instances from
 * that stream.
 */
package ability.install;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AbilityInfo extends AbilityBase implements Parcelable {
    public String bundleName;
    public String moduleName;
    public String abilityName;
    public String deviceId;
    public int flags;
    public AbilityType type;
    public List<String> labelList;
    public String description;
    public String iconPath;
    public String label;
    public String appName;
    public String hapPath;
    public String bundleType;
    public String versionName;
    public String distributor;
    public String extraInfo;
    public String signature;

    /**
     * Sets the type, the label list and most strings to UNKNOWN or empty values, while deviceId,
     * hapPath, bundleType, versionName, distributor, extraInfo and signature stay null.
     */
    public AbilityInfo() {
        this.type = AbilityType.UNKNOWN;
        this.appName = "";
        this.label = "";
        this.description = "";
        this.bundleName = "";
        this.moduleName = "";
        this.abilityName = "";
        this.flags = 0;
        this.labelList = new ArrayList<>(0);
        this.iconPath = "";
    }

    @Override
    public String getBundleName() {
        return bundleName;
    }

    @Override
    public String getModuleName() {
        return moduleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bundleName);
        dest.writeString(moduleName);
        dest.writeString(abilityName);
        dest.writeString(deviceId);
        dest.writeInt(this.flags);
        // Only the ordinal is sent, so reordering the AbilityType constants changes which type the
        // reading side decodes.
        dest.writeInt(this.type.ordinal());
        dest.writeInt(labelList.size());
        for (String label : labelList) {
            dest.writeString(label);
        }
        dest.writeString(description);
        dest.writeString(iconPath);
        // The loop variable has gone out of scope here, so this writes the label field rather than
        // the last list entry.
        dest.writeString(label);
        dest.writeString(appName);
        dest.writeString(hapPath);
        dest.writeString(bundleType);
        dest.writeString(versionName);
        dest.writeString(distributor);
        dest.writeString(extraInfo);
        dest.writeString(signature);
    }

    @Override
    public List<String> getLabelList() {
        return this.labelList;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public AbilityType getType() {
        return this.type;
    }

    @Override
    public int getFlags() {
        return this.flags;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public String getHapPath() {
        return this.hapPath;
    }

    @Override
    public String getDistributor() {
        return this.distributor;
    }

    @Override
    public String getBundleType() {
        return this.bundleType;
    }

    @Override
    public String getVersionName() {
        return this.versionName;
    }

    @Override
    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Starts from the same defaults as the no-arg constructor, so any field the early return below
     * skips keeps a known value. It then reads back in exactly writeToParcel's order.
     */
    public AbilityInfo(Parcel source) {
        this.type = AbilityType.UNKNOWN;
        this.appName = "";
        this.label = "";
        this.description = "";
        this.bundleName = "";
        this.moduleName = "";
        this.abilityName = "";
        this.flags = 0;
        this.labelList = new ArrayList<>(0);
        this.iconPath = "";
        bundleName = source.readString();
        moduleName = source.readString();
        abilityName = source.readString();
        deviceId = source.readString();
        flags = source.readInt();
        int ordinal = source.readInt();
        // Any ordinal outside the enum's range, for example -1 or one equal to values().length,
        // falls back to UNKNOWN instead of throwing ArrayIndexOutOfBoundsException.
        if (ordinal < 0 || ordinal >= AbilityType.values().length) {
            this.type = AbilityType.UNKNOWN;
        } else {
            this.type = AbilityType.values()[ordinal];
        }
        int labelListSize = source.readInt();
        // For a count above 1024, the constructor returns before reading any label. Description
        // through signature then keep their defaults: empty strings or null. A count of zero or
        // below adds no labels, and reading continues normally.
        if (labelListSize > 1024) {
            return;
        }
        for (int index = 0; index < labelListSize; ++index) {
            labelList.add(source.readString());
        }
        description = source.readString();
        iconPath = source.readString();
        label = source.readString();
        appName = source.readString();
        hapPath = source.readString();
        bundleType = source.readString();
        versionName = source.readString();
        distributor = source.readString();
        extraInfo = source.readString();
        signature = source.readString();
    }

    public static final Parcelable.Creator<AbilityInfo> CREATOR = new Creator() {
        @Override
        public AbilityInfo createFromParcel(Parcel source) {
            return new AbilityInfo(source);
        }

        @Override
        public AbilityInfo[] newArray(int size) {
            // For a negative size this returns null rather than letting the array allocation
            // throw.
            return size >= 0 ? new AbilityInfo[size] : null;
        }
    };
}
