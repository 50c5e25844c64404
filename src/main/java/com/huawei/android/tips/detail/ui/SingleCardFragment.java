/*
 * Shows one card document in a TipsWebView, with a like/unlike comment button over it. initView
 * builds the web view, its JS modules and callbacks. loadData then calls loadCardContent, which
 * loads either a cached local HTML path or the card's CDN URL and asks the view model for comment
 * state; observeLiveData feeds that state back into the button. The flags resumed, pageReady,
 * dialogShowing and loading are shared by the lifecycle methods, bus and network handlers and the
 * WebViewClient, and they gate video playback, mobile-data caching and link interception. The card
 * model comes from the arguments set by newInstance and read in onAttach, so onAttach must run
 * before loadData can do anything.
 */
package com.huawei.android.tips.detail.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.base.utils.ClickThrottle;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.bus.BusReceiver;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.bean.DocumentInfo;
import com.huawei.android.tips.common.jsbridge.module.MobileTipsModule;
import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.router.PageNavigator;
import com.huawei.android.tips.common.router.webguide.WebViewLongClickHelper;
import com.huawei.android.tips.common.ui.BaseFragment;
import com.huawei.android.tips.common.ui.BaseWindowStateUpdateActivity;
import com.huawei.android.tips.common.ui.ViewPaddingHelper;
import com.huawei.android.tips.common.utils.DeviceUtils;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.SoftKeyBoardManager;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.common.widget.webview.TipsWebView;
import com.huawei.android.tips.common.widget.webview.WebViewWhiteList;
import com.huawei.android.tips.detail.R;
import com.huawei.android.tips.detail.CommentReportHelper;
import com.huawei.android.tips.detail.db.entity.CommentStateEntity;
import com.huawei.android.tips.detail.state.CommentStateViewModel;
import com.huawei.android.tips.detail.jsbridge.module.ExperienceModule;
import com.huawei.android.tips.detail.jsbridge.module.JustGoJsModule;
import com.huawei.android.tips.detail.jsbridge.module.ReferenceJsModule;
import com.huawei.android.tips.detail.model.CommentModel;
import com.huawei.android.tips.detail.model.CommentReportInfo;
import com.huawei.android.tips.detail.model.CommentStateQueryInfo;
import com.huawei.android.tips.detail.ui.widget.CommentButton;
import com.huawei.android.tips.detail.ui.widget.CommentView;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * 详情页用于展示文档的子Fragment
 *
 */
public class SingleCardFragment extends BaseFragment<CommentStateViewModel> {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Zero padding applied to both horizontal sides of the comment button in the landscape pad
     * layout.
     */
    private static final int EMPTY_HEIGHT = 0;

    private static final int DP12 = 12;

    /**
     * Column count of an eight-column grid; on such a grid one gutter moves from the end offset
     * into the comment area height.
     */
    private static final int EIGHT = 8;

    /**
     * Column span used to size the landscape comment area: FIVE on a 12-column grid, THREE on any
     * other.
     */
    private static final int FIVE = 5;

    private static final int THREE = 3;

    private static final int TEN = 10;

    private static final int DP48 = 48;

    private static final int DP24 = 24;

    /**
     * Web view top padding outside landscape windows; landscape windows use 56 instead.
     */
    private static final int NAVY_HEIGHT = 42;

    /**
     * Fraction of the content width (screen width minus two 48dp side margins) by which wide
     * windows push the comment button in from the start.
     */
    private static final float WIDE_RATIO = 0.4f;

    private ConstraintLayout rootLayout;

    private TipsWebView webView;

    private CommentButton commentButton;

    private String subtitle;

    private CommentModel commentModel;

    private CardModel cardModel;

    private ReferenceJsModule referenceModule;

    private MobileTipsModule mobileTipsModule;

    private ExperienceModule experienceModule;

    private JustGoJsModule justGoModule;

    private String intentNum;

    /**
     * Set in onResume and cleared in onPause. Video resume, card caching from the JS-complete
     * callback and scroll-to-start all require it.
     */
    private boolean resumed;

    /**
     * Only ever set to true, by the JS-complete callback. It stops network-change reloads and
     * gates video, caching and JS bridge calls.
     */
    private boolean pageReady;

    /**
     * This offset and the two below are the landscape pad margins computed in onWindowStateUpdate.
     * If no column system is available, they keep their previous values, which start at 0.
     */
    private int commentTopOffset;

    private int commentEndOffset;

    private int commentStartOffset;

    /**
     * True when the card came from the cached HTML path; the mobile-net callback then skips
     * requesting the card for caching.
     */
    private boolean loadedFromCache;

    /**
     * Mirrors the bool of the last bus message with what == 6. While true, video is stopped and
     * scroll-to-start stays off.
     */
    private boolean dialogShowing;

