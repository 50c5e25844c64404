package com.huawei.android.tips.common.ui;

import com.huawei.android.tips.common.column.TipsColumn;

import java.util.function.Consumer;

/**
 * Dispatch `TipsColumn` to the `Fragment` instances of an activity
 *
 */
public final class TipsColumnDispatchConsumer implements Consumer<TipsColumn> {
    private final BaseActivity activity;

    /**
     * Constructor for `TipsColumnDispatchConsumer`
     *
     * @param activity `BaseActivity` instance to process the `TipsColumn`
     */
    public TipsColumnDispatchConsumer(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Broadcast the `TipsColumn` to `Activity` and `Fragment` instances
     *
     * @param tipsColumn `TipsColumn` instance to be broadcast
     */
    @Override
    public void accept(TipsColumn tipsColumn) {
        // Both filters run before the map step, so the conversion and the update only see
        // fragments that passed both predicates.
        activity.getSupportFragmentManager()
                .getFragments()
                .stream()
                .filter(BaseFragmentInstancePredicate.INSTANCE)
                .filter(ContextAttachedPredicate.INSTANCE)
                .map(BaseFragmentConverter.INSTANCE)
                .forEach(new TipsColumnUpdateConsumer2(tipsColumn));
        // onReady is called after the stream finishes, even when the fragment list was empty.
        activity.onReady();
    }
}
