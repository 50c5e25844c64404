/*
 * Base screen that builds itself in onCreate: it requests an orientation, registers on TipsBus and
 * runs setupContent, which calls the subclass hooks for layout, views and view model in a fixed
 * order. Window state, dialog state, touch, back and locale events are then passed on to the
 * attached BaseFragments. It also runs a full-screen mode for one custom view: addCustomView
 * enters it and removeCustomView leaves it. While in that mode, the fullScreen flag stops
 * orientation updates and window-helper resets. A 500 ms dismissTimer re-applies the immersive
 * system UI flags after entering full screen and after focus returns.
 */
package com.huawei.android.tips.common.ui;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.bus.BusReceiver;
import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.LocaleUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.util.HwNotchSizeUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply the layout, views, view model class and binding; setupContent calls them as
 * setContentView, onContentViewReady, findToolbar, initViews, then bindViewModel.
 */
public abstract class BaseActivity<VM extends BaseViewModel> extends BaseDialogWindowActivity implements ToastAble {
    private Toolbar toolbar;
    /**
     * Set by applyStartPadding and never cleared here. In full screen it makes
     * onWindowStateApplied pad the custom view from the start edge and force landscape, rather
     * than padding its top.
     */
    private boolean paddingAtStart;
    /**
     * Guards onFirstStart so it runs once per activity instance, even though onStart repeats on
     * each return to the foreground.
     */
    private boolean started;
    /**
     * Captured from shouldSkipSetup. When true, setupContent returns before creating the view
     * model, so getViewModel stays empty and onStart does nothing.
     */
    private boolean skipSetup;
    /**
     * True from enterFullScreen (when a window exists) until exitFullScreen.
     */
    private boolean fullScreen;

    /**
     * Holds the pending delayed restoreSystemUi call; any earlier timer is disposed before a new
     * one is stored.
     */
    @Nullable
    private Disposable dismissTimer;

    private VM viewModel;

    /**
     * The view added by addCustomView; reset to null by removeCustomView after leaving full
     * screen.
     */
    private View customView;

