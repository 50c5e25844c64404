/*
 * Network listener that reloads the hot topics fragment's data when the network switches and is
 * available.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.android.tips.base.utils.NetUtils;

/**
 * HotTopicsNetworkListener
 */
public final class HotTopicsNetworkListener implements NetUtils.OnNetworkChangeListener {
    public final SearchHotTopicsFragment hotTopicsFragment;

    public HotTopicsNetworkListener(SearchHotTopicsFragment hotTopicsFragment) {
        this.hotTopicsFragment = hotTopicsFragment;
    }

    @Override
    public void onNetworkChange(boolean isNetworkAvailable, NetUtils.NetWorkType netWorkType, boolean isNetWorkSwitch) {
        SearchHotTopicsFragment fragment = this.hotTopicsFragment;
        // Both flags must be true: losing the network, or a change reported without a switch, does
        // nothing.
        if (isNetWorkSwitch && isNetworkAvailable) {
            fragment.loadData();
        }
    }
}
