/*
 * Picks one of two stored titles for a card detail fragment and sets it as the title; the choice
 * is made again on every accept call.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.utils.AppVersionInfo;

import java.util.function.Consumer;

/**
 * A consumer implements {@link Consumer} for {@link CardDetailFragment}.
 * <p>
 * Update the title of the fragment according to region.
 */
public final class ConditionalTextConsumer implements Consumer<CardDetailFragment> {
    private final String domesticTipsDetailTitle;

    private final String globalTipsDetailTitle;

    public ConditionalTextConsumer(String domesticTipsDetailTitle, String globalTipsDetailTitle) {
        this.domesticTipsDetailTitle = domesticTipsDetailTitle;
        this.globalTipsDetailTitle = globalTipsDetailTitle;
    }

    @Override
    public void accept(CardDetailFragment fragment) {
        // Both conditions must hold for the domestic title; a true params flag outside the
        // domestic region still yields the global title.
        String title = fragment.getDetailParams().isShowDomesticTitle() && AppVersionInfo.isDomesticRegion()
                ? domesticTipsDetailTitle
                : globalTipsDetailTitle;
        fragment.updateTitle(title);
    }
}
