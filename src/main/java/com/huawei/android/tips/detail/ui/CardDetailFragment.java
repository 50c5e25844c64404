/*
 * Runs a horizontally paged detail screen for a group of cards, with a toolbar, a shortcut menu
 * listing the cards, a page indicator, and loading, error, empty and no-network states. loadData
 * starts a delayed loading indicator and picks a request from the detail parameters held by the
 * hosting activity. Results arrive through the observed LiveData, onCardsStatusUpdate or
 * onViewModelFailure, and end in handleCards or handleFailure; both cancel the loading timer
 * first. bindCards hands the list to the pager adapter and both shortcut views, and each page
 * change then runs onCardSelected, which rewrites the shared detail parameters (caller, type,
 * from, funNum) and posts bus message 16. lastPosition and recoverPosition carry the pager
 * position across pauses, window-state changes and saved state.
 */
package com.huawei.android.tips.detail.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ability.install.AppUtils;

import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.bus.BusReceiver;
import com.huawei.android.tips.bus.ThreadMode;
import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.model.BrowserReportInfo;
import com.huawei.android.tips.common.model.CardGroupModel;
import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.common.model.CardsStatusModel;
import com.huawei.android.tips.common.model.FailureModel;
import com.huawei.android.tips.common.provider.LegalProvider;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.router.PageNavigator;
import com.huawei.android.tips.common.router.webguide.WebViewLongClickHelper;
import com.huawei.android.tips.common.share.ShareFragment;
import com.huawei.android.tips.common.ui.BaseFragment;
import com.huawei.android.tips.common.ui.BaseSecureIntentActivity;
import com.huawei.android.tips.common.ui.BaseWindowStateUpdateActivity;
import com.huawei.android.tips.common.ui.ScreenRotation;
import com.huawei.android.tips.common.ui.ViewPaddingHelper;
import com.huawei.android.tips.common.ui.WindowLocation;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.LocaleUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.common.widget.EmptyPageView;
import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;
import com.huawei.android.tips.common.widget.webview.ProgressBarAnimator;
import com.huawei.android.tips.detail.CommentReportHelper;
import com.huawei.android.tips.detail.DetailReportInfo;
import com.huawei.android.tips.detail.R;
import com.huawei.android.tips.detail.adapter.ShortcutPagerAdapter;
import com.huawei.android.tips.detail.state.CardGroupViewModel;
import com.huawei.android.tips.detail.state.CommentViewModel;
import com.huawei.android.tips.detail.state.DeviceCardViewModel;
import com.huawei.android.tips.detail.ui.widget.AbstractShortcutView;
import com.huawei.android.tips.detail.ui.widget.ShortcutViewPadImpl;
import com.huawei.android.tips.detail.ui.widget.ShortcutViewPhoneImpl;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

public class CardDetailFragment extends BaseFragment<CardGroupViewModel> {
    /**
     * Public position constant exposed to other classes.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Delay before the loading view appears, so a quick response never shows it at all.
     */
    private static final int LOAD_DATA_DELAY_MS = 600;

    private static final String INDICATOR_CURRENT = "indicator_current";
    private static final String INDICATOR_TOTAL = "indicator_total";
    /**
     * Share of the usable landscape width added to the indicator's start padding in
     * adjustIndicatorLayout.
     */
    private static final float INDICATOR_OFFSET_RATIO = 0.4f;

    /**
     * Pager item to scroll back to after a window-state change; -1 means no position is recorded.
     */
    private int lastPosition = -1;
    /**
     * Pager item restored from saved state under "recover_pos"; -1 means there is nothing to
     * restore, and bindCards resets it to -1 after one use.
     */
    private int recoverPosition = -1;
    private CardGroupModel groupModel;
    private MenuToolbar toolbar;
    private EmptyPageView emptyPageView;
    private View loadingView;
    private ViewGroup contentContainer;
    private ProgressBar progressBar;
    private ScreenRotation screenRotation;
    private WindowLocation windowLocation;
    private Disposable loadTimer;
    private ViewPager2 viewPager;
    ShortcutPagerAdapter cardAdapter;
    private List<CardModel> cards;
    /**
     * Card count from the last normal bind, used as the modulus when bindCards centres the pager.
     */
    private int cardCount;
    private boolean isDeviceCard = false;
    private String cdnUrl;
    private String title;
    private String funNum;
    private AbstractShortcutView shortcutPad;
    private AbstractShortcutView shortcutPhone;
    /**
     * True until the first page selection, so that selection leaves the caller parameters passed
     * in by the opener untouched.
     */
    private boolean isFirstCard = true;
    /**
     * Set by onShortcutItemClick so onCardSelected writes from "13", and so onShortcutDismiss
     * skips the close report once.
     */
    private boolean isShortcutItemClicked;
    private TextView frontIndicator;
    private TextView behindIndicator;
    private int indicatorCurrent;
    private int indicatorTotal;
    private ConstraintLayout indicatorLayout;
    private ViewGroup cardContainer;
    /**
     * Set when the back button or navigation icon closes the menu; onShortcutDismiss then reports
     * type "1" instead of "0" and clears it.
     */
    private boolean shortcutOpenedByShare;
    private DeviceCardViewModel viewModel;
    /**
     * Count of cards still marked new, shown as the red-dot number on the toolbar shortcut.
     */
    private int newCardCount;
    /**
     * Reloads only after a real change (needUpdate), once a network is connected, and only while
     * the empty page is showing, so a working page is never reloaded.
     */
    private final NetUtils.OnNetworkChangeListener networkChangeListener = new NetUtils.OnNetworkChangeListener() {
        @Override
        public void onNetworkChange(boolean hasConnectedNetwork, NetUtils.NetWorkType netWorkType, boolean needUpdate) {
            if (!needUpdate) {
                return;
            }

            // The listener is registered in onCreate, before initView sets the empty page, so it
            // may fire while the view is still null.
            if (CardDetailFragment.this.emptyPageView == null) {
                return;
            }

            if (hasConnectedNetwork && CardDetailFragment.this.emptyPageView.getVisibility() == View.VISIBLE) {
                CardDetailFragment.this.loadData();
            }

        }
    };
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Recounts the cards marked new; e.g. three cards of which two are new gives 2.
     */
    private void updateNewCount(@NonNull List<CardModel> cards) {
        newCardCount = 0;
        cards.forEach(item -> {
            if (item.isNew()) {
                newCardCount += 1;
            }
        });
        // Non-sliding pages have no shortcut menu, so the count is kept but the toolbar is not
        // touched.
        if (!isSupportSlide()) {
            return;
        }
        Optional.ofNullable(toolbar).ifPresent(value -> {
            value.setShortcutVisible(true);
            value.setShortcutRedDotCount(newCardCount);
        });
    }

