package com.huawei.android.tips.common.card.load;

import android.text.TextUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.data.bean.SubjectsRespBean;
import com.huawei.android.tips.common.data.net.api.ApiService;
import com.huawei.android.tips.common.net.client.ApiClient;
import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.tips.common.utils.LocaleUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableError;

import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * 获取专题数据的仓库
 *
 */
public class SubjectsRepository {
    /**
     * 通过网络读取专题列表，只有在非海外区域和简体中文的情况下才读取
     */
    public Observable<SubjectsRespBean> fetchSubjects(int from, int size, String domain) {
        // Overseas regions and locales other than zh-CN make no network request; an empty observable is returned
        // instead.
        boolean isSkipped = AppVersionInfo.isOverseasRegion() || !LocaleUtils.isZhCn();
        if (isSkipped) {
            return (Observable<SubjectsRespBean>) (Observable) ObservableEmpty.INSTANCE;
        }

        try {
            return ApiClient.getInstance().getService(ApiService.class).getSubjects(from, size, domain);
        } catch (IllegalArgumentException e) {
            Logger.error("getSubjects error");
            return new ObservableError<>(Functions.justSupplier(new IllegalArgumentException("getSubjects error")));
        }
    }

    /**
     * 保存专题数据到数据库
     */
    public Observable<Boolean> checkSubjectDomain(SubjectsRespBean subjectsRespBean, String domain) {
        // A null response or an empty domain saves nothing and returns an empty observable. Otherwise
        // SubjectsSaveSource runs again on each subscription.
        if (subjectsRespBean == null || TextUtils.isEmpty(domain)) {
            return (Observable<Boolean>) (Observable) ObservableEmpty.INSTANCE;
        }
        return new ObservableCreate<>(new SubjectsSaveSource(subjectsRespBean, domain));
    }
}
