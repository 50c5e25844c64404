/*
 * Applied to a HomeBannerHolderListener, asks that listener's fragment to bind the stored banner
 * holder at the stored position. Both values are captured at construction, so a later move of the
 * holder is not reflected.
 */
package com.huawei.android.tips.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.android.tips.home.ui.HomeBannerHolderListener;

import java.util.function.Consumer;

/**
 * 将Holder及其位置交给首页横幅监听进行绑定
 *
 */
public final class HolderPositionConsumer implements Consumer {
    public final BaseViewHolder holder;
    public final int position;

    public HolderPositionConsumer(BaseViewHolder baseViewHolder, int i) {
        this.holder = baseViewHolder;
        this.position = i;
    }

    @Override
    public final void accept(Object obj) {
        BaseViewHolder baseViewHolder = this.holder;
        ((HomeBannerHolderListener) obj).fragment.bindBannerViewHolder(baseViewHolder, this.position);
    }
}
