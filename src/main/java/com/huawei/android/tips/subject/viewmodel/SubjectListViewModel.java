/*
 * Loads a paged list of subjects for one code and publishes the results through LiveData.
 * loadSubjects runs a local cache observable and then a network observable, passes each list
 * through CacheDomainsPredicate, and posts the lists that pass. isLoading makes overlapping calls
 * do nothing until a result or an error clears it. The start offset and isHasLoadMore hold the
 * paging state, which onSubjectsLoaded advances. The cache is read and written only while start is
 * 0.
 */
package com.huawei.android.tips.subject.viewmodel;

import android.accounts.NetworkErrorException;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.net.NetApiInfo;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.card.load.LocalSubjectsSubscriber;
import com.huawei.android.tips.common.card.load.SubjectsRepository;
import com.huawei.android.tips.common.data.bean.SubjectsRespBean;
import com.huawei.android.tips.common.model.LoadDataFailureModel;
import com.huawei.android.tips.subject.viewmodel.model.SubjectItemModel;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;

public class SubjectListViewModel extends BaseViewModel {
    /**
     * Number of items requested per page. A page shorter than this counts as the last page, here
     * and in RemoteItemMapper.
     */
    public static final int PAGE_SIZE = 10;
    private static final int START_BEGIN = 0;
    private final SubjectsRepository repository = new SubjectsRepository();
    private final MutableLiveData<List<SubjectItemModel>> subjectItemsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> subjectItemsAllLoadCompleteLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> subjectStartRemoteDataLiveData = new MutableLiveData<>();
    /**
     * Blocks concurrent runs of loadSubjects. It is set on entry and cleared only in the success
     * and error callbacks.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Offset of the next page to request. A value of 0 marks the first page, the only one read
     * from or written to the cache.
     */
    private int start = START_BEGIN;
    /**
     * True while the last loaded page was full, which means another page may exist.
     */
    private boolean isHasLoadMore = true;

    public SubjectListViewModel(@NonNull Application application) {
        super(application);
    }

    public int getStart() {
        return this.start;
    }

    /**
     * Moves the paging offset. For example, setting it to 0 makes the next load read the cache
     * again and fetch the first page.
     */
    public void setSubjectLoadStart(int start) {
        this.start = start;
    }

    @NonNull
    public MutableLiveData<List<SubjectItemModel>> getSubjectItemsLiveData() {
        return this.subjectItemsLiveData;
    }

    @NonNull
    public MutableLiveData<Boolean> getSubjectItemsAllLoadCompleteLiveData() {
        return this.subjectItemsAllLoadCompleteLiveData;
    }

    @NonNull
    public MutableLiveData<Boolean> getSubjectStartRemoteDataLiveData() {
        return this.subjectStartRemoteDataLiveData;
    }

    public boolean isHasLoadMore() {
        return this.isHasLoadMore;
    }

    /**
     * Advances the offset by the page length and records whether the page was full. Starting at
     * 10, a page of 10 gives start 20 with more to load, while a page of 4 gives 14 with no more.
     */
    public boolean onSubjectsLoaded(List<SubjectItemModel> subjects) {
        this.start += subjects.size();
        this.isHasLoadMore = subjects.size() == PAGE_SIZE;
        return true;
    }




    /**
     * Emits the cached first page. Only when start is 0 does it read the cache, and then it emits
     * the list and completes if the list is not empty. In every other case the emitter just
     * completes, so the concatenated remote branch runs.
     */
    public void loadSubjectsFromDb(String code,io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        Logger.info("loadSubjects from db start");
        if(this.start == START_BEGIN){
            // Reads the cached subjects synchronously; an empty source is an error.
            io.reactivex.rxjava3.core.Observable localObservable = new ObservableCreate<>(new LocalSubjectsSubscriber(code));
            io.reactivex.rxjava3.internal.observers.BlockingFirstObserver firstObserver = new io.reactivex.rxjava3.internal.observers.BlockingFirstObserver();
            localObservable.subscribe(firstObserver);
            // Holds this thread until the local source produces its first item. The calling chain
            // already runs on the io scheduler.
            Object first = firstObserver.blockingGet();
            if (first == null) {
                throw new NoSuchElementException();
            }
            List locEntity = (List) first;
            // An empty cache is handled like a later page: the branch completes without an item.
            if (!AppUtils.isCollectionEmpty(locEntity)) {
                Logger.infoFormat("loadSubjects from db success,list size:{}", locEntity.size());
                emitter.onNext(locEntity);
                // Completing still lets concat subscribe the remote branch, so a cached first page
                // is followed by a network page.
                emitter.onComplete();
                return;
            }
        }
        Logger.info("loadSubjectDomains from db empty");
        emitter.onComplete();
    }

