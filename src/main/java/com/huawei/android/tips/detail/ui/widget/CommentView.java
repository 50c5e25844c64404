/*
 * A bottom-sheet feedback popup built on CoordinatorLayout: show() waits briefly, then slides the
 * slide bar up from the bottom edge (height) to its open position, while the tag list and button
 * row are placed around the bar by their coordinator behaviors in onLayout. Checking a tag or
 * typing non-blank text enables submit, and submit or close clears the input and animates the bar
 * back down through animateHide. Drags and flings on the slide bar go through SlideTouchListener
 * and a GestureDetector, which choose between dismissing, snapping to the midpoint and expanding.
 * Geometry (height, midY, expandedY, topLimit) is recomputed on each layout after the first and
 * read by every animation, while slideY tracks the bar's top. A keyboard listener registered on
 * ON_START resets the bottom margin when the keyboard hides and repeats a hide that was requested
 * while it was up.
 */
package com.huawei.android.tips.detail.ui.widget;

import static java.util.Optional.ofNullable;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.huawei.android.tips.base.utils.ClickThrottle;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.share.PopupDialogFragment;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.utils.FeatureSwitches;
import com.huawei.android.tips.common.utils.LocaleUtils;
import com.huawei.android.tips.common.utils.SoftKeyBoardManager;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.common.widget.AnimationUtils2;
import com.huawei.android.tips.common.widget.YPositionUpdater;
import com.huawei.android.tips.detail.R;
import com.huawei.android.tips.detail.adapter.CommentTagsAdapter;
import com.huawei.android.tips.detail.db.entity.CommentTagEntity;
import com.huawei.android.tips.detail.model.CommentModel;
import com.huawei.android.tips.detail.ui.behavior.ButtonsBehavior;
import com.huawei.android.tips.detail.ui.behavior.CommentsBehavior;
import com.huawei.uikit.hwbottomsheet.widget.HwBottomSheet;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import ability.install.AppUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * 反馈弹窗.
 */
public class CommentView extends CoordinatorLayout implements TextWatcher, LifecycleObserver {
    /**
     * Upper bound in milliseconds for computeDuration; a move across the whole height-to-midY
     * range takes exactly this long.
     */
    private static final int ANIMATION_DURATION = 300;

    /**
     * Fling speed in pixels per second on the y axis; only downward flings (positive velocityY)
     * faster than this dismiss the popup.
     */
    private static final int VELOCITY_THRESHOLD = 800;

    /**
     * show() waits this many milliseconds before animateExpand, which then reads height and
     * expandedY as set by onLayout.
     */
    private static final int DELAY_PROVIDE_TIME_MILLIS = 100;

    /**
     * Expand progress above which the view is made visible, so it stays invisible during the first
     * tenth of the slide.
     */
    private static final float VISIBLE_THRESHOLD = 0.1f;

    /**
     * A released drag dismisses once the bar is more than 40 percent of the way from its open
     * position to the bottom; with an open position of 600 and a height of 2000 the cut-off is 600
     * + 1400 * 0.4 = 1160.
     */
    private static final float HALF_HEIGHT_THRESHOLD = 0.4f;

    /**
     * Static, so every instance shares it; each init refreshes it, and it serves as topLimit in
     * multi-window mode.
     */
    private static int statusBarHeight;

    /**
     * Reused buffer for getLocationOnScreen in isTouchOnBar and onLayout: index 0 holds x, index 1
     * holds y.
     */
    private final int[] location = new int[2];

    /**
     * onLayout ignores its first call and only measures geometry from the second call on.
     */
    private boolean skipFirstLayout = true;

    /**
     * True from show() until a hide starts; it stops show and hide from running twice, and it
     * tells onLayout and the keyboard listener whether the bar must be placed.
     */
    private boolean visible = false;

    /**
     * Set by onFling and cleared on each onDown, so ACTION_UP does not start a snap animation
     * after a fling has already dismissed.
     */
    private boolean flinging = false;

    /**
     * Set when a hide happens while the keyboard is visible; keyBoardHide then runs the hide again
     * and clears it, and the end of each hide animation clears it as well.
     */
    private boolean keyboardRestorePending = false;

    private final SlideTouchListener slideTouchListener = new SlideTouchListener();

    /**
     * Bottom margin that keyBoardHide restores on this view.
     */
    public static final int initialOffset = 0;

    /**
     * Navigation bar height, read in init and shared by all instances.
     */
    static int windowInset;

    private ButtonsBehavior buttonsBehavior;

    private CommentsBehavior commentsBehavior;

    /**
     * Half of height, set in onLayout; the snap target for the half-open state in single-window
     * portrait.
     */
    int midY = 0;

    /**
     * This view's height from the last layout; a bar at this y sits just below the visible area,
     * so it is where expanding starts and hiding ends.
     */
    private int height = 0;

    /**
     * Current top of slideBar in this view's coordinates; touch handling and each animator update
     * keep it in step with the bar.
     */
    private int slideY = 0;

    /**
     * Space between the bar's bottom and the top of buttonsFrame; while visible, onLayout rebuilds
     * the bar's y from it, so a relayout keeps the same gap.
     */
    private float bottomGap = 0f;

    int scrollOffset = 0;

    /**
     * Smallest y the bar may reach: 0 in floating mode, the status bar height in multi-window
     * mode, otherwise the part of the status bar that overlaps this root view.
     */
    private int topLimit = 0;

    /**
     * y at which buttons, bar and tags all fit above the bottom edge; it may be less than
     * topLimit, so most readers go through getExpandedY.
     */
    private int expandedY = 0;

    /**
     * Set by requestHeightSync; the next onLayout resets bottomGap to the tag list height once and
     * clears it.
     */
    private boolean pendingHeightSync;

