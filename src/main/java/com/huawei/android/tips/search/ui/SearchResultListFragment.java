/*
 * Shows search results as a paged list. A keyword starts a search through the SearchViewModel,
 * each page that arrives through live data is appended to the adapter, and reaching the end of the
 * list asks for the next page. loadedCount, the number of items already shown, is sent as the
 * offset and decides whether an empty or failed response shows the empty state or only ends
 * loading. The parent SearchResultFragment supplies the keyword on a deferred resume, the sub-tab
 * state, and for device-only or hot searches a result list sent with the request. Dragging the
 * list or pulling the refresh layout hides the keyboard and posts a bus message carrying the
 * current query.
 */
package com.huawei.android.tips.search.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.android.tips.base.utils.ClickThrottle;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.model.FailureModel;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.router.PageNavigator;
import com.huawei.android.tips.common.ui.BaseFragment;
import com.huawei.android.tips.common.utils.AccessibilityUtils;
import com.huawei.android.tips.common.utils.SoftKeyBoardManager;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.common.widget.EmptyPageView;
import com.huawei.android.tips.common.widget.scrollbar.ScrollbarBinder;
import com.huawei.android.tips.common.widget.scrollbar.TipsScrollbarView;
import com.huawei.android.tips.search.R;
import com.huawei.android.tips.search.SearchResultClickTask;
import com.huawei.android.tips.search.SearchStatsReporter;
import com.huawei.android.tips.search.adapter.SearchResultAdapter;
import com.huawei.android.tips.search.model.SearchResultItem;
import com.huawei.android.tips.search.model.SearchResultPage;
import com.huawei.android.tips.search.viewmodel.SearchViewModel;
import com.huawei.tips.refresh.RsLayout;

import ability.install.AppUtils;

import java.util.List;
import java.util.Optional;

public class SearchResultListFragment extends BaseFragment<SearchViewModel> {
    public static final int ZERO = 0;

    /**
     * Read from the arguments in onCreate. When it or showHot is true, requestData sends the
     * parent's result list.
     */
    private boolean onlyDevice;

    /**
     * Also handed to the adapter in initView, where it comes from the arguments read in onCreate.
     */
    private boolean showHot;

    /**
     * The keyword of the current search. startSearch skips a repeat of it unless forced, and
     * search resets it to an empty string.
     */
    private String query;

    /**
     * The size of a full page. A response with fewer items ends paging, and loadMore needs at
     * least this many items shown before it requests more.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * The offset for the next request: 0 for a fresh search, otherwise the adapter item count when
     * loadMore ran. For example, with two full pages shown it is 40.
     */
    private int loadedCount = 0;

    /**
     * Copied onto each result page before the page is reported.
     */
    private int pagePosition;

    private SearchResultAdapter adapter;

    private RecyclerView recyclerView;

    private RsLayout refreshLayout;

    private ProgressBar progressBar;

    private EmptyPageView emptyView;

    private View loadingView;

    /**
     * Package-visible so SearchResultRefreshListener can hide it.
     */
    TipsScrollbarView scrollbar;

    /**
     * Read by SearchResultRefreshListener, so refresh-state changes act only while a finger is on
     * the screen.
     */
    boolean touching = false;

    @Override
    protected int contentViewResId() {
        return R.layout.fragment_search_result_list;
    }

    // Remembers whether a finger is currently down or moving on the screen.
    @Override
    public void dispatchTouchEvent(MotionEvent ev) {
        // Any other action, such as UP or CANCEL, sets it back to false before the event is passed
        // on.
        touching = ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE;
        super.dispatchTouchEvent(ev);
    }

