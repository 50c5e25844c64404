/*
 * Home page fragment that builds its layout in initView and fills it from three HomeViewModel
 * LiveData streams, which are wired in observeLiveData. Banners go to a carousel, card groups go
 * to a CardGroupViewHolder, and a mixed list feeds two promo cards. Placeholder content is shown
 * until real data arrives. A no-network page replaces the content when there is no connection at
 * creation, and a successful bind or a reconnect hides it again. The toolbar hosts a child
 * SearchFragment, which receives every query change, and bus messages trigger reloads or clear a
 * group's new-card count. onCreate must compute toolbarSize and appBarExpandedHeight before
 * initView reads them.
 */
package com.huawei.android.tips.home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.huawei.android.tips.base.prefs.PrefsEditor;
import com.huawei.android.tips.base.utils.ClickThrottle;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.bus.BusReceiver;
import com.huawei.android.tips.bus.ThreadMode;
import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.accessibility.AccessibilityChecker;
import com.huawei.android.tips.common.column.TipsColumn;
import com.huawei.android.tips.common.model.CardGroupModel;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.ui.BaseIndexActivity;
import com.huawei.android.tips.common.ui.BaseWindowStateUpdateActivity;
import com.huawei.android.tips.common.ui.NavigationBarState;
import com.huawei.android.tips.common.ui.OnLayoutSizeChangeListener;
import com.huawei.android.tips.common.ui.ViewPaddingHelper;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.FeatureSwitches;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.common.widget.BannerIndicator;
import com.huawei.android.tips.common.widget.EmptyPageView;
import com.huawei.android.tips.common.widget.SmoothScrollTopLayout;
import com.huawei.android.tips.common.widget.toolbar.BaseSearchToolbar;
import com.huawei.android.tips.common.widget.toolbar.ExpandableSearchToolbar;
import com.huawei.android.tips.home.R;
import com.huawei.android.tips.home.actions.HomeViewModel;
import com.huawei.android.tips.home.adapter.BannerAdapter;
import com.huawei.android.tips.home.adapter.BannerAdapter.VideoBannerViewHolder;
import com.huawei.android.tips.home.adapter.CardGroupViewHolder;
import com.huawei.android.tips.home.model.BannerModel;
import com.huawei.android.tips.search.ui.BaseSearchFragment;
import com.huawei.android.tips.search.ui.SearchFragment;
import com.huawei.tips.refresh.RsLayout;
import com.huawei.tips.ui.banner.TipsBanner;
import com.huawei.tips.ui.banner.binding.ViewHolderBinder;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import ability.install.AppUtils;

/**
 * Home page.
 */
public class HomeFragment extends BaseSearchFragment<HomeViewModel> implements NetUtils.OnNetworkChangeListener {
    /**
     * Shared zero, used for the end margin, the scroll x delta, resetting new-card counts and the
     * empty scroll-range check.
     */
    public static final int DEFAULT_VALUE = 0;

    CoordinatorLayout coordinatorLayout;

    private View homeContainer;

    AppBarLayout appBarLayout;

    private RsLayout refreshLayout;

    SmoothScrollTopLayout smoothScrollTopLayout;

    private ExpandableSearchToolbar searchToolbar;

    private View searchClickView;

    private EmptyPageView noNetView;

    NestedScrollView scrollView;

    TipsBanner banner;

    BannerIndicator bannerIndicator;

    private ImageView ugSmallImage;
    private ImageView ugLargeImage;
    private View ugCardLayout;
    private View ugClickView;
    private View ugContainer;

    private View shortVideoCard;
    private ImageView shortVideoSmallImage;
    private ImageView shortVideoLargeImage;
    private View shortVideoBottomSpace;
    private View disclaimerView;
    private View openSourceView;

    private View searchContainer;

    private View cardContainer;

    private View cardsLabel;

    /**
     * Created once by the first initCardGroup call; until then bindCardGroups and handleGroupView
     * return early.
     */
    private CardGroupViewHolder cardGroupViewHolder;

    private BannerAdapter bannerAdapter;

    /**
     * True only while the three placeholder banners are bound, so repeated empty emissions do not
     * rebind them; real data clears it again.
     */
    private boolean bannerDataLoaded = false;

    private SearchFragment searchFragment;

    /**
     * Entry used by the ug click handler for its funNum and target url; it is the first filtered
     * entry, even when several entries exist.
     */
    private BannerModel ugCardModel;

    /**
     * Supplies only the target url for the short video click; that click sends a fixed funNum.
     */
    private BannerModel shortVideoModel;

    /**
     * Computed in onCreate from the scale factor; the app bar uses it in portrait windows, and
     * landscape switches to toolbarSize.
     */
    private int appBarExpandedHeight;

    /**
     * Last value passed to onWindowMultiAppBarLayoutExpanded; it decides whether the offset
     * listener shifts the no-network page.
     */
    private boolean isAppBarExpanded = false;

