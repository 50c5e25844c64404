/*
 * Emits the banners stored in the database as the first value of the stream, and completes only
 * when a network is connected.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.data.dao.DaoManager;
import com.huawei.android.tips.common.data.entity.BannerEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

/**
 *
 * Banner Database Load Task Categories
 */
public final class BannerListSource implements ObservableOnSubscribe<List<BannerEntity>> {
    public static final BannerListSource INSTANCE = new BannerListSource();

    private BannerListSource() {
    }

    @Override
    public void subscribe(ObservableEmitter<List<BannerEntity>> emitter) {
        emitter.onNext(DaoManager.getInstance().getBannersDao().getAllBanners());
        // Without a connected network, no completion follows the database value, so stages waiting
        // for completion are not triggered; with a network, onComplete is signalled right after.
        if (NetUtils.hasConnectedNetwork(ActivityManagerHelper.getApplication())) {
            emitter.onComplete();
        }
    }
}
