// Stand-in: the phone maker's widget interface for views that share their safe-area insets.
package huawei.android.widget;

import android.view.View;

public interface HwSafeInsetsShareable {
    void addSharedView(View view, int direction);
}
