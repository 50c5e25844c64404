/*
 * Welcome screen shown while the app initializes. onResume zips three sources on a background
 * scheduler: a 500 ms timer, the AuthObservableSource initialization and the legal provider's
 * initial-agreement check. The combined result is delivered on the main thread to onAuthResult,
 * which either shows the privacy statement or moves the SplashActivity on. onWindowStateUpdate
 * swaps the layout inside welcomeContainer among tablet, multi-window and phone forms. The static
 * agreedFlag is shared with AuthObservableSource, and disposable keeps the pipeline from starting
 * twice.
 */
package com.huawei.android.tips.launch.ui;

import ability.install.AppUtils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.huawei.android.os.SystemPropertiesEx;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.ui.BaseFragment;
import com.huawei.android.tips.common.ui.BaseWindowStateUpdateActivity;
import com.huawei.android.tips.common.ui.ScreenRotation;
import com.huawei.android.tips.common.ui.WindowLocation;
import com.huawei.android.tips.common.ui.ViewPaddingHelper;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.launch.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.lang.ref.WeakReference;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * 欢迎界面
 */
public class WelcomeFragment extends BaseFragment<BaseViewModel> {
    public static final int INITIAL_STATE = 0;

    /**
     * agreedFlag状态
     */
    static boolean agreedFlag = false;

    private FrameLayout welcomeContainer;

    /**
     * Non-null from the first onResume until onDestroy, so later resumes return early instead of
     * starting a second pipeline.
     */
    private Disposable disposable;

    /**
     * Takes a weak reference so the pipeline does not keep a destroyed fragment alive; once the
     * reference is cleared, nothing happens.
     */
    static void onAuthResult(WeakReference weakReference, Boolean isSuccess) throws Throwable {
        WelcomeFragment fragment = (WelcomeFragment) weakReference.get();
        boolean success = isSuccess;
        if (fragment != null) {
            Optional<SplashActivity> splashActivityOpt;
            boolean isConfirmed;

            splashActivityOpt = fragment.getActivityOpt()
                    .filter(SplashActivityMatcher.INSTANCE)
                    .map(FragmentToSplashFunction.INSTANCE);
            // Without a SplashActivity host this defaults to true, so the proceed branch is taken.
            isConfirmed = splashActivityOpt.map(SplashActivity::isPrivacyStatementShown).orElse(Boolean.TRUE);
            Logger.infoFormat("isSuccess:{}, isConfirmed:{}", success, isConfirmed);

            // Only when both values are false are the other activities finished, the stored
            // confirmation reset to false and the privacy statement shown.
            if (!success && !isConfirmed) {
                ActivityManagerHelper.getActivities()
                        .stream()
                        .filter(new NotCurrentActivityPredicate(fragment))
                        .forEach(Activity::finish);

                AuthorizationPrefs.saveConfirmStatement(false);
                splashActivityOpt.ifPresent(SplashActivity::showPrivacyStatement);
            } else {
                splashActivityOpt.ifPresent(SplashActivity::jumpToNext);
                agreedFlag = true;
            }
        }
    }

    /**
     * Errors that reach this point still move the splash flow on through jumpToNext after logging.
     */
    static void onAuthError(WeakReference weakReference, Throwable error) throws Throwable {
        WelcomeFragment fragment = (WelcomeFragment) weakReference.get();
        Logger.error("welcome init exception");
        if (fragment != null) {
            fragment.getActivityOpt()
                    .filter(SplashActivityFilter.INSTANCE)
                    .map(FragmentToSplashCaster.INSTANCE)
                    .ifPresent(SplashActivity::jumpToNext);
        }
    }

    @Override
    protected int contentViewResId() {
        return R.layout.fragment_welcome_container;
    }

    @Override
    protected Class<BaseViewModel> bindViewModel() {
        return BaseViewModel.class;
    }

    @Override
    protected void observeLiveData(@NonNull BaseViewModel viewModel) {
    }

