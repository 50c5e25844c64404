package com.huawei.android.tips.common.share2;

import ability.install.AppUtils;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.m;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.card.load.ReservedHolderTwo;
import com.huawei.android.tips.common.data.bean.ShareShortUrlRespBean;

import io.reactivex.rxjava3.core.l;

import java.util.LinkedHashMap;

/**
 * 分享链接ViewModel
 *
 */
public class ShareUrlViewModel extends BaseViewModel {
    /**
     * Static, so cached short links outlive any one view model and are shared by all of them,
     * keyed by the long URL.
     */
    private static final LinkedHashMap<String, String> shortUrlCache = AppUtils.newLinkedHashMap();

    private final ReservedHolderTwo shortUrlRepository = new ReservedHolderTwo();

    @NonNull
    private final m<String> shortUrlLiveData = new m<>();

    public ShareUrlViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 请求短链
     *
     * @param longUrl longUrl
     */
    public void requestShortUrl(String longUrl) {
        String cachedUrl = shortUrlCache.get(longUrl);
        // A blank or absent entry counts as a miss and triggers a new request.
        if (!ViewUtils.isBlankOrNullString(cachedUrl)){
            shortUrlLiveData.h(cachedUrl);
            return;
        }
        l<ShareShortUrlRespBean> source = shortUrlRepository.getShareShortUrl(longUrl);
        autoRecyclerDisposable(source
                .x(d.a.a.g.a_2.b())
                .v((shortUrlRespBean) -> {
                    // A null response delivers nothing and caches nothing. On error the long URL
                    // itself is delivered, so the observer still receives a usable link.
                    if (shortUrlRespBean != null) {
                        String data = shortUrlRespBean.getShortUrl();
                        shortUrlLiveData.h(data);
                        shortUrlCache.put(longUrl, data);
                    }
                }, throwable -> shortUrlLiveData.h(longUrl), d.a.a.c.a.a_2.c_4));
    }

    @NonNull
    public m<String> getShortUrlLiveData() {
        return shortUrlLiveData;
    }
}
