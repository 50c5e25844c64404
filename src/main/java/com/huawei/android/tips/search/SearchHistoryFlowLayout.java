/*
 * Shows search-history words as tag views that flow left to right and wrap onto new rows, with at
 * most three rows. setHistoryWords inflates one TextView per word and asks for one layout.
 * onMeasure then groups the children into FlowLine rows and sizes the view, and onLayout places
 * those rows. The row list and the set of placed views are rebuilt in each measure pass and read
 * during layout, so layout depends on a measure pass having run first.
 */
package com.huawei.android.tips.search;

import ability.install.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 搜索历史（tag）流式布局组件（不复用、不滚动）
 *
 */

public class SearchHistoryFlowLayout extends ViewGroup {
    private final List<String> mHistoryWords = new ArrayList<>();
    private final List<FlowLine> mLines = new ArrayList<>();
    /**
     * Views placed in the current layout pass; any child missing from this set is collapsed, so
     * onMeasure must clear it on every pass.
     */
    private final Set<View> mLayoutViews = AppUtils.newHashSet();
    private final int mHorizontalSpacing = AppUtils.dpToPx(8.0F);
    private final int mVerticalSpacing = mHorizontalSpacing;
    /**
     * Tags that would start a fourth row are never placed.
     */
    private final int mMaxLines = 3;
    private OnHistoryItemClickListener mClickListener;

    public SearchHistoryFlowLayout(Context context) {
        this(context, null);
    }

    public SearchHistoryFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置历史词条
     *
     * @param historyWords historyWords
     */
    public void setHistoryWords(List<String> historyWords) {
        // A null list removes every tag view but leaves the stored word list unchanged.
        if (historyWords == null) {
            removeAllViews();
            return;
        }

        this.mHistoryWords.clear();
        this.mHistoryWords.addAll(historyWords);

        // The in-layout variants avoid a layout request for each child; the single requestLayout
        // at the end covers all the changes.
        removeAllViewsInLayout();
        for (String historyWord : mHistoryWords) {
            View child = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_history, this, false);
            // A word is skipped when the inflated root is not a TextView.
            if (child instanceof TextView) {
                TextView view = (TextView) child;

                view.setText(historyWord);
                // The listener field is read at click time, so a listener set after the words
                // still receives clicks, and the view's current text is passed as the word.
                view.setOnClickListener(src -> {
                    if (mClickListener != null && src instanceof TextView) {
                        mClickListener.onHistoryItemClick(src, ((TextView) src).getText().toString());
                    }
                });

                addViewInLayout(child, getChildCount(),
                        new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }

        requestLayout();
    }

    /**
     * 设置点击事件
     *
     * @param listener OnHistoryItemClickListener
     */
    public void setOnHistoryItemClickListener(OnHistoryItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < mLines.size() && i < mMaxLines; ++i) {
            FlowLine line = mLines.get(i);
            // Each row starts at x = 0 and its views are top-aligned; the next row begins below
            // the row's tallest view plus the vertical spacing.
            int left = 0;

            for (View view : line.views) {
                int right = left + view.getMeasuredWidth();
                int bottom = top + view.getMeasuredHeight();

                view.layout(left, top, right, bottom);
                mLayoutViews.add(view);

                left += view.getMeasuredWidth() + mHorizontalSpacing;
            }

            top += line.lineHeight + mVerticalSpacing;
        }

        // 超过 mMaxLines 的 child 复位
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View view = getChildAt(i);
            if (!mLayoutViews.contains(view)) {
                view.layout(0, 0, 0, 0);
            }
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mLines.clear();
        mLayoutViews.clear();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int childCount = getChildCount();
        int layoutHeight = 0;
        FlowLine line = new FlowLine();
        int maxLineWidth = 0;
        boolean reachMax = false;
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            int childCanOccupy = child.getMeasuredWidth();
            // Wraps when the spacing plus this child would exceed the width: with width 300, row
            // width 250, spacing 8 and child 60, 250 + 8 + 60 = 318 > 300, so the row is closed.
            if (line.lineWidth + (line.isEmpty() ? 0 : mHorizontalSpacing) + childCanOccupy > widthSize) {
                maxLineWidth = Math.max(maxLineWidth, line.lineWidth);
                layoutHeight += line.lineHeight + mVerticalSpacing;

                mLines.add(line);
                // Measuring stops when the third row closes; the child that caused the wrap and
                // every later child stay out of the rows, so onLayout collapses them.
                if (mLines.size() >= mMaxLines) {
                    reachMax = true;
                    break;
                } else {
                    line = new FlowLine();
                }
            }

            line.lineWidth += (line.isEmpty() ? 0 : mHorizontalSpacing) + childCanOccupy;
            line.lineHeight = Math.max(child.getMeasuredHeight(), line.lineHeight);

            line.views.add(child);
        }

        // 将最后一行加入 mLines 列表 （如果行中有 child 且当前未达到最大行数）
        if (!line.isEmpty() && !reachMax) {
            maxLineWidth = Math.max(maxLineWidth, line.lineWidth);

            layoutHeight += line.lineHeight + mVerticalSpacing;
            mLines.add(line);
        }
        // Removes the spacing added after the last row and floors the height at 0 when there are
        // no rows: two 40px rows give 40 + 8 + 40 + 8 - 8 = 88 before padding.
        layoutHeight = Math.max(layoutHeight - mVerticalSpacing, 0);
        layoutHeight += getPaddingTop() + getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Exact specs are honoured; otherwise the widest row and the summed row heights are used.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : maxLineWidth,
                heightMode == MeasureSpec.EXACTLY ? heightSize : layoutHeight);
    }

    /**
     * 点击事件
     *
     */
    public interface OnHistoryItemClickListener {
        /**
         * 历史词条点击回调
         *
         * @param src  View
         * @param word String
         */
        void onHistoryItemClick(View src, String word);
    }

    /**
     * 流式布局中的一行：包含的组件、行高及行宽
     */
    private static class FlowLine {
        /**
         * 行中包含的所有组件
         */
        List<View> views = new ArrayList<>();

        /**
         * 行高度
         */
        int lineHeight;

        /**
         * 行中所有组件总宽
         */
        int lineWidth;

        /**
         * An empty row adds no leading spacing before its first view.
         */
        boolean isEmpty() {
            return views.isEmpty();
        }
    }
}
