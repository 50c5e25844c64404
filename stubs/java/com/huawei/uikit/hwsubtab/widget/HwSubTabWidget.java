// Stand-in: the UI kit's sub-tab strip: a scrolling row of text tabs; selecting one (by a tap or
// by code) tells the tab's listener, as Android's action-bar tabs do (no fragment transaction).
package com.huawei.uikit.hwsubtab.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HwSubTabWidget extends HorizontalScrollView {
    private static final float UNSELECTED_ALPHA = 0.6f;

    private final LinearLayout strip;
    private final List<HwSubTab> subTabs = new ArrayList<>();
    private HwSubTab selected;

    public HwSubTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public HwSubTab newSubTab(CharSequence text, HwSubTabListener listener, Object tag) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTag(tag);
        view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(padding, 0, padding, 0);
        view.setAlpha(UNSELECTED_ALPHA);
        HwSubTab subTab = new HwSubTab(view, listener);
        view.setOnClickListener(v -> selectSubTab(subTab));
        return subTab;
    }

    public void addSubTab(HwSubTab subTab, boolean setSelected) {
        subTab.position = subTabs.size();
        subTabs.add(subTab);
        strip.addView(subTab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        if (setSelected) {
            selectSubTab(subTab);
        }
    }

    public void removeAllSubTabs() {
        subTabs.clear();
        strip.removeAllViews();
        selected = null;
    }

    public void setSubTabSelected(int position) {
        if (position >= 0 && position < subTabs.size()) {
            selectSubTab(subTabs.get(position));
        }
    }

    /** Scrolls the strip to where a pager stands between the tab at position and the next one. */
    public void setSubTabScrollingOffsets(int position, float offset) {
        if (position < 0 || position >= subTabs.size()) {
            return;
        }
        View tab = subTabs.get(position).view;
        float x = tab.getLeft() + offset * tab.getWidth();
        scrollTo((int) (x + tab.getWidth() / 2f - getWidth() / 2f), 0);
    }

    private void selectSubTab(HwSubTab subTab) {
        if (subTab == selected) {
            subTab.listener.onSubTabReselected(subTab, null);
            return;
        }
        HwSubTab previous = selected;
        selected = subTab;
        if (previous != null) {
            previous.view.setSelected(false);
            previous.view.setAlpha(UNSELECTED_ALPHA);
            previous.listener.onSubTabUnselected(previous, null);
        }
        subTab.view.setSelected(true);
        subTab.view.setAlpha(1f);
        subTab.listener.onSubTabSelected(subTab, null);
    }
}
