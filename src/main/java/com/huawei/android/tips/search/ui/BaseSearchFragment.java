/*
 * Base for search fragments that fits the app bar to the window and keeps search visibility in
 * step across sibling fragments. When the window state changes, onWindowStateUpdate reads the
 * screen size and compares it with the size kept in viewSizeLast. Only on a change does it post
 * updateAppBarForSize through WindowSizeConsumer, which calls the subclass's
 * onWindowMultiAppBarLayoutExpanded. Recommended keywords come through the view model on loadData
 * and after auth success, are reset on a locale change, and reach onRecommendKeywordCallback
 * through observed live data. Closing a search dismisses any sibling search fragment still showing
 * its search, then tells the index activity the close has ended.
 */
package com.huawei.android.tips.search.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ability.install.AppUtils;

import com.huawei.android.tips.common.ui.BaseWindowStateUpdateActivity;
import com.huawei.android.tips.common.ui.SearchableFragment;
import com.huawei.android.tips.common.utils.DeviceUtils;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.widget.OnOpenSearchListener;
import com.huawei.android.tips.search.R;
import com.huawei.android.tips.search.viewmodel.BaseSearchViewModel;

import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

/**
 * This abstract class provides the basis for interpreting search requests.
 *
 * @param <VM> the template of viewModel
 */
public abstract class BaseSearchFragment<VM extends BaseSearchViewModel> extends SearchableFragment<VM> {
    public static final int SEARCH_PAGE_INDEX = 0;
    /**
     * Height threshold in dp: a tablet in multi-window mode whose window is taller than this keeps
     * the app bar expanded, whatever its aspect ratio.
     */
    private static final float ENOUGH_HIGH_CAN_EXPAND_VALUE = 400f;
    private static final int HIDE_OTHER_SEARCH_PAGE_DELAY_MILLIS = 600;
    /**
     * Toolbar height in pixels, read from resources in onCreate; zero before that.
     */
    protected int toolbarSize;
    /**
     * Window size of the last processed window-state update, so a repeated update with the same
     * size is skipped.
     */
    private final ViewSize viewSizeLast = new ViewSize();
    /**
     * Scratch holder for the current window size, filled on each window-state update before it is
     * compared with viewSizeLast.
     */
    private final ViewSize viewSize = new ViewSize();

    /**
     * Determine method according to search page showing state
     *
     * @return isShowing
     */
    public abstract boolean isSearchShowing();

    /**
     * Callback method when the bottom tab size changes
     *
     * @param isSmallChange size of change
     * @param newSize new size
     * @param oldSize old size
     */
    public void onBottomTabSizeChange(boolean isSmallChange, int newSize, int oldSize) {
    }

    /**
     * Deal with method when back pressed
     *
     * @return true or false
     */
    public abstract boolean dealBackPressed();

    @Override
    public boolean onBackPressedDiff() {
        // The subclass handles back first; the default handling runs only when dealBackPressed
        // returns false.
        return dealBackPressed() || super.onBackPressedDiff();
    }

    /**
     * update appbarlayout
     *
     * @param expanded true or false
     */
    protected abstract void onWindowMultiAppBarLayoutExpanded(boolean expanded);

    /**
     * the callback method of recommendKeyword
     *
     * @param recommendKeyword recommendKeyword
     */
    protected abstract void onRecommendKeywordCallback(String recommendKeyword);

    /**
     * determine is in multi small height mode
     *
     * @return true or false
     */
    protected boolean isInMultiSmallHeight() {
        DisplayMetrics screen = DeviceUtils.getDisplayMetrics(getActivity());
        // Outside multi-window mode the height never counts as small.
        if (!isInMultiWindowMode()) {
            return false;
        }
        // A tablet in landscape is excluded; otherwise metrics wider than tall count as small
        // height, e.g. 2000 by 1200 pixels returns true.
        if (DisplayUtils.isTablet() && !DisplayUtils.isPortraitDisplay(getActivity())) {
            return false;
        }
        return screen.widthPixels > screen.heightPixels;
    }

    /**
     * close search page
     */
    public void closeSearchPage() {
        // dismiss the search of the other fragments
        dismissOtherFragmentSearch();
        // clean Activity state
        getIndexActivity().ifPresent(OnOpenSearchListener::onCloseEnd);
    }

    public abstract void dismissSearch();

    /**
     * Outside multi-window the app bar always expands; a tablet in multi-window expands above 400
     * dp of height; otherwise it expands only when the window is at least as tall as it is wide,
     * e.g. 1080 wide by 900 tall collapses, while 1080 by 1080 expands.
     */
    public void updateAppBarForSize(int applicationHeight, int applicationWidth) {
        if (!isInMultiWindowMode()) {
            onWindowMultiAppBarLayoutExpanded(true);
        } else { // for multitask app expand stage
            if (DisplayUtils.isTablet() && AppUtils.pxToDp(applicationHeight) > ENOUGH_HIGH_CAN_EXPAND_VALUE) {
                onWindowMultiAppBarLayoutExpanded(true);
            } else {
                if (applicationHeight >= applicationWidth) {  // expand recommendKeyword
                    onWindowMultiAppBarLayoutExpanded(true);
                } else {
                    onWindowMultiAppBarLayoutExpanded(false);
                }
            }
        }
    }

