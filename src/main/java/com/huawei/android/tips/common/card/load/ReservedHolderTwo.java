/*
 * Requests a shortened share link. It wraps the long URL in a request bean and returns the
 * ApiService call unchanged.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.bean.ShareShortUrlReqBean;
import com.huawei.android.tips.common.data.bean.ShareShortUrlRespBean;
import com.huawei.android.tips.common.data.net.api.ApiService;
import com.huawei.android.tips.common.net.client.ApiClient;

import io.reactivex.rxjava3.core.Observable;

/**
 * 分享短链的请求
 *
 */
public class ReservedHolderTwo {
    /**
     * 请求分享短链
     */
    public Observable<ShareShortUrlRespBean> getShareShortUrl(String longUrl) {
        // A new request bean is built on each call; the returned observable comes straight from
        // ApiService.
        return ApiClient.getInstance().getService(ApiService.class).getShortUrl(new ShareShortUrlReqBean(longUrl));
    }
}
