/*
 * Runs the search screen. The toolbar's search view sends each text change and each submit to the
 * SearchFragment built in initViews. The query hint comes either from the "searchQueryHint" launch
 * value or from recommended keywords fetched through the view model. A router built once on first
 * use is passed to JumpRouter.dispatchJump, then read for the launch values and for whether
 * closing should open the index page. A locale change sets "localeChange" on the intent and
 * recreates the activity, so the new instance fetches fresh keywords. Losing focus outside the
 * text field hides the soft keyboard.
 */
package com.huawei.android.tips.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import ability.install.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.lazy.Lazy;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.router.JumpRouter;
import com.huawei.android.tips.common.router.PageNavigator;
import com.huawei.android.tips.common.ui.BaseActivity;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.common.widget.toolbar.SimpleSearchToolbar;
import com.huawei.android.tips.search.R;
import com.huawei.android.tips.search.viewmodel.SearchViewModel;

import java.util.Locale;
import java.util.Optional;

/**
 * 搜索界面.
 */
@Route(path = "/search/activity/search")
public class SearchActivity extends BaseActivity {
    /**
     * Used both as the flags argument to hideSoftInputFromWindow and as array index 0 in
     * dispatchTouchEvent.
     */
    public static final int DEFAULT_FLAG3 = 0;

    /**
     * Read in onCreate from the "localeChange" intent extra. When true, restoreSearchQuery skips
     * the stored hint and prefetches recommended keywords.
     */
    private boolean localeChanged = false;

    private SimpleSearchToolbar searchToolbar;

    private SearchFragment searchFragment;

    /**
     * Pixel height set in onContentViewReady and applied in findToolbar. If findToolbar runs
     * first, the height it applies is the field's default of 0.
     */
    private int toolbarHeight;

    /**
     * The first get() creates the SearchLinkRouter and dispatches it through JumpRouter with this
     * activity. Later calls return the same instance, and the lock on this object stops two
     * concurrent first calls from creating and dispatching twice.
     */
    private final Lazy<SearchLinkRouter> lazyStore = new Lazy<SearchLinkRouter>() {
        private SearchLinkRouter cachedValue;

        /**
         * get.
         *
         * @return SearchLinkRouter
         */
        @Override
        @NonNull
        public SearchLinkRouter get() {
            synchronized (this) {
                if (this.cachedValue == null) {
                    this.cachedValue = new SearchLinkRouter();
                    JumpRouter.getInstance().dispatchJump(SearchActivity.this, this.cachedValue);
                }
                return this.cachedValue;
            }
        }
    };

