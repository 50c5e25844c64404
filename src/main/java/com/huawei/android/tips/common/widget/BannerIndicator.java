/*
 * Draws a row or column of dot page indicators. The constructor reads colors, dot size, spacing,
 * count, slide mode and orientation from XML attributes. setCellCount changes the count and
 * requests a new measure, setSelectedIndex picks the highlighted dot, and updatePosition supplies
 * the pager's page and fractional offset. In horizontal slide mode, onDraw draws the selected dot
 * as a rounded bar twice the dot size that stretches and shrinks with the offset. Dots after the
 * selected one are shifted by one dot size to make room for that bar.
 */
package com.huawei.android.tips.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.android.tips.common.R;

import java.util.Objects;

import ability.install.AppUtils;

/**
 * 指示器 圆点风格
 */
public class BannerIndicator extends View {
    /**
     * 用于drawCircle
     */
    private final Paint paint = new Paint();

    /**
     * 未选中的颜色
     */
    private int normalColor;

    /**
     * 选中的颜色
     */
    private int selectColor;

    /**
     * 点的尺寸
     */
    private int cellSize;

    /**
     * 点之间的间距
     */
    private int cellSpacing;

    /**
     * 点的总数
     */
    private int cellCount;

    /**
     * 选中的坐标
     */
    private int selectedIndex;

    /**
     * 当前位置
     */
    private int position = 0;

    /**
     * 当前位置的偏移量
     */
    private float positionOffset = 0.0f;

    /**
     * 是否支持滚动动画
     */
    private boolean smoothSlide;

    /**
     * 0-水平，1-竖向
     */
    private int orientation;

    /**
     * Reused for the selected bar on every draw, so onDraw allocates nothing.
     */
    private final RectF rect = new RectF();

