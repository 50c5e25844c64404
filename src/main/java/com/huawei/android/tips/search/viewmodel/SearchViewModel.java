/*
 * Runs keyword searches in the background and publishes each result page through resultLiveData. A
 * search starts with the network call in SearchRepository. SearchResultsMapper then turns the
 * response into items, and SearchResultAssembler packs them into a page before it is posted.
 * Errors go to SearchFailureHandler.
 */
package com.huawei.android.tips.search.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.data.bean.SearchResultRespBean;
import com.huawei.android.tips.search.model.SearchResultItem;
import com.huawei.android.tips.search.model.SearchResultPage;
import com.huawei.android.tips.search.repository.SearchRepository;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * SearchViewModel
 */
public class SearchViewModel extends SearchKeywordsViewModel {
    private final SearchRepository searchRepository = new SearchRepository();
    private final MutableLiveData<SearchResultPage> resultLiveData = new MutableLiveData<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<SearchResultPage> getResultLiveData() {
        return resultLiveData;
    }

    /**
     * An empty or null keyword logs a warning and returns without a request. iotProdIds is copied
     * into a new list, so null becomes an empty device list and later changes to the caller's list
     * do not reach the request.
     */
    public void search(final String keyword, final boolean isOnlyDevice, @Nullable List<String> iotProdIds,
        final int startIndex) {
        if (TextUtils.isEmpty(keyword)) {
            Logger.warn("searchWord is empty");
            return;
        }
        List<String> deviceList = AppUtils.newArrayList();
        if (!AppUtils.isCollectionEmpty(iotProdIds)) {
            deviceList.addAll(iotProdIds);
        }
        // Requests 20 results from startIndex on the io scheduler, so startIndex 20 yields a page
        // whose getPageNum is 2. If no service is available, the stream completes empty and
        // nothing is posted.
        autoRecyclerDisposable(searchRepository.searchResult(keyword, isOnlyDevice, deviceList,
                startIndex, 20)
                .map(new SearchResultsMapper())
                .map(new SearchResultAssembler(keyword, startIndex))
                .subscribeOn(Schedulers.io())
                .subscribe(resultLiveData::postValue, new SearchFailureHandler(this),
                        Functions.EMPTY_ACTION));
    }

    /**
     * A null response or an empty results list gives an empty list. A null entry in the results
     * still becomes an item with all fields null.
     */
    private static class SearchResultsMapper implements Function<SearchResultRespBean,
        List<SearchResultItem>> {
        @Override
        public List<SearchResultItem> apply(SearchResultRespBean bean) {
            List<SearchResultItem> resultList = AppUtils.newArrayList();
            if (bean == null) {
                return resultList;
            }
            List<SearchResultRespBean.ResultsBean> resultsBeans = bean.getResults();
            if (AppUtils.isCollectionEmpty(resultsBeans)) {
                return resultList;
            }
            for (SearchResultRespBean.ResultsBean temp : resultsBeans) {
                SearchResultItem item = new SearchResultItem(temp);
                resultList.add(item);
            }
            return resultList;
        }
    }
}
