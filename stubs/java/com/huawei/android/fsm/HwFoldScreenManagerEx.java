// Stand-in: the phone maker's fold-screen API. A plain phone doesn't fold, so its mode never changes.
package com.huawei.android.fsm;

public final class HwFoldScreenManagerEx {
    private HwFoldScreenManagerEx() {
    }

    public static boolean isFoldable() {
        return false;
    }

    public static int getDisplayMode() {
        return 0;
    }

    public static void registerFoldDisplayMode(FoldDisplayModeListener listener) {
    }

    public static void unregisterFoldDisplayMode(FoldDisplayModeListener listener) {
    }

    public interface FoldDisplayModeListener {
        void onScreenDisplayModeChange(int mode);
    }
}
