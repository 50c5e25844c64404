package com.huawei.android.tips.common.provider;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.huawei.android.tips.common.model.CardModel;
import com.huawei.android.tips.common.model.CardsStatusModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Provides device cards.
 */
public interface DeviceCardProvider extends IProvider {

    /**
     * 获取设备卡片
     * @param rsCode 板块code
     * @return 卡片列表
     */
    Observable<List<CardModel>> getCards(@NonNull String rsCode);

    /**
     * 获取卡片并刷新缓存 => 包含是否显示小红点标记
     * @param rsCode 板块rcCode
     * @param isRefresh 是否刷新缓存
     * @return [卡片、小红点标记]信息
     */
    Observable<CardsStatusModel> getCards(@NonNull String rsCode, boolean isRefresh);

    /**
     * 获取板块id列表
     * @return 板块id列表
     */
    Observable<List<String>> getAllGrpId();

    /**
     * 设备OTA升级
     */
    void onOtaUpgrade();

    /**
     * 清除卡片缓存中的无效卡片
     * @return 执行状态
     */
    Completable clearInvalidateData();

    /**
     * 卡片已读标记
     * @param resourceCode -> 资源id
     */
    void markRead(@NonNull String resourceCode);

    /**
     * Syncs the display status of the panorama cards; the callback gets the synced result.
     */
    void syncPanoramaCardDisplayStatus(@NonNull java.util.function.Consumer<Object> callback);
}