    /**
     * Wires up the views found in rootView. These are the refresh layout with its load-more
     * footer, the loading and empty views, the RecyclerView with its adapter and click listener,
     * and the scrollbar bound to the content's over-scroll translation.
     */
    @Override
    protected void initView(@NonNull View rootView) {
        refreshLayout = rootView.findViewById(R.id.rs_searchContainer);
        refreshLayout.setRefreshListener(new SearchResultRefreshListener(this));
        SearchLoadMoreFooterView footerView = new SearchLoadMoreFooterView(getActivity());
        // The footer's spinner. loadMore shows it, and onSearchResultLoaded makes it invisible
        // again.
        progressBar = footerView.getView().findViewById(R.id.pb_loading);
        refreshLayout.setRefreshFooter(footerView);
        // Reaching the end of the list triggers loadMore, which may return without requesting
        // anything.
        refreshLayout.setOnLoadMoreListener(layout -> loadMore());
        loadingView = rootView.findViewById(R.id.ll_search_loading);
        emptyView = rootView.findViewById(R.id.empty_search_result);
        boolean isTab = false;
        Fragment parentFragment = getParentFragment();
        // When the parent shows its sub-tabs, the empty page sits lower, with 112 dp of top margin
        // instead of 56 dp. updateEmptyPageMargin applies the same rule later.
        if (parentFragment instanceof SearchResultFragment) {
            isTab = ((SearchResultFragment) parentFragment).isSubTabVisible();
        }
        if (emptyView != null) {
            emptyView.setExpandMarginTopDp(isTab ? 112 : 56);
        }

        recyclerView = rootView.findViewById(R.id.rv_searchResultList);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setVerticalScrollBarEnabled(false);
        // The highlight color is read from the theme attribute, with defaultHighlightColor passed
        // as the default.
        int themeColor = TipsUtils.getThemeColorAttr(getContext(), R.attr.hwtips_textColorPrimaryActivated,
                getContext().getColor(R.color.defaultHighlightColor));
        adapter = new SearchResultAdapter(themeColor, showHot);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SearchResultItemClickListener(this));
        scrollbar = rootView.findViewById(R.id.svSearchResult);
        ScrollbarBinder.attachScrollbar(recyclerView, scrollbar);
        View contentView = rootView.findViewById(R.id.sctSearchResultList);
        // The proxy reports contentView's vertical translation, so the scrollbar can take the
        // list's over-scroll into account.
        scrollbar.setOverScrollProxy(new TranslationOverScrollProxy(this, contentView));
    }

    /**
     * Assigned when the fragment is constructed, so it already exists when initView registers it.
     * Only the start of a user drag acts.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                Activity activity = getActivity();
                if (activity != null) {
                    InputMethodManager im = activity.getSystemService(InputMethodManager.class);
                    if (im != null) {
                        View v = activity.getCurrentFocus();
                        if (v != null) {
                            v.clearFocus();
                            // HIDE_NOT_ALWAYS hides the keyboard only if the user did not open it
                            // explicitly.
                            im.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                // Posted on every drag start, even when there is no activity or focused view.
                postRefreshEvent(SearchResultListFragment.this);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If arguments are missing, the three fields keep their defaults of false, false and
            // 0.
            onlyDevice = bundle.getBoolean("argsOnlyDevice");
            showHot = bundle.getBoolean("argsShowHot");
            pagePosition = bundle.getInt("argsPagePosition");
        }
        // Raising the empty and loading views by the keyboard height keeps them above it. When the
        // keyboard hides, the margin goes back to 0.
        SoftKeyBoardManager.setKeyBoardChangeListener(getActivity(),
            new SoftKeyBoardManager.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardHide() {
                    ViewUtils.setBottomMargin(emptyView, 0);
                    ViewUtils.setBottomMargin(loadingView, 0);
                }

                @Override
                public void keyBoardShow(int height) {
                    ViewUtils.setBottomMargin(emptyView, height);
                    ViewUtils.setBottomMargin(loadingView, height);
                }
            });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A search runs here only when the parent asks for a deferred load. With no
        // SearchResultFragment parent, orElse(false) returns early.
        if (!getSearchResultFragment().map(SearchResultFragment::shouldDeferLoad).orElse(false)) {
            return;
        }
        // Because force is false, the same keyword as the last query is not searched again.
        getSearchResultFragment().ifPresent(fragment -> startSearch(fragment.getKeyword(), false));
    }

    @Override
    protected void observeLiveData(@NonNull SearchViewModel viewModel) {
        ((SearchViewModel) viewModel).getResultLiveData().observe(this, this::onSearchResultLoaded);
    }

    @Override
    protected Class<SearchViewModel> bindViewModel() {
        return SearchViewModel.class;
    }

    @Override
    protected void onViewModelFailure(@NonNull FailureModel failureModel) {
        // Only failures with this code are handled here, and all others are ignored.
        if (failureModel.getWhat() != 51) {
            return;
        }
        // The empty page shows only for a first load with nothing displayed. A failed load-more
        // keeps the rows already listed.
        if (loadedCount == 0) {
            final boolean isEmpty = adapter == null || AppUtils.isCollectionEmpty(adapter.getData());
            if (isEmpty) {
                showEmptyState();
            }
        }
        // Load-more is finished in every handled case, so the footer stops waiting.
        Optional.ofNullable(refreshLayout).ifPresent(RsLayout::finishLoadMore);
        // The toast appears only if the device has no connected network at this moment.
        if (!NetUtils.hasConnectedNetwork(getContext())) {
            TipsUtils.showToastById(getContext(), R.string.no_network_connection_prompt);
        }
    }

    /**
     * Yields the parent only when it is a SearchResultFragment. It is empty before the fragment is
     * attached, or when it has another parent.
     */
    private Optional<SearchResultFragment> getSearchResultFragment() {
        return Optional.ofNullable(getParentFragment())
                .filter(SearchResultFragmentPredicate.INSTANCE)
                .map(SearchResultCaster.INSTANCE);
    }

    private void loadMore() {
        // When offline, it shows a toast and finishes the load-more footer without sending a
        // request.
        if (!NetUtils.hasConnectedNetwork(getContext())) {
            TipsUtils.showToastById(getContext(), R.string.no_network_connection_prompt);
            Optional.ofNullable(this.refreshLayout).ifPresent(RsLayout::finishLoadMore);
            return;
        }
        final int itemCount = Optional.ofNullable(adapter)
                .map(BaseQuickAdapter::getItemCount)
                .orElse(0);
        // Fewer than 20 items means the first page was already short, so nothing more is
        // requested. For example, 12 items returns here.
        if (itemCount < PAGE_SIZE) {
            return;
        }
        // The current item count becomes the offset, so 20 shown items request from offset 20.
        this.loadedCount = itemCount;
        ViewUtils.setVisible(progressBar, true);
        // requestData reads loadedCount and query, so both must be set before it runs.
        getViewModel().ifPresent(this::requestData);
    }

    /**
     * Applies the same 112 dp or 56 dp top margin as initView when the page layout changes later.
     * It does nothing while emptyView is null.
     */
    public void updateEmptyPageMargin(boolean isAdaptivePage) {
        EmptyPageView emptyPageView = emptyView;
        if (emptyPageView == null) {
            return;
        }
        emptyPageView.setExpandMarginTopDp(isAdaptivePage ? 112 : 56);
    }

    /**
     * Shows only the empty page, hiding the list and loading views, and sends an accessibility
     * clicked event from it.
     */
    private void showEmptyState() {
        ViewUtils.setVisible(emptyView, true);
        AccessibilityUtils.sendViewClickedEvent(emptyView);
        ViewUtils.setVisible(refreshLayout, false);
        ViewUtils.setVisible(loadingView, false);
    }

    /**
     * Entry point for the parent. A resumed fragment with a non-empty keyword starts a search;
     * otherwise the list is cleared and all three views are hidden.
     */
    void search(@NonNull String keyword, boolean force) {
        if (isResumed() && !TextUtils.isEmpty(keyword)) {
            startSearch(keyword, force);
        } else {
            Optional.ofNullable(adapter).ifPresent(AdapterClearConsumer.INSTANCE);
            // With query empty, the next startSearch for any non-empty keyword is not treated as a
            // repeat.
            query = "";
            ViewUtils.setVisible(loadingView, false);
            ViewUtils.setVisible(emptyView, false);
            ViewUtils.setVisible(refreshLayout, false);
        }
    }

    private void startSearch(String keyword, boolean force) {
        // For example, if "wifi" is searched twice, the second call returns here unless force is
        // true.
        if (!force && TextUtils.equals(keyword, query)) {
            return;
        }
        // When offline, the old results stay and query is not updated, so the same keyword can be
        // retried later.
        if (!NetUtils.hasConnectedNetwork(getContext())) {
            TipsUtils.showToastById(getContext(), R.string.no_network_connection_prompt);
            return;
        }

        // Clearing the adapter, resetting the no-more-data flag and zeroing loadedCount makes
        // paging start again from offset 0.
        if (adapter != null) {
            adapter.setNewData(null);
        }
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }

        loadedCount = 0;
        // Only the loading view shows until the first page or a failure arrives.
        ViewUtils.setVisible(loadingView, true);
        ViewUtils.setVisible(emptyView, false);
        ViewUtils.setVisible(refreshLayout, false);

        // Set just before the request because requestData reads it.
        this.query = keyword;
        getViewModel().ifPresent(this::requestData);
    }

    /**
     * Sends the current query, the device-only flag and loadedCount as the offset. The result list
     * is null unless onlyDevice or showHot is set, and it is a new empty list when there is no
     * SearchResultFragment parent.
     */
    public void requestData(SearchViewModel viewModel) {
        List<String> searchResultList = null;
        if (onlyDevice || showHot) {
            searchResultList = getSearchResultFragment()
                .map(SearchResultFragment::getResultList)
                .orElse(AppUtils.newArrayList());
        }
        viewModel.search(query, onlyDevice, searchResultList, loadedCount);
    }

    /**
     * Marks the refresh layout as having no more data to load. RefreshLayoutPostDelayConsumer runs
     * it after a short page, and refreshLayout must be non-null by then.
     */
    public void showRefreshing() {
        refreshLayout.setNoMoreData(true);
    }

    public void onSearchResultLoaded(SearchResultPage searchResultPage) {
        // Hides the load-more spinner whatever the page contains.
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        // Tags the page with the app package name and this tab's position before it is reported in
        // the background.
        searchResultPage.setRequestTag(ActivityManagerHelper.getApplication().getPackageName());
        searchResultPage.setPageIndex(pagePosition);
        ThreadUtils.runAsync(() -> SearchStatsReporter.reportSearchResult(searchResultPage));
        final List<SearchResultItem> datas = searchResultPage.getResults();
        final boolean emptySearchResultList = AppUtils.isCollectionEmpty(datas);
        // For an empty page, a first load shows the empty state and a later page marks no more
        // data. Either way loading ends and the list is left unchanged.
        if (emptySearchResultList) {
            if (loadedCount == 0) {
                showEmptyState();
            } else {
                Optional.ofNullable(refreshLayout).ifPresent(RefreshLayoutStartConsumer.INSTANCE);
            }
            Optional.ofNullable(refreshLayout).ifPresent(RsLayout::finishLoading);
            return;
        }
        // For a non-empty page, the list is shown and the items are appended, dropping any that
        // are already shown.
        ViewUtils.setVisible(refreshLayout, true);
        ViewUtils.setVisible(emptyView, false);
        ViewUtils.setVisible(loadingView, false);

        Optional.ofNullable(adapter).ifPresent(new AppendDistinctConsumer(datas));
        // Only a fresh search scrolls to the top. Appended pages keep the current scroll position.
        if (loadedCount == 0) {
            Optional.ofNullable(recyclerView).ifPresent(ScrollToTopConsumer.INSTANCE);
        }
        Optional.ofNullable(refreshLayout).ifPresent(RefreshHeightConsumer.INSTANCE);
        // A page with fewer than 20 items is the last one, so no-more-data is set 100 ms later.
        // For example, a page of 7 items ends paging.
        if (datas.size() < PAGE_SIZE) {
            Optional.ofNullable(refreshLayout).ifPresent(new RefreshLayoutPostDelayConsumer(this));
        } else {
            // choose whether load more while scrollbar does not extend/compress
            if (recyclerView != null) {
                // After layout, a full page that fits on screen without scrolling either way can
                // never reach the end, so loadMore is called directly.
                recyclerView.post(() -> {
                    if (!recyclerView.canScrollVertically(1) && !recyclerView.canScrollVertically(-1)) {
                        loadMore();
                    }
                });
            }
        }
    }

    /**
     * Posts bus message 4 with the fragment's current query. It is static so the refresh listener
     * can call it with its owner.
     */
    static void postRefreshEvent(SearchResultListFragment listFragment) {
        TipsBus.getInstance().post(new BusMessage(4, listFragment.query));
    }

    public void onResultItemClick(int position, View v, SearchResultItem result) {
        // Repeated quick taps on the list are dropped before anything is reported or opened.
        if (ClickThrottle.isViewRepeatedShort(this.recyclerView)) {
            return;
        }
        final String keyword = this.query;
        final String sourceApp = ActivityManagerHelper.getApplication().getPackageName();
        // Click tasks and stats run only when there is a result and a non-empty keyword. The
        // keyword is masked before the async report.
        if (result != null && !TextUtils.isEmpty(keyword)) {
            ThreadUtils.runAsync(new SearchResultClickTask(result));
            final String processedKeyword = TipsUtils.maskPhoneAndEmail(keyword);
            ThreadUtils.runAsync(() -> SearchStatsReporter.reportSearchResultClick(result, sourceApp, processedKeyword, position));
        }
        // Posted even when result is null.
        TipsBus.getInstance().post(new BusMessage(4, query));
        if (result == null) {
            return;
        }
        // Opens the detail page from the clicked view, passing the result's funNum, CDN URL, from
        // value "10" and IoT product id.
        JumpBundle.JumpBundleBuilder builder = JumpBundle.builder();
        builder.funNum(result.funNum());
        builder.url(result.getCdnUrl());
        builder.from("10");
        builder.put("prodId", result.getIotProdId());
        PageNavigator.startDetailActivityFromView(v, builder.build());
    }
}
