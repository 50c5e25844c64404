/*
 * ViewModel for the search result detail screen that adds nothing beyond passing the application
 * to BaseViewModel.
 */
package com.huawei.android.tips.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.huawei.android.tips.common.BaseViewModel;

/**
 * 搜索结果详情页的viewModel
 */
public class SearchDetailViewModel extends BaseViewModel {
    public SearchDetailViewModel(@NonNull Application application) {
        super(application);
    }
}
