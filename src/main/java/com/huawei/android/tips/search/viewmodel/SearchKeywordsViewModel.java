/*
 * Loads one recommended keyword for the search box and publishes it through a LiveData that
 * observers read. A cached response, turned into a Single, is used before a server request. The
 * work runs on the IO scheduler and only the result crosses back.
 */
package com.huawei.android.tips.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.data.bean.RecommendKeywordsRespBean;
import com.huawei.android.tips.common.response.SearchDataCache;
import com.huawei.android.tips.search.repository.RecommendKeywordsSingleMapper;
import com.huawei.android.tips.search.repository.SearchRepository;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Holds the recommended search keyword shown in the search box, taken from the cache or the server.
 */
public class SearchKeywordsViewModel extends BaseViewModel {
    private final SearchRepository searchRepository = new SearchRepository();
    private final MutableLiveData<String> recommendKeywordsLiveData = new MutableLiveData<>();

    public SearchKeywordsViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public MutableLiveData<String> getRecommendKeywordsLiveData() {
        return recommendKeywordsLiveData;
    }

    /**
     * Loads the recommended keywords; a failure leaves the search box hint as it is.
     */
    public void getSearchRecommendKeywords() {
        // A cache entry that is present is mapped to a Single. Only an empty cache makes the
        // repository call, so no request goes out while the cache holds keywords.
        Single<RecommendKeywordsRespBean> source = SearchDataCache.getRecommendKeywordsCache()
            .map(RecommendKeywordsSingleMapper.INSTANCE)
            .orElseGet(searchRepository::searchRecommendKeywords);
        // subscribeOn moves both the cache mapping and the request off the main thread, which is
        // why the result is published with postValue.
        autoRecyclerDisposable(source.subscribeOn(Schedulers.io())
            .subscribe(respBean -> recommendKeywordsLiveData.postValue(respBean.getRecommendKeyword()),
                throwable -> Logger.error("load recommend keywords failed")));
    }
}
