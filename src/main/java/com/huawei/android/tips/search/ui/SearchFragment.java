/*
 * Switches between two child fragments stacked in one container: hot topics when the query is
 * empty, and search results when it is not. SearchActivity calls startSearch on every query
 * change. Queries submitted by the user are posted on TipsBus as message 4 so the hot-topics
 * fragment can record them in history. currentQuery holds the last query, so a network reconnect
 * reruns a pending non-empty search. The fragment registers itself as a network listener in
 * onCreate and passes history clicks to the listener set by the activity.
 */
package com.huawei.android.tips.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.column.TipsColumn;
import com.huawei.android.tips.common.ui.BaseFragment;
import com.huawei.android.tips.common.ui.BaseWindowStateUpdateActivity;
import com.huawei.android.tips.common.ui.ViewPaddingHelper;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.search.R;
import com.huawei.android.tips.search.viewmodel.SearchDetailViewModel;

import java.util.Optional;

/**
 * 搜索界面
 */
public class SearchFragment extends BaseFragment implements NetUtils.OnNetworkChangeListener {
    /**
     * Offset passed to setPaddingWithOffset after the window-state padding is applied.
     */
    public static final int DEFAULT_VALUE = 0;

    private View searchContainer;

    /**
     * Last query given to startSearch, including empty ones. onNetworkChange reads it.
     */
    private String currentQuery;

    private SearchHotTopicsFragment hotTopicsFragment = null;

    private SearchResultFragment resultFragment = null;

    private OnHistoryItemClickListener historyItemClickListener;

    /**
     * Skips when the fragment is not attached, because getChildFragmentManager needs an attached
     * host. The same guard is in showFragment.
     */
    private void hideFragment(@NonNull Fragment fragment) {
        if (!isAdded()) {
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // 隐藏Fragment
        fragmentTransaction.hide(fragment);
        fragmentTransaction.commit();
    }

    private void showFragment(@NonNull Fragment fragment) {
        if (!isAdded()) {
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // 显示已隐藏的Fragment
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected Class<SearchDetailViewModel> bindViewModel() {
        return SearchDetailViewModel.class;
    }

    /**
     * Each child is looked up by tag first, so instances the child fragment manager restores after
     * recreation are reused and not added a second time. Both children share containerId. Results
     * start hidden and hot topics start shown.
     */
    @Override
    protected void initView(@NonNull View mainView) {
        int containerId = R.id.fl_searchContainer;
        searchContainer = mainView.findViewById(containerId);
        // 搜索结果展示fragment,默认隐藏
        if (isAdded()) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("searchResult");
            if (fragment instanceof SearchResultFragment) {
                resultFragment = (SearchResultFragment) fragment;
            } else {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                resultFragment = new SearchResultFragment();
                transaction.add(containerId, resultFragment, "searchResult");
                transaction.commit();
            }
        }

        // 搜索热门fragment
        if (isAdded()) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("searchHotTopics");
            if (fragment instanceof SearchHotTopicsFragment) {
                hotTopicsFragment = (SearchHotTopicsFragment) fragment;
            } else {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                hotTopicsFragment = new SearchHotTopicsFragment();
                transaction.add(containerId, hotTopicsFragment, "searchHotTopics");
                transaction.commit();
            }
        }

        if (hotTopicsFragment != null) {
            showFragment(hotTopicsFragment);
        }
        if (resultFragment != null) {
            hideFragment(resultFragment);
        }
    }

    @Override
    protected int contentViewResId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void observeLiveData(@NonNull BaseViewModel baseViewModel) {
        SearchDetailViewModel viewModel = (SearchDetailViewModel) baseViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as the owner, so onNetworkChange can fire at any time
        // after creation.
        NetUtils.addListener(this, this);
    }

    @Override
    public void onNetworkChange(boolean isConnected, NetUtils.NetWorkType type, boolean state) {
        // Reruns the last query only when a connection comes up (isConnected and state both true)
        // and that query is non-empty. It passes false, so the query is not posted to history
        // again.
        if (!isConnected || !state || TextUtils.isEmpty(currentQuery)) {
            return;
        }
        String queryStr = currentQuery;
        if (resultFragment != null) {
            showFragment(resultFragment);
            resultFragment.setSearchParams(queryStr, false);
        }
        if (hotTopicsFragment != null) {
            hideFragment(hotTopicsFragment);
        }
    }

    @Override
    protected void onTipsColumnUpdate(@NonNull TipsColumn tipsColumn) {
        ViewUtils.setViewWidth(searchContainer, tipsColumn.defaultContentWidth());
        // The shadow is on in every layout except the four-column one. ClipToOutlineConsumer
        // applies the flag to the container.
        boolean showShadow = !tipsColumn.isFourColumn();
        Optional.ofNullable(searchContainer).ifPresent(new ClipToOutlineConsumer(showShadow));
    }

    @Override
    protected void onWindowStateUpdate(@NonNull BaseWindowStateUpdateActivity.WindowState windowState) {
        super.onWindowStateUpdate(windowState);
        ViewPaddingHelper.applyWindowStatePadding(searchContainer, windowState);
        ViewPaddingHelper.setPaddingWithOffset(searchContainer, DEFAULT_VALUE);
    }

    /**
     * 开始搜索
     *
     * @param query        搜索关键字
     * @param isUserInput  是否通过键盘或者搜索按钮触发搜索
     */
    public void startSearch(String query, boolean isUserInput) {
        // An empty query shows hot topics, hides results and clears them through
        // SearchClearConsumer. For a non-empty query, user input is posted to history before the
        // network check, so it is recorded even offline. With no network a toast is shown and the
        // visible panel does not change. Example: typing "wifi" sends each change with false, and
        // pressing search sends "wifi" with true, which posts it once.
        currentQuery = query;
        if (TextUtils.isEmpty(query)) {
            if (hotTopicsFragment != null) {
                showFragment(hotTopicsFragment);
            }
            if (resultFragment != null) {
                hideFragment(resultFragment);
            }
            Optional.ofNullable(resultFragment).ifPresent(SearchClearConsumer.INSTANCE);
            return;
        }
        // 通过键盘或者搜索按钮触发的搜索记录下来
        if (isUserInput) {
            TipsBus.getInstance().post(new BusMessage(4, query));
        }
        if (!NetUtils.hasConnectedNetwork(getContext())) {
            TipsUtils.showToastById(getContext(), R.string.no_network_connection_prompt);
            return;
        }
        if (resultFragment != null) {
            showFragment(resultFragment);
            resultFragment.setSearchParams(query, isUserInput);
        }
        if (hotTopicsFragment != null) {
            hideFragment(hotTopicsFragment);
        }
    }

    void notifyHistoryItemClick(String item) {
        // Does nothing until setHistoryItemClickListener has supplied a listener.
        // HistoryClickConsumer passes the item to that listener.
        Optional.ofNullable(historyItemClickListener)
                .ifPresent(new HistoryClickConsumer(item));
    }

    public void setHistoryItemClickListener(OnHistoryItemClickListener listener) {
        this.historyItemClickListener = listener;
    }

    /**
     * 历史关键词item点击回调接口.
     */
    public interface OnHistoryItemClickListener {
        /**
         * 点击回调.
         *
         * @param text item
         */
        void onClick(String text);
    }
}
