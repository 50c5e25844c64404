// Stand-in: the UI kit's phone search view (AppCompat's SearchView; its search bar carries the
// UI kit's id hwsearchview_search_bar).
package com.huawei.uikit.phone.hwsearchview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

import com.huawei.android.tips.common.R;

public class HwSearchView extends SearchView {
    public HwSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        findViewById(R.id.search_bar).setId(R.id.hwsearchview_search_bar);
    }
}
