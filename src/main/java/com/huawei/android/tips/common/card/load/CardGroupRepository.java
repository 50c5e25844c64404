/*
 * Loads card groups from the cloud and the local database and merges them. loadGroups requests
 * cards through ApiService, maps the response with CardGroupMapper, then runs buildUpdateResult
 * under a class-wide lock. That step flags new cards, sets each group's new-card count, deletes
 * stored cards the cloud no longer lists, overwrites the stored groups and cards, and returns the
 * groups reread from the database. The public emit and fallback methods look up the group
 * containing a funNum: a found group is emitted and completed, while an empty result or an error
 * switches to the other source. Cloud fallbacks first clear the "card" check-update time.
 */
package com.huawei.android.tips.common.card.load;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.data.bean.CardsReqBean;
import com.huawei.android.tips.common.data.dao.DaoManager;
import com.huawei.android.tips.common.data.entity.CardEntity;
import com.huawei.android.tips.common.data.entity.GroupEntity;
import com.huawei.android.tips.common.data.entity.wrapper.LoadCloudGroupResultWrapper;
import com.huawei.android.tips.common.data.net.api.ApiService;
import com.huawei.android.tips.common.net.client.ApiClient;
import com.huawei.android.tips.common.card.load.result.GroupWithCards;
import com.huawei.android.tips.common.response.CheckUpdateTimeStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import retrofit2.HttpException;

/**
 * 获取云端和本地的卡片分组数据
 *
 */
public class CardGroupRepository {
    /**
     * 同步处理分组数据时使用的锁
     */
    private static final Object LOCK = new Object();

    /**
     * Returns the stored new-card count of group "31" only when three things hold: the argument is
     * group "31", the database holds at least one card, and group "31" is stored. Otherwise it
     * returns 0, which callers read as "derive the count from the cloud cards". Example: an
     * incoming group "31" with a stored count of 3 gives 3, and a group "12" gives 0.
     */
    private int resolveNewCardNum(GroupEntity groupEntity) {
        boolean isNoCard = DaoManager.getInstance().getGroupCardDao().getCards().isEmpty();
        Optional<GroupEntity> groupOpt = DaoManager.getInstance().getGroupCardDao().getGroup("31");
        if (isNoCard || !ViewUtils.isContentEqual(groupEntity.getGroupNum(), "31") || !groupOpt.isPresent()) {
            return 0;
        }
        return groupOpt.get().getNewCardNum();
    }

    /**
     * Returns the first non-null group, in list order, whose card list has a non-null card with
     * the given funNum. The result is empty for an empty list, a blank funNum or no match, and
     * groups with empty card lists are skipped.
     */
    private Optional<GroupEntity> findGroupWithFunNum(List<GroupEntity> groupEntities, String funNum) {
        if (AppUtils.isCollectionEmpty(groupEntities) || ViewUtils.isBlankOrNullString(funNum)) {
            Logger.warn("fail handleGroupList.invalidate param");
            return Optional.empty();
        }
        List<GroupEntity> tempList = AppUtils.newArrayList();

        for (GroupEntity groupEntity : groupEntities) {
            // 跳过空的分组
            if (groupEntity == null) {
                continue;
            }
            tempList.add(groupEntity);

        }
        for (GroupEntity tip : tempList) {
            List<CardEntity> cards = tip.getCardList();
            if (AppUtils.isCollectionEmpty(cards)) {
                continue;
            }
            // 查找分组中是否有funNum相同的卡片
            boolean isMatch = false;
            for (CardEntity card : cards) {
                if (card != null && ViewUtils.isContentEqual(funNum, card.getFunNum())) {
                    isMatch = true;
                    break;
                }
            }
            if (isMatch) {
                return Optional.of(tip);
            }
        }
        return Optional.empty();
    }