    /**
     * Fetches one page from the server at the current offset. With no connected network it fails
     * the emitter with NetworkErrorException and fetches nothing. Otherwise it posts true to the
     * remote-start LiveData and passes each response to a LoadSubjectsConsumer that wraps the
     * emitter.
     */
    public void loadSubjectsFromRemote(String code,io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        Logger.info("loadSubjects from remote start");
        if (!NetUtils.hasConnectedNetwork(getApplication())) {
            emitter.onError(new NetworkErrorException("subjectsRemoteDataObservable no net exception"));
            return;
        }
        getSubjectStartRemoteDataLiveData().postValue(true);
        // The fetch runs on the io scheduler and is registered through autoRecyclerDisposable. Its
        // errors go straight to the emitter, and its completion does nothing here.
        autoRecyclerDisposable(repository.fetchSubjects(start, PAGE_SIZE, code)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(new LoadSubjectsConsumer(emitter), emitter::onError, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
    }

    /**
     * Starts a background cache write of the response, but only for the first page, when start is
     * 0. It returns true without waiting, whatever the value of start.
     */
    public boolean cacheSubjects(String code,SubjectsRespBean Item){
        if(this.start == START_BEGIN){
            Logger.info("cache subjects to db start");
            autoRecyclerDisposable(repository.checkSubjectDomain(Item,code)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(SubjectCacheSuccessConsumer.INSTANCE, SubjectCacheFailureConsumer.INSTANCE,
                            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
        }
        return true;
    }

    /**
     * Local branch: maps cached entities to item models and runs on the io scheduler.
     */
    private io.reactivex.rxjava3.core.Observable<List<SubjectItemModel>> subjectsLocalDataObservable(String code) {
        // Errors accepted by LoadSubjectsFailPredicate become a normal completion, so concat still
        // moves on to the remote branch. Other errors reach the failure callback.
        return new ObservableCreate<List<SubjectItemModel>>(emitter -> loadSubjectsFromDb(code,emitter))
                .map(DomainItemMapper.INSTANCE)
                .onErrorComplete(LoadSubjectsFailPredicate.INSTANCE).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }


    /**
     * Remote branch: each response goes through CacheSubjectsPredicate, and RemoteItemMapper then
     * turns it into item models and may post the all-loaded flag. It has no subscribeOn of its own
     * and runs wherever concat subscribes it.
     */
    private io.reactivex.rxjava3.core.Observable<List<SubjectItemModel>> subjectsRemoteDataObservable(String code) {
        return new ObservableCreate<List<SubjectItemModel>>(emitter -> loadSubjectsFromRemote(code,emitter))
                .filter(new CacheSubjectsPredicate(this,code))
                .map(new RemoteItemMapper(this));
    }

    /**
     * Builds the error callback. It clears isLoading so a later call can start, then posts NOT_NET
     * if no network is connected when the error arrives, or SERVER_ERROR otherwise. The throwable
     * itself is never inspected.
     */
    private io.reactivex.rxjava3.functions.Consumer<Throwable> loadSubjectFailedConsumer() {
        return throwable -> {
            isLoading.set(false);
            Logger.error("loadSubjects failed");
            if (!NetUtils.hasConnectedNetwork(getApplication())) {
                getFailureLiveData().postValue(new LoadDataFailureModel(NetApiInfo.SUBJECTS, LoadDataFailureModel.FailureType.NOT_NET));
            } else {
                getFailureLiveData().postValue(new LoadDataFailureModel(NetApiInfo.SUBJECTS, LoadDataFailureModel.FailureType.SERVER_ERROR));
            }
        };
    }


    public void loadSubjects(String code) {
        // getAndSet returns the previous flag, so a call made while a load is running returns at
        // once.
        if (isLoading.getAndSet(true)) {
            return;
        }
        Logger.infoFormat("loadSubjects start:{}", start);
        // For a first page, both the cached list and the network list may be posted, one after the
        // other, if CacheDomainsPredicate lets them through.
        autoRecyclerDisposable(io.reactivex.rxjava3.core.Observable.concat(subjectsLocalDataObservable(code),
                subjectsRemoteDataObservable(code))
                .filter(new CacheDomainsPredicate(this))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(subjectItems -> {
                    isLoading.set(false);
                    Logger.info("loadSubjects success");
                    // postValue is used because this callback runs on an io thread.
                    getSubjectItemsLiveData().postValue((List<SubjectItemModel>) subjectItems);
                }, loadSubjectFailedConsumer(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
    }


}
