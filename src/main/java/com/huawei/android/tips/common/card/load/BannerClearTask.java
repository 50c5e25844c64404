/*
 * Deletes every stored banner through the banner DAO when run; the banner error handler passes the
 * one shared instance to a background runner.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.dao.DaoManager;

/**
 * banner database delete task class
 *
 */
public final class BannerClearTask implements Runnable {
    public static final BannerClearTask INSTANCE = new BannerClearTask();

    private BannerClearTask() {
    }

    @Override
    public void run() {
        DaoManager.getInstance().getBannersDao().clearBanners();
    }
}
