/*
 * Handles a tap on a search history word. The text goes to a SearchQueryConsumer applied to the
 * parent fragment when that parent is a SearchFragment, and non-empty text is then reported in the
 * background with phone numbers and emails masked.
 */
package com.huawei.android.tips.search.ui;

import android.view.View;

import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.search.SearchHistoryFlowLayout;
import com.huawei.android.tips.search.SearchStatsReporter;

import java.util.Optional;

public final class SearchHotTopicsHistoryClickListener implements SearchHistoryFlowLayout.OnHistoryItemClickListener {
    public final SearchHotTopicsFragment fragment;

    @Override
    public final void onHistoryItemClick(View v, String text) {
        // The predicate runs before the cast, so a missing parent or a parent of another type
        // skips this step without error.
        Optional.ofNullable(this.fragment.getParentFragment()).filter(SearchFragmentPredicate.INSTANCE).map(SearchFragmentCast.INSTANCE).ifPresent(new SearchQueryConsumer(text));
        // Empty text still reaches the parent above, but it is never reported.
        if(ViewUtils.isEmptyCharSequence(text)) {
            return;
        }

        // Masking runs on the calling thread before the async task, so only the masked string
        // reaches the background report.
        final String maskedText = TipsUtils.maskPhoneAndEmail(text);
        ThreadUtils.runAsync(() -> SearchStatsReporter.reportHistoryWordClick(maskedText));
    }

    public SearchHotTopicsHistoryClickListener(SearchHotTopicsFragment fragment) {
        this.fragment = fragment;
    }
}
