/*
 * Consumer bound to one TipsColumn at construction that passes that same column object to each
 * BaseFragment it visits through onTipsColumnUpdateImp, so all fragments share one instance.
 */
package com.huawei.android.tips.common.ui;

import com.huawei.android.tips.common.column.TipsColumn;

import java.util.function.Consumer;

/**
 * 向碎片分发提示栏目更新
 *
 */
public final class TipsColumnUpdateConsumer implements Consumer<BaseFragment> {
    public final TipsColumn tipsColumn;

    public TipsColumnUpdateConsumer(TipsColumn tipsColumn) {
        this.tipsColumn = tipsColumn;
    }

    @Override
    public void accept(BaseFragment baseFragment) {
        baseFragment.onTipsColumnUpdateImp(tipsColumn);
    }
}
