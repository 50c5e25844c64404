package com.huawei.android.tips.detail.state;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.m;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.common.card.load.BannerRepository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

public class UgHomeViewModel extends DetailBaseViewModel {
    @NonNull
    private final m<String> ugHomeUrlLiveData;

    @NonNull
    private final BannerRepository ugHomeRepository = new BannerRepository();

    public UgHomeViewModel(@NonNull Application application) {
        super(application);
        m liveData = new m<String>();
        ugHomeUrlLiveData = new m<>();
    }

    /**
     * Two sources feed one chain. Emitted URLs reach onUgHomeUrlLoaded, and errors reach
     * ErrorLiveDataConsumer.
     */
    public void loadUgHomeUrl() {
        autoRecyclerDisposable(
            Observable.e(new ObservableCreate<String>(this::fetchUgHomeUrl),
                new ObservableCreate<>(UgHomeUrlSource.INSTANCE))
                .l(UgUrlStartConsumer.INSTANCE)
                .k(UgUrlSuccessConsumer.INSTANCE)
                .x(ThreadUtils.getScheduler())
                .v(this::onUgHomeUrlLoaded, new ErrorLiveDataConsumer(
                    this), d.a.a.c.a.a_2.c_4));
    }

    @NonNull
    public m<String> getUgHomeUrlLiveData() {
        return ugHomeUrlLiveData;
    }

    public void onUgHomeUrlLoaded(String url) {
        Logger.info("get ug home url success");
        ugHomeUrlLiveData.h(url);
    }

    /**
     * Feeds the banner load into the given emitter. BannerUrlConsumer handles loaded banners and
     * CompleteOnErrorConsumer handles banner errors. This inner subscription is not registered
     * with autoRecyclerDisposable.
     */
    public void fetchUgHomeUrl(ObservableEmitter<String> emitter) {
        ugHomeRepository.loadBanners().x(ThreadUtils.getScheduler()).v(new BannerUrlConsumer(
            emitter), new CompleteOnErrorConsumer(
            emitter), d.a.a.c.a.a_2.c_4);
    }
}
