/*
 * Image view that mirrors a bottom sheet's SheetState. setSheetState plays an animated vector
 * drawable for each change of state and records the new state. That state also picks the big and
 * normal drawables that beginDrag and endDrag play. Between those calls, onDrag shifts the drawn
 * image by a damped, clamped share of the finger movement, and endDrag eases the shift back to
 * zero. Accessibility events set a content description built from the current state.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.detail.R;
import com.huawei.uikit.hwbottomsheet.widget.HwBottomSheet.SheetState;

import java.util.Locale;

/**
 * tips Control Bar
 *
 */
public class TipsControlBar extends AppCompatImageView {

    /**
     * Drag limits in dp; initResources multiplies them by the display density, so at density 3 the
     * image moves at most 36 px sideways and 15 px vertically.
     */
    private static final float MAX_DRAG_X_RATIO = 12.0f;
    private static final float MAX_DRAG_Y_RATIO = 5.0f;
    /**
     * Share of each drag delta that onDrag adds to the offset: a 100 px horizontal move shifts the
     * image 10 px, and a 100 px vertical move shifts it 4 px.
     */
    private static final float HORIZONTAL_OFFSET_RATIO = 0.1f;
    private static final float VERTICAL_OFFSET_RATIO = 0.04f;

    private float maxOffsetX;

    private float maxOffsetY;

    /**
     * Current drawing translation used by draw. beginDrag resets it, onDrag grows it and the
     * endDrag animator shrinks it.
     */
    float offsetX;

    float offsetY;

    /**
     * Used as a format pattern that receives the current state's text in
     * onPopulateAccessibilityEvent.
     */
    private String buttonDescription = "";

    private String collapsedDescription = "";

    private String anchoredDescription = "";

    private String expandedDescription = "";

    /**
     * True only between a beginDrag that found an animated big drawable and the following endDrag.
     * onDrag and endDrag act only while it is set.
     */
    private boolean isDragging = false;

    /**
     * Starts as COLLAPSED, the state that getStateDrawable maps to the up drawables, matching the
     * up image set in initResources.
     */
    private SheetState sheetState = SheetState.COLLAPSED;
    /**
     * Stays null if the resource is missing; ValueAnimator then interpolates linearly.
     */
    private Interpolator interpolator;

    /**
     * Transition animations for setSheetState, named by start and end state, where up, middle and
     * down stand for COLLAPSED, ANCHORED and EXPANDED.
     */
    private Drawable upDownAnim;
    private Drawable upMiddleAnim;
    private Drawable middleDownAnim;
    private Drawable middleUpAnim;
    private Drawable downMiddleAnim;
    private Drawable downUpAnim;

    /**
     * indicate drawable
     */
    private Drawable upScaleNormalDrawable;
    /**
     * Big and normal variants for each state, chosen by getStateDrawable: big when a drag begins
     * and normal when it ends.
     */
    private Drawable upScaleBigDrawable;
    private Drawable downScaleNormalDrawable;
    private Drawable downScaleBigDrawable;
    private Drawable middleScaleNormalDrawable;
    private Drawable middleScaleBigDrawable;

    public TipsControlBar(@NonNull Context context) {
        super(context);
        initResources(context);
    }

