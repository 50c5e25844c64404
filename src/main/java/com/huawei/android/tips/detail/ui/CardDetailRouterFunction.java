package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.common.router.webguide.WebViewLongClickHelper;

import java.util.function.Function;

/**
 * A function returns whether the router is from upgrade guide
 *
 */
public final class CardDetailRouterFunction implements Function<CardDetailFragment, Boolean> {
    public static final CardDetailRouterFunction INSTANCE = new CardDetailRouterFunction();

    private CardDetailRouterFunction() {
        // default constructor
    }

    @Override
    public Boolean apply(CardDetailFragment fragment) {
        // Passes the detail params straight to the helper, which alone decides the result; a null
        // params value reaches it unchanged.
        return WebViewLongClickHelper.isUpgradeGuide(fragment.getDetailParams());
    }
}