    /**
     * Does nothing if loadData never ran; otherwise stops a pending timer and hides the loading
     * view, which covers the case where the timer already fired.
     */
    private void cancelLoadingTimer() {
        if (loadTimer == null) {
            return;
        }

        if (!loadTimer.isDisposed()) {
            loadTimer.dispose();
        }
        Optional.ofNullable(loadingView).ifPresent(HideViewConsumer.INSTANCE);
    }

    /**
     * Generic failure page; the indicator is hidden because no cards are shown.
     */
    private void showErrorState() {
        Optional.ofNullable(emptyPageView).ifPresent(FailureEmptyPageConsumer.INSTANCE);
        Optional.ofNullable(toolbar).ifPresent(DetailToolbarInitializer.INSTANCE);
        setIndicatorVisible(false);
    }

    /**
     * Used when there is no group number or the resource type is "invalid", and it stops the
     * loading timer itself because no request follows.
     */
    private void showEmptyDeviceState() {
        cancelLoadingTimer();
        Optional.ofNullable(emptyPageView).ifPresent(NoDataEmptyPageConsumer.INSTANCE);
        Optional.ofNullable(toolbar).ifPresent(ToolbarResetConsumer.INSTANCE);
        setIndicatorVisible(false);
    }

    private String getPageFunNum() {
        return getDetailParams().getFunNum();
    }

    /**
     * Upgrade-guide pages always get the generic failure page, even when offline.
     */
    private void showNoNetworkState() {
        if (WebViewLongClickHelper.isUpgradeGuide(getDetailParams())) {
            showErrorState();
            return;
        }
        Optional.ofNullable(emptyPageView).ifPresent(NoNetworkPageConsumer.INSTANCE);
        Optional.ofNullable(toolbar).ifPresent(ToolbarResetConsumer2.INSTANCE);
        setIndicatorVisible(false);
    }

    /**
     * Only the view matching the current layout is hidden; onWindowStateUpdate handles the other
     * view when the layout switches.
     */
    private void hideShortcutView() {
        Consumer<AbstractShortcutView> hideMethod = AbstractShortcutView::hide;
        if (isPadLayout()) {
            Optional.ofNullable(this.shortcutPad).ifPresent(hideMethod);
        } else {
            Optional.ofNullable(this.shortcutPhone).ifPresent(hideMethod);
        }
    }

    /**
     * Posts bus message 6 with true before showing; onShortcutDismiss posts the matching false.
     */
    private void showShortcutMenu() {
        final Consumer<AbstractShortcutView> shortcutView = AbstractShortcutView::show;
        TipsBus.getInstance().post(new BusMessage(6, true));
        if (isPadLayout()) {
            Optional.ofNullable(shortcutPad).ifPresent(shortcutView);
        } else {
            Optional.ofNullable(shortcutPhone).ifPresent(shortcutView);
        }
    }

    /**
     * The share button appears only when the "isShowShareBtn" parameter (default true) and
     * AppConfig.isUpdateDue() both hold. The toolbar is dereferenced directly, so this must run
     * after initView.
     */
    private void updateShareButton() {
        if (getDetailParams().getBooleanOrDefault("isShowShareBtn", true) && AppConfig.isUpdateDue()) {
            this.toolbar.setShareVisible(true);
            return;
        }
        this.toolbar.setShareVisible(false);
    }

    /**
     * ViewPager2 keeps its pages in a RecyclerView that is its first child; this returns that
     * RecyclerView when present, so callers can scroll without animation.
     */
    private Optional<RecyclerView> getRecyclerView() {
        return Optional.ofNullable(viewPager).filter(HasChildViewPredicate.INSTANCE)
                .map(FirstPageViewFunction.INSTANCE).filter(RecyclerViewPredicate.INSTANCE)
                .map(ToRecyclerViewFunction.INSTANCE);
    }

    /**
     * Resets the toolbar, then handles failure code 16 by trying PageNavigator.jumpAndFinish; when
     * that returns true the user status is reset and no failure page is shown. In every other case
     * the page shows the no-network or error state, depending on connectivity.
     */
    private void handleFailure(FailureModel model) {
        cancelLoadingTimer();
        Optional.ofNullable(toolbar).ifPresent(ToolbarDefaultsConsumer.INSTANCE);
        if (model.getWhat() == 16) {
            BaseSecureIntentActivity base = (BaseSecureIntentActivity) getBaseActivity().orElse(null);
            if (PageNavigator.jumpAndFinish(base, getDetailParams())) {
                AppUtils.getLegalProvider().ifPresent(LegalProvider::resetUserStatus);
                return;
            }
        }
        if (!NetUtils.hasConnectedNetwork(getContext())) {
            showNoNetworkState();
        } else {
            showErrorState();
        }
    }

