/*
 * Wraps another RecyclerView adapter so a banner can scroll endlessly. While looping is on and the
 * wrapped list is non-empty, it reports Integer.MAX_VALUE items and maps each outer position to
 * position modulo the real count before delegating. Creation, recycling, attachment and observer
 * registration go straight to the wrapped adapter. Each bound item view is tagged with its outer
 * position, inner position and holder for later lookup.
 */
package com.huawei.tips.ui.banner;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.android.tips.home.R;

import java.util.Optional;

/**
 * 无限循环的adapter包装类
 *
 */
final class InfiniteLoopAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final RecyclerView.Adapter<VH> wrappedAdapter;

    /**
     * Starts true; changed only by setLoopEnabled, and read on every count and position lookup.
     */
    private boolean loopEnabled = true;

    InfiniteLoopAdapter(RecyclerView.Adapter<VH> wrapped) {
        // 保存并包装RecyclerView adapter
        wrappedAdapter = wrapped;
    }

    /**
     * Gives 0 when no wrapped adapter was given.
     */
    int getRealItemCount() {
        return Optional.ofNullable(wrappedAdapter).map(RecyclerView.Adapter::getItemCount).orElse(0);
    }

    void setLoopEnabled(boolean enabled) {
        // Compared before the old value is overwritten; the flag goes to FlagPredicate, which
        // filters whether notifyDataSetChanged runs.
        boolean changed = enabled != loopEnabled;

        loopEnabled = enabled;
        Optional.ofNullable(wrappedAdapter)
            .filter(new FlagPredicate(changed))
            .ifPresent(adapter -> ((RecyclerView.Adapter<?>) adapter).notifyDataSetChanged());
    }

    // 循环开启且列表不为空时, 把外部position换算为包装adapter中的position
    private int toInnerPosition(int position, int realItemCount) {
        // Example: with 3 real items, outer position 7 maps to 1; with looping off or an empty
        // list, the position passes through unchanged.
        return loopEnabled && realItemCount != 0 ? position % realItemCount : position;
    }

    /**
     * With 3 items this returns Integer.MAX_VALUE while looping and 3 when not; an empty list
     * gives 0 either way.
     */
    @Override
    public int getItemCount() {
        // 获取包装adapter保存的的列表长度
        int realItemCount = getRealItemCount();

        // 如果关闭自动循环, 返回包装的adapter列表长度
        if (!loopEnabled) {
            return realItemCount;
        }

        // 否则, 如果包装的adapter列表不为空, 返回一个最大值来模拟无限循环
        return realItemCount == 0
            ? 0
            : Integer.MAX_VALUE;
    }

    @Override
    public long getItemId(int position) {
        // 自动循环时, 包装adapter的item id从position 0-index开始, 所以需要计算一下
        return wrappedAdapter.getItemId(toInnerPosition(position, getRealItemCount()));
    }

    @Override
    public int getItemViewType(int position) {
        // 自动循环时, 包装adapter的view type从position 0-index开始, 所以需要计算一下
        return wrappedAdapter.getItemViewType(toInnerPosition(position, getRealItemCount()));
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Only the wrapped adapter records stable ids; this wrapper's own flag is left as it was.
        wrappedAdapter.setHasStableIds(hasStableIds);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // 计算实际的列表index
        int innerPosition = toInnerPosition(position, getRealItemCount());

        // 委托到包装的adapter中
        wrappedAdapter.onBindViewHolder(holder, innerPosition);

        // 添加标记
        holder.itemView.setTag(R.id.Key_PageItemPositionReal, position);
        holder.itemView.setTag(R.id.Key_PageItemPosition, innerPosition);
        // Tags are rewritten on every bind, since recycled views carry the previous item's values;
        // FindHolderFunction matches the outer position and reads back the holder.
        holder.itemView.setTag(R.id.Key_PageViewHolder, holder);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // createViewHolder, not onCreateViewHolder, so the library's bookkeeping, such as the
        // holder's view type, is applied.
        return wrappedAdapter.createViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull VH holder) {
        return wrappedAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        wrappedAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        wrappedAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        wrappedAdapter.onViewRecycled(holder);
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        wrappedAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        wrappedAdapter.unregisterAdapterDataObserver(observer);
    }
}