    /**
     * Called only through syncBuildResult, so two syncs never interleave their reads, deletions
     * and the overwrite below.
     */
    private LoadCloudGroupResultWrapper buildUpdateResult(List<GroupWithCards> groupWithCardsList) {
        // 记录云端同步过来的新增、删除和更新的数据
        LoadCloudGroupResultWrapper result = new LoadCloudGroupResultWrapper();
        for (GroupWithCards groupWithCards : groupWithCardsList) {
            // 对分组中的卡片排序
            groupWithCards.getCards().sort(CardWeightComparator.INSTANCE);

            // 获取数据库中分组id对应的所有卡片
            GroupEntity entity;
            List<CardEntity> newGroupCardEntities;
            List<CardEntity> localGroupCardEntities = DaoManager.getInstance().getGroupCardDao()
                    .getCards(groupWithCards.getGroupEntity().getGroupNum());
            // No stored cards for this group means every cloud card is new. The count is the
            // positive stored group-31 count if there is one, otherwise the number of cloud cards;
            // for example, 5 cloud cards with no stored count gives 5.
            if (AppUtils.isCollectionEmpty(localGroupCardEntities)) {
                entity = groupWithCards.getGroupEntity();
                newGroupCardEntities = groupWithCards.getCards();
                int newCardNum = resolveNewCardNum(entity);
                if (newCardNum > 0) {
                    entity.setNewCardNum(newCardNum);
                } else {
                    entity.setNewCardNum(newGroupCardEntities.size());
                }

                newGroupCardEntities.forEach(CardIsNewMarker.INSTANCE);
                result.getNewCardEntities().addAll(newGroupCardEntities);
            } else {
                // 比较,找出云端新增的卡片
                entity = groupWithCards.getGroupEntity();
                newGroupCardEntities = groupWithCards.getCards();
                // NewCardPredicate also sets isNew on every cloud card it tests, true when no
                // stored card in this group shares its funNum. Cards dropped by the filter
                // therefore leave with isNew set to false.
                List<CardEntity> tmpEntities = newGroupCardEntities.stream()
                        .filter(new NewCardPredicate(localGroupCardEntities))
                        .collect(Collectors.toList());
                if (!AppUtils.isCollectionEmpty(tmpEntities)) {
                    result.getNewCardEntities().addAll(tmpEntities);

                    int newCardNum = resolveNewCardNum(entity);
                    if (newCardNum > 0) {
                        entity.setNewCardNum(newCardNum);
                    } else {
                        entity.setNewCardNum(tmpEntities.size());
                    }
                }

                localGroupCardEntities.forEach(new CardMergeConsumer(this, newGroupCardEntities, result));
                Predicate<CardEntity> hot = CardEntity::getIsNew;
                int newCardNum = resolveNewCardNum(entity);
                if (AppUtils.isCollectionEmpty(localGroupCardEntities)) {
                    if (newCardNum > 0) {
                        entity.setNewCardNum(newCardNum);
                    } else {
                        entity.setNewCardNum((int) newGroupCardEntities.stream().filter(hot).count());
                    }
                } else {
                    // The count is overwritten here only if new cards were found, or the stored
                    // group already had a positive count. result.getNewCardEntities() accumulates
                    // across groups, so a new card in an earlier group also counts. The new value
                    // is the stored group-31 count if positive, else the number of cloud cards
                    // flagged isNew; for example, 2 flagged out of 6 gives 2.
                    GroupEntity oldEntity = localGroupCardEntities.get(0).getGroupEntity();
                    if (!AppUtils.isCollectionEmpty(result.getNewCardEntities()) || (oldEntity != null && oldEntity.getNewCardNum() > 0)) {
                        if (newCardNum > 0) {
                            entity.setNewCardNum(newCardNum);
                        } else {
                            entity.setNewCardNum((int) newGroupCardEntities.stream().filter(hot).count());
                        }
                    }
                }
            }

            // Only groups that arrived with at least one card are collected. This list is used by
            // the empty-database step below and is then replaced before returning.
            if (!AppUtils.isCollectionEmpty(groupWithCards.getCards())) {

                result.getGroupEntities().add(groupWithCards.getGroupEntity());
            }
        }

        // This check runs before setGroupsAndCards, so it sees the database as it was before this
        // sync. With no stored cards, group "31" gets a count of 1 and every other collected group
        // 0, and the new cards lose their flag and are dropped from the result.
        if (AppUtils.isCollectionEmpty(DaoManager.getInstance().getGroupCardDao().getCards())) {
            result.getGroupEntities().forEach(new GroupNewCardNumSetter(this));
            // 本地没有卡片时清除新卡片标记
            result.getNewCardEntities().forEach(CardNewFlagClearer.INSTANCE);
            result.getNewCardEntities().clear();
        }

        // 找出要删除的卡片
        Set<String> remoteFunNumSet = AppUtils.newHashSet();
        for (GroupWithCards item : groupWithCardsList) {
            item.getCards().forEach(new FunNumCollector(remoteFunNumSet));
        }
        List<CardEntity> localCardEntities = DaoManager.getInstance().getGroupCardDao().getCards();
        localCardEntities.forEach(new StaleCardRemover(remoteFunNumSet, result));

        // overwrite local data
        DaoManager.getInstance().getGroupCardDao().setGroupsAndCards(groupWithCardsList);

        // 删除空分组
        Logger.info("delete empty group");
        DaoManager.getInstance().getGroupCardDao().delEmptyGroup();

        // 处理删除的卡片
        List<CardEntity> delCardEntities = result.getDelCardEntities();
        if (!AppUtils.isCollectionEmpty(delCardEntities)) {
            // Each deleted card has its cached HTML cleared by funNum.
            delCardEntities.forEach(CardFunNumRecorder.INSTANCE);
        }

        // 处理更新的卡片
        List<CardEntity> updateCardEntities = result.getUpdateCardEntities();
        if (!AppUtils.isCollectionEmpty(updateCardEntities)) {
            updateCardEntities.forEach(CardFunNumReporter.INSTANCE);
        }

        // The returned groups are reread after the overwrite and the empty-group deletion, so
        // callers get the stored state rather than the raw cloud list.
        result.getGroupEntities().clear();
        result.getGroupEntities().addAll(DaoManager.getInstance().getGroupCardDao().getGroups());
        Logger.info("cloud resource upgrade -- save group card");
        return result;
    }

