package com.huawei.android.tips.common.ui;

import com.huawei.android.tips.common.column.TipsColumn;

import java.util.function.Consumer;

/**
 * Update the `TipsColumn` to `Fragment`
 *
 */
public final class TipsColumnUpdateConsumer2 implements Consumer<BaseFragment> {
    private final TipsColumn tipsColumn;

    /**
     * Constructor for `TipsColumnUpdateConsumer2`
     *
     * @param tipsColumn `TipsColumn` instance update
     */
    public TipsColumnUpdateConsumer2(TipsColumn tipsColumn) {
        this.tipsColumn = tipsColumn;
    }

    /**
     * Inject `TipsColumn` to `Fragment` instance
     *
     * @param baseFragment `BaseFragment` instance to inject the `TipsColumn`
     */
    @Override
    public void accept(BaseFragment baseFragment) {
        // The tipsColumn captured at construction goes to every fragment this consumer visits; a
        // null column is passed on as is.
        baseFragment.onTipsColumnUpdateImp(tipsColumn);
    }
}
