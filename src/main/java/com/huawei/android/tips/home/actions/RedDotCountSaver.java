/*
 * Runs when the card-group stream terminates. It counts the stored groups that have new cards,
 * saves the previous red-dot number under a "last" key, saves the new count, and posts bus message
 * 13.
 */
package com.huawei.android.tips.home.actions;

import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.base.prefs.PrefsEditor;
import com.huawei.android.tips.common.data.dao.DaoManager;

import ability.install.AppUtils;

/**
 * 保存卡组红点个数并发送刷新通知
 *
 */
public final class RedDotCountSaver implements io.reactivex.rxjava3.functions.Action {
    public final HomeViewModel viewModel;

    public RedDotCountSaver(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final void run() {
        // For example, groups with new-card counts [0, 2, 5] give a count of 2.
        long count = DaoManager.getInstance().getGroupCardDao().getGroups().stream().filter(HasNewCardPredicate.INSTANCE).count();
        int groupRedDotNum = AppUtils.getGroupRedDotNum();
        PrefsEditor primaryCache = AppUtils.getPrimaryCache();
        // The value from getGroupRedDotNum is saved before the new count is written, so the
        // earlier number is kept.
        primaryCache.putInt("last_group_red_dot_num", groupRedDotNum);
        primaryCache.apply();
        PrefsEditor currentCache = AppUtils.getPrimaryCache();
        // The long count is narrowed to int by a cast.
        currentCache.putInt("group_red_dot_num", (int) count);
        currentCache.apply();
        TipsBus.getInstance().post(new BusMessage(13, null));
    }
}
