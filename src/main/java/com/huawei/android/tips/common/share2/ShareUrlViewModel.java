/*
 * Turns a long share URL into a short one for observers of shortUrlLiveData. requestShortUrl first
 * checks a process-wide cache and posts a hit at once. Otherwise it fetches from
 * shortUrlRepository on the IO scheduler, then posts and caches the result; on error it posts the
 * original long URL instead.
 */
package com.huawei.android.tips.common.share2;

import ability.install.AppUtils;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.card.load.ReservedHolderTwo;
import com.huawei.android.tips.common.data.bean.ShareShortUrlRespBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.LinkedHashMap;

/**
 * 分享链接ViewModel
 *
 */
public class ShareUrlViewModel extends BaseViewModel {
    /**
     * Static, so every instance shares it for the life of the process, and entries are never
     * removed. It is guarded by synchronizing on itself because the subscriber writes to it on an
     * IO thread.
     */
    private static final LinkedHashMap<String, String> shortUrlCache = AppUtils.newLinkedHashMap();

    private final ReservedHolderTwo shortUrlRepository = new ReservedHolderTwo();

    @NonNull
    private final MutableLiveData<String> shortUrlLiveData = new MutableLiveData<>();

    public ShareUrlViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 请求短链
     *
     * @param longUrl longUrl
     */
    public void requestShortUrl(String longUrl) {
        String cachedUrl;
        synchronized (shortUrlCache) {
            cachedUrl = shortUrlCache.get(longUrl);
        }
        // A missing or blank cached value counts as a miss and starts a fresh request.
        if (!ViewUtils.isBlankOrNullString(cachedUrl)){
            shortUrlLiveData.postValue(cachedUrl);
            return;
        }
        Observable<ShareShortUrlRespBean> source = shortUrlRepository.getShareShortUrl(longUrl);
        // The subscription is registered with autoRecyclerDisposable from BaseViewModel. postValue
        // is used because results arrive off the main thread, and on error the long URL itself is
        // posted as a fallback.
        autoRecyclerDisposable(source
                .subscribeOn(Schedulers.io())
                .subscribe((shortUrlRespBean) -> {
                    // A null response bean posts nothing. A null short URL inside a bean is still
                    // posted and cached, and because it is blank it forces a new fetch next time.
                    if (shortUrlRespBean != null) {
                        String data = shortUrlRespBean.getShortUrl();
                        shortUrlLiveData.postValue(data);
                        synchronized (shortUrlCache) {
                            shortUrlCache.put(longUrl, data);
                        }
                    }
                }, throwable -> shortUrlLiveData.postValue(longUrl), Functions.EMPTY_ACTION));
    }

    @NonNull
    public MutableLiveData<String> getShortUrlLiveData() {
        return shortUrlLiveData;
    }
}
