/*
 * Base class for fragments that inflate a layout, bind a ViewModel and pass the host activity's
 * events down the child-fragment tree. onCreate registers the fragment with TipsBus, caches the
 * host if it is a BaseActivity, and makes the fragment itself the default ViewModel owner.
 * onViewCreated then runs initView, initViewModel and loadData in that order. Window-state,
 * tips-column, locale, back-press, dialog and touch events are forwarded recursively to children
 * that are also BaseFragments. Toasts, dialogs and window-state queries are handed to the cached
 * BaseActivity, and they do nothing when there is none.
 */
package com.huawei.android.tips.common.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.bus.BusReceiver;
import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.column.TipsColumn;
import com.huawei.android.tips.common.model.FailureModel;
import com.huawei.android.tips.common.share.PopupDialogFragment;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.LocaleUtils;

import java.util.Locale;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class BaseFragment<VM extends BaseViewModel> extends Fragment implements ToastAble {
    public static final int DEFAULT_INT = 0;
    /**
     * Set in onCreate only when the host is a BaseActivity; otherwise it stays null and every
     * getBaseActivity delegation becomes a no-op.
     */
    private BaseActivity<?> baseActivity;
    private VM viewModel;
    /**
     * Store owner that scopes the ViewModel: the fragment by default, or the host activity after
     * setVmOwnerActivity, so fragments of one activity get the same instance per class. It must be
     * set before onViewCreated calls initViewModel.
     */
    private ViewModelStoreOwner vmOwner;

    private void initViewModel() {
        // The unchecked cast relies on bindViewModel returning VM's own class.
        viewModel = (VM) new ViewModelProvider(vmOwner).get(bindViewModel());
        // The failure observer is tied to the view lifecycle, so it stops when the view is
        // destroyed and is registered again for each new view.
        viewModel.getFailureLiveData().observe(
                getViewLifecycleOwner(), new ViewModelFailureObserver(this));
        observeLiveData(viewModel);
    }

    private void notifyChildFragmentTipsColumnUpdate(@NonNull TipsColumn tipsColumn) {
        // Skipped when not added, because the child fragment manager is only usable while the
        // fragment has a host.
        if (!isAdded()) {
            return;
        }
        // Each BaseFragment child runs onTipsColumnUpdateImp, which recurses into its own
        // children, so the whole nested tree is reached.
        getChildFragmentManager().getFragments().stream().filter(obj -> obj instanceof BaseFragment)
                .map(obj -> (BaseFragment) obj)
                .forEach(fragment -> fragment.onTipsColumnUpdateImp(tipsColumn));
    }

    private void notifyFragmentWindowStateUpdate(BaseWindowStateUpdateActivity.WindowState windowState) {
        if (!isAdded()) {
            return;
        }
        // Children get the state through onWindowStateUpdate, whose default forwards it further
        // down, so overrides must call super to keep the propagation going.
        getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof BaseFragment)
                .map(fragment -> (BaseFragment) fragment)
                .forEach(fragment -> fragment.onWindowStateUpdate(windowState));
    }

    private void requestUpdateTipsColumn() {
        // Runs only when a BaseActivity host was cached in onCreate.
        getBaseActivity().ifPresent(new PostTipsColumnUpdateConsumer(this));
    }

    @LayoutRes
    protected abstract int contentViewResId();

    protected abstract Class<VM> bindViewModel();

    protected abstract void initView(@NonNull View root);

    protected abstract void observeLiveData(@NonNull VM viewModel);

    protected void checkKeyboardStateAndClose() {
        getBaseActivity().ifPresent(SoftKeyboardHideConsumer.INSTANCE);
    }

    public void dispatchTouchEvent(MotionEvent motionEvent) {
        // Touch events reach only BaseFragment children that still have a context; by default this
        // fragment does nothing else with them.
        getChildFragmentStream()
                .forEach(fragment -> fragment.dispatchTouchEvent(motionEvent));
    }

    protected Optional<FragmentActivity> getActivityOpt() {
        return Optional.ofNullable(getActivity());
    }

    /**
     * Hook used by onAttach; by default the context is passed through LocaleUtils.localizeContext
     * before the superclass sees it.
     */
    protected Context getAttachBaseContext(Context context) {
        return LocaleUtils.localizeContext(context);
    }

    @NonNull
    protected Optional<BaseActivity<?>> getBaseActivity() {
        return Optional.ofNullable(baseActivity);
    }

    @NonNull
    private Stream<? extends BaseFragment<?>> getChildFragmentStream() {
        return getChildFragmentManager().getFragments().stream()
                .filter(obj -> obj instanceof BaseFragment)
                .filter(obj -> ((BaseFragment) obj).getContext() != null)
                .map(obj -> ((BaseFragment<?>) obj));
    }

    protected void getCurrentWindowState(BaseWindowStateUpdateActivity.OnWindowStateCallback onWindowStateCallback) {
        getBaseActivity().ifPresent(baseActivity ->
                baseActivity.requestWindowState(onWindowStateCallback));
    }

    @NonNull
    protected Optional<VM> getViewModel() {
        return Optional.ofNullable(viewModel);
    }

    public Optional<View> getViewOpt() {
        return Optional.ofNullable(getView());
    }

    @BusReceiver
    public void handleAuthSuccess(BusMessage busMessage) {
        if (busMessage == null) {
            return;
        }
        // Only bus messages whose what equals 9 trigger onAuthSuccess; null messages and other
        // codes are ignored.
        if (busMessage.getWhat() == 9) {
            onAuthSuccess();
        }
    }

    protected boolean isActivityDestroy() {
        // True when there is no activity or it is destroyed; false only for a live activity.
        return !getActivityOpt()
                .filter(((Predicate<FragmentActivity>) Activity::isDestroyed).negate())
                .isPresent();
    }

    protected boolean isImmersiveNavigationBar() {
        return getBaseActivity().map(BaseWindowStateUpdateActivity::isImmersiveNavigationBar)
                .orElse(false);
    }

    protected boolean isInMultiWindowMode() {
        return getBaseActivity().map(BaseActivity::isInMultiWindowMode).orElse(false);
    }

    public void loadData() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Asks the host for its current window state, then requests a tips-column update; both do
        // nothing without a BaseActivity host.
        getCurrentWindowState(this::onWindowStateUpdate);
        requestUpdateTipsColumn();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(getAttachBaseContext(context));
    }

    protected void onAuthSuccess() {
        Logger.infoFormat("auth success in {}", getClass().getSimpleName());
    }

    public boolean onBackPressedDiff() {
        // Only resumed, visible BaseFragment children are asked, and anyMatch stops at the first
        // that returns true, so later children never see that back press.
        return getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                .filter(Fragment::isVisible)
                .filter(fragment -> fragment instanceof BaseFragment)
                .map(fragment -> (BaseFragment) fragment)
                .anyMatch(BaseFragment::onBackPressedDiff);
    }

    protected void onBaseWindowDialogShowListener(boolean isShow) {
        getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                .filter(Fragment::isVisible)
                .filter(fragment -> fragment instanceof BaseFragment)
                .map(fragment -> (BaseFragment) fragment)
                .forEach(fragment -> fragment.onBaseWindowDialogShowListener(isShow));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Pairs with unregister in onDestroy, so @BusReceiver methods receive messages from create
        // to destroy.
        TipsBus.getInstance().register(this);
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        // This overwrites any earlier choice, so setVmOwnerActivity takes effect only when called
        // after this point and before onViewCreated.
        vmOwner = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater,
                             @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(contentViewResId(), viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TipsBus.getInstance().unregister(this);
    }

    public void onLocaleChanged(Locale locale, Locale newLocale) {
        if (!isAdded()) {
            return;
        }
        // Passes both locales recursively to every BaseFragment child, but only while this
        // fragment is added.
        getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof BaseFragment)
                .map(fragment -> (BaseFragment) fragment)
                .forEach(fragment -> fragment.onLocaleChanged(locale, newLocale));
    }

    void onTipsColumnUpdateImp(@NonNull TipsColumn tipsColumn) {
        // Children are updated before this fragment's own onTipsColumnUpdate hook.
        notifyChildFragmentTipsColumnUpdate(tipsColumn);
        onTipsColumnUpdate(tipsColumn);
    }

    protected void onTipsColumnUpdate(@NonNull TipsColumn tipsColumn) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // initView runs first so that views exist before observeLiveData callbacks use them, and
        // loadData runs last once the observers are in place.
        initView(view);
        initViewModel();
        loadData();
    }

    protected void onViewModelFailure(@NonNull FailureModel failureModel) {
    }

    protected void onWindowStateUpdate(@NonNull BaseWindowStateUpdateActivity.WindowState windowState) {
        notifyFragmentWindowStateUpdate(windowState);
    }

    protected Optional<PopupDialogFragment<?>> preparePopupDialogFragment(
            Class<? extends PopupDialogFragment<?>> cls) {
        return getBaseActivity().flatMap(baseActivity ->
                baseActivity.findOrShowDialog(cls));
    }

    protected void requestBackPressedEvent() {
        getBaseActivity().ifPresent(BaseActivity::onBackPressed);
    }

    public void scrollContentTop() {
    }

    protected void setVmOwnerActivity() {
        // This takes effect only when baseActivity was cached in onCreate; otherwise vmOwner
        // becomes null.
        vmOwner = baseActivity;
    }

    protected void showPopupDialogFragment(Class<? extends PopupDialogFragment<?>> cls) {
        getBaseActivity()
                .ifPresent(baseActivity -> baseActivity.showPopupDialog(cls));
    }

    @Override
    public void showToast(@NonNull CharSequence charSequence) {
        getBaseActivity()
                .ifPresent(baseActivity -> baseActivity.showToast(charSequence));
    }

    @Override
    public void showToast(int resId) {
        getBaseActivity().ifPresent(baseActivity -> baseActivity.showToast(resId));
    }
}
