/*
 * Shows a detail page in a TipsWebView and keeps the toolbar, comment button, offline banner and
 * embedded video in step with the page's loading state and the fragment's lifecycle. initView
 * builds the views and the JS bridge modules. loadData either shows a placeholder page or asks
 * DetailViewModel for the detail, and the resulting DetailModel reaches onDetailLoaded, which sets
 * the URL on the web view. PageWebViewClient tracks pageLoading and loadFailed, while the bridge's
 * JS-complete callback sets pageLoaded, which gates video playback and the deferred platform
 * notification. Most methods read and write one shared parameter holder from getPageParams, and
 * short-video bridge callbacks post their UI work to the main thread.
 */
package com.huawei.android.tips.detail.ui;

import static ability.install.AppUtils.getLegalProvider;
import static ability.install.AppUtils.mapCardTypeCode;
import static ability.install.AppUtils.navigateAndFinish;
import static ability.install.AppUtils.putSecureIntSafely;
import static com.huawei.android.tips.base.utils.NetUtils.addListener;
import static com.huawei.android.tips.base.utils.NetUtils.getNetWorkType;
import static com.huawei.android.tips.base.utils.ViewUtils.getQueryParam;
import static com.huawei.android.tips.base.utils.ViewUtils.isBlankOrNullString;
import static com.huawei.android.tips.base.utils.ViewUtils.isEqualIgnoreCase;
import static com.huawei.android.tips.base.utils.ViewUtils.setVerticalPadding;
import static com.huawei.android.tips.base.utils.ViewUtils.setViewHeight;
import static com.huawei.android.tips.base.utils.ViewUtils.setVisible;
import static com.huawei.android.tips.common.router.PageNavigator.startDetailActivity;
import static com.huawei.android.tips.common.ui.ViewPaddingHelper.setStartPaddingWithDefault;
import static com.huawei.android.tips.common.utils.TipsUtils.getThemeDimenAttr;
import static com.huawei.android.tips.common.utils.TipsUtils.showToastByText;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import ability.install.AppUtils;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.bus.BusReceiver;
import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.decision.TipsDecisionHelper;
import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.bean.DocumentInfo;
import com.huawei.android.tips.common.jsbridge.bean.NativeOperate;
import com.huawei.android.tips.common.jsbridge.bean.UserAction;
import com.huawei.android.tips.common.jsbridge.module.MobileTipsModule;
import com.huawei.android.tips.common.model.BrowserReportInfo;
import com.huawei.android.tips.common.model.FailureModel;
import com.huawei.android.tips.common.provider.LegalProvider;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.router.PageNavigator;
import com.huawei.android.tips.common.router.webguide.WebViewLongClickHelper;
import com.huawei.android.tips.common.share.ShareFragment;
import com.huawei.android.tips.common.ui.BaseActivity;
import com.huawei.android.tips.common.ui.BaseFragment;
import com.huawei.android.tips.common.ui.BaseSecureIntentActivity;
import com.huawei.android.tips.common.ui.BaseWindowStateUpdateActivity;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.widget.EmptyPageView;
import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;
import com.huawei.android.tips.common.widget.webview.ProgressBarAnimator;
import com.huawei.android.tips.common.widget.webview.TipsWebView;
import com.huawei.android.tips.common.widget.webview.WebViewWhiteList;
import com.huawei.android.tips.detail.R;
import com.huawei.android.tips.detail.CommentReportHelper;
import com.huawei.android.tips.detail.DetailReportInfo;
import com.huawei.android.tips.detail.jsbridge.module.ExperienceModule;
import com.huawei.android.tips.detail.jsbridge.module.NewFeatureJsModule;
import com.huawei.android.tips.detail.jsbridge.module.ReferenceJsModule;
import com.huawei.android.tips.detail.model.CommentReportInfo;
import com.huawei.android.tips.detail.model.CommentStateQueryInfo;
import com.huawei.android.tips.detail.model.DetailModel;
import com.huawei.android.tips.detail.shortvideo.bean.JsShareBean;
import com.huawei.android.tips.detail.shortvideo.bean.VideoActiveInfo;
import com.huawei.android.tips.detail.shortvideo.js.ShortVideoJsModule;
import com.huawei.android.tips.detail.state.DetailViewModel;
import com.huawei.android.tips.detail.ui.widget.CommentButton;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * H5详情界面
 */
public class H5DetailFragment extends BaseFragment<DetailViewModel> implements ShortVideoJsModule.ShortVideoJsCallback {
    /**
     * Single client instance handed to the web view in initView; it reports page start, finish and
     * errors back into this fragment's flags.
     */
    private final WebViewClient webViewClient = new PageWebViewClient();

    private TipsWebView webView;

    /**
     * Last window state from onWindowStateUpdate, kept so attachToolbar can restore the normal
     * padding after custom fullscreen ends.
     */
    private BaseWindowStateUpdateActivity.WindowState windowState;

    private ViewGroup contentContainer;

    private ProgressBar retryProgress;

    /**
     * Page title used for the browse report and the share dialog; short-video callbacks overwrite
     * it as the user moves between videos.
     */
    String title;

    /**
     * Share subtitle, taken from the document info or from a short-video share request.
     */
    private String subtitle;

    private View loadingView;

    private CommentButton commentButton;

    private MenuToolbar toolbar;

    private View netDisconnectedView;

    private ImageView noNetArrow;

    private final WebChromeClient webChromeClient = new TitleChromeClient();

    private MobileTipsModule mobileTipsModule;

    private ReferenceJsModule referenceModule;

    private NewFeatureJsModule newFeatureModule;

    private ShortVideoJsModule shortVideoModule;

    private ExperienceModule experienceModule = null;

