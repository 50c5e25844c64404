/*
 * Lists where the window sits, with a state string that only toString uses. START and END are the
 * two values isInMultiWindow accepts, while FLOAT, FOLD_SCREEN_EXPAND and MAGIC_WINDOW are set by
 * the floating, expanded-fold and magic-window checks.
 */
package com.huawei.android.tips.common.ui;

public enum WindowLocation {
    FULL("full"), START("start"), END("end"), FLOAT("float"),
    FOLD_SCREEN_EXPAND("foldScreenExpand"),
    MAGIC_WINDOW("magicWindow");

    private String state;

    WindowLocation(String state) {
        this.state = state;
    }

    public boolean isEnd() {
        return this == END;
    }

    public boolean isFloat() {
        return this == FLOAT;
    }

    public boolean isFoldScreenExpand() {
        return this == FOLD_SCREEN_EXPAND;
    }

    public boolean isFull() {
        return this == FULL;
    }

    public boolean isInMultiWindow() {
        return this == START || this == END;
    }

    public boolean isMagicWindow() {
        return this == MAGIC_WINDOW;
    }

    public boolean isStart() {
        return this == START;
    }

    @Override
    public String toString() {
        return "WindowLocation{state='" + state + '\'' + '}';
    }
}
