/*
 * Loads a content help detail, publishes it along with a loading flag, and reports the push click
 * as BD and HA events. loadDetail either posts a model built from the URL, posts a failure, or
 * queries by id. The query ends in onDetailLoaded or onDetailError, and both clear the loading
 * flag. The reported open type is the resource code for the id on success and the report's own
 * type on failure.
 */
package com.huawei.android.tips.detail.state;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.card.load.ResourceRepository;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.component.stats.ha.HaEventBuilder;
import com.huawei.android.tips.common.component.stats.ha.HaEventType;
import com.huawei.android.tips.common.model.FailureModel;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.detail.DetailReportInfo;
import com.huawei.android.tips.detail.model.DetailModel;

import com.huawei.android.tips.common.report.bd.BdEventHelper;

/**
 * 帮助VM
 */
public class DetailViewModel extends DetailBaseViewModel {
    /**
     * Used only for the id query in loadDetail.
     */
    private final ResourceRepository detailRepository = new ResourceRepository();

    private final MutableLiveData<DetailModel> detailLiveData = new MutableLiveData<>();

    /**
     * Set to true only when an id query starts, and back to false when it finishes either way.
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public DetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Does nothing without reportInfo or with a blank funNum. A blank openTypeDefault is replaced
     * by reportInfo.getType(), so onDetailError's empty string falls back to that type. The title
     * is sent as the event id and the position as the type.
     */
    private void reportDetailClick(DetailReportInfo reportInfo, String openTypeDefault,
        boolean success) {
        if (reportInfo == null) {
            return;
        }

        String funNum = reportInfo.getFunNum();
        if (ViewUtils.isBlankOrNullString(funNum)) {
            return;
        }

        String oriOpenType = reportInfo.getType();
        if (ViewUtils.isBlankOrNullString(openTypeDefault)) {
            openTypeDefault = oriOpenType;
        }
        int type = reportInfo.getPosition();
        BdEventReporter bdEvent = HaTagManager.createBdEvent(BdEventType.PUSH_CLICK);
        bdEvent.setId(reportInfo.getTitle());
        bdEvent.setType(String.valueOf(type));
        bdEvent.setPushType(funNum);
        bdEvent.setOpenType(openTypeDefault);
        bdEvent.setExist(success);
        bdEvent.report();

        HaEventBuilder haEvent = HaTagManager.createHaEvent(HaEventType.PUSH_CLICK);
        haEvent.setType(String.valueOf(type));
        haEvent.setOpenType(openTypeDefault);
        haEvent.setPushType(funNum);
        haEvent.setExist(success);
        haEvent.setId(reportInfo.getTitle());
        haEvent.reportNow();
    }

    public MutableLiveData<DetailModel> getDetailLiveData() {
        return detailLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public void onDetailLoaded(DetailReportInfo reportInfo, String detailId,
        DetailModel detailModel) {
        // Loading is cleared before the detail is posted; both are posted because the subscriber
        // runs on the io scheduler.
        loadingLiveData.postValue(false);
        detailLiveData.postValue(detailModel);
        reportDetailClick(reportInfo, ResourceTypeManager.getInstance().getResourceCode(detailId),
            true);
    }

    public void onDetailError(DetailReportInfo reportInfo, Throwable throwable) {
        Logger.warn("query url failed");
        loadingLiveData.postValue(false);
        // Posts FailureModel(16) directly, unlike the blank-id branch of loadDetail, which uses
        // BdEventHelper.
        getFailureLiveData().postValue(new FailureModel(16));
        reportDetailClick(reportInfo, "", false);
    }

    /**
     * 加载内容帮助详情页
     *
     * @param reportInfo 上报参数
     * @param detailUrl 内容帮助详情url
     * @param detailId id查询关键字
     */
    public void loadDetail(DetailReportInfo reportInfo, String detailUrl, String detailId) {
        // Branch order matters: a URL wins even when detailId is blank, and that path neither
        // toggles loading nor reports a click.
        DetailModel detailModel = new DetailModel();
        if (!ViewUtils.isBlankOrNullString(detailUrl)) {
            detailModel.setFunNum(detailId);
            detailModel.setCdnUrl(detailUrl);
            detailLiveData.postValue(detailModel);
        } else if (ViewUtils.isBlankOrNullString(detailId)) {
            // With no URL and no id, a failure is posted and a failed click is reported.
            BdEventHelper.postFailure(getFailureLiveData());
            reportDetailClick(reportInfo, "", false);
        } else {
            // Loading is shown before the query, which maps the resource with ResourceDetailMapper
            // on the io scheduler.
            loadingLiveData.postValue(true);
            autoRecyclerDisposable(detailRepository.getResource(detailId)
                .map(new ResourceDetailMapper(detailId))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(detailGet -> onDetailLoaded(reportInfo, detailId, (DetailModel) detailGet),
                    throwable -> onDetailError(reportInfo, (Throwable) throwable), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
        }
    }
}
