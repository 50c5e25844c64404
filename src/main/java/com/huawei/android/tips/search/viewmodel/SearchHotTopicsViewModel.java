package com.huawei.android.tips.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.data.bean.HotTopicsRespBean;
import com.huawei.android.tips.common.response.SearchDataCache;
import com.huawei.android.tips.search.model.HotTopicsModel;
import com.huawei.android.tips.search.repository.EmptySingleOnSubscribe;
import com.huawei.android.tips.search.repository.HotTopicsSingleMapper;
import com.huawei.android.tips.search.repository.SearchRepository;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Hot topics (from the cache or the server) and the search history of the search page.
 */
public class SearchHotTopicsViewModel extends BaseViewModel {
    private final SearchRepository searchRepository = new SearchRepository();
    private final MutableLiveData<List<HotTopicsModel>> hotTopicsLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<String>> historyLiveData = new MutableLiveData<>();

    public SearchHotTopicsViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<HotTopicsModel>> getHotTopicsLiveData() {
        return hotTopicsLiveData;
    }

    public MutableLiveData<List<String>> getHistoryLiveData() {
        return historyLiveData;
    }

    /**
     * Loads the hot topics, from the cache when it holds them for this locale; a failure leaves the
     * list as it is.
     */
    public void loadHotTopics() {
        Single<HotTopicsRespBean> source = SearchDataCache.getHotTopicsCache()
            .map(HotTopicsSingleMapper.INSTANCE)
            .orElseGet(searchRepository::searchHotTopics);
        autoRecyclerDisposable(source.subscribeOn(Schedulers.io())
            .subscribe(respBean -> hotTopicsLiveData.postValue(toModels(respBean)),
                throwable -> Logger.error("load hot topics failed")));
    }

    /**
     * Reads the search history again and reloads the hot topics.
     */
    public void refreshHotTopics() {
        autoRecyclerDisposable(Single.create(EmptySingleOnSubscribe.INSTANCE)
            .subscribeOn(Schedulers.io())
            .subscribe(historyLiveData::postValue, throwable -> Logger.error("load search history failed")));
        loadHotTopics();
    }

    /**
     * Records a searched keyword at the head of the history.
     */
    public void setKeyword(String keyword) {
        SearchDataCache.addSearchHistory(keyword);
    }

    public void clearHistory() {
        SearchDataCache.clearSearchHistory();
        historyLiveData.setValue(AppUtils.newArrayList());
    }

    private static List<HotTopicsModel> toModels(HotTopicsRespBean respBean) {
        List<HotTopicsModel> models = AppUtils.newArrayList();
        if (respBean != null && respBean.getHotTopics() != null) {
            respBean.getHotTopics().forEach(bean -> models.add(new HotTopicsModel(bean)));
        }
        return models;
    }
}
