/*
 * Hosts a manual home page in a TipsWebView, taking its URL either straight from the detail
 * parameters or through UgHomeViewModel live data, and reloads it when the network returns. Three
 * flags coordinate this: needsReload marks a page left in an error, blank or empty state;
 * webViewReady, set only by resumeWebView, gates pushes of platform info to the JS bridge;
 * pendingWindowUpdate remembers a window-state change that came too early. Link taps inside the
 * page go into a 200 ms debounced RxJava stream. That stream is built on the first page commit,
 * disposed in onDestroy, and opens each surviving URL in a new detail activity.
 */
package com.huawei.android.tips.detail.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.jsbridge.JsInitInfoManager;
import com.huawei.android.tips.common.jsbridge.bean.DocumentInfo;
import com.huawei.android.tips.common.model.BrowserReportInfo;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.router.PageNavigator;
import com.huawei.android.tips.common.ui.BaseFragment;
import com.huawei.android.tips.common.ui.BaseWindowStateUpdateActivity;
import com.huawei.android.tips.common.ui.ViewPaddingHelper;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;
import com.huawei.android.tips.common.widget.webview.TipsWebView;
import com.huawei.android.tips.common.widget.webview.WebViewWhiteList;
import com.huawei.android.tips.detail.CommentReportHelper;
import com.huawei.android.tips.detail.R;
import com.huawei.android.tips.detail.state.UgHomeViewModel;
import com.huawei.android.tips.detail.jsbridge.module.UgHomeJsModule;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDebounceTimed;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class ManualHomeFragment extends BaseFragment<UgHomeViewModel> {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Method reference kept as a field so that one listener object is registered in onCreate; it
     * forwards every network event to onNetChange.
     */
    private final NetUtils.OnNetworkChangeListener networkListener = this::onNetChange;

    /**
     * Subscription of the debounced link-routing stream. It is null until the first page commit
     * builds it, and null again after onDestroy disposes it.
     */
    private Disposable debounceDisposable;

    private TipsWebView webView;

    // WebView容器
    private View webContainer;

    private String funNum;

    private MenuToolbar toolbar;

    @Override
    protected int contentViewResId() {
        return R.layout.fragment_nanual_home;
    }

    @Override
    protected Class<UgHomeViewModel> bindViewModel() {
        return UgHomeViewModel.class;
    }

    @Override
    protected void initView(@NonNull View view) {
        toolbar = view.findViewById(R.id.tb_manualToolbarr);
        toolbar.setTitleRes(R.string.more_tips);
        toolbar.setShortcutVisible(false);
        toolbar.setSearchVisible(true);
        toolbar.setBackClickListener(v -> requestBackPressedEvent());
        toolbar.setSearchClickListener(new SearchClickListener(this));

        webContainer = view.findViewById(R.id.fl_manualWebViewContainer);

        webView = view.findViewById(R.id.wv_manualHome);
        webView.bindLifecycle(getLifecycle());
        webView.setJsCompleteCallback(new JsCompleteRefresher(this));
        webView.setDocumentInfoCallback(this::onDocumentInfo);
        // The JS module's second callback shows a no-network toast, skipped once the activity is
        // destroyed.
        webView.enableJsModule(new UgHomeJsModule(new UgHomeItemClickHandler(this), () -> {
            if (!isActivityDestroy()) {
                TipsUtils.showToastById(getActivity(), R.string.no_network_connection_prompt);
            }
        }));
        // Retry goes back through refreshContent, so the network check and the choice of URL
        // source run again.
        webView.setRetryClickListener(v -> refreshContent());
        webView.setWebViewClient(new ManualWebViewClient());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtils.addListener(this, networkListener);
    }

    @Override
    public void onDestroy() {
        // Disposing stops the debounce pipeline, so a URL still waiting in it cannot start an
        // activity after the fragment is gone.
        if (debounceDisposable != null) {
            debounceDisposable.dispose();
            debounceDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onWindowStateUpdate(@NonNull BaseWindowStateUpdateActivity.WindowState state) {
        super.onWindowStateUpdate(state);

        ViewPaddingHelper.setStartPaddingWithDefault(toolbar);
        // Toolbar height follows the theme's action bar size, with 0 used when the attribute
        // cannot be resolved.
        ViewUtils.setViewHeight(toolbar, TipsUtils
            .getThemeDimenAttr(getActivity(), android.R.attr.actionBarSize, 0));

        // Padding is reset before the new window state is applied, so insets from a previous state
        // do not add up.
        ViewPaddingHelper.resetPadding(webContainer);
        ViewPaddingHelper.applyWindowStatePadding(webContainer, state);

        // Until resumeWebView has run, the platform-info push is parked in pendingWindowUpdate,
        // and resumeWebView sends it later.
        if (!webViewReady) {
            pendingWindowUpdate = true;
            return;
        }

        Optional.ofNullable(webView)
            .flatMap(TipsWebView::getJsBridge)
            .ifPresent(new DetailPlatformInfoNotifier(this));
    }

    /**
     * True while the page shows an error, blank or no-content state. onNetChange reloads only when
     * it is set, and onPageCommitVisible keeps the web view hidden while it is set.
     */
    private boolean needsReload;

    @Override
    public void loadData() {
        refreshContent();
    }

    /**
     * 标记WebView已就绪，并处理挂起的WindowState更新
     */
    public void resumeWebView() {
        // Called from outside this class. It hides the progress bar, clears needsReload and marks
        // the web view ready, then sends any parked window update once and clears that flag.
        webView.setProgressBarEnabled(false);
        needsReload = false;
        webViewReady = true;
        if (pendingWindowUpdate) {
            webView.getJsBridge().ifPresent(new DetailPlatformInfoNotifier(this));
            pendingWindowUpdate = false;
        }
    }

    /**
     * WebViewReady标识，WebView准备好后可能需要更新WindowState
     */
    private boolean webViewReady;

    /**
     * 是否有需要更新的WindowState
     */
    private boolean pendingWindowUpdate;

    /**
     * Shared entry for the first load, retry clicks and reconnects. Without a network it shows the
     * blank page and sets needsReload so the next connect event retries. Otherwise the URL either
     * comes later from the view model through the live data observed in observeLiveData, or is
     * loaded at once.
     */
    private void refreshContent() {
        if (!NetUtils.hasConnectedNetwork(getActivity())) {
            Optional.ofNullable(webView).ifPresent(TipsWebView::showBlankPage);
            needsReload = true;
            return;
        }

        if (getDetailInfo().needRequestUrl()) {
            getViewModel().ifPresent(UgHomeViewModel::loadUgHomeUrl);
        } else {
            loadUrl(getDetailInfo().getUrl());
        }
    }

    @Override
    protected void observeLiveData(@NonNull UgHomeViewModel viewModel) {
        ((UgHomeViewModel) viewModel)
            .getUgHomeUrlLiveData()
            .observe(this, this::loadUrl);
    }

    /**
     * Receives URLs from both refreshContent and the live data. A null webView means the view is
     * not built yet, so the URL is dropped.
     */
    private void loadUrl(String url) {
        if (webView == null) {
            return;
        }

        if (ViewUtils.isBlankOrNullString(url)) {
            webView.showNoContentPage();
            needsReload = true;
            return;
        }

        // 网络异常情况下，也需要显示网络异常页面
        if (!NetUtils.hasConnectedNetwork(getActivity())) {
            webView.showBlankPage();
            needsReload = true;
            return;
        }
        webView.setUrl(url);
        // hasError is cleared once a new URL is set, so onPageStarted for this load can clear
        // needsReload again.
        hasError = false;
    }

    /**
     * Static helper the web view client calls on main-frame failures. It sets needsReload so a
     * later reconnect reloads the page, and shows the error page if the web view exists.
     */
    static void markNeedReload(ManualHomeFragment fragment) {
        fragment.needsReload = true;
        Optional.ofNullable(fragment.webView)
            .ifPresent(TipsWebView::showErrorPage);
    }

    @Override
    public boolean onBackPressedDiff() {
        // 处理沉浸式键盘收起逻辑
        checkKeyboardStateAndClose();
        return false;
    }

    @Override
    protected void onBaseWindowDialogShowListener(boolean isShowing) {
        super.onBaseWindowDialogShowListener(isShowing);

        Optional.ofNullable(webView)
            .ifPresent(new WebViewInverseConsumer(isShowing));
    }

    /**
     * Shows the page when it commits, tracks load errors and intercepts link taps. Its urlEmitter
     * field is the entry point of the debounce stream and stays null until that stream is
     * subscribed.
     */
    class ManualWebViewClient extends WebViewClient {
        public static final int DEFAULT_CODE = 0;

        private ObservableEmitter<String> urlEmitter = null;

        private ManualWebViewClient() {
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            // While a reload is pending, the error or blank page stays on screen instead of the
            // committed page.
            if (needsReload) {
                return;
            }
            Optional.ofNullable(webView)
                .ifPresent(TipsWebView::showWebView);
            // The stream is built once per fragment, because the disposable lives in the fragment
            // and later commits find it set. subscribeOn(io) runs the create callback, and so the
            // urlEmitter assignment, on an io thread. Debounce timing uses the computation
            // scheduler, and routeUrl runs on the main thread.
            if (debounceDisposable == null) {
                // 对页面内跳转的链接做防抖处理
                ObservableOnSubscribe<String> onSubscribe = emitter -> urlEmitter = emitter;
                ObservableCreate<String> create = new ObservableCreate<>(onSubscribe);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.computation();
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Example: taps at 0 ms and 150 ms emit two URLs. The first is discarded, and only
                // the second is routed, about 200 ms after it was emitted.
                Observable<String> observable = new ObservableDebounceTimed<>(create, 200L, unit, scheduler)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                debounceDisposable = observable
                    .subscribe((io.reactivex.rxjava3.functions.Consumer<String>) routedUrl -> routeUrl(ManualHomeFragment.this, routedUrl),
                        ObservableErrorLogger.INSTANCE, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // A load that has already failed keeps needsReload set, so only a start without errors
            // clears it.
            if (!hasError) {
                needsReload = false;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures switch to the error page; a failed subresource just marks
            // hasError.
            if (request.isForMainFrame()) {
                markNeedReload(ManualHomeFragment.this);
            }
            hasError = true;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // HTTP error status responses get the same handling as network errors.
            if (request.isForMainFrame()) {
                markNeedReload(ManualHomeFragment.this);
            }
            hasError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // 首先处理无网情况
            if (!NetUtils.hasConnectedNetwork(getActivity())) {
                // Returning true blocks the navigation, so the page stays where it is and only the
                // toast appears.
                showToast(R.string.upsdk_no_available_network_prompt_toast);
                return true;
            }
            // Returning false lets the WebView load the request itself.
            if (request == null || request.getUrl() == null) {
                return false;
            }

            String url = request.getUrl().toString();

            // True for file and network URLs; any other scheme returns false below and is left to
            // the WebView.
            boolean isLocalUrl = URLUtil.isFileUrl(url) || URLUtil.isNetworkUrl(url);
            if (!isLocalUrl) {
                return false;
            }

            // URLs outside the whitelist open through openHtmlUrl, with this page's funNum and a
            // from value of "2", instead of going to a new detail activity.
            if (!WebViewWhiteList.getInstance().isAllowedUrl(url)) {
                PageNavigator.openHtmlUrl(getContext(), url, funNum, "2");
                return true;
            }

            // Whitelisted URLs go into the debounce stream. If the stream is not subscribed yet
            // the URL is not routed, and returning true still keeps the WebView from loading it.
            Optional.ofNullable(urlEmitter)
                .ifPresent(new ObservableEmitConsumer(url));
            return true;
        }
    }

    /**
     * Sink of the debounce stream. It ignores blank URLs and starts a detail activity for the URL,
     * with from set to "2". The caller is the funNum reported by the page, or the one from the
     * detail parameters when that is empty.
     */
    static void routeUrl(ManualHomeFragment fragment, String url) {
        if (ViewUtils.isBlankOrNullString(url)) {
            return;
        }

        FragmentActivity activity = fragment.getActivity();

        JumpBundle.JumpBundleBuilder builder = JumpBundle.builder();
        builder.url(url);
        builder.caller(TextUtils.isEmpty(fragment.funNum) ? fragment.getDetailInfo().getFunNum() : fragment.funNum);
        builder.from("2");
        PageNavigator.startDetailActivity(activity, builder.build());
    }

    /**
     * Returns the hosting DetailActivity's detail holder. When no base activity passes the filter
     * it returns a fresh DetailParamsProvider, so callers never receive null.
     */
    @NonNull
    private DetailParamsProvider getDetailInfo() {
        return getBaseActivity()
            .filter(IsDetailActivityPredicate.INSTANCE)
            .map(DetailActivityCastFunction.INSTANCE)
            .map(DetailActivity::getDetailHolder)
            .orElseGet(DetailParamsProvider::new);
    }

    /**
     * Web view callback with document info. Dark mode is forced only when the page asks for it and
     * the app is in dark mode. The page's funNum is stored for link routing, and a page-view
     * report is sent through reportContentView with code "03".
     */
    public void onDocumentInfo(DocumentInfo info) {
        webView.setForceDark(info.isForceDarkMode() && TipsUtils.isDarkMode(getActivity()));
        funNum = info.getFunNum();

        // 上报PV埋点
        BrowserReportInfo browserReportInfo = new BrowserReportInfo();
        browserReportInfo.setCaller(getDetailInfo().getCaller());
        browserReportInfo.setType(String.valueOf(getDetailInfo().getType()));
        // The title is read from the toolbar at report time, so it is whatever was last set on the
        // toolbar.
        browserReportInfo.setTitle(toolbar.getTitle().toString());
        browserReportInfo.setProductRegion(AppConfig.getConfig().getProductRegion());
        browserReportInfo.setFunNum(funNum);
        browserReportInfo.setFrom(getDetailInfo().getFrom());
        CommentReportHelper.reportContentView(browserReportInfo, "03");
    }

    /**
     * Set by either error callback and cleared by loadUrl; while it is set, onPageStarted leaves
     * needsReload alone.
     */
    private boolean hasError = false;

    /**
     * Acts only when changed is true. A non-null network type updates the connection type in the
     * platform info and, once the web view is ready, pushes it to the JS bridge. Separately, a
     * reconnect while needsReload is set runs refreshContent.
     */
    public void onNetChange(boolean isConnected, NetUtils.NetWorkType netType, boolean changed) {
        if (changed) {
            if (netType != null) {
                JsInitInfoManager.getPlatformInfo()
                    .setConnectionType(netType.name());
                if (webViewReady) {
                    Optional.ofNullable(webView)
                        .flatMap(TipsWebView::getJsBridge)
                        .ifPresent(new DetailPlatformInfoNotifier(this));
                }
            }
            // 有网的时候重新加载页面
            if (isConnected && needsReload) {
                refreshContent();
            }
        }
    }
}
