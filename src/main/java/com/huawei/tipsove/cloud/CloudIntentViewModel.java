package com.huawei.tipsove.cloud;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.m;

import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.detail.repository.IntentCache;

/**
 * 云端意图的ViewModel
 *
 */
public class CloudIntentViewModel extends BaseViewModel {
    private final IntentCache repository = new IntentCache();
    @NonNull
    private final m<String> recommendKeywordsLiveData = new m<>();

    public CloudIntentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载云端意图
     */
    public void loadRecommendKeywords() {
        // The subscription goes to autoRecyclerDisposable; results are only logged, and
        // recommendKeywordsLiveData is never set in this class.
        autoRecyclerDisposable(repository.loadCloudIntents()
            .x(d.a.a.g.a_2.b())
            .v(CloudIntentCompleteConsumer.INSTANCE, CloudIntentErrorConsumer.INSTANCE, d.a.a.c.a.a_2.c_4));
    }

    @NonNull
    public m<String> getRecommendKeywordsLiveData() {
        return recommendKeywordsLiveData;
    }
}
