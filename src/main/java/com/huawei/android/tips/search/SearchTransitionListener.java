/*
 * Drives the open-search animation from one progress value. The content container fades out and
 * slides up during the first third of the progress. The search container stays hidden for the
 * first sixth, then fades in and slides into place by the end. onOpenBegin posts a message on the
 * shared TipsBus when opening starts.
 */
package com.huawei.android.tips.search;

import ability.install.AppUtils;

import android.view.View;

import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.widget.OnOpenSearchListener;

import java.math.BigDecimal;
import java.math.MathContext;

public class SearchTransitionListener implements OnOpenSearchListener {
    private final static float TOTAL_RATIO = 6.0f;
    private final static float TOTAL_RATIO_SEARCH = 5.0f;
    /**
     * About 0.1666667 at DECIMAL32 precision: the share of progress that passes before the search
     * container starts to move.
     */
    private final static float MAIN_ANIMATOR_DELAY_PROPORTION = new BigDecimal(1).divide(new BigDecimal(TOTAL_RATIO),
            MathContext.DECIMAL32).floatValue();
    /**
     * 6 / 5 = 1.2, which stretches the remaining five sixths of the progress back onto 0 to 1.
     */
    private final static float MAIN_ANIMATOR_DELAY_MAP_SCALE = new BigDecimal(TOTAL_RATIO).divide(new BigDecimal(
            TOTAL_RATIO_SEARCH), MathContext.DECIMAL32).floatValue();
    private final static float SEARCH_ANIMATOR_DELAY_PROPORTION = 3.0f;
    private final static int IN_SEARCH_TRANSLATION_DP_VALUE = 30;
    private final View contentContainer;
    private final View searchContainer;
    private final float mTranslationDistance = AppUtils.dpToPx(IN_SEARCH_TRANSLATION_DP_VALUE);

    protected SearchTransitionListener(View contentContainer, View searchContainer) {
        this.contentContainer = contentContainer;
        this.searchContainer = searchContainer;
    }

    @Override
    public void onAnimatorProgress(float progress) {
        if (contentContainer != null) {
            // Runs at triple speed and is clamped at 1: progress 0.2 gives 0.6, so the content is
            // 60% faded and 18dp up, and from progress 1/3 on it is fully hidden.
            float tmpProcess = progress * SEARCH_ANIMATOR_DELAY_PROPORTION;
            if (tmpProcess >= 1f) {
                tmpProcess = 1f;
            }
            contentContainer.setTranslationY(-mTranslationDistance * tmpProcess);
            float alpha = BigDecimal.valueOf(1).subtract(BigDecimal.valueOf(tmpProcess)).floatValue();
            contentContainer.setAlpha(alpha);
            contentContainer.setVisibility(alpha <= 0 ? View.INVISIBLE : View.VISIBLE);
        }
        if (searchContainer != null) {
            // 搜索主页延迟 1 / TOTAL_RATIO 执行
            float tmpProcess = (progress - MAIN_ANIMATOR_DELAY_PROPORTION);
            // Progress 0.5 gives (0.5 - 0.1667) * 1.2 = 0.4, and progress 1 gives 1.0, so the
            // panel ends at alpha 1 with no offset.
            if (tmpProcess <= 0) {
                tmpProcess = 0;
            } else {
                tmpProcess *= MAIN_ANIMATOR_DELAY_MAP_SCALE;
            }
            searchContainer.setTranslationY((1 - tmpProcess) * mTranslationDistance);
            searchContainer.setAlpha(tmpProcess);
            searchContainer.setVisibility(tmpProcess <= 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onOpenBegin() {
        TipsBus.getInstance().post(new BusMessage(2, true));
    }
}
