/*
 * Loads the home screen's data: banners and UG/video cards from a local-then-cloud banner stream,
 * and card groups from a local-then-remote group stream, and it also clears red dots. Each load
 * builds an RxJava chain that runs off the main thread, posts its results to LiveData, and passes
 * its Disposable to autoRecyclerDisposable. Failures reach the failure LiveData through the
 * handler classes in this package. The stored red-dot count is recomputed whenever the group
 * stream terminates.
 */
package com.huawei.android.tips.home.actions;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.common.net.client.ApiClient;
import com.huawei.android.tips.common.card.load.BannerLoadStartLogger;
import com.huawei.android.tips.common.card.load.GroupLoadSubscriber;
import com.huawei.android.tips.common.card.load.BannerLoadSuccessLogger;
import com.huawei.android.tips.common.card.load.BannerRepository;
import com.huawei.android.tips.common.card.load.CacheClearCompletable;
import com.huawei.android.tips.common.card.load.CardGroupLocalSuccessConsumer;
import com.huawei.android.tips.common.card.load.CardGroupRepository;
import com.huawei.android.tips.common.card.load.CardLoadStartConsumer;
import com.huawei.android.tips.common.card.load.CardLoadSuccessLogger;
import com.huawei.android.tips.common.card.load.CloudBannerMapper;
import com.huawei.android.tips.common.card.load.EmptyObservableSupplier;
import com.huawei.android.tips.common.card.load.GroupListSource;
import com.huawei.android.tips.common.card.load.GroupNewCardClearer;
import com.huawei.android.tips.common.card.load.LocalLoadErrorConsumer;
import com.huawei.android.tips.common.card.load.LocalLoadStartConsumer;
import com.huawei.android.tips.common.data.net.api.ApiService;
import com.huawei.android.tips.common.model.CardGroupModel;
import com.huawei.android.tips.home.model.BannerModel;
import com.huawei.android.tips.search.viewmodel.BaseSearchViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import ability.install.AppUtils;

public class HomeViewModel extends BaseSearchViewModel {
    private final BannerRepository repository = new BannerRepository();
    private final CardGroupRepository groupRepository = new CardGroupRepository();
    private final MutableLiveData<List<BannerModel>> banners = new MutableLiveData<>();
    private final MutableLiveData<List<BannerModel>> ugVideoCards = new MutableLiveData<>();
    /**
     * Each emission of the group stream replaces this value, so a later source overwrites an
     * earlier one.
     */
    private final MutableLiveData<List<CardGroupModel>> cardGroups = new MutableLiveData<>();

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public MutableLiveData<List<BannerModel>> getBanners() {
        return this.banners;
    }

    @NonNull
    public MutableLiveData<List<BannerModel>> getUgVideoCards() {
        return this.ugVideoCards;
    }

    public MutableLiveData<List<CardGroupModel>> getCardGroups() {
        return this.cardGroups;
    }

    public void loadHomeCards() {
        BannerRepository bannerRepository = this.repository;
        Observable loadBanners = bannerRepository.loadBanners();
        // 无法获取云端服务时只加载本地Banner
        Optional optional;
        // If getService throws IllegalArgumentException, the cloud source is treated as absent.
        // EmptyObservableSupplier then supplies an empty observable, so only local banners are
        // emitted.
        try {
            optional = Optional.of((ApiService) ApiClient.getInstance().getService(ApiService.class));
        } catch (IllegalArgumentException e) {
            optional = Optional.empty();
        }
        // concat subscribes to the cloud banners only after the local source completes; an error
        // in the local source ends the chain early and goes to BannerErrorHandler. Each emitted
        // list is mapped and split on its own, so the LiveData keep the cards from the last source
        // that emitted.
        autoRecyclerDisposable(Observable.concat(loadBanners, (Observable) optional.map(new CloudBannerMapper(bannerRepository)).orElseGet(EmptyObservableSupplier.INSTANCE)).doOnSubscribe(BannerLoadStartLogger.INSTANCE).doOnNext(BannerLoadSuccessLogger.INSTANCE).map(BannerToCardMapper.INSTANCE).subscribeOn(ThreadUtils.getScheduler()).subscribe(list -> distributeCards((List) list), new BannerErrorHandler(this), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
    }

    /**
     * A list that isCollectionEmpty accepts is posted unchanged to both LiveData. Otherwise,
     * positions [home_index, home_ug, home_video, other] yield one banner and two UG/video cards,
     * and the "other" card is dropped.
     */
    public void distributeCards(List list) {
        if (AppUtils.isCollectionEmpty(list)) {
            this.banners.postValue(list);
            this.ugVideoCards.postValue(list);
            return;
        }
        this.banners.postValue((List) list.stream().filter(HomeIndexPredicate.INSTANCE).collect(Collectors.toList()));
        this.ugVideoCards.postValue((List) list.stream().filter(UgOrVideoPredicate.INSTANCE).collect(Collectors.toList()));
    }

    public void loadCardGroups() {
        CardGroupRepository cardGroupRepository = this.groupRepository;
        // Local groups from GroupListSource come first, with their own logging; remote groups from
        // GroupLoadSubscriber follow. doOnTerminate runs RedDotCountSaver after either completion
        // or error, so the count is refreshed even when loading fails.
        autoRecyclerDisposable(Observable.concat(new ObservableCreate(GroupListSource.INSTANCE).doOnSubscribe(LocalLoadStartConsumer.INSTANCE).doOnNext(CardGroupLocalSuccessConsumer.INSTANCE).doOnError(LocalLoadErrorConsumer.INSTANCE), new ObservableCreate(new GroupLoadSubscriber(cardGroupRepository))).doOnSubscribe(CardLoadStartConsumer.INSTANCE).doOnNext(CardLoadSuccessLogger.INSTANCE).map(CardGroupMapper.INSTANCE).subscribeOn(ThreadUtils.getScheduler()).doOnTerminate(new RedDotCountSaver(this)).subscribe(list -> this.cardGroups.postValue((List) list), new CardGroupErrorHandler(this), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
    }

    /**
     * Clears the cached red-dot state on the io scheduler, then reports on the main thread: true
     * on completion and false on error. A null consumer gets no report.
     */
    public void clearRedDots(Consumer<Boolean> consumer) {
        autoRecyclerDisposable(new CompletableCreate(CacheClearCompletable.INSTANCE).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TrueNotifyRunner(consumer), new ErrorForwarder(consumer)));
    }

    /**
     * Null groups and groups with no new cards are skipped with a warning. Otherwise the new cards
     * of that group number are cleared on the io scheduler.
     */
    public void clearGroupRedDot(CardGroupModel cardGroupModel) {
        if (cardGroupModel == null || cardGroupModel.getNewCardNum() <= 0) {
            Logger.warn("handleClickGroup:not need clear ret dot.");
            return;
        }
        autoRecyclerDisposable(new ObservableCreate(new GroupNewCardClearer(cardGroupModel.getGroupNum())).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(GroupRedDotClearedLogger.INSTANCE, ErrorNameLogger.INSTANCE, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
    }
}
