package com.huawei.tips.ui.banner.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolderBinder类
 *
 */
@FunctionalInterface
public interface ViewHolderBinder {
    /**
     * holder基类绑定
     *
     * @param holder 需要绑定的holder
     * @param realPosition 位置
     */
    void bind(@NonNull RecyclerView.ViewHolder holder, int realPosition);
}
