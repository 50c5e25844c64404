// Stand-in: android.support.v4.app.ActivityOptionsCompat, the pre-AndroidX type that arouter-api 1.5.2's
// Postcard.withOptionsCompat takes (a phone build's Jetifier renames it to androidx's); it only hands
// the platform options bundle to ARouter.
package android.support.v4.app;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;

public class ActivityOptionsCompat {
    private final Bundle bundle;

    private ActivityOptionsCompat(Bundle bundle) {
        this.bundle = bundle;
    }

    public static ActivityOptionsCompat makeCustomAnimation(Context context, int enterResId, int exitResId) {
        return new ActivityOptionsCompat(ActivityOptions.makeCustomAnimation(context, enterResId, exitResId).toBundle());
    }

    public Bundle toBundle() {
        return bundle;
    }
}
