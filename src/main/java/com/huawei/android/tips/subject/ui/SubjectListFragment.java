/*
 * Shows the items of one subject domain in a grid RecyclerView backed by SubjectListViewModel,
 * inside a parent SubjectFragment. initData starts the first load only when the view model holds
 * no items. Observers push the results into SubjectAdapter and switch between the loading,
 * no-network and error views. Scrolling to the bottom pages more data, and regaining the network
 * or authentication reloads an empty list. Loaded items and load flags are saved as JSON and
 * replayed through the LiveData after the observers are attached. Window changes switch the grid
 * between one and two spans.
 */
package com.huawei.android.tips.subject.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ability.install.AppUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.column.TipsColumn;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.model.LoadDataFailureModel;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.router.PageNavigator;
import com.huawei.android.tips.common.ui.BaseWindowStateUpdateActivity;
import com.huawei.android.tips.common.ui.NavigationBarState;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.common.widget.AnimationUtils2;
import com.huawei.android.tips.common.widget.BaseViewModelFragment;
import com.huawei.android.tips.common.widget.BottomScrollListener;
import com.huawei.android.tips.common.widget.EmptyPageView;
import com.huawei.android.tips.common.widget.OnOpenSearchListener;
import com.huawei.android.tips.common.widget.SmoothScrollTopLayout;
import com.huawei.android.tips.common.widget.toolbar.ExpandableSearchToolbar;
import com.huawei.android.tips.subject.R;
import com.huawei.android.tips.subject.viewmodel.SubjectListViewModel;
import com.huawei.android.tips.subject.viewmodel.model.SubjectDomainModel;
import com.huawei.android.tips.subject.viewmodel.model.SubjectItemModel;
import com.huawei.tips.refresh.RsLayout;

import java.util.List;
import java.util.Optional;

