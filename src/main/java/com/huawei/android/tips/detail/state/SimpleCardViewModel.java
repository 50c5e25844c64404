/*
 * Adds no members of its own; all state and behaviour come from DetailBaseViewModel.
 */
package com.huawei.android.tips.detail.state;

import android.app.Application;

import androidx.annotation.NonNull;

public class SimpleCardViewModel extends DetailBaseViewModel {
    public SimpleCardViewModel(@NonNull Application application) {
        super(application);
    }
}
