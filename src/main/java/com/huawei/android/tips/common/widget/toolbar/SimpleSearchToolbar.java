/*
 * Search toolbar with a back icon and a search field that is visible from the start. initView
 * inflates the layout, throttles back clicks and routes them to an optional listener, makes the
 * search field visible and passes it to setupSearchView, and only then attaches the layout. Text
 * input on the field is enabled separately through showSearchView.
 */
package com.huawei.android.tips.common.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.huawei.android.tips.base.utils.ClickThrottle;
import com.huawei.android.tips.common.R;
import com.huawei.android.tips.common.utils.TipsUtils;

import java.util.Optional;

/**
 * Search Toolbar with back button.
 */
public class SimpleSearchToolbar extends BaseSearchToolbar {
    /**
     * Stays null until a caller registers one, and back clicks are not forwarded while it is null.
     */
    private OnClickListener backClickListener = null;

    public SimpleSearchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.simple_search_toolbar_container, this, false);
        backButton = view.findViewById(R.id.iv_back);
        backButton.setOnClickListener(inView -> {
            // ClickThrottle checks repeats under id 1, and a click it reports as repeated is
            // dropped before reaching the listener.
            if (ClickThrottle.isIdRepeated(1)) {
                return;
            }
            Optional.ofNullable(backClickListener).ifPresent(new ViewClickConsumer(inView));
        });
        searchView = view.findViewById(R.id.hsv_search);
        // Made visible straight away instead of being revealed by an expand animation.
        searchView.setVisibility(View.VISIBLE);
        setupSearchView(searchView);
        addView(view);
    }

    /**
     * enable input on the search view
     */
    public void showSearchView() {
        // Only enables text input, since the field was already made visible when the view was
        // built.
        TipsUtils.setEditTextEnabled(searchView, true);
    }

    /**
     * register back listener
     *
     * @param listener listener
     */
    public void setBackClickListener(OnClickListener listener) {
        backClickListener = listener;
    }
}
