package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.detail.state.DeviceCardViewModel;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link DeviceCardViewModel}.
 * <p>
 * Observe the failure and cards status data with the fragment as lifecycle owner.
 */
public final class FragmentObserverBinder implements Consumer<DeviceCardViewModel> {
    private final CardDetailFragment fragment;

    public FragmentObserverBinder(CardDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(DeviceCardViewModel model) {
        // Each accept passes the binder's fragment to both registrations; failures route to the
        // static dispatchFailure, status to onCardsStatusUpdate.
        model.getFailureLiveData().observe(fragment, failure -> CardDetailFragment.dispatchFailure(fragment, failure));
        model.getCardsStatusLiveData().observe(fragment, status -> fragment.onCardsStatusUpdate(status));
    }
}