    /**
     * Binds the UG and short video cards.
     */
    public static void filterUgVideoData(HomeFragment fragment, List<BannerModel> dataList) {
        Predicate<BannerModel> nonNull = Objects::nonNull;
        // An empty or null list resets both models and hides the whole container; images already
        // loaded stay in their now-hidden views.
        if (AppUtils.isCollectionEmpty(dataList)) {
            fragment.ugCardModel = null;
            fragment.shortVideoModel = null;
            ViewUtils.setVisible(fragment.ugContainer, false);
            return;
        }
        // Nulls are removed before HomeUgFilter runs, so the loop below can call model methods
        // directly. When entries exist but none pass, ugCardModel keeps its previous value.
        List<BannerModel> ugList = (List<BannerModel>) dataList.stream().filter(nonNull).filter(HomeUgFilter.INSTANCE)
            .collect(Collectors.toList());
        boolean hasUgData;
        if (AppUtils.isCollectionEmpty(ugList)) {
            ViewUtils.setVisible(fragment.ugCardLayout, false);
            hasUgData = false;
        } else {
            BannerModel firstUg = ugList.get(0);
            fragment.ugCardModel = firstUg;
            // With a single entry the same image fills both views, because onTipsColumnUpdate
            // shows only one of them depending on the column width.
            if (ugList.size() == 1 && firstUg != null) {
                fragment.loadImage(fragment.ugSmallImage, firstUg.getImage());
                fragment.loadImage(fragment.ugLargeImage, fragment.ugCardModel.getImage());
                hasUgData = !TextUtils.isEmpty(fragment.ugCardModel.getTargetUrl());
            } else {
                // The card is shown when any entry has a target url.
                hasUgData = false;
                // Small and large images are picked by funNum; an entry that matches neither
                // funNum still counts toward visibility through its url.
                for (BannerModel model : ugList) {
                    if (ViewUtils.isContentEqual("ug-home_small", model.getFunNum())) {
                        fragment.loadImage(fragment.ugSmallImage, model.getImage());
                    }
                    if (ViewUtils.isContentEqual("ug-home_large", model.getFunNum())) {
                        fragment.loadImage(fragment.ugLargeImage, model.getImage());
                    }
                    if (!TextUtils.isEmpty(model.getTargetUrl())) {
                        hasUgData = true;
                    }
                }
            }
            // With one entry the card shows only when that entry has a url; with several entries,
            // any url is enough.
            ViewUtils.setVisible(fragment.ugCardLayout, hasUgData);
            BannerModel ugModel = fragment.ugCardModel;
            if (ugModel != null && fragment.ugClickView != null) {
                String title = ugModel.getTitle();
                // Without a title, the more_tips string is used so screen readers still announce
                // something.
                String description = TextUtils.isEmpty(title) ? fragment.getString(R.string.more_tips) : title;
                fragment.ugClickView.setContentDescription(description);
            }
        }
        // Same steps as the ug block, with video funNums, and the bottom spacer follows the card's
        // visibility.
        List<BannerModel> videoList = (List<BannerModel>) dataList.stream().filter(nonNull).filter(HomeVideoFilter.INSTANCE)
            .collect(Collectors.toList());
        boolean hasVideoData;
        if (AppUtils.isCollectionEmpty(videoList)) {
            ViewUtils.setVisible(fragment.shortVideoCard, false);
            ViewUtils.setVisible(fragment.shortVideoBottomSpace, false);
            hasVideoData = false;
        } else {
            BannerModel firstVideo = videoList.get(0);
            fragment.shortVideoModel = firstVideo;
            if (videoList.size() == 1 && firstVideo != null) {
                fragment.loadImage(fragment.shortVideoSmallImage, firstVideo.getImage());
                fragment.loadImage(fragment.shortVideoLargeImage, fragment.shortVideoModel.getImage());
                hasVideoData = !TextUtils.isEmpty(fragment.shortVideoModel.getTargetUrl());
            } else {
                hasVideoData = false;
                for (BannerModel model : videoList) {
                    if (ViewUtils.isContentEqual("video-home_small", model.getFunNum())) {
                        fragment.loadImage(fragment.shortVideoSmallImage, model.getImage());
                    }
                    if (ViewUtils.isContentEqual("video-home_large", model.getFunNum())) {
                        fragment.loadImage(fragment.shortVideoLargeImage, model.getImage());
                    }
                    if (!TextUtils.isEmpty(model.getTargetUrl())) {
                        hasVideoData = true;
                    }
                }
            }
            ViewUtils.setVisible(fragment.shortVideoCard, hasVideoData);
            ViewUtils.setVisible(fragment.shortVideoBottomSpace, hasVideoData);
        }
        // Sets the description a second time from the stored model, passing the title through
        // NonBlankStringFilter to ContentDescriptionConsumer.
        BannerModel ugModel = fragment.ugCardModel;
        if (ugModel != null) {
            String title = ugModel.getTitle();
            Optional.ofNullable(fragment.ugClickView).filter(new NonBlankStringFilter(title))
                .ifPresent(new ContentDescriptionConsumer(title));
        }
        BannerModel videoModel = fragment.shortVideoModel;
        if (videoModel != null) {
            String title = videoModel.getTitle();
            Optional.ofNullable(fragment.shortVideoCard).filter(new NonBlankViewFilter(title))
                .ifPresent(new ContentDescriptionSetter(title));
        }
        // The container shows when either card has a url. For example, no ug url but a video url
        // leaves the container visible with only the video card.
        ViewUtils.setVisible(fragment.ugContainer, hasUgData || hasVideoData);
    }

    /**
     * The same drawable serves as placeholder and error image. Integer.MIN_VALUE is Glide's
     * original-size marker, so the image is not scaled to the view. Glide.with(imageView) ties the
     * request to that view's host lifecycle.
     */
    private void loadImage(ImageView imageView, String uri) {
        RequestOptions requestOptions = new RequestOptions()
            .error(R.drawable.placeholder_banner)
            .placeholder(R.drawable.placeholder_banner)
            .override(Integer.MIN_VALUE, Integer.MIN_VALUE);

        Glide.with(imageView)
            .load(uri)
            .apply(requestOptions)
            .into(imageView);
    }

