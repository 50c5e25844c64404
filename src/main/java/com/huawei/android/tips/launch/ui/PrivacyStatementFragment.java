/*
 * Shows the privacy statement and handles the user's answer. initView resolves all texts through a
 * context that carries the app's chosen locale, sets layout and text direction from that locale,
 * wires the cancel and agree buttons and registers a layout listener on the privacy container.
 * adjustColumnLayout sizes the content and button containers to a grid column width for the
 * current window state. Cancel clears the splash tasks and exits. Agree saves the consent,
 * notifies listeners, and then either finishes the activity or routes on, depending on the intent
 * action captured in initView.
 */
package com.huawei.android.tips.launch.ui;

import ability.install.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.privacy.PrivacyNotifier;
import com.huawei.android.tips.common.router.service.HiCarRouterService;
import com.huawei.android.tips.common.ui.BaseFragment;
import com.huawei.android.tips.common.ui.BaseWindowStateUpdateActivity;
import com.huawei.android.tips.common.ui.OnLayoutSizeChangeListener;
import com.huawei.android.tips.common.ui.ScreenRotation;
import com.huawei.android.tips.common.ui.WindowLocation;
import com.huawei.android.tips.common.ui.ViewPaddingHelper;
import com.huawei.android.tips.common.ui.WindowPrivateFlagAction;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.FeatureSwitches;
import com.huawei.android.tips.common.utils.LocaleUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.launch.R;
import com.huawei.android.tips.launch.helper.PrivacyStatementTextViewHelper;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;

import java.math.BigDecimal;
import java.security.AccessController;
import java.util.Optional;

/**
 * 隐私声明页面
 */
public final class PrivacyStatementFragment extends BaseFragment<BaseViewModel> {
    /**
     * Passed as the unit to setTextSize, where 0 is TypedValue.COMPLEX_UNIT_PX, so the size given
     * is in raw pixels.
     */
    public static final int NO_FLAG = 0;

    /**
     * Built with this fragment and added to privacyContainer at the end of initView, so size
     * changes of that container reach the fragment.
     */
    private final OnLayoutSizeChangeListener layoutChangeListener =
            new ColumnLayoutChangeListener(PrivacyStatementFragment.this);

    private ViewGroup contentContainer;

    private View appLogoContainer;

    private View buttonContainer;

    /**
     * Top padding of the logo container outside the tablet full-screen portrait case; 80dp
     * converted to pixels in onCreate, so it stays 0 until then.
     */
    private int logoMarginTop;

    /**
     * 独立的容器，对其施加语言相关设置
     */
    private View privacyContainer;

    private TextView welcomeText;

    private TextView statementText;

    private TextView introText;

    private TextView appNameText;

    /**
     * Acts only when the host activity passes SplashActivityTypePredicate; it is then mapped to
     * SplashActivity and clearTasksAndExit runs, otherwise nothing happens.
     */
    public static void onCancelClicked(PrivacyStatementFragment fragment, View view) {
        fragment.getActivityOpt()
                .filter(SplashActivityTypePredicate.INSTANCE)
                .map(FragmentToSplashFunctionAlt.INSTANCE)
                .ifPresent(SplashActivity::clearTasksAndExit);
    }

    /**
     * Resolves through the given context's resources so that the locale applied to that context is
     * used; a null context yields an empty string.
     */
    private String resolveString(Context context, @StringRes int resId) {
        return Optional.ofNullable(context)
                .map(Context::getResources)
                .map(res -> res.getString(resId))
                .orElse("");
    }

    @Override
    protected int contentViewResId() {
        return R.layout.fragment_privacy_statement;
    }

    @Override
    protected Class<BaseViewModel> bindViewModel() {
        return BaseViewModel.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logoMarginTop = AppUtils.dpToPx(80.0F);
    }

    @Override
    protected void observeLiveData(@NonNull BaseViewModel viewModel) {
    }

    @Override
    protected void onWindowStateUpdate(@NonNull BaseWindowStateUpdateActivity.WindowState windowState) {
        super.onWindowStateUpdate(windowState);
        ViewPaddingHelper.applyWindowStatePadding(privacyContainer, windowState);
        ViewPaddingHelper.setBottomPaddingForLocation(privacyContainer, windowState);
    }