    /**
     * Does nothing while searchFragment is null, which it is until initViews runs. Otherwise
     * SearchStartConsumer hands the query and the submit flag to the fragment.
     */
    static void dispatchQuery(SearchActivity activity, String query, boolean fromSubmit) {
        Optional.ofNullable(activity.searchFragment)
                .ifPresent(new SearchStartConsumer(query, fromSubmit));
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = getSystemService(InputMethodManager.class);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), DEFAULT_FLAG3);
    }

    /**
     * finish() runs first. The index page is then started as a new task only when the router's
     * shouldReturnToIndex says so.
     */
    private void closeSearch() {
        finish();
        if (!lazyStore.get().shouldReturnToIndex()) {
            return;
        }
        PageNavigator.startIndexActivityNewTask(this, JumpBundle.builder().build());
    }

    /**
     * Null or empty keywords leave the current hint in place.
     */
    public static void showRecommendKeyword(SearchActivity activity, String keyword) {
        if (activity.searchToolbar != null && !TextUtils.isEmpty(keyword)) {
            activity.searchToolbar.setQueryHintText(keyword);
        }
    }

    /**
     * Prefers the "searchQueryHint" launch value as the toolbar hint. If that value is empty, or
     * the locale changed since launch, it passes the view model to RecommendKeywordsPrefetcher
     * instead and returns.
     */
    private void restoreSearchQuery() {
        String historyRecommend = lazyStore.get().getString("searchQueryHint");
        if (TextUtils.isEmpty(historyRecommend) || localeChanged) {
            getViewModel().ifPresent(RecommendKeywordsPrefetcher.INSTANCE);
            return;
        }
        if (searchToolbar != null && !TextUtils.isEmpty(historyRecommend)) {
            searchToolbar.setQueryHintText(historyRecommend);
        }
    }

    @Override
    protected void onFirstStart() {
        // The search view is shown and the hint restored before bus message 2 with true is posted;
        // SearchHotTopicsFragment refreshes hot topics on that message. A non-blank "searchWord"
        // launch value is then put into the toolbar query.
        Optional.ofNullable(this.searchToolbar).ifPresent(SimpleSearchToolbar::showSearchView);
        restoreSearchQuery();
        TipsBus.getInstance().post(new BusMessage(2, true));
        String words = lazyStore.get().getString("searchWord");
        if (ViewUtils.isBlankOrNullString(words)) {
            return;
        }
        if (searchToolbar != null) {
            searchToolbar.setQueryText(words, true);
        }
    }

    @Override
    protected Class<SearchViewModel> getViewModelClass() {
        return SearchViewModel.class;
    }

    @Override
    protected void bindViewModel(@NonNull com.huawei.android.tips.common.BaseViewModel baseViewModel) {
        SearchViewModel viewModel = (SearchViewModel) baseViewModel;
        // Each recommended keyword emitted while this activity is started becomes the toolbar
        // hint, through showRecommendKeyword.
        viewModel.getRecommendKeywordsLiveData().observe(this, keyword -> showRecommendKeyword(SearchActivity.this, keyword));
    }

    @Override
    protected void onAuthSuccess() {
        super.onAuthSuccess();
        // Repeats the hint lookup once authorization succeeds.
        restoreSearchQuery();
    }

    @Override
    protected void notifyLocaleChanged(Locale oldLocale, Locale newLocale) {
        super.notifyLocaleChanged(oldLocale, newLocale);
        // Stored on the intent so the instance created by recreate() reads it in onCreate.
        getIntent().putExtra("localeChange", true);

        getViewModel().ifPresent(RecommendKeywordsResetConsumer.INSTANCE);

        recreate();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        localeChanged = getIntent().getBooleanExtra("localeChange", false);
    }

    @Override
    protected boolean shouldSkipSetup() {
        // If the statement is not confirmed, routes to JumpRouter's detail page and returns true
        // so setup is skipped.
        final boolean unauthorized = !AuthorizationPrefs.isStatementConfirmed();
        if (unauthorized) {
            JumpRouter.getInstance().routeDetailPage(SearchActivity.this);
        }
        return unauthorized;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each finger release, the touch point is compared with the focused EditText's
        // rectangle in the window. Both comparisons are strict, so edges count as outside.
        // Example: a field at left 100, top 200, 300 wide and 50 high gives right 400 and bottom
        // 250, so a release at (100, 220) clears focus and hides the keyboard. The event always
        // goes on to super.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View view = getCurrentFocus();
            boolean hideKeyboard = false;
            if (view instanceof EditText) {
                int[] location = {DEFAULT_FLAG3, DEFAULT_FLAG3};
                view.getLocationInWindow(location);
                int left = location[DEFAULT_FLAG3];
                int top = location[1];
                int viewHeight = view.getHeight();
                int bottom = viewHeight + top;
                int viewWidth = view.getWidth();
                int right = viewWidth + left;
                boolean xInRange = event.getX() > left && event.getX() < right;
                boolean yInRange = event.getY() > top && event.getY() < bottom;
                hideKeyboard = !(xInRange && yInRange);
                if (hideKeyboard) {
                    view.clearFocus();
                }
            }
            if (hideKeyboard) {
                hideKeyboard(view);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onContentViewReady() {
        // 56 dp times the scale factor, converted to pixels. Example: a factor of 1.5 gives 84 dp.
        toolbarHeight = AppUtils.dpToPx(TipsUtils.getScaleFactor(this) * 56.0f);
    }

    @Override
    protected Optional<Toolbar> findToolbar() {
        searchToolbar = findViewById(R.id.sst_search);
        ViewUtils.setViewHeight(searchToolbar, toolbarHeight);
        // The toolbar's back button behaves exactly like the system back key.
        searchToolbar.setBackClickListener(view -> closeSearch());
        searchToolbar.setQueryListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                dispatchQuery(SearchActivity.this, newText, false);
                // A text change returns true, marking it handled. A submit returns false, so
                // SearchView still runs its own submit handling.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                dispatchQuery(SearchActivity.this, query, true);
                return false;
            }
        });
        return Optional.ofNullable(searchToolbar);
    }

    /**
     * Does nothing here; the toolbar height is set in findToolbar instead.
     */
    @Override
    protected void updateToolbarHeight() {
    }

    @Override
    protected void initViews() {
        View container = findViewById(R.id.fl_searchContainer);

        // Each run replaces the container's content with a new SearchFragment. A tapped history
        // keyword goes back into the toolbar query through SearchToolbarQueryConsumer.
        searchFragment = new SearchFragment();
        searchFragment.setHistoryItemClickListener(keyword ->
                Optional.ofNullable(searchToolbar).ifPresent(new SearchToolbarQueryConsumer(keyword))
        );
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(container.getId(), searchFragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        closeSearch();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Acts only when the window loses focus and a focused EditText still holds focus: focus is
        // cleared and the keyboard hidden.
        if (hasFocus) {
            return;
        }
        View currentFocus = getCurrentFocus();
        if (!(currentFocus instanceof EditText) || !currentFocus.hasFocus()) {
            return;
        }
        currentFocus.clearFocus();
        hideKeyboard(currentFocus);
    }
}
