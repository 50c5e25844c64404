package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;

import java.util.function.Predicate;

/**
 * A predicate judges whether the given title is not empty.
 *
 */
public final class NonEmptyTitlePredicate implements Predicate<MenuToolbar> {
    /**
     * The title to be judged.
     */
    public final String title;

    /**
     * Constructor to create this.
     *
     * @param cardTitle The title of card.
     */
    public NonEmptyTitlePredicate(String cardTitle) {
        title = cardTitle;
    }

    /**
     * The toolbar argument is ignored; the result depends only on the stored title, so it is the
     * same for every toolbar.
     */
    @Override
    public boolean test(MenuToolbar menuToolbar) {
        return !ViewUtils.isBlankOrNullString(title);
    }
}
