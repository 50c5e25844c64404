/*
 * Shows subject domains as pages in a horizontal pager with a matching sub-tab strip, under a
 * collapsing app bar that holds an expandable search toolbar, plus a loading overlay and
 * no-network views. The domain list from the view model reaches observeLiveData, then initData,
 * which rebuilds the tabs and hands the list to SubjectPagerAdapter. The pager and tabs keep each
 * other in step through onPageChangeCallback and onSubTabSelected. Pixel sizes computed by
 * initFitAging in onCreate are read later by initSearchView and setSearchQuietMode. App bar
 * offsets and bottom-tab size changes are forwarded to child SubjectListFragment instances, and
 * search results appear in one child SearchFragment that is fed the toolbar's query text.
 */
package com.huawei.android.tips.subject.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ClickThrottle;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.column.TipsColumn;
import com.huawei.android.tips.common.ui.BaseWindowStateUpdateActivity;
import com.huawei.android.tips.common.ui.ViewPaddingHelper;
import com.huawei.android.tips.common.ui.NavigationBarState;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.common.widget.EmptyPageView;
import com.huawei.android.tips.common.widget.AnimationUtils2;
import com.huawei.android.tips.common.widget.toolbar.BaseSearchToolbar;
import com.huawei.android.tips.common.widget.toolbar.ExpandableSearchToolbar;
import com.huawei.android.tips.search.SearchTransitionListener;
import com.huawei.android.tips.search.ui.SearchFragment;
import com.huawei.android.tips.search.ui.BaseSearchFragment;
import com.huawei.android.tips.subject.R;
import com.huawei.android.tips.subject.viewmodel.SubjectViewModel;
import com.huawei.android.tips.subject.viewmodel.model.SubjectDomainModel;
import com.huawei.android.tips.subject.viewmodel.model.SubjectItemModel;
import com.huawei.tips.refresh.RsLayout;
import com.huawei.uikit.hwsubtab.widget.HwSubTab;
import com.huawei.uikit.hwsubtab.widget.HwSubTabListener;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;

