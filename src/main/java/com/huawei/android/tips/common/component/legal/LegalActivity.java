/*
 * Shows one of several legal notice pages (open-source licence, user agreement, privacy statement,
 * third-party SDK list, personal-info list) in a TipsWebView. The static start methods record the
 * requested notice in sNoticePath and launch the activity; initViews reads the launch intent and
 * configures the web view; onFirstStart builds the URL off the main thread in fetchNoticeContent
 * and passes it to loadUrl on the main thread. The nested client sends each navigation through
 * handleUrlOverride and then appendBgModeAndLoad, and turns main-frame load failures into a blank
 * or error page. mIsPageReady is shared by these callbacks, the network listener and the retry
 * button, so a failed or offline load is retried once a validated network returns.
 */
package com.huawei.android.tips.common.component.legal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.R;
import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.JsInitInfoManager;
import com.huawei.android.tips.common.jsbridge.module.HwTipsPrivacyJs;
import com.huawei.android.tips.common.ui.BaseActivity;
import com.huawei.android.tips.common.ui.BaseWindowStateUpdateActivity;
import com.huawei.android.tips.common.ui.ViewPaddingHelper;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.common.utils.DeviceUtils;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.LocaleUtils;
import com.huawei.android.tips.common.utils.PropertyUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;
import com.huawei.android.tips.common.widget.webview.TipsWebView;
import com.huawei.android.tips.common.widget.webview.WebViewWhiteList;
import com.huawei.secure.android.common.intent.SafeIntent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.Locale;
import java.util.Optional;

/**
 * 用于加载Notice页面的Activity.
 */
public class LegalActivity extends BaseActivity<BaseViewModel> {
    /**
     * Read once when the class loads; used both as the prefix that identifies TMS links and as the
     * base URL that most notice URLs are built on.
     */
    private static final String TMS_SERVER_URL = PropertyUtils.getTipsProperty("TMS_SERVER_URL");
    private static final String TMS_MINI_SITE_URL = PropertyUtils.getTipsProperty("TMS_MINI_SITE_URL");
    /**
     * Static, so it outlives a single instance and the latest launch overwrites it;
     * startNoticeActivity sets it, initViews sets it again from the intent, and fetchNoticeContent
     * and wrapWithNightMode read it.
     */
    private static String sNoticePath;

    /**
     * Cleared by showLoadError and by an offline loadUrl; set again by a successful loadUrl and by
     * the JS-complete callback. While false, the page is not revealed on commit and a validated
     * network change reloads it.
     */
    private boolean mIsPageReady = true;

    TipsWebView mWebView;

    /**
     * True only when launched with the privacy-statement action; combined with the
     * unconfirmed-statement preference it changes both the URL chosen and how TMS config links are
     * opened.
     */
    private boolean mIsPrivacyStatement;
    private MenuToolbar mMenuToolbar;

    /**
     * Keeps a reference to the activity and defers every routing decision to the outer class's
     * static helpers, which read and write the activity's fields.
     */
    private static class LegalWebViewClient extends WebViewClient {
        final LegalActivity activity;

