/*
 * Runs the launch sequence. initViews picks the first page from the stored authorization state:
 * WelcomeFragment, PrivacyStatementFragment at once, a legal-provider path, or the privacy
 * statement after a 600 ms timer. routeNext shows the welcome page if it is not yet shown;
 * otherwise it calls jumpToNext, which checks restriction and the privacy interceptor values of
 * the lazily created SplashRouterPage before opening the next screen. The flags record what was
 * shown and whether a jump is owed or done; once jumped is set, onStop finishes the activity.
 */
package com.huawei.android.tips.launch.ui;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.lazy.Lazy;
import com.huawei.android.tips.common.router.CallerResolver;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.router.JumpRouter;
import com.huawei.android.tips.common.router.PageNavigator;
import com.huawei.android.tips.common.router.jump.DeepLinkJumpHandler;
import com.huawei.android.tips.common.router.service.FaRouterService;
import com.huawei.android.tips.common.ui.BaseActivity;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.common.utils.RestrictUtils;
import com.huawei.android.tips.launch.R;
import com.huawei.secure.android.common.intent.SafeIntent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.completable.CompletableTimer;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import ability.install.AppUtils;

@Route(path = "/launch/activity/splash")
public class SplashActivity extends BaseActivity<BaseViewModel> {
    /**
     * default flag
     */
    public static final int DEFAULT_FLAG2 = 0;

    /**
     * Only a jump that jumpToNext deferred (restricted is true) is retried, 150 ms after a
     * restriction change.
     */
    private final RestrictUtils.OnRestrictListener restrictListener = () -> {
        if (this.restricted) {
            Logger.info("restrict change handleJump");
            ThreadUtils.runDelayed(this::jumpToNext, 150);
        }
    };
    /**
     * Creates the SplashRouterPage on first use under a lock and dispatches JumpRouter with it at
     * that moment only, so dispatch happens once per activity instance.
     */
    private final Lazy<SplashRouterPage> lazyHelper = new Lazy<SplashRouterPage>() {
        private SplashRouterPage page;

        @NonNull
        @Override
        public SplashRouterPage get() {
            synchronized (this) {
                if (page == null) {
                    page = new SplashRouterPage();
                    JumpRouter.getInstance().dispatchJump(SplashActivity.this, page);
                }

                return page;
            }
        }
    };
    private boolean privacyPageShown = false;
    /**
     * Read by routeNext to choose between showing the welcome page and leaving the splash.
     */
    private boolean welcomePageShown = false;
    /**
     * Set when jumpToNext has left the splash; onStop then finishes this activity.
     */
    private boolean jumped = false;
    private boolean restricted = false;

    private Disposable jumpTimer;
    /**
     * Decor background captured in initViews on legacy builds only and restored by routeNext; it
     * stays null elsewhere, which setWindowBackground ignores.
     */
    private Drawable windowBackground;

    /**
     * Waits 600 ms on the computation scheduler, then shows the privacy statement on the main
     * thread; an error reaches the same page through ShowPrivacyOnErrorConsumer.
     */
    private void scheduleJump() {
        jumpTimer = new CompletableTimer(600L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPrivacyStatement, new ShowPrivacyOnErrorConsumer(this));
    }

    @NonNull
    private SplashRouterPage getHelper() {
        return lazyHelper.get();
    }

