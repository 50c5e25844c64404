package com.huawei.android.tips.detail.state;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.m;

import com.huawei.android.tips.common.card.load.ReservedHolderOne;
import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.common.response.HtmlCacheManager;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.detail.db.entity.CommentStateEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 用于监控动评状态的VM
 */
public class CommentStateViewModel extends DetailBaseViewModel {
    @NonNull
    private final ReservedHolderOne cacheRepository = new ReservedHolderOne();

    /**
     * 动评状态LiveData
     */
    @NonNull
    private final m<CommentStateEntity> commentStateLiveData = new m<>();

    public CommentStateViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    @NonNull
    public m<CommentStateEntity> getCommentStateLiveData() {
        return commentStateLiveData;
    }

    /**
     * 缓存卡片压缩包
     *
     * @param card 卡片信息
     */
    public void cacheCard(CardModel card) {
        // Caching needs a card, a funNum, a zip path, an HTML zip path and an enabled cache. If
        // any of them is missing, the call silently skips.
        if (card == null) {
            return;
        }

        String funNum = card.getFunNum();
        if (TextUtils.isEmpty(funNum)) {
            return;
        }

        String zipUrl = card.getZipPath();
        if (TextUtils.isEmpty(zipUrl)) {
            return;
        }

        String htmlPath = card.getHtmlZipPath();
        if (TextUtils.isEmpty(htmlPath)) {
            return;
        }

        if (!AppConfig.getConfig().isCacheEnabled()) {
            Logger.info("config disable cache function");
            return;
        }

        // The save runs after a one-second delay and is registered with autoRecyclerDisposable.
        // Errors go to CacheErrorConsumer, keyed by funNum.
        autoRecyclerDisposable(Observable.y(1L, TimeUnit.SECONDS)
            .v(tick -> saveCardCache(zipUrl, funNum, htmlPath, card, tick),
                new CacheErrorConsumer(funNum), d.a.a.c.a.a_2.c_4));
    }

    /**
     * 根据卡片编号获取缓存html路径
     *
     * @param card 卡片信息
     * @return 缓存html路径
     */
    public String getCachedHtmlPath(CardModel card) {
        // Returns "" for any missing input or when caching is disabled, so callers test for empty,
        // never null. Unlike cacheCard, card itself must be non-null.
        String cardNum = card.getFunNum();
        if (TextUtils.isEmpty(cardNum)) {
            return "";
        }

        String zipPath = card.getHtmlZipPath();
        if (TextUtils.isEmpty(zipPath)) {
            return "";
        }

        if (!AppConfig.getConfig().isCacheEnabled()) {
            return "";
        }

        // The publish time is passed along with the number and path. It is the same value
        // saveCardCache gives cacheZip.
        long publishTime = card.getPublishTime();
        return !TextUtils.isEmpty(cardNum) && !TextUtils.isEmpty(zipPath)
            ? HtmlCacheManager.getInstance().getCachedHtmlPath(cardNum, zipPath, publishTime) : "";
    }

    public void saveCardCache(String zipUrl, String funNum, String htmlPath,
        CardModel card, Long tick) {
        long publishTime = card.getPublishTime();
        if (!TextUtils.isEmpty(zipUrl) && !TextUtils.isEmpty(funNum) && !TextUtils.isEmpty(htmlPath)) {
            // htmlPath is checked here, but only zipUrl, funNum and publishTime reach cacheZip.
            HtmlCacheManager.getInstance().cacheZip(zipUrl, funNum, publishTime);
        }
    }
}