        LegalWebViewClient(LegalActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            // Once showLoadError has put up an error or blank page, a later commit must not bring
            // the web view back over it.
            if (!activity.mIsPageReady) {
                return;
            }
            Optional.ofNullable(activity.mWebView).ifPresent(TipsWebView::showWebView);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (view == null || request == null || error == null) {
                Logger.warn("param error.");
                return;
            }
            super.onReceivedError(view, request, error);
            // Failures of sub-resources such as images or scripts are ignored; only a failed
            // top-level document replaces the page.
            if (request.isForMainFrame()) {
                showLoadError(activity, error.getErrorCode());
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
            if (view == null || request == null || error == null) {
                Logger.warn("param error.");
                return;
            }
            super.onReceivedHttpError(view, request, error);
            Logger.infoFormat("onReceivedHttpError:{}", error.getStatusCode());
            if (request.isForMainFrame()) {
                // For example, a 404 on the main document reaches showLoadError with 404, which is
                // not ERROR_HOST_LOOKUP, so the error page is shown.
                showLoadError(activity, error.getStatusCode());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Short-circuits: appendBgModeAndLoad runs only when handleUrlOverride returns false
            // (a whitelisted TMS URL), and returning false from both lets the WebView load the URL
            // itself.
            return handleUrlOverride(activity, view, request) || appendBgModeAndLoad(activity, view, request);
        }
    }

    /**
     * Returns true when the app has dealt with the navigation, or when the parameters are null,
     * and returns false only for a whitelisted TMS URL that the web view should load in place.
     */
    static boolean handleUrlOverride(LegalActivity activity, WebView view, WebResourceRequest request) {
        if (view == null || request == null) {
            Logger.warn("view or request null.");
            return true;
        }
        Logger.info("HwTipsWebView onShouldOverrideCallback");
        Uri uri = request.getUrl();
        // True when the URI starts with TMS_SERVER_URL or TMS_MINI_SITE_URL, and false for a null
        // URI.
        boolean isTmsUrl = uri != null && (ViewUtils.startsWith(uri.toString(), TMS_SERVER_URL)
                || ViewUtils.startsWith(uri.toString(), TMS_MINI_SITE_URL));
        // A TMS link counts as a config link when its contenttag query parameter is present and
        // not blank.
        boolean isConfigUrl = isTmsUrl && !ViewUtils.isBlankOrNullString(ViewUtils.getQueryParam(uri, "contenttag"));
        // In privacy-statement mode, before the statement has been confirmed, config links are
        // handed to an external ACTION_VIEW handler rather than opened inside this page.
        if (isConfigUrl && activity.mIsPrivacyStatement && !AuthorizationPrefs.isStatementConfirmed()) {
            if (uri == null) {
                Logger.warn("uri null!");
            } else {
                TipsUtils.startActivityChecked(activity, new Intent(Intent.ACTION_VIEW, uri));
            }
            return true;
        }

        // The URI cannot be null here, because isTmsUrl already requires a non-null URI.
        if (isTmsUrl && WebViewWhiteList.getInstance().isAllowedUrl(uri.toString())) {
            Logger.info("Load view from net in tips app");
            // The progress bar is turned on because the web view itself will load this URL.
            activity.mWebView.setProgressBarEnabled(true);
            return false;
        }
        final String urlStr = Optional.ofNullable(uri).map(Uri::toString).filter(url -> url.startsWith("android-app://")).orElse(null);
        // An empty result from TipsUtils.parseValidIntent and a non-android-app URI both end up in
        // the else branch below.
        Optional<Intent> optionalTargetIntent = Optional.ofNullable(urlStr).flatMap(url -> TipsUtils.parseValidIntent(activity, url));
        if (optionalTargetIntent.isPresent()) {
            // No page load follows an app intent, so the progress bar is turned off.
            activity.mWebView.setProgressBarEnabled(false);
            TipsUtils.startActivitySafely(activity, new Intent(optionalTargetIntent.get()));
        } else {
            // Other links, such as non-whitelisted web URLs, are handed to whatever app handles
            // ACTION_VIEW.
            activity.mWebView.setProgressBarEnabled(true);
            if (uri == null) {
                Logger.warn("uri null!");
            } else {
                TipsUtils.startActivityChecked(activity, new Intent(Intent.ACTION_VIEW, uri));
            }
        }

        // Returning true in each of these branches stops the web view from loading the URL itself.
        return true;
    }

    /**
     * 为服务台网页注入 bgMode 参数，并加载 Url
     *
     * @param activity   LegalActivity
     * @param view       WebView
     * @param webRequest WebResourceRequest
     * @return 是否已处理 Url
     */
    static boolean appendBgModeAndLoad(LegalActivity activity, WebView view, WebResourceRequest webRequest) {
        // Null input is reported as handled, so the web view does not try to load it.
        if (view == null || webRequest == null) {
            Logger.warn("view or request null.");
            return true;
        }
        if (webRequest.getUrl() == null) {
            Logger.warn("null uri");
            return true;
        }
        String targetUrlStr = webRequest.getUrl().toString();
        // For example, TMS_SERVER_URL followed by "?a=1" in dark mode is loaded as that URL plus
        // "&bgmode=black"; the bgmode= check stops the parameter from being appended a second
        // time.
        if (ViewUtils.startsWith(targetUrlStr, TMS_SERVER_URL) && !ViewUtils.containsString(targetUrlStr, "bgmode=")) {
            view.loadUrl(targetUrlStr + "&bgmode=" + activity.getThemeMode());
            return true;
        }
        return false;
    }

    /**
     * Marking the page as not ready lets the network listener retry the load and keeps
     * onPageCommitVisible from showing the web view.
     */
    static void showLoadError(LegalActivity activity, int errorCode) {
        activity.mIsPageReady = false;
        Optional.ofNullable(activity.mWebView).ifPresent(webView -> {
            // A host lookup failure gets the blank page, and every other error code or HTTP status
            // gets the error page.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                webView.showBlankPage();
            } else {
                webView.showErrorPage();
            }
        });
    }

