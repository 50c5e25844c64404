/*
 * Side-effect hook run on each local banner list. A null or empty list clears the check-update
 * time stored under the "banner" key before logging.
 */
package com.huawei.android.tips.common.card.load;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.data.entity.BannerEntity;
import com.huawei.android.tips.common.response.CheckUpdateTimeStore;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 本地banner加载结果记录,为空时清除banner的检查更新时间
 *
 */
public final class BannerLocalResultConsumer implements Consumer<List<BannerEntity>> {
    public static final BannerLocalResultConsumer INSTANCE = new BannerLocalResultConsumer();

    private BannerLocalResultConsumer() {}

    @Override
    public void accept(List<BannerEntity> loadLocalBannerResultWrapper) {
        if (AppUtils.isCollectionEmpty(loadLocalBannerResultWrapper)) {
            CheckUpdateTimeStore.clearCheckUpdateTime("banner");
            Logger.info("load banner from local is empty.");
        }
        // This success line is written on every call, so an empty load logs both the empty message
        // and the success message.
        Logger.info("load banner from local success.");
    }
}
