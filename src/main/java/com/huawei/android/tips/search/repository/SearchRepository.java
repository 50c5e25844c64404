/*
 * Builds search requests and routes the search, hot-topic and recommended-keyword calls to the
 * ApiService from ApiClient. Each public method looks the service up afresh and maps it through a
 * call object. When the lookup fails, it falls back to a stream that emits nothing.
 */
package com.huawei.android.tips.search.repository;

import android.os.Build;

import com.huawei.android.tips.common.data.bean.SearchResultReqBean;
import com.huawei.android.tips.common.data.bean.SearchResultRespBean;
import com.huawei.android.tips.common.data.net.api.ApiService;
import com.huawei.android.tips.common.net.client.ApiClient;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Optional;

/**
* 搜索相关的网络请求
*/
public class SearchRepository {
    /**
     * ApiClient signals an unavailable service with IllegalArgumentException. Turning that into an
     * empty Optional lets each caller pick a fallback instead of failing.
     */
    private Optional<ApiService> getApiService() {
        try {
            return Optional.of((ApiService) ApiClient.getInstance().getService(ApiService.class));
        } catch (IllegalArgumentException e) {
            return Optional.empty();
        }
    }

    public Observable<SearchResultRespBean> searchResult(String searchWord, boolean isOnlyDevice, List<String> devices,
                                                int start, int size) {
        // build request
        SearchResultReqBean request = new SearchResultReqBean();
        request.setOnlyDevice(isOnlyDevice);
        request.setDevices(devices);
        // The device model name from the platform build info is sent with every search request.
        request.setDeviceName(Build.MODEL);
        request.setSearchWord(searchWord);
        request.setSize(size);
        request.setStart(start);

        // The cast is needed because the supplier is raw. Without a service, the result completes
        // with no items, so subscribers get neither results nor an error.
        return (Observable<SearchResultRespBean>) getApiService()
                .map(new SearchResultCall(request))
                .orElseGet(EmptyObservableSupplier.INSTANCE);
    }

    /**
    * 查询热搜列表
    */
    public Single searchHotTopics() {
        // Without a service, this Single never signals, unlike the empty completion of
        // searchResult.
        return (Single) getApiService()
                .map(HotTopicsFetcher.INSTANCE)
                .orElseGet(EmptySingleSupplier.INSTANCE);
    }

    /**
     * 获取推荐搜索关键词
     */
    public Single searchRecommendKeywords() {
        return (Single) getApiService()
                .map(RecommendKeywordsFetcher.INSTANCE)
                .orElseGet(EmptySingleSupplier.INSTANCE);
    }
}
