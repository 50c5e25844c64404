package com.huawei.tips.refresh.defaults;

import com.huawei.tips.refresh.api.RefreshState;

/**
 * Listener of {@link com.huawei.tips.refresh.RsLayout}; subclasses override what they need.
 */
public class DefaultRefreshListener {
    /**
     * Called when the state changes.
     *
     * @param state the new state
     * @param offset the header offset in pixels
     */
    public void onStateChanged(RefreshState state, int offset) {
    }

    /**
     * Called each time the header moves, also while it springs back.
     *
     * @param oldState the state while moving
     * @param percent the header offset in pixels
     */
    public void onHeaderMoving(RefreshState oldState, int percent) {
    }
}