    /**
     * Answers the outer emitter with the group that contains funNum, which may be empty. A
     * non-empty cloud list also posts a bus message with code 8 and true. Errors are passed to
     * EmitterErrorConsumer, and onErrorComplete keeps them from reaching the handler-less
     * subscribe(), which would otherwise report them as unhandled.
     */
    private void loadGroupsFromCloud(String funNum, ObservableEmitter<Optional<GroupEntity>> emitter) {
        loadGroups().doOnNext(tips -> {
            if (!AppUtils.isCollectionEmpty(tips)) {
                TipsBus.getInstance().post(new BusMessage(8, true));
            }
            Optional<GroupEntity> resultOpt = findGroupWithFunNum(tips, funNum);
            emitter.onNext(resultOpt);
            emitter.onComplete();
        }).doOnError(new EmitterErrorConsumer(emitter)).onErrorComplete().subscribe();
    }

    /**
     * Same shape as the cloud path but reads through CardGroupSource. Errors are forwarded to the
     * outer emitter by ErrorForwarder unless that emitter is already disposed.
     */
    private void loadGroupsFromLocal(String funNum, ObservableEmitter<Optional<GroupEntity>> emitter) {
        new ObservableCreate<>(new CardGroupSource(funNum)).doOnNext(groupEntities -> {
            Optional<GroupEntity> resultOpt = findGroupWithFunNum(groupEntities, funNum);
            emitter.onNext(resultOpt);
            emitter.onComplete();
        }).doOnError(new ErrorForwarder(emitter)).onErrorComplete().subscribe();
    }

    /**
     * The error argument is not used: any failure switches to the local lookup.
     */
    public void fallbackToLocal(String fun, ObservableEmitter emitter, Throwable error) {
        loadGroupsFromLocal(fun, emitter);
    }

    /**
     * Public entry to findGroupWithFunNum with the arguments in (funNum, groups) order. The raw
     * types leave checking of element types to the caller.
     */
    public Optional findGroupByFunNum(String fun, List groups) {
        return findGroupWithFunNum(groups, fun);
    }

    /**
     * A found group is emitted and completes the stream, while an empty Optional falls back to the
     * local database, which answers on the same emitter.
     */
    public void emitOrLoadLocal(ObservableEmitter emitter, String fun, Optional opt) {
        if (opt.isPresent()) {
            emitter.onNext(opt);
            emitter.onComplete();
        } else {
            loadGroupsFromLocal(fun, emitter);
        }
    }

    /**
     * Same lookup as findGroupByFunNum, with an identical signature and result.
     */
    public Optional locateGroupByFunNum(String fun, List groups) {
        return findGroupWithFunNum(groups, fun);
    }

    /**
     * An empty Optional means no matching group was found locally. The "card" check-update time is
     * then cleared and the cloud is queried on the same emitter.
     */
    public void emitOrLoadCloud(ObservableEmitter emitter, String fun, Optional opt) {
        if (opt.isPresent()) {
            emitter.onNext(opt);
            emitter.onComplete();
        } else {
            CheckUpdateTimeStore.clearCheckUpdateTime("card");
            Logger.warn("no groups in db,load from cloud");
            loadGroupsFromCloud(fun, emitter);
        }
    }

    /**
     * Only errors that are not an HttpException start the cloud retry. For an HttpException this
     * method sends neither a value nor a terminal event to the emitter.
     */
    public void fallbackToCloudOnError(String fun, ObservableEmitter emitter, Throwable err) {
        if (!(err instanceof HttpException)) {
            CheckUpdateTimeStore.clearCheckUpdateTime("card");
            loadGroupsFromCloud(fun, emitter);
        }
    }

    /**
     * 从云端获取需要更新的分组和卡片
     */
    public Observable<List<GroupEntity>> loadGroups() {
        // A new CardsReqBean is built on each call, and nothing is sent until the returned stream
        // is subscribed. The merge runs on the thread that delivers the response. OtaDataClearer
        // receives any error from the request, the mapping or the merge.
        CardsReqBean cardsReqBean = new CardsReqBean();
        return ApiClient.getInstance().getService(ApiService.class)
                .getCards(cardsReqBean)
                .map(new CardGroupMapper(this))
                .map(result -> syncBuildResult(this, (List) result))
                .map(LoadCloudGroupResultWrapper::getGroupEntities)
                .doOnSubscribe(CloudGroupStartLogger.INSTANCE)
                .doOnNext(CardGroupCloudSuccessConsumer.INSTANCE)
                .doOnError(new OtaDataClearer(this));
    }

    /**
     * Static and keyed on the static LOCK, so syncs started from different repository instances
     * also run one at a time.
     */
    public static LoadCloudGroupResultWrapper syncBuildResult(CardGroupRepository target, List result) {
        synchronized (LOCK) { // 同步处理
            return target.buildUpdateResult(result);
        }
    }
}
