package com.huawei.android.tips.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * View model of the pages that carry the search bar (home, subjects).
 */
public class BaseSearchViewModel extends SearchKeywordsViewModel {
    public BaseSearchViewModel(@NonNull Application application) {
        super(application);
    }
}