    /**
     * Content width comes from the grid: a 12-column grid uses the width of 8 columns, an 8-column
     * grid the width of 6, and any other count its full width. For example, 12 columns leads to
     * getColumnWidth(8).
     */
    public void adjustColumnLayout(View view, HwColumnSystem columnSystem,
            BaseWindowStateUpdateActivity.WindowState windowState) {
        // 获取总栅格数，一栏的宽度，计算屏幕每一栏宽度
        int columnCount = columnSystem.getTotalColumnCount();
        float columnWidth;
        if (columnCount == 12) {
            // 如果列数为12栅格系统
            int columnCountFor12 = columnCount - 4;
            columnWidth = columnSystem.getColumnWidth(columnCountFor12);
        } else if (columnCount == 8) {
            int columnCountFor8 = columnCount - 2;
            columnWidth = columnSystem.getColumnWidth(columnCountFor8);
        } else {
            columnWidth = columnSystem.getColumnWidth(columnCount);
        }

        // 判断：窗口位于起始侧，屏幕顺时针旋转90度，且满足设备条件时扣除边距
        ScreenRotation screenRotation = windowState.getScreenRotation();
        // The width loses 12dp only when all four hold: the window is on the start side, the
        // screen is rotated 90 degrees, isLegacyEmui is true and a notch is displayed.
        if (windowState.getWindowLocation().isStart()
                && screenRotation.isR90()
                && AppUtils.isLegacyEmui()
                && DisplayUtils.isNotchDisplayed(getContext())) {
            int halfMargin = AppUtils.dpToPx(12.0F);
            columnWidth -= halfMargin;
        }

        int screenWidth = view.getMeasuredWidth();
        WindowLocation location = windowState.getWindowLocation();
        // 判断是平板并且为全屏，并且竖屏
        if (DisplayUtils.isTablet() && location.isFull() && screenRotation.isPortrait()) {
            // The logo area becomes square, with its height equal to the view's measured width and
            // no top padding.
            ViewUtils.setRelativePaddingTop(appLogoContainer, 0);
            ViewUtils.setViewHeight(appLogoContainer, screenWidth);
        } else {
            ViewUtils.setRelativePaddingTop(appLogoContainer, logoMarginTop);
            ViewUtils.setViewHeight(appLogoContainer, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // intValue drops the fraction, so 356.75 becomes 356, and both containers get the same
        // whole-pixel width.
        int columnWidthInt = new BigDecimal(columnWidth).intValue();
        ViewPaddingHelper.applyWindowStatePadding(privacyContainer, windowState);
        ViewUtils.setViewWidth(contentContainer, columnWidthInt);
        ViewUtils.setViewWidth(buttonContainer, columnWidthInt);
    }

    /**
     * The layout work runs in the getCurrentWindowState callback, using the window state that
     * callback supplies.
     */
    public void updateColumnLayout(View view, HwColumnSystem columnSystem) {
        getCurrentWindowState(windowState -> adjustColumnLayout(view, columnSystem, windowState));
    }

    @Override
    protected void initView(@NonNull View view) {
        AccessController.doPrivileged(new WindowPrivateFlagAction(getActivity()));
        if (FeatureSwitches.getInstance().isShowPrivacyEnabled()) {
            ViewUtils.setVisible(view.findViewById(R.id.iv_overlay), true);
        }
        contentContainer = view.findViewById(R.id.ll_content);
        appLogoContainer = view.findViewById(R.id.ll_app_logo_name);
        buttonContainer = view.findViewById(R.id.ll_btnContainer);


        // Application context with LocaleUtils.getLocale applied; the texts below are resolved
        // through it so they follow that locale rather than the activity's resources.
        Context currentContext =
                LocaleUtils.applyLocale(ActivityManagerHelper.getApplication(), LocaleUtils.getLocale());

        // 修改部分需要语言随用户更改的部分
        introText = view.findViewById(R.id.tv_introduction);
        if (introText != null) {
            introText.setText(resolveString(currentContext, R.string.tips_introduction));
        }

        appNameText = view.findViewById(R.id.tv_app_name);
        appNameText.setText(resolveString(currentContext, R.string.app_name));

        welcomeText = view.findViewById(R.id.tv_welcome);
        welcomeText.setText(resolveString(currentContext, R.string.welcome_tips));

        statementText = view.findViewById(R.id.tv_statement);
        PrivacyStatementTextViewHelper.setPrivacyText(getActivity(), statementText, currentContext);

        int currentLayoutDirection = currentContext.getResources()
                .getConfiguration()
                .getLayoutDirection();

        // getLayoutDirection 0 左->右，1 右->左
        privacyContainer = view.findViewById(R.id.ll_privacy_container);
        privacyContainer.setLayoutDirection(currentLayoutDirection);
        // Text direction follows the layout direction: RTL when it is 1, LTR for any other value.
        privacyContainer.setTextDirection((currentLayoutDirection == 1)
                ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);


        Button cancelButton = view.findViewById(R.id.btn_cancel);
        cancelButton.setText(resolveString(currentContext, R.string.dialog_cancle));
        cancelButton.setOnClickListener(v -> onCancelClicked(PrivacyStatementFragment.this, v));

        Button confirmButton = view.findViewById(R.id.btn_agree);
        confirmButton.setText(resolveString(currentContext, R.string.dialog_agree));

        // With large fonts, both buttons drop the extra font padding and are resized by
        // adjustTextSize175.
        if (TipsUtils.isLargeFont()) {
            confirmButton.setIncludeFontPadding(false);
            TipsUtils.adjustTextSize175(confirmButton);
            cancelButton.setIncludeFontPadding(false);
            TipsUtils.adjustTextSize175(cancelButton);
        }

        // 提前取出启动页面的action，供同意按钮回调使用
        String action = Optional.ofNullable(getActivity())
                .map(Activity::getIntent)
                .map(Intent::getAction)
                .orElse("");
        // The click looks the activity up again through getActivityOpt, so a click after
        // detachment does nothing; the action and the locale context are the values captured
        // above.
        confirmButton.setOnClickListener(v -> getActivityOpt().ifPresent(activity ->
                onAgreeClicked(action, currentContext, activity)));
        privacyContainer.addOnLayoutChangeListener(layoutChangeListener);

        LocaleUtils.applyLocale(currentContext, LocaleUtils.getResolvedLocale());
        // Large-font sizing: welcome and introduction texts go through adjustTextSize145, while
        // the statement is first set to 10sp expressed in pixels (scaledDensity 3.0 gives 30px)
        // and then passed to adjustTextSize2.
        if (TipsUtils.isLargeFont()) {
            TipsUtils.adjustTextSize145(welcomeText);
            TipsUtils.adjustTextSize145(introText);
            statementText.setTextSize(NO_FLAG,
                    Math.round(Resources.getSystem().getDisplayMetrics().scaledDensity * 10.0F));
            TipsUtils.adjustTextSize2(statementText);
        }
    }

    /**
     * Steps run in a fixed order: save the confirmed statement, hand the legal provider to
     * AgreeLegalProviderConsumer, log, notify the privacy agreement, and navigate. Only after that
     * are runtime flags enabled and the bus messages posted.
     */
    public void onAgreeClicked(String action, Context currentContext, FragmentActivity activity) {
        AuthorizationPrefs.saveConfirmStatement(true);
        AppUtils.getLegalProvider().ifPresent(AgreeLegalProviderConsumer.INSTANCE);
        Logger.info("confirm privacy statement");
        PrivacyNotifier.notifyPrivacyAgreed(getActivity());
        // 通过该action进入时只关闭当前页面
        if (ViewUtils.isContentEqual(action, "com.huawei.emuimanual.ACTION_LISENCE")) {
            Optional.ofNullable(getActivity()).ifPresent(Activity::finish);
        } else {
            // Any other action continues the splash flow through routeNext, and only when the host
            // is a SplashActivity.
            getActivityOpt()
                    .filter(SplashActivityTypePredicate.INSTANCE)
                    .map(FragmentToSplashFunctionAlt.INSTANCE)
                    .ifPresent(SplashActivity::routeNext);
        }

        RuntimeFlags.setEnabled(true);
        TipsBus.getInstance().post(new BusMessage(5, true));
        TipsBus.getInstance().post(new BusMessage(9, null));
        // Counts as running only when the hicar_running_status global setting reads exactly 1; a
        // null context, a missing setting or any other exception leaves it false.
        boolean isHiCarAlive = false;
        try {
            if (currentContext != null && Settings.Global.getInt(currentContext.getContentResolver(),
                    "hicar_running_status") == 1) {
                isHiCarAlive = true;
            }
        } catch (Settings.SettingNotFoundException e) {
            Logger.error("SettingNotFoundException");
        } catch (Exception e) {
            Logger.errorWithCause("isHiCarAlive", e);
        }
        // The router lookup can return null, and then nothing is routed; otherwise
        // HiCarRouteConsumer receives the captured action.
        if (isHiCarAlive) {
            Optional.ofNullable((HiCarRouterService) ARouter.getInstance()
                    .navigation(HiCarRouterService.class))
                    .ifPresent(new HiCarRouteConsumer(action));
        }
    }
}
