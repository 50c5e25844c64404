/*
 * LiveData observer that hands each non-null failure posted by a view model to the owning
 * fragment's onViewModelFailure.
 */
package com.huawei.android.tips.common.ui;

import androidx.lifecycle.Observer;

import com.huawei.android.tips.common.model.FailureModel;

/**
 * Hands a view model's failure to its fragment.
 */
final class ViewModelFailureObserver implements Observer<FailureModel> {
    private final BaseFragment<?> fragment;

    ViewModelFailureObserver(BaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(FailureModel failureModel) {
        // Null values are dropped, so resetting the LiveData to null never reaches the fragment.
        if (failureModel != null) {
            fragment.onViewModelFailure(failureModel);
        }
    }
}
