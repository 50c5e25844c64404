/*
 * Immutable set of three Android resource ids: a title string, a subtitle string and an icon
 * drawable. CardCategories builds seven of these and looks them up by position.
 */
package com.huawei.android.tips.home.model;

/**
 * Represents a category item on the home page
 */
public class CardCategory {
    private int titleRes;
    private int subtitleRes;
    private int iconRes;

    public CardCategory(int titleRes, int subtitleRes, int iconRes) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconRes;
    }

    public int getSubtitleRes() {
        return subtitleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