    /**
     * An empty list only stops the loading timer and changes no state. Without a confirmed
     * statement the error page is shown instead of any card.
     */
    private void handleCards(List<CardModel> cards) {
        cancelLoadingTimer();
        if (AppUtils.isCollectionEmpty(cards)) {
            return;
        }
        if (!AuthorizationPrefs.isStatementConfirmed()) {
            showErrorState();
            return;
        }
        this.cards = cards;
        // Start index: 0 when the page has no funNum, otherwise the first card with an equal
        // funNum, or -1 if none matches. E.g. funNum matching the third card gives 2.
        int index = 0;
        String funNum = getPageFunNum();
        if (!ViewUtils.isBlankOrNullString(funNum)) {
            index = -1;
            int length = cards.size();
            for (int i = 0; i < length; ++i) {
                if (ViewUtils.isContentEqual(cards.get(i).getFunNum(), funNum)) {
                    index = i;
                    break;
                }
            }
        }
        // For from "10" or type 1003 the requested card must be in the group; a miss shows
        // no-network or error rather than falling back to the first card.
        if ((ViewUtils.isEqualIgnoreCase(getFrom(), "10") || getType() == 1003) && index == -1) {
            if (!NetUtils.hasConnectedNetwork(getContext())) {
                showNoNetworkState();
                return;
            }
            showErrorState();
            return;
        }
        updateShareButton();
        ViewUtils.setVisible(this.emptyPageView, false);
        updateNewCount(cards);
        // A copy is needed because index is reassigned above and the lambda can only capture an
        // effectively final value.
        final int index2 = index;
        Optional.ofNullable(cardAdapter).ifPresent(adapter -> {
            bindCards(cards, index2, adapter);
        });
    }

    /**
     * Returns empty while the pager is absent or the page fragment is not yet attached or is not a
     * SingleCardFragment.
     */
    private Optional<SingleCardFragment> getCurrentFragment() {
        ViewPager2 viewPager = this.viewPager;
        if (viewPager == null) {
            return Optional.empty();
        }
        int position = viewPager.getCurrentItem();
        // pages are tagged "f" + position by the pager adapter
        String fragmentName = "f" + position;
        Fragment topFragment = getChildFragmentManager().findFragmentByTag(fragmentName);
        if (!(topFragment instanceof SingleCardFragment)) {
            return Optional.empty();
        }
        return Optional.of((SingleCardFragment) topFragment);
    }

    private Optional<DeviceCardViewModel> getViewModelOptional() {
        return Optional.ofNullable(viewModel);
    }

    /**
     * Asks only the view for the current layout, so a menu open in the other view counts as not
     * showing.
     */
    private boolean isShortcutShowing() {
        boolean isShowing = false;
        Function<AbstractShortcutView, Boolean> dismissMethod = AbstractShortcutView::isShowing;
        if (isPadLayout()) {
            isShowing = Optional.ofNullable(shortcutPad).map(dismissMethod)
                    .orElse(false);
        } else {
            isShowing = Optional.ofNullable(shortcutPhone).map(dismissMethod)
                    .orElse(false);
        }
        return isShowing;
    }

    /**
     * Pad layout only on a tablet, or on an unfolded foldable outside multi-window; floating and
     * magic-window modes always use the phone layout.
     */
    private boolean isPadLayout() {
        if (DisplayUtils.isFloatingMode(getActivity())) {
            return false;
        }
        if (DisplayUtils.isMagicWindowMode(getContext())) {
            return false;
        }
        if (DisplayUtils.isTablet()) {
            return true;
        }
        if (DisplayUtils.isFoldable()) {
            return DisplayUtils.isFoldExpanded() && !isInMultiWindowMode();
        }
        return false;
    }

    /**
     * Toolbar back icon, with the same order as onBackPressedDiff: close the shortcut menu, else
     * refresh a page that has web content, else leave.
     */
    public void onNavigationClick(View view) {
        checkKeyboardStateAndClose();
        if (isShortcutShowing()) {
            hideShortcutView();
            shortcutOpenedByShare = true;
            return;
        }
        if (getCurrentFragment().map(SingleCardFragment::hasWebContent).orElse(false)) {
            getCurrentFragment().ifPresent(SingleCardFragment::refreshWebView);
            return;
        }

        // Pages opened with "isFromFa" reset user status and navigate to the caller instead of the
        // normal back handling.
        if (getDetailParams().getBooleanOrDefault("isFromFa", false)) {
            AppUtils.getLegalProvider().ifPresent(LegalProvider::resetUserStatus);
            AppUtils.navigateAndFinish(getActivity(), getCaller());
        } else {
            requestBackPressedEvent();
        }
    }

    /**
     * Static entry point; a null fragment throws NullPointerException. The chain acts only when
     * the prepared CommentFragment popup passes IsShareDialogPredicate.
     */
    static void showPopupIfPrepared(CardDetailFragment detail) {
        Objects.requireNonNull(detail);
        detail.preparePopupDialogFragment(CommentFragment.class)
                .filter(IsShareDialogPredicate.INSTANCE)
                .map(PopupToShareDialogFunction.INSTANCE)
                .ifPresent(ClearCommentConsumer.INSTANCE);
    }

    /**
     * Toggles the menu for the current layout and reports the click with the group title once a
     * group has loaded.
     */
    private void onShortcutMenuClick(View toolbarView) {
        checkKeyboardStateAndClose();
        if (isShortcutShowing()) {
            hideShortcutView();
        } else {
            showShortcutMenu();
        }
        if (this.groupModel != null) {
            BdEventReporter reporter = HaTagManager.createBdEvent(BdEventType.SHORTCUT_MENU_CLICK);
            reporter.setTitle(this.groupModel.getTitle());
            reporter.report();
        }
    }

    /**
     * Sharing needs a validated network, otherwise a toast is shown. The current page's subtitle
     * replaces funNum, and the share fragment is shown only after ShareInfoApplier has received
     * the url, title and both numbers.
     */
    public void onShareClick(View view, View toolbarView) {
        checkKeyboardStateAndClose();
        if (!NetUtils.hasValidatedNetwork(view.getContext())) {
            TipsUtils.showToastByText(view.getContext(), getString(R.string.no_network_connection_prompt));
            return;
        }
        if (getCurrentFragment().isPresent()) {
            this.funNum = getCurrentFragment().get().getSubtitle();
        }
        String cdnUrl = this.cdnUrl;
        String title = this.title;
        String funNum = this.funNum;
        String pageFunNum = getPageFunNum();
        Optional<?> shared = preparePopupDialogFragment(ShareFragment.class)
                .filter(IsShareFragmentPredicate.INSTANCE)
                .map(PopupToShareFragmentCast.INSTANCE)
                .map(new ShareInfoApplier(cdnUrl, title, funNum, pageFunNum));
        shared.ifPresent(fragment -> {
            showPopupDialogFragment(ShareFragment.class);
        });
    }