    /**
     * True from a load request or onPageStarted until onPageFinished. While true, routeNavigation
     * lets the WebView handle navigations itself.
     */
    private boolean loading;

    /**
     * Uptime at onPageStarted, the start point of the reported HTML load time.
     */
    private long pageStartTime;

    /**
     * True after the blank callback runs and false after the loaded callback. It lets a later
     * switch into a wide window re-center the parent's indicator.
     */
    private boolean commentHidden;

    /**
     * Bottom space sent to the page with CARD_BOTTOM_PADDING. It starts at 38 and is replaced by
     * the button's measured height, converted with pxToDp, on each layout change.
     */
    private int bottomPadding = 38;

    /**
     * False while onWindowStateUpdate sees a wide tablet window; only then does the loaded
     * callback move the parent's indicator back.
     */
    private boolean normalWindow = true;

    /**
     * Set when a window-state update arrives before the page is ready, so the JS-complete callback
     * runs the bridge init once instead.
     */
    private boolean pendingBridgeInit = false;

    //页面是否加载失败
    boolean loadFailed;

    /**
     * Every network change is first passed to both JS modules. A reload follows only when mobile
     * net is usable, the page is not yet ready and the network is connected.
     */
    private NetUtils.OnNetworkChangeListener networkChangeListener = (connected, networkType, mobileNetUsable) -> {
        Optional.ofNullable(mobileTipsModule).ifPresent(new MobileNetChangeConsumer(networkType, mobileNetUsable));
        Optional.ofNullable(referenceModule).ifPresent(new ReferenceNetChangeConsumer(networkType, mobileNetUsable));

        if (!mobileNetUsable) {
            return;
        }

        if (pageReady) {
            //页面已经加载成功，不再重复加载
            return;
        }

        if (connected) {
            loadData();
        }
    };

    /**
     * Each override calls the base WebViewClient before doing its own work.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            // Reveals the web view on the first visible commit, unless a main-frame error already
            // switched to the error page; loadData clears loadFailed again.
            if (!loadFailed) {
                Optional.ofNullable(webView).ifPresent(TipsWebView::showWebView);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Load time is finish minus the start uptime, e.g. start 1000 ms and finish 1800 ms
            // report 800 ms for the card's number.
            long finishTime = SystemClock.uptimeMillis();
            loading = false;
            CommentReportHelper.reportHtmlLoadTime(cardModel.getFunNum(), finishTime - pageStartTime);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageStartTime = SystemClock.uptimeMillis();
            loading = true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Calls with null arguments are ignored. Only main-frame failures show the error page,
            // so a failed image or script leaves the content visible.
            if (view != null && request != null && error != null) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    handleLoadError(SingleCardFragment.this);
                }
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            if (view != null && request != null && response != null) {
                super.onReceivedHttpError(view, request, response);
                if (request.isForMainFrame()) {
                    handleLoadError(SingleCardFragment.this);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // With both arguments present, routeNavigation decides. Otherwise true is returned,
            // which keeps the WebView from loading the URL.
            if (view != null && request != null) {
                return routeNavigation(SingleCardFragment.this, request);
            }
            return true;
        }
    };

    /**
     * 满足条件时续播视频
     */
    private void tryPlayVideo() {
        // Video resumes only if all of these hold: the module allows mobile net, the fragment is
        // resumed, the comment popup is not shown, and the page is ready.
        if (mobileTipsModule == null || !mobileTipsModule.canUseMobileNet()) {
            return;
        }

        if (!resumed) {
            return;
        }

        // A missing popup counts as not shown.
        if (getPopupDialog().map(CommentFragment::isCommentShown).orElse(false)) {
            return;
        }

        if (pageReady) {
            mobileTipsModule.playVideo();
        }
    }

    private void centerParentIndicator(boolean centered) {
        // Has an effect only when the parent is a CardDetailFragment.
        getParentCardFragment().ifPresent(new CardDetailFlagConsumer(centered));
    }

