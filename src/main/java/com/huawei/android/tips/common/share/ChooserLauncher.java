/*
 * Starts a chooser intent from a fragment after attaching a list of extra intents as its initial
 * targets; ShareFragment.shareViaPackages builds both and hands the chooser to this class through
 * Optional.ifPresent.
 */
package com.huawei.android.tips.common.share;

import android.content.Intent;
import android.os.Parcelable;

import java.util.List;
import java.util.function.Consumer;

public final class ChooserLauncher implements Consumer {
    public final ShareFragment fragment;

    public final List initialIntents;

    public ChooserLauncher(ShareFragment fragment, List initialIntents) {
        this.fragment = fragment;
        this.initialIntents = initialIntents;
    }

    @Override
    public final void accept(Object intent) {
        ShareFragment fragment = this.fragment;
        List initialIntents = this.initialIntents;
        Intent chooserIntent = (Intent) intent;
        // EXTRA_INITIAL_INTENTS takes an array, so the list is copied into a Parcelable array; an
        // empty list gives an empty array.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
            (Parcelable[]) initialIntents.toArray(new Parcelable[0]));
        fragment.startActivity(chooserIntent);
    }
}
