/*
 * Bottom bar of like, unlike and an optional experience button, inflated from a tips or web layout
 * chosen by the layout_type attribute. When its width changes it measures the button texts and
 * swaps in a one-, two- or three-row ConstraintSet from a matching layout resource, posting the
 * swap so it runs after the current size callback. The tips layouts also report the row choice and
 * experience visibility to an OnLayoutChangeListener. Like and unlike selection follows a bound
 * CommentStateEntity, and each target setter forwards a view to one of three Consumer providers.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.util.Consumer;

import ability.install.AppUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.utils.LocaleUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.detail.R;
import com.huawei.android.tips.detail.db.entity.CommentStateEntity;

import java.util.Locale;
import java.util.Optional;

public class CommentButton extends FrameLayout {
    public static final int defaultFlag = 0;

    private ConstraintLayout constraintRoot;
    private LinearLayout likeLayout;
    private LinearLayout unlikeLayout;
    private TextView likeText;
    private TextView unlikeText;
    private TextView experienceText;
    private Consumer<View> experienceProvider;
    private Consumer<View> likeProvider;
    private Consumer<View> unlikeProvider;
    /**
     * Controls both the experience button's visibility in every tips ConstraintSet and whether its
     * width counts in updateLayout.
     */
    private boolean showExperience;
    private CommentStateEntity commentState;

    private static class Constants {
        private static final int LAYOUT_TYPE_TIPS = 1;
    }

    public interface OnLayoutChangeListener {
        /**
         * Called when layout changed
         *
         * @param hasFourButtons true when the buttons wrap onto more than one line, false for others.
         * @param hasVisibleButton true when the experience button is shown, false for others.
         */
        void onLayoutChange(boolean hasFourButtons, boolean hasVisibleButton);
    }

    /**
     * 1 (also the default when the attribute is absent) selects the tips layouts; any other value
     * selects the web layouts.
     */
    private int layoutType;

    /**
     * Width from the last onSizeChanged; it stays 0 until the first size, and updateLayout does
     * nothing while it is 0.
     */
    private int measuredWidth;

    private OnLayoutChangeListener layoutChangeListener;

    public CommentButton(@NonNull Context context) {
        this(context, null);
    }

    public CommentButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CommentButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommentButton);
        this.layoutType = a.getInt(R.styleable.CommentButton_layout_type, 1);
        // The TypedArray is recycled right after the single read, before inflation.
        a.recycle();
        if (this.layoutType == Constants.LAYOUT_TYPE_TIPS) {
            LayoutInflater.from(context).inflate(R.layout.layout_comments_bottom_tips, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_comments_bottom_web, this, true);
        }
        this.constraintRoot = findViewById(R.id.constraint_root);
        this.likeText = findViewById(R.id.tv_like);
        this.unlikeText = findViewById(R.id.tv_unlike);
        this.experienceText = findViewById(R.id.tv_experience_now);
        this.likeLayout = findViewById(R.id.cl_like);
        this.unlikeLayout = findViewById(R.id.cl_unLike);

        TipsUtils.adjustTextSize2(this.likeText);
        TipsUtils.adjustTextSize2(this.unlikeText);
        TipsUtils.adjustTextSize2(this.experienceText);

        // Upper-casing uses the resolved locale so case rules specific to the language apply.
        Locale currentLocale = LocaleUtils.getResolvedLocale();
        String likeString = context.getString(R.string.praise).toUpperCase(currentLocale);
        String unlikeString = context.getString(R.string.dislike).toUpperCase(currentLocale);
        String experienceString = context.getString(R.string.to_experience).toUpperCase(currentLocale);

        // Each text and click binding runs only if the view exists in the inflated layout.
        Optional.ofNullable(this.likeText).ifPresent(new SubtitleTextSetter(likeString));
        Optional.ofNullable(this.unlikeText).ifPresent(new TitleTextSetter(unlikeString));
        Optional.ofNullable(this.experienceText).ifPresent(new TextSetter(experienceString));

        Optional.ofNullable(this.likeLayout).ifPresent(new LayoutClickBinder(this));
        Optional.ofNullable(this.unlikeLayout).ifPresent(new LinearLayoutClickBinder(this));
        Optional.ofNullable(this.experienceText).ifPresent(new ButtonClickBinder(this));
    }

    /**
     * Apply tips layout
     * @param view View instance
     */
    public static void applyTipsLayout(CommentButton view) {
        // Cloning from the layout resource resets every constraint to the XML values before the
        // visibility override, so leftovers from an earlier row layout are discarded.
        if (view.constraintRoot != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(view.getContext(), R.layout.layout_comments_bottom_tips);
            constraintSet.setVisibility(R.id.tv_experience_now, view.showExperience ? View.VISIBLE : View.GONE);
            constraintSet.applyTo(view.constraintRoot);
            // Reports false for hasFourButtons because all buttons fit in one row here.
            Optional.ofNullable(view.layoutChangeListener)
                .ifPresent(listener -> listener.onLayoutChange(false, view.showExperience));
        }
    }

    /**
     * Apply second line
     * @param view View instance
     */
    public static void applySecondLineLayout(CommentButton view) {
        if (view.constraintRoot != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(view.getContext(), R.layout.layout_comments_bottom_tips_secondline);
            constraintSet.setVisibility(R.id.tv_experience_now, view.showExperience ? View.VISIBLE : View.GONE);
            // With the experience button shown, like is centred on its row (bias 0.5); without it,
            // like moves to the start (bias 0).
            float biasValue = view.showExperience ? 0.5F : 0F;
            constraintSet.setHorizontalBias(R.id.cl_like, biasValue);
            constraintSet.applyTo(view.constraintRoot);
            Optional.ofNullable(view.layoutChangeListener)
                .ifPresent(listener -> listener.onLayoutChange(true, view.showExperience));
        }
    }

    /**
     * Apply web layout
     * @param view View instance
     */
    public static void applyWebLayout(CommentButton view) {
        if (view.constraintRoot != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(view.getContext(), R.layout.layout_comments_bottom_web);
            // Web layouts never notify the layout change listener.
            constraintSet.applyTo(view.constraintRoot);
        }
    }

    /**
     * Apply third line
     * @param view View instance
     */
    public static void applyThirdLineLayout(CommentButton view) {
        if (view.constraintRoot != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(view.getContext(), R.layout.layout_comments_bottom_tips_thirdine);
            constraintSet.setVisibility(R.id.tv_experience_now, view.showExperience ? View.VISIBLE : View.GONE);
            constraintSet.applyTo(view.constraintRoot);
            Optional.ofNullable(view.layoutChangeListener)
                .ifPresent(listener -> listener.onLayoutChange(true, view.showExperience));
        }
    }

    /**
     * Apply web two column layout
     * @param view View instance
     */
    public static void applyWebTwoColumnLayout(CommentButton view) {
        if (view.constraintRoot != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(view.getContext(), R.layout.layout_comments_bottom_web);
            // Sides 6 and 7 are ConstraintSet.START and END; the margin on each is set to 0.
            constraintSet.setMargin(R.id.cl_like, 6, 0);
            constraintSet.setMargin(R.id.cl_unLike, 7, 0);
            constraintSet.applyTo(view.constraintRoot);
        }
    }

    /**
     * Apply web second line layout.
     * @param view View instance
     */
    public static void applyWebSecondLineLayout(CommentButton view) {
        if (view.constraintRoot != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(view.getContext(), R.layout.layout_comments_bottom_web_secondline);
            constraintSet.applyTo(view.constraintRoot);
        }
    }

    /**
     * Get like layout view
     */
    public View getLikeLayout() {
        return this.likeLayout;
    }

    /**
     * Get unlike layout view
     */
    public View getUnlikeLayout() {
        return this.unlikeLayout;
    }

    /**
     * Forwards the view to the unlike provider, if one is set.
     * @param view View instance
     */
    public void setLikeTarget(View view) {
        Optional.ofNullable(this.unlikeProvider).ifPresent(new ButtonViewDispatcher(view));
    }

    /**
     * Forwards the view to the experience provider, if one is set.
     * @param view View instance
     */
    public void setUnlikeTarget(View view) {
        Optional.ofNullable(this.experienceProvider).ifPresent(new ButtonViewAcceptor(view));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.measuredWidth = width;
        // Web branch: each button is its text width plus 64 dp. At 1 dp = 3 px and width 1080,
        // oneButtonMaxWidth is (1080 - 336) / 2 = 372 and allButtonMaxWidth is 444, so a 400 px
        // text (592 px button) forces the second-line layout.
        if (this.layoutType != Constants.LAYOUT_TYPE_TIPS) {
            if (this.likeLayout == null || this.unlikeLayout == null || width == 0) {
                return;
            }
            int likeTextWidth = ViewUtils.getTextWidth(this.likeText);
            int unlikeTextWidth = ViewUtils.getTextWidth(this.unlikeText);
            int likeButtonWidth = likeTextWidth + AppUtils.dpToPx(64);
            int unlikeButtonWidth = unlikeTextWidth + AppUtils.dpToPx(64);

            int allButtonMaxWidth = (measuredWidth - AppUtils.dpToPx(112)) / 2 + AppUtils.dpToPx(24);
            int oneButtonMaxWidth = (measuredWidth - AppUtils.dpToPx(112)) / 2;
            if (likeButtonWidth > allButtonMaxWidth || unlikeButtonWidth > allButtonMaxWidth) {
                // Posted so the ConstraintSet is applied after this size callback returns, not in
                // the middle of the layout pass.
                post(() -> {
                    applyWebSecondLineLayout(CommentButton.this);
                });
                return;
            }
            if (likeButtonWidth > oneButtonMaxWidth || unlikeButtonWidth > oneButtonMaxWidth) {
                post(() -> {
                    applyWebTwoColumnLayout(CommentButton.this);
                });
                return;
            }
            post(() -> {
                applyWebLayout(CommentButton.this);
            });
            return;
        }
        // Tips layouts take the measurement path in updateLayout.
        updateLayout();
    }

    /**
     * Forwards the view to the like provider, if one is set.
     * @param view View instance
     */
    public void setExperienceTarget(View view) {
        Optional.ofNullable(this.likeProvider).ifPresent(new ViewConsumer(view));
    }

    /**
     * Binding comment state
     * @param state CommentStateEntity instance.
     */
    public void bindState(CommentStateEntity state) {
        // Null leaves the previous state and the selection as they were.
        if (state == null) {
            return;
        }
        this.commentState = state;
        Optional.ofNullable(this.commentState).ifPresent(entity -> {
            Optional.ofNullable(this.likeLayout)
                .ifPresent(layout -> layout.setSelected(this.commentState.getIsPraise()));
            Optional.ofNullable(this.unlikeLayout)
                .ifPresent(layout -> layout.setSelected(this.commentState.getIsUnLike()));
        });
    }

    /**
     * Setting ExperienceProvider
     * @param provider Consumer instance
     */
    public void setExperienceProvider(@Nullable Consumer<View> provider) {
        this.experienceProvider = provider;
    }

    /**
     * Setting experience view visibility.
     * @param visible true when experience text is visible
     */
    public void setExperienceVisible(boolean visible) {
        this.showExperience = visible;
        // Both the visibility change and the row recalculation are skipped if the layout has no
        // experience button.
        Optional.ofNullable(this.experienceText).ifPresent(view -> {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            updateLayout();
        });
    }

    /**
     * Setting layout change listener
     * @param listener OnLayoutChangeListener instance
     */
    public void setOnLayoutChangeListener(CommentButton.OnLayoutChangeListener listener) {
        this.layoutChangeListener = listener;
    }

    private void updateLayout() {
        // All three buttons must exist and a width must be known before anything is measured.
        if (this.likeLayout == null || this.unlikeLayout == null || this.experienceText == null) {
            return;
        }
        if (this.measuredWidth == 0) {
            return;
        }
        int likeTextWidth = ViewUtils.getTextWidth(this.likeText);
        int unlikeTextWidth = ViewUtils.getTextWidth(this.unlikeText);
        // Tips widths: each button adds 36 dp to its text, the experience button adds 8 dp when
        // shown, plus 12 dp and the view's horizontal padding.
        int likeButtonWidth = likeTextWidth + AppUtils.dpToPx(36);
        int unlikeButtonWidth = unlikeTextWidth + AppUtils.dpToPx(36);
        int experienceTextWidth = ViewUtils.getTextWidth(this.experienceText);
        int desiredWidth = likeButtonWidth + unlikeButtonWidth
                + (this.showExperience ? (experienceTextWidth + AppUtils.dpToPx(8)) : 0)
                + AppUtils.dpToPx(12);

        desiredWidth += this.getPaddingStart();
        desiredWidth += this.getPaddingEnd();
        // The same width without the experience button, used to see whether moving only that
        // button to its own row is enough.
        int desiredWidthExperience = desiredWidth - (this.showExperience
                ? (experienceTextWidth + AppUtils.dpToPx(8)) : 0);
        // With width 1000, desired 1100 and 900 without experience, the second-line layout is
        // used; if 1050 remained without it, the third-line layout is used; at 1000 or less
        // everything stays in one row.
        if (desiredWidth > this.measuredWidth) {
            if (desiredWidthExperience > this.measuredWidth) {
                post(() -> {
                    applyThirdLineLayout(CommentButton.this);
                });
            } else {
                post(() -> {
                    applySecondLineLayout(CommentButton.this);
                });
            }
        } else {
            post(() -> {
                applyTipsLayout(CommentButton.this);
            });
        }
    }

    /**
     * Setting LikeProvider
     * @param provider Consumer instance
     */
    public void setLikeProvider(@Nullable Consumer<View> provider) {
        this.likeProvider = provider;
    }

    /**
     * Setting UnlikeProvider.
     * @param provider Consumer instance
     */
    public void setUnlikeProvider(@Nullable Consumer<View> provider) {
        this.unlikeProvider = provider;
    }
}
