/*
 * Loads tip cards for the detail screen and publishes them through two LiveData fields: the group
 * in cardGroupLiveData and its cards in cardsLiveData. queryGroupCards fetches a group, and
 * subscribeGroupResult passes the result to onCardGroupLoaded. That method posts the group, starts
 * loadCardGroup for its cards and reports a push click. loadCardDetail builds single cards from a
 * URL or looks them up by id. Failures go to the inherited failure LiveData, and group outcomes
 * are also reported as BD and HA push-click events, while updateRedDot and loadUrlCards clear
 * red-dot and badge state separately.
 */
package com.huawei.android.tips.detail.state;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.huawei.android.tips.base.prefs.PrefsEditor;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.card.load.CardGroupLoader;
import com.huawei.android.tips.common.card.load.CardGroupRepository;
import com.huawei.android.tips.common.card.load.CardIsNewSubscriber;
import com.huawei.android.tips.common.card.load.CardListSource;
import com.huawei.android.tips.common.card.load.CardLoadChain;
import com.huawei.android.tips.common.card.load.GroupNewCardClearer;
import com.huawei.android.tips.common.card.load.ResourceRepository;
import com.huawei.android.tips.common.card.load.model.GroupEntityToModelMapper;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.component.stats.ha.HaEventBuilder;
import com.huawei.android.tips.common.component.stats.ha.HaEventType;
import com.huawei.android.tips.common.data.entity.GroupEntity;
import com.huawei.android.tips.common.model.CardGroupModel;
import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.common.model.FailureModel;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.detail.DetailReportInfo;
import com.huawei.android.tips.detail.model.DetailModel;
import com.huawei.android.tips.detail.transform.CardEntityToModelMapper;

import ability.install.AppUtils;
import com.huawei.android.tips.common.report.bd.BdEventHelper;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 卡片视图模型
 */
public class CardGroupViewModel extends DetailBaseViewModel {
    /**
     * Looks up a single card's detail by id in loadCardDetail.
     */
    private final ResourceRepository cardDetailRepository = new ResourceRepository();

    /**
     * Shared by the CardGroupLoader and CardLoadChain built in queryGroupCards.
     */
    private final CardGroupRepository cardRepository = new CardGroupRepository();

    /**
     * Holds the cards shown; loadCardDetail and addDetailCard post one-element lists, and
     * onCardsLoaded posts the whole mapped group.
     */
    private final MutableLiveData<List<CardModel>> cardsLiveData = new MutableLiveData<>();

    private final MutableLiveData<CardGroupModel> cardGroupLiveData = new MutableLiveData<>();

