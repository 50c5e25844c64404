/*
 * Reacts to state changes of the search result refresh layout, but only while a finger is down or
 * moving. It then hides the scrollbar and the soft keyboard and posts the fragment's refresh bus
 * message.
 */
package com.huawei.android.tips.search.ui;

import com.huawei.android.tips.common.utils.SoftKeyBoardManager;
import com.huawei.android.tips.common.widget.scrollbar.TipsScrollbarView;
import com.huawei.tips.refresh.api.RefreshState;
import com.huawei.tips.refresh.defaults.DefaultRefreshListener;

import java.util.Optional;

class SearchResultRefreshListener extends DefaultRefreshListener {
    final SearchResultListFragment owner;

    SearchResultRefreshListener(SearchResultListFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override  // com.huawei.tips.refresh.defaults.DefaultRefreshListener
    public void onStateChanged(RefreshState state, int offset) {
        // The fragment's dispatchTouchEvent sets touching, so state changes with no finger on the
        // screen are ignored.
        if(!this.owner.touching) {
            return;
        }

        // scrollbar stays null until initView has run, and Optional then skips hiding it.
        Optional.ofNullable(this.owner.scrollbar).ifPresent(TipsScrollbarView::hide);
        SoftKeyBoardManager.hideSoftKeyboard(this.owner.getActivity());
        SearchResultListFragment.postRefreshEvent(this.owner);
    }
}
