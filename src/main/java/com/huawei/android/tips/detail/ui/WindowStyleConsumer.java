package com.huawei.android.tips.detail.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.huawei.android.tips.common.ui.BaseActivity;
import com.huawei.android.tips.detail.R;

import java.util.function.Consumer;

/**
 * A consumer sets window style to a {@link BaseActivity}.
 *
 */
public final class WindowStyleConsumer implements Consumer<BaseActivity> {
    /**
     * H5DetailFragment owning the consumer.
     */
    public final H5DetailFragment fragment;

    /**
     * Constructor to create the consumer.
     *
     * @param h5DetailFragment H5DetailFragment owning the consumer.
     */
    public WindowStyleConsumer(H5DetailFragment h5DetailFragment) {
        fragment = h5DetailFragment;
    }

    @Override
    public void accept(BaseActivity baseActivity) {
        // Fragment.getResources needs an attached fragment, so this must run while the fragment is
        // attached.
        baseActivity.getWindow()
            .setBackgroundDrawable(new ColorDrawable(fragment.getResources().getColor(R.color.emui_color_subbg_dark)));
        // These flags let content draw behind the status and navigation bars with stable insets;
        // the bars themselves stay visible.
        baseActivity.getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