    @NonNull
    public static Fragment newInstance(CardModel model, int pos, int total) {
        // onAttach reads the model back under keyCardModel, so the key strings must stay in step.
        Bundle bundle = new Bundle();
        bundle.putParcelable("keyCardModel", model);
        bundle.putInt("keyPos", pos);
        bundle.putInt("keyTotal", total);
        Fragment fragment = new SingleCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateWebViewPadding() {
        if (webView == null) {
            return;
        }

        FragmentActivity activity = getActivity();
        // Landscape windows get a top padding of 56; all others get NAVY_HEIGHT.
        if (DisplayUtils.isLandscapeWindow(activity)) {
            webView.setTopPadding(56);
        } else {
            webView.setTopPadding(NAVY_HEIGHT);
        }
    }

    // 获取父级的CardDetailFragment
    final Optional<CardDetailFragment> getParentCardFragment() {
        // Empty when there is no parent or the parent is not a CardDetailFragment. Each
        // parent-driven setting below then falls back to its default.
        return Optional.ofNullable(getParentFragment()).filter(IsCardDetailFragmentPredicate.INSTANCE).map(AsCardDetailFunction.INSTANCE);
    }

    private Optional<CommentFragment> getPopupDialog() {
        // Resolves the comment popup from the hosting activity via ActivityGroupCardFilter; empty
        // when none is found.
        return getBaseActivity().flatMap(ActivityGroupCardFilter.INSTANCE);
    }

    private CommentStateQueryInfo getCommentStateQuery() {
        // Without a CardDetailFragment parent a new CommentStateQueryInfo is returned. Callers set
        // the fun number on the result before using it.
        return getParentCardFragment().map(CardDetailModelFunction.INSTANCE).orElse(new CommentStateQueryInfo());
    }

    private int getCardTopOffset() {
        int topOffset;
        // The base offset is 12dp on supported OS versions, else TipsUtils' maximum start padding.
        // When a column system exists, ColumnGutterFunction maps that base; otherwise the base is
        // returned unchanged.
        if (AppUtils.isSupportedOsVersion()) {
            topOffset = AppUtils.dpToPx(DP12);
        } else {
            topOffset = TipsUtils.getMaxPaddingStart(getContext());
        }
        return AppUtils.createColumnSystem(getContext()).map(new ColumnGutterFunction(topOffset)).orElse(topOffset);
    }

    private boolean isCommentVisible() {
        // Comments count as visible when there is no CardDetailFragment parent.
        return getParentCardFragment().map(CommentConfigFunction.INSTANCE).orElse(true);
    }

    final boolean isCommentAligned() {
        // Defaults to aligned without a CardDetailFragment parent. Aligned gives the portrait
        // layout a bottom margin of 0 instead of 12dp.
        return getParentCardFragment().map(SupportSlideFunction.INSTANCE).orElse(true);
    }

    private void showCommentDialog() {
        // The popup is bound to the latest comment model and switched to LIKE before it is shown,
        // so it opens on the like view.
        getPopupDialog().ifPresent(dialog -> {
            dialog.bindModel(commentModel);
            dialog.setShowType(CommentView.ShowType.LIKE);
        });
        showPopupDialogFragment(CommentFragment.class);
    }

    /**
     * 重试点击回调
     */
    final Consumer<View> retryClickCallback = (retryView) -> {
        // Taps repeated within the throttle window are dropped, so retries do not start
        // overlapping loads.
        if (ClickThrottle.isViewRepeated(webView)) {
            return;
        }

        loadData();
    };

    public static void reportJustGoClick(SingleCardFragment fragment) {
        // Reports the click with the card's number, type "0" and status "1" in dark mode or "0"
        // otherwise. Then it passes the base activity, if any, to ActivityWindowPostConsumer.
        BdEventReporter bdEvent = HaTagManager.createBdEvent(BdEventType.CLICK_JUST_GO);
        bdEvent.setId(fragment.cardModel.getFunNum());
        bdEvent.setType("0");
        bdEvent.setStatus(TipsUtils.isDarkMode(fragment.getContext()) ? "1" : "0");
        bdEvent.report();

        fragment.getBaseActivity().ifPresent(ActivityWindowPostConsumer.INSTANCE);
    }

    /**
     * 点赞按钮点击处理
     *
     * @param likeView 点赞view
     */
    public void onLikeClicked(View likeView) {
        // The dialog opens on every tap, but the like is stored and reported only while the view
        // is still unselected.
        showCommentDialog();

        // 只有在未点赞的状态下，点赞需要做上报用户交互情况
        if (likeView.isSelected()) {
            return;
        }

        // Selecting the view first makes any later tap return early above, so a like is stored and
        // reported once.
        likeView.setSelected(true);

        // Uses an empty fun number when no card model is set.
        String funNum = Optional.ofNullable(cardModel).map(CardModel::getFunNum).orElse("");
        getViewModel().ifPresent(viewModel -> {
            CommentStateQueryInfo queryInfo = getCommentStateQuery();
            queryInfo.setFunNum(funNum);
            viewModel.like(queryInfo);
        });
        CommentReportInfo commentInfo = new CommentReportInfo(funNum, "1");
        // The product region comes from the parent via CardDetailStateFunction and is empty
        // without one; the unlike handler reports no region.
        String productRegion = getParentCardFragment().map(CardDetailStateFunction.INSTANCE).orElse("");
        commentInfo.setProductRegion(productRegion);
        CommentReportHelper.reportPraiseOrNegative(commentInfo);
    }

    public void loadCardContent(@NonNull CardModel cardModel, @NonNull CommentStateViewModel viewModel) {
        String funNum = cardModel.getFunNum();
        // Comment state and model are queried only when comments are visible; their results arrive
        // through the LiveData watched in observeLiveData.
        if (isCommentVisible()) {
            CommentStateQueryInfo queryInfo = getCommentStateQuery();
            queryInfo.setFunNum(funNum);
            viewModel.queryCommentState(queryInfo);
            viewModel.queryCommentModel(funNum);
        }

        // The view model is queried before the web view check, so comment data still loads if the
        // view is gone.
        String cardUrl = viewModel.getCachedHtmlPath(cardModel);
        if (webView == null) {
            return;
        }

        // A blank cached path means a network load, with file access off. A cached load turns file
        // access on so the local HTML can be read.
        if (ViewUtils.isBlankOrNullString(cardUrl)) {
            webView.getWebSettings().setAllowFileAccess(false);
            Logger.infoFormat("load from net {}", cardModel.getFunNum());
            loadedFromCache = false;

            NetUtils.NetWorkType netWorkType = NetUtils.getNetWorkType(getContext());
            // With no known network there is nothing to fetch. If CardDetailRouterFunction reports
            // a jump from mine, the error page with retry is shown; otherwise a blank page is
            // shown.
            if (netWorkType == NetUtils.NetWorkType.UNKNOWN) {
                boolean jumpFromMine = getParentCardFragment().map(CardDetailRouterFunction.INSTANCE).orElse(false);
                if (jumpFromMine) {
                    webView.showErrorPage();
                } else {
                    webView.showBlankPage();
                }
            } else {
                // loading is set before loadUrl so that routeNavigation leaves navigations during
                // this load to the WebView.
                loading = true;
                webView.loadUrl(cardModel.getCdnUrl());
            }
        } else {
            webView.getWebSettings().setAllowFileAccess(true);
            Logger.infoFormat("load from cache {}", cardModel.getFunNum());
            loadedFromCache = true;
            loading = true;
            webView.loadUrl(cardUrl);
        }
    }

    @Override
    protected Class<CommentStateViewModel> bindViewModel() {
        return CommentStateViewModel.class;
    }

    @Override
    protected int contentViewResId() {
        // Supported OS versions start with the landscape pad layout. onWindowStateUpdate later
        // swaps the constraints as the window changes.
        if (AppUtils.isSupportedOsVersion()) {
            return R.layout.fragment_card_pad_lanscape;
        }
        return R.layout.fragment_card_portrait;
    }

    @BusReceiver
    public void handleDialogShowOrClose(BusMessage message) {
        // Only messages with what == 6 are handled; their bool says whether a dialog is showing.
        if (null == message) {
            return;
        }
        switch (message.getWhat()) {
            case 6:
                break;
            default:
                return;
        }

        dialogShowing = message.isBool();

        Optional.ofNullable(mobileTipsModule).ifPresent((module) -> module.setDialogShow(dialogShowing));
        Optional.ofNullable(webView).ifPresent((view) -> {
            // Scroll-to-start is enabled only while no dialog shows and the fragment is resumed.
            if (dialogShowing || !resumed) {
                view.setScrollToStartEnabled(false);
            } else {
                view.setScrollToStartEnabled(true);
            }
        });

        // On show, video stops only if the page is ready. On close, tryPlayVideo re-checks all of
        // its conditions.
        if (dialogShowing) {
            if (mobileTipsModule != null && pageReady) {
                mobileTipsModule.stopVideo();
            }
        } else {
            // 弹框关闭后尝试续播视频
            tryPlayVideo();
        }
    }

    @Override
    protected void initView(@NonNull View view) {
        rootLayout = view.findViewById(R.id.cl_root);
        // 获取TipsWebView对象
        webView = new TipsWebView(view.getContext());
        FrameLayout webViewContainer = view.findViewById(R.id.webview_container);
        webViewContainer.addView(webView);
        updateWebViewPadding();

        // Long-click handling is set up only when the parent is a CardDetailFragment.
        getParentCardFragment().ifPresent((cardFragment) ->
            WebViewLongClickHelper.setupLongClick(cardFragment.getDetailParams(), webView));
        webView.bindLifecycle(getLifecycle());
        webView.setFullScreenEnabled(true);

        mobileTipsModule = new MobileTipsModule();
        experienceModule = new ExperienceModule(getActivity());
        // 移动网络可用时的回调
        mobileTipsModule.setMobileNetCallback(() -> {
            // 非缓存加载时请求数据
            if (!loadedFromCache) {
                requestMobileData();
            }
        });

        // The experience entry on the button follows each notification. intentNum is kept for the
        // experience click handler set further down.
        experienceModule.setIntentNotify((callbackNotify) -> {
            intentNum = callbackNotify.getIntentNum();
            if (callbackNotify.isAvailable()) {
                // commentButton is assigned later in this method, so this callback must not fire
                // before initView finishes.
                commentButton.setExperienceVisible(true);
            } else {
                commentButton.setExperienceVisible(false);
            }
        });

        referenceModule = new ReferenceJsModule();
        justGoModule = new JustGoJsModule(() -> reportJustGoClick(this));
        // 将父级的产品区域传给引用模块
        String productRegion = getParentCardFragment().map(CardDetailFragment::getGroupNumOrEmpty).orElse("");
        referenceModule.setProductRegion(productRegion);
        // Outer links, and links not on the WebViewWhiteList, open through
        // PageNavigator.openHtmlUrl with source "0". All others, including a blank URL, open a
        // detail activity of type 1003 for the target card and product.
        referenceModule.setReferenceCallback((model) -> {
            String referenceUrl = model.getUrl();
            String funNum = cardModel.getFunNum();
            if (!ViewUtils.isBlankOrNullString(referenceUrl) && (model.isOuterUrl() || !WebViewWhiteList.getInstance().isAllowedUrl(referenceUrl))) {
                PageNavigator.openHtmlUrl(getContext(), referenceUrl, funNum, "0");
            } else {
                String targetFunNum = model.getFunNum();
                PageNavigator.startDetailActivity(getContext(),
                    JumpBundle.builder()
                        .caller(funNum)
                        .url(referenceUrl)
                        .funNum(targetFunNum)
                        .type(1003)
                        .from("0")
                        .put("prodId", model.getProdId())
                        .build());
            }
        });

        // 给HWwebView设置js支持类
        if (webView != null) {
            // mobileTipsModule is always enabled. The other three modules are enabled unless the
            // parent's config turns them off, and they default to on without a CardDetailFragment
            // parent.
            webView.enableJsModule(mobileTipsModule);
            if (getParentCardFragment().map(RecommendConfigFunction.INSTANCE).orElse(true)) {
                webView.enableJsModule(referenceModule);
            }
            if ((Boolean) getParentCardFragment().map(ExperienceFlagReader.INSTANCE).orElse(true)) {
                webView.enableJsModule(experienceModule);
            }
            if ((Boolean) getParentCardFragment().map(JustGoFlagFunction.INSTANCE).orElse(true)) {
                webView.enableJsModule(justGoModule);
            }
        }

        // Runs when the page reports JS completion. It marks the page ready, shows the button on
        // the main thread when comments are visible, and while the fragment is resumed it requests
        // caching and resumes video.
        webView.setJsCompleteCallback(() -> {
            pageReady = true;
            if (isCommentVisible()) {
                ThreadUtils.runOnMainThread(() -> ViewUtils.setVisible(commentButton, true));
            }
            // 当前页面可见时请求数据并续播视频
            if (resumed) {
                requestMobileData();
                tryPlayVideo();
            }

            // Runs the bridge init that onWindowStateUpdate deferred, once, and then clears the
            // flag.
            if (pendingBridgeInit) {
                webView.getJsBridge().ifPresent(new JsBridgeInitConsumer(this));
                pendingBridgeInit = false;
            }

            // 通知web底部留白
            webView.getJsBridge().ifPresent(jsBridge -> jsBridge.callJsWithEvent(AppEvent.CARD_BOTTOM_PADDING, bottomPadding));
        });

        webView.setDocumentInfoCallback((DocumentInfo documentInfo) -> {
            // Kept for getSubtitle.
            this.subtitle = documentInfo.getSubtitle();
            Logger.info("receive documentInfo");
        });

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new SingleCardWebChromeClient(this));

        commentButton = view.findViewById(R.id.commentButton);
        // Starts invisible and is shown by the JS-complete or loaded callback; when comments are
        // hidden it is turned off right away.
        commentButton.setVisibility(View.INVISIBLE);

        if (!isCommentVisible()) {
            ViewUtils.setVisible(commentButton, false);
        }
        commentButton.setLikeProvider(this::onLikeClicked);
        // Mirrors onLikeClicked with the UNLIKE view and report value "0". The dialog opens on
        // every tap; the unlike is stored and reported only on the first tap.
        this.commentButton.setUnlikeProvider((view1) -> {
            getPopupDialog().ifPresent(dialog -> {
                dialog.bindModel(commentModel);
                dialog.setShowType(CommentView.ShowType.UNLIKE);
            });
            showPopupDialogFragment(CommentFragment.class);
            if (view1.isSelected()) {
                return;
            }

            String funNum = Optional.ofNullable(cardModel).map(CardModel::getFunNum).orElse("");

            view1.setSelected(true);
            getViewModel().ifPresent(viewModel -> {
                CommentStateQueryInfo queryInfo = getCommentStateQuery();
                queryInfo.setFunNum(funNum);
                viewModel.unlike(queryInfo);
            });
            CommentReportInfo commentInfo = new CommentReportInfo(funNum, "0");
            CommentReportHelper.reportPraiseOrNegative(commentInfo);
        });

        if (commentButton != null) {
            commentButton.setOnLayoutChangeListener((view1, changed) -> {
                // The height is stored on every layout change. It is pushed to the page at once
                // only on ready tablets not in portrait; elsewhere the new value is sent on the
                // next JS-complete callback.
                bottomPadding = (int) AppUtils.pxToDp(commentButton.getMeasuredHeight());
                if (pageReady && DisplayUtils.isTablet() && !DisplayUtils.isPortraitDisplay(getContext())) {
                    webView.getJsBridge().ifPresent(jsBridge -> jsBridge.callJsWithEvent(AppEvent.CARD_BOTTOM_PADDING, bottomPadding));
                }
            });
        }

        if (commentButton != null && experienceModule != null) {
            commentButton.setExperienceProvider((view12) -> {
                // Uses the last intentNum from the intent notification, which stays null if none
                // has arrived.
                experienceModule.invokeIntent(intentNum);
            });
        }

        // Shown content restores the comment button. Only in wide windows does the parent's page
        // indicator move back beside the content, where a blank page may have centered it.
        final Consumer<View> loadedCallback = (loadedView) -> {
            ViewUtils.setVisible(commentButton, isCommentVisible());
            commentHidden = false;
            if (!normalWindow) {
                centerParentIndicator(false);
            }
        };

        // Shared by the error, no-content and blank pages. It hides the button, centers the
        // parent's page indicator and records that for later window changes.
        final Consumer<View> blankCallback = (blankView) -> {
            commentHidden = true;

            commentButton.setVisibility(View.GONE);
            centerParentIndicator(true);
        };

        // One callback serves the error, no-content and blank pages, so commentHidden ends true
        // whichever of them is shown.
        webView.setLoadedCallback(loadedCallback);
        webView.setErrorPageCallback(blankCallback);
        webView.setNoContentCallback(blankCallback);
        webView.setBlankPageCallback(blankCallback);
        webView.setRetryClickListener(retryClickCallback::accept);

        // The listener is registered with this fragment as owner. It may call loadData, which
        // needs the cardModel set in onAttach.
        NetUtils.addListener(this, networkChangeListener);
    }