    /**
     * Receives progress, begin and end of the hide animation; the expand animation reports to
     * popupListener.
     */
    private PopupDialogFragment.OnPopupDialogListener dialogListener;

    private android.view.GestureDetector gestureDetector;

    private View slideBar;

    private TipsControlBar controlBar;

    private View dialogBackground;

    /**
     * The last animation started; each new one except animateToHalf cancels it first, and
     * isAnimating checks it.
     */
    private ValueAnimator animator;

    private CommentTagsAdapter tagsAdapter;

    TextView titleView;

    private EditText sayMoreEdit;

    private ConstraintLayout buttonsLayout;

    private HwButton dismissButton;

    private HwButton submitButton;

    NestedScrollView tagsScrollView;

    PopupDialogFragment.OnPopupDialogListener popupListener;

    private View buttonsFrame;

    private OnCommentSubmitListener submitListener;

    private CommentModel model;

    /**
     * Chooses whether the like or the unlike tag list of the model is shown.
     */
    private ShowType showType = ShowType.LIKE;

    /**
     * Both buttons and the edit field's focus change call the same throttle keyed on sayMoreEdit,
     * so a quick repeated tap on either button is dropped. After the listener call the input is
     * cleared, the popup hides and the thanks toast shows even when no submit listener is set.
     */
    public void onSubmitClicked(View view) {
        if (ClickThrottle.isViewRepeated(sayMoreEdit)) {
            return;
        }

        Optional.ofNullable(submitListener).ifPresent(it -> {
            final String feedback = sayMoreEdit.getText().toString();
            // The whole tag list goes out, checked or not; each entity carries its own check flag
            // (see TagUncheckConsumer). With no adapter an empty list is sent, and a missing model
            // sends an empty fun number.
            List<CommentTagEntity> dataList = ofNullable(tagsAdapter).map(CommentTagsAdapter::getData)
                .orElse(AppUtils.newArrayList());
            it.onSubmit(dataList, feedback,
                ofNullable(model).map(CommentModel::getFunNum).orElse(""),
                showType);
        });
        clearInput();
        hideComment();
        TipsUtils.showToastById(getContext(), R.string.thanks_feedback);
    }

