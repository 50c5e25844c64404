/*
 * Singleton function that maps a hidden-state checker to Boolean true when the fragment it holds
 * is not hidden. The argument must be a HomeBannerListener, or the cast throws.
 */
package com.huawei.tips.ui.banner;

import com.huawei.android.tips.home.ui.HomeBannerListener;

import java.util.function.Function;

public final class NotHiddenFunction implements Function {

    public static final NotHiddenFunction INSTANCE = new NotHiddenFunction();

    @Override
    public final Object apply(Object obj) {
        return !((HomeBannerListener) (TipsBanner.HiddenChecker) obj).fragment.isHidden();
    }

    private NotHiddenFunction() {
    }
}
