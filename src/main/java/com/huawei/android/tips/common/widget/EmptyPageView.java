/*
 * Shows an error or empty-state page made of an inflated icon, message and network settings
 * button, chosen by an EmptyPageType from XML or setPageState. refreshContent fills these for the
 * current type and requests a layout. onMeasure then derives icon guideline percentages from the
 * extra top and bottom margins and builds a TipsColumn from the width. onLayout passes those
 * results to updateLayout, which sizes the button, places and sizes the icon, and hides the icon
 * when the content does not fit. A click on the view reports the current type to the page
 * listener.
 */
package com.huawei.android.tips.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.R;
import com.huawei.android.tips.common.column.TipsColumn;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;

import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Stream;

import ability.install.AppUtils;

/**
 * 自定义的异常页面视图.
 */
public class EmptyPageView extends FrameLayout
{
    /**
     * Default for both extra margins; when both still equal it, onMeasure uses the fixed guide
     * percentages.
     */
    public static final int DEFAULT_VALUE = 0;

    public enum EmptyPageType
    {
        /**
         * NO_NETWORK.
         */
        NO_NETWORK(1),
        /**
         * NO_DATA.
         */
        NO_DATA(2),
        /**
         * FAILURE.
         */
        FAILURE(3),
        /**
         * NO_SEARCH_RESULT.
         */
        NO_SEARCH_RESULT(4);

        /**
         * Integer code matching the pageType XML attribute.
         */
        private final int value;

        EmptyPageType(int value)
        {
            this.value = value;
        }

        /**
         * An unknown code falls back to NO_NETWORK, so format(7) gives NO_NETWORK.
         */
        static EmptyPageType format(int typeFlag)
        {
            return Stream.of(EmptyPageType.values()).filter(s -> s.value == typeFlag).findFirst().orElse(NO_NETWORK);
        }
    }

    public interface OnPageClickListener
    {
        void onPageClick(EmptyPageView emptyPage, EmptyPageType type);
    }

    private Guideline iconGuideline;

    private View safeTopGuide;

    private TextView infoText;

    private HwButton netSettingButton;

    private ImageView iconView;

    private EmptyPageType pageType;

    private OnPageClickListener pageClickListener;

    /**
     * Column layout built from the measured width; it stays null until the first nonzero measure,
     * and updateLayout does nothing before then.
     */
    private TipsColumn screenInfo;

    private boolean showNetSettingButton = true;

    /**
     * Guideline percentage for four-column or portrait layouts, recomputed on each measure.
     */
    private float guidePercent;

    /**
     * Guideline percentage for the remaining layouts, recomputed on each measure.
     */
    private float guidePercentAlt;

    /**
     * Extra space below the view in px, used to shift the guideline percentages.
     */
    private int expandMarginBottom = 0;

    /**
     * Extra space above the view in px, used to shift the guideline percentages.
     */
    private int expandMarginTop = 0;

    /**
     * Height from the last measure, used by updateLayout for the icon-size and fit checks.
     */
    private int measuredPageHeight = 0;

    /**
     * Top inset in px; it moves the safe top guide and counts against the space left for the icon.
     */
    private int safeTopHeight = 0;

