package com.huawei.android.tips.detail.ui;

import android.view.Window;

import com.huawei.android.tips.base.utils.ClickThrottle;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.common.ui.BaseActivity;
import com.huawei.android.tips.common.ui.WindowRefreshRunnable;

import java.util.function.Consumer;

/**
 * A singleton consumer implements {@link Consumer} for {@link BaseActivity}.
 * <p>
 * Run the window refresh runnable in the activity after a delay.
 */
public final class ActivityWindowPostConsumer implements Consumer<BaseActivity> {
    public static final ActivityWindowPostConsumer INSTANCE = new ActivityWindowPostConsumer();

    private ActivityWindowPostConsumer() {
    }

    @Override
    public void accept(BaseActivity baseActivity) {
        // Skipped when ClickThrottle reports id 39304 as repeated, so bursts of calls do not queue
        // several refreshes.
        if (!ClickThrottle.isIdRepeated(39304)) {
            Window window = baseActivity.getWindow();
            // No window means nothing to refresh.
            if (window != null) {
                // Runs later after a 220 delay, not on this call stack.
                ThreadUtils.runDelayed(new WindowRefreshRunnable(baseActivity, window), 220L);
            }
        }
    }
}