    /**
     * Registered in initView through addListener; every report is forwarded to the static
     * onNetworkChanged with this fragment.
     */
    private final NetUtils.OnNetworkChangeListener networkListener = (isValid, state, hasChange) -> onNetworkChanged(this, isValid, state, hasChange);

    /**
     * Mirrors the base window dialog state; while it is true, onResume does not re-enable the web
     * view.
     */
    private boolean dialogShowing;

    /**
     * True from the moment a load begins until onPageFinished; while set, handleUrlOverride lets
     * the WebView follow every navigation itself, for example redirects during the first load.
     */
    private boolean pageLoading;

    /**
     * Set when the page asks for custom video fullscreen and cleared only by attachToolbar; back
     * handling and window updates check it first.
     */
    private boolean inCustomFullscreen;

    /**
     * Set by a main-frame load error and cleared when a new detail URL is loaded; while set,
     * updateToolbarForPage leaves the error page in place.
     */
    boolean loadFailed;

    /**
     * Tracks onResume/onPause so that playback and scroll-to-start only happen while the fragment
     * is in the foreground.
     */
    private boolean resumed;

    /**
     * Cleared on each page start and set by the JS-complete callback; video play/pause and the
     * offline-banner logic wait for it.
     */
    private boolean pageLoaded;

    /**
     * Records that a window-state update arrived before the page finished, so the JS-complete
     * callback sends the platform info once and then clears it.
     */
    private boolean pendingPlayback;

    /**
     * Lets the first onVideoActive keep the page params the fragment was opened with; each later
     * activation rewrites the caller, type and source.
     */
    private boolean firstVideoActive = true;

    public static final int UNSET_VALUE = 0;

    /**
     * Because && binds tighter than ||, the result is (non-blank and equal to the one fixed
     * funNum, ignoring case) or isVideoPage; a blank value gives false on both sides.
     */
    private boolean isHiddenMenuPage(String content) {
        return !isBlankOrNullString(content) && (!isBlankOrNullString(content) && isEqualIgnoreCase(content, "SF-10044789_f6510")) || isVideoPage(content);
    }

    /**
     * Runs when page content first becomes visible. Hidden-menu pages never get a share button;
     * other pages show it only when the isShowShareBtn param (default true) holds and
     * AppConfig.isUpdateDue() is true. After a failed load it returns early, so the web view is
     * not brought back over the error page.
     */
    static void updateToolbarForPage(H5DetailFragment fragment) {
        if (fragment.loadFailed) {
            return;
        } else if (fragment.isHiddenMenuPage(fragment.getFunNum())) {
            fragment.toolbar.setShareVisible(false);
        } else {
            boolean displayShare = fragment.getPageParams().getBooleanOrDefault("isShowShareBtn", true);
            if (!displayShare || fragment.loadFailed || !AppConfig.isUpdateDue()) {
                fragment.toolbar.setShareVisible(false);
            } else {
                fragment.toolbar.setShareVisible(true);
            }
        }
        fragment.webView.showWebView();
        return;
    }

    /**
     * Marks the load as failed before resetting the toolbar title and showing the error page, so
     * that a later commit-visible callback does not reveal the broken page.
     */
    static void onPageLoadFailed(H5DetailFragment fragment) {
        fragment.loadFailed = true;
        Optional.ofNullable(fragment.toolbar).ifPresent(ToolbarTitleResetConsumer.INSTANCE);
        Optional.ofNullable(fragment.webView).ifPresent(TipsWebView::showErrorPage);
    }

