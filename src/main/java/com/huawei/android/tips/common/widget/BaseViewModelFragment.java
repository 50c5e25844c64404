package com.huawei.android.tips.common.widget;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.ui.BaseFragment;

/**
 * Fragment whose data is set up once its view and view model exist.
 *
 * @param <VM> the view model
 */
public abstract class BaseViewModelFragment<VM extends BaseViewModel> extends BaseFragment<VM> {
    /**
     * Runs after the view, the view model and its observers are in place.
     */
    protected void initData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        initData();
    }
}