    /**
     * Called from every constructor after super. The layout is inflated into this view, so each
     * findViewById below finds its children. Both behaviors are built here and attached only when
     * the child has coordinator LayoutParams; onLayout also calls them directly.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_comment, this, true);
        // These statics are overwritten on each init, so the most recently created instance sets
        // them for all.
        statusBarHeight = DisplayUtils.getStatusBarHeight();
        windowInset = DisplayUtils.getNavigationBarHeight(getContext());
        gestureDetector = new android.view.GestureDetector(getContext(), flingListener);

        buttonsBehavior = new ButtonsBehavior(context, attrs);
        commentsBehavior = new CommentsBehavior(context, attrs);
        buttonsLayout = findViewById(R.id.constraint_buttons);
        submitButton = findViewById(R.id.btn_submit);
        buttonsFrame = findViewById(R.id.fl_buttons);
        ViewGroup.LayoutParams buttonsFrameLayoutParams = buttonsFrame.getLayoutParams();
        if (buttonsFrameLayoutParams instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) buttonsFrameLayoutParams;
            params.setBehavior(buttonsBehavior);
            buttonsFrame.setLayoutParams(params);
        }
        // Button labels are upper-cased with the resolved locale, so case mapping follows the
        // language shown.
        submitButton.setText(getContext().getString(R.string.submit).toUpperCase(LocaleUtils.getResolvedLocale()));
        dismissButton = findViewById(R.id.btn_dismiss);
        dismissButton.setText(getContext().getString(R.string.close).toUpperCase(LocaleUtils.getResolvedLocale()));
        submitButton.setOnClickListener(this::onSubmitClicked);
        dismissButton.setOnClickListener(it -> {
            if (ClickThrottle.isViewRepeated(sayMoreEdit)) {
                return;
            }

            clearInput();
            hideComment();
        });
        // Submit starts disabled; a checked tag or non-blank text enables it.
        submitButton.setEnabled(false);

        // Row direction with wrap lets tags flow left to right and break onto new lines as width
        // runs out.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        final RecyclerView recyclerView = findViewById(R.id.rv_comment_tags);
        tagsAdapter = new CommentTagsAdapter();
        // Nested scrolling is off on the list, so vertical drags scroll the enclosing
        // tagsScrollView instead.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations stops the default cross-fade when a tag's check state is
        // redrawn.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // Checking any tag enables submit; unchecking disables it only when the text is blank, and
        // a missing edit field counts as blank.
        tagsAdapter.setOnAnyTagCheckListener(isChecked -> {
            if (isChecked) {
                ofNullable(submitButton).ifPresent(EnableHwButtonConsumer.instance);
            } else if (ofNullable(sayMoreEdit).map(EditTextReader.instance).orElse(Boolean.TRUE)) {
                ofNullable(submitButton).ifPresent(DisableHwButtonConsumer.instance);
            }
        });

        recyclerView.setAdapter(tagsAdapter);
        controlBar = findViewById(R.id.iv_slideIcon);
        // Returns false, so the bar's own touch handling still runs; drag tracking on it is driven
        // from slideBar's listener.
        controlBar.setOnTouchListener(NoOpTouchListener.INSTANCE);
        slideBar = findViewById(R.id.fl_slideBar);
        slideBar.setOnTouchListener(slideTouchListener);
        dialogBackground = findViewById(R.id.dialogBackgroundView);
        sayMoreEdit = findViewById(R.id.et_say_more);
        // Gaining focus records a throttle call on the edit field, the same key the buttons check.
        sayMoreEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ClickThrottle.isViewRepeated(sayMoreEdit);
            }
        });
        // This view is the text watcher; onDestroy removes it again through TextWatcherRemover.
        sayMoreEdit.addTextChangedListener(this);
        tagsScrollView = findViewById(R.id.nsv_tags);
        ViewGroup.LayoutParams tagsScrollViewLayoutParams = tagsScrollView.getLayoutParams();
        if (tagsScrollViewLayoutParams instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) tagsScrollViewLayoutParams;
            params.setBehavior(commentsBehavior);
            tagsScrollView.setLayoutParams(params);
        }
        tagsScrollView.setVerticalScrollBarEnabled(false);
        // Nested scrolling stays on so scrolls reach the coordinator; onStopNestedScroll then
        // swallows this view's stop event.
        tagsScrollView.setNestedScrollingEnabled(true);
        titleView = findViewById(R.id.tv_title);
        View sayMoreLayout = findViewById(R.id.fl_say_more);
        titleView.setTextDirection(TipsUtils.isRtlLayout(getContext())
            ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
        // When user comments are switched off the free text field is hidden, and only tags can
        // enable submit.
        if (!FeatureSwitches.getInstance().isUserCommentAllowed()) {
            ViewUtils.setVisible(sayMoreLayout, false);
        }
        // Stays invisible until the expand animation passes VISIBLE_THRESHOLD.
        setVisibility(View.INVISIBLE);
    }

    public boolean isShowing() {
        return visible;
    }

    /**
     * Stop events from the tag list are not passed to CoordinatorLayout, so behaviors never see a
     * nested scroll stop from it; other targets go through as usual.
     */
    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        if (target == tagsScrollView) {
            return;
        }
        super.onStopNestedScroll(target, type);
    }

    /**
     * Moves slideBar with the finger and decides on release. Raw screen coordinates feed
     * controlBar's drag tracking, while parent-relative coordinates move the bar itself.
     */
    private class SlideTouchListener implements OnTouchListener {
        /**
         * Raw screen position of the previous event, used for controlBar's per-event deltas.
         */
        private float lastRawX;
        private float lastRawY;

        /**
         * downY is the touch offset inside the bar, totalY the finger's parent-relative y summed
         * from deltas, lastY the previous parent-relative y, and moved whether any move shifted
         * the bar.
         */
        private int downY;
        private int totalY;
        private int lastY;
        private boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The gesture detector sees each event first, so onDown has cleared flinging and
            // started the bar drag before this method handles the same event.
            gestureDetector.onTouchEvent(event);
            if (event != null) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Deltas come from raw screen coordinates, which do not change when the
                        // bar moves under the finger.
                        float distX = event.getRawX() - lastRawX;
                        float distY = event.getRawY() - lastRawY;
                        controlBar.onDrag(distX, distY);
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        break;
                    default:
                        break;
                }
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 手指按下去相对 view 的 y 坐标
                    downY = (int) event.getY();
                    // 手指第一次按下去的位置为上次移动的位置
                    totalY = (int) (v.getY() + downY);
                    lastY = totalY;
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float y = event.getY();
                    // Bar top plus the touch offset gives the finger's y in the parent; event.getY
                    // alone stays near constant, because the bar moves with the finger.
                    int currentY = (int) (v.getY() + y);
                    int distance = currentY - lastY;
                    if (Math.abs(distance) > 0) {
                        totalY += distance;
                        // 滑动距离 = 滑块位置 - 初始触摸位置
                        int tempY = totalY - downY;
                        // The bar never goes above the open position: with expandedY 600, a
                        // computed 550 becomes 600, while downward moves have no limit.
                        int expandedY = getExpandedY();
                        if (tempY > expandedY) {
                            slideY = tempY;
                        } else {
                            slideY = expandedY;
                        }
                        v.setY(slideY);
                        // Keeps bottomGap in step, so a relayout during the drag leaves the bar
                        // where the finger put it.
                        updateBottomGap();
                        moved = true;
                        lastY = currentY;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // When controlBar reports that a drag on it ended, toggleSlideBar flips
                    // between expanded and hidden and the event is consumed; it also returns true
                    // when there is no control bar.
                    if (toggleSlideBar(CommentView.this)) {
                        return true;
                    }

                    // A release with no move, like a tap outside the control bar, changes nothing.
                    if (!moved) {
                        break;
                    }

                    // Holds isPortraitNotMultiWindow(): true only in single-window portrait.
                    boolean inMultiOrNotPortrait = isPortraitNotMultiWindow();
                    // In that mode a release at or above the midpoint leaves the bar where it was
                    // dropped.
                    if (inMultiOrNotPortrait && slideY <= midY) {
                        // in single portrait mode only
                        break;
                    }
                    int expandedHeight = getExpandedY();
                    // In that mode the bar rests no higher than midY, so the threshold is measured
                    // from midY when the open position lies above it.
                    if (inMultiOrNotPortrait && expandedHeight <= midY) {
                        expandedHeight = midY;
                    }

                    // 和手指移动阈值比较，判断是关闭还是恢复
                    int dismissThreshold =
                        (int) (expandedHeight + (height - expandedHeight) * HALF_HEIGHT_THRESHOLD);
                    // With an open position of 600 and a height of 2000 the cut-off is 1160: a
                    // release at 1200 dismisses, a release at 1000 snaps back.
                    if (slideY > dismissThreshold) {
                        dismiss();
                    } else {
                        // Nothing more is started when a fling already dismissed or another
                        // animation is moving the bar.
                        if (flinging || isAnimating(CommentView.this)) {
                            break;
                        }

                        // Single-window portrait snaps to the midpoint, or to expandedY when that
                        // lies lower; other modes animate to the full open position.
                        if (inMultiOrNotPortrait) {
                            animateToHalf(CommentView.this);
                        } else {
                            expandSlideBar();
                        }
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * onDown clears flinging and starts a control bar drag only when the touch lands inside
     * controlBar's screen rectangle; onFling dismisses on a fast downward swipe.
     */
    private final android.view.GestureDetector.SimpleOnGestureListener flingListener =
        new android.view.GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                flinging = false;
                if (controlBar != null && isTouchOnBar(CommentView.this, event)) {
                    controlBar.beginDrag();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
                // 处理快速滑动
                if (velocityY > VELOCITY_THRESHOLD) {
                    // Marked before dismiss, so the following ACTION_UP skips its snap-back
                    // animation.
                    flinging = true;
                    dismiss();
                }
                return true;
            }
        };

    /**
     * One listener per view; onStart registers it with the hosting activity.
     */
    private final CommentKeyboardListener keyboardListener = new CommentKeyboardListener(this);

    /**
     * Static nested class holding an explicit reference to its view, through which it reads and
     * writes the view's hide state.
     */
    static class CommentKeyboardListener implements SoftKeyBoardManager.OnSoftKeyBoardChangeListener {
        final CommentView commentView;

        CommentKeyboardListener(CommentView commentView) {
            this.commentView = commentView;
        }

        @Override
        public void keyBoardShow(int inputHeight) {
            // Keyboard changes are ignored while the popup is hidden; the height update is posted
            // to the main handler instead of running inside this callback.
            if (!commentView.visible) {
                return;
            }
            commentView.mainHandler.post(new KeyboardHeightUpdater(this, inputHeight));
        }

        @Override
        public void keyBoardHide() {
            // Resets the margin first, then repeats a hide that was requested while the keyboard
            // was visible.
            ViewUtils.setBottomMargin(commentView, initialOffset);
            if (commentView.keyboardRestorePending) {
                commentView.visible = false;
                commentView.animateHide(false);
                commentView.keyboardRestorePending = false;
            }
        }
    }

    /**
     * Main-looper handler for the delayed expand, keyboard updates and the end-of-hide task;
     * onDestroy removes everything still pending on it.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Setting empty text fires onTextChanged, which can disable submit.
     */
    private void clearInput() {
        if (sayMoreEdit != null) {
            sayMoreEdit.setText("");
        }
    }

    /**
     * Does nothing when already hidden. With the keyboard up it marks the hide as pending and
     * calls SoftKeyBoardManager.setupEditText on the field before animating down.
     */
    private void hideComment() {
        if (!visible) {
            return;
        }
        if (SoftKeyBoardManager.isKeyboardVisible(getContext())) {
            // the popup is hidden again once the keyboard has gone
            keyboardRestorePending = true;
            SoftKeyBoardManager.setupEditText(sayMoreEdit);
        }
        visible = false;
        animateHide(false);
    }

    /**
     * Clamps expandedY to topLimit: with topLimit 80 and expandedY -20 the result is 80.
     */
    private int getExpandedY() {
        return expandedY < topLimit ? topLimit : expandedY;
    }

    /**
     * Animates the bar from slideY to the open position at 1 dp per millisecond, so the duration
     * in ms equals the distance in dp: 900 px at density 3 takes 300 ms. EXPANDED is set only when
     * an animation runs and ends.
     */
    private void expandSlideBar() {
        int expandedHeight = getExpandedY();
        View bar = slideBar;
        float fromY = slideY;
        float toY = expandedHeight;
        AnimationUtils2.AnimationCallbacks callbacks = new AnimationUtils2.AnimationCallbacks() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setBarState(CommentView.this, HwBottomSheet.SheetState.EXPANDED);
            }
        };
        if (bar != null && !ViewUtils.isFloatEqual(fromY, toY)) {
            // Pixels per dp, which serves as pixels per millisecond; a zero value would break the
            // division, so the animation is skipped then.
            float speed = AppUtils.dpToPx(1.0f);
            if (!ViewUtils.isFloatEqual(speed, 0.0f)) {
                float distance = Math.abs(fromY - toY);
                // duration grows with the distance to move
                long duration = new BigDecimal(distance).divide(new BigDecimal(speed), RoundingMode.HALF_UP)
                    .longValue();
                // This animator is kept in animator, so isAnimating() and the cancel calls
                // elsewhere see it.
                Optional.ofNullable(animator).ifPresent(ValueAnimator::cancel);
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromY, toY);
                valueAnimator.setDuration(duration);
                valueAnimator.addUpdateListener(new YPositionUpdater(bar));
                valueAnimator.addListener(callbacks);
                valueAnimator.start();
                animator = valueAnimator;
            }
        }
        // slideY gets the target at once, not per frame, so bottomGap already describes the final
        // position while the bar is still moving.
        slideY = expandedHeight;
        updateBottomGap();
    }

    /**
     * Cancels any running animation, scrolls the tags to the top and slides the bar up from
     * height. In single-window portrait the target is capped at midY: with height 2000, midY 1000
     * and expandedY 600 it ends at 1000, in other modes at 600.
     */
    public static void animateExpand(CommentView view) {
        Optional.ofNullable(view.animator).ifPresent(ValueAnimator::cancel);
        view.tagsScrollView.scrollTo(0, 0);
        int startY = view.height;
        int endY = view.getExpandedY();
        if (view.isPortraitNotMultiWindow() && endY <= view.midY) {
            endY = view.midY;
        }
        // Lower of the two y values; onSlideUpdate measures progress from it.
        int startHeight = Math.min(startY, endY);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startY, endY);

        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(view.computeDuration(startY, endY));
        int finalEndY = endY;
        valueAnimator.addUpdateListener(it -> {
            view.onSlideUpdate(finalEndY, startY, startHeight, it);
        });
        // The popup listener hears the start and the end; the sheet ends ANCHORED at the midpoint
        // cap and EXPANDED otherwise.
        valueAnimator.addListener(new CommentViewAnimListener(view, finalEndY));
        valueAnimator.start();
        view.animator = valueAnimator;
    }

    /**
     * fraction = 1 - (y - startHeight) / range. For start 2000 and end 1000, startHeight is 1000
     * and range 1000: y 2000 gives 0, 1500 gives 0.5, 1000 gives 1.
     */
    public void onSlideUpdate(int endY, int startY, int startHeight, ValueAnimator it) {
        int yPosition = (Integer) it.getAnimatedValue();
        slideBar.setY(yPosition);
        if (popupListener != null) {
            int range = Math.abs(endY - startY);
            // Visibility is only switched on inside this branch, so it depends on popupListener
            // being set and on start and end differing.
            if (range != 0) {
                float fraction = 1 - (yPosition - startHeight) * 1.0f / range;
                // fade in popup if needed
                if (fraction > VISIBLE_THRESHOLD) {
                    setVisibility(View.VISIBLE);
                }
                popupListener.onProgress(fraction);
            }
        }
        slideY = yPosition;
    }

    /**
     * Looks at the like or unlike list of the current model; false with no model.
     */
    public boolean hasTags() {
        if (model == null) {
            return false;
        }
        if (showType == ShowType.LIKE) {
            return !AppUtils.isCollectionEmpty(model.getLikeTags());
        }
        return !AppUtils.isCollectionEmpty(model.getUnlikeTags());
    }

    /**
     * The flag is used by the next onLayout only.
     */
    public void requestHeightSync() {
        pendingHeightSync = true;
    }

    /**
     * Picks the list for showType and, when it has entries, unchecks each entity in place and
     * clears the text. The adapter gets that same list, and requestLayout lets onLayout recompute
     * expandedY for the new tag height.
     */
    public void loadTags(CommentModel commentModel) {
        List<CommentTagEntity> tags = (showType == ShowType.LIKE) ? commentModel.getLikeTags()
            : commentModel.getUnlikeTags();
        if (!AppUtils.isCollectionEmpty(tags)) {
            tags.forEach(TagUncheckConsumer.instance);
            clearInput();
        }
        tagsAdapter.setNewData(tags);
        CommentView.this.requestLayout();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
    }

    /**
     * Called by sayMoreEdit for every edit, including the empty text set by clearInput.
     */
    @Override
    public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
        // Blank text disables submit unless a tag is checked.
        if (ViewUtils.isBlankOrNullString(cs.toString())) {
            // Nothing changes when there is no adapter; otherwise CommentTagsFilter decides from
            // the adapter whether the button is disabled.
            ofNullable(tagsAdapter).filter(com.huawei.android.tips.detail.ui.widget.CommentTagsFilter.INSTANCE)
                .ifPresent(commentTagsAdapter -> ofNullable(submitButton).ifPresent(DisableHwButtonConsumer.instance));
        } else {
            ofNullable(submitButton).ifPresent(EnableHwButtonConsumer.instance);
        }
    }

    public enum ShowType {
        /**
         * 点赞的评论.
         */
        LIKE,
        /**
         * 踩的评论.
         */
        UNLIKE;
    }

    /**
     * A null type is ignored. setModel does not reload tags, so setModel must come first and this
     * call shows its tags.
     */
    public void setShowType(ShowType type) {
        if (type == null) {
            return;
        }
        showType = type;
        ofNullable(model).ifPresent(this::loadTags);
    }

    public void setModel(@Nullable CommentModel model) {
        this.model = model;
    }

    /**
     * A null listener is ignored, so once set this listener cannot be cleared here;
     * setPopupListener does accept null.
     */
    public void setDialogListener(PopupDialogFragment.OnPopupDialogListener listener) {
        if (listener == null) {
            return;
        }
        dialogListener = listener;
    }

    public void setSubmitListener(OnCommentSubmitListener onCommentSubmited) {
        submitListener = onCommentSubmited;
    }

    public void setPopupListener(PopupDialogFragment.OnPopupDialogListener popupListener) {
        this.popupListener = popupListener;
    }

    /**
     * The list is cleared and seeded with these views in this order before the superclass adds its
     * own children.
     */
    @Override
    public void addChildrenForAccessibility(ArrayList<View> accessibilityChildren) {
        if (accessibilityChildren != null) {
            accessibilityChildren.clear();
            accessibilityChildren.add(slideBar);
            accessibilityChildren.add(tagsScrollView);
            accessibilityChildren.add(dismissButton);
            accessibilityChildren.add(submitButton);
            accessibilityChildren.add(slideBar);
        }
        super.addChildrenForAccessibility(accessibilityChildren);
    }

    /**
     * Needs a model and does nothing while visible. The bar starts from the bottom edge, and the
     * delayed expand runs only if no hide cleared visible in the meantime.
     */
    public void show() {
        if (visible) {
            return;
        }
        if (model == null) {
            return;
        }
        ofNullable(submitButton).ifPresent(DisableHwButtonConsumer.instance);
        tagsScrollView.setScrollY(0);
        slideY = height;
        visible = true;
        mainHandler.postDelayed(() -> {
            if (visible) {
                animateExpand(this);
            }
        }, DELAY_PROVIDE_TIME_MILLIS);
    }

    public void dismiss() {
        hideComment();
    }

    /**
     * 立即关闭评论框.
     */
    public void dismissImmediately() {
        // Same steps as hideComment, but the hide animation has zero length; its end callbacks
        // still run.
        if (!visible) {
            return;
        }
        if (SoftKeyBoardManager.isKeyboardVisible(getContext())) {
            keyboardRestorePending = true;
            SoftKeyBoardManager.setupEditText(sayMoreEdit);
        }
        visible = false;
        animateHide(true);
    }

    /**
     * Moves the bar from where it is now to height. Progress to dialogListener is (y -
     * startHeight) / range and rises from 0 to 1 as the bar goes down: start 1000 and end 2000
     * give 0.5 at y 1500.
     */
    private void animateHide(boolean immediate) {
        Optional.ofNullable(animator).ifPresent(ValueAnimator::cancel);
        // Reads the bar's real y, because expandSlideBar puts the target into slideY before its
        // animation finishes.
        int startY = (int) slideBar.getY();
        int endY = height;
        int duration = immediate ? 0 : computeDuration(startY, endY);
        int startHeight = Math.min(startY, endY);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startY, endY);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            int yPosition = (int) animation.getAnimatedValue();
            slideBar.setY(yPosition);
            Optional.ofNullable(dialogListener).ifPresent(it -> {
                int range = Math.abs(endY - startY);
                if (range != 0) {
                    float fraction = (yPosition - startHeight) * 1.0f / range;
                    it.onProgress(fraction);
                }
            });
            slideY = yPosition;
        });

        valueAnimator.addListener(new CommentViewScrollHolder(this));
        valueAnimator.start();
        animator = valueAnimator;
    }

    /**
     * Start and end listener of the hide animation: onBegin on start; on end it resets the
     * keyboard field, reports onEnd, clears slideY and the pending flag, collapses the control bar
     * and hides the view.
     */
    static class CommentViewScrollHolder extends AnimationUtils2.AnimationCallbacks {
        final CommentView commentView;

        CommentViewScrollHolder(CommentView commentView) {
            this.commentView = commentView;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            Optional.ofNullable(commentView.dialogListener).ifPresent(PopupDialogFragment.OnPopupDialogListener::onBegin);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            SoftKeyBoardManager.setupEditText(commentView.sayMoreEdit);
            Optional.ofNullable(commentView.dialogListener).ifPresent(PopupDialogFragment.OnPopupDialogListener::onEnd);
            // slideY returns to 0 even though the bar rests at height; show() sets it back to
            // height before expanding.
            commentView.slideY = 0;
            commentView.keyboardRestorePending = false;
            commentView.mainHandler.post(new com.huawei.android.tips.detail.ui.widget.DisableScrollBarTask(this));
            setBarState(commentView, HwBottomSheet.SheetState.COLLAPSED);
            commentView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Duration grows with the distance relative to the height-to-midY range and never exceeds
     * ANIMATION_DURATION: with height 2000 and midY 1000, 500 px takes 150 ms and 1400 px is
     * capped at 300. A zero distance or range gives 0.
     */
    private int computeDuration(int startY, int endY) {
        int range = Math.abs(height - midY);
        int distance = Math.abs(startY - endY);
        if (distance == 0 || range == 0) {
            return 0;
        }

        int duration = (int) (distance * 1.0f / range * ANIMATION_DURATION);
        return Math.min(duration, ANIMATION_DURATION);
    }

    /**
     * Runs only once this view is observing a lifecycle; the keyboard listener is registered only
     * when the context is a FragmentActivity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        ofNullable(getContext()).filter(FragmentActivityFilter.instance)
            .map(ContextToFragmentActivity.instance)
            .ifPresent(activity -> registerKeyboardListener(this, (FragmentActivity) activity));
    }

    /**
     * Every constructor runs init after super, so children and listeners exist before anything
     * else is called.
     */
    public CommentView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Hides the tag list's vertical scroll bar when run.
     */
    private class DisableScrollBarTask implements Runnable {
        @Override
        public void run() {
            if (tagsScrollView != null) {
                tagsScrollView.setVerticalScrollBarEnabled(false);
            }
        }
    }

    /**
     * Shared stateless instance that clears the check flag; null entities are skipped.
     */
    static class TagUncheckConsumer implements Consumer<CommentTagEntity> {
        public static final TagUncheckConsumer instance = new TagUncheckConsumer();

        @Override
        public void accept(CommentTagEntity it) {
            ofNullable(it).ifPresent(entity -> entity.setCheck(false));
        }
    }

    /**
     * Also removes focusability, so a disabled button cannot take focus.
     */
    static class DisableHwButtonConsumer implements Consumer<HwButton> {
        public static final DisableHwButtonConsumer instance = new DisableHwButtonConsumer();

        @Override
        public void accept(HwButton button) {
            ofNullable(button).ifPresent(it -> {
                it.setEnabled(false);
                it.setFocusable(false);
                it.setFocusableInTouchMode(false);
            });
        }
    }

    /**
     * Turns back on everything that DisableHwButtonConsumer turns off.
     */
    static class EnableHwButtonConsumer implements Consumer<HwButton> {
        public static final EnableHwButtonConsumer instance = new EnableHwButtonConsumer();

        @Override
        public void accept(HwButton button) {
            ofNullable(button).ifPresent(it -> {
                it.setEnabled(true);
                it.setFocusable(true);
                it.setFocusableInTouchMode(true);
            });
        }
    }

    /**
     * Padding goes to the children, not to this view. dialogBackground keeps its own left and
     * right padding and takes only top and bottom.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        Optional.ofNullable(dialogBackground).ifPresent(view ->
            view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom));
        Optional.ofNullable(tagsScrollView).ifPresent(view -> view.setPadding(left, top, right, bottom));
        Optional.ofNullable(slideBar).ifPresent(view -> view.setPadding(left, top, right, bottom));
        Optional.ofNullable(buttonsFrame).ifPresent(view -> view.setPadding(left, top, right, bottom));
    }

    /**
     * Relative form of setPadding, with the same split between the background and the other
     * children.
     */
    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        Optional.ofNullable(dialogBackground).ifPresent(view ->
            view.setPaddingRelative(view.getPaddingStart(), top, view.getPaddingEnd(), bottom));
        Optional.ofNullable(tagsScrollView).ifPresent(view -> view.setPaddingRelative(start, top, end, bottom));
        Optional.ofNullable(slideBar).ifPresent(view -> view.setPaddingRelative(start, top, end, bottom));
        Optional.ofNullable(buttonsFrame).ifPresent(view -> view.setPaddingRelative(start, top, end, bottom));
    }

    /**
     * Takes this view off the field's text watchers, for use in onDestroy.
     */
    static class TextWatcherRemover implements Consumer<EditText> {
        private final CommentView view;

        public TextWatcherRemover(CommentView view) {
            this.view = view;
        }

        @Override
        public void accept(EditText it) {
            it.removeTextChangedListener(view);
        }
    }

    /**
     * Plain cast; onStart uses it only after FragmentActivityFilter has passed.
     */
    static class ContextToFragmentActivity implements Function<Context, FragmentActivity> {
        public static final ContextToFragmentActivity instance = new ContextToFragmentActivity();

        @Override
        public FragmentActivity apply(Context it) {
            return (FragmentActivity) it;
        }
    }

    static class FragmentActivityFilter implements Predicate<Context> {
        public static final FragmentActivityFilter instance = new FragmentActivityFilter();

        @Override
        public boolean test(Context context) {
            return context instanceof FragmentActivity;
        }
    }

    /**
     * True when the field's text is blank.
     */
    static class EditTextReader implements Function<EditText, Boolean> {
        public static final EditTextReader instance = new EditTextReader();

        @Override
        public Boolean apply(EditText editText) {
            return ViewUtils.isBlankOrNullString(editText.getText().toString());
        }
    }

    /**
     * True unless the adapter's data is an empty list; a null adapter or null data also counts as
     * true.
     */
    static class CommentTagsFilter implements Predicate<CommentTagsAdapter> {
        public static final CommentTagsFilter instance = new CommentTagsFilter();

        @Override
        public boolean test(CommentTagsAdapter commentTagsAdapter) {
            return !ofNullable(commentTagsAdapter).map(BaseQuickAdapter::getData)
                .filter(AppUtils::isCollectionEmpty).isPresent();
        }
    }

    /**
     * Stateless shared listener that never consumes an event.
     */
    static class NoOpTouchListener implements OnTouchListener {
        public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    }

    public static interface OnCommentSubmitListener {

        /**
         * Called when the user submits a comment.
         *
         * @param tags     the selected tags
         * @param message  the detailed message body of the comment
         * @param funNum   the FUN number
         * @param showType the current comment show type
         */
        void onSubmit(List<CommentTagEntity> tags, String message, String funNum, ShowType showType);
    }

    /**
     * Builds the control bar's screen rectangle from its screen location and measured size, then
     * tests the raw touch point against it; a null event gives false.
     */
    static boolean isTouchOnBar(CommentView view, MotionEvent event) {
        if (event != null) {
            view.controlBar.getLocationOnScreen(view.location);
            Rect rect = new Rect();
            rect.left = view.location[0];
            rect.top = view.location[1];
            rect.right = rect.left + view.controlBar.getMeasuredWidth();
            rect.bottom = rect.top + view.controlBar.getMeasuredHeight();
            Region touchRegion = new Region(rect);
            return touchRegion.contains((int) event.getRawX(), (int) event.getRawY());
        }
        return false;
    }

    /**
     * With buttonsFrame at y 1800, slideY 600 and a bar 100 tall the gap is 1100; onLayout inverts
     * this to rebuild slideY.
     */
    final void updateBottomGap() {
        bottomGap = buttonsFrame.getY() - slideY - slideBar.getMeasuredHeight();
    }

    /**
     * Multi-window mode counts as not portrait, whatever the screen orientation.
     */
    private boolean isPortraitNotMultiWindow() {
        if (DisplayUtils.isActivityInMultiWindowMode(getContext())) {
            return false;
        }
        return DisplayUtils.isPortraitDisplay(getContext());
    }

    // Subtracts the status bar height on tablets in multi-window mode without a navigation bar.
    static int adjustForStatusBar(CommentView view, int expandedHeight) {
        if (DisplayUtils.isTablet()) {
            Context context = view.getContext();
            if (DisplayUtils.isActivityInMultiWindowMode(context) && !DisplayUtils.isNavigationBarShownOrNull(context)) {
                expandedHeight -= statusBarHeight;
            }
        }
        return expandedHeight;
    }

    /**
     * Does nothing when there is no control bar.
     */
    static void setBarState(CommentView view, HwBottomSheet.SheetState newState) {
        TipsControlBar controlBar = view.controlBar;
        if (controlBar != null) {
            controlBar.setSheetState(newState);
        }
    }

    /**
     * False lets ACTION_UP carry on with drag handling; true means the event was handled,
     * including when there is no control bar. expandSlideBar sets slideY to the open value at
     * once, so after that branch EXPANDED is set without waiting for the animation.
     */
    static boolean toggleSlideBar(CommentView view) {
        TipsControlBar controlBar = view.controlBar;
        if (controlBar == null) {
            return true;
        }
        if (!controlBar.endDrag()) {
            return false;
        }
        if (view.controlBar.getSheetState() == HwBottomSheet.SheetState.EXPANDED) {
            view.hideComment();
        } else {
            view.expandSlideBar();
        }
        if (view.slideY == view.getExpandedY()) {
            setBarState(view, HwBottomSheet.SheetState.EXPANDED);
        }
        return true;
    }

    /**
     * Drops the text watcher and every pending handler task, such as the delayed expand and the
     * scroll bar task.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        ofNullable(CommentView.this.sayMoreEdit).ifPresent(new TextWatcherRemover(this));
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Measures geometry from the second layout on. Example: height 2000, buttons 200 with no
     * inset, bar 100 and tags 500 give expandedY 1200 and midY 1000; while visible with bottomGap
     * 500 the bar goes to 1200, never above topLimit. The behaviors then place buttons and tags
     * relative to the bar.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (skipFirstLayout) {
            skipFirstLayout = false;
            return;
        }
        height = bottom - top;

        int buttonsWrapHeight = buttonsFrame.getMeasuredHeight();
        // Navigation bar inset counts as part of the button area, so the open position stays above
        // it.
        int buttonHeight = DisplayUtils.getNavigationBarInset(getContext()) + buttonsWrapHeight;
        int slideHeight = slideBar.getMeasuredHeight();
        int tagsHeight = tagsScrollView.getMeasuredHeight();
        if (pendingHeightSync) {
            bottomGap = tagsHeight;
            pendingHeightSync = false;
        }
        expandedY = height - (buttonHeight + slideHeight + tagsHeight);
        // Shift right by one halves the height, rounding down.
        midY = height >> 1;
        if (DisplayUtils.isFloatingMode(getContext())) {
            topLimit = 0;
        } else {
            if (DisplayUtils.isActivityInMultiWindowMode(getContext())) {
                topLimit = statusBarHeight;
            } else {
                getRootView().getLocationOnScreen(location);
                int y = location[1];
                // topLimit is set only when the root view's top is above the status bar's bottom;
                // otherwise it keeps its previous value.
                if (y < statusBarHeight) {
                    topLimit = statusBarHeight - y;
                }
            }
        }
        if (visible) {
            int slideY = height - (buttonHeight + slideHeight + (int) bottomGap);
            if (slideY < topLimit) {
                slideY = topLimit;
            }
            slideBar.setY(slideY);
            this.slideY = slideY;
        }
        buttonsBehavior.onDependentViewChanged(this, buttonsFrame, slideBar);
        commentsBehavior.layoutComments(this, tagsScrollView, slideBar);
    }

    /**
     * A stacked button layout is chosen when either label is wider than its button's content area.
     * The change is posted so it is applied after the current pass.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (dismissButton == null || submitButton == null) {
            return;
        }
        final int dismissTextWidth = ViewUtils.getTextWidth(dismissButton);
        final int submitTextWidth = ViewUtils.getTextWidth(submitButton);

        int dismissButtonContentRegionWidth
            = dismissButton.getMeasuredWidth() - dismissButton.getPaddingStart() - dismissButton.getPaddingEnd();
        int submitButtonContentRegionWidth
            = submitButton.getMeasuredWidth() - submitButton.getPaddingStart() - submitButton.getPaddingEnd();
        boolean needVerticalLayout = submitTextWidth > submitButtonContentRegionWidth
            || dismissTextWidth > dismissButtonContentRegionWidth;
        if (needVerticalLayout) {
            post(() -> applyVerticalButtonLayout(this));
        } else {
            post(() -> applyHorizontalButtonLayout(this));
        }
    }

    /**
     * Copies the constraints from the horizontal layout resource onto the button container.
     */
    public static void applyHorizontalButtonLayout(CommentView view) {
        if (view.buttonsLayout != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(view.getContext(),
                R.layout.comment_button_horizontal);
            constraintSet.applyTo(view.buttonsLayout);
        }
    }

    /**
     * Copies the constraints from the vertical layout resource onto the button container.
     */
    public static void applyVerticalButtonLayout(CommentView view) {
        if (view.buttonsLayout != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(view.getContext(),
                R.layout.comment_button_vertical);
            constraintSet.applyTo(view.buttonsLayout);
        }
    }

    public static void registerKeyboardListener(CommentView view, FragmentActivity activity) {
        SoftKeyBoardManager.setKeyBoardChangeListener(activity, view.keyboardListener);
    }

    /**
     * True only while the last stored animator is running.
     */
    static boolean isAnimating(CommentView view) {
        return ofNullable(view.animator).filter(ValueAnimator::isRunning).isPresent();
    }

    /**
     * Moves the bar to the raw expandedY when that lies below midY, and to midY otherwise. With
     * midY 1000, expandedY 1200 ends at 1200 and marks EXPANDED, while 600 ends at 1000 and leaves
     * the sheet state alone. It cancels no running animator; its caller skips it while one runs.
     */
    static void animateToHalf(CommentView commentView) {
        int startY = commentView.slideY;
        int endY = commentView.expandedY;
        int midHeight = commentView.midY;
        boolean toMid;
        if (endY > midHeight) {
            // animate to expandedY
            toMid = false;
        } else {
            // animate to midY
            endY = midHeight;
            toMid = true;
        }
        int startHeight = startY;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startY, endY);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(commentView.computeDuration(startHeight, endY));
        valueAnimator.addUpdateListener(animation -> {
            int yPosition = (Integer) animation.getAnimatedValue();
            commentView.slideBar.setY(yPosition);
            commentView.slideY = yPosition;
            commentView.updateBottomGap();
        });
        valueAnimator.addListener(new AnimationUtils2.AnimationCallbacks() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!toMid) {
                    setBarState(commentView, HwBottomSheet.SheetState.EXPANDED);
                }
            }
        });
        valueAnimator.start();
        commentView.animator = valueAnimator;
    }
}
