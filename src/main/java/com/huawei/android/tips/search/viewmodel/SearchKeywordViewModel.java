/*
 * ViewModel for keyword search that adds nothing beyond passing the application to BaseViewModel.
 */
package com.huawei.android.tips.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.huawei.android.tips.common.BaseViewModel;

/**
 * 关键字搜索的viewModel
 */
public class SearchKeywordViewModel extends BaseViewModel {
    public SearchKeywordViewModel(@NonNull Application application) {
        super(application);
    }
}
