package com.huawei.android.tips.common.ui;

import java.util.function.Consumer;

/**
 * Show message given
 *
 */
public final class ShowToastConsumer implements Consumer<BaseActivity> {
    private final CharSequence text;

    /**
     * Constructor for `ShowToastConsumer`
     *
     * @param text `CharSequence` to show
     */
    public ShowToastConsumer(CharSequence text) {
        this.text = text;
    }

    /**
     * Show message
     *
     * @param activity `Activity` instance to show toast
     */
    @Override
    public void accept(BaseActivity activity) {
        // Text is fixed at construction, so every activity this consumer visits shows the same
        // message.
        activity.showToast(text);
    }
}
