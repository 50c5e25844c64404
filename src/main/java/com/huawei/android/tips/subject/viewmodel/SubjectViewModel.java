/*
 * Loads the subject domain list from offset 0 under the fixed code "suggestion". It concatenates a
 * cache source with a network source and hands results to DomainsLiveDataUpdater and errors to
 * LoadDomainsErrorConsumer. A cache write starts for each network response before that response is
 * mapped to domain models. The remote-start LiveData signals that a network fetch has begun.
 */
package com.huawei.android.tips.subject.viewmodel;

import android.accounts.NetworkErrorException;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.common.card.load.SubjectDomainsSubscriber;
import com.huawei.android.tips.common.card.load.SubjectsRepository;
import com.huawei.android.tips.common.data.bean.SubjectsRespBean;
import com.huawei.android.tips.search.viewmodel.BaseSearchViewModel;
import com.huawei.android.tips.subject.viewmodel.model.SubjectDomainModel;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.List;
import java.util.NoSuchElementException;

public class SubjectViewModel extends BaseSearchViewModel {
    /**
     * Domain code used both to fetch the first page and to label the cached copy.
     */
    private static final String INIT_DOMAIN_CODE = "suggestion";
    private static final int PAGE_SIZE = 10;
    private static final int START_BEGIN = 0;
    private final SubjectsRepository repository = new SubjectsRepository();
    private final MutableLiveData<List<SubjectDomainModel>> subjectDomainsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> subjectStartRemoteDataLiveData = new MutableLiveData<>();
    /**
     * Paging offset. It is reset to 0 on every domain load and never advanced in this class, so
     * the remote fetch always requests the first page.
     */
    private int start = START_BEGIN;

    public SubjectViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public MutableLiveData<List<SubjectDomainModel>> getSubjectDomainsLiveData() {
        return subjectDomainsLiveData;
    }

    @NonNull
    public MutableLiveData<Boolean> getSubjectStartRemoteDataLiveData() {
        return subjectStartRemoteDataLiveData;
    }

    /**
     * Public entry point that only delegates to the domain load. The default subjects are cached
     * inside the remote branch.
     */
    public void loadSubjectDomainsAndCacheDefaultSubjects() {
        loadSubjectDomains();
    }

    private void loadSubjectDomains() {
        // Resets the offset before each load. The chain subscribes on the ThreadUtils scheduler,
        // while each branch moves its own work to io.
        start = START_BEGIN;
        Logger.infoFormat("loadSubjectDomains start:{}", start);
        autoRecyclerDisposable(io.reactivex.rxjava3.core.Observable.concat(subjectDomainsLocalDataObservable(), subjectDomainsRemoteDataObservable())
                .subscribeOn(ThreadUtils.getScheduler())
                .subscribe(new DomainsLiveDataUpdater(this), new LoadDomainsErrorConsumer(this), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
    }

    /**
     * Reads the cached domain entities by blocking for the first item of the database source. A
     * non-empty list is emitted, and an empty one completes the branch.
     */
    public void loadSubjectDomainsFromDb(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        Logger.info("loadSubjectDomains from db start");
        // Reads the cached domains synchronously; an empty source is an error.
        io.reactivex.rxjava3.core.Observable localObservable = new ObservableCreate<>(SubjectDomainsSubscriber.INSTANCE)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        io.reactivex.rxjava3.internal.observers.BlockingFirstObserver firstObserver = new io.reactivex.rxjava3.internal.observers.BlockingFirstObserver();
        localObservable.subscribe(firstObserver);
        // Holds the calling io thread until the database source, moved to its own io thread,
        // produces its first item.
        Object first = firstObserver.blockingGet();
        if (first == null) {
            throw new NoSuchElementException();
        }
        List locEntity = (List) first;
        if (!AppUtils.isCollectionEmpty(locEntity)) {
            Logger.infoFormat("loadSubjectDomains from db success,list size:{}", locEntity.size());
            // No onComplete follows, so concat never subscribes the remote branch. The network is
            // tried only when the cache is empty or when a read error is accepted by
            // LoadDomainsFailPredicate.
            emitter.onNext(locEntity);
        } else {
            Logger.warn("loadSubjectDomains from db empty");
            emitter.onComplete();
        }
    }

    /**
     * Fetches the first domain page. With no connected network it fails the emitter with
     * NetworkErrorException, so the error consumer gets that error and no fetch is made.
     */
    public void loadSubjectDomainsFromRemote(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        if (!NetUtils.hasConnectedNetwork(getApplication())) {
            Logger.error("loadSubjectDomains from remote ,but not net");
            emitter.onError(new NetworkErrorException("subjectDomainsRemoteDataObservable no net exception"));
            return;
        }
        Logger.info("loadSubjectDomains from remote start");
        // postValue is used because this runs on the io scheduler of the remote branch.
        getSubjectStartRemoteDataLiveData().postValue(true);
        // Each response goes to a LoadDomainsConsumer that wraps the emitter. Fetch errors go
        // straight to emitter.onError, and completion does nothing here.
        autoRecyclerDisposable(repository.fetchSubjects(start, PAGE_SIZE, INIT_DOMAIN_CODE)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(new LoadDomainsConsumer(emitter), emitter::onError,
                        io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
    }

    /**
     * Starts the cache write and returns true without waiting for it; write failures go to
     * SubjectCacheFailureLogger.
     */
    private boolean cacheSubjects(SubjectsRespBean Item) {
        Logger.info("cache subjects to db start");
        // The write uses the same suggestion code as the fetch, runs on the io scheduler, and is
        // tied to the view model through autoRecyclerDisposable.
        autoRecyclerDisposable(repository.checkSubjectDomain(Item,INIT_DOMAIN_CODE)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(DomainCacheSuccessLogger.INSTANCE,
                        SubjectCacheFailureLogger.INSTANCE, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
        return true;
    }

    /**
     * Local branch: maps cached entities to domain models, runs on the io scheduler, and
     * passes errors through LoadDomainsFailPredicate.
     */
    private io.reactivex.rxjava3.core.Observable<List<SubjectDomainModel>> subjectDomainsLocalDataObservable() {
        return new ObservableCreate<List<SubjectDomainModel>>(this::loadSubjectDomainsFromDb)
                .map(DomainEntityMapper.INSTANCE)
                .onErrorComplete(LoadDomainsFailPredicate.INSTANCE).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Remote branch: each response starts a cache write through cacheSubjects. That call always
     * returns true, so the filter passes every response, and DomainModelMapper then turns it into
     * domain models.
     */
    private io.reactivex.rxjava3.core.Observable<List<SubjectDomainModel>> subjectDomainsRemoteDataObservable() {
        return new ObservableCreate<SubjectsRespBean>(this::loadSubjectDomainsFromRemote)
                .filter(Item -> cacheSubjects(Item))
                .map(DomainModelMapper.INSTANCE).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }
}