    public CardGroupViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs on the io scheduler, so results are posted rather than set. A present group is mapped
     * to a CardGroupModel and passed to onCardGroupLoaded. An empty Optional and an error take the
     * same path: a failed push-click report followed by FailureModel(16).
     */
    private void subscribeGroupResult(Observable<Optional<GroupEntity>> observable,
        DetailReportInfo reportInfo) {
        autoRecyclerDisposable(observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(optional -> {
            if (optional.isPresent()) {
                optional.map(new GroupEntityToModelMapper()).ifPresent(
                    model -> onCardGroupLoaded(reportInfo, model));
            } else {
                reportPushClick(reportInfo, false);
                getFailureLiveData().postValue(new FailureModel(16));
            }
        }, throwable -> {
            reportPushClick(reportInfo, false);
            getFailureLiveData().postValue(new FailureModel(16));
        }, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
    }

    /**
     * Reports nothing when reportInfo is null or has a blank funNum, which becomes the push type
     * of both events.
     */
    private void reportPushClick(DetailReportInfo reportInfo, boolean isSuccess) {
        if (Objects.isNull(reportInfo)) {
            return;
        }

        String funNum = reportInfo.getFunNum();
        if (ViewUtils.isBlankOrNullString(funNum)) {
            return;
        }

        // The title is sent as the event id and the position, as text, as the type; for example,
        // position 2 is sent as "2".
        String id = reportInfo.getTitle();
        int type = reportInfo.getPosition();
        String oriOpenType = ResourceTypeManager.getInstance().getResourceCode(id);
        String openType = reportInfo.getType();
        // The open type is ResourceTypeManager's code for the title, falling back to
        // reportInfo.getType() when that code is blank.
        if (ViewUtils.isBlankOrNullString(oriOpenType)) {
            oriOpenType = openType;
        }

        // The same fields go to a BD event, sent with report(), and to an HA event, sent with
        // reportNow().
        BdEventReporter bdEvent = HaTagManager.createBdEvent(BdEventType.PUSH_CLICK);
        bdEvent.setId(id);
        bdEvent.setType(String.valueOf(type));
        bdEvent.setPushType(funNum);
        bdEvent.setOpenType(oriOpenType);
        bdEvent.setExist(isSuccess);
        bdEvent.report();

        HaEventBuilder haEvent = HaTagManager.createHaEvent(HaEventType.PUSH_CLICK);
        haEvent.setType(String.valueOf(type));
        haEvent.setOpenType(oriOpenType);
        haEvent.setPushType(funNum);
        haEvent.setExist(isSuccess);
        haEvent.setId(id);
        haEvent.reportNow();
    }

    /**
     * 存在新卡片的卡片组，更新红点：角标数减1，并记录当前专题红点数
     *
     * @param model 当前卡片组数据
     */
    public void updateRedDot(CardGroupModel model) {
        // Only groups with at least one new card touch the red dot; a null model or a count of
        // zero or less returns at once.
        if (model == null || model.getNewCardNum() <= 0) {
            return;
        }

        // The current subject red-dot count is saved under last_subject_red_dot_num before the
        // badge changes.
        int groupNum = AppUtils.getGroupRedDotNum();
        int num = AppUtils.getSubjectRedDotNum();
        PrefsEditor prefsEditor = AppUtils.getPrimaryCache();
        prefsEditor.putInt("last_subject_red_dot_num", num);
        prefsEditor.apply();

        // The badge drops by one from the group count, so 3 becomes 2; no lower bound is applied
        // here.
        int redDotNum = groupNum - 1;
        TipsUtils.updateBadgeNumber(redDotNum);
        GroupNewCardClearer clearer = new GroupNewCardClearer(model.getGroupNum());
        // The clearer runs as a Completable whose errors are swallowed by onErrorComplete. With no
        // subscribeOn it runs on the calling thread, and the returned Disposable is not kept.
        ObservableCreate create = new ObservableCreate<>(clearer);
        new io.reactivex.rxjava3.internal.operators.completable.CompletableFromObservable<>(create).onErrorComplete().subscribe();
    }

    public void loadUrlCards(String funNum) {
        if (ViewUtils.isBlankOrNullString(funNum)) {
            return;
        }
        // A blank funNum has already returned above without any request.
        CardIsNewSubscriber subscriber = new CardIsNewSubscriber(funNum);
        // Queries on the io scheduler and hands results to ClearRedDotConsumer on the main thread;
        // errors are only logged.
        autoRecyclerDisposable(new ObservableCreate<>(subscriber)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new ClearRedDotConsumer(funNum), RedDotClearErrorHandler.INSTANCE,
                io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
    }

    public MutableLiveData<List<CardModel>> getCardsLiveData() {
        return cardsLiveData;
    }

    public MutableLiveData<CardGroupModel> getCardGroupLiveData() {
        return cardGroupLiveData;
    }

    /**
     * Picks a source in order: if both values are blank a failure is posted, a non-blank URL is
     * used directly without a query, and otherwise the id is looked up.
     */
    public void loadCardDetail(@Nullable String cardId, String cardUrl) {
        if (ViewUtils.isBlankOrNullString(cardUrl) && ViewUtils.isBlankOrNullString(cardId)) {
            BdEventHelper.postFailure(getFailureLiveData());
        } else if (!ViewUtils.isBlankOrNullString(cardUrl)) {
            // The title is empty because no detail was fetched; cardId may be null here and is
            // stored as the funNum.
            CardModel model = new CardModel();
            model.setCdnUrl(cardUrl);
            model.setFunNum(cardId);
            model.setTitle("");

            List<CardModel> list = AppUtils.newArrayList();
            list.add(model);
            cardsLiveData.postValue(list);
        } else {
            // The mapped resource is cast to DetailModel and handed to addDetailCard; errors are
            // logged and a failure is posted through UrlQueryErrorHandler.
            autoRecyclerDisposable(cardDetailRepository.getResource(cardId).map(new ResourceDetailWithFunNumMapper(cardId))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(resource -> addDetailCard(cardId, (DetailModel) resource), new UrlQueryErrorHandler(
                    this), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
        }
    }

    /**
     * 加载卡片组，上报数据
     *
     * @param reportInfo 上报参数
     * @param model 要加载数据
     */
    public void onCardGroupLoaded(DetailReportInfo reportInfo, CardGroupModel model) {
        // Posts the group before its card list is requested, then records a successful push click.
        cardGroupLiveData.postValue(model);
        loadCardGroup(model.getGroupNum());
        reportPushClick(reportInfo, true);
    }

    /**
     * Wraps one detail as a single card, keeping the caller's cardId as the funNum.
     */
    public void addDetailCard(String cardId, DetailModel model) {
        CardModel cardModel = new CardModel();
        cardModel.setCdnUrl(model.getCdnUrl());
        cardModel.setFunNum(cardId);
        cardModel.setTitle(model.getTitle());

        List<CardModel> list = AppUtils.newArrayList();
        list.add(cardModel);
        cardsLiveData.postValue(list);
    }

    /**
     * Receives the raw entity list from loadCardGroup. An empty list counts as a failure;
     * otherwise each entity is mapped by CardEntityToModelMapper into a new list in the same
     * order.
     */
    public void onCardsLoaded(List list) {
        if (AppUtils.isCollectionEmpty(list)) {
            BdEventHelper.postFailure(getFailureLiveData());
        } else {
            List models =
                (List) list.stream().map(new CardEntityToModelMapper()).collect(Collectors.toList());
            cardsLiveData.postValue(models);
        }
    }

    /**
     * 卡片组为空，上报加载卡片失败，证明推送入口进入
     *
     * @param shouldRequest 选择卡片组查询方式的标志
     * @param reportInfo 推送卡片组参数
     * @param groupNum 卡片组编号
     */
    public void queryGroupCards(boolean shouldRequest, DetailReportInfo reportInfo,
        String groupNum) {
        // A blank group number only records a failed push click; no failure is posted to the
        // LiveData.
        if (ViewUtils.isBlankOrNullString(groupNum)) {
            reportPushClick(reportInfo, false);
            return;
        }
        // shouldRequest chooses CardGroupLoader, otherwise CardLoadChain; both read through
        // cardRepository and end in subscribeGroupResult.
        if (shouldRequest) {
            CardGroupLoader loader = new CardGroupLoader(cardRepository, groupNum);
            subscribeGroupResult(new ObservableCreate<>(loader), reportInfo);
        } else {
            CardLoadChain chain = new CardLoadChain(cardRepository, groupNum);
            subscribeGroupResult(new ObservableCreate<>(chain), reportInfo);
        }
    }

    /**
     * Fetches the group's cards on the io scheduler and passes them to onCardsLoaded; any error
     * posts a failure through GroupErrorHandler.
     */
    public void loadCardGroup(String groupNum) {
        CardListSource source = new CardListSource(groupNum);
        autoRecyclerDisposable(new ObservableCreate<>(source)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe(this::onCardsLoaded, new GroupErrorHandler(
                this), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
    }
}