    /**
     * Returning false lets the WebView load the URL in place, and returning true means the click
     * has been turned into a new page. Only file and http/https URLs are intercepted after the
     * page has loaded. Inner URLs that pass the whitelist open a new detail screen with this
     * page's funNum as caller. Every other file or network URL goes to PageNavigator.openHtmlUrl,
     * and other schemes are left to the WebView.
     */
    static boolean handleUrlOverride(H5DetailFragment fragment, WebResourceRequest request) {
        if (fragment.pageLoading) {
            return false;
        } else {
            String url = request.getUrl().toString();
            String from;
            if (URLUtil.isFileUrl(url) || URLUtil.isNetworkUrl(url)) {
                from = mapCardTypeCode(fragment.getFunNum());
                if (ReferenceJsModule.isInnerUrl(url) && WebViewWhiteList.getInstance().isAllowedUrl(url)) {
                    JumpBundle.JumpBundleBuilder builder = JumpBundle.builder();
                    builder.url(url);
                    builder.caller(fragment.getFunNum());
                    builder.from(from);
                    // On hidden-menu pages the target page's funNum comes from the link's own
                    // funNum query parameter rather than from this page.
                    if (fragment.isHiddenMenuPage(fragment.getFunNum())) {
                        Optional.ofNullable(fragment.webView).ifPresent(WebViewFlagConsumer.INSTANCE);
                        builder.funNum(getQueryParam(request.getUrl(), "funNum"));
                    }
                    startDetailActivity(fragment.getActivity(), builder.build());
                } else {
                    PageNavigator.openHtmlUrl(fragment.getActivity(), url, fragment.getFunNum(), from);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A null network type is ignored. Both JS modules hear about every report, even one without a
     * change, and the rest runs only on a real change. Once the page is loaded, the offline banner
     * is hidden when the network becomes valid and shown when it is lost, except on upgrade-guide
     * and video pages. Before the page has loaded, regaining the network retries loadData.
     */
    public static void onNetworkChanged(H5DetailFragment fragment, boolean isValid, NetUtils.NetWorkType type, boolean hasChange) {
        Objects.requireNonNull(fragment);
        if (type == null) {
            return;
        }
        Optional.ofNullable(fragment.mobileTipsModule).ifPresent(new MobileNetChangeConsumer2(type, hasChange));
        Optional.ofNullable(fragment.referenceModule).ifPresent(new NetChangeNotifier(type, hasChange));
        if (!hasChange) {
            return;
        }
        Logger.infoFormat("networkChange isValid={},state={},hasChange=true", isValid, type.name());
        if (fragment.pageLoaded) {
            if (isValid) {
                setVisible(fragment.netDisconnectedView, false);
            } else if (!WebViewLongClickHelper.isUpgradeGuide(fragment.getPageParams()) && !fragment.isVideoPage(fragment.getFunNum())) {
                setVisible(fragment.netDisconnectedView, true);
            }
        } else if (isValid) {
            fragment.loadData();
        }
    }

    /**
     * Plays only when the mobile module allows mobile-network use, the fragment is resumed, no
     * comment popup is showing and the page's JS has completed. It is called from onResume, the
     * JS-complete callback and the dialog-closed bus message.
     */
    private void playVideoIfReady() {
        if (mobileTipsModule != null && mobileTipsModule.canUseMobileNet()) {
            if (!resumed) {
                return;
            }
            if (((Boolean) findPopupFragment().map(CommentFragment::isCommentShown).orElse(false))) {
                return;
            }
            if (pageLoaded) {
                mobileTipsModule.playVideo();
            }
        }
    }

    /**
     * Builds the content-view report from the page params and the current title and tags it with
     * the resource code for funNum. The decision-service check reads the funNum from the page
     * params, while the secure-setting check uses the passed funNum.
     */
    private void reportBrowserInfo(@NonNull String funNum) {
        BrowserReportInfo info = new BrowserReportInfo();
        info.setCaller(getCaller());
        info.setType(String.valueOf(getPageParams().getType()));
        info.setTitle(title);
        info.setProductRegion(getPageParams().getProductRegion());
        info.setFunNum(funNum);
        info.setFrom(getPageParams().getFrom());
        CommentReportHelper.reportContentView(info, ResourceTypeManager.getInstance().getResourceCode(info.getFunNum()));
        if (isEqualIgnoreCase("SF-10044789_f301", getFunNum())) {
            TipsDecisionHelper.getInstance().connectService();
        }
        if (isEqualIgnoreCase("SF-10044537_f102", funNum)) {
            putSecureIntSafely(getContext(), "app_guard_read_state", 1);
        }
    }

    /**
     * Without a validated network it only shows a toast. Otherwise it reads the URL, title,
     * subtitle and funNum into locals before building the share popup, so the dialog gets the
     * values that were current at the click.
     */
    private void showShareDialog(View view) {
        checkKeyboardStateAndClose();
        if (!NetUtils.hasValidatedNetwork(view.getContext())) {
            showToastByText(view.getContext(), getString(R.string.no_network_connection_prompt));
            return;
        }
        String url = getTargetUrl();
        String title = this.title;
        String subtitle = this.subtitle;
        String funNum = getFunNum();
        preparePopupDialogFragment(ShareFragment.class).filter(IsShareFragmentPredicate2.INSTANCE).map(PopupShareFunction.INSTANCE).map(new ShareInfoApplierH5(url, title, subtitle, funNum)).ifPresent(fragment -> showPopupDialogFragment(ShareFragment.class));
    }

    private class PageWebViewClient extends WebViewClient {
        /**
         * Uptime at onPageStarted, used by onPageFinished to measure how long the load took.
         */
        private long pageStartTime;

        PageWebViewClient() {

        }

        @Override
        public void onPageCommitVisible(WebView webView, String url) {
            super.onPageCommitVisible(webView, url);
            // The toolbar and web view are updated here rather than in onPageFinished, so they
            // change as soon as the first content is drawn.
            updateToolbarForPage(H5DetailFragment.this);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Clearing the flag hands later link clicks to handleUrlOverride.
            pageLoading = false;
            H5DetailFragment fragment = H5DetailFragment.this;
            String funNum = fragment.getFunNum();
            Objects.requireNonNull(fragment);
            if (isEqualIgnoreCase("SF-10044537_f102", funNum)) {
                putSecureIntSafely(fragment.getContext(), "app_guard_read_state", 1);
            }
            // For example, a start at 10000 ms and a finish at 10850 ms reports 850; uptimeMillis
            // does not advance during deep sleep.
            long loadDuration = SystemClock.uptimeMillis() - pageStartTime;
            CommentReportHelper.reportHtmlLoadTime(getFunNum(), loadDuration);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // Stores the loading URL in the page params so getTargetUrl, and with it sharing,
            // follows in-page navigation. pageLoaded stays false until the JS bridge reports
            // completion again.
            getPageParams().put("url", url);
            pageLoaded = false;
            pageLoading = true;
            pageStartTime = SystemClock.uptimeMillis();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (view == null || request == null || error == null) {
                return;
            }
            super.onReceivedError(view, request, error);
            // Only main-frame failures mark the page failed; errors for images, scripts and other
            // subresources leave the page as it is.
            if (request.isForMainFrame()) {
                onPageLoadFailed(H5DetailFragment.this);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            if (view == null || request == null || response == null) {
                return;
            }
            super.onReceivedHttpError(view, request, response);
            // An HTTP error status on the main document is handled like a network error and shows
            // the error page.
            if (request.isForMainFrame()) {
                onPageLoadFailed(H5DetailFragment.this);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            if (request == null || webView == null) {
                // A null request or view cancels the navigation rather than letting the WebView
                // load it.
                return true;
            }
            return handleUrlOverride(H5DetailFragment.this, request);
        }
    }

    class TitleChromeClient extends WebChromeClient {
        final H5DetailFragment fragment = H5DetailFragment.this;

        TitleChromeClient() {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Blank titles are ignored, so the toolbar keeps its previous title.
            if (isBlankOrNullString(title)) {
                return;
            }
            final String appName = getString(R.string.app_name);
            Optional.ofNullable(toolbar).ifPresent(new H5ToolbarTitleConsumer(this, title, appName));
        }
    }

    private String getCaller() {
        return getPageParams().getCaller();
    }

    /**
     * Empty when the popup is not a CommentFragment; callers then skip their popup updates.
     */
    private Optional<CommentFragment> findPopupFragment() {
        return preparePopupDialogFragment(CommentFragment.class).filter(IsCommentFragmentPredicate.INSTANCE).map(PopupCommentActionFunction.INSTANCE);
    }

    final String getFunNum() {
        return getPageParams().getFunNum();
    }

    /**
     * When the host is not a DetailActivity, each call returns a new DetailParamsProvider, so
     * values put into it are not kept between calls.
     */
    @NonNull
    final DetailParamsProvider getPageParams() {
        return getBaseActivity().filter(IsBaseDetailActivityPredicate.INSTANCE).map(ActivityToDetailCast.INSTANCE).map(DetailActivity::getDetailHolder).orElseGet(DetailParamsProvider::new);
    }

    private String getTargetUrl() {
        return getPageParams().getUrl();
    }

    @Override
    public void onBackButtonClicked() {
        Logger.info("ShortVideo onBackButtonClicked");
        H5DetailFragment fragment = this;
        ThreadUtils.runOnMainThread(() -> fragment.onBackRequested());
    }

    /**
     * Web history is consulted first, except on hidden-menu pages, which skip it. Pages opened
     * with isFromFa reset the user status and navigate to the caller. Everything else raises the
     * normal back-press event.
     */
    private void onBackRequested() {
        checkKeyboardStateAndClose();
        if (Optional.ofNullable(webView).map(TipsWebView::canGoBack).orElse(false) && !isHiddenMenuPage(getFunNum())) {
            Optional.ofNullable(webView).ifPresent(TipsWebView::goBack);
            return;
        }
        if (getPageParams().getBooleanOrDefault("isFromFa", false)) {
            getLegalProvider().ifPresent(LegalProvider::resetUserStatus);
            navigateAndFinish(getActivity(), getCaller());
            return;
        }
        requestBackPressedEvent();
    }

    private void refreshBannerState(@NonNull String resource) {
        String resourceType = ResourceTypeManager.getInstance().getResourceName(resource);
        // Only resources whose type name is "subject" or "banner" apply WebViewDisableConsumer;
        // other types leave the web view unchanged.
        switch(resourceType) {
            case "subject" :
            case "banner":
                Optional.ofNullable(webView).ifPresent(WebViewDisableConsumer.INSTANCE);
                break;
            default : break;
        }
    }

    /**
     * Each click routes to the comment popup and shows it. Only the first click, while the layout
     * is not yet selected, saves the state and sends a report with value "0", so repeated clicks
     * only reopen the popup.
     */
    private void onDislikeClicked() {
        View unlikeLayout = commentButton.getUnlikeLayout();
        if (unlikeLayout == null) {
            return;
        }
        findPopupFragment().ifPresent(UnlikeCommentConsumer.INSTANCE);
        showPopupDialogFragment(CommentFragment.class);
        if (!unlikeLayout.isSelected()) {
            unlikeLayout.setSelected(true);
            getViewModel().ifPresent(viewModel -> viewModel.saveUnlikeState(getPageParams().buildCommentStateQueryInfo()));
            CommentReportInfo info = new CommentReportInfo(getFunNum(), "0");
            info.setProductRegion(getPageParams().getProductRegion());
            CommentReportHelper.reportPraiseOrNegative(info);
        }
    }

    /**
     * Mirrors onDislikeClicked for the like button: the first click saves the praise state and
     * reports with value "1".
     */
    private void onLikeClicked() {
        View likeLayout = commentButton.getLikeLayout();
        if (likeLayout == null) {
            return;
        }
        findPopupFragment().ifPresent(LikeCommentConsumer.INSTANCE);
        showPopupDialogFragment(CommentFragment.class);
        if (!likeLayout.isSelected()) {
            likeLayout.setSelected(true);
            getViewModel().ifPresent(viewModel -> viewModel.savePraiseState(getPageParams().buildCommentStateQueryInfo()));
            CommentReportInfo info = new CommentReportInfo(getFunNum(), "1");
            info.setProductRegion(getPageParams().getProductRegion());
            CommentReportHelper.reportPraiseOrNegative(info);
        }
    }

    @Override
    public void onDislikeButtonClicked(String funNum) {
        Logger.infoFormat("ShortVideo onDislikeButtonClicked {}", funNum);
        H5DetailFragment fragment = this;
        ThreadUtils.runOnMainThread(() -> fragment.onDislikeClicked());
    }

    @Override
    public void onLikeButtonClicked(String funNum) {
        Logger.infoFormat("ShortVideo onLikeButtonClicked {}", funNum);
        H5DetailFragment fragment = this;
        ThreadUtils.runOnMainThread(() -> fragment.onLikeClicked());
    }

    @Override
    public void onShareButtonClicked(JsShareBean shareBean) {
        Logger.infoFormat("ShortVideo onShareButtonClicked {}", shareBean);
        if (shareBean == null) {
            return;
        }
        final String funNum = shareBean.getFunNum();
        final String title = shareBean.getTitle();
        final String url = shareBean.getUrl();
        getPageParams().put("funNum", funNum);
        getPageParams().put("url", url);
        final String subTitle = shareBean.getSubTitle();
        this.title = title;
        this.subtitle = subTitle;
        ThreadUtils.runOnMainThread(() -> showShareDialog(toolbar));
    }

    /**
     * Only the progress bar update is posted to the main thread. The title, page params, the
     * comment queries and reporting run on the calling thread.
     */
    @Override
    public void onVideoActive(VideoActiveInfo info) {
        if (info == null) {
            return;
        }
        final String funNum = info.getFunNum();
        Logger.infoFormat("ShortVideo onVideoActive {}", funNum);
        final String title = info.getTitle();
        this.title = isBlankOrNullString(title) ? "" : title;
        ThreadUtils.runOnMainThread(() -> {
            webView.setProgressBarEnabled(false);
        });
        // The caller and source are written before the new funNum replaces the old one, so
        // getFunNum still returns the previous video here and becomes the caller, for example a
        // swipe from video A to video B records A as caller with type 1001.
        if (this.firstVideoActive) {
            this.firstVideoActive = false;
        } else {
            getPageParams().put("caller", getFunNum());
            getPageParams().setType(1001);
            getPageParams().put("from", mapCardTypeCode(getFunNum()));
        }
        // A blank funNum skips both the param update and the comment queries, so the comment
        // button keeps the previous video's state.
        if (!isBlankOrNullString(funNum)) {
            getPageParams().put("funNum", funNum);
            getViewModel().ifPresent(viewModel -> {
                CommentStateQueryInfo entity = getPageParams().buildCommentStateQueryInfo();
                entity.setFunNum(funNum);
                viewModel.queryCommentState(entity);
                viewModel.fetchCommentTags(funNum);
            });
        }
        final String url = info.getUrl();
        if (!isBlankOrNullString(url)) {
            getPageParams().put("url", url);
        }
        reportBrowserInfo(funNum);
    }

    /**
     * A page counts as video when its funNum maps to the resource name "tipsvideo", ignoring case;
     * a blank funNum is never a video page.
     */
    final boolean isVideoPage(String funNum) {
        if (isBlankOrNullString(funNum)) {
            return false;
        }
        final String resourcName = ResourceTypeManager.getInstance().getResourceName(funNum);
        return isEqualIgnoreCase(resourcName, "tipsvideo");
    }

    /**
     * Asks the page's script to leave its custom video fullscreen, then posts attachToolbar on the
     * web view's queue to bring back the bars and padding and clear inCustomFullscreen. It does
     * nothing when the web view is not yet set.
     */
    private void exitCustomFullscreen() {
        if (webView == null) {
            return;
        }
        final NativeOperate operate = new NativeOperate();
        operate.setDomType(UserAction.ElementType.VIDEO.name());
        operate.setOperate("REQUEST_QUIT_CUSTOM_FULLSCREEN");
        webView.callJsWithEvent(AppEvent.NATIVE_OPERATE_DOM, operate);
        getBaseActivity().ifPresent(activity -> webView.post(() -> attachToolbar(activity)));
    }

    /**
     * Only VIDEO actions are handled. Entering fullscreen is posted on the web view's queue, where
     * it sets the flag, lets the activity hide the toolbar and comment button, and removes the
     * vertical padding. Quitting goes through exitCustomFullscreen.
     */
    public void onUserAction(UserAction userAction) {
        if (userAction == null) {
            return;
        }
        final String userActionType = userAction.getType();
        final String userActionId = userAction.getId();
        if (isEqualIgnoreCase(userActionType, UserAction.ElementType.VIDEO.name())) {
            if (isEqualIgnoreCase(userActionId, "REQUEST_ENTER_CUSTOM_FULLSCREEN")) {
                if (webView != null) {
                    getBaseActivity().ifPresent(activity -> webView.post(() -> {
                        inCustomFullscreen = true;
                        activity.enterFullScreenWithViews(toolbar, commentButton);
                        setVerticalPadding(contentContainer, 0);
                    }));
                }
            } else if (isEqualIgnoreCase(userActionId, "REQUEST_QUIT_CUSTOM_FULLSCREEN")) {
                exitCustomFullscreen();
            }
        }
    }

    private void applyPageMode(String funNum) {
        // Setting isShowComment to false makes onDocumentLoaded and attachToolbar keep the comment
        // button hidden on this page as well.
        if (isHiddenMenuPage(funNum)) {
            getPageParams().put("isShowComment", false);
            setVisible(commentButton, false);
        }
        // Video pages get the short-video toolbar setup, a window style applied on the main
        // thread, and a dark empty page and web view background.
        if (isVideoPage(funNum)) {
            Optional.ofNullable(toolbar).ifPresent(H5ToolbarInitializer.INSTANCE);
            ThreadUtils.runOnMainThread(() -> getBaseActivity().ifPresent(new WindowStyleConsumer(this)));
            if (webView == null) {
                return;
            }
            webView.getEmptyPageView().ifPresent(EmptyPageView::applyDarkTheme);
            webView.getWebView().setBackgroundColor(ActivityManagerHelper.getApplication().getColor(R.color.emui_color_subbg_dark));
        }
    }

    public void onProgressAnimated(ValueAnimator animation) {
        // The animator must produce Integer values, because the animated value is cast to int.
        final int progress = (int) animation.getAnimatedValue();
        ProgressBarAnimator.animateProgress(retryProgress, progress);
    }

    /**
     * Undoes custom fullscreen by reapplying the window padding from the last known window state.
     * The comment button is restored with the toolbar only when isShowComment, default true, still
     * holds.
     */
    public void attachToolbar(BaseActivity activity) {
        inCustomFullscreen = false;
        WindowLayoutHelper.applyWindowPadding(contentContainer, windowState);
        if (getPageParams().getBooleanOrDefault("isShowComment", true)) {
            activity.exitFullScreenWithViews(toolbar, commentButton);
        } else {
            activity.exitFullScreenWithViews(toolbar, null);
        }
    }

    public void applyExperienceFlag(CommentButton commentButton) {
        final boolean handle = getPageParams().getBooleanOrDefault("isHandleExperience", true);
        commentButton.setExperienceVisible(handle);
    }

    /**
     * Runs when the page's script reports its document. applyPageMode runs before the funNum is
     * stored, and a blank funNum stops here once it is stored. Video pages skip the browse report
     * because onVideoActive sends it.
     */
    public void onDocumentLoaded(DocumentInfo docInfo) {
        final String funNum = docInfo.getFunNum();
        this.subtitle = docInfo.getSubtitle();
        applyPageMode(funNum);
        getPageParams().put("funNum", funNum);
        if (isBlankOrNullString(funNum)) {
            return;
        }
        refreshBannerState(funNum);
        if (getPageParams().getBooleanOrDefault("isShowComment", true)) {
            // The comment button is changed on the main thread, while the comment-state and tag
            // queries start right away from the calling thread.
            ThreadUtils.runOnMainThread(() -> {
                setVisible(commentButton, true);
                Optional.ofNullable(commentButton).ifPresent(this::applyExperienceFlag);
            });
            getViewModel().ifPresent(viewModel -> {
                CommentStateQueryInfo entity = getPageParams().buildCommentStateQueryInfo();
                entity.setFunNum(funNum);
                viewModel.queryCommentState(entity);
                viewModel.fetchCommentTags(funNum);
            });
        }
        if (isVideoPage(funNum)) {
            return;
        }
        reportBrowserInfo(funNum);
    }

    /**
     * Starts the detail request; the result arrives through the view model's detail LiveData in
     * onDetailLoaded, and failures arrive in onViewModelFailure.
     */
    public void loadFromModel(String funNum, String url, DetailViewModel viewModel) {
        final DetailReportInfo reportInfo = new DetailReportInfo();
        reportInfo.setFunNum(funNum);
        // The report keeps the page type as its position and the open type as its type; the push
        // type is reported as the funNum.
        reportInfo.setPosition(getPageParams().getType());
        reportInfo.setType(getPageParams().getString("openType"));
        viewModel.loadDetail(reportInfo, url, funNum);
    }

    public void onDetailLoaded(DetailModel model) {
        final String detailUrl = model.getCdnUrl();
        final String funNum = model.getFunNum();
        getPageParams().put("funNum", funNum);
        // The anchor param becomes the URL fragment only when both values are non-blank; for
        // example a CDN URL "a.html" with anchor "sec2" becomes "a.html#sec2", and without an
        // anchor the CDN URL is used unchanged.
        String url = !isBlankOrNullString(detailUrl) && !isBlankOrNullString(getPageParams().getString("anchor")) ? Uri.parse(detailUrl).buildUpon().fragment(getPageParams().getString("anchor")).build().toString() : detailUrl;
        getPageParams().put("url", url);
        Optional.ofNullable(webView).ifPresent(new Consumer<TipsWebView>() {
            @Override
            public void accept(TipsWebView tipsWebView) {
                // Resets the flags before the new load so link handling and toolbar updates treat
                // it as a fresh page.
                pageLoading = true;
                loadFailed = false;
                NetUtils.NetWorkType netWorkType = getNetWorkType(getActivity());
                // Offline hidden-menu pages show a blank page titled with the app name instead of
                // loading; otherwise setUrl reads back the URL that was just stored in the page
                // params.
                if (netWorkType == NetUtils.NetWorkType.UNKNOWN && isHiddenMenuPage(getFunNum())) {
                    Optional.ofNullable(toolbar).ifPresent(AppNameToolbarSetter.INSTANCE);
                    tipsWebView.showBlankPage();
                } else {
                    tipsWebView.setUrl(getTargetUrl());
                }
            }
        });
    }

    /**
     * Called on first load and by onNetworkChanged when the network returns before the page has
     * loaded. With neither a URL nor a funNum it shows the no-content page. Offline, upgrade-guide
     * pages get the error page and other pages a blank page. Online, the view model loads the
     * detail.
     */
    @Override
    public void loadData() {
        final String url = getTargetUrl();
        final String funNum = getFunNum();
        if (!isBlankOrNullString(funNum)) {
            refreshBannerState(funNum);
        }
        if (isBlankOrNullString(url) && isBlankOrNullString(funNum)) {
            Optional.ofNullable(toolbar).ifPresent(ToolbarTitleResetConsumer2.INSTANCE);
            Optional.ofNullable(webView).ifPresent(TipsWebView::showNoContentPage);
        } else {
            NetUtils.NetWorkType net = getNetWorkType(getActivity());
            if (net == NetUtils.NetWorkType.UNKNOWN) {
                Optional.ofNullable(toolbar).ifPresent(ToolbarDefaultTitleConsumer.INSTANCE);
                if (WebViewLongClickHelper.isUpgradeGuide(getPageParams())) {
                    Optional.ofNullable(webView).ifPresent(TipsWebView::showErrorPage);
                } else {
                    Optional.ofNullable(webView).ifPresent(TipsWebView::showBlankPage);
                }
            } else {
                getViewModel().ifPresent(viewModel -> loadFromModel(funNum, url, viewModel));
            }
        }
    }

    @Override
    protected int contentViewResId() {
        // The layout is chosen from the funNum in the page params when the view is created, so a
        // video page gets the short-video layout from the start.
        if (isVideoPage(getFunNum())) {
            return R.layout.hwtips_fragment_h5_detail_shortvideo;
        }

        return R.layout.fragment_h5_detail;
    }

    /**
     * Handles message 6, which onBaseWindowDialogShowListener posts on the shared bus.
     * Scroll-to-start is turned off while a dialog is shown or the fragment is paused. On
     * non-video pages, a shown dialog pauses a loaded video and a closed one tries to resume it;
     * video pages do neither.
     */
    @BusReceiver
    public void handleDialogShowOrClose(BusMessage busMessage) {
        if (busMessage == null) {
            return;
        }
        if (busMessage.getWhat() != 6) {
            return;
        }
        final boolean shown = busMessage.isBool();
        Optional.ofNullable(webView).ifPresent(view -> {
            if (shown || !resumed) {
                view.setScrollToStartEnabled(false);
            } else {
                view.setScrollToStartEnabled(true);
            }
        });
        if (shown && !isVideoPage(getFunNum())) {
            if (mobileTipsModule != null && pageLoaded) {
                mobileTipsModule.pauseVideo();
            }
        } else {
            if (!isVideoPage(getFunNum())) {
                playVideoIfReady();
            }
        }
    }

    @Override
    protected Class<DetailViewModel> bindViewModel() {
        return DetailViewModel.class;
    }

    /**
     * Finds the views, wires the toolbar and offline banner, and creates the JS modules before
     * handing them to the web view. The experience, recommendation and new-feature modules are
     * created only when their params, each default true, allow it, and a module switched off this
     * way stays null in the enableJsModule call.
     */
    @Override
    protected void initView(@NonNull View rootView) {
        contentContainer = rootView.findViewById(R.id.content_container);
        retryProgress = rootView.findViewById(R.id.retry_progress);
        loadingView = rootView.findViewById(R.id.detail_loading);
        toolbar = rootView.findViewById(R.id.menuToolbar);
        toolbar.setBackClickListener(view -> onBackRequested());
        toolbar.setShortcutVisible(false);
        toolbar.setShortcutRedIconVisible(false);
        toolbar.setShareVisible(false);
        toolbar.setShareClickListener(view -> showShareDialog(rootView));
        toolbar.setTitle("");
        setStartPaddingWithDefault(toolbar);
        netDisconnectedView = rootView.findViewById(R.id.h5_net_disconnected);
        noNetArrow = netDisconnectedView.findViewById(R.id.iv_no_net_arrow);
        noNetArrow.setOnClickListener(NoNetArrowClickListener.INSTANCE);
        netDisconnectedView.findViewById(R.id.h5_set_net).setOnClickListener(SetNetworkClickListener.INSTANCE);
        webView = rootView.findViewById(R.id.tipsWebView);
        webView.bindLifecycle(getLifecycle());
        webView.setFullScreenEnabled(true);
        WebViewLongClickHelper.setupLongClick(getPageParams(), webView);
        mobileTipsModule = new MobileTipsModule();
        boolean capable = getPageParams().getBooleanOrDefault("isHandleExperience", true);
        if (capable) {
            experienceModule = new ExperienceModule(getActivity());
        }
        capable = getPageParams().getBooleanOrDefault("isShowRecommend", true);
        if (capable) {
            referenceModule = new ReferenceJsModule();
            referenceModule.setReferenceCallback(model -> {
                String url = model.getUrl();
                String from = mapCardTypeCode(getFunNum());
                // Because && binds tighter than ||, a blank URL, or an inner URL that passes the
                // whitelist, opens a recommended detail page of type 1003; outer or
                // non-whitelisted URLs open as plain HTML pages.
                if (isBlankOrNullString(url) || !model.isOuterUrl() && WebViewWhiteList.getInstance().isAllowedUrl(url)) {
                    String referenceNum = model.getFunNum();
                    FragmentActivity activity = getActivity();
                    JumpBundle.JumpBundleBuilder builder = JumpBundle.builder();
                    builder.url(url);
                    builder.type(1003);
                    builder.caller(getFunNum());
                    builder.funNum(referenceNum);
                    builder.from(from);
                    builder.put("prodId", model.getProdId());
                    startDetailActivity(activity, builder.build());
                } else {
                    PageNavigator.openHtmlUrl(getActivity(), url, getFunNum(), from);
                }
            });
        }
        capable = getPageParams().getBooleanOrDefault("isSupportNewFeature", true);
        if (capable) {
            newFeatureModule = new NewFeatureJsModule();
        }
        shortVideoModule = new ShortVideoJsModule();
        shortVideoModule.setCallback(this);
        webView.enableJsModule(mobileTipsModule, experienceModule, referenceModule, newFeatureModule, shortVideoModule);
        // Marks the page loaded, tries playback, and sends the platform info deferred by
        // onWindowStateUpdate if one was pending.
        webView.setJsCompleteCallback(() -> {
            pageLoaded = true;
            playVideoIfReady();
            if (pendingPlayback) {
                webView.getJsBridge().ifPresent(new H5PlatformInfoNotifier(this));
                pendingPlayback = false;
            }
        });
        webView.setDocumentInfoCallback(this::onDocumentLoaded);
        webView.setUserActionCallback(this::onUserAction);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        commentButton = rootView.findViewById(R.id.commentButton);
        commentButton.setVisibility(View.GONE);
        commentButton.setLikeProvider(v -> onLikeClicked());
        commentButton.setUnlikeProvider(v -> onDislikeClicked());
        // The comment button is hidden whenever the web view switches to a blank, no-content or
        // error page.
        Consumer<View> callback = view -> commentButton.setVisibility(View.GONE);
        webView.setBlankPageCallback(callback);
        webView.setNoContentCallback(callback);
        webView.setErrorPageCallback(callback);
        webView.setRetryClickListener(new RetryClickListener(this));
        addListener(this, networkListener);
        // Applies the hidden-menu and video styling from the initial funNum; onDocumentLoaded
        // applies it again once the page reports its own funNum.
        applyPageMode(getFunNum());
    }

    @Override
    protected void observeLiveData(@NonNull final DetailViewModel baseViewModel) {
        final DetailViewModel viewModel = (DetailViewModel) baseViewModel;
        // When loading ends the spinner is hidden and the web view is shown, so this relies on
        // initView having set webView first.
        viewModel.getLoadingLiveData().observe(this, progressing -> Optional.ofNullable(loadingView).ifPresent(view -> {
            if (progressing) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
                webView.showWebView();
            }
        }));
        viewModel.getDetailLiveData().observe(this, this::onDetailLoaded);
        viewModel.getStateLiveData().observe(this, entity -> {
            // Comment-state results are applied only when their funNum matches the current page,
            // so a late answer for a previous video does not overwrite the button.
            if (isEqualIgnoreCase(entity.getFunNum(), getFunNum())) {
                Optional.ofNullable(commentButton).ifPresent(new CommentButtonStateConsumer(entity));
            }
        });
        viewModel.getCommentLiveData().observe(this, model -> findPopupFragment().ifPresent(new CommentActionModelConsumer(model)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Returns true when the back press was consumed. Custom fullscreen is left first, then web
     * history, except on hidden-menu pages. Pages opened from outside with needBackHome reset the
     * user status and go to the recommend screen, but still return false, so the default back
     * handling also runs.
     */
    @Override
    public boolean onBackPressedDiff() {
        checkKeyboardStateAndClose();
        if (inCustomFullscreen) {
            exitCustomFullscreen();
            return true;
        }
        if (Optional.ofNullable(webView).map(TipsWebView::canGoBack).orElse(false) && !isHiddenMenuPage(getFunNum())) {
            Optional.ofNullable(webView).ifPresent(TipsWebView::goBack);
            return true;
        }
        if (getPageParams().isOutJump() && getPageParams().getBoolean("needBackHome")) {
            getLegalProvider().ifPresent(LegalProvider::resetUserStatus);
            AppUtils.navigateRecommend(getActivity(), getPageParams().getBoolean("recommend"), getCaller());
        }
        return false;
    }

    @Override
    protected void onBaseWindowDialogShowListener(boolean isShow) {
        super.onBaseWindowDialogShowListener(isShow);
        // Stores the state for onResume, tells the mobile module, and posts message 6 so
        // handleDialogShowOrClose reacts to it.
        dialogShowing = isShow;
        Optional.ofNullable(mobileTipsModule).ifPresent(new DialogShowConsumer(isShow));
        TipsBus.getInstance().post(new BusMessage(6, isShow));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the callbacks held by the JS modules so they no longer call into this fragment,
        // and cancels the retry progress animation.
        Optional.ofNullable(referenceModule).ifPresent(ClearReferenceCallbackConsumer.INSTANCE);
        Optional.ofNullable(mobileTipsModule).ifPresent(ClearMobileNetCallbackConsumer.INSTANCE);
        Optional.ofNullable(shortVideoModule).ifPresent(ShortVideoJsModule::clearCallback);
        ProgressBarAnimator.cancelAnimation(retryProgress);
    }

    @Override
    public void onPause() {
        super.onPause();
        // With resumed false, playVideoIfReady does nothing until onResume, and a loaded video is
        // paused now.
        resumed = false;
        if (mobileTipsModule != null && pageLoaded) {
            mobileTipsModule.pauseVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The web view is re-enabled only when no base window dialog is open; playback is then
        // tried under the usual conditions.
        if (!dialogShowing) {
            Optional.ofNullable(webView).ifPresent(EnableWebViewConsumer.INSTANCE);
        }
        playVideoIfReady();
    }

    @Override
    protected void onViewModelFailure(FailureModel failureModel) {
        if (failureModel == null) {
            return;
        }
        super.onViewModelFailure(failureModel);
        Optional.ofNullable(toolbar).ifPresent(ToolbarTitleConsumer.INSTANCE);
        // Failure code 16 first tries PageNavigator.jumpAndFinish; when that succeeds, the user
        // status is reset and no error page is shown. The host activity is cast to
        // BaseSecureIntentActivity for that call.
        if (failureModel.getWhat() == 16 && PageNavigator.jumpAndFinish((BaseSecureIntentActivity) getBaseActivity().orElse(null), getPageParams())) {
            getLegalProvider().ifPresent(LegalProvider::resetUserStatus);
            return;
        }
        Optional.ofNullable(webView).ifPresent(TipsWebView::showErrorPage);
    }

    @Override
    protected void onWindowStateUpdate(@NonNull BaseWindowStateUpdateActivity.WindowState newWindowState) {
        super.onWindowStateUpdate(newWindowState);
        windowState = newWindowState;
        WindowLayoutHelper.applyWindowPadding(contentContainer, newWindowState);
        // In custom fullscreen the vertical padding is removed again after the new window padding
        // is applied, so video keeps the whole height.
        if (inCustomFullscreen) {
            setVerticalPadding(contentContainer, 0);
        } else {
            WindowLayoutHelper.applyWindowPadding(contentContainer, newWindowState);
        }
        setStartPaddingWithDefault(toolbar);
        // The toolbar height is reset to the theme's action bar size, with 0 as the fallback
        // value.
        setViewHeight(toolbar, getThemeDimenAttr(getActivity(), android.R.attr.actionBarSize, 0));
        // Before the page's JS has completed, the bridge notification is deferred through
        // pendingPlayback; afterwards it is sent right away.
        if (!pageLoaded) {
            pendingPlayback = true;
            return;
        }
        Optional.ofNullable(webView).flatMap(TipsWebView::getJsBridge).ifPresent(new H5JsBridgeInitConsumer(this));
    }
}
