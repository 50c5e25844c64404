package com.huawei.tips.refresh.wrapper;

import android.view.View;

/**
 * Footer of {@link com.huawei.tips.refresh.RsLayout}, shown while more data loads.
 */
public class RsFooterApiWrapper {
    private final View view;

    public RsFooterApiWrapper(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /**
     * Told whether all data is loaded.
     *
     * @param noMoreData true when nothing more can load
     * @return whether the footer handled it
     */
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
