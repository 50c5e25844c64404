/*
 * Maps a network intent bean to an IntentEntity. It copies the intent number and forward intent,
 * stores the forward app name as the package name, and tags the entity with the EMUI snapshot.
 */
package com.huawei.android.tips.detail.e.tags;

import com.huawei.android.tips.common.data.bean.IntentRespBean;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.detail.db.entity.IntentEntity;

import java.util.function.Function;

public class IntentEntityMapper implements Function<IntentRespBean.IntentBean, IntentEntity> {
    @Override
    public IntentEntity apply(IntentRespBean.IntentBean intentBean) {
        IntentEntity intentEntity = new IntentEntity();
        // A null bean still yields a non-null entity, just with none of its fields set.
        if (intentBean != null) {
            intentEntity.setEmui(AppConfig.getConfig().getEmuiSnapshot());
            intentEntity.setIntentNum(intentBean.getIntentNum());
            intentEntity.setForwardIntent(intentBean.getForwardIntent());
            intentEntity.setPackageName(intentBean.getForwardAppName());
        }
        return intentEntity;
    }
}
