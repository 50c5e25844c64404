// Stand-in: the phone maker's window-manager API. Cutout mode goes to Android's own field; a plain
// phone has no side display.
package com.huawei.android.view;

import android.view.WindowManager;

public final class WindowManagerEx {
    private WindowManagerEx() {
    }

    public static final class LayoutParamsEx {
        public LayoutParamsEx(WindowManager.LayoutParams layoutParams) {
        }

        public void setDisplaySideMode(int mode) {
        }

        public static void setDisplayCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        }
    }
}
