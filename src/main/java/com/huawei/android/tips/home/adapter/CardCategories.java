/*
 * Holds a fixed table of seven card categories, each made of a title string, a subtitle string and
 * an icon drawable, and returns one resource id per call for a given position. Each getter passes
 * the list through two index filters and returns a default resource when either filter rejects the
 * index.
 */
package com.huawei.android.tips.home.adapter;

import com.huawei.android.tips.home.R;
import com.huawei.android.tips.home.model.CardCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Static basic card information for the card categories, looked up by position
 */
public class CardCategories {
    /**
     * Filled once in the static block. List order is the lookup order, so index 0 is the first
     * category and 6 the last.
     */
    private static final List<CardCategory> categories = new ArrayList<>(7);

    static {
        categories.add(new CardCategory(R.string.menu_category_title_v9_01, R.string.menu_subtitle_learn_basics,
            R.drawable.menu_category_01));
        categories.add(new CardCategory(R.string.menu_title_entertainment, R.string.menu_subtitle_entertainment,
            R.drawable.menu_category_02));
        categories.add(new CardCategory(R.string.menu_title_ai_life, R.string.menu_subtitle_ai_life,
            R.drawable.menu_category_03));
        categories.add(new CardCategory(R.string.menu_title_ai_office, R.string.menu_subtitle_ai_office,
            R.drawable.menu_category_04));
        categories.add(new CardCategory(R.string.menu_title_ai_travel, R.string.menu_subtitle_ai_travel,
            R.drawable.menu_category_05));
        categories.add(new CardCategory(R.string.menu_title_health, R.string.menu_subtitle_health,
            R.drawable.menu_category_06));
        categories.add(new CardCategory(R.string.menu_title_personal_settings,
            R.string.menu_subtitle_personal_settings, R.drawable.menu_category_07));
    }

    /**
     * Index 7 or higher fails the size filter and returns placeholder_card_group_icon; index 2
     * returns the third category's icon. The Integer cast is needed because the chain uses raw
     * types.
     */
    static int getIconRes(int index) {
        return (Integer) Optional
            .of(categories)
            .filter(new NonNegativeIndexPredicate(index))
            .filter(list -> index < categories.size())
            .map(new ItemAtPosition(index))
            .map(category -> ((CardCategory) category).getIconRes())
            .orElse(R.drawable.placeholder_card_group_icon);
    }

    /**
     * Falls back to the app name string when the index is out of range, for example index 9 with
     * seven entries.
     */
    static int getSubtitleRes(int index) {
        return (Integer) Optional
            .of(categories)
            .filter(new IndexCheckPredicate(index))
            .filter(list -> index < categories.size())
            .map(new ItemAtIndex(index))
            .map(category -> ((CardCategory) category).getSubtitleRes())
            .orElse(R.string.app_name);
    }

    /**
     * Same lookup as the subtitle getter, returning the title id or the app name fallback.
     */
    static int getTitleRes(int index) {
        return (Integer) Optional
            .of(categories)
            .filter(new ValidIndexPredicate(index))
            .filter(list -> index < categories.size())
            .map(new CardAtPosition(index))
            .map(category -> ((CardCategory) category).getTitleRes())
            .orElse(R.string.app_name);
    }
}
