/*
 * Hosts search results in a three-page pager with a matching row of three sub tabs: page 0 has
 * argsShowHot set, page 2 has argsOnlyDevice set. A bus message with a true flag starts
 * loadDeviceGroups, which fetches device group ids off the main thread and passes them to
 * renderResults. With ids the tabs are shown and the pager can be swiped; without ids both stay
 * hidden or locked. setSearchParams stores the keyword and searches every child page at once when
 * loading is ready; otherwise renderResults runs that search the first time results arrive. A page
 * change callback and the sub tab listener keep pager and tabs in step.
 */
package com.huawei.android.tips.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.bus.BusReceiver;
import com.huawei.android.tips.bus.ThreadMode;
import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.provider.DeviceCardProvider;
import com.huawei.android.tips.common.ui.BaseFragment;
import com.huawei.android.tips.common.ui.BaseWindowStateUpdateActivity;
import com.huawei.android.tips.common.utils.FeatureSwitches;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.search.R;
import com.huawei.android.tips.search.viewmodel.SearchKeywordViewModel;
import com.huawei.uikit.hwsubtab.widget.HwSubTab;
import com.huawei.uikit.hwsubtab.widget.HwSubTabListener;
import com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Optional;

public class SearchResultFragment extends BaseFragment implements HwSubTabListener {
    public static final int DEFAULT_PAGE_INDEX = 0;

    /**
     * Static lock shared by every instance; it guards the check-and-set of resultsReady in
     * renderResults and its read in isReadyToLoad.
     */
    private static final Object LOCK = new Object();

    private HwSubTabWidget subTabWidget;
    private ViewPager2 viewPager;

    /**
     * Device group ids from the last render, cleared and refilled by each renderResults call and
     * readable through getResultList.
     */
    private final List<String> resultList = AppUtils.newArrayList();

    private String keyword;
    /**
     * Expanded flag from the last setSearchParams call, replayed when results first arrive.
     */
    private boolean searchExpanded = false;
    /**
     * Subscription of the current device group load; disposed before a new load starts and in
     * onDestroy.
     */
    private Disposable searchDisposable;
    /**
     * Set after the first renderResults and never reset in this class, so only the first arrival
     * of results runs the deferred search.
     */
    private volatile boolean resultsReady = false;

    /**
     * Mirrors pager scrolling and selection onto the sub tab widget whenever it exists.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            Optional.ofNullable(subTabWidget).ifPresent(new SubTabScrollOffsetConsumer(position, offset));
        }

        @Override
        public void onPageSelected(int position) {
            Optional.ofNullable(subTabWidget).ifPresent(new SubTabSelectConsumer(position));
        }
    };

    /**
     * Hook for subclasses, called from observeLiveData once the view model is bound; empty here.
     */
    protected void onResultsReady() {}

    private static class SearchResultPagerAdapter extends FragmentStateAdapter {
        SearchResultPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Page 2 is device only, page 0 shows hot content, page 1 neither; the position itself
            // is also passed in the arguments.
            boolean onlyDevice = position == 2;
            boolean showHot = position == 0;

            Bundle args = new Bundle();
            args.putBoolean("argsOnlyDevice", onlyDevice);
            args.putBoolean("argsShowHot", showHot);
            args.putInt("argsPagePosition", position);