    private void requestMobileData() {
        // Caching needs usable mobile net and a card model, and it is skipped when no view model
        // is present.
        if (mobileTipsModule != null && mobileTipsModule.canUseMobileNet() && cardModel != null) {
            getViewModel().ifPresent(viewModel -> viewModel.cacheCard(cardModel));
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Clears the failure flag so the next committed page can be shown again.
        loadFailed = false;

        Optional.ofNullable(cardModel).ifPresent(model -> {
            getViewModel().ifPresent(viewModel -> {
                loadCardContent(model, (CommentStateViewModel) viewModel);
            });
        });
    }

    @Override
    protected void observeLiveData(@NonNull CommentStateViewModel viewModel) {
        CommentStateViewModel stateViewModel = (CommentStateViewModel) viewModel;
        // 查询数据库点赞状态触发界面更新
        stateViewModel.getCommentState().observe(getViewLifecycleOwner(), (CommentStateEntity entity) -> {
            // Each emitted state rebinds the like/unlike selection on the button and makes the
            // button important for accessibility.
            commentButton.bindState(entity);
            commentButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        });

        // The comment model is stored whenever it arrives so the popup dialog can bind it later.
        stateViewModel.getCommentModel().observe(getViewLifecycleOwner(), commentModel -> {
            this.commentModel = commentModel;
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        Bundle bundle = getArguments();
        // Without arguments cardModel stays null, and loadData then does nothing.
        if (bundle == null) {
            return;
        }

        Parcelable value = bundle.getParcelable("keyCardModel");
        // instanceof also rejects a missing entry, leaving cardModel unchanged.
        if (value instanceof CardModel) {
            cardModel = (CardModel) value;
        }
    }

    @Override
    protected void onAuthSuccess() {
        super.onAuthSuccess();
        // Reloads after authorization so the card is fetched with the new auth state.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解绑业务层的引用
        Optional.ofNullable(referenceModule).ifPresent(ReferenceCallbackClearer.INSTANCE);
        Optional.ofNullable(mobileTipsModule).ifPresent(ClearMobileNetCallbackConsumer2.INSTANCE);
        Optional.ofNullable(justGoModule).ifPresent(JustGoJsModule::clearCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;

        Optional.ofNullable(webView).ifPresent(WebViewVisibilityConsumer.INSTANCE);

        // Video is stopped only on a ready page; tryPlayVideo can resume it in onResume.
        if (mobileTipsModule != null && pageReady) {
            mobileTipsModule.stopVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (!pageReady) {
            // 页面未加载完成时不处理
            return;
        }

        // On resume of a ready page, caching is requested and the comment popup is refocused if it
        // shows and the keyboard is hidden. Video then resumes, and scroll-to-start is re-enabled
        // unless a dialog is showing.
        requestMobileData();

        if (getPopupDialog().map(CommentFragment::isCommentShown).orElse(false)) {
            if (!SoftKeyBoardManager.isKeyboardVisible(getContext())) {
                getPopupDialog().ifPresent(CommentFragment::requestCommentFocus);
            }
        }

        // 尝试续播视频
        tryPlayVideo();
        Optional.ofNullable(webView).filter((v) -> !dialogShowing).ifPresent(ScrollToStartEnabler.INSTANCE);
    }

    @Override
    protected void onWindowStateUpdate(@NonNull BaseWindowStateUpdateActivity.WindowState windowState) {
        super.onWindowStateUpdate(windowState);
        // On supported OS versions, the button's constraints are rebuilt from a layout template.
        // The landscape pad template is used only on tablets in a full, non-portrait window.
        if (AppUtils.isSupportedOsVersion()) {
            int topOffset = getCardTopOffset();
            int layoutRes = R.layout.fragment_card_portrait;
            if (DisplayUtils.isTablet() && windowState.getWindowLocation().isFull() && !windowState.getScreenRotation().isPortrait()) {
                layoutRes = R.layout.fragment_card_pad_lanscape;
            }
            // 通过动态修改约束关系调整评论按钮的外边距
            // 保留评论按钮当前的可见性
            if (rootLayout != null && commentButton != null) {
                // Cloning the template would reset the button's visibility, so the current value
                // is copied into the set before applyTo.
                int visibility = commentButton.getVisibility();
                Context context = getContext();
                if (context != null) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(context, layoutRes);

                    int id = R.id.commentButton;
                    constraintSet.setVisibility(id, visibility);

                    if (layoutRes == R.layout.fragment_card_pad_lanscape) {
                        AppUtils.createColumnSystem(getContext())
                            .ifPresent(columnSystem -> {
                                int totalColumnCount = columnSystem.getTotalColumnCount();
                                int sysMargin = columnSystem.getMargin();
                                // Example with column width 60, margin 24 and gutter 12: the end
                                // offset is 60+24+12 = 96, and the span is 5 columns on a
                                // 12-column grid. Kid pads move the margin, and 8-column grids
                                // move one gutter, from the end offset into the span.
                                commentEndOffset = (int) columnSystem.getSingleColumnWidth() + sysMargin + columnSystem.getGutter();
                                int location = totalColumnCount == 12 ? FIVE : THREE;
                                int dimension = (int) columnSystem.getColumnWidth(location);
                                if (DisplayUtils.isKidPad()) {
                                    dimension += sysMargin;
                                    commentEndOffset -= sysMargin;
                                }
                                if (totalColumnCount == EIGHT) {
                                    dimension += columnSystem.getGutter();
                                    commentEndOffset -= columnSystem.getGutter();
                                }
                                int statusBarHeight = DisplayUtils.getStatusBarHeight();
                                int lightHeight = TipsUtils.getThemeDimenAttr(getContext(), android.R.attr.actionBarSize, 0);
                                int realHeight = DeviceUtils.getRealDisplayMetrics(getContext()).heightPixels;
                                // Vertically centers the span: with real height 2400, status bar
                                // 100, action bar 150, span 600 and 10dp equal to 30 px,
                                // (2400-200-300-600)/2 - 30 = 620. The start offset is half of
                                // gutter plus column, e.g. (12+60)/2 = 36.
                                commentTopOffset = (realHeight - 2 * statusBarHeight - 2 * lightHeight - dimension) / 2 - AppUtils.dpToPx(TEN);
                                commentStartOffset = (columnSystem.getGutter() + (int) columnSystem.getSingleColumnWidth()) / 2;
                            });
                        // If no column system was created, the offsets from the last computation,
                        // or 0, are applied.
                        constraintSet.setMargin(id, ConstraintSet.BOTTOM, commentTopOffset);
                        constraintSet.setMargin(id, ConstraintSet.END,  commentEndOffset);
                        constraintSet.setMargin(id, ConstraintSet.START,  commentStartOffset);
                    } else {
                        // In the portrait template the bottom margin is 0 when aligned, else 12dp;
                        // the end margin is 12dp and the start margin is 0.
                        constraintSet.setMargin(id, ConstraintSet.BOTTOM, isCommentAligned() ? 0 : AppUtils.dpToPx(DP12));
                        constraintSet.setMargin(id, ConstraintSet.END, AppUtils.dpToPx(DP12));
                        constraintSet.setMargin(id, ConstraintSet.START, 0);
                    }
                    constraintSet.applyTo(rootLayout);
                }
            }
            // The portrait template pads the button by the card top offset; the landscape template
            // clears its horizontal padding.
            if (layoutRes == R.layout.fragment_card_portrait) {
                ViewPaddingHelper.setPaddingWithOffset(commentButton, topOffset);
            } else {
                ViewUtils.setHorizontalPaddingRelative(commentButton, EMPTY_HEIGHT, EMPTY_HEIGHT);
            }
        } else {
            int topOffset = getCardTopOffset();
            // On other OS versions, a wide window is either a full landscape tablet window or a
            // portrait tablet window in multi-window.
            boolean fullInLandscape = DisplayUtils.isTablet() && windowState.getWindowLocation().isFull()
                && !windowState.getScreenRotation().isPortrait();
            boolean multiWindowInPortrait = DisplayUtils.isTablet() && windowState.getWindowLocation().isInMultiWindow()
                && windowState.getScreenRotation().isPortrait();

            if (fullInLandscape || multiWindowInPortrait) {
                normalWindow = false;
                // Re-centers the parent's indicator for a blank page on a switch into a wide
                // window.
                if (commentHidden) {
                    centerParentIndicator(true);
                }

                // Example with a 1600 px screen and 48dp equal to 144 px: content is 1600-288 =
                // 1312, leftOffset is 1312*0.4+144 = 668.8, and with 24dp = 72 px the start
                // padding is 740. The end padding is 144.
                int sWidth = DisplayUtils.getScreenWidth(getContext());
                int contentWidth = sWidth - AppUtils.dpToPx(DP48) * 2;

                float leftOffset = contentWidth * WIDE_RATIO + AppUtils.dpToPx(DP48);
                int realPadding = (int) (leftOffset + AppUtils.dpToPx(DP24));

                ViewUtils.setHorizontalPaddingRelative(commentButton, realPadding, AppUtils.dpToPx(DP48));
            } else {
                normalWindow = true;
                ViewPaddingHelper.setPaddingWithOffset(commentButton, topOffset);
            }
        }
        // Button layout is still updated without a web view; only the padding and bridge steps
        // below need it.
        if (webView == null) {
            return;
        }

        updateWebViewPadding();

        // 页面未就绪时延后到加载完成后调用
        if (!pageReady) {
            pendingBridgeInit = true;
            return;
        }

        // The page is ready, so the bridge init runs now instead of being deferred.
        webView.getJsBridge().ifPresent(new JsBridgeInitConsumer(this));
    }

    public boolean hasWebContent() {
        // True only when the web view exists and has history to go back to.
        return Optional.ofNullable(webView).map(TipsWebView::canGoBack).orElse(false);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void refreshWebView() {
        // Goes back one history entry rather than reloading.
        Optional.ofNullable(webView).ifPresent(TipsWebView::goBack);
    }

    /**
     * 主页面加载失败时展示错误页
     */
    static void handleLoadError(SingleCardFragment fragment) {
        // The flag is set before the error page is shown, so a later onPageCommitVisible does not
        // reveal the failed page.
        fragment.loadFailed = true;
        Optional.ofNullable(fragment.webView).ifPresent(TipsWebView::showErrorPage);
    }

    static boolean routeNavigation(SingleCardFragment fragment, WebResourceRequest resourceRequest) {
        if (fragment.loading) {
            // 页面还在加载中，不拦截
            return false;
        }

        String url = resourceRequest.getUrl().toString();
        // Only file and http(s) URLs are taken over, and true keeps the WebView from loading them.
        // Inner whitelisted links open a new detail activity; others go to
        // PageNavigator.openHtmlUrl. The card type mapped from the fun number is passed as the
        // source. Other schemes return false and are left to the WebView.
        if (URLUtil.isFileUrl(url) || URLUtil.isNetworkUrl(url)) {
            String funNum = Optional.ofNullable(fragment.cardModel).map(CardModel::getFunNum).orElse("");
            String cardType = AppUtils.mapCardTypeCode(funNum);
            if (ReferenceJsModule.isInnerUrl(url) && WebViewWhiteList.getInstance().isAllowedUrl(url)) {
                Context context = fragment.getContext();
                JumpBundle.JumpBundleBuilder jumpBundleBuilder = JumpBundle.builder();
                jumpBundleBuilder.url(url);
                jumpBundleBuilder.caller(funNum);
                jumpBundleBuilder.from(cardType);
                PageNavigator.startDetailActivity(context, jumpBundleBuilder.build());
            } else {
                PageNavigator.openHtmlUrl(fragment.getContext(), url, funNum, cardType);
            }
            return true;
        }
        return false;
    }
}