    /**
     * Without attributes, dots default to 6dp with 6dp gaps and a white selected color, while
     * count and orientation keep their zero field defaults (no dots, horizontal).
     */
    public BannerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        int defaultCellSize = AppUtils.dpToPx(6.0F);
        int defaultCellSpacing = AppUtils.dpToPx(6.0F);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicator);
            // A normal color of 0 counts as unset and is replaced below, so fully transparent
            // black cannot be chosen from XML.
            normalColor = typedArray.getColor(R.styleable.BannerIndicator_normalColor, 0);
            selectColor = typedArray.getColor(R.styleable.BannerIndicator_selectColor, Color.WHITE);
            cellSize = typedArray.getDimensionPixelSize(R.styleable.BannerIndicator_cellSize, defaultCellSize);
            cellSpacing = typedArray.getDimensionPixelSize(R.styleable.BannerIndicator_cellSpacing, defaultCellSpacing);
            cellCount = typedArray.getInt(R.styleable.BannerIndicator_cellCount, 0);
            smoothSlide = typedArray.getBoolean(R.styleable.BannerIndicator_isSmoothSlide, false);
            orientation = typedArray.getInt(R.styleable.BannerIndicator_android_orientation, 0);
            typedArray.recycle();
        } else {
            selectColor = Color.WHITE;
            cellSize = defaultCellSize;
            cellSpacing = defaultCellSpacing;
            smoothSlide = false;
        }

        // Derives the unselected color from the selected one at alpha 0.2; the white default gives
        // white at 20% opacity.
        if (normalColor == 0) {
            Color color = Color.valueOf(selectColor);
            normalColor = Color.argb(0.2f, color.red(), color.green(), color.blue());
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(cellSize);
        paint.setColor(normalColor);
    }

    /**
     * 设置当前位置
     *
     * @param position 当前的位置
     * @param offset 偏移量
     */
    public void updatePosition(int position, float offset) {
        // Position is the pager's page index and offset its fraction toward the next page;
        // postInvalidate only schedules a redraw and may be called off the UI thread.
        this.position = position;
        positionOffset = offset;
        postInvalidate();
    }

    /**
     * 设置指示点的总数
     *
     * @param count 总数
     */
    public void setCellCount(int count) {
        // The measured size depends on the count, so a layout pass is requested, not just a
        // redraw.
        cellCount = count;
        requestLayout();
    }

    /**
     * 设置选中时的Index
     *
     * @param index 选中的index
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A size below 2 would give a radius of 0 after the shift by one, and a count of zero or
        // less leaves nothing to draw.
        if (Objects.isNull(canvas) || cellSize < 2 || cellCount <= 0) {
            return;
        }
        // 点与边界的间距
        int cellCoordinate = cellSize >> 1;
        // 点的半径
        int cellRadius = cellSize >> 1;
        // 相邻两点开始位置的间距
        int unitSize = cellSize + cellSpacing;
        // With size 6 and spacing 6 (unitSize 12), the centers start at 3, 15, 27 and so on.
        for (int i = 0; i < cellCount; ++i) {
            // 点的坐标
            int coordinate = cellCoordinate + unitSize * i;
            if (selectedIndex == i) {
                paint.setColor(selectColor);
            } else {
                paint.setColor(normalColor);
            }
            // Later dots move by one extra dot size, leaving room for the bar; with index 1
            // selected, the third dot's center moves from 27 to 33.
            if (i > selectedIndex) {
                coordinate += cellSize;
            }
            if (orientation == 0) {
                // 水平方向绘制
                if (selectedIndex == i && smoothSlide) {
                    // 循环滚动到最后一页时，使当前位置的点滚动到第一页的位置
                    float offset;
                    // Wrapping from the last page back to the first makes the offset run from -1
                    // up to 0, so the negative branch below is used.
                    if (selectedIndex == 0 && position == (cellCount - 1)) {
                        offset = positionOffset - 1.0f;
                    } else {
                    // 设置整体偏移量，为当前偏移量减去前置位置的pageIndex
                        offset = position - selectedIndex + positionOffset;
                    }
                    float extendSpace = cellSize;

                    // 计算选中点的圆角矩形区域
                    if (offset >= 0.0f) {
                        // With the example sizes and index 1 selected, the right edge stretches
                        // first: the bar spans 12 to 31.2 at offset 0.3 and reaches 36 at 0.5.
                        if (offset <= 0.5f) {
                            rect.set(coordinate - cellRadius, 0.0f,
                                    coordinate - cellRadius + extendSpace + extendSpace + 2 * unitSize * offset,
                                    extendSpace);
                        } else {
                            // Past 0.5 the right edge stays at 36 and the left edge catches up,
                            // reaching 24 at offset 1, which is index 2's resting span.
                            rect.set(coordinate - cellRadius + 2 * unitSize * (offset - 0.5f), 0.0f,
                                    coordinate + cellRadius + extendSpace + extendSpace + cellSpacing, extendSpace);
                        }
                    } else {
                        // Moving left mirrors this: the left edge goes from 12 to 4.8 at offset
                        // -0.3 and to 0 at -0.5, with the right edge fixed at 24.
                        if (offset >= -0.5f) {
                            rect.set(coordinate + cellRadius - extendSpace + 2 * unitSize * offset, 0.0f,
                                    coordinate + cellRadius + extendSpace, extendSpace);
                        } else {
                            // Below -0.5 the left edge stays at 0 and the right edge shrinks,
                            // reaching 12 at -1, which is index 0's resting span.
                            rect.set(coordinate - cellRadius - unitSize, 0.0f,
                                    coordinate + cellRadius + extendSpace + 2 * unitSize * (offset + 0.5f), extendSpace);
                        }
                    }
                    canvas.drawRoundRect(rect, cellRadius, cellRadius, paint);
                } else {
                    canvas.drawCircle(coordinate, cellRadius, cellRadius, paint);
                }
            } else {
                // 垂直方向绘制
                canvas.drawCircle(cellRadius, coordinate, cellRadius, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measuredWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Under AT_MOST or UNSPECIFIED the size comes from the dots alone; the parent's limit is
        // not applied.
        if (measuredWidthMode != MeasureSpec.EXACTLY) {
            if (cellCount == 0) {
                measuredWidthSize = 0;
            } else if (orientation == 0) {
                // Example: 3 dots of 6px with 6px gaps give 18 + 12 = 30px. One more cellSize
                // (36px) is added because the dots after the selected one are shifted by that much.
                measuredWidthSize = cellSize * cellCount + cellSpacing * (cellCount - 1) + cellSize;
            } else {
                measuredWidthSize = cellSize + getPaddingStart() + getPaddingEnd();
            }
        }

        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (measureHeightMode != MeasureSpec.EXACTLY) {
            if (cellCount == 0) {
                measureHeightSize = 0;
            } else {
                // Horizontally this is one dot plus vertical padding; vertically it is all dots
                // plus gaps, with no extra dot size.
                measureHeightSize =
                        orientation == 0 ? cellSize + getPaddingTop() + getPaddingBottom() : cellSize * cellCount + cellSpacing * (cellCount - 1);
            }
        }

        setMeasuredDimension(measuredWidthSize, measureHeightSize);
    }
}
