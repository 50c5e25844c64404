/*
 * Caches and resolves offline HTML packages for cards through HtmlCacheManager, and exposes a
 * comment-state LiveData. cacheCard checks the card and the zip-cache config, waits one second,
 * and then saveCardCache starts the download. getCachedHtmlPath applies the same checks before
 * asking for a cached URL.
 */
package com.huawei.android.tips.detail.state;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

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
    private final MutableLiveData<CommentStateEntity> commentStateLiveData = new MutableLiveData<>();

    public CommentStateViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Overrides the base getter to return this class's own LiveData instance.
     */
    @Override
    @NonNull
    public MutableLiveData<CommentStateEntity> getCommentStateLiveData() {
        return commentStateLiveData;
    }

    /**
     * 缓存卡片压缩包
     *
     * @param card 卡片信息
     */
    public void cacheCard(CardModel card) {
        // Every guard returns silently: a null card, an empty funNum, zip path or HTML zip path,
        // or zip caching turned off in AppConfig; only the last case is logged.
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

        if (!AppConfig.getConfig().isZipCache()) {
            Logger.info("config disable cache function");
            return;
        }

        // The one-second delay runs on RxJava's default computation scheduler for timer; errors go
        // to CacheErrorConsumer with the card's funNum.
        autoRecyclerDisposable(Observable.timer(1L, TimeUnit.SECONDS)
            .subscribe(tick -> saveCardCache(zipUrl, funNum, htmlPath, card, tick),
                new CacheErrorConsumer(funNum), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
    }

    /**
     * 根据卡片编号获取缓存html路径
     *
     * @param card 卡片信息
     * @return 缓存html路径
     */
    public String getCachedHtmlPath(CardModel card) {
        // The card must not be null, since unlike cacheCard there is no null check. Any missing
        // value or disabled caching yields an empty string.
        String cardNum = card.getFunNum();
        if (TextUtils.isEmpty(cardNum)) {
            return "";
        }

        String zipPath = card.getHtmlZipPath();
        if (TextUtils.isEmpty(zipPath)) {
            return "";
        }

        if (!AppConfig.getConfig().isZipCache()) {
            return "";
        }

        long publishTime = card.getPublishTime();
        return !TextUtils.isEmpty(cardNum) && !TextUtils.isEmpty(zipPath)
            ? HtmlCacheManager.getInstance().getCachedHtmlUrl(cardNum, zipPath, publishTime) : "";
    }

    /**
     * Re-checks the three strings and starts caching from zipUrl, keyed by funNum and publishTime;
     * htmlPath only gates the call and tick is ignored.
     */
    public void saveCardCache(String zipUrl, String funNum, String htmlPath,
        CardModel card, Long tick) {
        long publishTime = card.getPublishTime();
        if (!TextUtils.isEmpty(zipUrl) && !TextUtils.isEmpty(funNum) && !TextUtils.isEmpty(htmlPath)) {
            HtmlCacheManager.getInstance().startZipCache(zipUrl, funNum, publishTime);
        }
    }
}
