/*
 * Loads device card status from a DeviceCardProvider and publishes it in cardsStatusLiveData.
 * refreshDeviceCards validates the id and region, then loadDeviceCards subscribes to the provider
 * on the io scheduler. Errors are handled by DeviceCardErrorHandler using the same refresh flag.
 */
package com.huawei.android.tips.detail.state;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.model.CardsStatusModel;
import com.huawei.android.tips.common.model.FailureModel;
import com.huawei.android.tips.common.provider.DeviceCardProvider;
import com.huawei.android.tips.common.utils.AppVersionInfo;

import ability.install.AppUtils;
import com.huawei.android.tips.common.report.bd.BdEventHelper;

public class DeviceCardViewModel extends BaseViewModel {

    private final MutableLiveData<CardsStatusModel> cardsStatusLiveData = new MutableLiveData<>();

    public DeviceCardViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<CardsStatusModel> getCardsStatusLiveData() {
        return cardsStatusLiveData;
    }

    public void postCardsStatus(CardsStatusModel statusModel) {
        cardsStatusLiveData.postValue(statusModel);
    }

    /**
     * Each result is posted through postCardsStatus; the refresh flag goes both to the provider
     * and to the error handler.
     */
    public void loadDeviceCards(String funNum, boolean refresh, DeviceCardProvider provider) {
        autoRecyclerDisposable(provider.getCards(funNum, refresh)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe(this::postCardsStatus, new DeviceCardErrorHandler(this, refresh),
                io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
    }

    /**
     * 刷新设备卡片
     *
     * @param detailId 查询卡片需要的参数
     * @param refresh 刷新卡片参数
     */
    public void refreshDeviceCards(String detailId, boolean refresh) {
        // A blank id and an overseas region each post a failure, in different forms. When no
        // provider is available nothing is loaded and no failure is posted.
        if (ViewUtils.isBlankOrNullString(detailId)) {
            BdEventHelper.postFailure(getFailureLiveData());
            return;
        }

        if (AppVersionInfo.isOverseasRegion()) {
            getFailureLiveData().postValue(new FailureModel(16));
            return;
        }

        AppUtils.getDeviceCardProvider().ifPresent(
            provider -> loadDeviceCards(detailId, refresh, provider));
    }
}
