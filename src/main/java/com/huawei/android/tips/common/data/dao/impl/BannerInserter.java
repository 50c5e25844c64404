/*
 * Stamps each banner with the current document version, system snapshot, language and product
 * region before writing it, so the language, snapshot and version filters in BannersDaoImpl match
 * it. addBanners uses it as the forEach action, and only non-null entries reach it.
 */
package com.huawei.android.tips.common.data.dao.impl;

import com.huawei.android.tips.common.data.entity.BannerEntity;
import com.huawei.android.tips.common.utils.AppConfig;

import java.util.function.Consumer;

import org.greenrobot.greendao.AbstractDaoSession;

public final class BannerInserter implements Consumer {
    public final AppConfig.ConfigInfo2 info;

    public final String lang;

    public final AbstractDaoSession session;

    @Override
    public final void accept(Object obj) {
        AppConfig.ConfigInfo2 configInfo2 = this.info;
        String str = this.lang;
        AbstractDaoSession abstractDaoSession = this.session;
        BannerEntity bannerEntity = (BannerEntity) obj;
        bannerEntity.setDocVersion(configInfo2.getDocVersion());
        bannerEntity.setEmui(configInfo2.getEmuiSnapshot());
        bannerEntity.setLang(str);
        bannerEntity.setProductRegion(configInfo2.getTipsProduct());
        // Each banner is written in its own transaction; an existing row with the same key is
        // replaced.
        abstractDaoSession.runInTx(() -> abstractDaoSession.insertOrReplace(bannerEntity));
    }

    public BannerInserter(AppConfig.ConfigInfo2 configInfo2, String str, AbstractDaoSession abstractDaoSession) {
        this.info = configInfo2;
        this.lang = str;
        this.session = abstractDaoSession;
    }
}