            SearchResultListFragment fragment = new SearchResultListFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Fixed at three pages, matching the three sub tabs added in initView.
            return 3;
        }
    }

    @Override
    public void onSubTabSelected(HwSubTab subTab, FragmentTransaction fragmentTransaction) {
        // Moves the pager to the chosen tab through TabPageSelector when the pager exists.
        Optional.ofNullable(viewPager).ifPresent(new TabPageSelector(subTab));
    }

    @Override
    public void onSubTabUnselected(HwSubTab subTab, FragmentTransaction fragmentTransaction) {}

    @Override
    public void onSubTabReselected(HwSubTab subTab, FragmentTransaction fragmentTransaction) {}

    @Override
    protected int contentViewResId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected Class<SearchKeywordViewModel> bindViewModel() {
        return SearchKeywordViewModel.class;
    }

    @NonNull
    List<String> getResultList() {
        return this.resultList;
    }

    String getKeyword() {
        return this.keyword;
    }

    public boolean isSubTabVisible() {
        return ViewUtils.isViewVisible(this.subTabWidget);
    }

    @Override
    protected void initView(@NonNull View view) {
        subTabWidget = view.findViewById(R.id.st_searchType);

        // With large font, the tab row height is set to 100 dp converted to pixels.
        if (TipsUtils.isLargeFont()) {
            ViewGroup.LayoutParams layoutParams = subTabWidget.getLayoutParams();
            layoutParams.height = AppUtils.dpToPx(100.0F);
            subTabWidget.setLayoutParams(layoutParams);
        }
        // Tabs start hidden, and renderResults shows them only when device groups exist; the first
        // tab is added as selected.
        ViewUtils.setVisible(subTabWidget, false);
        subTabWidget.addSubTab(subTabWidget.newSubTab(getResources().getString(R.string.search_result_tab_all), this, ""), true);
        subTabWidget.addSubTab(subTabWidget.newSubTab(getResources().getString(R.string.search_result_tab_local), this, ""), false);
        subTabWidget.addSubTab(subTabWidget.newSubTab(getResources().getString(R.string.me_my_devices), this, ""), false);

        viewPager = view.findViewById(R.id.vp_searchResult);
        viewPager.setPageTransformer(
            new MarginPageTransformer(TipsUtils.getThemeDimenAttr(getContext(), R.attr.hwtips_defaultPaddingStart, 0)));
        // 关联tab
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        SearchResultPagerAdapter searchResultPagerAdapter = new SearchResultPagerAdapter(this);
        viewPager.setAdapter(searchResultPagerAdapter);
        // Swiping stays off until renderResults finds device groups and enables it.
        viewPager.setUserInputEnabled(false);
    }

    public void loadDeviceGroups(DeviceCardProvider provider) {
        // A load still running is cancelled, so only the latest result renders.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        // An empty source or an error both become an empty list, so renderResults runs on the main
        // thread with a list in either case; the error callback also logs and renders empty.
        searchDisposable = provider.getAllGrpId()
            .defaultIfEmpty(AppUtils.newArrayList())
            .onErrorReturnItem(AppUtils.newArrayList())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::renderResults, error -> {
                Logger.warn("get device ids fail");
                this.renderResults(AppUtils.newArrayList());
            }, Functions.EMPTY_ACTION);
    }

    private void renderResults(List<String> deviceIds) {
        // Cleared first, so a later load without ids leaves no stale ids behind.
        resultList.clear();
        // No ids: tabs are hidden and passed to SubTabAccessibilityHider, pager input is disabled,
        // and child pages are told there is no result.
        if (AppUtils.isCollectionEmpty(deviceIds)) {
            ViewUtils.setVisible(subTabWidget, false);
            updateChildPages(false);
            Optional.ofNullable(viewPager).ifPresent(UserInputDisabler.INSTANCE);
            Optional.ofNullable(subTabWidget).ifPresent(SubTabAccessibilityHider.INSTANCE);
        } else {
            resultList.addAll(deviceIds);
            ViewUtils.setVisible(subTabWidget, true);
            updateChildPages(true);
            Optional.ofNullable(viewPager).ifPresent(UserInputEnabler.INSTANCE);
            Optional.ofNullable(subTabWidget).ifPresent(SubTabAccessibilityReset.INSTANCE);
        }

        // Only the first render runs the search stored by setSearchParams; for example, a call
        // with "x" and true that arrives before device ids is deferred, then searched here once,
        // expanded.
        synchronized (LOCK) {
            if (!resultsReady) {
                refreshChildPages(searchExpanded);
                resultsReady = true;
            }
        }
    }

    private void updateChildPages(boolean containResult) {
        // Only SearchResultListFragment children are updated; other child fragments are ignored.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof SearchResultListFragment) {
                ((SearchResultListFragment) fragment).updateEmptyPageMargin(containResult);
            }
        }
    }

    private void refreshChildPages(boolean expanded) {
        // A fragment that is not added has no child fragment manager to query, so the search is
        // dropped.
        if (!isAdded()) {
            return;
        }
        // Each attached result page searches the same keyword with the same expanded flag; pages
        // not yet added as child fragments are not reached here.
        getChildFragmentManager().getFragments()
            .stream()
            .filter(SearchResultListFragmentPredicate.INSTANCE)
            .map(SearchPageCaster.INSTANCE)
            .forEach(it -> it.search(this.keyword, expanded));
    }

    /**
     * The keyword and flag are always stored, so a deferred search can use them later.
     */
    void setSearchParams(String keyword, boolean isExpanded) {
        this.keyword = keyword;
        this.searchExpanded = isExpanded;

        if (isReadyToLoad()) {
            // 立即更新
            refreshChildPages(isExpanded);
        }
        // 否则在 renderResults 中更新
    }

    @Override
    protected void observeLiveData(@NonNull BaseViewModel viewModel) {
        SearchKeywordViewModel searchKeywordViewModel = (SearchKeywordViewModel) viewModel;
        onResultsReady();
    }

    /**
     * True only when loading is ready and a non-empty keyword is stored.
     */
    boolean shouldDeferLoad() {
        return isReadyToLoad() && !TextUtils.isEmpty(keyword);
    }

    boolean isReadyToLoad() {
        // With the IoT device feature off, loading never waits for device results.
        if (!FeatureSwitches.getInstance().isIotDeviceEnabled()) {
            return true;
        }
        synchronized (LOCK) {
            return resultsReady;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for bus messages for the whole fragment lifetime; unregistered in onDestroy.
        TipsBus.getInstance().register(this);
    }

    @BusReceiver(threadMode = ThreadMode.MAIN)
    public void onOpenSearchListener(BusMessage msg) {
        if (msg == null) {
            return;
        }
        // Only message code 2 with a true flag starts a device group load, and only when a device
        // card provider exists.
        if (msg.getWhat() != 2) {
            return;
        }
        if (msg.isBool()) {
            AppUtils.getDeviceCardProvider().ifPresent(this::loadDeviceGroups);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TipsBus.getInstance().unregister(this);
        // Disposing keeps a pending load from rendering after destruction.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, which runs again for each new view and its new
        // pager.
        Optional.ofNullable(viewPager).ifPresent(it -> it.unregisterOnPageChangeCallback(pageChangeCallback));
    }

    @Override
    protected void onWindowStateUpdate(@NonNull BaseWindowStateUpdateActivity.WindowState windowState) {
        super.onWindowStateUpdate(windowState);
        Optional<ViewPager2> view = Optional.ofNullable(viewPager);
        if (view.isPresent()) {
            ViewPager2 pager = view.get();
            // Runs only if the pager has pages; the child from ResultChildGetter must pass
            // RecyclerViewPredicate before the cast, then PageScrollConsumer receives the recycler
            // view along with the pager.
            view.filter(HasPagesPredicate.INSTANCE)
                .map(ResultChildGetter.INSTANCE)
                .filter(RecyclerViewPredicate.INSTANCE)
                .map(RecyclerViewCaster.INSTANCE)
                .ifPresent(new PageScrollConsumer(pager));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding the fragment resets the pager through PageResetConsumer.
            Optional.ofNullable(viewPager).ifPresent(PageResetConsumer.INSTANCE);
        }
    }
}
