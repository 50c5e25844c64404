/*
 * Bridges the web page's new-feature seven-day recommendation flow to native code: it answers the
 * one JS query for the subscription state and turns user actions from the page into secure-setting
 * writes and analytics events. onCreate hands this module to a NewFeatureBridgeRegistrar on the
 * bridge, and user actions reach dispatchAction through the static dispatchUserAction.
 * applyDocumentInfo stores the page's funNum, which every event and setting write uses as its id,
 * so until it runs those ids are null.
 */
package com.huawei.android.tips.detail.jsbridge.module;

import ability.install.AppUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.jsbridge.bean.DocumentInfo;
import com.huawei.android.tips.common.jsbridge.bean.UserAction;
import com.huawei.android.tips.common.jsbridge.module.JsModule;
import com.huawei.android.util.NoExtAPIException;

import java.util.List;

/**
 * 新功能订阅推荐7天相关的js操作
 *
 */
public class NewFeatureJsModule extends JsModule {
    private static final String BRAND_HUAWEI = "HUAWEI";

    private static final String BRAND_HONOR = "HONOR";

    private static final String CLONE_SRC_BRAND = "clone_src_brand";

    /**
     * 新功能7天推荐开关
     */
    private static final String NEW_FEATURE_7DAY_REC = "new_feature_7day_rec";

    /**
     * 新功能7天推荐退订标志位
     */
    private static final String NEW_FEATURE_7DAY_REC_UNSUBSCRIBE = "new_feature_7day_rec_unsubscribe";

    /**
     * ToA显示新功能7天推荐弹窗
     */
    private static final String ID_SHOW_SUBSCRIBE = "showSubscribe";

    /**
     * 退订点击按钮
     */
    private static final String ID_UNSUBSCRIBE = "unsubscribe";

    /**
     * 订阅按钮
     */
    private static final String ID_SUBSCRIBE = "subscribe";

    /**
     * 退订弹窗界面点击取消退订
     */
    private static final String ID_CANCEL_UNSUBSCRIBE = "cancelUnsubscribe";

    /**
     * tips中点击新功能7天推荐入口
     */
    private static final String ID_CLICK_ENTRY = "clickEntry";

    /**
     * 开启状态的值
     */
    private static final String STAT_CHECKED = "1";

    /**
     * 隐藏退订弹框
     */
    private static final int HIDE_SUBSCRIBE_DIALOG = -1;

    /**
     * 上报ToA界面上的文章号
     */
    private String funNum;

    /**
     * 点击退订推荐点事件
     */
    private static final String ID_CLICK_UNSUBSCRIBE = "clickUnsubscribe";

    /**
     * Each constant name is both the action string the JS side sends and the entry
     * getSupportActionList publishes.
     */
    private enum Action {
        /**
         * 查询功能7天推荐开关的状态
         */
        GET_SUBSCRIBE_STATE
    }

    /**
     * Answers GET_SUBSCRIBE_STATE by applying a NewFeatureSettingsCallback holding the callback
     * index to the bridge; nothing happens when no bridge is attached.
     */
    private void getSubscribeState(String callbackIndex) {
        getBridgeOpt().ifPresent(new NewFeatureSettingsCallback(callbackIndex));
    }

    private static void subscribeNewFeature7DayRecommend(String pageId) {
        try {
            // Writes 1 to the secure setting to turn the recommendation on, then reports a
            // subscribe event with status "1" keyed by the page's funNum; if the write throws
            // NoExtAPIException or SecurityException, the report is skipped and only the error is
            // logged.
            AppUtils.putSecureIntSafely(ActivityManagerHelper.getApplication(), NEW_FEATURE_7DAY_REC, 1);
            BdEventReporter bdEventReporter = HaTagManager.createBdEvent(BdEventType.SUBSCRIBE_NEW_FEATURE_RECOMMEND);
            bdEventReporter.setId(pageId);
            bdEventReporter.setStatus(STAT_CHECKED);
            bdEventReporter.report();
            Logger.info("write to setting db success");
        } catch (NoExtAPIException | SecurityException exception) {
            Logger.errorWithCause("subscribeNewFeature7DayRecommend", exception);
        }
    }

    private static void unsubscribeNewFeature7DayRecommend(String pageId) {
        try {
            // Unsubscribing writes -1 (HIDE_SUBSCRIBE_DIALOG) rather than 0 to the same setting;
            // the event still carries status "1", and as with subscribing a failed write skips the
            // report.
            AppUtils.putSecureIntSafely(ActivityManagerHelper.getApplication(), NEW_FEATURE_7DAY_REC, HIDE_SUBSCRIBE_DIALOG);
            BdEventReporter bdEventReporter = HaTagManager.createBdEvent(BdEventType.UNSUBSCRIBE_NEW_FEATURE_RECOMMEND);
            bdEventReporter.setId(pageId);
            bdEventReporter.setStatus(STAT_CHECKED);
            bdEventReporter.report();
            Logger.info("write to setting db success");
        } catch (NoExtAPIException | SecurityException exception) {
            Logger.errorWithCause("unsubscribeNewFeature7DayRecommend", exception);
        }
    }

