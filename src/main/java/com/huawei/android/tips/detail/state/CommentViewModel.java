/*
 * Base view model for the comment area of a detail page, holding one LiveData for the comment tag
 * model and one for the praise or unlike state. Each public method builds an RxJava chain on the
 * io scheduler and reports back only through postValue on those holders or through error consumers
 * that only log. fetchCommentTags reads tags cache-first: it prefers stored tags stamped with the
 * current tag update time and otherwise falls back to the network, storing the fresh list through
 * saveTags before it is shown.
 */
package com.huawei.android.tips.detail.state;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.data.net.api.ApiService;
import com.huawei.android.tips.common.net.client.ApiClient;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.detail.db.dao.DetailDaoFactory;
import com.huawei.android.tips.detail.db.entity.CommentStateEntity;
import com.huawei.android.tips.detail.db.entity.CommentTagEntity;
import com.huawei.android.tips.detail.model.CommentModel;
import com.huawei.android.tips.detail.model.CommentStateQueryInfo;
import com.huawei.android.tips.detail.repository.CommentOtaClearAction;
import com.huawei.android.tips.detail.repository.CommentPraiseAction;
import com.huawei.android.tips.detail.repository.CommentStateFetcher;
import com.huawei.android.tips.detail.repository.CommentTagFetcher;
import com.huawei.android.tips.detail.repository.CommentUnlikeAction;
import com.huawei.android.tips.detail.repository.FunNumApplier;
import com.huawei.android.tips.detail.repository.LoaderHolder;
import com.huawei.android.tips.detail.e.tags.CommentTagsMapper;
import com.huawei.android.tips.detail.transform.CommentTagListMapper;

import ability.install.AppUtils;

import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSubscribeOn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

import java.util.List;
import java.util.Objects;

/**
 * Loads and stores comment tags and praise or unlike state for one funNum. Background work is
 * subscribed on io.reactivex.rxjava3.schedulers.Schedulers.io().
 */
public abstract class CommentViewModel extends BaseViewModel {
    /**
     * Written by CommentModelSaver, which accesses this field directly.
     */
    protected MutableLiveData<CommentModel> commentLiveData = new MutableLiveData<>();
    private final LoaderHolder repository = new LoaderHolder();
    /**
     * Written by CommentStateSaver with the result of queryCommentState.
     */
    protected MutableLiveData<CommentStateEntity> stateLiveData = new MutableLiveData<>();

    CommentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The query info must be non-null because its funNum is read without a guard; a blank funNum
     * returns without starting work or reporting an error.
     */
    public void queryCommentState(CommentStateQueryInfo commentStateQueryInfo) {
        if (!ViewUtils.isBlankOrNullString(commentStateQueryInfo.getFunNum())) {
            CommentStateFetcher commentStateFetcher = new CommentStateFetcher(commentStateQueryInfo);
            autoRecyclerDisposable(new SingleCreate<>(commentStateFetcher).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(new CommentStateSaver(this), FetchStateErrorConsumer.INSTANCE));
        }
    }

    public MutableLiveData<CommentModel> getCommentLiveData() {
        return this.commentLiveData;
    }

    public MutableLiveData<CommentStateEntity> getStateLiveData() {
        return this.stateLiveData;
    }

    public void saveTags(long updateTime, String funNum, List<CommentTagEntity> list) {
        // Stamping every entity before the insert is what lets TagUpdateTimePredicate accept these
        // rows on a later read.
        list.forEach(new SetUpdateTimeConsumer(updateTime));
        // Old tags for this funNum are deleted first, so the insert replaces them rather than
        // adding to them; an empty list leaves the rows cleared and logs a warning because the
        // count stays 0.
        DetailDaoFactory.getInstance().getCommentDao().deleteCommentTags(funNum);
        if ((AppUtils.isCollectionEmpty(list) ? 0L : DetailDaoFactory.getInstance().getCommentDao().addCommentTags(list)) <= 0L) {
            Logger.warn("insert tags to db failed");
        }
    }

