/*
 * Shows search history as a flow of keywords and a list of hot topics, both filled from
 * SearchHotTopicsViewModel live data. Hot topics are refreshed on resume, on bus message 2 with
 * true, and after a keyword arrives in bus message 4; loadData also runs after authorization. A
 * locale change passes the view model to HotTopicsClearConsumer. Tapping a topic reports the click
 * on a background thread and opens its detail page. Tapping a history word is handled by
 * SearchHotTopicsHistoryClickListener.
 */
package com.huawei.android.tips.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ability.install.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.android.tips.base.utils.ClickThrottle;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.bus.BusReceiver;
import com.huawei.android.tips.bus.ThreadMode;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.column.TipsColumn;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.router.PageNavigator;
import com.huawei.android.tips.common.ui.BaseFragment;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.search.R;
import com.huawei.android.tips.search.SearchHistoryFlowLayout;
import com.huawei.android.tips.search.SearchStatsReporter;
import com.huawei.android.tips.search.adapter.SearchHotTopicsAdapter;
import com.huawei.android.tips.search.model.HotTopicsModel;
import com.huawei.android.tips.search.viewmodel.SearchHotTopicsViewModel;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * 搜索热门Fragment
 */
public class SearchHotTopicsFragment extends BaseFragment<SearchHotTopicsViewModel> {
    /**
     * Zero margin and padding, used whenever the layout is not four-column.
     */
    public static final int DEFAULT_VALUE = 0;

    private View historyContainer;

    private View hotTopicsContainer;

    private View hotTopicsLabel;

    private RecyclerView hotTopicsRecycler;

    private SearchHistoryFlowLayout historyLayout;

    private SearchHotTopicsAdapter hotTopicsAdapter;

    /**
     * Created along with the fragment and registered with NetUtils in onCreate.
     */
    private final NetUtils.OnNetworkChangeListener networkListener = new HotTopicsNetworkListener(this);

    /**
     * Does nothing before initView binds historyLayout. A null or empty list hides the history
     * block and clears its words; any other list shows the block with those words.
     */
    private void updateHistory(List<String> list) {
        if (historyLayout == null) {
            return;
        }
        if (AppUtils.isCollectionEmpty(list)) {
            ViewUtils.setVisible(historyContainer, false);
            historyLayout.setHistoryWords(null);
            return;
        }
        ViewUtils.setVisible(historyContainer, true);
        historyLayout.setHistoryWords(list);
    }

    @Override
    protected Class<SearchHotTopicsViewModel> bindViewModel() {
        return SearchHotTopicsViewModel.class;
    }

    /**
     * Repeated taps within ClickThrottle's short window are ignored. Only HotTopicsModel items are
     * handled. The stats report runs on a background thread while the detail page opens, with
     * source "11", the item's funNum and its CDN URL.
     */
    public void onHotTopicClick(BaseQuickAdapter adapter, View view, int position) {
        boolean repeated = ClickThrottle.isViewRepeatedShort(hotTopicsRecycler);
        if (repeated) {
            return;
        }
        Object item = adapter.getItem(position);
        if (item instanceof HotTopicsModel) {
            HotTopicsModel hotTopicsModel = (HotTopicsModel) item;
            if (hotTopicsModel != null) {
                ThreadUtils.runAsync(() -> SearchStatsReporter.reportTopicClick(hotTopicsModel));
            }
            // 构建跳转参数
            JumpBundle.JumpBundleBuilder builder = JumpBundle.builder();
            builder.funNum(hotTopicsModel.funNum());
            builder.url(hotTopicsModel.getCdnUrl());
            builder.from("11");
            PageNavigator.startDetailActivityFromView(view, builder.build());
        }
    }

    @Override
    protected int contentViewResId() {
        return R.layout.fragment_search_hot_topics;
    }

