// Stand-in: the UI kit's haptic helper (Android's haptic feedback on the view).
package com.huawei.uikit.hwcommon.utils;

import android.view.HapticFeedbackConstants;
import android.view.View;

public final class HwVibrateUtil {
    private HwVibrateUtil() {
    }

    public static boolean vibrator(View view, int type, int flags) {
        return view != null && view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }
}