    private WebViewClient mWebViewClient = new LegalWebViewClient(this);

    /**
     * Reloads only when the network has changed, is validated, and the last load failed or was
     * skipped while offline, so a page that loaded is not reloaded.
     */
    private NetUtils.OnNetworkChangeListener mNetworkChangeListener = (isValidated, type, isHasChange) -> {
        Logger.infoFormat("isHasChange: {}, isValidated:{}, isJsComplete:{}", isHasChange, isValidated, mIsPageReady);
        if (isHasChange && isValidated && !mIsPageReady) {
            onFirstStart();
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // Finishes any other tracked LegalActivity before this one attaches, so only the newest
        // notice page stays open.
        ActivityManagerHelper.getActivities().forEach(activity -> {
            if (activity != null && ViewUtils.isContentEqual(activity.getClass().getName(), LegalActivity.class.getName())
                    && activity != this) {
                activity.finish();
            }
        });
        super.attachBaseContext(newBase);
    }

    @NonNull
    private String getThemeMode() {
        // The returned value is used as the bgmode query value and as the last argument of the TMS
        // URL templates.
        return TipsUtils.isDarkMode(ActivityManagerHelper.getApplication()) ? "black" : "white";
    }

    private static void startNoticeActivity(Activity activity, String noticePath) {
        if (activity == null) {
            Logger.warn("activity could not be null!");
            return;
        }
        // Set before the launch and also sent as the NoticePath extra, which initViews reads back.
        sNoticePath = noticePath;
        Intent intent = new Intent(activity, LegalActivity.class).putExtra("NoticePath", noticePath);
        TipsUtils.startActivityChecked(activity, intent);
    }

    /**
     * 启动用户协议界面
     *
     * @param activity 启动该activity的activity
     */
    public static void startAgreement(Activity activity) {
        startNoticeActivity(activity, "NOTICE_AGREEMENT_PATH");
    }

    /**
     * 启动开源许可页面
     *
     * @param activity 启动该activity的activity
     */
    public static void startLicence(Activity activity) {
        startNoticeActivity(activity, "NOTICE_LICENCE_PATH");
    }

    /**
     * 启动隐私声明页面
     *
     * @param activity 启动该activity的activity
     */
    public static void startStatement(Activity activity) {
        startNoticeActivity(activity, "NOTICE_STATEMENT_PATH");
    }

    @Override
    protected void onFirstStart() {
        // Posting to the web view defers the work to a later main-thread message;
        // fetchNoticeContent then runs on an io thread and loadUrl runs on the main thread, while
        // onErrorComplete drops any error so that nothing is loaded.
        Optional.ofNullable(mWebView).ifPresent(webView -> webView.post(() -> Single.create(this::fetchNoticeContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .doOnSuccess(this::loadUrl)
                .subscribe()));
    }

    @Override
    protected void notifyLocaleChanged(Locale lastLocale, Locale newLocale) {
        super.notifyLocaleChanged(lastLocale, newLocale);
        // Recreating rebuilds the activity so that wrapWithNightMode and the URL pick up the new
        // locale.
        recreate();
    }

    @Override
    protected void onWindowStateApplied(@NonNull BaseWindowStateUpdateActivity.WindowState windowState) {
        super.onWindowStateApplied(windowState);
        // Padding is reset before it is applied again so repeated window-state changes do not add
        // up; window-state padding is skipped while setup is pending.
        ViewPaddingHelper.resetPadding(mWebView);
        if (!DeviceUtils.isSetupWizardPending(this)) {
            ViewPaddingHelper.applyWindowStatePaddingWithMagic(mWebView, windowState, true);
        }
        // Runs only if the page has a JS bridge; it sends refreshed runtime info and a
        // platform-info change event so the page can adapt.
        Optional.ofNullable(mWebView).flatMap(TipsWebView::getJsBridge).ifPresent(jsBridge -> {
            JsInitInfoManager.getInstance().loadRuntimeInfo(jsBridge, this);
            jsBridge.callJsWithEvent(AppEvent.PLATFORM_INFO_CHANGE, JsInitInfoManager.getPlatformInfo());
        });
    }

    /**
     * 根据 Notice 类型拼接待加载的 Url
     *
     * @param emitter 接收 Url 的发射器
     */
    public void fetchNoticeContent(SingleEmitter<String> emitter) {
        // Each known notice path adds its parameter template to the TMS base and fills it through
        // formatSafe; an unknown or null path produces an empty string.
        String url = TMS_SERVER_URL;
        if (ViewUtils.isContentEqual(sNoticePath, "NOTICE_LICENCE_PATH")) {
            url = PropertyUtils.getTipsProperty("NOTICE_LICENCE_PATH");
        } else if (ViewUtils.isContentEqual(sNoticePath, "NOTICE_AGREEMENT_PATH")) {
            final String tmsParam = PropertyUtils.getTipsProperty("TMS_AGREEMENT_PARAM");
            // The arguments go in this order: region "CN", language tag, branch id, safe inset in
            // dp as an int, a launcher-form flag that is false on kid pads, and theme mode; the
            // template's placeholders must match it.
            url = ViewUtils.formatSafe(url + tmsParam, "CN", LocaleUtils.resolveLanguageTag(),
                    PropertyUtils.getTipsProperty("TMS_BRANCH_ID"),
                    ViewUtils.toInt(DisplayUtils.getDisplaySafeInsetDp()),
                    DeviceUtils.isLauncherAbilityFormEnabled() && !DisplayUtils.isKidPad(), getThemeMode());
        } else if (ViewUtils.isContentEqual(sNoticePath, "NOTICE_STATEMENT_PATH")) {
            // The TMS statement is used only when setup is not pending and either this is not
            // privacy mode or the statement was already confirmed; otherwise the separate
            // statement page is filled with the lowercased language tag.
            if (!DeviceUtils.isSetupWizardPending(this)
                    && (!mIsPrivacyStatement || AuthorizationPrefs.isStatementConfirmed())) {
                final String tmsParam = PropertyUtils.getTipsProperty("TMS_STATEMENT_PARAM");
                url = ViewUtils.formatSafe(url + tmsParam, "CN", LocaleUtils.resolveLanguageTag(),
                        PropertyUtils.getTipsProperty("TMS_BRANCH_ID"),
                        ViewUtils.toInt(DisplayUtils.getDisplaySafeInsetDp()),
                        DeviceUtils.isLauncherAbilityFormEnabled() && !DisplayUtils.isKidPad(), getThemeMode());
            } else {
                final String lang = LocaleUtils.resolveLanguageTag().toLowerCase(Locale.ENGLISH);
                final String startUrl = PropertyUtils.getTipsProperty("NOTICE_STATEMENT_PATH");
                url = ViewUtils.formatSafe(startUrl, lang);
            }
        } else if (ViewUtils.isContentEqual(sNoticePath, "NOTICE_THIRD_SDK_PATH")) {
            // The third-party SDK and personal-info templates take five arguments, without the
            // launcher-form flag.
            final String tmsParam = PropertyUtils.getTipsProperty("TMS_THIRD_SDK_PARAM");
            url = ViewUtils
                    .formatSafe(url + tmsParam, "CN", LocaleUtils.resolveLanguageTag(),
                            PropertyUtils.getTipsProperty("TMS_BRANCH_ID"),
                            ViewUtils.toInt(DisplayUtils.getDisplaySafeInsetDp()), getThemeMode());
        } else if (ViewUtils.isContentEqual(sNoticePath, "NOTICE_PERSONAL_INFO_PATH")) {
            final String tmsParam = PropertyUtils.getTipsProperty("TMS_PERSONAL_INFO_PARAM");
            url = ViewUtils
                    .formatSafe(url + tmsParam, "CN", LocaleUtils.resolveLanguageTag(),
                            PropertyUtils.getTipsProperty("TMS_BRANCH_ID"),
                            ViewUtils.toInt(DisplayUtils.getDisplaySafeInsetDp()), getThemeMode());
        } else {
            url = "";
        }
        // The emitter always succeeds, so loadUrl also receives the empty string for an unknown
        // path.
        emitter.onSuccess(url);
    }

    public void onToolbarNavigationClick(View view) {
        // Back first walks the web history and closes the activity only when there is none left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Called only for the licence page, after being posted from initViews.
     */
    public void setToolbarTitle() {
        final String title = getString(R.string.open_source_licensing);
        Optional.ofNullable(mMenuToolbar).ifPresent(toolbar -> toolbar.setTitle(title));
    }

    public void loadUrl(String url) {
        // A network URL with no network shows the blank page and marks the page as not ready so
        // the network listener reloads it; a non-network URL, including an empty one, is passed
        // on.
        if (URLUtil.isNetworkUrl(url) && NetUtils.getNetWorkType(this) == NetUtils.NetWorkType.UNKNOWN) {
            mIsPageReady = false;
            Optional.ofNullable(mWebView).ifPresent(TipsWebView::showBlankPage);
            return;
        }
        mIsPageReady = true;
        Optional.ofNullable(mWebView).ifPresent(webView -> webView.setUrl(url));
    }

    @Override
    protected void onDialogStateChanged(boolean isDialogShowing) {
        super.onDialogStateChanged(isDialogShowing);
        // Scroll-to-start is switched off while a dialog is showing and switched back on when it
        // closes.
        Optional.ofNullable(mWebView).ifPresent(webView -> webView.setScrollToStartEnabled(!isDialogShowing));
    }

    @Override
    protected Optional<Toolbar> findToolbar() {
        // Hides the share and shortcut actions, clears the title and routes the back button
        // through onToolbarNavigationClick before returning the same toolbar view.
        mMenuToolbar = findViewById(R.id.menuToolbar);
        mMenuToolbar.setShareVisible(false);
        mMenuToolbar.setShortcutVisible(false);
        mMenuToolbar.setTitle("");
        mMenuToolbar.findViewById(R.id.iv_shortcut).setVisibility(View.GONE);
        mMenuToolbar.setBackClickListener(this::onToolbarNavigationClick);
        return Optional.of(findViewById(R.id.menuToolbar));
    }

    @Override
    protected void bindViewModel(@NonNull BaseViewModel viewModel) {
    }

    @Override
    protected Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_leagal;
    }

    @Override
    protected void onDestroy() {
        // Resets the privacy-mode flag when the activity is destroyed.
        mIsPrivacyStatement = false;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the toolbar back button, going through
        // web history first.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Logger.warn("onOptionsItemSelected,null param");
            return false;
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Optional.ofNullable(getWindow()).map(Window::getDecorView).ifPresent(view -> {
            // While setup is pending, the navigation bar is hidden in immersive mode; otherwise
            // only those two flags are cleared and all other system UI flags stay as they were.
            int fullscreenFlag =
                    DeviceUtils.isSetupWizardPending(this)
                            ? (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE)
                            : 0;
            int curOption = view.getSystemUiVisibility();
            curOption = fullscreenFlag != 0 ? curOption | fullscreenFlag : curOption & (~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                    & (~View.SYSTEM_UI_FLAG_IMMERSIVE);
            view.setSystemUiVisibility(curOption);
        });
    }

    @Override
    protected Context wrapWithNightMode(@NonNull Context base) {
        // Only the licence page goes through the superclass wrapping; every other notice instead
        // gets the current app locale applied to the base context.
        if (ViewUtils.isContentEqual(sNoticePath, "NOTICE_LICENCE_PATH")) {
            return super.wrapWithNightMode(base);
        }
        final Locale curLocale = LocaleUtils.getLocale();
        Logger.infoFormat("set legal activity lang:{}", curLocale);
        return LocaleUtils.applyLocale(base, curLocale);
    }

    @Override
    protected void initViews() {
        mWebView = findViewById(R.id.tips_webview);
        mWebView.bindLifecycle(getLifecycle());
        mWebView.setBackgroundColor(TipsUtils.getThemeColorAttr(this, R.attr.hwtips_colorSubBackground, 0));
        mWebView.setWebViewClient(mWebViewClient);
        final SafeIntent safeIntent = getIntent();
        // The privacy-statement action forces the statement path and privacy mode; otherwise the
        // NoticePath extra is used, falling back to the licence page when it is missing or empty.
        if (ViewUtils.isContentEqual(safeIntent.getAction(), "com.huawei.android.tips.action.PRIVACY_STATEMENT")) {
            sNoticePath = "NOTICE_STATEMENT_PATH";
            mIsPrivacyStatement = true;
        } else {
            sNoticePath = safeIntent.getStringExtra("NoticePath");
            if (TextUtils.isEmpty(sNoticePath)) {
                // 默认展示开源许可界面
                sNoticePath = "NOTICE_LICENCE_PATH";
            }
        }

        // Exposes HwTipsPrivacyJs to page scripts under the name checkMore.
        mWebView.getWebView().addJavascriptInterface(new HwTipsPrivacyJs(), "checkMore");
        if (ViewUtils.isContentEqual("NOTICE_LICENCE_PATH", sNoticePath)) {
            mWebView.post(this::setToolbarTitle);
        }
        if (DeviceUtils.isSetupWizardPending(this)) {
            // While setup is pending, " tipsoobe/true" is added to the user agent so the page can
            // tell it is shown during setup.
            mWebView.getWebSettings().setUserAgentString(mWebView.getWebSettings().getUserAgentString().concat(" tipsoobe/true"));
        }
        // The page is marked ready again once its JS reports that it has finished.
        mWebView.setJsCompleteCallback(() -> mIsPageReady = true);
        // Text zoom follows the system font scale, so 1.15 becomes 115; when resources or
        // configuration are null it stays at 100.
        mWebView.getWebSettings()
                .setTextZoom(
                        Optional.ofNullable(this.getResources()).map(Resources::getConfiguration).map(configuration -> (int)(configuration.fontScale * 100)).orElse(100));
        // setForceDark exists only from API 29, which is why the version check is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mWebView.getWebSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
        }
        // The progress bar starts off; handleUrlOverride turns it on or off for each navigation.
        mWebView.setProgressBarEnabled(false);
        NetUtils.addListener(this, mNetworkChangeListener);
        // Retry runs the whole fetch-and-load sequence again, building the URL from scratch.
        mWebView.setRetryClickListener(view -> onFirstStart());
    }
}
