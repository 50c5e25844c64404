// Stand-in: the UI kit's list over-scroll listener.
package com.huawei.uikit.hwrecyclerview.widget;

public interface HwOnOverScrollListener {
    void onOverScrollStart();

    void onOverScrolled(float overScrollOffset);

    void onOverScrollEnd();
}
