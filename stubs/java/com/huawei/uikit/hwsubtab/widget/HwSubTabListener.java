// Stand-in: the UI kit's sub-tab listener.
package com.huawei.uikit.hwsubtab.widget;

import androidx.fragment.app.FragmentTransaction;

public interface HwSubTabListener {
    void onSubTabSelected(HwSubTab subTab, FragmentTransaction fragmentTransaction);

    void onSubTabUnselected(HwSubTab subTab, FragmentTransaction fragmentTransaction);

    void onSubTabReselected(HwSubTab subTab, FragmentTransaction fragmentTransaction);
}
