/*
 * ViewModel that starts a background load of cloud intents through IntentCache and exposes a
 * keyword LiveData for observers.
 */
package com.huawei.tipsove.cloud;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.detail.repository.IntentCache;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 云端意图的ViewModel
 *
 */
public class CloudIntentViewModel extends BaseViewModel {
    /**
     * Each ViewModel instance owns its own cache.
     */
    private final IntentCache repository = new IntentCache();
    @NonNull
    private final MutableLiveData<String> recommendKeywordsLiveData = new MutableLiveData<>();

    public CloudIntentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载云端意图
     */
    public void loadRecommendKeywords() {
        // Subscription work runs on the RxJava io scheduler. Success and error only log, the
        // completion action does nothing, and the Disposable is handed to autoRecyclerDisposable.
        autoRecyclerDisposable(repository.loadCloudIntents()
            .subscribeOn(Schedulers.io())
            .subscribe(CloudIntentCompleteConsumer.INSTANCE, CloudIntentErrorConsumer.INSTANCE, Functions.EMPTY_ACTION));
    }

    @NonNull
    public MutableLiveData<String> getRecommendKeywordsLiveData() {
        return recommendKeywordsLiveData;
    }
}
