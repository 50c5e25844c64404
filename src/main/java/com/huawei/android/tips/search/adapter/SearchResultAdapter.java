/*
 * Binds SearchResultItem rows into a grouped card list, with the item layout chosen once at
 * construction from the large-font setting. For each row, convert sets the title, with optional
 * highlight markup, and shows the hot tag on the first rows. It picks the card background, margin
 * and padding from the row's position and the item count, and adds spacing for large fonts.
 * Finally it posts a task that centres the hot tag on the text line.
 */
package com.huawei.android.tips.search.adapter;

import ability.install.AppUtils;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.search.R;
import com.huawei.android.tips.search.model.SearchResultItem;

import java.util.Locale;

/**
 * 搜索结果 Adapter
 *
 */
public class SearchResultAdapter extends BaseQuickAdapter {
    /**
     * ARGB colour whose RGB part recolours the <em> spans in highlighted titles.
     */
    private final int highlightColor;
    /**
     * When true, the hot tag shows on the first three rows.
     */
    private final boolean showHotTag;

    public SearchResultAdapter(int highlightColor, boolean showHotTag) {
        super(TipsUtils.isLargeFont() ? R.layout.layout_search_result_item_aging : R.layout.layout_search_result_item);
        this.showHotTag = showHotTag;
        this.highlightColor = highlightColor;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // Items must be SearchResultItem; any other type throws ClassCastException.
        final SearchResultItem obj = (SearchResultItem) item;
        int position = helper.getAdapterPosition();
        // Every row except the first shows the divider view.
        ViewUtils.setVisible(helper.getView(R.id.view_bottom_divider), position != 0);
        TextView view = helper.getView(R.id.tv_result);
        String content = obj.getHighlightTitle();
        // Without a highlight title the plain title is shown. Otherwise that value is rendered
        // as HTML with its <em> tags recoloured.
        if (ViewUtils.isBlankOrNullString(content)) {
            view.setText(obj.getTitle());
        } else {
            String result = "";
            if (!ViewUtils.isBlankOrNullString(content)) {
                // Drops the first two hex digits, which are the alpha byte in an eight-digit
                // value: 0xFF336699 gives "ff336699" and then "336699". If the string is shorter
                // than two digits, result stays empty and empty text is shown.
                String hexResult = Integer.toHexString(highlightColor);
                if (hexResult.length() >= 2) {
                    hexResult = hexResult.substring(2);
                    result = content.replaceAll("<em>", String.format(Locale.ENGLISH, "<font color=\"#%s\">", hexResult))
                            .replaceAll("</em>", "</font>");
                }
            }
            view.setText(Html.fromHtml(result, Html.FROM_HTML_MODE_COMPACT));
        }

        int size = getItemCount();
        View hotView = helper.getView(R.id.tv_hot);
        // Only positions 0, 1 and 2 get the tag, and only when showHotTag is set.
        ViewUtils.setVisible(hotView, showHotTag && position < 3);
        View childLayout = helper.getView(R.id.ll_search_item_content);
        childLayout.setForeground(helper.itemView.getContext().getDrawable(
                R.drawable.hwlistdrawable_round_rectangle_card_bg));

        View rootView = helper.itemView;
        if (rootView != null && rootView.getContext() != null) {
            // A lone row gets the fully rounded card, the first of several rows the top-rounded
            // one, the last row the bottom-rounded one, and every other row a plain rectangle.
            if (position == 0 && size == 1) {
                rootView.setBackgroundResource(
                        com.huawei.android.tips.common.R.drawable.bg_tips_round_rectangle_card_bg);
            } else if (position == 0) {
                rootView.setBackgroundResource(
                        com.huawei.android.tips.common.R.drawable.bg_tips_round_rectangle_top_card_bg);
            } else if (position == size - 1) {
                rootView.setBackgroundResource(
                        com.huawei.android.tips.common.R.drawable.bg_tips_round_rectangle_bottom_card_bg);
            } else {
                rootView.setBackgroundResource(com.huawei.android.tips.common.R.drawable.bg_tips_rectangle_card_bg);
            }
        }

        View item_root = helper.itemView;
        if (item_root != null) {
            // Only the last row gets the fixed bottom margin; the others reset it to 0, because
            // recycled views keep their earlier margins.
            if (position == size - 1) {
                int bottomMarginPx =
                        AppUtils.getDimenPixelOffsetSafely(rootView.getContext(), R.dimen.tips_default_bottom_fixed);
                ViewUtils.setBottomMargin(rootView, bottomMarginPx);
            } else {
                ViewUtils.setBottomMargin(rootView, 0);
            }
        }

        View rootView2 = helper.itemView;
        if (rootView2 != null) {
            // Padding follows the rounded corners: radius_m at top and bottom for a lone row, at
            // the bottom only for the last row, at the top only for the first row, and none
            // otherwise. Each branch resets the padding first, so recycled rows lose their old
            // padding.
            if (position == 0 && size == 1) {
                int radiusMTop =
                        AppUtils.getDimenPixelOffsetSafely(rootView2.getContext(), R.dimen.radius_m);
                ViewUtils.setVerticalPadding(rootView2, radiusMTop);
            } else if (position == size - 1) {
                int radiusMBottom =
                        AppUtils.getDimenPixelOffsetSafely(rootView2.getContext(), R.dimen.radius_m);
                ViewUtils.setVerticalPadding(rootView2, 0);
                ViewUtils.setPaddingBottom(rootView2, radiusMBottom);
            } else if (position == 0) {
                int radiusM = AppUtils.getDimenPixelOffsetSafely(rootView2.getContext(), R.dimen.radius_m);
                ViewUtils.setVerticalPadding(rootView2, 0);
                ViewUtils.setRelativePaddingTop(rootView2, radiusM);
            } else {
                ViewUtils.setVerticalPadding(rootView2, 0);
            }
        }

        // Large fonts limit the title to two lines and set both spacer views to the scaled icon
        // size.
        if (TipsUtils.isLargeFont()) {
            TextView textView = helper.getView(R.id.tv_result);
            if (textView != null) {
                textView.setMaxLines(2);
            }
            View viewLayoutTop = helper.getView(R.id.topSpace);
            View viewLayoutBottom = helper.getView(R.id.bottomSpace);
            int hotTipsIconSearchHomeHeight = TipsUtils.getScaledIconSize();
            ViewUtils.setViewHeight(viewLayoutTop, hotTipsIconSearchHomeHeight);
            ViewUtils.setViewHeight(viewLayoutBottom, hotTipsIconSearchHomeHeight);
            ViewUtils.setVisible(viewLayoutTop, true);
            ViewUtils.setVisible(viewLayoutBottom, true);
        }
        // 将热门标签与结果文本首行垂直居中
        hotView.post(new SearchResultCenterTask(this, hotView, view));
    }
}
