// Stand-in: the UI kit's list (a RecyclerView). It has no spring over-scroll of its own, so its
// over-scroll listeners are kept but never called.
package com.huawei.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HwRecyclerView extends RecyclerView {
    private final List<HwOnOverScrollListener> overScrollListeners = new ArrayList<>();

    public HwRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOverScrollListener(HwOnOverScrollListener listener) {
        overScrollListeners.add(listener);
    }
}
