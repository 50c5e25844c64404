/*
 * Serves reference-and-feedback data to the web page: JS asks whether references exist, asks for
 * the references of a funNum, or asks to jump to one. A lookup first collects the device cards'
 * prodIds, then reads a cached entry and falls back to the network, and the first result goes to
 * JS through a callback index or, when the index is blank, as an UPDATE_REFERENCES event.
 * pageFunNum, set by GET_REFERENCES, and prodIdList, set by each lookup, are shared state; resume,
 * two bus messages and network reconnects repeat the lookup, and results whose prodIds no longer
 * match the latest request are dropped.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import ability.install.AppUtils;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.bus.BusReceiver;
import com.huawei.android.tips.bus.ThreadMode;
import com.huawei.android.tips.bus.TipsBus;
import com.huawei.android.tips.bus.message.BusMessage;
import com.huawei.android.tips.common.data.bean.ReferenceReqBean;
import com.huawei.android.tips.common.data.net.api.ApiService;
import com.huawei.android.tips.common.jsbridge.AppEvent;
import com.huawei.android.tips.common.jsbridge.module.JsModule;
import com.huawei.android.tips.common.net.client.ApiClient;
import com.huawei.android.tips.common.provider.DeviceCardProvider;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.detail.db.entity.ReferenceEntity;
import com.huawei.android.tips.detail.model.ReferenceJumpModel;
import com.huawei.android.tips.detail.model.ReferenceModel;
import com.huawei.android.tips.detail.repository.ReferenceCache;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参考与反馈相关的js操作
 *
 */
public class ReferenceJsModule extends JsModule {
    private static final String PARAM_LINK_URL = "linkUrl";

    private static final String PARAM_LINK_FUN_NUM = "linkFunNum";

    private static final String PARAM_PROD_ID = "prodId";

    private static final String PARAM_RESOURCE_TYPE = "resourceType";

    private static final String STR_FORWARD_TYPE = "forwardType";

    public enum Action {
        /**
         * 查询参考与反馈信息
         */
        GET_REFERENCES,
        /**
         * 跳转到参考与反馈资源
         */
        JUMP_TO_REFERENCE,

        /**
         * js过来查询参考与反馈是否存在的接口
         */
        IS_REFERENCES_EXIST
    }

    private static final String OUTER_URL_TYPE = "1";

    private ReferenceCache referenceRepository = new ReferenceCache();

    /**
     * prodIds of the most recent lookup; notifyJsUpdateReferences compares each result against it,
     * so a later lookup makes earlier results stale.
     */
    private List<String> prodIdList;

    /**
     * Set only by GET_REFERENCES; while blank, background refreshes are skipped.
     */
    private String pageFunNum;

    /**
     * Starts as the configured tips product and is replaced only by non-blank values from
     * setProductRegion.
     */
    private String productRegion = AppConfig.getConfig().getTipsProduct();

    private ReferenceCallback referenceCallback;

    public void setReferenceCallback(@Nullable final ReferenceCallback callback) {
        this.referenceCallback = callback;
    }

    public void setProductRegion(String productRegion) {
        // Blank or null regions are ignored so the current value is kept.
        if (ViewUtils.isBlankOrNullString(productRegion)) {
            return;
        }
        this.productRegion = productRegion;
    }

    public interface ReferenceCallback {
        /**
         * 接口调用回调
         *
         * @param model 跳转参数
         */
        void onJumpToReference(ReferenceJumpModel model);
    }

    @Override
    public void handleJsCall(final @NonNull String action, final String args, final String callbackIndex) {
        // Action.valueOf throws IllegalArgumentException for a name outside the enum before the
        // switch runs; each of the three constants has its own case.
        switch (Action.valueOf(action)) {
            case IS_REFERENCES_EXIST:
                handleIsReferencesExist(args, callbackIndex);
                break;

            case JUMP_TO_REFERENCE:
                handleJumpToReference(args);
                break;

            case GET_REFERENCES:
                handleGetReferences(args, callbackIndex);
                break;

            default:
                Logger.info("unSupport action in reference");
                break;
        }
    }