public class SubjectListFragment extends BaseViewModelFragment<SubjectListViewModel>
    implements OnOpenSearchListener {
    private static final String ARG_KEY_DOMAIN_CODE = "domainCode";

    private static final String ARG_KEY_DOMAIN_NAME = "domainName";

    /**
     * Used when the arguments exist but carry no domain code; without any arguments domainCode
     * stays null.
     */
    private static final String DEFAULT_DOMAIN_CODE_VALUE = "suggestion";

    /**
     * Instance-state key for whether the adapter had already loaded every page.
     */
    private static final String IS_LOAD_ALL_COMPLETE = "isLoadAllComplete";

    /**
     * Instance-state key for isLoadMoreFailed, which decides on resume whether the parent's
     * no-network bar is shown.
     */
    private static final String IS_LOAD_MORE_FAILED = "isLoadMoreFailed";

    private static final int NO_TAB_EMPTY_SAFE_TOP_DP = 56;

    /**
     * Delay in milliseconds before the list scrolls by the navigation bar height, posted from
     * onWindowStateUpdate.
     */
    private static final int SCROLL_DELAY = 50;

    private static final int SPAN_TWO = 2;

    /**
     * Instance-state key under which the adapter's items are stored as JSON.
     */
    private static final String STATE_KEY_SUBJECT_ITEMS = "subjectItems";

    /**
     * default value is zero.
     */
    public static final int DEFAULT_ZERO = 0;

    /**
     * Loading overlay: made opaque and visible while the first page loads, then faded out and set
     * to GONE.
     */
    private View flLoading;

    private RecyclerView rvItems;

    private SmoothScrollTopLayout stlSubject;

    private RsLayout rsContainerSubject;

    private EmptyPageView emptyPageView;

    private GridLayoutManager gridLayoutManager;

    private SubjectAdapter subjectAdapter;

    /**
     * Set when the user taps the adapter's reload control; if that retry then fails with no
     * network, handleClickReload runs and clears it.
     */
    private boolean isClickReload = false;

    /**
     * Passed to loadSubjects and reported as the BI source; stays null when the fragment was
     * created without arguments.
     */
    private String domainCode;

    /**
     * Captured in onCreate and used by handleClickReload to scroll the list down one full screen.
     */
    private int screenHeight;

    /**
     * Items decoded from saved state. Until startLoadSubjectData clears it, incoming data replaces
     * the adapter contents instead of being appended.
     */
    private List<SubjectItemModel> saveStateSubjectItemModels;

    /**
     * True after a reload tap failed without network; cleared when the network returns and
     * persisted across recreation.
     */
    private boolean isLoadMoreFailed = false;

    /**
     * Only the restored value; handleData applies it to the new adapter, and afterwards the
     * adapter holds the live state.
     */
    private boolean isLoadAllComplete = false;

    /**
     * Current grid span count, 1 or SPAN_TWO. The span-size lookup reads it, so it must be updated
     * before the manager's span count is changed.
     */
    private int layoutSpanCount = 1;

    // 无子Tab时空页面的顶部安全距离
    private int minEmptyPageSafeTop = AppUtils.dpToPx(NO_TAB_EMPTY_SAFE_TOP_DP);

    /**
     * Reacts only when a network is available; losing the connection does nothing here. On
     * reconnect it clears the failure flag, hides the parent bar, and reloads an empty list or
     * rebinds a filled one.
     */
    private final NetUtils.OnNetworkChangeListener onNetworkChangeListener = new NetUtils.OnNetworkChangeListener() {
        @Override
        public void onNetworkChange(boolean hasNet, NetUtils.NetWorkType netWorkType, boolean hasInternet) {
            if (hasNet) {
                isLoadMoreFailed = false;
                showParentNoNetBar(false);
                if (subjectAdapter == null) {
                    return;
                }
                if (subjectAdapter.isEmpty()) {
                    startLoadSubjectData();
                } else {
                    subjectAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * A null model leaves the fragment without arguments, so initData never reads a domain code.
     */
    static SubjectListFragment getInstance(SubjectDomainModel subjectDomainModel) {
        SubjectListFragment subjectListFragment = new SubjectListFragment();
        if (subjectDomainModel != null) {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_KEY_DOMAIN_NAME, subjectDomainModel.getDomainName());
            bundle.putString(ARG_KEY_DOMAIN_CODE, subjectDomainModel.getDomainCode());
            subjectListFragment.setArguments(bundle);
        }
        return subjectListFragment;
    }

    @Override
    protected int contentViewResId() {
        return R.layout.fragment_subject_list;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        rsContainerSubject = rootView.findViewById(R.id.rs_container);
        stlSubject = rootView.findViewById(R.id.stl_subject);
        // Lets the parent SubjectFragment react before the scroll-to-top animation runs.
        stlSubject.setPreAnimationAction(() -> getParentRecommendFragment().ifPresent(SubjectFragment::onScrollTopCallback));

        // 查找父获取Toolbar
        Optional<ExpandableSearchToolbar> subjectSearchToolbar = getSubjectSearchToolbar();
        subjectSearchToolbar.ifPresent(new SearchToolbarBinder(this));

        emptyPageView = rootView.findViewById(R.id.tips_no_net);
        emptyPageView.setVisibility(View.GONE);

        // Only taps on the FAILURE page retry; taps on the no-network page are ignored here.
        emptyPageView.setOnPageClickListener((view, pageType) -> {
            if (pageType == EmptyPageView.EmptyPageType.FAILURE) {
                showLoadErrorView(false);
                startLoadSubjectData();
            }
        });
        flLoading = rootView.findViewById(R.id.fl_loading);

        flLoading.setVisibility(View.GONE);

        rvItems = (RecyclerView) rootView.findViewById(R.id.rv_items);

        getParentRecommendFragment().ifPresent(new BottomTabSizeDispatcher(this));
        // Must run after rvItems is found, because it attaches the layout manager and adapter to
        // it.
        handleData();
    }

    /**
     * Called on every resume so the parent's refresh layout is bound to the child currently shown.
     */
    private void bindRsLayout() {
        if (rsContainerSubject == null) {
            return;
        }
        getParentRecommendFragment()
            .ifPresent(fragment -> fragment.bindRsLayout(rsContainerSubject));
    }

    @Override
    protected void initData() {
        super.initData();

        getViewModel().ifPresent(viewModel -> {
            Bundle bundle = getArguments();
            // domainCode is read before the load below, because startLoadSubjectData passes it to
            // loadSubjects.
            if (bundle != null) {
                // 读取传入的domainCode
                domainCode = bundle.getString(ARG_KEY_DOMAIN_CODE,
                        DEFAULT_DOMAIN_CODE_VALUE);
            }
            // The first request is made only when the LiveData holds no list yet.
            if (viewModel.getSubjectItemsLiveData().getValue() == null) {
                startLoadSubjectData();
            }
        });
    }

    @Override
    protected void observeLiveData(@NonNull SubjectListViewModel subjectListViewModel) {
        // 观察subject数据
        subjectListViewModel.getSubjectItemsLiveData().observe(this, subjectItemModels -> {
            // A null or empty result leaves the adapter and the loading overlay unchanged.
            if (AppUtils.isCollectionEmpty(subjectItemModels)) {
                Logger.warn("domain exists but server no data.");
                return;
            }
            // A page arriving with start above 10 while no restored snapshot exists is appended;
            // otherwise it replaces the data. Example: 30 restored items set start to 30, but the
            // snapshot is non-empty, so setData runs and the items are not duplicated.
            if (subjectListViewModel.getStart() > 10 && AppUtils
                    .isCollectionEmpty(saveStateSubjectItemModels)) {
                subjectAdapter.addData(subjectItemModels);
            } else {
                subjectAdapter.setData(subjectItemModels);
            }
            showLoadingView(false);
        });
        // 观察subject远程数据开始加载
        subjectListViewModel.getSubjectStartRemoteDataLiveData().observe(this, aBoolean -> {
            // The full-screen loader is shown only for an empty list, so loading more pages
            // doesn't cover existing items.
            if (subjectAdapter.isEmpty()) {
                showLoadingView(true);
            }
        });
        // 观察subject 数据加载完成的状态
        subjectListViewModel.getSubjectItemsAllLoadCompleteLiveData()
            .observe(this, aBoolean -> Optional.ofNullable(subjectAdapter)
                    .ifPresent(SubjectAdapter::loadAllComplete));
        // 观察加载失败
        subjectListViewModel.getFailureLiveData().observe(this, failureModel -> {
            if (failureModel instanceof LoadDataFailureModel) {
                loadDataFailureListener((LoadDataFailureModel) failureModel);
            }
        });
        // 确保在观察数据后再调该方法
        if (!AppUtils.isCollectionEmpty(saveStateSubjectItemModels)) {
            // Sets the paging start to the restored item count before replaying the items into the
            // observer above.
            subjectListViewModel.setSubjectLoadStart(saveStateSubjectItemModels.size());
            subjectListViewModel.getSubjectItemsLiveData().setValue(saveStateSubjectItemModels);
        }
    }

    @Override
    protected void onAuthSuccess() {
        super.onAuthSuccess();
        // Same recovery as the network listener: reload when empty, otherwise rebind the existing
        // rows.
        if (subjectAdapter == null) {
            return;
        }
        if (subjectAdapter.isEmpty()) {
            startLoadSubjectData();
            Logger.info("auth success,reload data in SubjectListFragment");
        } else {
            subjectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bindRsLayout();
        // The bar appears only when the last reload failed and the full-page empty view is not
        // already showing.
        if (isLoadMoreFailed) {
            showParentNoNetBar(!ViewUtils.isViewVisible(emptyPageView));
        } else {
            showParentNoNetBar(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        restoreInstanceState(bundle);
        NetUtils.addListener(this, onNetworkChangeListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Returns before calling super when the bundle is null.
        if (outState == null) {
            return;
        }
        super.onSaveInstanceState(outState);
        // State is saved only after handleData has created the adapter, so an earlier save stores
        // nothing.
        if (subjectAdapter != null) {
            outState.putString(STATE_KEY_SUBJECT_ITEMS,
                JsonConverter.toJson(subjectAdapter.getSubjectItemModels()));
            outState.putBoolean(IS_LOAD_MORE_FAILED, isLoadMoreFailed);
            outState.putBoolean(IS_LOAD_ALL_COMPLETE,
                subjectAdapter.isAllLoadComplete());
        }
    }

    /**
     * Called by the parent fragment; it does nothing before initView sets stlSubject.
     */
    void onScrollContentTop() {
        Optional.ofNullable(stlSubject).ifPresent(SmoothScrollTopLayout::scrollToTop);
    }

    @Override
    protected void onWindowStateUpdate(
        @NonNull BaseWindowStateUpdateActivity.WindowState windowState) {
        super.onWindowStateUpdate(windowState);

        NavigationBarState navigationBarState = windowState.getNavBarState();
        // When the navigation bar appears while the list is at its end, the list scrolls by the
        // bar height after SCROLL_DELAY so its end stays in view.
        if (navigationBarState.isNavigationBarShow() && isSlideToBottom(rvItems)) {
            rvItems.postDelayed(() -> rvItems
                .scrollBy(0, navigationBarState.getNavigationBarHeight()), SCROLL_DELAY);
        }

        // Spans change first, then the adapter is notified so the span-size lookup is applied
        // again to every row.
        changeRecyclerLayoutManager();
        Optional.ofNullable(subjectAdapter).ifPresent(RecyclerView.Adapter::notifyDataSetChanged);

    }

    @Override
    protected void onTipsColumnUpdate(@NonNull TipsColumn column) {
        super.onTipsColumnUpdate(column);
        int horizontalMargin = column.margin();
        // The same column margin is used on both sides as relative padding.
        ViewUtils.setHorizontalPaddingRelative(rvItems, horizontalMargin, horizontalMargin);
    }

    @Override
    public void onOpenBegin() {
        Optional.ofNullable(stlSubject)
            .ifPresent(ScrollToTopConsumer.INSTANCE);
    }

    @Override
    public void onAnimatorProgress(float progress) {
    }

    @Override
    public void onCloseBegin() {
        // Re-enables scrolling on the scroll-top layout when closing begins.
        Optional.ofNullable(stlSubject)
            .ifPresent(ScrollTopLayoutCloser.INSTANCE);

    }

    @Override
    protected Class<SubjectListViewModel> bindViewModel() {
        return SubjectListViewModel.class;
    }

    /**
     * Floating or magic-window mode is checked first and always gives one span. An expanded fold
     * in a single window gives two spans. Otherwise a landscape window gives two spans and
     * portrait gives one.
     */
    private void changeRecyclerLayoutManager() {
        // 根据当前Window状态, 改变recyclerView的layoutManager
        if (rvItems == null || gridLayoutManager == null) {
            return;
        }
        if (subjectAdapter == null || gridLayoutManager == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (DisplayUtils.isFloatingMode(context) || DisplayUtils
            .isMagicWindowMode(context)) {
            layoutSpanCount = 1;
        } else if (DisplayUtils.isFoldExpandedSingleWindow(context)) {
            layoutSpanCount = SPAN_TWO;
        } else {
            if (DisplayUtils.isLandscapeWindow(getActivity())) {
                layoutSpanCount = SPAN_TWO;
            } else {
                layoutSpanCount = 1;
            }
        }
        gridLayoutManager.setSpanCount(layoutSpanCount);
    }

    private void handleData() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Starts with the current layoutSpanCount, which is 1 at first;
        // changeRecyclerLayoutManager adjusts it later.
        gridLayoutManager = new GridLayoutManager(context, layoutSpanCount, RecyclerView.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 类型为-2的item占满整行
                if (subjectAdapter == null || layoutSpanCount == 1) {
                    return 1;
                }
                if (subjectAdapter.getItemViewType(position) == -2) {
                    return layoutSpanCount;
                } else {
                    return 1;
                }
            }
        });
        rvItems.setLayoutManager(gridLayoutManager);
        subjectAdapter = new SubjectAdapter(context, gridLayoutManager);
        // Marks the retry as user-triggered so that a network failure scrolls the list and shows
        // the bar.
        subjectAdapter.setReloadClickListener(view -> {
            isClickReload = true;
            startLoadSubjectData();
        });
        initListener();
        // Restores the all-loaded state before the adapter is attached, so the bottom listener
        // won't request more.
        if (isLoadAllComplete) {
            subjectAdapter.loadAllComplete();
        }
        rvItems.setAdapter(subjectAdapter);
    }

    private void initListener() {
        subjectAdapter.setOnItemClickListener((view, subjectItemModel) -> {
            // 设置item的点击回调
            JumpBundle.JumpBundleBuilder jumpBundleBuilder = JumpBundle.builder();
            jumpBundleBuilder.funNum(subjectItemModel.getFunNum());
            jumpBundleBuilder.url(subjectItemModel.getTargetUrl());
            jumpBundleBuilder.caller("12");
            PageNavigator.startDetailActivityFromView(view, jumpBundleBuilder.build());
            subjectAdapter.notifyDataSetChanged();
        });

        subjectAdapter.setOnExperienceClickListener((
                view, subjectItemModel, experienceItemModel) -> {
            FragmentActivity activity = getActivity();
            // The intent is started only when parseValidIntent returns one; the BI event below is
            // reported either way.
            TipsUtils.parseValidIntent(activity, experienceItemModel.getForwardIntent())
                .ifPresent(new IntentStarter(activity));

            // 上报BI
            BdEventReporter reporter = HaTagManager.createBdEvent(BdEventType.SUBJECT_LIST_EXPERIENCE);
            reporter.setId(subjectItemModel.getFunNum());
            reporter.setTitle(experienceItemModel.getItemTitle());
            reporter.setFrom(domainCode);
            reporter.report();
        });

        rvItems.addOnScrollListener(new BottomScrollListener() {
            @Override
            public void onScrollBottom() {
                Logger.info("onScrollBottom");
                // Paging stops only when the adapter reports that every page is loaded; a null
                // adapter still reaches loadMore.
                if (Optional.ofNullable(subjectAdapter)
                        .filter(SubjectAdapter::isAllLoadComplete)
                        .isPresent()) {
                    return;
                }
                loadMore();
            }
        });
    }

    /**
     * True when offset plus extent reaches the scroll range. Example: range 2000, extent 800,
     * offset 1200 gives 2000 ≥ 2000, so true. A view not yet measured returns false.
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        if (recyclerView.getMeasuredHeight() == 0) {
            return false;
        }
        int sourceHeight = recyclerView.computeVerticalScrollExtent();
        if (recyclerView.computeVerticalScrollOffset() + sourceHeight >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    /**
     * Marks the reload as failed and shows the parent bar. After the next layout it scrolls down
     * one screen height, and the listener removes itself so this happens once.
     */
    private void handleClickReload() {
        isLoadMoreFailed = true;
        showParentNoNetBar(true);
        rvItems.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rvItems.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                rvItems.scrollBy(0, screenHeight);
            }
        });
        // Cleared so later failures not caused by a reload tap skip this scroll.
        isClickReload = false;
    }

    private void showLoadingView(boolean isLoading) {
        if (isLoading) {
            flLoading.setVisibility(View.VISIBLE);
            // Alpha is reset because the previous fade leaves the overlay at 0.
            flLoading.setAlpha(1.0f);
            ViewUtils.setVisible(emptyPageView, false);
        } else {
            // 隐藏时加入渐变动画
            ObjectAnimator oa = ObjectAnimator.ofFloat(flLoading, "alpha", 1f, 0f);
            AnimationUtils2.AnimationCallbacks animationCallbacks = new AnimationUtils2.AnimationCallbacks() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    flLoading.setVisibility(View.GONE);
                }
            };
            oa.addListener(animationCallbacks);
            oa.start();
        }
    }

    /**
     * Returns when the view model reports there is nothing more to load; a missing view model
     * still continues. Without a validated network the failure path runs without sending any
     * request.
     */
    private void loadMore() {
        final SubjectListViewModel viewModel = getViewModel().orElse(null);
        if (viewModel != null && !viewModel.isHasLoadMore()) {
            return;
        }
        if (!NetUtils.hasValidatedNetwork(getContext())) {
            loadFailed();
        } else {
            startLoadSubjectData();
        }
    }

    private void showLoadErrorView(boolean show) {
        if (show) {
            flLoading.setVisibility(View.GONE);
            emptyPageView.setVisibility(View.VISIBLE);
            emptyPageView.setPageState(EmptyPageView.EmptyPageType.FAILURE, false);
        } else {
            emptyPageView.setVisibility(View.GONE);
        }
    }

    /**
     * The parent bar is hidden because the full-page no-network view already shows the same state.
     */
    private void showNoNetView(boolean show) {
        if (show) {
            flLoading.setVisibility(View.GONE);
            emptyPageView.setVisibility(View.VISIBLE);
            emptyPageView.setPageState(EmptyPageView.EmptyPageType.NO_NETWORK, true);
            showParentNoNetBar(false);
        } else {
            emptyPageView.setVisibility(View.GONE);
        }
    }

    private void showParentNoNetBar(boolean isShow) {
        getParentRecommendFragment().ifPresent(new NoNetSnackBarDispatcher(isShow));
    }

    /**
     * Both flags default to false. A missing or empty JSON string stops here, and a parse failure
     * only logs, leaving the restored list null.
     */
    private void restoreInstanceState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            isLoadMoreFailed = savedInstanceState.getBoolean(IS_LOAD_MORE_FAILED, false);
            isLoadAllComplete = savedInstanceState.getBoolean(IS_LOAD_ALL_COMPLETE, false);
            String subjectsJson = savedInstanceState.getString(STATE_KEY_SUBJECT_ITEMS, null);
            if (TextUtils.isEmpty(subjectsJson)) {
                return;
            }
            try {
                saveStateSubjectItemModels = JsonConverter.getGson().fromJson(
                    subjectsJson, new SubjectItemModelListTypeToken().getType());
            } catch (JsonParseException exception) {
                Logger.error("JsonParseException:subjectsJson");
            }
        }
    }

    /**
     * With items already shown, only the adapter's load-more state fails (plus the scroll after a
     * reload tap). An empty list gets the full no-network page.
     */
    private void loadFailed() {
        if (!subjectAdapter.isEmpty()) {
            if (isClickReload) {
                handleClickReload();
            }
            subjectAdapter.loadFail();
            return;
        }
        showNoNetView(true);
    }

    /**
     * Same split as loadFailed, but an empty list shows the server-error page and the scroll after
     * a reload tap never runs.
     */
    private void loadError() {
        if (!subjectAdapter.isEmpty()) {
            subjectAdapter.loadFail();
            return;
        }
        showLoadErrorView(true);
    }

    private void loadDataFailureListener(LoadDataFailureModel failureModel) {
        if (failureModel == null) {
            return;
        }
        final LoadDataFailureModel.FailureType failureType = failureModel.getFailureType();
        // Failure types other than these two are ignored.
        switch (failureType) {
            case NOT_NET:
                loadFailed();
                break;
            case SERVER_ERROR:
                loadError();
                break;
            default:
                break;
        }
    }

    /**
     * Clearing the snapshot lets later pages append; both full-page empty views are hidden before
     * the request.
     */
    private void startLoadSubjectData() {
        // 清理恢复的状态
        saveStateSubjectItemModels = null;
        showNoNetView(false);
        showLoadErrorView(false);
        getViewModel().ifPresent(viewModel -> viewModel.loadSubjects(domainCode));
    }

    private Optional<ExpandableSearchToolbar> getSubjectSearchToolbar() {
        return getParentRecommendFragment()
                .flatMap(SubjectFragment::getSubjectSearchToolbar);
    }

    /**
     * Empty unless the parent is a SubjectFragment, which turns every parent call in this class
     * into a no-op.
     */
    private Optional<SubjectFragment> getParentRecommendFragment() {
        return Optional.ofNullable(getParentFragment())
                .filter(SubjectFragmentPredicate.INSTANCE)
                .map(FragmentToSubject.INSTANCE);
    }

    void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (appBarLayout == null) {
            return;
        }

        // Only adjusts the empty page while it is visible.
        if (ViewUtils.isViewVisible(emptyPageView)) {
            boolean isFold = getParentRecommendFragment()
                    .map(SubjectFragment::isInMultiModelExpand)
                    .orElse(false);

            // The page moves up by the part of the app bar not yet collapsed, and its safe top
            // grows by the same amount. Example: range 300, offset -100 gives translationY -200
            // and safe top minEmptyPageSafeTop+200.
            if (isFold) {
                int translationY =  -appBarLayout.getTotalScrollRange() - verticalOffset;
                emptyPageView.setTranslationY(translationY);
                emptyPageView.setSafeTopHeight(minEmptyPageSafeTop
                    + appBarLayout.getTotalScrollRange() + verticalOffset);
            } else {
                emptyPageView.setTranslationY(0);
                emptyPageView.setSafeTopHeight(minEmptyPageSafeTop);
            }
        }
    }

    public void onBottomTabSizeChange(boolean visible, int height, int bottomSafeH) {
        if (emptyPageView != null) {
            // No extra bottom margin while the bottom tab is visible; otherwise the bottom safe
            // height is used.
            emptyPageView.setExpandMarginBottom(visible ? 0 : bottomSafeH);
        }
    }

    public void dispatchHideSubTab() {
        // Takes effect the next time onAppBarOffsetChanged sets the safe top.
        minEmptyPageSafeTop = 0;
    }

    /**
     * Generic types are erased at runtime, so Gson needs this subclass to decode the JSON as
     * List<SubjectItemModel>.
     */
    private static final class SubjectItemModelListTypeToken
        extends TypeToken<List<SubjectItemModel>> {
    }
}