    @Override
    protected void initView(@NonNull View view) {
        welcomeContainer = view.findViewById(R.id.fl_welcome);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (disposable != null) {
            return;
        }
        // Uses the legal provider's initial-agreement check, or AuthObservable's single true when
        // there is no provider; an error becomes false, which feeds the privacy-statement branch
        // of onAuthResult.
        Observable<Boolean> legalObservable = ((Observable<Boolean>) AppUtils.getLegalProvider()
                .map(InitAgreeStatusCheckFunction.INSTANCE)
                .orElseGet(new AuthObservableSupplier(this)))
                .onErrorReturnItem(Boolean.FALSE);
        // Sets a minimum display time: zip waits for every source, so if initialization takes 100
        // ms the result still arrives after about 500 ms.
        Observable<Boolean> delayObservable = Observable.just(Boolean.TRUE)
                .delay(500L, TimeUnit.MILLISECONDS)
                .onErrorReturnItem(Boolean.TRUE);
        // Initialization errors are logged by WelcomeInitErrorConsumer and then replaced with
        // true.
        Observable<Boolean> authObservable = new ObservableCreate<Boolean>(new AuthObservableSource(this))
                .doOnError(WelcomeInitErrorConsumer.INSTANCE)
                .onErrorReturnItem(Boolean.TRUE);
        WeakReference<WelcomeFragment> weakReference = new WeakReference<WelcomeFragment>(this);
        // Each source already turns its errors into items, so the error callback is left for
        // failures raised later in the chain; the sources run on ThreadUtils' scheduler and the
        // callbacks on the main thread.
        disposable = Observable.zip(delayObservable, authObservable, legalObservable, EmptyCallback.INSTANCE)
                .subscribeOn(ThreadUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> WelcomeFragment.onAuthResult(weakReference, (Boolean) result),
                        error -> WelcomeFragment.onAuthError(weakReference, (Throwable) error),
                        Functions.EMPTY_ACTION);
    }

    @Override
    protected void onWindowStateUpdate(@NonNull BaseWindowStateUpdateActivity.WindowState windowState) {
        super.onWindowStateUpdate(windowState);

        // Returns when initView has not yet found the container or when no activity is attached.
        if (welcomeContainer == null || !getActivityOpt().isPresent()) {
            return;
        }
        FragmentActivity activity = getActivityOpt().get();

        View welcomeView;
        WindowLocation windowLocation = windowState.getWindowLocation();
        // A device counts as a tablet only when ro.build.characteristics equals "tablet".
        boolean isPad = "tablet".equals(SystemPropertiesEx.get("ro.build.characteristics", ""));
        if (isPad && windowLocation.isFull()) {
            welcomeView = LayoutInflater.from(activity)
                .inflate(R.layout.fragment_welcome_pad, welcomeContainer, false);
        } else {
            WindowLocation location = windowState.getWindowLocation();
            // The multi-window layout applies when the window is in multi-window or is a
            // non-floating landscape window, and in both cases only while the fold is not
            // expanded.
            boolean isMultiWindow = location.isInMultiWindow() && !DisplayUtils.isFoldExpanded();
            if (!isMultiWindow) {
                ScreenRotation screenRotation = windowState.getScreenRotation();
                isMultiWindow = !location.isFloat() && !screenRotation.isPortrait()
                        && !DisplayUtils.isFoldExpanded();
            }
            if (isMultiWindow) {
                boolean isTablet = "tablet".equals(SystemPropertiesEx.get("ro.build.characteristics", ""));
                if (isTablet) {
                    welcomeView = LayoutInflater.from(activity)
                            .inflate(R.layout.fragment_welcome_pad_multi_window, welcomeContainer, false);
                } else {
                    welcomeView = LayoutInflater.from(activity)
                            .inflate(R.layout.fragment_welcome_multi_window, welcomeContainer, false);
                }
            } else {
                welcomeView = LayoutInflater.from(activity)
                        .inflate(R.layout.fragment_welcome_phone, welcomeContainer, false);
            }
        }
        // Each update replaces the previously inflated layout, so the status-bar padding and font
        // sizing below are applied again to the new views.
        welcomeContainer.removeAllViews();
        welcomeContainer.addView(welcomeView);
        TextView introTextView = welcomeView.findViewById(R.id.tv_introduction);
        ViewPaddingHelper.setTopPaddingWithStatusBar(introTextView);
        TextView nameTextView = welcomeView.findViewById(R.id.tv_appName);
        ViewPaddingHelper.setTopPaddingWithStatusBar(nameTextView);

        if (TipsUtils.isLargeFont()) {
            TipsUtils.adjustTextSize145(nameTextView);
            TipsUtils.adjustTextSize145(introTextView);
        }
    }
}