    // The notch setting is only consulted when the device has a notch.
    private static boolean isNotchHidden(Context context) {
        // A null context reports false, so the padding callers fall back to zero padding.
        if (context == null) {
            return false;
        }
        // If the setting was never written, the default 0 applies, so a notched device with no
        // stored value returns true.
        return HwNotchSizeUtil.hasNotchInScreen()
                && Settings.Secure.getInt(context.getContentResolver(), "display_notch_status", 0) == 0;
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract void initViews();

    protected abstract void onFirstStart();

    protected abstract Class<VM> getViewModelClass();

    protected abstract void bindViewModel(@NonNull VM viewModel);

    /**
     * Returning true stops onWindowStateApplied from setting the bottom padding on
     * contentContainer.
     */
    protected boolean usesCustomInsets() {
        return false;
    }

    /**
     * Runs right after setContentView and before the toolbar lookup and initViews, so the inflated
     * views already exist.
     */
    protected void onContentViewReady() {
    }

    /**
     * Only consulted when getLayoutRes is positive.
     */
    protected boolean shouldSkipSetup() {
        return false;
    }

    /**
     * While full screen the current orientation is kept, so a forced landscape survives window
     * changes. Otherwise unfolded foldables and tablets may rotate, and other devices are held at
     * NOSENSOR.
     */
    private void updateOrientation() {
        if (fullScreen) {
            return;
        }
        if (DisplayUtils.isFoldExpanded() || DisplayUtils.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }
    }

    private void applyStatusBarPadding() {
        if (contentContainer == null) {
            return;
        }
        // Multi-window gets no status bar offset; full window gets the status bar height as top
        // padding.
        if (!isInMultiWindowMode()) {
            ViewUtils.setRelativePaddingTop(contentContainer, DisplayUtils.getStatusBarHeight());
        } else {
            ViewUtils.setRelativePaddingTop(contentContainer, 0);
        }
    }

    private void setupContent() {
        int layoutRes = getLayoutRes();
        // A layout id of 0 or less skips inflation, the toolbar and initViews, but the view model
        // is still created and bound below.
        if (layoutRes > 0) {
            this.skipSetup = shouldSkipSetup();
            if (skipSetup) {
                return;
            }
            setContentView(layoutRes);
            onContentViewReady();
            findToolbar().ifPresent(foundToolbar -> {
                toolbar = foundToolbar;
                updateToolbarHeight();
                ViewPaddingHelper.setStartPaddingWithDefault(toolbar);
            });

            initViews();
        }
        // ViewModelProvider scoped to this activity returns the same instance across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        // Observed with this activity as lifecycle owner, so the observer stops when the activity
        // is destroyed.
        viewModel.getFailureLiveData().observe(this, new FailureModelObserver(this));
        bindViewModel(viewModel);
    }

    /**
     * The default finds no toolbar, which disables all toolbar height and padding updates;
     * override it to opt in.
     */
    protected Optional<Toolbar> findToolbar() {
        return Optional.empty();
    }

    @NonNull
    protected Optional<VM> getViewModel() {
        return Optional.ofNullable(viewModel);
    }
    /**
     * Start padding is the status bar height only when the device is not unfolded, magic window is
     * off and isNotchHidden is true; otherwise padding is zero. The flag and the landscape request
     * apply even for a null view, and unfolded foldables are not forced to landscape.
     */
    public void applyStartPadding(final View view) {
        paddingAtStart = true;
        Optional.ofNullable(view).ifPresent(gotView -> {
            if (DisplayUtils.isFoldExpanded() || DisplayUtils.isMagicWindowEnabled() || !isNotchHidden(
                view.getContext())) {
                view.setPaddingRelative(0, 0, 0, 0);
            } else {
                view.setPaddingRelative(DisplayUtils.getStatusBarHeight(), 0, 0, 0);
            }
        });
        if (DisplayUtils.isFoldExpanded()) {
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Same condition as applyStartPadding, but the status bar height goes on top and the other
     * three sides are always reset to 0.
     */
    public void applyNotchPadding(final View view) {
        if (view == null) {
            return;
        }
        int paddingTop = 0;
        if (!DisplayUtils.isFoldExpanded() && !DisplayUtils.isMagicWindowEnabled()
            && isNotchHidden(view.getContext())) {
            paddingTop = DisplayUtils.getStatusBarHeight();
        }
        view.setPaddingRelative(0, paddingTop, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        TipsBus.getInstance().unregister(this);
    }

    /**
     * A null container with no view model yet means setup never ran, so the whole setup runs now;
     * with a container only initViews is re-run for the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (contentContainer == null) {
            if (viewModel == null) {
                setupContent();
            }
        } else {
            initViews();
        }
        // Runs on both branches; it returns early if there is still no container.
        applyStatusBarPadding();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (skipSetup) {
            return;
        }
        if (!started) {
            onFirstStart();
            started = true;
            // Posted work runs only on the first start and only when a content container exists.
            Optional.ofNullable(contentContainer)
                    .ifPresent(new ActivityPostConsumer(this));
        }
    }

    protected void onReady() {
    }

    /**
     * Show toast by input charSequence.
     *
     * @param charSequence the input charSequence
     */
    @Override
    public void showToast(@NonNull CharSequence charSequence) {
        TipsUtils.showToastByText(this, charSequence);
    }

    /**
     * Show toast by input resource id.
     *
     * @param resId the input resource id
     */
    @Override
    public void showToast(@StringRes int resId) {
        TipsUtils.showToastById(this, resId);
    }

    /**
     * Default only logs; subclasses override to react to handleAuthSuccess.
     */
    protected void onAuthSuccess() {
        Logger.infoFormat("auth success in {}", getClass().getSimpleName());
    }

    /**
     * Reaches only fragments held directly by the support fragment manager; nested child fragments
     * are not notified here.
     */
    protected void notifyLocaleChanged(Locale targetLocale, Locale newLocale) {
        getSupportFragmentManager()
            .getFragments()
            .stream()
            .filter(fragment -> fragment instanceof BaseFragment)
            .forEach(fragment -> ((BaseFragment) fragment).onLocaleChanged(targetLocale, newLocale));
    }

    public void dispatchLocaleChanged(@NonNull Locale targetLocale, @NonNull Locale newLocale) {
        notifyLocaleChanged(targetLocale, newLocale);
    }

    @BusReceiver
    public void handleAuthSuccess(BusMessage busMessage) {
        if (busMessage == null) {
            return;
        }
        // Only messages whose what equals 9 call onAuthSuccess; all other messages are ignored.
        if (busMessage.getWhat() == 9) {
            onAuthSuccess();
        }
    }

    public boolean shouldShowTitle() {
        return true;
    }

    /**
     * Each non-null view goes to its consumer before exitFullScreen runs.
     */
    public void exitFullScreenWithViews(@Nullable View hideView, @Nullable View showView) {
        Optional.ofNullable(hideView).ifPresent(ViewShowConsumer.INSTANCE);
        Optional.ofNullable(showView).ifPresent(ShowViewConsumer.INSTANCE);
        exitFullScreen();
    }

    @Override
    protected void onWindowStateApplied(@NonNull final WindowState windowState) {
        // Custom-inset screens handle their own bottom padding.
        if (!usesCustomInsets()) {
            ViewPaddingHelper.setBottomPaddingForLocation(contentContainer, windowState);
        }

        // In full screen, the top padding is removed and the custom view is padded by the notch
        // rules of applyStartPadding and applyNotchPadding. restoreSystemUi then re-applies the
        // immersive flags.
        if (fullScreen) {
            ViewUtils.setRelativePaddingTop(contentContainer, 0);
            if (customView != null) {
                if (DisplayUtils.isFoldExpanded() || DisplayUtils.isMagicWindowEnabled() || !isNotchHidden(
                    customView.getContext())) {
                    customView.setPaddingRelative(0, 0, 0, 0);
                } else {
                    // This mirrors applyStartPadding, so start-edge padding comes with landscape.
                    // Without paddingAtStart it matches applyNotchPadding.
                    if (paddingAtStart) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        customView.setPaddingRelative(DisplayUtils.getStatusBarHeight(), 0, 0, 0);
                    } else {
                        customView.setPaddingRelative(0, DisplayUtils.getStatusBarHeight(), 0, 0);
                    }
                }
            }

            restoreSystemUi();
        }

        // Returns early while full screen, so the orientation chosen above is kept.
        updateOrientation();

        // The toolbar's start padding and height are recomputed for the new window state.
        if (toolbar != null) {
            ViewPaddingHelper.setStartPaddingWithDefault(toolbar);
            updateToolbarHeight();
        }
    }

    /**
     * Height comes from the theme's actionBarSize attribute, as resolved by TipsUtils for this
     * activity.
     */
    protected void updateToolbarHeight() {
        ViewUtils.setViewHeight(toolbar,
            TipsUtils.getThemeDimenAttr(this, android.R.attr.actionBarSize, 0));
    }

    @Override
    protected void onWindowStateNotified(@NonNull WindowState windowState) {
        // Only BaseFragments that are currently added receive the new window state.
        getSupportFragmentManager()
                .getFragments()
                .stream()
                .filter(BaseFragment.class::isInstance)
                .filter(Fragment::isAdded)
                .map(BaseFragment.class::cast)
                .forEach(new WindowStateUpdateConsumer(windowState));
    }

    @Override
    protected void resetWindowHelper() {
        // While full screen the base reset is skipped entirely; exitFullScreen clears the flag
        // first, so later resets go through.
        if (fullScreen) {
            return;
        }
        super.resetWindowHelper();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping before super means the activity's resources use the chosen night mode and
        // locale from creation.
        super.attachBaseContext(wrapWithNightMode(newBase));
    }

    /**
     * Copies the configuration and overwrites uiMode with TYPE_NORMAL plus the night bit from
     * UiModeManager. Night modes other than YES or NO, or a missing manager, keep the original
     * context. The result is always localized, so the locale applies even without a night
     * override.
     */
    protected Context wrapWithNightMode(@NonNull Context context) {
        Context result = context;
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        UiModeManager manager = context.getSystemService(UiModeManager.class);
        if (manager != null) {
            configuration.uiMode = Configuration.UI_MODE_TYPE_NORMAL;
            switch (manager.getNightMode()) {
                case UiModeManager.MODE_NIGHT_YES:
                    configuration.uiMode |= Configuration.UI_MODE_NIGHT_YES;
                    result = result.createConfigurationContext(configuration);
                    break;

                case UiModeManager.MODE_NIGHT_NO:
                    configuration.uiMode |= Configuration.UI_MODE_NIGHT_NO;
                    result = result.createConfigurationContext(configuration);
                    break;

                default:
                    break;
            }
        }

        return LocaleUtils.localizeContext(result);
    }

    @Override
    protected void onDialogStateChanged(boolean stateChanged) {
        // The fragment list is narrowed by the predicates and Fragment::isVisible, and each
        // fragment that remains gets the dialog state through DialogVisibilityConsumer.
        getSupportFragmentManager().getFragments().stream().filter(FragmentResumedPredicate.INSTANCE).filter(Fragment::isVisible).filter(BaseFragmentInstanceCheckPredicate.INSTANCE).filter(FragmentContextPredicate.INSTANCE).map(BaseFragmentWrapFunction.INSTANCE).forEach(new DialogVisibilityConsumer(stateChanged));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Fragments see every touch event before normal dispatch, but only super's return value is
        // reported, so they cannot consume it.
        getSupportFragmentManager().getFragments().stream().filter(BaseFragmentFilterPredicate.INSTANCE).filter(FragmentHasContextPredicate.INSTANCE).map(BaseFragmentMapper.INSTANCE).forEach(new TouchEventConsumer(ev));
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // anyMatch stops at the first fragment whose onBackPressedDiff returns true. In that case
        // no later fragment and not the default back handling runs.
        boolean handled = getSupportFragmentManager().getFragments().stream().filter(ResumedLifecyclePredicate.INSTANCE).filter(Fragment::isVisible).filter(BaseFragmentTypePredicate.INSTANCE).filter(HasContextPredicate.INSTANCE).map(BaseFragmentMapFunction.INSTANCE).anyMatch(BaseFragment::onBackPressedDiff);
        if (!handled) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Locale newLocale = LocaleUtils.getContextLocale(this);
        // Fragments are notified only when the context locale differs from the resolved locale; an
        // unchanged locale causes no callbacks.
        if (!LocaleUtils.isSameLocale(newLocale, LocaleUtils.getResolvedLocale())) {
            notifyLocaleChanged(LocaleUtils.getTargetLocale(), newLocale);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate. Bus registration comes before
        // setupContent and is undone in onDestroy.
        updateOrientation();
        super.onCreate(savedInstanceState);
        TipsBus.getInstance().register(this);
        setupContent();
    }

    public void enterFullScreenWithViews(@Nullable View hideView, @Nullable View showView) {
        Optional.ofNullable(hideView).ifPresent(HideViewConsumer.INSTANCE);
        Optional.ofNullable(showView).ifPresent(ViewConcealConsumer.INSTANCE);
        enterFullScreen();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (fullScreen) {
                // Cancelling the pending timer before scheduling a new one means quick focus
                // changes lead to a single restore, 500 ms after the last one.
                Optional.ofNullable(dismissTimer).filter(NotDisposedPredicate.INSTANCE).ifPresent(Disposable::dispose);
                dismissTimer = Completable.timer(500L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(this::restoreSystemUi);
            }
        }
    }

    private void restoreSystemUi() {
        if (getWindow() == null) {
            return;
        }
        // The light status bar flag is set only in light mode.
        int tempSystemUi = TipsUtils.isDarkMode(this)
                ? 0
                : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // In multi-window the LAYOUT_FULLSCREEN and LAYOUT_HIDE_NAVIGATION flags are left out, so
        // content is not laid out behind the system bars of a split window.
        if (DisplayUtils.isActivityInMultiWindowMode(this)) {
            getWindow().getDecorView().setSystemUiVisibility(tempSystemUi
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(tempSystemUi
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    /**
     * Cancels the restore timer, clears keep-screen-on, runs the window change hooks and then
     * clears fullScreen. The hooks therefore still see fullScreen as true. It then applies the
     * same orientation rule as updateOrientation, restores accessibility and status bar padding,
     * and refreshes window state on unfolded foldables.
     */
    private void exitFullScreen() {
        Optional.ofNullable(dismissTimer).ifPresent(Disposable::dispose);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            window.setAttributes(attr);
            onPreWindowChange();
            onPostWindowChange();
        }

        fullScreen = false;
        if (DisplayUtils.isTablet() || DisplayUtils.isFoldExpanded()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }
        if (contentContainer != null) {
            contentContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            applyStatusBarPadding();
        }
        if (DisplayUtils.isFoldExpanded()) {
            refreshWindowState();
        }
    }

    /**
     * Ignored unless full screen; customView is cleared only after exitFullScreen has run.
     */
    public void removeCustomView(View removeView) {
        if (!fullScreen || removeView == null) {
            return;
        }
        if (contentContainer != null) {
            contentContainer.removeView(removeView);
        }
        Optional.ofNullable(toolbar).ifPresent(ToolbarShowConsumer.INSTANCE);
        exitFullScreen();
        customView = null;
    }

    /**
     * fullScreen is set only when a window exists. The restore timer is scheduled in any case, and
     * restoreSystemUi returns early without a window.
     */
    private void enterFullScreen() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            window.setAttributes(layoutParams);
            View decorView = window.getDecorView();
            fullScreen = true;

            int tempSystemUi = TipsUtils.isDarkMode(this)
                    ? 0
                    : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (DisplayUtils.isActivityInMultiWindowMode(this)) {
                decorView.setSystemUiVisibility(tempSystemUi
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
            } else {
                decorView.setSystemUiVisibility(tempSystemUi
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }

        Optional.ofNullable(dismissTimer).filter(NotDisposedPredicate.INSTANCE).ifPresent(Disposable::dispose);
        ViewUtils.setRelativePaddingTop(contentContainer, 0);
        // Re-apply the system UI flags shortly after entering full screen.
        dismissTimer = Completable.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::restoreSystemUi);
    }

    /**
     * Needs a content container. customView is recorded before enterFullScreen, and the view is
     * then added over the container at full size with a black background.
     */
    public void addCustomView(View addedView) {
        if (contentContainer == null || addedView == null) {
            return;
        }
        customView = addedView;
        Optional.ofNullable(toolbar).ifPresent(HideToolbarConsumer.INSTANCE);
        enterFullScreen();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        addedView.setBackgroundColor(Color.BLACK);
        contentContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        contentContainer.addView(addedView, params);
    }
}
