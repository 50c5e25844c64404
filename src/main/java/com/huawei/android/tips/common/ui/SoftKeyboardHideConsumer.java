package com.huawei.android.tips.common.ui;

import com.huawei.android.tips.common.utils.SoftKeyBoardManager;

import java.util.function.Consumer;

/**
 * Hide soft keyboard if necessary
 *
 */
public final class SoftKeyboardHideConsumer implements Consumer<BaseActivity> {

    /**
     * Constant for consumer
     */
    public static final SoftKeyboardHideConsumer INSTANCE = new SoftKeyboardHideConsumer();

    /**
     * Hide soft keyboard if previously shown
     *
     * @param baseActivity Activity instance to receive the event
     */
    @Override
    public void accept(BaseActivity baseActivity) {
        // Checks visibility first so hideSoftKeyboard runs only while the keyboard is shown; when
        // it is already hidden this does nothing.
        if (SoftKeyBoardManager.isKeyboardVisible(baseActivity)) {
            SoftKeyBoardManager.hideSoftKeyboard(baseActivity);
        }
    }

    private SoftKeyboardHideConsumer() {
    }
}
