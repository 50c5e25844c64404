/*
 * Maps a cloud card response into groups with their cards, after first deleting the stored OTA
 * card data through the group-card DAO.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.bean.CardsRespBean;
import com.huawei.android.tips.common.data.dao.DaoManager;
import com.huawei.android.tips.common.card.load.result.GroupWithCards;
import com.huawei.android.tips.common.card.load.model.GroupBeanToGroupEntity;

import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.functions.Function;

/**
 * Clears the OTA data and converts the card groups of a response into entities
 *
 */
public final class CardGroupMapper implements Function<CardsRespBean, List<GroupWithCards>> {
    public final CardGroupRepository repository;

    public CardGroupMapper(CardGroupRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<GroupWithCards> apply(CardsRespBean data) {
        // The deletion runs before the mapping, so the OTA rows are already gone even if
        // converting a group throws later.
        DaoManager.getInstance().getGroupCardDao().delOtaData();
        // GroupBeanToGroupEntity turns each group bean into one GroupWithCards, keeping the
        // response order.
        return data.getGroups().stream()
                .map(new GroupBeanToGroupEntity())
                .collect(Collectors.toList());
    }
}
