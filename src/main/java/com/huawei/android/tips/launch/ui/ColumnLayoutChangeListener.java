/*
 * Recomputes the privacy fragment's column layout whenever its view changes size. Each real size
 * change builds a fresh HwColumnSystem for the new width and height, then hands it with the view
 * to PrivacyStatementFragment.updateColumnLayout.
 */
package com.huawei.android.tips.launch.ui;

import android.content.Context;
import android.view.View;

import com.huawei.android.tips.common.ui.OnLayoutSizeChangeListener;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;

import java.util.Optional;

public final class ColumnLayoutChangeListener implements OnLayoutSizeChangeListener {
    private final PrivacyStatementFragment fragment;

    public ColumnLayoutChangeListener(PrivacyStatementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutSizeChange(View view, int width, int height, int oldWidth, int oldHeight) {
        PrivacyStatementFragment fragment = this.fragment;
        // Skips calls where the size did not change, for example 1080x2340 to 1080x2340. A
        // rotation to 2340x1080 does rebuild the columns.
        if (view == null || (width == oldWidth && height == oldHeight)) {
            return;
        }

        Context context = fragment.getContext();
        Optional<HwColumnSystem> optional;
        // A fragment that is no longer attached has no context; the empty Optional then makes the
        // whole call a no-op.
        if (context == null) {
            optional = Optional.empty();
        } else {
            HwColumnSystem columnSystem = new HwColumnSystem(context);
            columnSystem.setColumnType(11);
            // The new pixel width and height are passed together with the screen density from the
            // context's display metrics.
            columnSystem.updateConfigation(context, width, height,
                    context.getResources().getDisplayMetrics().density);
            optional = Optional.of(columnSystem);
        }
        optional.ifPresent(
                system -> fragment.updateColumnLayout(view, system));
    }
}
