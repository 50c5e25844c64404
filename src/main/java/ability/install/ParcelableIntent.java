/*
 * Wraps an Intent so it can travel in a parcel. The parcel holds only the intent's own data with
 * no wrapper header, so CREATOR reads it back with Intent.CREATOR.
 */
package ability.install;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries an intent in a request to the bundle manager.
 */
public class ParcelableIntent implements Parcelable {
    public static final Parcelable.Creator<ParcelableIntent> CREATOR = new Parcelable.Creator<ParcelableIntent>() {
        @Override
        public ParcelableIntent createFromParcel(Parcel source) {
            return new ParcelableIntent(Intent.CREATOR.createFromParcel(source));
        }

        @Override
        public ParcelableIntent[] newArray(int size) {
            return new ParcelableIntent[size];
        }
    };

    private final Intent intent;

    public ParcelableIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing but the intent, so the receiver sees the same layout as a bare Intent.
        intent.writeToParcel(dest, flags);
    }
}
