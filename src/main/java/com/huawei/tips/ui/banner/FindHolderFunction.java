/*
 * Function that scans a RecyclerView's attached children for the one whose real-position tag
 * equals the stored position, and returns that child's view holder in an Optional. It reads the
 * tags that InfiniteLoopAdapter.onBindViewHolder writes on each bound item view.
 */
package com.huawei.tips.ui.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.android.tips.home.R;

import java.util.Optional;
import java.util.function.Function;

/**
 * FindHolderFunction函数密封类
 *
 */
public final class FindHolderFunction implements Function {
    public final int position;

    public FindHolderFunction(int position) {
        this.position = position;
    }

    @Override
    public final Object apply(Object param) {
        int realPosition = position;

        RecyclerView recyclerView = (RecyclerView) param;
        int childCount = recyclerView.getChildCount();

        for (int index = 0; index < childCount; ++index) {
            View it = recyclerView.getChildAt(index);

            try {
                Object positionTag = it.getTag(R.id.Key_PageItemPositionReal);

                // String.valueOf turns a missing tag into the text null, which fails parsing and
                // lands in the catch, so untagged children are skipped.
                if (Integer.parseInt(String.valueOf(positionTag)) != realPosition) {
                    continue;
                }
            } catch (NumberFormatException e) {
                continue;
            }

            Object holderTag = it.getTag(R.id.Key_PageViewHolder);

            // The first matching child whose holder tag is a ViewHolder wins; if no child matches,
            // Optional.empty is returned.
            if (holderTag instanceof RecyclerView.ViewHolder) {
                return Optional.of((RecyclerView.ViewHolder) holderTag);
            }
        }
        return Optional.empty();
    }
}
