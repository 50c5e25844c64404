package com.huawei.android.tips.common.ui;

import androidx.lifecycle.Observer;

import com.huawei.android.tips.common.model.FailureModel;

/**
 * Observer for failure models of an activity
 *
 */
public final class FailureModelObserver implements Observer<FailureModel> {

    private final BaseActivity activity;

    /**
     * Constructor for `FailureModelObserver`
     *
     * @param activity A `BaseActivity` instance the `FailureModel` belongs to
     */
    public FailureModelObserver(BaseActivity activity) {
        // Stores the activity; onChanged below takes no action for any FailureModel value, null
        // included.
        this.activity = activity;
    }

    /**
     * Receive `FailureModel` change event
     *
     * @param failureModel `FailureModel` instance
     */
    @Override
    public void onChanged(FailureModel failureModel) {
        // No handling is done for the failure here
    }
}