    public TipsControlBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    public TipsControlBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources(context);
    }

    /**
     * Returns the big or normal drawable for the current state, or null for any other state;
     * callers then play nothing, because null fails their instanceof check.
     */
    private Drawable getStateDrawable(boolean isBig) {
        switch (sheetState) {
            case COLLAPSED:
                return isBig ? upScaleBigDrawable : upScaleNormalDrawable;
            case ANCHORED:
                return isBig ? middleScaleBigDrawable : middleScaleNormalDrawable;
            case EXPANDED:
                return isBig ? downScaleBigDrawable : downScaleNormalDrawable;
            default:
                return null;
        }
    }

    /**
     * Runs from every constructor, so each field is filled before the view is used.
     */
    private void initResources(@NonNull Context context) {
        buttonDescription = context.getString(R.string.indicate_button);
        anchoredDescription = context.getString(R.string.indicate_anchored);
        collapsedDescription = context.getString(R.string.indicate_collapsed);
        expandedDescription = context.getString(R.string.indicate_expanded);

        middleScaleBigDrawable = context.getDrawable(R.drawable.hwbottomsheet_indicate_middle_scale_big);
        middleScaleNormalDrawable = context.getDrawable(R.drawable.hwbottomsheet_indicate_middle_scale_normal);
        downScaleBigDrawable = context.getDrawable(R.drawable.hwbottomsheet_indicate_down_scale_big);
        downScaleNormalDrawable = context.getDrawable(R.drawable.hwbottomsheet_indicate_down_scale_normal);
        upScaleBigDrawable = context.getDrawable(R.drawable.hwbottomsheet_indicate_up_scale_big);
        upScaleNormalDrawable = context.getDrawable(R.drawable.hwbottomsheet_indicate_up_scale_normal);
        // A missing interpolator resource is logged and tolerated, leaving interpolator null.
        try {
            interpolator = AnimationUtils.loadInterpolator(context, R.interpolator.cubic_bezier_interpolator_type_33_33);
        } catch (Resources.NotFoundException e) {
            Logger.error("loadInterpolator error");
        }

        upDownAnim = context.getDrawable(R.drawable.hwbottomsheet_up_down_anim);
        upMiddleAnim = context.getDrawable(R.drawable.hwbottomsheet_up_middle_anim);
        middleDownAnim = context.getDrawable(R.drawable.hwbottomsheet_middle_down_anim);
        middleUpAnim = context.getDrawable(R.drawable.hwbottomsheet_middle_up_anim);
        downMiddleAnim = context.getDrawable(R.drawable.hwbottomsheet_dowm_middle_anim);
        downUpAnim = context.getDrawable(R.drawable.hwbottomsheet_down_up_anim);

        Drawable drawable = context.getDrawable(R.drawable.hwbottomsheet_indicate_up_with_anim);
        setImageDrawable(drawable);
        // Converts the dp limits to pixels using the display density.
        maxOffsetX = MAX_DRAG_X_RATIO * context.getResources().getDisplayMetrics().density;
        maxOffsetY = MAX_DRAG_Y_RATIO * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Anything that is not an AnimatedVectorDrawable, null included, is ignored and the current
     * image stays.
     */
    private void playAnimation(Drawable drawable) {
        if (!(drawable instanceof AnimatedVectorDrawable)) {
            return;
        }
        AnimatedVectorDrawable avc = (AnimatedVectorDrawable) drawable;
        setImageDrawable(avc);
        avc.start();
    }

    @Override
    public void draw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        // Translating the canvas before the image draws moves the picture without changing the
        // view's bounds or requiring a new layout.
        canvas.translate(offsetX, offsetY);
        super.draw(canvas);
    }

    public SheetState getSheetState() {
        return sheetState;
    }

    /**
     * begin drag
     */
    public void beginDrag() {
        // Dragging counts as started only when the state's big drawable is animated; otherwise
        // onDrag and endDrag do nothing.
        Drawable drawable = getStateDrawable(true);
        if (drawable instanceof AnimatedVectorDrawable) {
            setImageDrawable(drawable);
            ((AnimatedVectorDrawable) drawable).start();
            isDragging = true;
        }
        // Offsets restart from zero for each drag.
        offsetX = 0;
        offsetY = 0;
    }

    /**
     * end drag
     *
     * @return if drag control bar
     */
    public boolean endDrag() {
        // Without an active drag, nothing is animated and false is returned.
        if (!isDragging) {
            return false;
        }
        Drawable drawable = getStateDrawable(false);
        if (drawable instanceof AnimatedVectorDrawable) {
            setImageDrawable(drawable);
            ((AnimatedVectorDrawable) drawable).start();
        }
        // The return animation runs only when the image is displaced; otherwise only the drawable
        // is swapped.
        if (Float.compare(offsetX, 0.0f) != 0 || Float.compare(offsetY, 0.0f) != 0) {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
            animator.setDuration(250L);
            animator.setInterpolator(interpolator);
            animator.addListener(new DragEndListener(this));
            // Each frame multiplies the current offsets by the animated value as it falls from 1
            // to 0, so the shrink compounds: values 0.8 then 0.5 turn an offset of 10 into 4, and
            // the end value 0 sets the offset to zero.
            animator.addUpdateListener(animation -> {
                if (animation == null || !(animation.getAnimatedValue() instanceof Float)) {
                    return;
                }
                float value = (Float) animation.getAnimatedValue();
                offsetX *= value;
                offsetY *= value;
                invalidate();
            });
            animator.start();
        }
        // The drag flag is cleared at once, even while the return animation is still running.
        isDragging = false;
        return true;
    }

    /**
     * Adds the damped movement to each axis and clamps it to its limit while keeping its sign. For
     * example, with maxOffsetX at 36, an offset of 30 plus a delta of 100 gives 40, which is
     * clamped to 36.
     */
    void onDrag(float offsetXT, float offsetYT) {
        if (isDragging) {
            offsetX += offsetXT * HORIZONTAL_OFFSET_RATIO;
            offsetY += offsetYT * VERTICAL_OFFSET_RATIO;
            offsetX = Math.abs(offsetX) > maxOffsetX ? Float.compare(offsetX, 0.0f) >= 0 ? maxOffsetX : -maxOffsetX : offsetX;
            offsetY = Math.abs(offsetY) > maxOffsetY ? Float.compare(offsetY, 0.0f) >= 0 ? maxOffsetY : -maxOffsetY : offsetY;
            invalidate();
        }
    }

    /**
     * set sheet state
     *
     * @param state sheet state
     */
    public void setSheetState(SheetState state) {
        // A null or unchanged state is ignored, so repeated calls with the same state play
        // nothing.
        if (state == null || sheetState == state) {
            return;
        }
        // The switch is on the old state and the inner test on the new one; the else branch
        // handles every target other than the one tested.
        switch (sheetState) {
            case EXPANDED:
                if (state == SheetState.ANCHORED) {
                    playAnimation(downMiddleAnim);
                } else {
                    playAnimation(downUpAnim);
                }
                break;
            case ANCHORED:
                if (state == SheetState.EXPANDED) {
                    playAnimation(middleDownAnim);
                } else {
                    playAnimation(middleUpAnim);
                }
                break;
            case COLLAPSED:
                if (state == SheetState.EXPANDED) {
                    playAnimation(upDownAnim);
                } else {
                    playAnimation(upMiddleAnim);
                }
                break;
            default:
                break;
        }
        // The new state is stored even when no animation played, so later drawables and
        // descriptions follow it.
        sheetState = state;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports an empty accessibility class name instead of the image view's class name.
        return "";
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (event == null) {
            return;
        }
        super.onPopulateAccessibilityEvent(event);

        // Without a pattern, the content description is left unchanged.
        if (buttonDescription == null) {
            return;
        }
        // For states other than the three handled, the unformatted pattern becomes the
        // description.
        String stateDescription = buttonDescription;
        switch (sheetState) {
            case EXPANDED:
                // Locale.ENGLISH fixes the locale used for formatting, whatever the device locale
                // is.
                stateDescription = String.format(Locale.ENGLISH, buttonDescription, expandedDescription);
                break;
            case ANCHORED:
                stateDescription = String.format(Locale.ENGLISH, buttonDescription, anchoredDescription);
                break;
            case COLLAPSED:
                stateDescription = String.format(Locale.ENGLISH, buttonDescription, collapsedDescription);
                break;
            default:
                break;
        }
        if (stateDescription == null) {
            return;
        }
        // The description is refreshed on each populated event, so it tracks the latest sheet
        // state.
        setContentDescription(stateDescription);
    }
}