    private void dismissOtherFragmentSearch() {
        // A fragment that is not added has no parent fragment manager to query, so nothing is
        // dismissed.
        if (!isAdded()) {
            return;
        }

        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            // Only sibling search fragments other than this one whose search is currently showing
            // are dismissed; fragments of other types are skipped.
            if (fragment != this && fragment instanceof BaseSearchFragment) {
                BaseSearchFragment<?> f = (BaseSearchFragment<?>) fragment;
                Optional.of(f)
                    .filter(it -> it.isSearchShowing())
                    .ifPresent(BaseSearchFragment::dismissSearch);
            }
        }
    }

    private void loadRecommendKeywords() {
        Optional<VM> viewModel = getViewModel();
        // RecommendKeywordsInitializer runs only when a view model is present.
        viewModel.ifPresent(RecommendKeywordsInitializer.INSTANCE);
    }

    /**
     * Set the viewmodel of search
     *
     * @param viewModel viewModel
     */
    @Override
    protected void observeLiveData(@NonNull VM viewModel) {
        observeRecommendKeywordsLiveData(viewModel);
    }

    private void observeRecommendKeywordsLiveData(VM viewModel) {
        // Observed with this fragment as lifecycle owner, so keyword updates stop once the
        // fragment is destroyed.
        viewModel.getRecommendKeywordsLiveData().observe(this, this::onRecommendKeywordCallback);
    }

    private void resetSearchState() {
        Optional<VM> viewModel = getViewModel();
        viewModel.ifPresent(RecommendKeywordsClearer.INSTANCE);
    }

    public void dispatchSearchShowing(boolean isSearchShowing) {
        // Tells the index activity, if present, whether search is shown or closed, through
        // SearchShowingConsumer.
        getIndexActivity().ifPresent(new SearchShowingConsumer(isSearchShowing));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again the window state is re-read, since the size may have changed
        // while hidden, and the view, if any, is handed to ViewPostDelayConsumer.
        if (!hidden) {
            getCurrentWindowState(this::onWindowStateUpdate);
            getViewOpt().ifPresent(new ViewPostDelayConsumer(this));
        }
    }

    /**
     * loadData
     */
    @Override
    public void loadData() {
        super.loadData();
        // Recommended keywords are requested after the base data load.
        loadRecommendKeywords();
    }

    /**
     * onLocaleChanged
     *
     * @param oldLocale old locale
     * @param newLocale new locale
     */
    @Override
    public void onLocaleChanged(Locale oldLocale, Locale newLocale) {
        super.onLocaleChanged(oldLocale, newLocale);
        // After the locale changes, the keyword state is reset through RecommendKeywordsClearer.
        resetSearchState();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarSize = getResources().getDimensionPixelSize(R.dimen.toolbar_size);
    }

    @Override
    protected void onAuthSuccess() {
        super.onAuthSuccess();
        // Keywords are requested again once authentication succeeds.
        loadRecommendKeywords();
    }

    @Override
    protected void onWindowStateUpdate(@NonNull BaseWindowStateUpdateActivity.WindowState windowState) {
        super.onWindowStateUpdate(windowState);
        int applicationWidth = DisplayUtils.getScreenWidth(getActivity());
        int applicationHeight = DisplayUtils.getScreenHeight(getActivity());
        ViewSize.setSize(viewSize, applicationWidth, applicationHeight);

        // skip if the size has not changed
        if (viewSizeLast.equals(viewSize)) {
            return;
        }
        // The new size becomes the last size before posting, so later updates compare against it.
        ViewSize.setSize(viewSizeLast, viewSize.width, viewSize.height);
        // With no view nothing is posted, yet the size is already recorded, so the same size will
        // not trigger an update later.
        Optional.ofNullable(getView())
            .ifPresent(new WindowSizeConsumer(this, applicationHeight, applicationWidth));
    }

    /**
     * Mutable width and height pair compared by value; setSize overwrites both fields of the given
     * instance.
     */
    private static class ViewSize {
        private int width;
        private int height;

        private ViewSize() {}

        static void setSize(ViewSize viewSize, int width, int height) {
            viewSize.width = width;
            viewSize.height = height;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ViewSize)) {
                return false;
            }
            ViewSize viewSize = (ViewSize) obj;
            // Equal only when both width and height match; hashCode hashes the same two fields so
            // the two stay consistent.
            return (this.width == viewSize.width) && (this.height == viewSize.height);
        }

        @Override
        public int hashCode() {
            return Objects.hash(width, height);
        }
    }
}
