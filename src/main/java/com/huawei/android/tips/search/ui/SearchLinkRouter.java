package com.huawei.android.tips.search.ui;

import com.huawei.android.tips.common.router.JumpParams;
import com.huawei.android.tips.common.router.LinkPage;

public class SearchLinkRouter extends JumpParams {

    @Override
    protected LinkPage getLinkPage() {
        return LinkPage.SEARCH;
    }

    /**
     * A search opened from outside with needBackHome returns to the index page when it closes.
     */
    boolean shouldReturnToIndex() {
        return isOutJump() && getBoolean("needBackHome");
    }

}