    @Override
    protected void initView(@NonNull View mainView) {
        // Nested scrolling is turned off here and on the recycler below, so scroll gestures are
        // not passed between the list and the scroll view that contains it.
        NestedScrollView nestedScrollView = (NestedScrollView) mainView.findViewById(R.id.nsv_hotTopics);
        if (nestedScrollView != null) {
            nestedScrollView.setNestedScrollingEnabled(false);
        }

        historyLayout = (SearchHistoryFlowLayout) mainView.findViewById(R.id.fl_searchHistory);
        historyContainer = mainView.findViewById(R.id.cl_searchHistoryContainer);
        Button clearHistoryBtn = (Button) mainView.findViewById(R.id.btn_clearHistory);
        if (clearHistoryBtn != null) {
            TextView searchLabelText = (TextView) mainView.findViewById(R.id.tv_searchHistoryLabel);
            // At 1.75x font scale the history label may wrap to several lines and the clear
            // button's text size is adjusted.
            boolean largeFont = TipsUtils.isFontScale175();
            if (largeFont) {
                searchLabelText.setSingleLine(false);
                TipsUtils.adjustTextSize2(clearHistoryBtn);
            }

            // History is cleared in the view model and hidden right away, without waiting for the
            // history live data.
            clearHistoryBtn.setOnClickListener(view -> {
                getViewModel().ifPresent(SearchHotTopicsViewModel::clearHistory);
                updateHistory(null);
            });
        }
        historyLayout.setOnHistoryItemClickListener(new SearchHotTopicsHistoryClickListener(this));

        hotTopicsContainer = mainView.findViewById(R.id.llSearchHotTopicsContainer);
        // Stays hidden until the hot topics observer receives a non-empty list.
        ViewUtils.setVisible(hotTopicsContainer, false);
        hotTopicsLabel = mainView.findViewById(R.id.tv_searchHotTopicsLabel);
        hotTopicsRecycler = (RecyclerView) mainView.findViewById(R.id.rc_searchHotTopics);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        hotTopicsRecycler.setLayoutManager(layoutManager);
        hotTopicsRecycler.setHasFixedSize(true);
        hotTopicsRecycler.setNestedScrollingEnabled(false);
        hotTopicsRecycler.setVerticalScrollBarEnabled(false);
        hotTopicsAdapter = new SearchHotTopicsAdapter(getActivity());
        hotTopicsRecycler.setAdapter(hotTopicsAdapter);
        hotTopicsAdapter.setOnItemClickListener(this::onHotTopicClick);
    }

    @Override
    protected void observeLiveData(@NonNull SearchHotTopicsViewModel baseViewModel) {
        SearchHotTopicsViewModel viewModel = (SearchHotTopicsViewModel) baseViewModel;
        // An empty or null list hides the hot topics block. Any other list shows the block and is
        // bound to the adapter through HotTopicsBinder.
        viewModel.getHotTopicsLiveData().observe(this, list -> {
            if (AppUtils.isCollectionEmpty(list)) {
                ViewUtils.setVisible(hotTopicsContainer, false);
            } else {
                ViewUtils.setVisible(hotTopicsContainer, true);
                Optional.ofNullable(hotTopicsAdapter).ifPresent(new HotTopicsBinder(list));
            }
        });
        // 处理搜索历史
        viewModel.getHistoryLiveData().observe(this, this::updateHistory);
    }

    @Override
    public void loadData() {
        // Passes the view model to EmptyHotTopicsConsumer. onAuthSuccess also calls this.
        getViewModel().ifPresent(new EmptyHotTopicsConsumer(this));
    }

    @Override
    protected void onAuthSuccess() {
        super.onAuthSuccess();
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the separate networkListener because this fragment does not implement the listener
        // itself.
        NetUtils.addListener(this, networkListener);
    }

    @Override
    public void onLocaleChanged(Locale oldLocale, Locale newLocale) {
        super.onLocaleChanged(oldLocale, newLocale);

        getViewModel().ifPresent(HotTopicsClearConsumer.INSTANCE);
    }

    @BusReceiver(threadMode = ThreadMode.MAIN)
    public void onOpenSearchListener(BusMessage msg) {
        // Runs on the main thread. Only message 2 with a true flag triggers a refresh.
        if (msg == null || 2 != msg.getWhat()) {
            return;
        }
        if (!msg.isBool()) {
            return;
        }
        getViewModel().ifPresent(SearchHotTopicsViewModel::refreshHotTopics);
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().ifPresent(SearchHotTopicsViewModel::refreshHotTopics);
    }

    @Override
    protected void onTipsColumnUpdate(@NonNull TipsColumn tipsColumn) {
        // The four-column layout takes the column margin on both sides of the hot topics label and
        // history block; every other layout uses zero.
        boolean visible = tipsColumn.isFourColumn();
        if (visible) {
            ViewUtils.setHorizontalMargins(hotTopicsLabel, tipsColumn.margin(), tipsColumn.margin());
            ViewUtils.setHorizontalPaddingRelative(historyContainer, tipsColumn.margin(), tipsColumn.margin());
        } else {
            ViewUtils.setHorizontalMargins(hotTopicsLabel, DEFAULT_VALUE, DEFAULT_VALUE);
            ViewUtils.setHorizontalPaddingRelative(historyContainer, DEFAULT_VALUE, DEFAULT_VALUE);
        }
    }

    /**
     * Receives the keywords that SearchFragment.startSearch posts for user-submitted queries
     * (message 4). Each non-empty keyword is stored through KeywordSetConsumer, and then hot
     * topics are refreshed.
     */
    @BusReceiver
    public void recordSearchKeywordToHistory(BusMessage msg) {
        if (msg == null) {
            return;
        }
        int what = msg.getWhat();
        if (4 != what) {
            return;
        }
        final String keyword = msg.getStr();
        if (!TextUtils.isEmpty(keyword)) {
            getViewModel()
                    .ifPresent(new KeywordSetConsumer(keyword));
            getViewModel().ifPresent(SearchHotTopicsViewModel::refreshHotTopics);
        }
    }
}