    /**
     * Restores the toolbar that onShortcutAppear changed on phone layouts, then reports a menu
     * close unless the menu closed because an item was picked.
     */
    private void onShortcutDismiss() {
        Optional.ofNullable(toolbar).ifPresent(value -> {
            value.setBackIcon(R.drawable.hwtip_ic_back);
            value.setShortcutVisible(true);
            updateShareButton();
            TipsBus.getInstance().post(new BusMessage(6, false));
            if (isShortcutItemClicked) {
                isShortcutItemClicked = false;
                return;
            }

            if (groupModel != null) {
                if (shortcutOpenedByShare) {
                    BdEventReporter reporter = HaTagManager.createBdEvent(BdEventType.SHOTCUT_MENU_CLOSE);
                    reporter.setTitle(groupModel.getTitle());
                    reporter.setType("1");
                    reporter.report();
                    shortcutOpenedByShare = false;
                } else {
                    BdEventReporter reporter = HaTagManager.createBdEvent(BdEventType.SHOTCUT_MENU_CLOSE);
                    reporter.setTitle(groupModel.getTitle());
                    reporter.setType("0");
                    reporter.report();
                }
            }
        });
    }

    /**
     * The phone menu covers the content under the toolbar, so the toolbar swaps back for cancel
     * and hides share and the shortcut button while it is open; pad menus leave the toolbar alone.
     */
    private void onShortcutAppear() {
        if (!isPadLayout()) {
            MenuToolbar toolbar = this.toolbar;
            if (toolbar != null) {
                toolbar.getShortcutContainer().setVisibility(View.GONE);
                this.toolbar.setBackIcon(R.drawable.ic_public_cancel);
                this.toolbar.setShareVisible(false);
            }
        }
    }

    @Override
    protected Class<CardGroupViewModel> bindViewModel() {
        return CardGroupViewModel.class;
    }

    @Override
    protected int contentViewResId() {
        return R.layout.fragment_card_detail;
    }

    /**
     * Wires views and listeners; every field other methods dereference without a null check
     * (toolbar, viewPager, cardAdapter) is set here.
     */
    @Override
    protected void initView(@NonNull View view) {
        this.contentContainer = view.findViewById(R.id.content_container);
        this.cardContainer = view.findViewById(R.id.card_container);
        this.progressBar = view.findViewById(R.id.retry_progress);
        this.viewModel = new ViewModelProvider(this)
                .get(DeviceCardViewModel.class);
        this.toolbar = view.findViewById(R.id.menuToolbar);
        this.toolbar.setBackClickListener(this::onNavigationClick);
        this.toolbar.setShortcutClickListener(v -> this.onShortcutMenuClick(v));
        this.toolbar.setShareClickListener(v -> this.onShareClick(view, v));
        this.toolbar.setShortcutRedIconVisible(false);
        this.toolbar.setShortcutVisible(false);
        this.toolbar.setTitle("");
        ViewPaddingHelper.setStartPaddingWithDefault(this.toolbar);
        this.emptyPageView = view.findViewById(R.id.empty_page);
        emptyPageView.setOnPageClickListener(new FailureRetryClickListener(this));
        this.loadingView = view.findViewById(R.id.detail_loading);
        this.viewPager = view.findViewById(R.id.vp_cardDetail);
        this.cardAdapter = new ShortcutPagerAdapter(this, null);
        viewPager.setAdapter(this.cardAdapter);
        // Keeps one page on each side alive, so neighbouring cards are ready when swiped to.
        viewPager.setOffscreenPageLimit(1);
        Consumer<CardModel> consumer = this::onCardSelected;
        this.pageChangeCallback = new CardPageChangeListener(this, consumer);
        viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
        this.shortcutPhone = new ShortcutViewPhoneImpl(view.getContext());
        this.shortcutPad = new ShortcutViewPadImpl(view.getContext());
        // The phone menu is added under the toolbar at match-parent size; the pad menu is not
        // added to this layout and is only anchored to the toolbar's shortcut container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.addRule(3, R.id.menuToolbar);
        this.contentContainer.addView(this.shortcutPhone, params);
        // Tapping the phone menu's own view closes it.
        this.shortcutPhone.setViewClickListener(v -> this.shortcutPhone.hide());
        AbstractShortcutView.ItemClickListener itemClickListener = this::onShortcutItemClick;
        this.shortcutPhone.setItemClickListener(itemClickListener);
        this.shortcutPad.setItemClickListener(itemClickListener);
        this.shortcutPad.setAnchorView(this.toolbar.getShortcutContainer());
        this.shortcutPhone.setAnchorView(this.toolbar.getShortcutContainer());
        AbstractShortcutView.AppearListener appearListener = () -> this.onShortcutAppear();
        this.shortcutPhone.setAppearListener(appearListener);
        this.shortcutPad.setAppearListener(appearListener);
        PopupWindow.OnDismissListener dismissListener = () -> this.onShortcutDismiss();
        this.shortcutPad.setDismissListener(dismissListener);
        this.shortcutPhone.setDismissListener(dismissListener);
        this.frontIndicator = (TextView) view.findViewById(R.id.tv_indicator_front);
        this.behindIndicator = (TextView) view.findViewById(R.id.tv_indicator_behind);
        this.indicatorLayout = (ConstraintLayout) view.findViewById(R.id.fl_indicator);
        TipsUtils.adjustTextSize2(this.behindIndicator);
        TipsUtils.adjustTextSize2(this.frontIndicator);
        TipsUtils.adjustTextSize2((TextView) view.findViewById(R.id.tv_indicator_middle));
    }

    /**
     * Reads the shared parameter holder from a hosting DetailActivity; any other host gets a fresh
     * DetailParamsProvider, so the result is never null but its values are not shared.
     */
    @NonNull
    public DetailParamsProvider getDetailParams() {
        return this.getBaseActivity().filter(IsDetailActivityPredicate2.INSTANCE::test)
                .map(ActivityToDetailFunction.INSTANCE)
                .map(DetailActivity::getDetailHolder).orElseGet(DetailParamsProvider::new);
    }

