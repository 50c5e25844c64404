/*
 * Base for fragments whose search toolbar may open a separate search screen. onClickOpenSearch
 * routes to the search activity and returns true on tablets, in an expanded fold with magic window
 * on and no multi-window, or in sidebar mode; otherwise it returns false. Navigation goes through
 * ARouter with a JumpBundle, and arrival is reported as a search click tagged with the subclass's
 * source code.
 */
package com.huawei.android.tips.common.ui;

import android.util.Size;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.utils.DisplayUtils;
import com.huawei.android.tips.common.widget.toolbar.BaseSearchToolbar;
import com.huawei.android.tips.common.widget.toolbar.ExpandableSearchToolbar;

import java.util.Optional;

/**
 * 搜索碎片
 *
 */
public abstract class SearchableFragment<VM extends BaseViewModel> extends BaseFragment<VM>
        implements BaseSearchToolbar.OnClickOpenSearchListener {
    /**
     * 搜索_来自_首页
     */
    protected static final int SEARCH_FROM_HOME = 0;

    /**
     * 搜索_来自_主题
     */
    protected static final int SEARCH_FROM_SUBJECT = 1;

    /**
     * 搜索_来自_我
     */
    protected static final int SEARCH_FROM_ME = 2;

    /**
     * Jump to Search activity.
     */
    private void jumpToSearchActivity() {
        jumpToSearchActivity("");
    }

    private void jumpToSearchActivity(CharSequence queryHint) {
        Postcard postcard = ARouter.getInstance().build("/search/activity/search");
        JumpBundle.JumpBundleBuilder builder = JumpBundle.builder();
        // Marks the jump as internal to the app; the hint travels in the bundle under the
        // searchQueryHint key.
        builder.isOutJump(false);
        builder.put("searchQueryHint", queryHint);
        postcard
                .withObject("jumpBundle", builder.build())
                .navigation(getActivity(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard1) {
                        // Reported only when routing reaches the target; the source goes out as
                        // text, e.g. "2" for SEARCH_FROM_ME.
                        BdEventReporter event = HaTagManager.createBdEvent(BdEventType.SEARCH_CLICK);
                        event.setFrom(String.valueOf(getSearchClickFrom()));
                        event.report();
                    }
                });
    }

    /**
     * 用于搜索点击上报的来源
     *
     * @return 用于搜索上报的来源
     */
    protected int getSearchClickFrom() {
        // Subclasses may override this with SEARCH_FROM_SUBJECT or SEARCH_FROM_ME; otherwise
        // clicks report home, 0.
        return SEARCH_FROM_HOME;
    }

    @NonNull
    public Size getBottomTabSize() {
        // Falls back to 0 by 0 when there is no index activity or the mapped size is null, since
        // Optional.map turns a null result into empty.
        return getIndexActivity().map(TabSizeFunction.INSTANCE).orElse(new Size(0, 0));
    }

    protected Optional<BaseIndexActivity<?>> getIndexActivity() {
        return getBaseActivity().filter(IndexActivityTypePredicate.INSTANCE)
                .map(IndexActivityCastFunction.INSTANCE);
    }

    public boolean isSidebarMode() {
        return getIndexActivity().map(IndexActivityFalseFunction.INSTANCE).orElse(Boolean.FALSE);
    }

    @Override
    public boolean onClickOpenSearch(BaseSearchToolbar baseSearchToolbar) {
        if (baseSearchToolbar == null) {
            return false;
        }

        // Tablets always open the search screen; only an ExpandableSearchToolbar passes its query
        // hint along.
        if (DisplayUtils.isTablet()) {
            if (baseSearchToolbar instanceof ExpandableSearchToolbar) {
                jumpToSearchActivity(baseSearchToolbar.getQueryHint());
            } else {
                jumpToSearchActivity();
            }
            return true;
        }

        // On other devices all three must hold together: magic window enabled, not in multi-window
        // mode, and the fold expanded.
        if (DisplayUtils.isMagicWindowEnabled() && !DisplayUtils.isActivityInMultiWindowMode(getContext())
                && DisplayUtils.isFoldExpanded()) {
            jumpToSearchActivity();
            return true;
        }
        if (isSidebarMode()) {
            jumpToSearchActivity();
            return true;
        }
        return false;
    }
}