    @Override
    public List<String> getSupportActionList() {
        List<String> actions = AppUtils.newArrayList();
        for (Action action : Action.values()) {
            actions.add(action.name());
        }
        return actions;
    }

    @Override
    protected void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
        super.onCreate(lifecycleOwner);
        // Registering here and unregistering in onDestroy confines the @BusReceiver methods to the
        // span between the two.
        TipsBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        super.onDestroy(lifecycleOwner);
        TipsBus.getInstance().unregister(this);
    }

    @Override
    protected void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        super.onResume(lifecycleOwner);
        // Each resume refreshes references for the stored funNum, skipped while it is blank.
        checkForUpdateReference();
    }

    /**
     * 封装接口调用，方便其他方法调用
     *
     * @param callbackIndex js回调索引
     */
    private void requestReferences(String callbackIndex) {
        getProdIdList(prodIdList -> requestReferencesImpl(prodIdList, callbackIndex));
    }

    /**
     * 获取当前设备卡片的prodId列表，获取不到时返回空列表
     *
     * @param consumer prodId列表的接收者
     */
    private void getProdIdList(Consumer<List<String>> consumer) {
        // Without a device card provider the consumer gets an empty list at once on the calling
        // thread; otherwise group ids are fetched on ThreadUtils' scheduler and delivered on the
        // main thread, an empty stream becoming an empty list.
        Optional optional = AppUtils.getDeviceCardProvider();
        if (!optional.isPresent()) {
            consumer.accept(AppUtils.newArrayList());
            return;
        }
        // Errors from getAllGrpId go to EmptyResultErrorHandler, which holds the same consumer.
        autoRecyclerDisposable(((DeviceCardProvider) optional.get()).getAllGrpId().defaultIfEmpty(AppUtils.newArrayList())
                .subscribeOn(ThreadUtils.getScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(prodIds -> consumer.accept((List<String>) prodIds), new EmptyResultErrorHandler(consumer),
                        Functions.EMPTY_ACTION));
    }

    private void requestReferencesImpl(List<String> prodIdList, String callbackIndex) {
        Observable cacheSource = Observable.empty();
        // Stored before any result arrives, so notifyJsUpdateReferences matches results against
        // this latest list.
        this.prodIdList = prodIdList;
        ReferenceCache refRepo = referenceRepository;
        String productRegion = this.productRegion;
        String pageFunNum = this.pageFunNum;
        // With a blank region or funNum, only a warning is logged and cacheSource stays empty. The
        // same check repeats below for serviceSource.
        if (ViewUtils.isBlankOrNullString(productRegion) || ViewUtils.isBlankOrNullString(pageFunNum)) {
            String warnFormat = "productRegion is null ({}) or funNum is null ({})";
            Logger.warnFormat(warnFormat, ViewUtils.isBlankOrNullString(productRegion), ViewUtils.isBlankOrNullString(pageFunNum));
        } else {
            // The cache read is deferred until subscription and passes the ObservableCreate
            // emitter to getCachedReference.
            ObservableOnSubscribe cacheSubscribe =
                    observer -> refRepo.getCachedReference(productRegion, pageFunNum, prodIdList, observer);
            cacheSource = new ObservableCreate<>(cacheSubscribe);
        }

        Observable serviceSource = Observable.empty();
        ReferenceCache refRepo1 = referenceRepository;
        String productRegion1 = this.productRegion;
        String pageFunNum1 = this.pageFunNum;
        if (ViewUtils.isBlankOrNullString(productRegion1) || ViewUtils.isBlankOrNullString(pageFunNum1)) {
            String warnFormat = "productRegion is null ({}) or funNum is null ({})";
            Logger.warnFormat(warnFormat, ViewUtils.isBlankOrNullString(productRegion1), ViewUtils.isBlankOrNullString(pageFunNum1));
        } else {
            // The request carries region, the EMUI snapshot and funNum as query parameters plus
            // the prodId list, and each response is passed through cacheReference before being
            // emitted.
            AppConfig.ConfigInfo2 configUtil = AppConfig.getConfig();
            ReferenceReqBean.ReqBean reqBean = new ReferenceReqBean.ReqBean();
            reqBean.setProductRegion(productRegion1);
            reqBean.setEmui(configUtil.getEmuiSnapshot());
            reqBean.setFunNum(pageFunNum1);
            ReferenceReqBean reqReferenceBean = new ReferenceReqBean();
            reqReferenceBean.setQueryParam(reqBean);
            reqReferenceBean.setProdList(prodIdList);
            serviceSource = ApiClient.getInstance().getService(ApiService.class).getReferences(reqReferenceBean)
                    .map(referenceResp -> refRepo1.cacheReference(productRegion1, reqReferenceBean, pageFunNum1, referenceResp));
        }
        // concat subscribes to the network source only after the cache source completes; since
        // only element 0 is taken below, an item from the cache ends the stream and the network is
        // not queried. When both sources are empty, as after both blank checks fail, an empty
        // ReferenceEntity is emitted.
        Observable serviceReferenceObs =
                Observable.concat(cacheSource, serviceSource).defaultIfEmpty(new ReferenceEntity());

        // Any error, from cache or network, is answered with an empty ReferenceEntity; the result
        // is not moved to the main thread before notifying.
        autoRecyclerDisposable(new ObservableElementAtMaybe<>(serviceReferenceObs, 0L).toObservable().subscribeOn(ThreadUtils.getScheduler())
                .subscribe(referenceEntity -> notifyJsUpdateReferences((ReferenceEntity) referenceEntity, callbackIndex),
                        error -> notifyJsUpdateReferences(new ReferenceEntity(), callbackIndex), Functions.EMPTY_ACTION));
    }

    private void notifyJsUpdateReferences(ReferenceEntity reference, String callbackIndex) {
        // Drops results whose prodIds differ from the latest request, e.g. a lookup started with
        // [A] whose answer arrives after a later lookup set prodIdList to [A, B].
        if (!referenceRepository.isProdListEqual(reference.getProdIdList(), prodIdList)) {
            Logger.info("reference's prod ids is difference from request's, not notify js");
            return;
        }

        // A blank index means there is no pending JS callback, as with refreshes from
        // checkForUpdateReference, so data is pushed as an UPDATE_REFERENCES event; otherwise the
        // callback at that index is answered, with 0 as the last argument.
        if (ViewUtils.isBlankOrNullString(callbackIndex)) {
            Logger.info("index is blank call UPDATE_REFERENCES interface to update");
            getBridgeOpt()
                    .ifPresent(tipsJsBridge -> tipsJsBridge.callJsWithEvent(AppEvent.UPDATE_REFERENCES, generateReferenceModel(reference)));
        } else {
            Logger.info("index is valid, callback with index to update");
            getBridgeOpt()
                    .ifPresent(
                            tipsJsBridge -> tipsJsBridge.callJsWithCallbackIndex(callbackIndex, generateReferenceModel(reference), 0));
        }
    }

    private ReferenceModel generateReferenceModel(ReferenceEntity reference) {
        // A null entity maps to a new empty ReferenceModel instead of null.
        return (ReferenceModel) Optional.ofNullable(reference).map(ReferenceEntityToModelMapper.instance)
                .orElseGet(ReferenceModel::new);
    }

    /**
     * 检测是否存在更新的参考与反馈
     */
    private void checkForUpdateReference() {
        // A refresh needs a funNum, which only GET_REFERENCES sets; the empty index passed below
        // makes the result go out as an UPDATE_REFERENCES event.
        if (ViewUtils.isBlankOrNullString(pageFunNum)) {
            Logger.info("page FunNum is blank, no need to update reference");
            return;
        }

        getProdIdList(prodIdList -> requestReferencesImpl(prodIdList, ""));
    }

    /**
     * prodIdList更新时重拉数据
     *
     * @param message 消息bus
     */
    @BusReceiver(threadMode = ThreadMode.MAIN)
    public void onProdIdListUpdate(BusMessage message) {
        if (message == null) {
            return;
        }
        // Only a message whose what equals 10 triggers a refresh; other values are ignored.
        if (message.getWhat() == 10) {
            checkForUpdateReference();
        }
    }

    /**
     * 登录状态改变时重拉数据
     *
     * @param message 消息bus
     */
    @BusReceiver(threadMode = ThreadMode.MAIN)
    public void onLoginStateChange(BusMessage message) {
        if (message == null) {
            return;
        }
        // Only a message whose what equals 15 triggers a refresh; other values are ignored.
        if (message.getWhat() == 15) {
            checkForUpdateReference();
        }
    }

    /**
     * 网络监听并重拉数据
     *
     * @param netWorkType 网络类型
     * @param connected   是否连接
     */
    public void onNetChange(NetUtils.NetWorkType netWorkType, boolean connected) {
        // Refreshes only when connected with a known network type; a null type and UNKNOWN are
        // ignored.
        if (!connected) {
            return;
        }
        if (netWorkType == null || netWorkType == NetUtils.NetWorkType.UNKNOWN) {
            return;
        }
        checkForUpdateReference();
    }

    private void handleGetReferences(String args, String callbackIndex) {
        parseArgs(args).ifPresent(jsonObject -> {
            // optString yields an empty string when funNum is absent; the field is overwritten
            // either way, so a blank funNum also stops later refreshes and JS is answered with an
            // empty entity.
            pageFunNum = jsonObject.optString("funNum");
            if (ViewUtils.isBlankOrNullString(pageFunNum)) {
                notifyJsUpdateReferences(new ReferenceEntity(), callbackIndex);
            } else {
                requestReferences(callbackIndex);
            }
        });
    }

    private void handleIsReferencesExist(String args, String callbackIndex) {
        // With no args, the existence check goes to EmptyArgsCallbackSenderAlt instead of a funNum
        // lookup.
        if (ViewUtils.isBlankOrNullString(args)) {
            // Blank args skip parsing and are answered by an EmptyArgsCallbackSenderAlt applied to
            // the bridge.
            getBridgeOpt().ifPresent(new EmptyArgsCallbackSenderAlt(callbackIndex));
            return;
        }

        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> funNumList = AppUtils.newArrayList();
        try {
            // A JSON array of funNum strings is expected; on JsonParseException the empty list is
            // kept and still queried.
            funNumList = JsonConverter.getGson().fromJson(args, type);
        } catch (JsonParseException exception) {
            Logger.errorFormat("convert json to List<String>.{}", exception.getClass().getSimpleName());
        }

        // The lookup runs on the io scheduler, and its success and failure go to callback objects
        // that receive this module and the callback index.
        autoRecyclerDisposable(referenceRepository.getResourceFunNums(funNumList).subscribeOn(Schedulers.io())
                .subscribe(new ReferenceListSuccessCallback(this, callbackIndex), new ReferenceFailCallback(this, callbackIndex), Functions.EMPTY_ACTION));
    }

    private void handleJumpToReference(String args) {
        // Nothing happens without a registered ReferenceCallback or when args are not a JSON
        // object; otherwise a ReferenceJumpConsumer wrapping the callback receives the parsed
        // object.
        Optional.ofNullable(referenceCallback).ifPresent(callback -> parseArgs(args).ifPresent(new ReferenceJumpConsumer(callback)));
    }

    private Optional<JSONObject> parseArgs(String args) {
        // Blank or malformed args become an empty Optional instead of an exception.
        if (ViewUtils.isBlankOrNullString(args)) {
            return Optional.empty();
        }

        try {
            return Optional.of(new JSONObject(args));
        } catch (JSONException jsonException) {
            Logger.error("parseArgs fail.JSONException");
            return Optional.empty();
        }
    }

    /**
     * 判断链接是否为内部link
     *
     * @param url 可能为空的链接
     * @return 是否来自内部的link
     */
    public static boolean isInnerUrl(String url) {
        // Everything counts as inner except a hierarchical URI whose forwardType query value
        // equals "1": blank text, a null parse and opaque URIs all return true, while a
        // hierarchical URI ending in "?forwardType=1" returns false.
        if (ViewUtils.isBlankOrNullString(url)) {
            return true;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return true;
        }

        if (!uri.isHierarchical()) {
            return true;
        }

        return !ViewUtils.isContentEqual(ViewUtils.getQueryParam(uri, STR_FORWARD_TYPE), OUTER_URL_TYPE);
    }
}
