/*
 * Hosts the comment popup as a dialog fragment: initView finds the comment view, attaches it to
 * the view lifecycle and wires popup, dialog and submit listeners, and most public methods then
 * forward to that view, doing nothing before initView has run. On submit, the like or dislike
 * choice and details of the hosting detail activity are packed into one report sent through two
 * report helpers. Window state updates re-fit the view's side margins to the column system and
 * request a layout when navigation bar visibility changes.
 */
package com.huawei.android.tips.detail.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.share.PopupDialogFragment;
import com.huawei.android.tips.common.ui.BaseActivity;
import com.huawei.android.tips.common.ui.BaseWindowStateUpdateActivity;
import com.huawei.android.tips.common.ui.ViewPaddingHelper;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.detail.CommentReportHelper;
import com.huawei.android.tips.detail.R;
import com.huawei.android.tips.detail.model.CommentModel;
import com.huawei.android.tips.detail.model.CommentReportInfo;
import com.huawei.android.tips.detail.ui.widget.CommentView;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;

import java.util.List;
import java.util.Optional;

/**
 * Fragment of comment window.
 *
 */
public class CommentFragment extends PopupDialogFragment<BaseViewModel> {
    /**
     * Set in initView; null before then, which is why the forwarding methods check it first.
     */
    private CommentView commentView;

    /**
     * Navigation bar visibility last seen; onWindowStateUpdate compares against it to detect
     * changes that need a re-layout.
     */
    private boolean darkMode;

    /**
     * Product id added to the report only when the host activity is a DetailActivity.
     */
    private String prodId;

    @Override
    protected int contentViewResId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected Class<BaseViewModel> bindViewModel() {
        return BaseViewModel.class;
    }

    @Override
    protected void observeLiveData(@NonNull BaseViewModel viewModel) {
        // do nothing
    }

    public boolean isCommentShown() {
        return Optional.ofNullable(commentView).map(CommentView::isShowing).orElse(false);
    }

    @Override
    public void dismiss() {
        if (commentView == null) {
            return;
        }
        commentView.dismiss();
    }

    @Override
    public void dismissNoAnim() {
        if (commentView == null) {
            return;
        }
        commentView.dismissImmediately();
    }

    /**
     * Update comment popup's location by column system.
     *
     * @param activity current activity
     */
    public void updateColumnLayout(FragmentActivity activity) {
        try {
            // Construction can throw IllegalArgumentException, caught below, in which case the
            // margins stay as they were.
            HwColumnSystem hwcs = new HwColumnSystem(activity, "c4m12g12-c6m16g12-c6m24g12");

            // get total column number
            int columnCount = hwcs.getTotalColumnCount();
            int columnWidth = (int) hwcs.getSingleColumnWidth();
            // get left and right margin
            int margin = hwcs.getMargin();
            // Four columns gives full width with no side margins; eight columns reserves one
            // column plus the margin on each side; any other count reserves the width of three
            // columns plus the margin on each side.
            if (columnCount == 4) {
                ViewUtils.setHorizontalMargins(commentView, 0, 0);
            } else if (columnCount == 8) {
                ViewUtils.setHorizontalMargins(commentView, columnWidth + margin, columnWidth + margin);
            } else {
                int sideMargin = (int) (hwcs.getColumnWidth(3) + margin);
                ViewUtils.setHorizontalMargins(commentView, sideMargin, sideMargin);
            }
        } catch (IllegalArgumentException e) {
            Logger.error("construct HwColumnSystem error");
        }
    }

    /**
     * Report comment after click submit button.
     *
     * @param cardId card id.
     * @param likeFlag "1" to submit like data, "0" to submit dislike data.
     * @param content comment content.
     * @param chosenTags chosen tags.
     * @param activity current activity.
     */
    public void reportComment(String cardId, String likeFlag, String content, List chosenTags,
        BaseActivity activity) {
        CommentReportInfo reportInfo = new CommentReportInfo(cardId, likeFlag);
        reportInfo.setContent(content);
        // Caller, source, type and product id are filled only when the host is a DetailActivity;
        // otherwise the report carries just card id, like flag and content.
        if (activity instanceof DetailActivity) {
            reportInfo.setCaller(((DetailActivity) activity).getDetailHolder().getCaller());
            reportInfo.setFrom(((DetailActivity) activity).getDetailHolder().getFrom());
            reportInfo.setType(((DetailActivity) activity).getDetailHolder().getType());
            reportInfo.setProdId(prodId);
        } else {
            Logger.info("no comment page");
        }
        CommentReportHelper.reportCommentSubmit(reportInfo, chosenTags);
        CommentReportHelper.reportHaCommentSubmit(reportInfo, chosenTags);
    }

    public void requestCommentFocus() {
        if (commentView == null) {
            return;
        }
        commentView.requestFocus();
    }

    /**
     * Passing null clears the bound model, as ClearCommentConsumer does; before initView this does
     * nothing.
     */
    public void bindModel(@Nullable CommentModel model) {
        Optional.ofNullable(commentView).ifPresent(new CommentViewModelConsumer(model));
    }

    @Override
    protected void initView(@NonNull View root) {
        commentView = root.findViewById(R.id.commentView);
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(commentView);
        }
        commentView.setPopupListener(hideListener);
        commentView.setDialogListener(showListener);
        // Starting value for the visibility comparison in onWindowStateUpdate.
        darkMode = DisplayUtils.isNavigationBarShown(getContext());
        commentView.setSubmitListener((chosenTags, content, cardId, type) -> {
            // Only the LIKE show type maps to "1"; every other type reports "0".
            String likeFlag = CommentView.ShowType.LIKE == type ? "1" : "0";
            getBaseActivity().ifPresent(
                baseActivity -> reportComment(cardId, likeFlag, content, chosenTags, baseActivity));
        });
    }

    public void setProdId(String curProdId) {
        prodId = curProdId;
    }

    public void setShowType(CommentView.ShowType type) {
        if (type == null) {
            return;
        }
        Optional.ofNullable(commentView).ifPresent(new CommentViewShowTypeConsumer(type));
    }

    @Override
    protected void onWindowStateUpdate(@NonNull BaseWindowStateUpdateActivity.WindowState curState) {
        super.onWindowStateUpdate(curState);
        if (commentView != null) {
            // Margins are recomputed from the column system before height sync and padding are
            // applied.
            getActivityOpt().ifPresent(this::updateColumnLayout);
        }
        Optional.ofNullable(commentView).ifPresent(CommentView::requestHeightSync);
        ViewPaddingHelper.setPaddingWithOffset(commentView, 0);
        // A layout is requested only when navigation bar visibility differs from the stored value,
        // which is then updated so the next change is detected.
        if (curState.getNavBarState().isNavigationBarShow() != darkMode) {
            Optional.ofNullable(commentView).ifPresent(View::requestLayout);
            darkMode = curState.getNavBarState().isNavigationBarShow();
        }
    }

    @Override
    public void show() {
        if (commentView == null) {
            return;
        }
        // The popup is not shown while the view has no tags.
        if (!commentView.hasTags()) {
            return;
        }
        commentView.show();
    }
}
