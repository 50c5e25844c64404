/*
 * Tells the scrollbar how far the list content is over-scrolled by reading the content view's
 * vertical translation.
 */
package com.huawei.android.tips.search.ui;

import android.view.View;

import com.huawei.android.tips.common.widget.scrollbar.TipsOverScrollProxy;

class TranslationOverScrollProxy implements TipsOverScrollProxy {
    final View contentView;

    TranslationOverScrollProxy(SearchResultListFragment fragment, View contentView) {
        super();
        this.contentView = contentView;
    }

    @Override  // com.huawei.android.tips.common.widget.scrollbar.TipsOverScrollProxy
    public int getOverScrollOffset() {
        // The sign is flipped and any fraction is cut off, so a translation of 30.7 px gives -30.
        return -((int)this.contentView.getTranslationY());
    }

    @Override  // com.huawei.android.tips.common.widget.scrollbar.TipsOverScrollProxy
    public boolean isOverScroll() {
        // The same truncation applies, so any translation strictly between -1 and 1 px counts as
        // not over-scrolled.
        return ((int)this.contentView.getTranslationY()) != 0;
    }
}
