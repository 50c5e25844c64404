/*
 * A FrameLayout that stacks a WebView, an EmptyPageView and a thin horizontal ProgressBar, and
 * switches between showing the page and showing failure, blank or no-content states in the empty
 * view. Loading starts at setUrl or loadUrl. Both pass through loadUrlIfAllowed, which filters the
 * URL against RuntimeFlags and the privacy-page list and then posts loadUrl with the shared extra
 * headers. The WebView's installed clients are the inner ReportingWebViewClient and
 * ReportingWebChromeClient. They handle progress, error reporting, the SSL check, full-screen
 * video and renderer-crash recovery, then forward each callback to the optional user clients. JS
 * calls go through the TipsJsBridge created in the constructor and become no-ops once onDestroy
 * clears it. bindLifecycle must be called so onCreate, onStart, onStop and onDestroy run; after
 * onDestroy, members that use webView directly throw NullPointerException.
 */
package com.huawei.android.tips.common.widget.webview;

import ability.install.AppUtils;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.R;
import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.ha.HaEventBuilder;
import com.huawei.android.tips.common.component.stats.ha.HaEventType;
import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.JsInitInfoManager;
import com.huawei.android.tips.common.jsbridge.JsMethod;
import com.huawei.android.tips.common.jsbridge.TipsJsBridge;
import com.huawei.android.tips.common.jsbridge.bean.NativeOperate;
import com.huawei.android.tips.common.jsbridge.bean.UserAction;
import com.huawei.android.tips.common.jsbridge.callback.DocumentInfoCallback;
import com.huawei.android.tips.common.jsbridge.callback.JsBridge;
import com.huawei.android.tips.common.jsbridge.callback.JsCompleteCallback;
import com.huawei.android.tips.common.jsbridge.callback.UserActionCallback;
import com.huawei.android.tips.common.jsbridge.module.JsModule;
import com.huawei.android.tips.common.receiver.OnStatusBarClickListener;
import com.huawei.android.tips.common.receiver.StatusBarClickReceiver;
import com.huawei.android.tips.common.ui.BaseActivity;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.common.widget.EmptyPageView;
import com.huawei.secure.android.common.ssl.TrustedCertificate;
import com.huawei.secure.android.common.webview.SslCheckCallback;

import java.io.ByteArrayInputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * 封装了webView，可根据情况在容器中显示空页面，或者webView.
 */
public class TipsWebView extends FrameLayout implements JsBridge, LifecycleObserver {
    /**
     * Passed as defStyleAttr by the two shorter constructors, so no default style attribute is
     * applied.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * WebView的自定义额外请求头
     */
    @NonNull
    private static final Map<String, String> extraHeaders = AppUtils.newHashMap();

    static {
        // Filled once when the class loads and shared by every instance; loadUrlIfAllowed sends
        // these headers with each page load.
        extraHeaders.put(
                "X-App-Id",
                AppVersionInfo.getAppPackageName()
        );
        extraHeaders.put(
                "X-App-Version",
                AppVersionInfo.getVersionName()
        );
    }

    /**
     * Rewritten by onPageFinished through saveState, and read by restoreWebViewState to rebuild
     * the last page after the render process dies.
     */
    private final Bundle savedState = new Bundle();

    /**
     * Replaced by createWebView on construction and on renderer recovery, and set to null by
     * onDestroy.
     */
    private WebView webView;

    private EmptyPageView emptyPageView;

    private final ProgressBar progressBar;

    /**
     * Read by onPageStarted and onProgressChanged, so turning it off stops both showing the bar
     * and animating it.
     */
    private boolean progressBarEnabled = true;

    /**
     * Gates entering full-screen video in onShowCustomView, leaving it in onHideCustomView, and
     * the orientation padding in handleFullScreenAction.
     */
    private boolean fullScreenEnabled;

    private boolean scrollToStartEnabled = true;

    /**
     * Kept in a single field so that onStop removes the same listener instance that onStart added
     * to StatusBarClickReceiver.
     */
    private final OnStatusBarClickListener statusBarListener = this::scrollToStart;

    private Consumer<View> noContentCallback;

    private Consumer<View> blankPageCallback;

    private Consumer<View> errorPageCallback;

    private Consumer<View> loadedCallback;

    /**
     * Only a forwarding target for ReportingWebViewClient, which is the client actually installed
     * on the WebView; it starts as null and then nothing is forwarded.
     */
    private WebViewClient userWebViewClient;

    private WebChromeClient userWebChromeClient;

    private TipsJsBridge jsBridge;

    private GestureDetector gestureDetector;

    private View.OnClickListener retryClickListener;

    /**
     * Set together with customView by showCustomView; hideCustomView uses it to tell the WebView
     * that the full-screen view has closed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Non-null while a full-screen video is shown; showCustomView rejects a second video while
     * this is set, and hideCustomView resets it.
     */
    private View customView;

    /**
     * The tips container inside the full-screen overlay; setCustomViewContainerVisible toggles it,
     * and it stays null when the video view is not a FrameLayout.
     */
    private View customViewContainer;

    private boolean allowFileAccess;

    /**
     * Informed of the SSL check result in onReceivedSslError; a cancel ends in showErrorPage.
     */
    private SslCheckCallback sslListener;

    /**
     * 创建实例
     *
     * @param context 上下文环境
     */
    public TipsWebView(@NonNull final Context context) {
        this(context, null);
    }