    /**
     * Empty unless loadData took a device-card path; then the loaded group's number, or an empty
     * string before the group arrives.
     */
    public String getGroupNumOrEmpty() {
        if (isDeviceCard) {
            return Optional.ofNullable(groupModel).map(CardGroupModel::getGroupNum).orElseGet(EmptyStringSupplier.INSTANCE);
        }
        return "";
    }

    /**
     * The 600 ms timer shows the loading view unless a result cancels it first. Three request
     * paths follow: a card group passed in the parameters, a non-sliding single page via
     * requestCards, or a sliding page loaded by prodId or by funNum through reportPageShow.
     */
    @Override
    public void loadData() {
        super.loadData();
        loadTimer = Observable.timer(LOAD_DATA_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(tick -> loadingView.setVisibility(View.VISIBLE),
                        throwable -> loadingView.setVisibility(View.GONE)
                        , io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
        Optional<CardGroupModel> optional = getDetailParams().getCardGroup();
        if (optional.isPresent()) {
            CardGroupModel groupModel = optional.get();
            // A group without a number cannot be requested, so the empty state is shown.
            if (ViewUtils.isBlankOrNullString(groupModel.getGroupNum())) {
                showEmptyDeviceState();
                return;
            }
            getViewModel().ifPresent(new CardGroupConsumer(groupModel));
            // Device-card groups copy the group number into "prodId" and load through
            // DeviceCardViewModel instead of the group view model.
            if (getDetailParams().getBoolean("isDeviceCard")) {
                isDeviceCard = true;
                getDetailParams().put("prodId", groupModel.getGroupNum());
                final String groupNum = groupModel.getGroupNum();
                getBaseActivity().flatMap(DialogWindowFinderFunction.INSTANCE).ifPresent(
                        new CommentActionTextConsumer(groupNum));
                getViewModelOptional().ifPresent(new GroupNumConsumer(groupModel));
                return;
            }
            getViewModel().ifPresent(new GroupNumApplier(groupModel));
            return;
        }

        if (!isSupportSlide()) {
            getViewModel().ifPresent(this::requestCards);
        } else {
            // A non-blank "prodId" marks a device page even when no group model was passed in.
            String prodId = getDetailParams().getString("prodId");
            String from = getFrom();
            if (!ViewUtils.isBlankOrNullString(prodId)) {
                isDeviceCard = true;
                getBaseActivity().flatMap(DialogWindowFinderFunction.INSTANCE).ifPresent(new CommentActionTextConsumer(prodId));
                getViewModelOptional().ifPresent(new GroupTypeConsumer(prodId, from));
                return;
            }
            // A funNum whose resource type resolves to "invalid" shows the empty state without any
            // request.
            String type = ResourceTypeManager.getInstance().getResourceName(getPageFunNum());
            if (ViewUtils.isEqualIgnoreCase(type, "invalid")) {
                showEmptyDeviceState();
                return;
            }
            
            getViewModel().ifPresent(this::reportPageShow);
        }
    }

    public void requestCards(CardGroupViewModel vm) {
        vm.loadCardDetail(getPageFunNum(), getDetailParams().getUrl());
    }

    public String getCaller() {
        return getDetailParams().getCaller();
    }

    public void updateTitle(String title) {
        Optional.ofNullable(toolbar).filter(new NonEmptyTitlePredicate(title)).ifPresent(value -> {
            this.title = title;
            value.setTitle(title);
        });
    }

    public String getFrom() {
        return getDetailParams().getFrom();
    }

    public int getType() {
        return getDetailParams().getType();
    }

    /**
     * Passes the open type, push type and position into the report, then queries the group's cards
     * through the view model.
     */
    public void reportPageShow(CardGroupViewModel vm) {
        boolean isOutJump = getDetailParams().isOutJump();
        DetailReportInfo reportInfo = new DetailReportInfo();
        reportInfo.setTitle(getPageFunNum());
        reportInfo.setPosition(getType());
        reportInfo.setType(getDetailParams().getString("openType"));
        reportInfo.setFunNum(getDetailParams().getString("pushType"));
        vm.queryGroupCards(isOutJump, reportInfo, getPageFunNum());
    }

    /**
     * Applies a group status result: a non-blank title updates the subtitle and group model. A
     * retry flag or an empty card list goes through handleFailure with code 16, so the redirect in
     * handleFailure is tried first.
     */
    public void onCardsStatusUpdate(CardsStatusModel model) {
        if (model != null) {
            Optional.ofNullable(model.getGrpModel()).ifPresent(item -> {
                String title = item.getTitle();
                if (ViewUtils.isBlankOrNullString(title)) {
                    return;
                }
                // External jumps in the domestic region show the app name instead of the group
                // title.
                if (getDetailParams().isExternalJump() && AppVersionInfo.isDomesticRegion()) {
                    title = getString(R.string.app_name);
                }
                Optional.ofNullable(this.toolbar).ifPresent(new ToolbarSubtitleSetter(title));
                this.groupModel = item;
            });
            List<CardModel> cards = model.getCards();
            if (model.isNeedRetry() || AppUtils.isCollectionEmpty(cards)) {
                handleFailure(new FailureModel(16));
            } else {
                handleCards(cards);
            }
        }
    }

    /**
     * Posted to the indicator layout so the text changes on the UI thread after layout. Values
     * outside 1..total are ignored, so total 0 shows nothing; e.g. total 5, current 6 is dropped.
     */
    public void updateIndicator(final int total, final int current) {
        if (indicatorLayout == null) {
            return;
        }
        indicatorLayout.post(() -> {
            if (current <= 0 || current > total) {
                return;
            }
            Locale locale = LocaleUtils.getResolvedLocale();
            indicatorCurrent = current;
            indicatorTotal = total;
            Optional<TextView> frontView = Optional.ofNullable(this.frontIndicator);
            LocalizedNumberTextSetter valueSetter = new LocalizedNumberTextSetter(locale, current);
            frontView.ifPresent(valueSetter);
            Optional.ofNullable(this.behindIndicator).ifPresent(new LocaleNumberFormatter(locale, total));
        });
    }

    /**
     * Landscape start padding: with screen width 1200 px and a 48 dp margin of 144 px, (1200 -
     * 288) * 0.4 = 364.8, giving a start padding of 508 px and an end padding of 144 px.
     */
    public void adjustIndicatorLayout(boolean portrait) {
        if (portrait) {
            ViewUtils.setHorizontalPaddingRelative(indicatorLayout, 0, 0);
        } else {
            int width = DisplayUtils.getScreenWidth(getContext());
            int margin = AppUtils.dpToPx(48.0F);
            float available = (width - margin * 2) * INDICATOR_OFFSET_RATIO;
            ViewUtils.setHorizontalPaddingRelative(indicatorLayout, (int) (available + margin), margin);
        }
    }

    /**
     * Non-sliding pages always hide the indicator, whatever is asked for.
     */
    public void setIndicatorVisible(boolean expanded) {
        if (!isSupportSlide()) {
            ViewUtils.setVisible(indicatorLayout, false);
            return;
        }

        ViewUtils.setVisible(indicatorLayout, expanded);
    }

    /**
     * The group LiveData updates the title and group model, refreshes the red dot on out-jumps and
     * posts bus message 12 with the group number. The cards LiveData feeds handleCards, and the
     * device view model is bound separately.
     */
    @Override
    protected void observeLiveData(@NonNull CardGroupViewModel vm) {
        CardGroupViewModel groupVm = (CardGroupViewModel) vm;
        groupVm.getCardGroupLiveData().observe(this, data -> {
            if (data == null) {
                return;
            }
            String title = data.getTitle();
            if (getDetailParams().isExternalJump() && AppVersionInfo.isDomesticRegion()) {
                title = getString(R.string.app_name);
            }
            Optional.ofNullable(this.toolbar).ifPresent(new ToolbarTitleSetter(title));
            this.groupModel = data;
            this.getViewModel().ifPresent(newVm -> {
                if (getDetailParams().isOutJump()) {
                    newVm.updateRedDot(this.groupModel);
                }
            });
            TipsBus.getInstance().post(new BusMessage(12, null, this.groupModel.getGroupNum()));
        });
        groupVm.getCardsLiveData().observe(this, result -> {
            this.handleCards(result);
        });
        this.getViewModelOptional().ifPresent(new FragmentObserverBinder(this));
    }

    /**
     * Failures from the base view model go through the same failure routing as card-status
     * failures.
     */
    @Override
    protected void onViewModelFailure(@NonNull FailureModel data) {
        super.onViewModelFailure(data);
        handleFailure(data);
    }

    /**
     * Same order as onNavigationClick, returning true when the press closed the menu or refreshed
     * web content. Out-jumps with "needBackHome" also open the recommend page, but still return
     * false.
     */
    @Override
    public boolean onBackPressedDiff() {
        checkKeyboardStateAndClose();
        if (isShortcutShowing()) {
            hideShortcutView();
            shortcutOpenedByShare = true;
            return true;
        }
        if (getCurrentFragment().map(SingleCardFragment::hasWebContent).orElse(false)) {
            getCurrentFragment().ifPresent(SingleCardFragment::refreshWebView);
            return true;
        }
        if (getDetailParams().isOutJump() && getDetailParams().getBoolean("needBackHome")) {
            AppUtils.getLegalProvider().ifPresent(LegalProvider::resetUserStatus);
            AppUtils.navigateRecommend(getContext(), getDetailParams().getBoolean("recommend"), getCaller());
        }
        return false;
    }

    /**
     * Mirrors dialog visibility onto bus message 6, the same message the shortcut menu posts.
     */
    @Override
    protected void onBaseWindowDialogShowListener(boolean isShow) {
        super.onBaseWindowDialogShowListener(isShow);
        TipsBus.getInstance().post(new BusMessage(6, isShow));
    }

    @BusReceiver(
            threadMode = ThreadMode.MAIN
    )
    public void onConfigUpdate(BusMessage message) {
        // Bus message 17 re-checks the share button, since it depends on AppConfig.isUpdateDue().
        if (message != null && message.getWhat() == 17) {
            updateShareButton();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stores the page so onWindowStateUpdate can scroll back to it after the new configuration
        // is laid out.
        if (this.viewPager != null) {
            this.lastPosition = this.viewPager.getCurrentItem();
        }
    }

    @BusReceiver(
            threadMode = ThreadMode.MAIN
    )
    public void onContentBrowse(BusMessage message) {
        // Handles bus message 16: unless it names this page's own funNum or no cards are loaded,
        // it clears that card's new mark and refreshes the count and both menus.
        if (message != null && message.getWhat() == 16) {
            String funNum = message.getStr();
            if (ViewUtils.isEqualIgnoreCase(funNum, getPageFunNum()) || AppUtils.isCollectionEmpty(this.cards)) {
                return;
            }
            this.cards.forEach(new ClearNewMarkConsumer(funNum));
            updateNewCount(this.cards);
            Optional.ofNullable(this.shortcutPhone).ifPresent(view -> view.setCards(this.cards));
            Optional.ofNullable(this.shortcutPad).ifPresent(view -> view.setCards(this.cards));
        }
    }

    /**
     * Restores the recover position and indicator values from saved state, and registers the
     * network listener for this fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.recoverPosition = savedInstanceState.getInt("recover_pos", -1);
        }

        NetUtils.addListener(this, this.networkChangeListener);
        if (savedInstanceState != null) {
            indicatorCurrent = savedInstanceState.getInt(INDICATOR_CURRENT, 0);
            indicatorTotal = savedInstanceState.getInt(INDICATOR_TOTAL, 0);
            // This runs before initView, so updateIndicator returns early while the indicator
            // layout is still null. The restored values are still kept in the fields for the next
            // save.
            updateIndicator(indicatorTotal, indicatorCurrent);
            setIndicatorVisible(true);
        }
    }

    /**
     * Cancels the pending loading timer, detaches the page callback created in initView and closes
     * an open menu.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelLoadingTimer();
        Optional.ofNullable(this.viewPager).ifPresent(v -> v.unregisterOnPageChangeCallback(pageChangeCallback));
        if (isShortcutShowing()) {
            hideShortcutView();
        }
    }

    /**
     * A locale change finishes the activity, so no text is left in the old language.
     */
    @Override
    public void onLocaleChanged(Locale previous, Locale current) {
        super.onLocaleChanged(previous, current);
        getActivityOpt().ifPresent(Activity::finish);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onStop both record the current page, or -1 when there is no pager.
        this.lastPosition = Optional.ofNullable(this.viewPager).map(ViewPager2::getCurrentItem).orElse(-1);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pager position for onCreate to read back as "recover_pos", along with the
        // indicator values.
        Optional.ofNullable(this.viewPager).ifPresent(new SaveRecoverPosConsumer(outState));
        outState.putInt(INDICATOR_CURRENT, indicatorCurrent);
        outState.putInt(INDICATOR_TOTAL, indicatorTotal);
    }

    @Override
    public void onStop() {
        super.onStop();
        lastPosition = Optional.ofNullable(viewPager).map(ViewPager2::getCurrentItem).orElse(-1);
        // Clears OTA comments held by the view model each time the fragment stops.
        getViewModel().ifPresent(CommentViewModel::clearOtaComments);
    }

    /**
     * Reapplies toolbar size, padding and indicator placement for the new window state, moves an
     * open menu to the view for the new layout, and scrolls the pager back to lastPosition.
     */
    @Override
    protected void onWindowStateUpdate(@NonNull BaseWindowStateUpdateActivity.WindowState state) {
        final Consumer<AbstractShortcutView> hiddenMethod = AbstractShortcutView::refresh;
        super.onWindowStateUpdate(state);
        ViewPaddingHelper.setStartPaddingWithDefault(this.toolbar);
        int barHeight = TipsUtils.getThemeDimenAttr(getActivity(), android.R.attr.actionBarSize, 0);
        ViewUtils.setViewHeight(this.toolbar, barHeight);
        // A 180-degree rotation or a change from unfolded to full screen records the current page,
        // so the scroll below restores it.
        if (screenRotation != null && viewPager != null && state.getScreenRotation().is180Rotate(screenRotation)) {
            lastPosition = viewPager.getCurrentItem();
        }
        if (windowLocation != null && windowLocation == WindowLocation.FOLD_SCREEN_EXPAND
                && state.getWindowLocation() == WindowLocation.FULL) {
            lastPosition = viewPager.getCurrentItem();
        }
        Consumer<AbstractShortcutView> clickableShortcutView = AbstractShortcutView::hide;
        boolean isPad = isPadLayout();
        // When the layout switches to pad while the phone menu is open, the phone view is hidden
        // and showShortcutMenu reopens the menu as the pad view, and the reverse in the else branch.
        boolean isPhoneShowing = Optional.ofNullable(shortcutPhone).map(AbstractShortcutView::isShowing).orElse(false);

        boolean isPadShowing;
        if (isPad && isPhoneShowing) {
            Optional.ofNullable(shortcutPhone).ifPresent(clickableShortcutView);
            showShortcutMenu();
        } else {
            isPadShowing = Optional.ofNullable(shortcutPad).map(AbstractShortcutView::isShowing).orElse(false);
            if (!isPad && isPadShowing) {
                Optional.ofNullable(shortcutPad).ifPresent(clickableShortcutView);
                Optional.ofNullable(shortcutPhone).ifPresent(hiddenMethod);
                showShortcutMenu();
            }
        }
        // The previous rotation and location are kept so the next update can compare against them.
        screenRotation = state.getScreenRotation();
        windowLocation = state.getWindowLocation();
        // Both views are refreshed after any switch, so each matches the new window size.
        Optional.ofNullable(shortcutPhone).ifPresent(hiddenMethod);
        Optional.ofNullable(shortcutPad).ifPresent(hiddenMethod);
        ViewPaddingHelper.setHorizontalPadding(cardContainer, 0);
        // Landscape full-screen tablets on sliding pages get no bottom padding; everything else
        // uses the window-state padding.
        boolean isPadExpand = !state.getScreenRotation().isPortrait() && DisplayUtils.isTablet() && state.getWindowLocation().isFull();
        if (isPadExpand && isSupportSlide()) {
            ViewUtils.setPaddingBottom(contentContainer, 0);
        } else {
            ViewPaddingHelper.applyWindowStatePadding(contentContainer, state);
        }

        getRecyclerView().filter(view -> lastPosition != -1)
                .ifPresent(view -> view.scrollToPosition(lastPosition));
        // On supported OS versions only tablets adjust indicator margins. Portrait or non-full
        // windows get a 10 dp bottom margin and return early, otherwise the top margin is the
        // action bar plus status bar minus 56 dp.
        if (AppUtils.isSupportedOsVersion()) {
            if (DisplayUtils.isTablet()) {
                if (!state.getWindowLocation().isFull() || state.getScreenRotation().isPortrait()) {
                    ViewUtils.setVerticalMargins(indicatorLayout, 0, AppUtils.dpToPx(10.0F));
                    return;
                }
                ViewUtils.setVerticalMargins(indicatorLayout,
                        TipsUtils.getThemeDimenAttr(getContext(), android.R.attr.actionBarSize, 0)
                                + DisplayUtils.getStatusBarHeight() - AppUtils.dpToPx(56.0F),
                        AppUtils.dpToPx(24.0F));
            }
        } else {
            // On other OS versions the landscape padding applies to full-screen landscape tablets
            // and to portrait tablets in multi-window; all other cases use portrait padding.
            boolean isMultiVertical = DisplayUtils.isTablet() && state.getWindowLocation().isFull()
                    && !state.getScreenRotation().isPortrait();
            boolean isMultiHorizontal = DisplayUtils.isTablet() && state.getWindowLocation().isInMultiWindow()
                    && state.getScreenRotation().isPortrait();
            if (!isMultiVertical && !isMultiHorizontal) {
                adjustIndicatorLayout(true);
            } else {
                adjustIndicatorLayout(false);
            }
        }

    }

    public boolean isSupportSlide() {
        // An in-page link (a url without a funNum) has no group to slide through: it shows alone.
        boolean isLinkOnly = !ViewUtils.isBlankOrNullString(getDetailParams().getUrl())
            && ViewUtils.isBlankOrNullString(getPageFunNum());
        // An explicit "isSupportSlide" parameter overrides the link-only default.
        return getDetailParams().getBooleanOrDefault("isSupportSlide", !isLinkOnly);
    }

    /**
     * Drives the retry progress bar from an integer-valued animator; a non-integer animated value
     * throws ClassCastException.
     */
    public void updateProgressBar(ValueAnimator anim) {
        int value = (Integer) anim.getAnimatedValue();
        ProgressBarAnimator.animateProgress(progressBar, value);
    }

    /**
     * Runs on each page change: it updates title, funNum and cdnUrl, clears a new mark, syncs both
     * menus to the card, reports the view and posts bus message 16 with the funNum.
     */
    public void onCardSelected(CardModel card) {
        title = card.getTitle();
        String funNum = card.getFunNum();
        if (isFirstCard) {
            isFirstCard = false;
        } else {
            // This must run before funNum is overwritten below, because getPageFunNum still returns
            // the previous card's number here.
            getDetailParams().put("caller", getPageFunNum());
            // Later selections set type 1001 and from "13" when a menu item caused the change, or
            // "14" for a swipe.
            getDetailParams().setType(1001);
            if (isShortcutItemClicked) {
                getDetailParams().put("from", "13");
            } else {
                getDetailParams().put("from", "14");
            }
        }
        getDetailParams().put("funNum", funNum);
        cdnUrl = card.getCdnUrl();
        // The first view of a new card clears its mark and lowers the red-dot count. The view is
        // reported through the device view model when IotResourceMapper maps the resource type to
        // true, otherwise through the group view model.
        if (card.isNew()) {
            card.setNew(false);
            newCardCount -= 1;
            Optional.ofNullable(toolbar).ifPresent(value -> value.setShortcutRedDotCount(newCardCount));
            final String currentFunNum = getPageFunNum();
            ResourceTypeManager instance = ResourceTypeManager.getInstance();
            boolean isIot = (Boolean) instance.findResourceType(currentFunNum).map(IotResourceMapper.INSTANCE)
                    .orElse(Boolean.FALSE);
            if (isIot) {
                getViewModelOptional().ifPresent(new ReportActionConsumer(currentFunNum));
            } else {
                getViewModel().ifPresent(new DetailTextConsumer(currentFunNum));
            }
        }
        Optional.ofNullable(shortcutPhone).ifPresent(new ShortcutCardModelUpdater(card));
        Optional.ofNullable(shortcutPad).ifPresent(new ShortcutCardModelBinder(card));
        BrowserReportInfo info = new BrowserReportInfo();
        info.setCaller(getCaller());
        info.setFrom(getFrom());
        info.setFunNum(funNum);
        info.setProductRegion(getDetailParams().getProductRegion());
        info.setTitle(title);
        info.setType(String.valueOf(getType()));
        ResourceTypeManager instance = ResourceTypeManager.getInstance();
        String resourceCode = instance.getResourceCode(info.getFunNum());
        CommentReportHelper.reportContentView(info, resourceCode);
        TipsBus.getInstance().post(new BusMessage(16, funNum));
    }

    /**
     * The adapter always gets the list first. With a saved position, the scroll is posted to run
     * after the adapter lays out, and recoverPosition is reset so later binds take the normal
     * path.
     */
    public void bindCards(List cards, int index, ShortcutPagerAdapter adapter) {
        adapter.setCards(cards);
        if (this.viewPager == null) {
            return;
        }
        if (recoverPosition != -1) {
            viewPager.post(() -> {
                getRecyclerView().filter(view -> recoverPosition != -1)
                        .ifPresent(view -> view.scrollToPosition(recoverPosition));
                recoverPosition = -1;
            });
            Optional.ofNullable(shortcutPhone).ifPresent(new ShortcutListSetter(cards));
            Optional.ofNullable(shortcutPad).ifPresent(new ShortcutListBinder(cards));
        } else {
            Optional.ofNullable(shortcutPhone).ifPresent(new ShortcutListUpdater(cards));
            Optional.ofNullable(shortcutPad).ifPresent(new ShortcutItemsSetter(cards));
            cardCount = cards.size();
            int itemCount = adapter.getItemCount();
            // An unmatched index of -1 falls back to the first card.
            index = index == -1 ? 0 : index;
            if (!AppUtils.isCollectionEmpty(cards) && index >= 0 && index < cards.size()) {
                CardModel cardModel = (CardModel) cards.get(index);
                Optional.ofNullable(this.shortcutPhone).ifPresent(new ShortcutCardConsumer(cardModel));
                Optional.ofNullable(shortcutPad).ifPresent(new ShortcutViewBinder(cardModel));
            }
            // When the adapter reports more items than cards, the pager starts near the middle on
            // an item whose remainder is index. E.g. 1000 items, 3 cards, index 1: halfMax 500,
            // 500 % 3 = 2, so the item is 498 + 1 = 499.
            if (itemCount > cardCount) {
                int halfMax = itemCount >> 1;
                int offset = halfMax - halfMax % cardCount + index;
                viewPager.setCurrentItem(offset, false);
            }
        }
    }

    /**
     * Records the caller parameters as onCardSelected does for a swipe, but with from "13", then
     * closes the menu.
     */
    public void onShortcutItemClick(AbstractShortcutView view, int position, CardModel model) {
        isShortcutItemClicked = true;
        getDetailParams().put("caller", getPageFunNum());
        getDetailParams().setType(1001);
        getDetailParams().put("from", "13");
        view.hide();
        // Jumps within the current run of cards. E.g. current item 499 with 3 cards and position
        // 2: 499 % 3 = 1, so the target is 498 + 2 = 500.
        if (position >= 0 && viewPager != null) {
            int pos = viewPager.getCurrentItem();
            int offset = cardAdapter.getCards().size();
            int itemPos = pos - pos % offset + position;
            viewPager.setCurrentItem(itemPos, false);
        }
    }

    /**
     * Static entry point that sends a failure through the same handling as view-model failures.
     */
    public static void dispatchFailure(CardDetailFragment fragment, FailureModel model) {
        fragment.handleFailure(model);
    }
}
