/*
 * Clears the new mark on a card whose funNum matches the captured one, comparing without regard to
 * letter case.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.model.CardModel;

import java.util.function.Consumer;

public final class ClearNewMarkConsumer implements Consumer {
    public final String funNum;

    public ClearNewMarkConsumer(String funNum) {
        this.funNum = funNum;
    }

    @Override
    public final void accept(Object obj) {
        String funNum = this.funNum;
        CardModel cardModel = (CardModel) obj;
        // Cards with a different funNum are left untouched, so applying this to each card of a
        // list changes only the matching ones.
        if (ViewUtils.isEqualIgnoreCase(funNum, cardModel.getFunNum())) {
            cardModel.setNew(false);
        }
    }
}