    /**
     * The first call finds the views, creates the holder, sets the click callback and binds seven
     * placeholder groups. Every call, including later layout changes, pushes a new column config
     * built from the width.
     */
    private void initCardGroup(View view, int width) {
        TipsColumn tipsColumn = TipsColumn.create(width);
        if (cardGroupViewHolder == null) {
            cardContainer = view.findViewById(R.id.flCardContainer);
            cardsLabel = view.findViewById(R.id.tvCardsLabel);
            cardGroupViewHolder = new CardGroupViewHolder(tipsColumn, cardContainer);
            cardGroupViewHolder.setItemClickListener(this::onCardGroupItemClick);
            cardGroupViewHolder.setCards(createDefaultCardGroups());
        }
        cardGroupViewHolder.updateConfig(tipsColumn);
    }

    /**
     * An enabled accessibility service forces auto scroll off, whatever the caller asks for.
     */
    final void setBannerAutoPlay(boolean autoScroll) {
        if (banner == null) {
            return;
        }
        if (AccessibilityChecker.isAccessibilityServiceEnabled(getActivity())) {
            banner.setAutoScroll(false);
        } else {
            banner.setAutoScroll(autoScroll);
        }
    }

    /**
     * Submit returns false, so SearchView still runs its default submit action; change returns
     * true, marking the text as handled.
     */
    private final SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            notifySearchQuery(HomeFragment.this, query, true);
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            notifySearchQuery(HomeFragment.this, newText, false);
            return true;
        }
    };

    /**
     * Does nothing until initView has created the child search fragment.
     */
    static void notifySearchQuery(HomeFragment fragment, String query, boolean submit) {
        Optional.ofNullable(fragment.searchFragment).ifPresent(searchFragment -> searchFragment.startSearch(query, submit));
    }

    /**
     * Labels the banner with the title of the item at the position; nothing happens when the
     * adapter returns no item.
     */
    static void updateBannerDescription(HomeFragment homeFragment, int position) {
        if (homeFragment.bannerAdapter == null || homeFragment.banner == null) {
            return;
        }
        Optional<BannerModel> bannerItem = homeFragment.bannerAdapter.getItem(position);
        bannerItem.ifPresent(bannerModel -> homeFragment.banner.setContentDescription(bannerModel.getTitle()));
    }

    /**
     * AppBarLayout offsets run from 0 (fully expanded) down to minus the scroll range, so the
     * search tap area shows only when fully expanded. Example: range 200 and offset -50 give
     * translationY -150 and a safe top of 150.
     */
    private final AppBarLayout.OnOffsetChangedListener appBarOffsetListener = (appBarLayout, offset) -> {
        ViewUtils.setVisible(searchClickView, offset >= 0);
        if (!ViewUtils.isViewVisible(noNetView)) {
            return;
        }
        if (isAppBarExpanded) {
            int translationY = -appBarLayout.getTotalScrollRange() - offset;
            noNetView.setTranslationY(translationY);
            noNetView.setSafeTopHeight(appBarLayout.getTotalScrollRange() + offset);
        } else {
            noNetView.setTranslationY(0);
            noNetView.setSafeTopHeight(0);
        }
    };

    /**
     * Seven empty models act as skeleton cards before data arrives and when an empty list is
     * emitted.
     */
    private List<CardGroupModel> createDefaultCardGroups() {
        List<CardGroupModel> cards = AppUtils.newArrayList();
        for (int i = 0; i < 7; i++) {
            CardGroupModel model = new CardGroupModel();
            cards.add(model);
        }
        return cards;
    }

    /**
     * Bind card groups.
     */
    public static void bindCardGroups(HomeFragment fragment, List<CardGroupModel> cardGroups) {
        if (fragment.cardGroupViewHolder == null) {
            return;
        }
        if (AppUtils.isCollectionEmpty(cardGroups)) {
            fragment.cardGroupViewHolder.setCards(fragment.createDefaultCardGroups());
        } else {
            fragment.cardGroupViewHolder.setCards(AppUtils.isCollectionEmpty(cardGroups) ? AppUtils.newArrayList() :
                (List<CardGroupModel>) cardGroups.stream().filter(HasTotalFilter.INSTANCE).collect(Collectors.toList()));
            fragment.showNoNetLayout(false);
        }
    }

    /**
     * Announces the label and the current hint joined by a comma; the hint changes in
     * onRecommendKeywordCallback.
     */
    private void setSearchClickScreenReader(String hint) {
        if (searchClickView == null) {
            return;
        }
        String desSearch = getString(R.string.des_search);
        String screenReaderText = String.format(Locale.ENGLISH, "%s,%s", desSearch, hint);
        searchClickView.setContentDescription(screenReaderText);
    }

    /**
     * While the no-network page shows, the home content stays INVISIBLE with a 1 px height rather
     * than being removed; hiding the page restores WRAP_CONTENT.
     */
    private void showNoNetLayout(boolean show) {
        ViewUtils.setVisible(noNetView, show);
        if (homeContainer != null) {
            homeContainer.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
            ViewUtils.setViewHeight(homeContainer, show ? 1 : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Binds banner data; placeholder banners are shown while no data is available.
     */
    public void onBannerData(List<BannerModel> banners) {
        // For an empty list, three references to one dummy model are bound once. The flag is set
        // only when the banner and adapter exist, so a call before initView binds nothing and can
        // try again later.
        if (AppUtils.isCollectionEmpty(banners)) {
            if (!bannerDataLoaded) {
                List<BannerModel> defaultBanners = AppUtils.newArrayList();
                BannerModel dummy = new BannerModel();
                defaultBanners.add(dummy);
                defaultBanners.add(dummy);
                defaultBanners.add(dummy);
                if (banner == null || bannerAdapter == null) {
                    return;
                }
                bannerAdapter.setData(defaultBanners);
                bannerDataLoaded = true;
                if (bannerIndicator == null) {
                    return;
                }
                bannerIndicator.setCellCount(bannerAdapter.getItemCount());
            }
        } else {
            // Real data hides the no-network page and clears bannerDataLoaded, so a later empty
            // emission replaces these banners with placeholders again.
            showNoNetLayout(false);
            if (banner != null && bannerAdapter != null) {
                bannerAdapter.setData(banners);
                bannerDataLoaded = false;
                if (bannerIndicator != null) {
                    bannerIndicator.setCellCount(bannerAdapter.getItemCount());
                }
            }
            if (banner != null) {
                // Posted so the new data is laid out before reading the current holder; if that
                // holder shows a video, playback starts.
                banner.post(() -> {
                    if (banner == null) {
                        return;
                    }
                    RecyclerView.ViewHolder viewHolder = banner.getCurrentHolder().orElse(null);
                    if (viewHolder instanceof VideoBannerViewHolder) {
                        ((VideoBannerViewHolder) viewHolder).playVideo();
                    }
                });
            }
        }
    }

    @Override
    protected void observeLiveData(@NonNull HomeViewModel viewModel) {
        super.observeLiveData(viewModel);
        viewModel.getBanners().observe(this, this::onBannerData);
        viewModel.getCardGroups().observe(this, cardGroups -> bindCardGroups(this, cardGroups));
        viewModel.getUgVideoCards().observe(this, ugBanners -> filterUgVideoData(this, ugBanners));
    }

    @Override
    protected int contentViewResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected Class<HomeViewModel> bindViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public void onNetworkChange(boolean netConnect, NetUtils.NetWorkType networkType, boolean changed) {
        if (changed && netConnect) {
            loadData();
            showNoNetLayout(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TipsBus.getInstance().register(this);
        NetUtils.addListener(this, this);

        final float densityScaleRatio = TipsUtils.getScaleFactor(getContext());
        toolbarSize = AppUtils.dpToPx(56.0F * densityScaleRatio);
        appBarExpandedHeight = AppUtils.dpToPx(densityScaleRatio * 112.0F);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        boolean isVisible = !hidden;
        // Showing the fragment stops any page scroll; posting runs it after the pending UI work.
        if (banner != null && !hidden) {
            banner.post(() -> banner.stopPageScroll());
        }
        if (banner == null) {
            return;
        }
        // Plays the current video banner when the fragment becomes visible and stops it when
        // hidden; holders that are not video are ignored.
        banner.post(() -> {
            if (banner == null) {
                return;
            }
            RecyclerView.ViewHolder viewHolder = banner.getCurrentHolder().orElse(null);
            if (viewHolder instanceof VideoBannerViewHolder) {
                final VideoBannerViewHolder videoBannerViewHolder = (VideoBannerViewHolder) viewHolder;
                if (isVisible) {
                    videoBannerViewHolder.playVideo();
                } else {
                    videoBannerViewHolder.stopVideo();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TipsBus.getInstance().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, so auto scroll resumes, still subject to the accessibility check.
        setBannerAutoPlay(true);
    }

    @Override
    protected void initView(@NonNull View view) {
        coordinatorLayout = view.findViewById(R.id.cdl_homeRootLayout);
        homeContainer = view.findViewById(R.id.ll_homeContainer);
        searchContainer = view.findViewById(R.id.fl_homeSearchContainer);
        // Pushes the search fragment's container below the toolbar by the toolbar height.
        ViewUtils.setTopMargin(searchContainer, toolbarSize);
        coordinatorLayout.setNestedScrollingEnabled(false);
        refreshLayout = view.findViewById(R.id.rs_container);
        // A pull past the refresh height reloads banners and card groups from the server.
        refreshLayout.setOnRefreshListener(layout -> getViewModel().ifPresent(viewModel -> {
            viewModel.loadHomeCards();
            viewModel.loadCardGroups();
        }));

        smoothScrollTopLayout = view.findViewById(R.id.stl_home);
        // Before the scroll-to-top animation, an in-progress touch on the coordinator is cancelled
        // and the app bar is expanded through ExpandAppBarConsumer.
        smoothScrollTopLayout.setPreAnimationAction(() -> {
            ViewUtils.cancelTouch(coordinatorLayout);
            Optional.ofNullable(appBarLayout).ifPresent(ExpandAppBarConsumer.INSTANCE);
        });

        appBarLayout = view.findViewById(R.id.appbar);
        // Starts at the expanded height; the posted landscape check below may shrink it to the
        // toolbar height.
        ViewUtils.setViewHeight(appBarLayout, appBarExpandedHeight);

        // In a short multi-window the app bar starts collapsed, without animation.
        if (isInMultiSmallHeight()) {
            appBarLayout.setExpanded(false, false);
        }
        ViewUtils.setAppBarDragState(appBarLayout, true);

        searchClickView = appBarLayout.findViewById(R.id.view_appBarClickGoSearch);
        setSearchClickScreenReader(getString(R.string.search_view_hint));
        ViewUtils.setViewHeight(searchClickView, toolbarSize);

        // The throttled tap on the collapsed-bar area expands the search toolbar.
        searchClickView.setOnClickListener(searchClickView -> {
            if (ClickThrottle.isIdRepeated(1)) {
                return;
            }
            Optional.ofNullable(searchToolbar).ifPresent(ExpandableSearchToolbar::expandSearch);
        });

        searchToolbar = view.findViewById(R.id.hst_home);
        ViewUtils.setViewHeight(searchToolbar, toolbarSize);

        searchToolbar.setClickOpenSearchListener(this);
        searchToolbar.setAppBarLayout(appBarLayout);
        searchToolbar.setRefreshLayout(refreshLayout);
        searchToolbar.setTitleRes(R.string.title_discover);
        searchToolbar.setQueryListener(searchListener);
        // Search can open only while the fragment is visible.
        searchToolbar.setCanOpenSearchCallback(this::isVisible);

        if (searchToolbar != null) {
            // Posted so window dimensions are available. Landscape gives a toolbar-height app bar
            // and a 328 dp search area with a 24 dp end margin; portrait gives the expanded height
            // and full width. onWindowStateUpdate repeats this block.
            searchToolbar.post(() -> {
                boolean isLandscapeWindow = DisplayUtils.isLandscapeWindow(getActivity());
                if (isLandscapeWindow) {
                    ViewUtils.setViewHeight(appBarLayout, toolbarSize);
                    ViewUtils.setViewWidth(searchClickView, AppUtils.dpToPx(328.0F));
                    ViewUtils.setEndMargin(searchClickView, AppUtils.dpToPx(24.0F));
                } else {
                    ViewUtils.setViewHeight(appBarLayout, appBarExpandedHeight);
                    ViewUtils.setViewWidth(searchClickView, ViewGroup.LayoutParams.MATCH_PARENT);
                    ViewUtils.setEndMargin(searchClickView, DEFAULT_VALUE);
                }

                if (searchToolbar != null) {
                    searchToolbar.setExpandedState(isLandscapeWindow);
                }
            });
        }

        appBarLayout.addOnOffsetChangedListener(appBarOffsetListener);

        noNetView = view.findViewById(R.id.layout_noNet);
        noNetView.setClickable(true);
        // The no-network page is shown only here; bound data or a reconnect hides it.
        if (!NetUtils.hasConnectedNetwork(getActivity())) {
            showNoNetLayout(true);
        }

        scrollView = view.findViewById(R.id.nsl_container);
        scrollView.getViewTreeObserver().addOnDrawListener(new HomeDrawListener(this));

        // Banner view.
        banner = view.findViewById(R.id.tips_banner);
        banner.setVisibilityCallback(new HomeBannerListener(this));
        bannerIndicator = view.findViewById(R.id.bannerIndicator);
        // In RTL layouts the banner runs right to left, and the indicator is mirrored with scaleX
        // -1.
        if (TipsUtils.isRtlLayout(getContext())) {
            banner.setRtl(true);
            bannerIndicator.setScaleX(-1);
        }
        banner.setItemListener(new BannerPageListener());
        banner.setUserPageListener(new HomePageChangeCallback(this));

        bannerAdapter = new BannerAdapter();
        bannerAdapter.setClickListener(new HomeBannerHolderListener(this));
        banner.setAdapter(bannerAdapter);

        // INVISIBLE keeps the banner's space in the layout while hiding it.
        if (DisplayUtils.isMagicWindowEnabled()) {
            banner.setVisibility(View.INVISIBLE);
        }

        View bannerContainer = view.findViewById(R.id.banner_container);
        // The larger font-scale checks choose 12, 16 or 20 dp of bottom margin, and any other
        // large font gets 12 dp.
        if (TipsUtils.isLargeFont()) {
            final float extraBottomDp;
            if (TipsUtils.isFontScale175()) {
                extraBottomDp = 12.0F;
            } else if (TipsUtils.isFontScale20()) {
                extraBottomDp = 16.0F;
            } else if (TipsUtils.isFontScale32()) {
                extraBottomDp = 20.0F;
            } else {
                extraBottomDp = 12.0F;
            }
            // View.findViewById returns the view itself when its own id matches, so the margin
            // goes on bannerContainer.
            ViewUtils.setBottomMargin(bannerContainer.findViewById(R.id.banner_container), AppUtils.dpToPx(extraBottomDp));

        }
        // Ug banner.
        ugContainer = view.findViewById(R.id.ll_ugContainer);
        if (TipsUtils.isLargeFont()) {
            TextView ugLabel = view.findViewById(R.id.text_ug);
            ViewUtils.setBottomMargin(ugLabel, AppUtils.dpToPx(16.0F));
        }

        ugClickView = view.findViewById(R.id.cv_ug);
        // Both lookups use R.id.cv_ug, one from the root and one within ugContainer, so they give
        // the same view when that id appears once in the layout.
        ugCardLayout = ugContainer.findViewById(R.id.cv_ug);
        ugSmallImage = ugContainer.findViewById(R.id.ug_home_small);
        ugLargeImage = ugContainer.findViewById(R.id.ug_home_large);
        // Clicks are throttled, reported, then routed to the detail screen with ugCardModel's
        // funNum and url; both are null when no model is bound yet.
        ugClickView.setOnClickListener(ugClickView -> {
            if (ClickThrottle.isIdRepeated(1)) {
                return;
            }
            AppUtils.reportGroupItemClick("ug-home");
            String funNumStr = Objects.isNull(ugCardModel) ? null : ugCardModel.getFunNum();
            String targetUrl = Objects.isNull(ugCardModel) ? null : ugCardModel.getTargetUrl();
            Postcard postcard = ARouter.getInstance().build("/detail/activity/detail");
            JumpBundle.JumpBundleBuilder jumpBundleBuilder = JumpBundle.builder();
            jumpBundleBuilder.from("12");
            jumpBundleBuilder.type(1001);
            jumpBundleBuilder.caller("na");
            jumpBundleBuilder.funNum(funNumStr);
            jumpBundleBuilder.url(targetUrl);
            JumpBundle jumpBundle = jumpBundleBuilder.build();
            postcard.withObject("jumpBundle", jumpBundle).navigation(getActivity());
        });

        // Short video ug banner.
        shortVideoCard = view.findViewById(R.id.cv_short_video);
        shortVideoSmallImage = view.findViewById(R.id.iv_short_video_small);
        shortVideoLargeImage = view.findViewById(R.id.iv_short_video_large);
        shortVideoBottomSpace = view.findViewById(R.id.shortvideo_img_bottom_space);
        // Same route as the ug card, but with a fixed funNum and only the url taken from
        // shortVideoModel.
        shortVideoCard.setOnClickListener(shortVideoCard -> {
            if (ClickThrottle.isIdRepeated(1)) {
                return;
            }
            AppUtils.reportGroupItemClick("SF-10044789_f6510");
            String targetUrl = Objects.isNull(shortVideoModel) ? null : shortVideoModel.getTargetUrl();
            Postcard postcard = ARouter.getInstance().build("/detail/activity/detail");
            JumpBundle.JumpBundleBuilder jumpBundleBuilder = JumpBundle.builder();
            jumpBundleBuilder.from("12");
            jumpBundleBuilder.type(1001);
            jumpBundleBuilder.caller("na");
            jumpBundleBuilder.funNum("SF-10044789_f6510");
            jumpBundleBuilder.url(targetUrl);
            JumpBundle jumpBundle = jumpBundleBuilder.build();
            postcard.withObject("jumpBundle", jumpBundle).navigation(getActivity());
        });


        // Disclaimer.
        disclaimerView = view.findViewById(R.id.tv_disclaimer);
        if (TipsUtils.isLargeFont()) {
            Space bannerImageBottomSpace = view.findViewById(R.id.ug_img_bottom_space);
            ViewUtils.setViewHeight(bannerImageBottomSpace, AppUtils.dpToPx(20.0F));
        }

        // The open-source entry is inflated only when the privacy switch is off; otherwise
        // openSourceView stays null.
        if (!FeatureSwitches.getInstance().isShowPrivacyEnabled()) {
            ViewStub entryStub = view.findViewById(R.id.vb_open_src_entry);
            if (entryStub != null) {
                entryStub.inflate();
                openSourceView = view.findViewById(R.id.fl_opensource);
                view.findViewById(R.id.tv_opensource).setOnClickListener(new LegalClickListener(this));
            }
        }

        // The child search fragment is created once. commitAllowingStateLoss avoids an exception
        // if state was already saved. The index activity and SearchStateCallback are registered to
        // hear when search opens.
        if (searchFragment == null && isAdded()) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            searchFragment = new SearchFragment();
            searchFragment.setHistoryItemClickListener(this::onSearchKeyword);
            ft.replace(searchContainer.getId(), searchFragment);
            ft.commitAllowingStateLoss();

            if (searchToolbar != null) {
                getIndexActivity().ifPresent(activity -> searchToolbar.addOpenSearchListener(activity));
                searchToolbar.addOpenSearchListener(new SearchStateCallback(this, refreshLayout, searchContainer));
            }
        }

        // Measured width may still be 0 here; the layout listener calls initCardGroup again when
        // it reports left != right or top != bottom.
        initCardGroup(view, view.getMeasuredWidth());
        view.addOnLayoutChangeListener((OnLayoutSizeChangeListener) (v, left, top, right, bottom) -> {
            if (left != right || top != bottom) {
                initCardGroup(v, left);
            }
        });
    }

    @Override
    protected int getSearchClickFrom() {
        return 0;
    }

    /**
     * Puts a tapped history keyword into the toolbar; searchToolbar must already be set by
     * initView.
     */
    public void onSearchKeyword(String text) {
        searchToolbar.setQueryText(text, true);
    }

    @Override
    protected void onWindowStateUpdate(@NonNull BaseWindowStateUpdateActivity.WindowState state) {
        super.onWindowStateUpdate(state);
        // Bottom padding follows the window state, and horizontal padding for content and app bar
        // follows the display's left safe inset.
        ViewPaddingHelper.setBottomPaddingForLocation(coordinatorLayout, state);
        if (homeContainer != null) {
            ViewPaddingHelper.setHorizontalPadding(homeContainer, DisplayUtils.getDisplaySafeInsetLeft());
        }
        if (appBarLayout != null) {
            ViewPaddingHelper.setHorizontalPadding(appBarLayout, DisplayUtils.getDisplaySafeInsetLeft());
        }
        NavigationBarState navigationBarState = state.getNavBarState();
        if (coordinatorLayout != null) {
            coordinatorLayout.post(() -> {
                Size activitySize = getIndexActivity()
                    .map(ActivitySizeFunction.INSTANCE)
                    .orElse(BaseIndexActivity.EMPTY_SIZE);
                // Derived inside the post so the activity size is read after layout; the activity
                // height is 0 when that size is empty.
                boolean largeOpenSrcModel = FeatureSwitches.getInstance().isOpenSrcOnHomeEnabled()
                    && activitySize.getHeight() == 0;
                // The coordinator gets a bottom margin equal to the navigation bar height only in
                // sidebar or large-open-source mode with an immersive, visible bar; every other
                // case resets it to 0.
                if (isSidebarMode() || largeOpenSrcModel) {
                    if (navigationBarState.isNavigationBarShow() && isImmersiveNavigationBar()) {
                        ViewUtils.setBottomMargin(coordinatorLayout, navigationBarState.getNavigationBarHeight());
                    } else {
                        ViewUtils.setBottomMargin(coordinatorLayout, 0);
                    }
                } else {
                    ViewUtils.setBottomMargin(coordinatorLayout, 0);
                }
            });
        }
        if (scrollView != null && navigationBarState.isNavigationBarShow()) {
            // NestedScrollView holds a single child, whose height is the scroll range.
            int scrollRange = scrollView.getChildAt(0).getMeasuredHeight();
            int scrollOffset = scrollView.getScrollY();
            int scrollExtent = scrollView.getHeight();
            // At the very bottom, for example child 2000, scrollY 1200 and height 800, the view
            // scrolls down by the navigation bar height 50 ms later to keep the bottom in view.
            if (scrollRange != DEFAULT_VALUE && scrollRange == scrollOffset + scrollExtent) {
                scrollView.postDelayed(() -> scrollView.scrollBy(DEFAULT_VALUE, navigationBarState.getNavigationBarHeight()),
                    50L);
            }
        }
        ViewPaddingHelper.setTopPaddingWithStatusBar(noNetView);
        ViewPaddingHelper.setTopPaddingWithStatusBar(searchClickView);

        if (searchToolbar != null) {
            searchToolbar.post(() -> {
                boolean isLandscapeWindow = DisplayUtils.isLandscapeWindow(getActivity());
                if (isLandscapeWindow) {
                    ViewUtils.setViewHeight(appBarLayout, toolbarSize);
                    ViewUtils.setViewWidth(searchClickView, AppUtils.dpToPx(328.0F));
                    ViewUtils.setEndMargin(searchClickView, AppUtils.dpToPx(24.0F));
                } else {
                    ViewUtils.setViewHeight(appBarLayout, appBarExpandedHeight);
                    ViewUtils.setViewWidth(searchClickView, ViewGroup.LayoutParams.MATCH_PARENT);
                    ViewUtils.setEndMargin(searchClickView, DEFAULT_VALUE);
                }
                if (searchToolbar != null) {
                    searchToolbar.setExpandedState(isLandscapeWindow);
                }
            });
        }
    }

    @Override
    protected void onAuthSuccess() {
        super.onAuthSuccess();
        // Data loads only after authentication succeeds, and again on each later success.
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Delegates the refresh to HomeDataRefresher, so it does nothing when no view model
        // exists.
        getViewModel().ifPresent(HomeDataRefresher.INSTANCE);
    }

    @Override
    public void onBottomTabSizeChange(boolean hidden, int tabWidth, int tabHeight) {
        EmptyPageView emptyPageView = this.noNetView;
        if (emptyPageView == null) {
            return;
        }
        emptyPageView.setExpandMarginBottom(hidden ? 0 : tabHeight);
    }

    @Override
    public void onLocaleChanged(Locale oldLocale, Locale newLocale) {
        super.onLocaleChanged(oldLocale, newLocale);
        // Clears loaded home data through ClearHomeDataConsumer when the locale changes.
        getViewModel().ifPresent(ClearHomeDataConsumer.INSTANCE);
        Optional.ofNullable(null).ifPresent(new LocaleChangeConsumer(oldLocale, newLocale));
    }

    @Override
    public void onRecommendKeywordCallback(String keyword) {
        // Empty keywords are ignored, so the previous hint and screen-reader text stay.
        if (searchToolbar != null && !TextUtils.isEmpty(keyword)) {
            searchToolbar.setQueryHintText(keyword);
            setSearchClickScreenReader(keyword);
        }
    }

    @Override
    public void scrollContentTop() {
        Optional.ofNullable(smoothScrollTopLayout).ifPresent(SmoothScrollTopLayout::scrollToTop);
    }

    @BusReceiver(threadMode = ThreadMode.MAIN)
    public void handleCardUpdate(BusMessage message) {
        if (message == null) {
            return;
        }
        if (message.getWhat() == 8 && message.isBool()) {
            getViewModel().ifPresent(EmptyDataConsumer.INSTANCE);
            loadData();
        }
    }

    @BusReceiver(threadMode = ThreadMode.MAIN)
    public void handleGroupView(BusMessage message) {
        // A message with what 12 carries a group number in its string. Groups with that number but
        // a zero count are skipped, and the first one with a positive count is cleared and the
        // adapter refreshed once.
        if (message == null || message.getWhat() != 12 || cardGroupViewHolder == null) {
            return;
        }
        List<CardGroupModel> models = cardGroupViewHolder.getCards();
        for (CardGroupModel model : models) {
            if (!ViewUtils.isContentEqual(model.getGroupNum(), message.getStr())) {
                continue;
            }
            if (model.getNewCardNum() > 0) {
                model.setNewCardNum(DEFAULT_VALUE);
                cardGroupViewHolder.refreshAdapter();
                break;
            }
        }
    }

    @Override
    protected void onTipsColumnUpdate(@NonNull TipsColumn tipsColumn) {
        // Column margin is applied as padding to the toolbar and card label, and as margins to the
        // promo container, disclaimer and open-source entry.
        int homeHorizontalMargin = tipsColumn.margin();
        ViewUtils.setHorizontalPaddingRelative(searchToolbar, homeHorizontalMargin, homeHorizontalMargin);
        ViewUtils.setHorizontalMargins(ugContainer, homeHorizontalMargin, homeHorizontalMargin);
        ViewUtils.setHorizontalMargins(disclaimerView, homeHorizontalMargin, homeHorizontalMargin);
        ViewUtils.setHorizontalMargins(openSourceView, homeHorizontalMargin, homeHorizontalMargin);
        ViewUtils.setHorizontalPaddingRelative(cardsLabel, homeHorizontalMargin, homeHorizontalMargin);

        boolean isLarge = tipsColumn.isLarge();
        // Wide (large) columns show the small images and hide the large ones; narrow columns do
        // the opposite.
        ViewUtils.setVisible(ugSmallImage, isLarge);
        ViewUtils.setVisible(ugLargeImage, !isLarge);
        ViewUtils.setVisible(shortVideoSmallImage, isLarge);
        ViewUtils.setVisible(shortVideoLargeImage, !isLarge);

        float ratio = isLarge ? 0.42857143F : 0.19565217F;
        // Card height is the full span width times the ratio, and the int cast truncates: 700 px ×
        // 0.42857143 gives 300, while 920 px × 0.19565217 gives 179.
        int cardHeight = (int) (tipsColumn.spanPixels(tipsColumn.getColumnCount()) * ratio);

        ViewUtils.setViewHeight(ugCardLayout, cardHeight);
        ViewUtils.setViewHeight(shortVideoCard, cardHeight);
    }

    @Override
    protected void onWindowMultiAppBarLayoutExpanded(boolean expanded) {
        isAppBarExpanded = expanded;
        if (appBarLayout != null && !isSearchShowing()) {
            appBarLayout.setExpanded(expanded);
        }
    }

    @Override
    public boolean isSearchShowing() {
        return searchToolbar != null && searchToolbar.isExpanded();
    }

    @Override
    public void dismissSearch() {
        Optional.ofNullable(searchToolbar).ifPresent(BaseSearchToolbar::performBackClick);
    }

    @Override
    public boolean dealBackPressed() {
        if (isSearchShowing()) {
            dismissSearch();
            return true;
        }
        return false;
    }

    /**
     * Tracks at most one playing video holder; binding another holder stops and forgets the
     * previous one.
     */
    private class BannerPageListener implements ViewHolderBinder {
        private VideoBannerViewHolder currentVideoHolder = null;

        BannerPageListener() {
            // empty construction
        }

        @Override
        public void bind(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (currentVideoHolder != null && currentVideoHolder != holder) {
                currentVideoHolder.stopVideo();
                currentVideoHolder = null;
            }

            // Focus moves to the bound page only when auto scroll is off.
            if (banner != null && !banner.isAutoScroll()) {
                holder.itemView.requestFocus();
            }

            if (holder != currentVideoHolder && holder instanceof VideoBannerViewHolder) {
                final VideoBannerViewHolder videoBannerHolder = (VideoBannerViewHolder) holder;
                // A holder that is already playing is left alone and not recorded, so
                // currentVideoHolder stays null until a later bind starts playback.
                if (videoBannerHolder.isVideoPlaying()) {
                    return;
                }
                videoBannerHolder.playVideo();
                currentVideoHolder = videoBannerHolder;
            }
        }
    }

    /**
     * Throttled and reported first. For a group with new cards, the badge is set before the flag
     * is cleared, so the clicked group still counts: a NewCardCountFunction total of 3 sets the
     * badge to 2. The current subject red-dot number is saved, the view model is notified, and the
     * route always opens with the group in the bundle.
     */
    public void onCardGroupItemClick(CardGroupModel cardGroupModel, BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isIdRepeated(1)) {
            return;
        }
        AppUtils.reportGroupItemClick(cardGroupModel.getGroupNum());
        if (cardGroupModel.getNewCardNum() > 0) {
            long totalNewCardNum = (Long) Optional.ofNullable(cardGroupViewHolder)
                .map(CardGroupViewHolder::getCards)
                .map(NewCardCountFunction.INSTANCE)
                .orElse(0L);
            int subjectNum = AppUtils.getSubjectRedDotNum();
            PrefsEditor prefsEditor = AppUtils.getPrimaryCache();
            prefsEditor.putInt("last_subject_red_dot_num", subjectNum);
            prefsEditor.apply();
            TipsUtils.updateBadgeNumber((int) (totalNewCardNum - 1));
            getViewModel().ifPresent(new CardGroupConsumer(cardGroupModel));

            // Clear new card flag.
            cardGroupModel.setNewCardNum(0);
            Optional.ofNullable(cardGroupViewHolder).ifPresent(CardGroupViewHolder::refreshAdapter);
        }
        Postcard postcard = ARouter.getInstance().build("/detail/activity/detail");
        JumpBundle.JumpBundleBuilder jumpBundleBuilder = JumpBundle.builder();
        jumpBundleBuilder.put("group", cardGroupModel);
        jumpBundleBuilder.from("12");
        JumpBundle jumpBundle = jumpBundleBuilder.build();
        postcard.withObject("jumpBundle", jumpBundle).navigation(getActivity());
    }

    /**
     * Looks up the item at the position through BannerItemFunction and hands it with the holder to
     * BannerClickConsumer; nothing happens without an adapter or an item.
     */
    public void bindBannerViewHolder(RecyclerView.ViewHolder holder, int position) {
        Optional.ofNullable(bannerAdapter)
            .flatMap(new BannerItemFunction(position))
            .ifPresent(new BannerClickConsumer(this, holder));
    }
}