import ability.install.AppUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public class SubjectFragment extends BaseSearchFragment<SubjectViewModel>
        implements HwSubTabListener, NetUtils.OnNetworkChangeListener {
    /**
     * Key under which onSaveInstanceState stores the snack bar's visibility and from which
     * onCreate restores it.
     */
    private static final String STATE_KEY_NET_SNACK_BAR_VISIBILITY = "netSnackBarVisibility";

    /**
     * Written to the search-click event's "from" field when search opens from this page.
     */
    private static final String REPORT_IN_SEARCH_PAGE_SUBJECT = "1";

    /**
     * Start value for lastPosition, so the first onPageSelected call is never treated as a repeat.
     */
    private static final int POSITION_UNKNOWN = -1;

    /**
     * Factor in onAnimatorProgress: tab alpha is 1 minus twice the progress, so progress 0.25
     * gives alpha 0.5 and progress 0.5 gives 0.
     */
    private static final int SUBJECT_TABS_DOUBLE_HIDE = 2;

    /**
     * Heights below are in dp; initFitAging multiplies each by TipsUtils.getScaleFactor and
     * converts to pixels, so scale 1.5 turns 56 dp into 84 dp before conversion.
     */
    private static final int TOOLBAR_SIZE = 56;

    private static final int NO_TAB_APP_BAR_LAYOUT_HEIGHT_DP = 112;

    /**
     * The expanded heights are used in portrait and the unexpanded ones in landscape, as chosen in
     * setSearchQuietMode.
     */
    private static final int SEARCH_APPBAR_EXPANDED_HEIGHT_DP = 168;

    private static final int SEARCH_APPBAR_UNEXPANDED_HEIGHT_DP = 112;

    private static final int SEARCH_UN_TABS_APPBAR_EXPANDED_HEIGHT_DP = 112;

    private static final int SEARCH_UN_TABS_APPBAR_UNEXPANDED_HEIGHT_DP = 56;

    /**
     * End margin of the search click area, applied only in landscape.
     */
    private static final int CLICK_GO_SEARCH_MARGIN_END_DP = 24;

    /**
     * 默认状态
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Applied to the snack bar in initView; starts INVISIBLE, and after recreation holds the saved
     * value, or GONE if the key is absent.
     */
    private int noNetSnackBarVisibility = View.INVISIBLE;

    /**
     * Makes onViewPagerSelected skip the view report for the first page that has data, so only
     * later selections are reported.
     */
    private boolean isFirstVisited = true;

    /**
     * Scroll progress moves the tab indicator through SubTabScrollDispatcher; a settled selection
     * goes to onViewPagerSelected.
     */
    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Optional.ofNullable(tlTabs).ifPresent(new SubTabScrollDispatcher(position, positionOffset));
        }

        @Override
        public void onPageSelected(int position) {
            onViewPagerSelected(position);
        }
    };

    /**
     * Last index handled by onViewPagerSelected; further callbacks for the same index return
     * early.
     */
    private int lastPosition = POSITION_UNKNOWN;

    /**
     * Set by onWindowMultiAppBarLayoutExpanded; while true, translationNoNetLayout moves the
     * no-network layout with the app bar.
     */
    private boolean isInMultiModelExpand = false;

    /**
     * Pixels; begins equal to toolbarSize and is replaced by the tabs' measured height in
     * setSearchQuietMode while the tabs are visible.
     */
    private int tabsHeight;

    private int toolbarSize;

    /**
     * Pixel heights from initFitAging, selected by orientation and tab visibility in
     * setSearchQuietMode.
     */
    private int appbarExpandedSize;

    private int appbarUnExpandedSize;

    private int appbarExpandedUnTabsSize;

    private int appbarUnExpandedUnTabsSize;

    private View noNetSnackBar;
    private ImageView ivNoNetArrow;
    private HwSubTabWidget tlTabs;
    private ViewPager2 vpSubjects;
    private SubjectPagerAdapter subjectPagerAdapter;
    private AppBarLayout appbarSubject;
    private ExpandableSearchToolbar stSubject;
    private EmptyPageView noNetLayout;
    private View flLoading;
    private View cdlSubjectRootLayout;
    private View flSubjectSearchContainer;
    /**
     * Created once in initSearchContainer; the non-null check there prevents a second instance.
     */
    private SearchFragment searchFragment;
    private View appBarClickGoSearch;
    private View svNoNetContainer;

    /**
     * 适应老年模式方法
     *
     */
    private void initFitAging() {
        // The same factor scales every height below, so all of them grow together.
        float scaleFactor = TipsUtils.getScaleFactor(getContext());
        // Both values start the same; only tabsHeight is later overwritten by a measurement.
        tabsHeight = toolbarSize = AppUtils.dpToPx(TOOLBAR_SIZE * scaleFactor);
        appbarExpandedSize = AppUtils.dpToPx(SEARCH_APPBAR_EXPANDED_HEIGHT_DP * scaleFactor);
        appbarUnExpandedSize = AppUtils.dpToPx(SEARCH_APPBAR_UNEXPANDED_HEIGHT_DP * scaleFactor);
        appbarExpandedUnTabsSize = AppUtils.dpToPx(SEARCH_UN_TABS_APPBAR_EXPANDED_HEIGHT_DP * scaleFactor);
        appbarUnExpandedUnTabsSize = AppUtils.dpToPx(SEARCH_UN_TABS_APPBAR_UNEXPANDED_HEIGHT_DP * scaleFactor);
    }

    private void initNoNet(@NonNull View view) {
        noNetLayout = view.findViewById(R.id.subject_noNet);
        svNoNetContainer = view.findViewById(R.id.svNoNetContainer);
        // A clickable view consumes touches, so taps on the no-network page do not reach views
        // beneath it.
        noNetLayout.setClickable(true);
        // If the device is offline when the view is built, the no-network page shows at once.
        if (!NetUtils.hasConnectedNetwork(getActivity())) {
            showNoNetLayout(true);
        }
    }

    private void initSearchView(@NonNull View view) {
        appbarSubject = view.findViewById(R.id.appbar_subject);
        // Starts at the portrait-with-tabs height; setSearchQuietMode recalculates it once the
        // tabs have been measured.
        ViewUtils.setViewHeight(appbarSubject, appbarExpandedSize);
        // Each offset change goes to dispatchAppBarOffsetChanged, which informs child lists and
        // toggles the search click area.
        appbarSubject.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) ->
                dispatchAppBarOffsetChanged(appBarLayout, offset));
        // Dragging is enabled here, switched off in onOpenBegin and on again in onCloseBegin.
        ViewUtils.setAppBarDragState(appbarSubject, true);
        flSubjectSearchContainer = view.findViewById(R.id.fl_subjectSearchContainer);
        // Keeps the search results container below the toolbar.
        ViewUtils.setTopMargin(flSubjectSearchContainer, toolbarSize);
        stSubject = view.findViewById(R.id.hst_subject);
        stSubject.setAppBarLayout(appbarSubject);
        stSubject.setTitleRes(R.string.title_popular);
        ViewUtils.setViewHeight(stSubject, toolbarSize);
        // Reserves room under the toolbar for the tabs; setSearchQuietMode replaces it with the
        // measured tabs height, and hideSubTabsLayout sets 0.
        ViewUtils.setBottomMargin(stSubject, toolbarSize);
        appBarClickGoSearch = appbarSubject.findViewById(R.id.view_appBarClickGoSearch);
        setSearchClickScreenReader(getString(R.string.search_view_hint));
        ViewUtils.setViewHeight(appBarClickGoSearch, toolbarSize);
        // Tapping the app bar's search area expands the toolbar's search; it returns early when
        // ClickThrottle reports id 1 as repeated.
        appBarClickGoSearch.setOnClickListener(v -> {
            if (ClickThrottle.isIdRepeated(1)) {
                return;
            }
            Optional.ofNullable(stSubject).ifPresent(ExpandableSearchToolbar::expandSearch);
        });
        stSubject = view.findViewById(R.id.hst_subject);
        stSubject.setClickOpenSearchListener(this);
        // Both submission and every text change start a search; the boolean tells
        // SearchStartConsumer which one happened. Returning false leaves SearchView's default
        // handling in place.
        stSubject.setQueryListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                startSearch(query, true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                startSearch(newText, false);
                return false;
            }
        });
        // Search may only open while this fragment is visible.
        stSubject.setCanOpenSearchCallback(this::isVisible);
        // Needs flSubjectSearchContainer and stSubject set above; setSearchQuietMode also needs
        // tlTabs, which initView finds before calling this method.
        initSearchContainer();
        setSearchQuietMode();
    }

    private void initSearchContainer() {
        // Returns early on later calls, so the child fragment and listeners are added once.
        if (searchFragment != null) {
            return;
        }
        // The child fragment manager can only be used while this fragment is attached.
        if (!isAdded()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        searchFragment = new SearchFragment();
        // A tapped history entry goes to setSearchQuery, which puts it in the toolbar.
        searchFragment.setHistoryItemClickListener(this::setSearchQuery);
        transaction.replace(flSubjectSearchContainer.getId(), searchFragment);
        // Does not throw if state has already been saved, but the transaction may then be lost.
        transaction.commitAllowingStateLoss();
        if (stSubject == null) {
            return;
        }
        // The host activity, when present, is also told when search opens or closes.
        getIndexActivity().ifPresent(activity -> stSubject.addOpenSearchListener(activity));
        // Drives the switch between the pager and the search container, fades the tabs and reports
        // the search click.
        stSubject.addOpenSearchListener(new SearchTransitionListener(vpSubjects, flSubjectSearchContainer) {
            @Override
            public void onOpenBegin() {
                super.onOpenBegin();
                ViewUtils.setAppBarDragState(appbarSubject, false);
                dispatchSearchShowing(true);
                BdEventReporter bdEvent = HaTagManager.createBdEvent(BdEventType.SEARCH_CLICK);
                bdEvent.setFrom(REPORT_IN_SEARCH_PAGE_SUBJECT);
                bdEvent.report();
            }

            @Override
            public void onCloseBegin() {
                dispatchSearchShowing(false);
                ViewUtils.setAppBarDragState(appbarSubject, true);
            }

            @Override
            public void onAnimatorProgress(float value) {
                super.onAnimatorProgress(value);
                if (tlTabs != null) {
                    // Tabs fade out over the first half of the transition; BigDecimal performs the
                    // subtraction.
                    tlTabs.setAlpha(BigDecimal.valueOf(1L).subtract(
                            BigDecimal.valueOf(value * SUBJECT_TABS_DOUBLE_HIDE)).floatValue());
                }
            }
        });
    }

    private void startSearch(String query, boolean isSubmit) {
        // Does nothing until initSearchContainer has created the search fragment.
        Optional.ofNullable(searchFragment).ifPresent(new SearchStartConsumer(query, isSubmit));
    }

    @Override
    public boolean isSearchShowing() {
        // Search counts as showing exactly while the toolbar is expanded.
        return stSubject != null && stSubject.isExpanded();
    }

    @Override
    public boolean dealBackPressed() {
        // Back closes an open search through the toolbar's back click and is consumed; otherwise
        // false lets the caller handle it.
        if (isSearchShowing()) {
            dismissSearch();
            return true;
        }
        return false;
    }

    @Override
    public void dismissSearch() {
        Optional.ofNullable(stSubject).ifPresent(BaseSearchToolbar::performBackClick);
    }

    public void setSearchQuery(String query) {
        // Requires stSubject to be set; the true flag is passed through to setQueryText.
        stSubject.setQueryText(query, true);
    }

    private void setSearchQuietMode() {
        // Both views are needed for the measurement and sizing below.
        if (stSubject == null || tlTabs == null) {
            return;
        }
        // The nested posts run after queued layout work so getMeasuredHeight returns a real value;
        // the null check is repeated because the block runs later.
        stSubject.post(() -> {
            tlTabs.post(() -> {
                if (tlTabs == null || stSubject == null) {
                    return;
                }
                int offset = 0;
                if (ViewUtils.isViewVisible(tlTabs)) {
                    tabsHeight = tlTabs.getMeasuredHeight();
                    // Extra height of the tabs over the toolbar, added to the app bar height; tabs
                    // measured at 160 px with a 147 px toolbar give an offset of 13.
                    offset = Math.abs(tabsHeight - toolbarSize);
                    // Toolbar bottom margin matches the tabs so they fit under it.
                    ViewUtils.setBottomMargin(stSubject, tabsHeight);
                }
                boolean isLandScape = DisplayUtils.isLandscapeWindow(getActivity());
                // Landscape uses the smaller heights and a fixed 328 dp wide search area with an
                // end margin; portrait uses the larger heights and full width. Portrait with tabs
                // gives 168 dp scaled plus offset.
                if (isLandScape) {
                    ViewUtils.setViewHeight(appbarSubject, offset + (isTabsShowing() ? appbarUnExpandedSize
                            : appbarUnExpandedUnTabsSize));
                    ViewUtils.setViewWidth(appBarClickGoSearch, AppUtils.dpToPx(328.0f));
                    ViewUtils.setEndMargin(appBarClickGoSearch, AppUtils.dpToPx(CLICK_GO_SEARCH_MARGIN_END_DP));
                } else {
                    ViewUtils.setViewHeight(appbarSubject, offset + (isTabsShowing() ? appbarExpandedSize
                            : appbarExpandedUnTabsSize));
                    ViewUtils.setViewWidth(appBarClickGoSearch, ViewGroup.LayoutParams.MATCH_PARENT);
                    ViewUtils.setEndMargin(appBarClickGoSearch, DEFAULT_STATE);
                }
                // The landscape flag is passed to the toolbar as its expanded state.
                stSubject.setExpandedState(isLandScape);
            });
        });
    }

    private boolean isTabsShowing() {
        return tlTabs != null && ViewUtils.isViewVisible(tlTabs);
    }

    @Override
    protected void onRecommendKeywordCallback(String keyword) {
        // Empty keywords are ignored, so the previous hint stays.
        if (stSubject == null || TextUtils.isEmpty(keyword)) {
            return;
        }
        stSubject.setQueryHintText(keyword);
        setSearchClickScreenReader(keyword);
    }

    private void setSearchClickScreenReader(String keyword) {
        if (appBarClickGoSearch == null) {
            return;
        }
        String searchContent = getString(R.string.des_search);
        // Locale.ENGLISH keeps the format independent of the device locale; the result is the
        // search label, a comma, then the keyword, read by screen readers.
        String descriptionContent = String.format(Locale.ENGLISH, "%s,%s", searchContent, keyword);
        appBarClickGoSearch.setContentDescription(descriptionContent);
    }

    private void onViewPagerSelected(int position) {
        // Skips a repeated index, so the tab is not reselected and the event is not reported
        // twice.
        if (lastPosition == position) {
            return;
        }
        lastPosition = position;
        // The tab strip follows the pager.
        Optional.ofNullable(tlTabs).ifPresent(new SubTabSelector(position));
        if (subjectPagerAdapter == null) {
            return;
        }
        // isFirstVisited is cleared only when the adapter has data at this position, so selections
        // on an empty adapter leave it set.
        subjectPagerAdapter.getItemData(position).ifPresent(subjectDomainModel -> {
            if (!isFirstVisited) {
                BdEventReporter bdEvent = HaTagManager.createBdEvent(BdEventType.SUBJECT_TOP_VIEW);
                bdEvent.setType(subjectDomainModel.getDomainName());
                bdEvent.report();
            }
            isFirstVisited = false;
        });
    }

    private void dispatchAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Child fragments can only be read while attached.
        if (!isAdded()) {
            return;
        }
        // Each child SubjectListFragment receives the app bar and its offset.
        getChildFragmentManager().getFragments().stream()
            .filter(IsSubjectListFragment.INSTANCE)
            .map(ToSubjectListFragment.INSTANCE)
            .forEach(new AppBarOffsetListener(appBarLayout, offset));
        // AppBarLayout offsets are 0 when fully expanded and negative while collapsing, so the
        // search area shows only when fully expanded.
        ViewUtils.setVisible(appBarClickGoSearch, offset >= 0);
        // Translation is only adjusted while the no-network page is visible.
        if (!ViewUtils.isViewVisible(noNetLayout)) {
            return;
        }
        translationNoNetLayout(appBarLayout, offset);
    }

    private void translationNoNetLayout(AppBarLayout barLayout, int offset) {
        if (isInMultiModelExpand) {
            // Moves the layout up by the part of the scroll range not yet consumed; a range of 300
            // and offset of -100 give -200. Outside that mode it returns to 0.
            int initPosition = -barLayout.getTotalScrollRange() - offset;
            noNetLayout.setTranslationY(initPosition);
        } else {
            noNetLayout.setTranslationY(0.0f);
        }
    }

    /**
     * Tells each child list fragment that the sub-tabs were hidden.
     */
    private void dispatchHideSubTab() {
        if (!isAdded()) {
            return;
        }
        getChildFragmentManager().getFragments().stream()
                .filter(IsSubjectListFragmentPredicate.INSTANCE)
                .map(FragmentToSubjectList.INSTANCE)
                .forEach(fragment -> ((SubjectListFragment) fragment).dispatchHideSubTab());
    }

    @Override
    protected int contentViewResId() {
        return R.layout.fragment_subjects;
    }

    @Override
    protected Class<SubjectViewModel> bindViewModel() {
        return SubjectViewModel.class;
    }

    @Override
    protected void initView(@NonNull View view) {
        cdlSubjectRootLayout = view.findViewById(R.id.cdl_SubjectRootLayout);
        noNetSnackBar = view.findViewById(R.id.noNetSnackBarView);
        // Consumes taps so they do not fall through to the content below.
        noNetSnackBar.setClickable(true);
        // Restores the visibility saved before recreation, or INVISIBLE on first creation.
        noNetSnackBar.setVisibility(noNetSnackBarVisibility);
        noNetSnackBar.findViewById(R.id.ll_end).setOnClickListener(new SubjectFragmentClickListener(this));
        ivNoNetArrow = noNetSnackBar.findViewById(R.id.iv_no_net_arrow);
        ivNoNetArrow.setOnClickListener(new OpenRouteClickListener(this));
        tlTabs = view.findViewById(R.id.hstw_tabs);
        // Tab background follows the theme's sub-background colour attribute.
        final int colorStatus = TipsUtils
            .getThemeColorAttr(getContext(), R.attr.hwtips_colorSubBackground, DEFAULT_STATE);
        if (tlTabs != null) {
            tlTabs.setBackgroundColor(colorStatus);
        }
        vpSubjects = view.findViewById(R.id.vp_subjects);
        flLoading = view.findViewById(R.id.flLoading);
        // tlTabs and vpSubjects are set before initSearchView, which uses both.
        initNoNet(view);
        initSearchView(view);
        // Starts empty; initData supplies the domains.
        subjectPagerAdapter = new SubjectPagerAdapter(this, null);
        vpSubjects.setAdapter(subjectPagerAdapter);
        // 监听viewpager的切换
        vpSubjects.registerOnPageChangeCallback(onPageChangeCallback);
    }

    @Override
    public void onBottomTabSizeChange(boolean show, int showHeight, int hideHeight) {
        // Each child list fragment gets the new bottom-tab sizes.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof SubjectListFragment) {
                ((SubjectListFragment) fragment).onBottomTabSizeChange(show, showHeight, hideHeight);
            }
        }
        if (noNetLayout == null) {
            return;
        }
        // The no-network page gains a bottom margin equal to hideHeight only when the bottom tabs
        // are hidden.
        noNetLayout.setExpandMarginBottom(show ? DEFAULT_STATE : hideHeight);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment receives connectivity changes through onNetworkChange.
        NetUtils.addListener(this, this);
        if (savedInstanceState != null) {
            // GONE is used if the saved bundle lacks the key.
            noNetSnackBarVisibility = savedInstanceState
                .getInt(STATE_KEY_NET_SNACK_BAR_VISIBILITY, View.GONE);
        }
        // Sizes are computed here so they are ready when the view is built.
        initFitAging();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Passes the view model, if present, to SubjectDomainsLoader; results come back through
        // the live data observed in observeLiveData.
        getViewModel().ifPresent(SubjectDomainsLoader.INSTANCE);
    }

    @Override
    public void onLocaleChanged(Locale oldLocale, Locale newLocale) {
        super.onLocaleChanged(oldLocale, newLocale);
        getViewModel().ifPresent(ClearDomainsConsumer.INSTANCE);
    }

    @Override
    public void scrollContentTop() {
        // Only the visible list is scrolled to the top.
        getCurrentFragment().ifPresent(SubjectListFragment::onScrollContentTop);
    }

    private Optional<SubjectListFragment> getCurrentFragment() {
        if (!isAdded()) {
            return Optional.empty();
        }
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            // Returns the first visible SubjectListFragment; empty when none is visible or this
            // fragment is detached.
            if (fragment.isVisible() && fragment instanceof SubjectListFragment) {
                return Optional.of((SubjectListFragment) fragment);
            }
        }
        return Optional.empty();
    }

    @Override
    public void onWindowStateUpdate(@NonNull BaseWindowStateUpdateActivity.WindowState windowState) {
        super.onWindowStateUpdate(windowState);
        ViewPaddingHelper.setBottomPaddingForLocation(cdlSubjectRootLayout, windowState);
        int safeInsetLeft = DisplayUtils.getDisplaySafeInsetLeft();
        // The left safe inset is used on both sides, giving symmetric margins.
        ViewUtils.setHorizontalMargins(appbarSubject, safeInsetLeft, safeInsetLeft);
        ViewPaddingHelper.setPaddingWithOffset(vpSubjects, DEFAULT_STATE);
        ViewPaddingHelper.resetPadding(noNetSnackBar);
        int snackBarInsetLeft = DisplayUtils.getDisplaySafeInsetLeft();
        ViewUtils.setHorizontalMargins(noNetSnackBar, snackBarInsetLeft, snackBarInsetLeft);
        ViewPaddingHelper.resetPadding(tlTabs);
        ViewPaddingHelper.setTopPaddingWithStatusBar(svNoNetContainer);
        // Navigation bar margin and app bar sizing are recalculated because the window state may
        // have changed.
        adapterNavigation(windowState.getNavBarState());
        setSearchQuietMode();
    }

    private void hideSubTabsLayout() {
        if (tlTabs == null) {
            return;
        }
        // Once the tabs are GONE, setSearchQuietMode uses the no-tab heights and skips the tabs
        // measurement.
        tlTabs.setVisibility(View.GONE);
        ViewUtils.setViewHeight(appbarSubject, appbarExpandedUnTabsSize);
        ViewUtils.setBottomMargin(stSubject, DEFAULT_STATE);
        setSearchQuietMode();
        dispatchHideSubTab();
    }

    /**
     * 初始化数据
     *
     * @param subjectDomainModels 数据模型
     */
    private void initData(List<SubjectDomainModel> subjectDomainModels) {
        if (subjectPagerAdapter == null) {
            return;
        }
        if (tlTabs == null) {
            return;
        }
        // Tabs are rebuilt from scratch on each delivery, after the adapter gets the new list.
        tlTabs.removeAllSubTabs();
        subjectPagerAdapter.setOrderedDomains(subjectDomainModels);
        int dataSize = subjectDomainModels.size();
        for (int index = DEFAULT_STATE; index < dataSize; index++) {
            SubjectDomainModel subjectDomainModel = subjectDomainModels.get(index);
            // A null entry gets no tab but stays in the adapter's list; tags keep each entry's
            // list position.
            if (subjectDomainModel == null) {
                continue;
            }
            // The tab tag is the list index as a string; the second argument selects the tab when
            // the domain is marked default.
            tlTabs.addSubTab(tlTabs.newSubTab(subjectDomainModel.getDomainName(), this, String.valueOf(index)),
                    subjectDomainModel.isDefaultSelect());
        }
        // With one domain the tabs are hidden; in both branches loading and the no-network page
        // end hidden.
        if (subjectDomainModels.size() != 1) {
            showLoadingView(false);
            showNoNetLayout(false);
            return;
        }
        Logger.warn("domains count = 1,hide subTabsLayout");
        hideSubTabsLayout();
        showLoadingView(false);
        showNoNetLayout(false);
    }

    private void showLoadingView(boolean isShow) {
        // Showing is immediate at full opacity and hides the no-network page; hiding fades alpha
        // from 1 to 0 and sets GONE when the fade ends.
        if (isShow) {
            flLoading.setVisibility(View.VISIBLE);
            flLoading.setAlpha(1f);

            // 出现加载时隐藏网络提示
            ViewUtils.setVisible(noNetLayout, false);
            return;
        }

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(flLoading, "alpha", 1, 0);
        objectAnimator.addListener(new AnimationUtils2.AnimationCallbacks() {
            @Override
            public void onAnimationEnd(Animator animation) {
                flLoading.setVisibility(View.GONE);
            }
        });
        objectAnimator.start();
    }

    private void showNoNetLayout(boolean isShow) {
        if (isShow) {
            // Showing the no-network page always hides the loading overlay first.
            showLoadingView(false);
        }
        ViewUtils.setVisible(svNoNetContainer, isShow);
        ViewUtils.setVisible(noNetLayout, isShow);
    }

    @Override
    public void onSubTabSelected(HwSubTab tab, FragmentTransaction ft) {
        // A null tab is ignored; otherwise ViewPagerTabSync moves the pager to it.
        if (tab == null) {
            return;
        }
        // 将ViewPager切换到选中的标签
        Optional.ofNullable(vpSubjects).ifPresent(new ViewPagerTabSync(tab));
    }

    @Override
    public void onSubTabReselected(HwSubTab tab, FragmentTransaction ft) {
    }

    @Override
    public void onSubTabUnselected(HwSubTab tab, FragmentTransaction ft) {
    }

    @Override
    public void onNetworkChange(boolean isConnect, NetUtils.NetWorkType type, boolean isChanged) {
        // Only a change to connected reloads; losing the connection does nothing here.
        if (isChanged && isConnect) {
            // 网络重新连接，加载数据
            loadData();
            showNoNetLayout(false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads the live view's visibility, restored in onCreate; needs the view to exist.
        outState.putInt(STATE_KEY_NET_SNACK_BAR_VISIBILITY, noNetSnackBar.getVisibility());
    }

    /**
     * 展示网络提示条
     *
     * @param isShow
     *     是否展示
     */
    void showNoNetSnackBar(boolean isShow) {
        // Does nothing before initView has found the snack bar.
        if (noNetSnackBar == null) {
            return;
        }
        if (!isShow) {
            noNetSnackBar.setVisibility(View.GONE);
            return;
        }
        noNetSnackBar.setVisibility(View.VISIBLE);
    }

    void onScrollTopCallback() {
        // Cancels the touch in progress before the app bar is handed to AppBarExpandConsumer.
        ViewUtils.cancelTouch(cdlSubjectRootLayout);
        Optional.ofNullable(appbarSubject).ifPresent(AppBarExpandConsumer.INSTANCE);
    }

    @Override
    protected void observeLiveData(@NonNull SubjectViewModel viewModel) {
        super.observeLiveData(viewModel);
        // Loading, data and failure are observed in every case. Data that is already present, for
        // example from a retained view model, reaches the observer as the view starts.
        viewModel.getSubjectDomainsLiveData().observe(this, subjectDomainModels -> {
            // Null or empty lists are skipped, so existing tabs and pages remain.
            if (!AppUtils.isCollectionEmpty(subjectDomainModels)) {
                initData(subjectDomainModels);
            }
        });

        viewModel.getFailureLiveData().observe(this, failureModel -> {
            // A failure shows the no-network page only when no domains are loaded; loaded content
            // stays visible.
            if (AppUtils.isCollectionEmpty(viewModel.getSubjectDomainsLiveData().getValue())) {
                showNoNetLayout(true);
            }
        });

        // Each start of a remote load shows the loading overlay.
        viewModel.getSubjectStartRemoteDataLiveData().observe(this, state -> showLoadingView(true));
    }

    @Override
    protected void onTipsColumnUpdate(@NonNull TipsColumn tipsColumn) {
        int horizontalMargin = tipsColumn.margin();
        // Toolbar padding follows the column layout margin on both sides.
        ViewUtils.setHorizontalPaddingRelative(stSubject, horizontalMargin, horizontalMargin);
    }

    private void adapterNavigation(NavigationBarState navigationBarState) {
        if (vpSubjects == null) {
            return;
        }
        // Bottom margin equals the navigation bar height only in sidebar mode or overseas region,
        // with the bar shown and immersive; otherwise 0.
        vpSubjects.post(() -> {
            if ((isSidebarMode() || AppVersionInfo.isOverseasRegion())
                    && navigationBarState.isNavigationBarShow() && isImmersiveNavigationBar()) {
                ViewUtils.setBottomMargin(vpSubjects, navigationBarState.getNavigationBarHeight());
            } else {
                ViewUtils.setBottomMargin(vpSubjects, DEFAULT_STATE);
            }
        });
    }

    boolean isInMultiModelExpand() {
        return isInMultiModelExpand;
    }

    @Override
    protected void onWindowMultiAppBarLayoutExpanded(boolean expand) {
        // The flag is stored even when the app bar is missing or search is open; the app bar is
        // not moved while search shows.
        isInMultiModelExpand = expand;
        if (appbarSubject == null) {
            return;
        }
        if (isSearchShowing()) {
            return;
        }
        appbarSubject.setExpanded(expand);
    }

    void bindRsLayout(RsLayout refreshHeader) {
        if (stSubject == null) {
            return;
        }
        stSubject.setRefreshLayout(refreshHeader);
    }

    Optional<ExpandableSearchToolbar> getSubjectSearchToolbar() {
        return Optional.ofNullable(stSubject);
    }

    @Override
    protected int getSearchClickFrom() {
        return 1;
    }

    /**
     * Pages one SubjectListFragment per domain; item ids combine a generation counter and position
     * so replacing the list discards old pages.
     */
    public static class SubjectPagerAdapter extends FragmentStateAdapter {
        /**
         * The adapter's own list, refilled by setOrderedDomains.
         */
        private final List<SubjectDomainModel> orderedDomains = AppUtils.newArrayList();

        /**
         * Stored as given and returned by getSubjectItemModels; paging does not use it.
         */
        private final List<SubjectItemModel> subjectItemModels;

        /**
         * Incremented on each setOrderedDomains, which makes every earlier item id invalid.
         */
        private long generation;

        SubjectPagerAdapter(@NonNull Fragment fragment, List<SubjectItemModel> subjectItemModels) {
            super(fragment);
            this.subjectItemModels = subjectItemModels;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // An out-of-range position gets a null domain.
            return SubjectListFragment
                    .getInstance(position >= DEFAULT_STATE && position < orderedDomains.size()
                            ? orderedDomains.get(position) : null);
        }

        @Override
        public int getItemCount() {
            return orderedDomains.size();
        }

        @Override
        public long getItemId(int position) {
            // Generation sits in the upper 32 bits and position in the lower; generation 2,
            // position 3 gives 8589934595.
            return (generation << Integer.SIZE) + position;
        }

        @Override
        public boolean containsItem(long itemId) {
            // The unsigned shift recovers the generation and the mask the position; ids from an
            // older generation fail, so FragmentStateAdapter removes their fragments instead of
            // reusing them.
            return (itemId >>> Integer.SIZE) == generation && (itemId & 0xFFFFFFFFL) < orderedDomains.size();
        }

        Optional<SubjectDomainModel> getItemData(int position) {
            // Out-of-range positions, and null entries, give an empty Optional.
            if (position >= DEFAULT_STATE && position < getItemCount()) {
                return Optional.ofNullable(orderedDomains.get(position));
            } else {
                return Optional.empty();
            }
        }

        public List<SubjectItemModel> getSubjectItemModels() {
            return subjectItemModels;
        }

        void setOrderedDomains(List<SubjectDomainModel> orderedDomains) {
            // A null argument leaves the list empty; the generation still advances before
            // notifying.
            this.orderedDomains.clear();
            if (orderedDomains != null) {
                this.orderedDomains.addAll(orderedDomains);
            }
            generation++;
            notifyDataSetChanged();
        }
    }
}