    /**
     * 异常空白页构造方法.
     *
     * @param context   当前上下文.
     * @param attrs     属性集合
     * @param defStyles 默认加载
     */
    public EmptyPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyles)
    {
        super(context, attrs, defStyles);
        // Attributes are read first because initViews ends in refreshContent, which needs pageType
        // and the button flag.
        readAttributes(context, attrs);
        initViews(context);
    }

    /**
     * 异常空白页构造方法.
     *
     * @param context 当前上下文.
     * @param attrs   属性集合
     */
    public EmptyPageView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews(context);
    }

    /**
     * 异常空白页构造方法.
     *
     * @param context 当前上下文.
     */
    public EmptyPageView(@NonNull Context context)
    {
        super(context);
        readAttributes(context, null);
        initViews(context);
    }

    /**
     * Converts a percentage over the extended area (top margin + height + bottom margin) into this
     * view's own coordinates. For example, top 100, height 1000, bottom 100 and 0.4 give 1200 *
     * 0.4 - 100 = 380, which is 0.38. A result not above 0 keeps the standard percentage.
     */
    private float computeGuidePercent(int measuredHeight, float standardGuidePercent)
    {
        int totalExpandSize = expandMarginTop + measuredHeight + expandMarginBottom;
        float guidePosition = totalExpandSize * standardGuidePercent - expandMarginTop;
        return guidePosition > 0 ? guidePosition / measuredHeight : standardGuidePercent;
    }

    private void initViews(@NonNull Context context)
    {
        // A null listener makes clicks do nothing; pageType is read at click time, so later
        // setPageState calls are reflected.
        setOnClickListener(view -> Optional.ofNullable(pageClickListener).ifPresent(s -> s.onPageClick(this, pageType)));
        // Clears any children, so the layout inflated directly into this view is the only content.
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.layout_empty_page, this, true);
        netSettingButton = findViewById(R.id.btn_net_setting);
        netSettingButton.setOnClickListener(new EmptyPageClickListener(this));
        iconView = findViewById(R.id.iv_icon);
        infoText = findViewById(R.id.tv_info);
        iconGuideline = findViewById(R.id.icon_guide);
        safeTopGuide = findViewById(R.id.safe_top_guide);
        refreshContent();
    }

    private void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        // Without attributes both extra margins keep their zero defaults.
        if (attrs == null)
        {
            showNetSettingButton = true;
            pageType = EmptyPageType.format(EmptyPageType.NO_NETWORK.value);
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyPageView);
        expandMarginTop = typedArray.getDimensionPixelSize(R.styleable.EmptyPageView_expandMarginTop, DEFAULT_VALUE);
        expandMarginBottom = typedArray.getDimensionPixelSize(R.styleable.EmptyPageView_expandMarginBottom, DEFAULT_VALUE);
        showNetSettingButton = typedArray.getBoolean(R.styleable.EmptyPageView_showNetSettingButton, true);
        pageType = EmptyPageType.format(typedArray.getInt(R.styleable.EmptyPageView_pageType, EmptyPageType.NO_NETWORK.value));
        typedArray.recycle();
    }

    private boolean isLargeScreenMode(Context context)
    {
        // Multi-window counts as large-screen mode only when the window is not floating and the
        // foldable is not expanded.
        return DisplayUtils.isActivityInMultiWindowMode(context) && !DisplayUtils.isFloatingMode(context)
            && !DisplayUtils.isFoldExpanded();
    }

    private void updateLayout()
    {
        TipsColumn screenInfoFinal = screenInfo;
        if (screenInfoFinal == null)
        {
            return;
        }

        // 布局设置
        int minWidth;
        int maxWidth;
        // Button width limits follow the grid. Four columns allow a minimum of 2 * (span(1) +
        // gutter) up to the full grid, eight columns allow 3 to 6 columns, and any other grid
        // allows 4 to 8.
        if (screenInfoFinal.isFourColumn())
        {
            minWidth = (screenInfoFinal.spanPixels(1) + screenInfoFinal.gutter()) << 1;
            maxWidth = screenInfoFinal.spanPixels(screenInfoFinal.getColumnCount());
        }
        else if (screenInfoFinal.isEightColumn())
        {
            minWidth = screenInfoFinal.spanPixels(3);
            maxWidth = screenInfoFinal.spanPixels(6);
        }
        else
        {
            minWidth = screenInfoFinal.spanPixels(4);
            maxWidth = screenInfoFinal.spanPixels(8);
        }
        // Limits are set only on change, avoiding repeated layout requests while updateLayout runs
        // from onLayout.
        if (netSettingButton.getMinWidth() != minWidth)
        {
            netSettingButton.setMinWidth(minWidth);
        }
        if (netSettingButton.getMaxWidth() != maxWidth)
        {
            netSettingButton.setMaxWidth(maxWidth);
        }
        screenInfoFinal = screenInfo;
        if (iconGuideline != null && iconView != null)
        {
            Context context = getContext();
            // A landscape activity, an expanded foldable in a single window, a normal phone
            // measured wider than tall, or large-screen mode all center the icon.
            boolean horizontal = DisplayUtils.isLandscapeActivity(context) || DisplayUtils.isFoldExpandedSingleWindow(context);
            boolean landscapePhone = DisplayUtils.isNormalPhone() && getMeasuredHeight() < getMeasuredWidth();
            // 判断图标是按引导线放置还是居中放置
            if (horizontal || isLargeScreenMode(context) || landscapePhone)
            {
                // 横屏、多窗口大屏模式或折叠屏展开状态下图标居中
                if (!Objects.equals(iconView.getTag(), "center"))
                {
                    // The tag records which constraint set is applied, so constraints are rebuilt
                    // only when the mode changes.
                    applyConstraint(iconView, TvInfoLayoutSetter.INSTANCE);
                    iconView.setTag("center");
                }
            }
            else
            {
                // 竖屏
                if (!Objects.equals(iconView.getTag(), "guideline"))
                {
                    applyConstraint(iconView, IconGuideLayoutSetter.INSTANCE);
                    iconView.setTag("guideline");
                }
                // Four-column grids and portrait activities use guidePercent (0.4 without
                // margins); others use guidePercentAlt (0.5).
                float finalGuidePercent = screenInfoFinal.isFourColumn() || DisplayUtils.isPortraitActivity(getContext()) ? guidePercent : guidePercentAlt;
                ViewGroup.LayoutParams layoutParams = iconGuideline.getLayoutParams();
                if (layoutParams instanceof ConstraintLayout.LayoutParams)
                {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layoutParams;
                    // Params are reassigned only when the value differs, so each layout pass does
                    // not trigger another.
                    if (lp.guidePercent != finalGuidePercent)
                    {
                        lp.guidePercent = finalGuidePercent;
                        iconGuideline.setLayoutParams(lp);
                    }
                }
            }
        }

        screenInfoFinal = screenInfo;
        int availableHeight = measuredPageHeight;
        int iconTargetSize;
        if (iconView == null)
        {
            iconTargetSize = 0;
        }
        else
        {
            int iconSize = iconView.getMeasuredHeight();
            // A column layout built from the height also counts. If it or the width-based layout
            // is four-column, the icon is 120dp; otherwise it is 160dp.
            TipsColumn screeninfoAlt = TipsColumn.create(availableHeight);
            iconTargetSize = AppUtils.dpToPx(!screenInfoFinal.isFourColumn() && !screeninfoAlt.isFourColumn() ? 160.0F : 120.0F);
            if (iconSize != iconTargetSize && iconView != null)
            {
                ViewGroup.LayoutParams lp = iconView.getLayoutParams();
                lp.width = iconTargetSize;
                lp.height = iconTargetSize;
                iconView.setLayoutParams(lp);
            }
        }
        int totalHeight = measuredPageHeight;
        // The button's measured height is counted whatever its visibility; its bottom margin only
        // when it is visible.
        int bottomHeight = netSettingButton.getMeasuredHeight();
        int bottomHeightMargin = 0;
        if (ViewUtils.isViewVisible(netSettingButton))
        {
            ViewGroup.LayoutParams bottomLp = netSettingButton != null ? netSettingButton.getLayoutParams() : null;
            bottomHeightMargin = bottomLp instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) bottomLp).bottomMargin
                : 0;
        }
        // Example fit check: total 800 px, button 40 plus a 24 margin, safe top 0, icon 480 and
        // text 60 sum to 604, under 800, so the icon stays; a 600 px page would hide it.
        int contentHeight = infoText.getMeasuredHeight();
        // 剩余高度不足以放下所有内容时隐藏图标
        boolean isVisible = bottomHeight + bottomHeightMargin + safeTopHeight + iconTargetSize + contentHeight < totalHeight;
        ViewUtils.setVisible(iconView, isVisible);
    }

    /**
     * 应用约束.
     *
     * @param view          视图
     * @param layoutSetterC 设置约束
     */
    private static void applyConstraint(View view, Consumer<ConstraintLayout.LayoutParams> layoutSetterC)
    {
        // All eight relative anchors are reset to -1 (unset) before the setter runs, so anchors
        // from the previous mode cannot linger; views without ConstraintLayout params are left
        // unchanged.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams)
        {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layoutParams;
            lp.startToStart = -1;
            lp.endToEnd = -1;
            lp.bottomToBottom = -1;
            lp.topToTop = -1;
            lp.startToEnd = -1;
            lp.endToStart = -1;
            lp.topToBottom = -1;
            lp.bottomToTop = -1;
            layoutSetterC.accept(lp);
            view.setLayoutParams(lp);
        }
    }

    private void refreshContent()
    {
        if (iconView != null)
        {
            int value;
            // NO_DATA and FAILURE share the failure icon; NO_NETWORK and any other type get the
            // no-network icon.
            if (pageType == EmptyPageType.NO_DATA || pageType == EmptyPageType.FAILURE)
            {
                value = R.drawable.ic_failure;
            }
            else if (pageType == EmptyPageType.NO_SEARCH_RESULT)
            {
                value = R.drawable.ic_no_search_result;
            }
            else
            {
                // 其他情况使用网络异常的图标
                value = R.drawable.ic_no_net;
            }
            iconView.setImageResource(value);
        }
        if (infoText != null)
        {
            Resources resources = getResources();
            String result;
            if (pageType == EmptyPageType.FAILURE)
            {
                result = resources.getString(R.string.content_request_error);
            }
            else if (pageType == EmptyPageType.NO_DATA)
            {
                result = resources.getString(R.string.language_manual_development);
            }
            else if (pageType == EmptyPageType.NO_SEARCH_RESULT)
            {
                String firstLine = resources.getString(R.string.tips_search_no_content);
                String secondLine = resources.getString(R.string.tips_search_no_content_2);
                // The two search messages are joined with the platform line separator to show on
                // two lines; the locale has no effect on plain %s arguments.
                result = String.format(Locale.ENGLISH, "%s%s%s", firstLine, System.lineSeparator(), secondLine);
            }
            else
            {
                // 其他情况给出网络异常的文字说明
                result = resources.getString(R.string.no_internet_connect);
            }
            infoText.setText(result);
        }
        // Button visibility follows the flag, independent of the page type.
        ViewUtils.setVisible(netSettingButton, showNetSettingButton);
        // New icon, text or button visibility can change sizes, so a fresh measure and layout are
        // requested.
        requestLayout();
    }

    /**
     * 应用黑暗主题
     */
    public void applyDarkTheme()
    {
        // Switches text and button to dark colors; nothing in this class switches them back.
        if (infoText != null)
        {
            infoText.setTextColor(getContext().getColor(R.color.emui_color_text_tertiary_dark));
        }
        if (netSettingButton != null)
        {
            netSettingButton.setTextColor(getContext().getColor(R.color.hwbutton_selector_text_normal_emui_dark));
            netSettingButton.setBackground(getContext().getDrawable(R.drawable.hwbutton_default_emui_dark));
        }
    }

    /**
     * 设置底部额外的留白(px)
     *
     * @param expandMarginBottom 底部留白，单位：px
     */
    public void setExpandMarginBottom(int expandMarginBottom)
    {
        this.expandMarginBottom = expandMarginBottom;
        // refreshContent requests a layout, so onMeasure recomputes the guide percentages with the
        // new margin.
        refreshContent();
    }

    /**
     * 设置底部额外的留白(dp)
     *
     * @param expandMarginBottom 底部留白，单位：dp
     */
    public void setExpandMarginBottomDp(int expandMarginBottom)
    {
        // Converts dp to px before storing; otherwise the same as the px setter.
        this.expandMarginBottom = AppUtils.dpToPx(expandMarginBottom);
        refreshContent();
    }

    /**
     * 设置顶部额外的留白(px)
     *
     * @param expandMarginTop 顶部留白，单位：px
     */
    public void setExpandMarginTop(int expandMarginTop)
    {
        this.expandMarginTop = expandMarginTop;
        refreshContent();
    }

    /**
     * 设置顶部额外的留白(dp)
     *
     * @param expandMarginTop 顶部留白，单位：dp
     */
    public void setExpandMarginTopDp(int expandMarginTop)
    {
        this.expandMarginTop = AppUtils.dpToPx(expandMarginTop);
        refreshContent();
    }

    /**
     * 设置页面点击监听器.
     *
     * @param listener 点击监听器.
     */
    public void setOnPageClickListener(OnPageClickListener listener)
    {
        // May be null, which turns click reporting off.
        pageClickListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only when the bounds changed and a measure has already set screenInfo.
        if (!changed)
        {
            return;
        }
        if (screenInfo == null)
        {
            return;
        }
        if (!isLargeScreenMode(getContext()))
        {
            // Outside large-screen mode the adjustments apply immediately.
            updateLayout();
        }
        // In every mode another pass is posted to run after the current layout finishes, with the
        // children's fresh measurements.
        post(() -> updateLayout());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Nothing measured yet, so the previous percentages and column layout are kept.
        if (width == 0 && height == 0)
        {
            return;
        }
        if (expandMarginTop == DEFAULT_VALUE && expandMarginBottom == DEFAULT_VALUE)
        {
            // Without extra margins, computeGuidePercent would return these same standard values.
            guidePercent = 0.4f;
            guidePercentAlt = 0.5f;
        }
        else
        {
            guidePercent = computeGuidePercent(height, 0.4f);
            guidePercentAlt = computeGuidePercent(height, 0.5f);
            Logger.info(guidePercent);
            Logger.info(guidePercentAlt);
        }

        // 根据宽度计算屏幕分栏信息
        screenInfo = TipsColumn.create(width);
        // Stored for updateLayout, which runs after measuring.
        measuredPageHeight = height;
    }

    /**
     * 设置异常类型
     *
     * @param type 页面的类型
     * @param show 是否展示网络设置按钮
     */
    public void setPageState(EmptyPageType type, boolean show)
    {
        // Both values take effect through refreshContent, which updates the content and requests a
        // layout.
        pageType = type;
        showNetSettingButton = show;
        refreshContent();
    }

    /**
     * 设置安全高度.
     *
     * @param safeTopHeight 安全高度
     */
    public void setSafeTopHeight(int safeTopHeight)
    {
        // Called from the app bar offset listener on every layout pass: an unchanged height must
        // not request another layout.
        if (this.safeTopHeight == safeTopHeight)
        {
            return;
        }
        this.safeTopHeight = safeTopHeight;
        // Moves the safe top guide down by the inset; updateLayout also counts it when checking
        // whether the icon fits.
        ViewUtils.setTopMargin(safeTopGuide, this.safeTopHeight);
    }
}
