/*
 * Immutable value holding whether the navigation bar is shown and its height, with equality,
 * hashing and text all based on both fields, so two states are equal only when both match.
 */
package com.huawei.android.tips.common.ui;

import java.util.Objects;

/**
 * navigationbarstate(导航栏状态)
 */
public class NavigationBarState {
    private final boolean navigationBarShow;
    private final int navigationBarHeight;

    /**
     * Package-private, so only this package creates states; the height is stored as given even
     * when show is false.
     */
    NavigationBarState(boolean show, int height) {
        this.navigationBarShow = show;
        this.navigationBarHeight = height;
    }

    public int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    public boolean isNavigationBarShow() {
        return navigationBarShow;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NavigationBarState)) {
            return false;
        }
        NavigationBarState that = (NavigationBarState) object;
        // For example (true, 120) equals (true, 120) but not (false, 120) or (true, 0).
        return navigationBarShow == that.navigationBarShow && navigationBarHeight == that.navigationBarHeight;
    }

    @Override
    public int hashCode() {
        return Objects.hash(navigationBarShow, navigationBarHeight);
    }

    @Override
    public String toString() {
        // Produces text such as navigationBarState{isShow=true, navigationBarHeight=120}.
        StringBuilder builder = new StringBuilder();
        builder.append("navigationBarState{isShow=");
        builder.append(navigationBarShow);
        builder.append(", navigationBarHeight=");
        builder.append(navigationBarHeight);
        builder.append('}');
        return builder.toString();
    }
}
