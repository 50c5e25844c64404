/*
 * Footer under the search results: it inflates layout_search_more and hides itself once there is
 * no more data to load.
 */
package com.huawei.android.tips.search.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.search.R;
import com.huawei.tips.refresh.wrapper.RsFooterApiWrapper;

/**
 * 搜索结果footerView
 */
public class SearchLoadMoreFooterView extends RsFooterApiWrapper {
    /**
     *  构造函数
     *
     * @param context 上下文环境
     */
    public SearchLoadMoreFooterView(Context context) {
        // The new RelativeLayout only supplies layout parameters, because attachToRoot is false.
        super(
                LayoutInflater.from(context).inflate(
                        R.layout.layout_search_more, new RelativeLayout(context), false));
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Always returns true. Example: setNoMoreData(true) hides the footer and false shows it
        // again.
        ViewUtils.setVisible(getView(), !noMoreData);
        return true;
    }
}
