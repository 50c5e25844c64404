package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.dao.DaoManager;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * An error handling class that clears the OTA card data when an error occurs
 *
 */
public final class OtaDataClearer implements Consumer<Throwable> {
    public final CardGroupRepository repository;

    public OtaDataClearer(CardGroupRepository repository) {
        this.repository = repository;
    }

    @Override
    public void accept(Throwable throwable) {
        // The error itself is ignored. Any failure deletes the OTA card data.
        DaoManager.getInstance().getGroupCardDao().delOtaData();
    }
}