    @Override
    public void handleJsCall(@NonNull String action, String args, String callbackIndex) {
        // Action.valueOf throws IllegalArgumentException for a name outside the enum, so only
        // names from getSupportActionList are expected here; args is not read.
        Action jsAction = Action.valueOf(action);
        if (jsAction == Action.GET_SUBSCRIBE_STATE) {
            getSubscribeState(callbackIndex);
        }
    }

    public void applyDocumentInfo(DocumentInfo documentInfo) {
        // Every event id in dispatchAction reads this field, so actions dispatched before this
        // call report a null id.
        funNum = documentInfo.getFunNum();
    }

    @Override
    public List<String> getSupportActionList() {
        List<String> actions = AppUtils.newArrayList();
        for (Action action : Action.values()) {
            actions.add(action.name());
        }
        return actions;
    }

    /**
     * 处理ToA传过来的事件
     *
     */
    @Override
    protected void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
        super.onCreate(lifecycleOwner);
        // Hands this module to a NewFeatureBridgeRegistrar applied to the bridge; without a bridge
        // nothing is registered.
        getBridgeOpt().ifPresent(new NewFeatureBridgeRegistrar(this));
    }

    private void dispatchAction(UserAction userAction) {
        if (userAction == null) {
            Logger.warn("action null");
            return;
        }

        // Every id except showSubscribe acts only when the element type equals BUTTON, ignoring
        // case; showSubscribe reports on any type. Example: id "subscribe" with type "button"
        // writes 1 to the setting, while the same id with another type does nothing.
        switch (userAction.getId()) {
            case ID_CLICK_ENTRY:
                if (ViewUtils.isEqualIgnoreCase(userAction.getType(), UserAction.ElementType.BUTTON.name())) {
                    Logger.info(ID_CLICK_ENTRY);
                    BdEventReporter clickEntryEvent = HaTagManager.createBdEvent(BdEventType.CLICK_ENTRY_BUTTON);
                    clickEntryEvent.setId(funNum);
                    clickEntryEvent.report();
                }
                break;
            case ID_SHOW_SUBSCRIBE:
                Logger.info(ID_SHOW_SUBSCRIBE);
                BdEventReporter bdEventReporter = HaTagManager.createBdEvent(BdEventType.SHOW_SUBSCRIBE_NEW_FEATURE_RECOMMEND);
                bdEventReporter.setId(funNum);
                bdEventReporter.setStatus(STAT_CHECKED);
                bdEventReporter.report();
                break;
            case ID_UNSUBSCRIBE:
                if (ViewUtils.isEqualIgnoreCase(userAction.getType(), UserAction.ElementType.BUTTON.name())) {
                    unsubscribeNewFeature7DayRecommend(funNum);
                }
                break;
            case ID_CLICK_UNSUBSCRIBE:
                if (ViewUtils.isEqualIgnoreCase(userAction.getType(), UserAction.ElementType.BUTTON.name())) {
                    Logger.info(ID_CLICK_UNSUBSCRIBE);
                    BdEventReporter clickUnsubscribeEvent = HaTagManager.createBdEvent(BdEventType.CLICK_UNSUBSCRIBE_LINK);
                    clickUnsubscribeEvent.setId(funNum);
                    clickUnsubscribeEvent.report();
                }
                break;
            case ID_SUBSCRIBE:
                if (ViewUtils.isEqualIgnoreCase(userAction.getType(), UserAction.ElementType.BUTTON.name())) {
                    subscribeNewFeature7DayRecommend(funNum);
                }
                break;
            case ID_CANCEL_UNSUBSCRIBE:
                if (ViewUtils.isEqualIgnoreCase(userAction.getType(), UserAction.ElementType.BUTTON.name())) {
                    Logger.info(ID_CANCEL_UNSUBSCRIBE);
                    BdEventReporter cancelUnsubscribeEvent = HaTagManager.createBdEvent(BdEventType.UNSUBSCRIBE_NEW_FEATURE_RECOMMEND);
                    cancelUnsubscribeEvent.setId(funNum);
                    // Cancelling reuses the unsubscribe event type but with status "0", so the two
                    // outcomes differ only by status; no setting is written.
                    cancelUnsubscribeEvent.setStatus(String.valueOf(0));
                    cancelUnsubscribeEvent.report();
                }
                break;
            default:
                Logger.info("no match id");
                break;
        }
    }

    /**
     * Static entry that forwards to the private dispatchAction, where a null action is logged and
     * ignored.
     */
    public static void dispatchUserAction(NewFeatureJsModule module, UserAction userAction) {
        module.dispatchAction(userAction);
    }
}