    public void fetchCommentTags(String funNum) {
        if (ViewUtils.isBlankOrNullString(funNum)) {
            return;
        }
        // A single update time read serves both to filter cached rows and to stamp new ones.
        // Example: if it is 5, cached rows stamped 5 are used, rows stamped 4 are ignored, and the
        // network list is saved with 5.
        long updateTime = AppConfig.getConfig().getUpdateTime("tags");
        CommentTagFetcher commentTagFetcher = new CommentTagFetcher(funNum);
        io.reactivex.rxjava3.core.Observable dbTags = new ObservableCreate<>(commentTagFetcher).filter(new TagUpdateTimePredicate(updateTime));
        io.reactivex.rxjava3.core.Observable netTags;
        if (ViewUtils.isBlankOrNullString(funNum)) {
            io.reactivex.rxjava3.functions.Supplier errorSupplier = io.reactivex.rxjava3.internal.functions.Functions.justSupplier(new IllegalArgumentException("funNum is empty"));
            netTags = new io.reactivex.rxjava3.internal.operators.observable.ObservableError<>(errorSupplier);
        } else {
            try {
                // The response is mapped to entities by CommentTagsMapper and then passed through
                // FunNumApplier; an IllegalArgumentException while building the call becomes an
                // error stream instead of being thrown.
                netTags = ApiClient.getInstance().getService(ApiService.class).getCommentTags(funNum)
                        .map(new CommentTagsMapper())
                        .map(new FunNumApplier(funNum));
            } catch (IllegalArgumentException e) {
                Logger.error("fetchCommentTagsFromNet error");
                io.reactivex.rxjava3.functions.Supplier errorSupplier = io.reactivex.rxjava3.internal.functions.Functions.justSupplier(new IllegalArgumentException("fetchCommentTagsFromNet error"));
                netTags = new io.reactivex.rxjava3.internal.operators.observable.ObservableError<>(errorSupplier);
            }
        }
        // tags from the db and non-empty tags from the network, of which only the first list is taken
        io.reactivex.rxjava3.core.Observable tagsSource = io.reactivex.rxjava3.core.Observable.concat(dbTags,
                netTags.filter(NonEmptyListPredicate.NON_EMPTY).doOnNext(tags -> saveTags(updateTime, funNum, (List) tags)));
        // Taking element 0 ends the chain after the first list. concat subscribes to the network
        // only after the database source completes without a passing list, so a valid cache skips
        // the request; doOnNext saves network tags before they are mapped and shown.
        io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe firstTags = new io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe(tagsSource,
                0L);
        io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        MaybeSubscribeOn subscribeOn = new MaybeSubscribeOn<>(firstTags, scheduler);
        CommentTagListMapper commentTagListMapper = new CommentTagListMapper();
        // CommentTagListMapper turns the chosen entity list into the CommentModel, which
        // CommentModelSaver then stamps with the funNum and posts.
        io.reactivex.rxjava3.core.Maybe commentMaybe = new io.reactivex.rxjava3.internal.operators.maybe.MaybeMap<>(subscribeOn, commentTagListMapper);
        CommentModelSaver commentModelSaver = new CommentModelSaver(this, funNum);
        FetchCommentErrorConsumer errorConsumer = FetchCommentErrorConsumer.INSTANCE;
        // If neither source yields a list, the Maybe completes empty and this action does nothing,
        // leaving commentLiveData unchanged; errors only log a warning.
        io.reactivex.rxjava3.functions.Action completeAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
        MaybeCallbackObserver observer = new MaybeCallbackObserver<>(commentModelSaver, errorConsumer, completeAction);
        commentMaybe.subscribe(observer);
        autoRecyclerDisposable(observer);
    }

    public void clearOtaComments() {
        CommentOtaClearAction commentOtaClearAction = CommentOtaClearAction.INSTANCE;
        // The clear runs in the background: a failure is logged by ClearOtaErrorConsumer and then
        // absorbed by onErrorComplete, so the caller never sees it.
        new CompletableCreate(commentOtaClearAction).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).doOnError(ClearOtaErrorConsumer.INSTANCE).onErrorComplete().subscribe();
    }

    public void savePraiseState(CommentStateQueryInfo commentStateQueryInfo) {
        io.reactivex.rxjava3.core.Completable completable;
        // A null info or a blank funNum becomes an error Completable rather than an exception, so
        // it shows up only as the SavePraiseErrorConsumer warning.
        if (commentStateQueryInfo != null && !ViewUtils.isBlankOrNullString(commentStateQueryInfo.getFunNum())) {
            CommentPraiseAction commentPraiseAction = new CommentPraiseAction(commentStateQueryInfo);
            completable = new CompletableCreate(commentPraiseAction);
        } else {
            Throwable throwable = new Throwable("info or funNum is blank");
            completable = new io.reactivex.rxjava3.internal.operators.completable.CompletableError(throwable);
        }
        autoRecyclerDisposable(completable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(NoOpRunnable.INSTANCE, SavePraiseErrorConsumer.INSTANCE));
    }

    public void saveUnlikeState(CommentStateQueryInfo commentStateQueryInfo) {
        io.reactivex.rxjava3.core.Completable completable;
        // Uses the same guard as savePraiseState, with CommentUnlikeAction as the work and
        // SaveUnlikeErrorConsumer as the logger.
        if (commentStateQueryInfo != null && !ViewUtils.isBlankOrNullString(commentStateQueryInfo.getFunNum())) {
            CommentUnlikeAction commentUnlikeAction = new CommentUnlikeAction(commentStateQueryInfo);
            completable = new CompletableCreate(commentUnlikeAction);
        } else {
            Throwable throwable = new Throwable("info or funNum is blank");
            completable = new io.reactivex.rxjava3.internal.operators.completable.CompletableError(throwable);
        }
        autoRecyclerDisposable(completable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(EmptyRunnable.INSTANCE, SaveUnlikeErrorConsumer.INSTANCE));
    }
}