    /**
     * 创建实例
     *
     * @param context 上下文环境
     * @param attrs   属性集
     */
    public TipsWebView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, DEFAULT_FLAG);
    }

    /**
     * 构造器
     *
     * @param context      上下文环境
     * @param attrs        属性集
     * @param defStyleAttr 自定义属性样式
     */
    public TipsWebView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        // Child order matters: createWebView adds the WebView first (index 0), the empty page is
        // inserted at index 1 above it, and the progress bar is added last so it draws over both.
        super(context, attrs, defStyleAttr);
        // Fed every touch by dispatchTouchEvent; onDestroy nulls it and that feed stops.
        final WebViewGestureListener gestureListener = new WebViewGestureListener(this);
        gestureDetector = new GestureDetector(context.getApplicationContext(), gestureListener);
        createWebView();
        final Context context1 = getContext();
        emptyPageView = new EmptyPageView(context1);
        emptyPageView.setExpandMarginTop(TipsUtils.getThemeDimenAttr(
                context1, android.R.attr.actionBarSize, 0));
        // Only the FAILURE empty-page type triggers retry; clicks on other empty-page types are
        // ignored.
        emptyPageView.setOnPageClickListener((view, type) -> {
            if (type == EmptyPageView.EmptyPageType.FAILURE) {
                Optional.ofNullable(retryClickListener)
                        .ifPresent(listener -> listener.onClick(emptyPageView));
            }
        });
        // INVISIBLE rather than GONE, so the empty page is hidden but still measured and laid out.
        emptyPageView.setVisibility(View.INVISIBLE);
        this.addView(emptyPageView, 1);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(false);
        // Converts 2dp to pixels with round-half-up; for example density 3.0 gives 6.5, truncated
        // to 6 px, and density 1.5 gives 3.5, truncated to 3 px.
        final int progressBarHeight = (int) (2 * getContext().getResources().getDisplayMetrics().density + 0.5);
        final FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, progressBarHeight);
        progressBar.setLayoutParams(params);
        this.addView(progressBar);
        progressBar.setVisibility(GONE);
        // The bridge is created and given this view before any page loads, so JS calls and
        // callback registrations can work from construction until onDestroy.
        jsBridge = new TipsJsBridge();
        jsBridge.injectNativeObject(this);
        // Cancelling shows the failure page through showErrorPage; proceeding needs no extra work
        // because the handler has already been told to proceed.
        sslListener = new SslCheckCallback() {
            @Override
            public void onCancel(final Context sslCtx, final String errUrl) {
                showErrorPage();
            }

            @Override
            public void onProceed(final Context sslCtx, final String obtainedUrl) { }
        };
    }

    private void loadUrlIfAllowed(final String url) {
        // Unless RuntimeFlags is enabled, only file URLs (when the last setUrl also allowed them) and
        // privacy or terms pages are loaded. Everything else shows the error page.
        final boolean fileUrl = allowFileAccess && isFileUrl(url);
        if (!RuntimeFlags.getEnabled() && !fileUrl && !isPrivacyPage(url)) {
            showErrorPage();
            return;
        }
        // File access is set on every load from the URL being loaded, so a network URL loaded after a
        // file URL has it turned off again.
        getWebSettings().setAllowFileAccess(fileUrl);
        // 非法地址直接显示错误页
        if (!URLUtil.isValidUrl(url)) {
            showErrorPage();
            return;
        }
        // Posted to the WebView's queue, and the field is read again when the runnable runs, so a
        // view destroyed and nulled in between loads nothing.
        webView.post(() -> Optional.ofNullable(webView)
                .ifPresent(view -> view.loadUrl(url, extraHeaders)));
    }

    /**
     * Static helper, called by the chrome client, that puts a video into full-screen. A second
     * video while one is shown is closed at once through its callback, and so is any video while
     * the activity is in multi-window mode. Otherwise it records the video and callback, inflates
     * the tips overlay into the video view when that is a FrameLayout, turns the WebView black,
     * and posts WebViewActivityAttacher to attach the view.
     */
    static void showCustomView(final TipsWebView view, final View video,
                               final WebChromeClient.CustomViewCallback customViewCallback) {
        if (view.customView != null) {
            customViewCallback.onCustomViewHidden();
        } else if (!DisplayUtils.isActivityInMultiWindowMode(view.getContext())) {
            view.customView = video;
            view.customViewCallback = customViewCallback;
            if (video instanceof FrameLayout) {
                final View mobileTipsLayout = LayoutInflater.from(view.getContext())
                        .inflate(R.layout.view_mobile_tips, (FrameLayout) video, true);
                final View playButton = mobileTipsLayout.findViewById(R.id.ivPlay);
                // Looked up on the video view after inflation, so it finds the container that the
                // overlay just added.
                view.customViewContainer = view.customView
                        .findViewById(R.id.rl_mobile_tip_container);
                // One listener instance serves the play button; it receives this TipsWebView.
                final MobileNetClickListener mobileNetClickListener
                        = new MobileNetClickListener(view);
                if (playButton != null) {
                    playButton.setOnClickListener(mobileNetClickListener);
                }
                // 点击返回按钮时退出全屏视频
                final View backBtn = mobileTipsLayout.findViewById(R.id.iv_mobile_tips_back);
                final OnClickListener listener = v -> view.hideCustomView();
                if (backBtn != null) {
                    backBtn.setOnClickListener(listener);
                }
                if (DisplayUtils.isTablet()) {
                    ViewUtils.setStartMargin(backBtn, DisplayUtils.getStatusBarHeight());
                }
            }
            // This goes through the overridden setBackgroundColor, so it is the inner WebView that
            // turns black, and only once the posted runnable runs.
            view.setBackgroundColor(Color.BLACK);

            // Posted so that attaching to the activity happens after the overlay and listeners
            // above are set up.
            view.post(new WebViewActivityAttacher(view));
        } else {
            customViewCallback.onCustomViewHidden();
        }
    }

    /**
     * Builds a fresh WebView and adds it to the frame, then restores the history and page saved by
     * the last onPageFinished. onRenderProcessGone calls it after destroying the crashed view.
     */
    static void restoreWebViewState(final TipsWebView view) {
        view.createWebView();
        if (view.savedState != null) {
            view.webView.restoreState(view.savedState);
        }
    }

    /**
     * Restores the themed background first, even when nothing is full-screen. It then hides the
     * view, tells the WebView through the stored callback, asks a BaseActivity context to remove
     * the view, and clears customView so the next showCustomView is accepted.
     */
    private void hideCustomView() {
        // 隐藏原先视频时需要将背景色还原
        final int backgroundColor = TipsUtils.getThemeColorAttr(
                getContext(), android.R.attr.colorBackground, 0);
        setBackgroundColor(backgroundColor);
        if (customView == null) {
            return;
        }
        customView.setVisibility(View.GONE);
        Optional.ofNullable(customViewCallback)
                .ifPresent(WebChromeClient.CustomViewCallback::onCustomViewHidden);
        Optional.ofNullable(getContext())
                .filter(BaseActivity.class::isInstance)
                .map(BaseActivity.class::cast)
                .ifPresent(activity -> activity.removeCustomView(customView));
        customView = null;
    }

    // 创建或者重新实例化WebView的时候
    private void createWebView() {
        // Each call makes a new WebView and appends it as a child of the frame. At construction it
        // becomes the first child; the old view is not removed here.
        webView = new WebView(getContext());
        webView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 根据系统深色模式设置WebView的强制深色
        if (!AppUtils.isLegacyEmui()) {
            final boolean darkMode = TipsUtils.isDarkMode(getContext());
            getWebSettings().setForceDark(darkMode ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
        }
        // 设置WebView的背景色
        int bgColor = TipsUtils.getThemeColorAttr(
                getContext(),
                R.attr.hwtips_colorSubBackground,
                0
        );
        webView.setBackgroundColor(bgColor);
        // WebViewInitializer is built with new reporting clients and mapped over the view, and its
        // result is handed to WebSettingsConfigurer. Each recreated WebView therefore gets its own
        // new pair of reporting clients.
        Optional.ofNullable(webView).map(
                new WebViewInitializer(new ReportingWebViewClient(), new ReportingWebChromeClient()))
                .ifPresent(WebSettingsConfigurer.INSTANCE);
        addView(webView);
    }

    private static boolean isFileUrl(final String url) {
        return url != null && url.toUpperCase(Locale.ENGLISH).startsWith("FILE://");
    }

    private boolean isPrivacyPage(final String url) {
        return ViewUtils.containsString(url, "privacy-statement.htm")
                || ViewUtils.containsString(url, "terms.htm")
                || ViewUtils.containsString(url, "PrivacyStatement.html");
    }

    public void loadUrl(final String url) {
        loadUrlIfAllowed(url);
    }

    /**
     * 滚动到起始位置
     */
    public void scrollToStart() {
        // 分屏时不执行任何操作
        if (DisplayUtils.isMagicWindowMode(getContext()) || !scrollToStartEnabled) {
            return;
        }
        final NativeOperate nativeOperate = new NativeOperate();
        nativeOperate.setOperate("scrollToStartSmoothly");
        nativeOperate.setDomType("document");
        callJsWithEvent(AppEvent.NATIVE_OPERATE_DOM, nativeOperate);
    }

    /**
     * （全屏时）控制横竖屏的切换
     *
     * @param action 用户行为
     */
    public void handleFullScreenAction(final UserAction action) {
        // Acts only when full screen is enabled and the action id equals "full-screen" ignoring
        // case; every other action returns quietly.
        if (action == null || !fullScreenEnabled
                || !ViewUtils.isEqualIgnoreCase(action.getId(), "full-screen")) {
            return;
        }
        final Context context = getContext();
        if (context instanceof BaseActivity) {
            try {
                // A missing or non-integer width or height ends in one of the catch blocks below,
                // which only log, so no padding change happens.
                final int videoHeight = action.getArgs().get("videoHeight").getAsInt();
                final int videoWidth = action.getArgs().get("videoWidth").getAsInt();
                final BaseActivity activity = (BaseActivity) context;
                // Landscape video gets start padding and portrait or square video gets notch
                // padding; for example 1920x1080 takes the first branch and 1080x1080 the second.
                // Both are posted and read customView when they run.
                if (videoWidth > videoHeight) {
                    post(() -> activity.applyStartPadding(customView));
                } else {
                    post(() -> activity.applyNotchPadding(customView));
                }
            } catch (final UnsupportedOperationException unsupportedOperationException) {
                Logger.error("get video width or height UnsupportedOperationException");
            } catch (final Exception ignore) {
                Logger.error("get video width or height Exception");
            }
        }
    }

    /**
     * 将 WebView 实例传递给给定的操作函数
     *
     * @param action 操作函数
     */
    public void applyToWebView(final Consumer<View> action) {
        // Hands over the current WebView field, which is null after onDestroy.
        action.accept(webView);
    }

    /**
     * 设置WebView加载的链接
     *
     * @param url 要设置的链接
     */
    public void setUrl(final String url) {
        // A blank or null URL only resets allowFileAccess and loads nothing. Otherwise the scheme
        // is recorded first, because loadUrlIfAllowed reads it.
        if (ViewUtils.isBlankOrNullString(url)) {
            allowFileAccess = false;
            return;
        }
        allowFileAccess = isFileUrl(url);
        // With RuntimeFlags on, or for a privacy page, the load goes straight through. Otherwise
        // LegalAuthChecker handles it only when AppUtils provides a legal provider; with none,
        // nothing loads and no error page is shown.
        if (RuntimeFlags.getEnabled() || isPrivacyPage(url)) {
            loadUrlIfAllowed(url);
        } else {
            AppUtils.getLegalProvider().ifPresent(
                    new LegalAuthChecker(this, url));
        }
    }

    /**
     * 保存WebView状态
     *
     * @param outState 用来保存状态的Bundle
     */
    public void saveState(final Bundle outState) {
        // A null bundle is ignored. onPageFinished passes savedState here, so the bundle is
        // overwritten after each finished page.
        if (outState != null) {
            webView.saveState(outState);
        }
    }

    /**
     * 是否启用滚动到起始位置功能
     *
     * @param enabled 布尔值，true：启用；false：禁用
     */
    public void setScrollToStartEnabled(final boolean enabled) {
        scrollToStartEnabled = enabled;
    }

    /**
     * 设置WebView加载完成后的回调
     *
     * @param loadedCallback 页面加载完成后执行的回调
     */
    public void setLoadedCallback(final Consumer<View> loadedCallback) {
        this.loadedCallback = loadedCallback;
    }

    /**
     * 开启或关闭浅色，暗色切换
     *
     * @param darkMode true为开启强制深色，false为关闭强制深色
     */
    public void setForceDark(final boolean darkMode) {
        // Skipped when AppUtils.isLegacyEmui() is true, as in createWebView. It affects only the
        // current WebView; a view recreated after a renderer crash takes the system dark mode
        // again.
        if (AppUtils.isLegacyEmui()) {
            return;
        }
        getWebSettings().setForceDark(darkMode ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
    }

    /**
     * 设置文档信息回调
     *
     * @param callback 文档信息回调
     */
    public void setDocumentInfoCallback(final DocumentInfoCallback callback) {
        // Registration happens only while the bridge exists; after onDestroy the callback is
        // dropped without notice.
        Optional.ofNullable(jsBridge).ifPresent(new DocumentInfoCallbackRegistrar(callback));
    }

    /**
     * 设置重试按钮的监听
     *
     * @param retryClickListener 重试的点击监听
     */
    public void setRetryClickListener(final OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    /**
     * 设置错误页的回调
     *
     * @param errorPageCallback 错误页的回调
     */
    public void setErrorPageCallback(final Consumer<View> errorPageCallback) {
        this.errorPageCallback = errorPageCallback;
    }

    /**
     * 设置空页面类型，不同的空页类型会有不同的边距样式
     *
     * @param emptyPageType 空页面类型
     */
    public void setEmptyPageType(final int emptyPageType) {
        if (emptyPageView == null) {
            return;
        }
        // The type value is passed through unchanged as the bottom margin setting of the empty
        // page.
        emptyPageView.setExpandMarginBottomDp(emptyPageType);
    }

    /**
     * 设置空页面的上边距
     *
     * @param topPaddingDp 上边距，单位dp
     */
    public void setTopPadding(final int topPaddingDp) {
        if (emptyPageView == null) {
            return;
        }
        emptyPageView.setExpandMarginTopDp(topPaddingDp);
    }

    /**
     * 当JS页面完全渲染完成后的回调
     *
     * @param callback 回调
     */
    public void setJsCompleteCallback(final JsCompleteCallback callback) {
        Optional.ofNullable(jsBridge).ifPresent(new JsCompleteCallbackRegistrar(callback));
    }

    @Override
    public void callJsMethod(final JsMethod action, @Nullable final Object args) {
        // This and the other JsBridge methods below run only while the bridge exists, so after
        // onDestroy they do nothing instead of failing.
        getJsBridge().ifPresent(new JsMethodCaller2(action, args));
    }

    @Override
    public void callJsWithCallbackIndex(final String action, @Nullable final Object args,
                                        final int callbackIndex) {
        getJsBridge().ifPresent(new JsCallbackIndexInvoker(action, args, callbackIndex));
    }

    @Override
    public void callJsWithEvent(final AppEvent event, @Nullable final Object data) {
        getJsBridge().ifPresent(new JsEventDispatcher(event, data));
    }

    /**
     * 设置无内容页面的回调
     *
     * @param callback no content 回调
     */
    public void setNoContentCallback(final Consumer<View> callback) {
        noContentCallback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        // The gesture detector sees each event first, and its result is ignored. Normal dispatch
        // then decides whether the event is consumed, so gesture detection never swallows a touch.
        Optional.ofNullable(gestureDetector).ifPresent(new TouchEventDispatcher(event));
        return super.dispatchTouchEvent(event);
    }

    /**
     * 设置空白页面的回调
     *
     * @param blankPageCallback 显示空白页面时的回调
     */
    public void setBlankPageCallback(final Consumer<View> blankPageCallback) {
        this.blankPageCallback = blankPageCallback;
    }

    @Override
    public void enableJsModule(final JsModule... modules) {
        if (jsBridge == null) {
            return;
        }
        jsBridge.enableJsModule(modules);
    }

    @Override
    public void executeJsCode(final String code, @Nullable final ValueCallback<String> callback) {
        getJsBridge().ifPresent(new JsCodeExecutor(code, callback));
    }

    /**
     * 设置WebView是否显示加载进度
     *
     * @param progressBarEnabled true：显示；false：不显示
     */
    public void setProgressBarEnabled(final boolean progressBarEnabled) {
        this.progressBarEnabled = progressBarEnabled;
        // Also applies the visibility at once, so disabling hides a bar that is currently showing.
        ViewUtils.setVisible(progressBar, this.progressBarEnabled);
    }

    /**
     * 是否开启全屏功能
     *
     * @param enabled 布尔值，true：启用；false：禁用
     */
    public void setFullScreenEnabled(final boolean enabled) {
        this.fullScreenEnabled = enabled;
    }

    @Override
    public Set<String> getAllSupportActions() {
        // Returns a new empty set once the bridge is gone, never null.
        return getJsBridge().map(TipsJsBridge::getAllSupportActions)
                .orElse(AppUtils.newHashSet());
    }

    /**
     * 设置用户操作回调
     *
     * @param callback 用户操作回调函数
     */
    public void setUserActionCallback(final UserActionCallback callback) {
        Optional.ofNullable(jsBridge).ifPresent(new UserActionCallbackRegistrar(callback));
    }

    /**
     * 设置WebView的WebChromeClient
     *
     * @param webChromeClient 要设置的WebChromeClient，参见{@link android.webkit.WebChromeClient}
     */
    public void setWebChromeClient(final WebChromeClient webChromeClient) {
        // Null is accepted and stops chrome callbacks from being forwarded.
        userWebChromeClient = webChromeClient;
    }

    /**
     * 设置WebView的WebViewClient
     *
     * @param webViewClient 要设置的WebViewClient，参见{@link android.webkit.WebViewClient}
     */
    public void setWebViewClient(final WebViewClient webViewClient) {
        // Unlike setWebChromeClient, null is ignored, so an installed user WebViewClient cannot be
        // removed through this method.
        if (webViewClient == null) {
            return;
        }
        userWebViewClient = webViewClient;
    }

    /**
     * 加载webView页面，隐藏emptyview
     */
    public void showWebView() {
        // The WebView is shown and the empty page hidden before loadedCallback runs, so the
        // callback sees the page state; the callback receives the WebView.
        webView.setVisibility(View.VISIBLE);
        Optional.ofNullable(emptyPageView).ifPresent(EmptyPageHider.INSTANCE);
        Optional.ofNullable(loadedCallback).ifPresent(this::applyToWebView);
    }

    /**
     * 将页面的生命周期绑定到 JS Bridge
     *
     * @param lifecycle 被绑定的页面生命周期
     */
    public void bindLifecycle(final Lifecycle lifecycle) {
        // Without a lifecycle none of the lifecycle handlers run, so onDestroy never tears down
        // the WebView or bridge.
        if (lifecycle == null) {
            Logger.warn("lifecycle is null,WebView no bind lifecycle,Possible memory leak");
            return;
        }
        lifecycle.addObserver(this);
        // The same lifecycle is also handed to the bridge through LifecycleBinder while the bridge
        // exists.
        Optional.ofNullable(jsBridge).ifPresent(new LifecycleBinder(lifecycle));
    }

    /**
     * 显示网络失败页面
     */
    public void showErrorPage() {
        // The empty view is switched to the failure state before the WebView is hidden, and the
        // callback receives the empty view rather than the WebView.
        Optional.ofNullable(emptyPageView).ifPresent(FailurePageShower.INSTANCE);
        webView.setVisibility(View.GONE);
        Optional.ofNullable(errorPageCallback)
                .ifPresent(callback -> callback.accept(emptyPageView));
    }

    /**
     * web页面是否可以历史回退
     *
     * @return true:支持回退；false:不支持回退
     */
    public boolean canGoBack() {
        // Uses the WebView directly, so it throws after onDestroy has cleared the field.
        return webView.canGoBack();
    }

    /**
     * 封装了设置 NO DATA 的必要操作
     */
    public void showNoContentPage() {
        // Same sequence as showErrorPage, but with the no-data empty state and the
        // noContentCallback.
        Optional.ofNullable(emptyPageView).ifPresent(NoDataPageShower.INSTANCE);
        webView.setVisibility(View.GONE);
        Optional.ofNullable(noContentCallback).ifPresent(callback -> callback.accept(emptyPageView));
    }

    public Optional<EmptyPageView> getEmptyPageView() {
        return Optional.ofNullable(emptyPageView);
    }

    /**
     * 显示空白页面
     */
    public void showBlankPage() {
        // The blank page uses the empty view's no-network state and reports to blankPageCallback.
        Optional.ofNullable(emptyPageView).ifPresent(NoNetworkPageShower.INSTANCE);
        webView.setVisibility(View.GONE);
        Optional.ofNullable(blankPageCallback).ifPresent(callback -> callback.accept(emptyPageView));
    }

    /**
     * 获取封装的WebView
     *
     * @return WebView对象
     */
    @NonNull
    public WebView getWebView() {
        return webView;
    }

    /**
     * 页面创建时的监听
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Runtime info is loaded into the bridge only when the context is a BaseActivity; the
        // user-action binding below runs for any context while the bridge exists.
        Optional.ofNullable(getContext())
                .filter(BaseActivity.class::isInstance)
                .map(BaseActivity.class::cast)
                .ifPresent(activity -> JsInitInfoManager.getInstance().loadRuntimeInfo(jsBridge, activity));
        getJsBridge().ifPresent(new UserActionCallbackBinder(this));
    }

    /**
     * 页面销毁时的监听
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Teardown order: stop gesture handling, clear and drop the bridge, cancel the progress
        // animation, detach this view from its parent, then detach, stop and destroy the WebView.
        // Because jsBridge is nulled inside the first block, the second removeAllCallbacks call
        // finds no bridge.
        gestureDetector = null;
        getJsBridge().ifPresent(jsBridge -> {
            jsBridge.removeAllCallbacks();
            jsBridge.clearBridge();
            this.jsBridge = null;
        });
        ProgressBarAnimator.cancelAnimation(progressBar);
        TipsWebView.this.getJsBridge().ifPresent(jsBridge -> jsBridge.removeAllCallbacks());
        Optional.ofNullable(TipsWebView.this.getParent())
                .filter(ViewGroup.class::isInstance)
                .map(ViewGroup.class::cast)
                .ifPresent(new WebViewRemover(TipsWebView.this));
        // A second onDestroy, or one after the view is already gone, stops here.
        if (webView == null) {
            return;
        }
        Optional.ofNullable(webView.getParent())
                .filter(ViewGroup.class::isInstance)
                .map(ViewGroup.class::cast)
                .ifPresent(parent -> parent.removeView(webView));

        // 防止内存泄露
        webView.stopLoading();
        // 禁用JavaScript
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }

    /**
     * 页面开始时的监听
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Status-bar clicks scroll the page only between onStart and onStop.
        StatusBarClickReceiver.addListener(statusBarListener);
    }

    /**
     * 页面停止时的监听
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        StatusBarClickReceiver.removeListener(statusBarListener);
    }

    public Optional<TipsJsBridge> getJsBridge() {
        return Optional.ofNullable(jsBridge);
    }

    /**
     * 获得当前WebView的WebSettings对象
     *
     * @return WebSettings对象
     */
    @NonNull
    public WebSettings getWebSettings() {
        return webView.getSettings();
    }

    /**
     * 返回到上一级页面
     */
    public void goBack() {
        webView.goBack();
    }

    /**
     * 设置WebView的背景色
     *
     * @param color 要设置的颜色
     */
    @Override
    public void setBackgroundColor(final int color) {
        // Overrides the View method without calling super, so the color goes to the inner WebView
        // and the frame keeps its own background. The change is posted and skipped if the WebView
        // is gone when it runs.
        if (webView == null) {
            return;
        }
        webView.post(() -> Optional.ofNullable(webView).ifPresent(new BackgroundColorSetter(color)));
    }

    /**
     * 设置WebView的背景资源
     *
     * @param resid 该视图的背景资源的标识符
     */
    @Override
    public void setBackgroundResource(@DrawableRes final int resid) {
        // Same as setBackgroundColor: the resource is applied to the inner WebView on its queue,
        // never to this frame.
        if (webView == null) {
            return;
        }
        webView.post(() -> Optional.ofNullable(webView).ifPresent(new BackgroundResourceSetter(resid)));
    }

    /**
     * 设置全屏视频提示容器的可见状态
     *
     * @param visible 是否可见
     */
    public void setCustomViewContainerVisible(final boolean visible) {
        // Does nothing when no tips container was found, for example when the full-screen view was
        // not a FrameLayout.
        Optional.ofNullable(customViewContainer).ifPresent(new VisibilitySetter(visible));
    }

    /**
     * Reports the flag recorded by the last setUrl, not a check of the page currently loaded.
     */
    public boolean isFileUrl() {
        return allowFileAccess;
    }

    /**
     * 将当前全屏视图交给activity处理
     *
     * @param activity 基础activity
     */
    public void exitFullScreen(final BaseActivity activity) {
        // Passes customView as it stands, which is null when no full-screen video is active.
        activity.addCustomView(customView);
    }

    @Override
    public void callJsMethod(final JsMethod action, @Nullable final Object args,
                             @Nullable final ValueCallback<String> callback) {
        getJsBridge().ifPresent(new JsMethodCaller(action, args, callback));
    }

    /**
     * 自定义WebViewClient，上报主框架请求错误并转发回调
     */
    class ReportingWebViewClient extends WebViewClient {
        public static final int DEFAULT_CODE = 0;

        /**
         * Uptime in milliseconds of the last onPageStarted; it stays 0 until a page starts, which
         * makes the measured duration equal to the full uptime.
         */
        private long pageStartTime = 0;

        private void reportResourceError(@NonNull final WebResourceRequest request,
                                         @Nullable final WebResourceResponse response, @Nullable final WebResourceError error) {
            if (!request.isForMainFrame()) {
                return;
            }
            final Uri url = request.getUrl();
            if (url == null || !URLUtil.isNetworkUrl(url.toString())) {
                return;
            }
            // Time since the page started. abs guards against a negative value, and anything over
            // 600000 ms (10 minutes) is reported as 0; for example 650000 ms becomes 0 and 4200 ms
            // stays 4200.
            long loadTime = Math.abs(SystemClock.uptimeMillis() - pageStartTime);
            // 耗时超过10分钟时记为0
            if (loadTime > 10 * 60 * 1000) {
                loadTime = 0;
            }
            // Stay empty strings when neither a response nor an error is supplied.
            String errorCode = "";
            String errorMsg = "";
            if (response != null) {
                errorCode = String.valueOf(response.getStatusCode());
                errorMsg = response.getReasonPhrase();
            }
            if (error != null) {
                errorCode = String.valueOf(error.getErrorCode());
                errorMsg = String.valueOf(error.getDescription());
            }
            final Map<String, String> headers = Optional.ofNullable(response)
                    .map(WebResourceResponse::getResponseHeaders)
                    .orElse(AppUtils.newHashMap());
            final HaEventBuilder haEvent = HaTagManager.createHaEvent(HaEventType.NET_RES_CALL);
            // A random UUID has 36 characters including four hyphens; removing them leaves 32 hex
            // characters.
            haEvent.setRequestId(UUID.randomUUID().toString().replaceAll("[-]+", ""));
            haEvent.setResourcePath(Optional.ofNullable(url.getPath()).orElse(""));
            haEvent.setProtocol(url.getScheme());
            haEvent.setDomain(Optional.ofNullable(url.getHost()).orElse(""));
            // CDN source and download size come from response headers and default to "unknown" and
            // "0" when the header or response is absent.
            haEvent.setCdnFacilitator(headers.getOrDefault("dl-from", "unknown"));
            haEvent.setNetworkState(NetUtils.getNetWorkType(
                    ActivityManagerHelper.getApplication()).getType());
            final boolean network = NetUtils.hasValidatedNetwork(ActivityManagerHelper.getApplication());
            haEvent.setConnectValidated(network ? "1" : "0");
            haEvent.setVersion("1.0");
            haEvent.setModel(AppConfig.getConfig().getTipsProduct());
            haEvent.setLanguage(AppConfig.getConfig().getLanguage());
            haEvent.setRomVersion(AppConfig.getConfig().getRomVersion());
            haEvent.setAppVersion(AppVersionInfo.getVersionName());
            haEvent.setProbeTime(String.valueOf(System.currentTimeMillis()));
            haEvent.setTotalTime(String.valueOf(loadTime));
            haEvent.setSizeDownload(headers.getOrDefault("Content-Length", "0"));
            haEvent.setErrorCode(errorCode);
            haEvent.setErrorMsg(errorMsg);
            haEvent.reportNow();
        }

        @Override
        public void onFormResubmission(final WebView view, final Message dontResend, final Message resend) {
            // Each void callback in this class runs the default implementation first, then
            // forwards the same arguments to the user client when one is set.
            super.onFormResubmission(view, dontResend, resend);
            if (userWebViewClient != null) {
                userWebViewClient.onFormResubmission(view, dontResend, resend);
            }
        }

        @Override
        public void onLoadResource(final WebView view, final String url) {
            super.onLoadResource(view, url);
            if (userWebViewClient != null) {
                userWebViewClient.onLoadResource(view, url);
            }
        }

        @Override
        public void onPageCommitVisible(final WebView view, final String url) {
            super.onPageCommitVisible(view, url);
            if (userWebViewClient != null) {
                userWebViewClient.onPageCommitVisible(view, url);
            }
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            // The state is saved before forwarding, so savedState always holds the last finished
            // page when onRenderProcessGone needs to restore it.
            saveState(savedState);
            super.onPageFinished(view, url);
            if (userWebViewClient != null) {
                userWebViewClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Records the start time used by reportResourceError, and shows the bar if enabled;
            // onProgressChanged animates it afterwards.
            pageStartTime = SystemClock.uptimeMillis();
            if (progressBarEnabled) {
                ViewUtils.setVisible(progressBar, true);
            }
            if (userWebViewClient != null) {
                userWebViewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onReceivedClientCertRequest(final WebView view, final ClientCertRequest request) {
            super.onReceivedClientCertRequest(view, request);
            if (userWebViewClient != null) {
                userWebViewClient.onReceivedClientCertRequest(view, request);
            }
        }

        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            // With any null argument the callback returns early, so nothing is reported and the
            // user client is not told.
            if (view == null || request == null || error == null) {
                return;
            }
            super.onReceivedError(view, request, error);
            reportResourceError(request, null, error);
            if (userWebViewClient != null) {
                userWebViewClient.onReceivedError(view, request, error);
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host, final String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            if (userWebViewClient != null) {
                userWebViewClient.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }

        @Override
        public void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse response) {
            // Same guard as onReceivedError; HTTP errors are reported with the response so the
            // status code and headers are sent.
            if (view == null || request == null || response == null) {
                return;
            }
            super.onReceivedHttpError(view, request, response);
            reportResourceError(request, response, null);
            if (userWebViewClient != null) {
                userWebViewClient.onReceivedHttpError(view, request, response);
            }
        }

        @Override
        public void onReceivedLoginRequest(final WebView view, final String realm, @Nullable final String account, final String args) {
            super.onReceivedLoginRequest(view, realm, account, args);
            if (userWebViewClient != null) {
                userWebViewClient.onReceivedLoginRequest(view, realm, account, args);
            }
        }

        /**
         * Proceeds only when the certificate in the error verifies against the public key of
         * ownCert and both certificates are inside their validity period at this moment; any other
         * outcome cancels the load, and the cancel path ends in showErrorPage through
         * sslListener.onCancel.
         */
        @Override
        public final void onReceivedSslError(
                final WebView view, final SslErrorHandler handler, final SslError error) {
            if (handler == null || error == null || view == null) {
                return;
            }
            Logger.warn("onReceivedSslError, will handle by Aegis WebViewSSLCheck");
            // The original URL of the page is what sslListener receives, not the URL of the
            // failing resource.
            final String obtainedUrl = view.getOriginalUrl();
            final Application application = ActivityManagerHelper.getApplication();
            Log.i("WebViewSSLCheck", " error type : " +
                    error.getPrimaryError() + " , cn is : " + error.getCertificate().getIssuedTo().getCName());
            final SslCertificate certificate = error.getCertificate();
            // The platform certificate is turned into a Bundle and its DER bytes are read back, so
            // they can be parsed as a standard X509Certificate.
            final Bundle bundle = SslCertificate.saveState(certificate);
            final byte[] bytes = bundle.getByteArray("x509-certificate");
            X509Certificate x509Certificate;
            // Missing bytes or a parse failure leave the certificate null; verify below then
            // throws NullPointerException, the last catch handles it, and the load is cancelled.
            if (bytes == null) {
                x509Certificate = null;
            } else {
                try {
                    final CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                    final ByteArrayInputStream in = new ByteArrayInputStream(bytes);
                    x509Certificate = (X509Certificate) certFactory.generateCertificate(in);
                } catch (final CertificateException ce) {
                    Log.e("b", "exception", ce);
                    x509Certificate = null;
                }
            }
            // The reference certificate comes from TrustedCertificate for this application, and
            // the server certificate must be signed by its public key.
            final TrustedCertificate keyStoreTest = new TrustedCertificate(application);
            final X509Certificate ownCert = keyStoreTest.getRootCertificate();
            final String certificateInfo = "checkServerCertificateNew: error certificate is : " + x509Certificate;

            final PublicKey publicKey = ownCert.getPublicKey();
            boolean result = false;
            // result becomes true only if the signature verifies and both certificates pass the
            // date check; every exception leaves it false.
            try {
                x509Certificate.verify(publicKey);
                final X509Certificate[] list = new X509Certificate[]{ownCert, x509Certificate};
                if (verifyCertificateDate(list)) {
                    result = true;
                } else {
                    Log.e("b", "verify: date not right");
                }
            } catch (final CertificateException ce) {
                Log.e("b", "verify: publickey CertificateException " + ce.getMessage());
            } catch (final InvalidKeyException ie) {
                Log.e("b", "verify: publickey InvalidKeyException " + ie.getMessage());
            } catch (final NoSuchAlgorithmException ne) {
                Log.e("b", "verify: publickey NoSuchAlgorithmException " + ne.getMessage());
            } catch (final NoSuchProviderException pe) {
                Log.e("b", "verify: publickey NoSuchProviderException " + pe.getMessage());
            } catch (final SignatureException se) {
                Log.e("b", "verify: publickey SignatureException " + se.getMessage());
            } catch (final Exception ex) {
                Log.e("b", "verify: Exception " + ex.getMessage());
            }

            // On success the handler proceeds before the listener is told. On failure it is
            // cancelled and the listener's onCancel shows the error page. With no application, the
            // listener is skipped.
            if (result) {
                Log.i("WebViewSSLCheck", "checkServerCertificateNew: proceed");
                handler.proceed();
                if (application != null && sslListener != null) {
                    sslListener.onProceed(application, obtainedUrl);
                }
                return;
            }
            Log.e("WebViewSSLCheck", "checkServerCertificateNew: cancel");
            handler.cancel();
            if (application != null && sslListener != null) {
                sslListener.onCancel(application, obtainedUrl);
            }
        }

        // 校验所有证书当前是否在有效期内
        private boolean verifyCertificateDate(final X509Certificate[] certificates) {
            // One Date is used so both certificates are checked against the same instant. The
            // first expired or not-yet-valid certificate returns false, and an empty array returns
            // true.
            final Date date = new Date();
            for (final X509Certificate cert : certificates) {
                try {
                    cert.checkValidity(date);
                } catch (final CertificateExpiredException | CertificateNotYetValidException ce) {
                    Log.e("b", "verifyCertificateDate: exception : " + ce.getMessage());
                    return false;
                } catch (final Exception ex) {
                    Log.e("b", "verifyCertificateDate : exception : " + ex.getMessage());
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail) {
            // The crashed view is destroyed and a new one is built and restored from savedState.
            // Returning true tells the platform the app has handled the lost renderer, so the app
            // process is not killed.
            Optional.ofNullable(view).ifPresent(WebViewDestroyer.INSTANCE);
            restoreWebViewState(TipsWebView.this);
            return true;
        }

        @Override
        public void onSafeBrowsingHit(final WebView view, final WebResourceRequest request,
                                      final int threatType, final SafeBrowsingResponse callback) {
            super.onSafeBrowsingHit(view, request, threatType, callback);
            if (userWebViewClient != null) {
                userWebViewClient.onSafeBrowsingHit(view, request, threatType, callback);
            }
        }

        @Override
        public void onScaleChanged(final WebView view, final float oldScale, final float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            if (userWebViewClient != null) {
                userWebViewClient.onScaleChanged(view, oldScale, newScale);
            }
        }

        @Override
        public void onUnhandledKeyEvent(final WebView view, final KeyEvent event) {
            super.onUnhandledKeyEvent(view, event);
            if (userWebViewClient != null) {
                userWebViewClient.onUnhandledKeyEvent(view, event);
            }
        }

        @Override
        @Nullable
        public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
            // With no user client, null lets the WebView load the request itself; otherwise the
            // user client decides through InterceptRequestFunction.
            return Optional.ofNullable(userWebViewClient)
                    .map(new InterceptRequestFunction(view, request))
                    .orElse(null);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            // A null request is blocked by returning true. Otherwise the user client is asked
            // first and a true from it short-circuits, with the default implementation as the
            // fallback.
            if (request == null) {
                return true;
            }
            return userWebViewClient != null && userWebViewClient.shouldOverrideUrlLoading(view, request)
                    || super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * 自定义WebChromeClient，更新加载进度并转发回调
     */
    private class ReportingWebChromeClient extends WebChromeClient {
        /**
         * Void callbacks here run the default implementation and then the user client. Boolean
         * callbacks ask the user client first and fall back to the default only when it is absent
         * or returns false.
         */
        @Override
        public void onCloseWindow(final WebView window) {
            super.onCloseWindow(window);
            if (userWebChromeClient != null) {
                userWebChromeClient.onCloseWindow(window);
            }
        }

        @Override
        public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
            // A null message is reported as handled so neither the user client nor the default
            // sees it.
            if (consoleMessage == null) {
                return true;
            }
            return userWebChromeClient != null && userWebChromeClient.onConsoleMessage(consoleMessage)
                    || super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onCreateWindow(
                final WebView view, final boolean isDialog, final boolean isUserGesture, final Message resultMsg) {
            return userWebChromeClient != null && userWebChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                    || super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
            if (userWebChromeClient != null) {
                userWebChromeClient.onGeolocationPermissionsHidePrompt();
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(
                final String origin, final GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            if (userWebChromeClient != null) {
                userWebChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Local full-screen teardown happens only when full screen is enabled, while the user
            // client is told in either case.
            if (fullScreenEnabled) {
                hideCustomView();
            }
            if (userWebChromeClient != null) {
                userWebChromeClient.onHideCustomView();
            }
        }

        @Override
        public boolean onJsAlert(
                final WebView view, final String url, final String message, final JsResult result) {
            return userWebChromeClient != null && userWebChromeClient.onJsAlert(view, url, message, result)
                    || super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsBeforeUnload(
                final WebView view, final String url, final String message, final JsResult result) {
            return userWebChromeClient != null && userWebChromeClient.onJsBeforeUnload(view, url, message, result)
                    || super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(
                final WebView view, final String url, final String message, final JsResult result) {
            return userWebChromeClient != null && userWebChromeClient.onJsConfirm(view, url, message, result)
                    || super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(final WebView view, final String url, final String message, final String defaultValue,
                                  final JsPromptResult result) {
            return userWebChromeClient != null && userWebChromeClient.onJsPrompt(view, url, message, defaultValue, result)
                    || super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            super.onPermissionRequest(request);
            if (userWebChromeClient != null) {
                userWebChromeClient.onPermissionRequest(request);
            }
        }

        @Override
        public void onPermissionRequestCanceled(final PermissionRequest request) {
            super.onPermissionRequestCanceled(request);
            if (userWebChromeClient != null) {
                userWebChromeClient.onPermissionRequestCanceled(request);
            }
        }

        @Override
        public void onProgressChanged(final WebView view, final int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress is animated only while enabled; onDestroy cancels any running animation
            // through ProgressBarAnimator.
            if (progressBarEnabled) {
                ProgressBarAnimator.animateProgress(progressBar, newProgress);
            }
            if (userWebChromeClient != null) {
                userWebChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedIcon(final WebView view, final Bitmap icon) {
            super.onReceivedIcon(view, icon);
            if (userWebChromeClient != null) {
                userWebChromeClient.onReceivedIcon(view, icon);
            }
        }

        @Override
        public void onReceivedTitle(final WebView view, final String title) {
            super.onReceivedTitle(view, title);
            if (userWebChromeClient != null) {
                userWebChromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onReceivedTouchIconUrl(final WebView view, final String url, final boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
            if (userWebChromeClient != null) {
                userWebChromeClient.onReceivedTouchIconUrl(view, url, precomposed);
            }
        }

        @Override
        public void onRequestFocus(final WebView view) {
            super.onRequestFocus(view);
            if (userWebChromeClient != null) {
                userWebChromeClient.onRequestFocus(view);
            }
        }

        @Override
        public void onShowCustomView(final View view, final CustomViewCallback callback) {
            // Both arguments are needed, because showCustomView may call back into the callback at
            // once to reject the video.
            if (view == null || callback == null) {
                return;
            }
            super.onShowCustomView(view, callback);
            // When full screen is disabled, the video is not shown locally, and the callback is
            // left for the user client, if any, to handle.
            if (fullScreenEnabled) {
                showCustomView(TipsWebView.this, view, callback);
            }
            if (userWebChromeClient != null) {
                userWebChromeClient.onShowCustomView(view, callback);
            }
        }

        @Override
        public boolean onShowFileChooser(final WebView view, final ValueCallback<Uri[]> callback,
                                         final FileChooserParams params) {
            // A user client that returns true owns the chooser and its callback; otherwise the
            // default implementation is asked.
            return userWebChromeClient != null
                    && userWebChromeClient.onShowFileChooser(view, callback, params)
                    || super.onShowFileChooser(view, callback, params);
        }
    }
}