    private void showWelcomePage() {
        Logger.info("inWelcomePage");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_splashContainer, new WelcomeFragment());
        transaction.commit();
        welcomePageShown = true;
    }

    /**
     * Changes the window only on builds where AppUtils.isLegacyEmui() is true and both the
     * drawable and the window are non-null.
     */
    private void setWindowBackground(Drawable background) {
        if (background == null) {
            return;
        }

        if (!AppUtils.isLegacyEmui()) {
            return;
        }

        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setBackgroundDrawable(background);
    }

    @Override
    protected void notifyLocaleChanged(Locale oldLocale, Locale newLocale) {
        super.notifyLocaleChanged(oldLocale, newLocale);
        recreate();
    }

    /**
     * Order matters: stop if finishing, defer if restricted, then prefer the interceptor URI over
     * the interceptor broadcast. The index page opens only when neither is set.
     */
    public void jumpToNext() {
        if (isFinishing() || isDestroyed()) {
            // activity is destroyed or finishing
            return;
        }

        if (RestrictUtils.isRestricted()) {
            Logger.info("no jump cause by restrict");
            restricted = true;
            return;
        }

        String jumpStr = getHelper().getString("interceptorPrivacyUri");
        if (!TextUtils.isEmpty(jumpStr)) {
            // The URI keeps its query and gains isFromSplash=true; a URI without a query ends in
            // ?isFromSplash=true.
            Uri uri = Uri.parse(jumpStr);
            startActivity(new Intent(Intent.ACTION_VIEW, uri.buildUpon().appendQueryParameter("isFromSplash",
                    "true").build()));
            jumped = true;
            return;
        }

        // agree=true here pairs with the agree=false broadcast that clearTasksAndExit sends on the
        // same action.
        if (getHelper().getBoolean("interceptorPrivacy")) {
            Intent intent = new Intent("tips.privacy.statement.interceptor.action");
            intent.putExtra("agree", true);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else {
            PageNavigator.startIndexActivity(this, JumpBundle.builder().build());
        }

        jumped = true;

    }

    /**
     * Each call commits a fresh PrivacyStatementFragment and switches to the sub-background color
     * on legacy builds.
     */
    public void showPrivacyStatement() {
        Logger.info("inPrivacyStatementPage");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_splashContainer, new PrivacyStatementFragment());
        transaction.commit();
        privacyPageShown = true;
        setWindowBackground(getDrawable(R.color.colorSubBackground));
    }

    public boolean isPrivacyStatementShown() {
        return privacyPageShown;
    }

    /**
     * Success and error store the same preferences, with the personal-information law saved and
     * push confirmation off, then start the 600 ms privacy timer; only the log differs.
     */
    public void onClearUserAgreeSuccess(Boolean flag) {
        Logger.infoFormat("on clear user agree {}", flag);
        AuthorizationPrefs.savePersonalInfoLaw();
        AuthorizationPrefs.saveConfirmPush(false);
        scheduleJump();
    }

    public void onClearUserAgreeError(Throwable th) {
        Logger.errorWithCause("error clear user status.", th);
        AuthorizationPrefs.savePersonalInfoLaw();
        AuthorizationPrefs.saveConfirmPush(false);
        scheduleJump();
    }

    /**
     * Exits the app: posts a bus message, calls ActivityManagerHelper.finishAll(), finishes and
     * removes the first app task if there is one, and broadcasts agree=false to the privacy
     * interceptor.
     */
    void clearTasksAndExit() {
        TipsBus.getInstance().post(new BusMessage(5, false));
        ActivityManagerHelper.finishAll();

        ActivityManager activityManager = getSystemService(ActivityManager.class);
        if (activityManager != null) {
            List<ActivityManager.AppTask> appTaskList = activityManager.getAppTasks();
            if (!AppUtils.isCollectionEmpty(appTaskList)) {
                ActivityManager.AppTask task = appTaskList.get(0);
                if (task != null) {
                    task.finishAndRemoveTask();
                }
            }
        }

        Intent intent = new Intent("tips.privacy.statement.interceptor.action");
        intent.putExtra("agree", false);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * With welcomePageShown false, the call shows the welcome page and restores the captured
     * background; with it true, the call leaves the splash via jumpToNext.
     */
    public void routeNext() {
        if (welcomePageShown) {
            jumpToNext();
        } else {
            showWelcomePage();
            setWindowBackground(windowBackground);
        }
    }

    @Override
    protected Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onFirstStart() {
        // do nothing
    }

    @Override
    protected boolean usesCustomInsets() {
        return true;
    }

    @Override
    protected void bindViewModel(@NonNull BaseViewModel viewModel) {
        // do nothing.
    }

    @Override
    protected boolean shouldSkipSetup() {
        return false;
    }

    @Override
    protected void onPostWindowChange() {
        // do nothing
    }

    @Override
    public void onBackPressed() {
        // Back exits the whole app through clearTasksAndExit rather than closing only this page.
        clearTasksAndExit();
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Stored before super.onCreate so the value is set before any setup the base class runs.
        AppConfig.setLastUpdateTime(SystemClock.uptimeMillis());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending 600 ms privacy switch from touching a destroyed activity.
        if (jumpTimer != null) {
            jumpTimer.dispose();
            jumpTimer = null;
        }

        // Removes the listener set in initViews so restriction changes stop reaching this
        // activity.
        RestrictUtils.clearRestrictListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A 300 ms timer runs only when there is an interceptor URI. It is bound to the lifecycle,
        // delivers to SplashActivityConsumer on the main thread, and logs errors.
        String jumpStr = getHelper().getString("interceptorPrivacyUri");
        if (!TextUtils.isEmpty(jumpStr)) {
            // FinishActivityRunnable is the dispose action, so it runs when this subscription is
            // disposed rather than when the timer fires.
            new ObservableDoOnLifecycle<>(Observable.timer(300L, TimeUnit.MILLISECONDS), Functions.emptyConsumer(),
                    FinishActivityRunnable.INSTANCE)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SplashActivityConsumer(this), FinishOtherActivityErrorConsumer.INSTANCE,
                            Functions.EMPTY_ACTION);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // After a jump, the legal provider, if present, gets LegalCheckConsumer, and the splash
        // finishes so it does not stay under the next screen.
        if (jumped) {
            AppUtils.getLegalProvider().ifPresent(LegalCheckConsumer.INSTANCE);
            finish();
        }
    }

    @Override
    protected void initViews() {
        // Captured before any page changes the background, so routeNext can put it back.
        if (AppUtils.isLegacyEmui() && getWindow() != null) {
            windowBackground = getWindow().getDecorView().getBackground();
        }

        // Entry reporting runs only for ACTION_MAIN launches, sending the intent's caller and type
        // to DeepLinkJumpHandler and in a JUMP_FROM_OUTER event.
        if (ViewUtils.isContentEqual(getIntent().getAction(), Intent.ACTION_MAIN)) {
            SafeIntent safeIntent = getIntent();
            String caller = CallerResolver.getCaller(this, safeIntent);
            int type = CallerResolver.getType(safeIntent);
            DeepLinkJumpHandler.reportEnter(caller, type);

            BdEventReporter event = HaTagManager.createBdEvent(BdEventType.JUMP_FROM_OUTER);
            event.setCaller(caller);
            event.setFrom("1");
            event.setAim("0");
            event.setType(String.valueOf(type));
            event.report();
        }

        // A confirmed statement goes straight to welcome, and the overseas region shows the
        // privacy statement at once. A disabled personal-information law flag goes to the legal
        // provider; otherwise the statement follows after 600 ms.
        if (AuthorizationPrefs.isStatementConfirmed()) {
            showWelcomePage();
        } else if (AppVersionInfo.isOverseasRegion()) {
            showPrivacyStatement();
        } else if (!AuthorizationPrefs.isPersonalInfoLawEnabled()) {
            // The cancel notice is sent only when the application object exists and ARouter
            // returns a FaRouterService.
            if (ActivityManagerHelper.getApplication() != null) {
                Logger.info("notifyPrivacyCancel");
                Optional.ofNullable(((FaRouterService) ARouter.getInstance()
                        .navigation(FaRouterService.class)))
                        .ifPresent(FaRouterService::notifyPrivacyCancel);
            }

            // With no legal provider present, this branch shows no page.
            AppUtils.getLegalProvider().ifPresent(new SplashLegalConsumer(this));
        } else {
            scheduleJump();
        }

        RestrictUtils.setRestrictListener(restrictListener);
    }
}
