/*
 * Holds a ready-built search request and, when applied to an ApiService, issues it and returns the
 * response stream. SearchRepository uses it to defer the call until a service has been found.
 */
package com.huawei.android.tips.search.repository;

import com.huawei.android.tips.common.data.bean.SearchResultReqBean;
import com.huawei.android.tips.common.data.bean.SearchResultRespBean;
import com.huawei.android.tips.common.data.net.api.ApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Function;

/**
* 获取搜索结果请求
*/
public final class SearchResultCall implements Function<ApiService, Observable<SearchResultRespBean>> {
    public final SearchResultReqBean request;

    public SearchResultCall(SearchResultReqBean request) {
        this.request = request;
    }

    @Override
    public Observable<SearchResultRespBean> apply(ApiService apiService) {
        return apiService.getSearchResult(request);
    }
}
