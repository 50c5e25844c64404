/*
 * Maps the default display's rotation code to four constants that store the code as their angle
 * along with a portrait flag; codes 0 and 2 are portrait. currentWindowRotation maps 0, 1 and 2
 * directly and any other value to R_270.
 */
package com.huawei.android.tips.common.ui;

import android.content.Context;

import com.huawei.android.tips.common.utils.DisplayUtils;

public enum ScreenRotation {
    R_0(0, true), R_90(1, false), R_180(2, true), R_270(3, false);

    private static final int SAME_ORIENTATION_ROTATE_DIFF = 2;
    private final int angle;
    private final boolean isPortrait;

    ScreenRotation(int angle, boolean isPortrait) {
        this.angle = angle;
        this.isPortrait = isPortrait;
    }

    public static ScreenRotation currentWindowRotation(Context context) {
        int rotation = DisplayUtils.getDefaultDisplayRotation(context);
        if (rotation == 0) {
            return R_0;
        }
        if (rotation == 1) {
            return R_90;
        }
        if (rotation == 2) {
            return R_180;
        }
        // Any code other than 0, 1 or 2 falls through to R_270.
        return R_270;
    }

    public int getAngle() {
        return angle;
    }

    public boolean is180Rotate(ScreenRotation screenRotation) {
        if (screenRotation == null) {
            return false;
        }
        // Angles are rotation codes from 0 to 3, so a difference of 2 means opposite rotations.
        // For example, R_90 against R_270 gives |1 - 3| = 2 and returns true, while R_0 against
        // R_90 gives 1 and returns false.
        return Math.abs(angle - screenRotation.getAngle()) == SAME_ORIENTATION_ROTATE_DIFF;
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    public boolean isR270() {
        return this == R_270;
    }

    public boolean isR90() {
        return this == R_90;
    }

    @Override
    public String toString() {
        return "rotation{angle=" + angle + ", isPortrait=" + isPortrait + '}';
    }
}
