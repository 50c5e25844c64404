/*
 * Resolves the UG home page URL and publishes it in ugHomeUrlLiveData. loadUgHomeUrl concatenates
 * a banner-based lookup, fetchUgHomeUrl, with UgHomeUrlSource. It runs both on ThreadUtils'
 * scheduler and posts each URL emitted.
 */
package com.huawei.android.tips.detail.state;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.common.card.load.BannerRepository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

public class UgHomeViewModel extends DetailBaseViewModel {
    @NonNull
    private final MutableLiveData<String> ugHomeUrlLiveData;

    @NonNull
    private final BannerRepository ugHomeRepository = new BannerRepository();

    public UgHomeViewModel(@NonNull Application application) {
        super(application);
        MutableLiveData liveData = new MutableLiveData<String>();
        ugHomeUrlLiveData = new MutableLiveData<>();
    }

    public void loadUgHomeUrl() {
        // concat subscribes to UgHomeUrlSource only after the banner source completes. Every URL
        // from either source reaches onUgHomeUrlLoaded, so the last one posted wins; errors go to
        // ErrorLiveDataConsumer.
        autoRecyclerDisposable(
            Observable.concat(new ObservableCreate<String>(this::fetchUgHomeUrl),
                new ObservableCreate<String>(UgHomeUrlSource.INSTANCE))
                .doOnSubscribe(UgUrlStartConsumer.INSTANCE)
                .doOnNext(UgUrlSuccessConsumer.INSTANCE)
                .subscribeOn(ThreadUtils.getScheduler())
                .subscribe(url -> onUgHomeUrlLoaded((String) url), new ErrorLiveDataConsumer(
                    this), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
    }

    @NonNull
    public MutableLiveData<String> getUgHomeUrlLiveData() {
        return ugHomeUrlLiveData;
    }

    public void onUgHomeUrlLoaded(String url) {
        Logger.info("get ug home url success");
        ugHomeUrlLiveData.postValue(url);
    }

    public void fetchUgHomeUrl(ObservableEmitter<String> emitter) {
        // setDisposable ties the banner subscription to the emitter, so disposing the outer chain
        // also disposes it; both consumers receive the emitter.
        emitter.setDisposable(ugHomeRepository.loadBanners().subscribeOn(ThreadUtils.getScheduler()).subscribe(new BannerUrlConsumer(
            emitter), new CompleteOnErrorConsumer(
            emitter), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
    }
}
