/*
 * Decides whether video may play over cellular and keeps the page in step with network switches.
 * On ON_CREATE it hands itself to the JS-complete and user-action binders on the bridge and
 * observes the mobile-net switch LiveData. onNetChange routes to handleCellular or handleWlan;
 * both record the connection type in the shared platform info but only notify JS, pause or play
 * after markJsComplete has run. A pause-button tap on cellular turns the switch on, which through
 * the observer re-notifies JS, and reports consent to the MobileNetCallback.
 */
package com.huawei.android.tips.common.jsbridge.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ability.install.AppUtils;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.jsbridge.JsInitInfoManager;
import com.huawei.android.tips.common.jsbridge.bean.UserAction;
import com.huawei.android.tips.common.widget.webview.TipsWebView;

import java.util.List;
import java.util.Optional;

/**
 * Module of mobile network prompt feature
 */
public class MobileTipsModule extends JsModule {
    private static final String DOM_TYPE_NAME = "video";
    private static final String OPERATE_PLAY = "play";
    private static final String OPERATE_STOP = "stop";
    private static final String OPERATE_PAUSE = "pause";
    private static final String ID_PAUSE_BUTTON = "pauseButton";

    /**
     * Set only by markJsComplete; until then, network changes update the shared platform info but
     * send nothing to JS and never pause or play.
     */
    private boolean isJsComplete;
    /**
     * While true, switching to WLAN hides the container but does not resume playback.
     */
    private boolean isDialogShow;
    private MobileNetCallback mobileNetCallback;

    @Override
    public List<String> getSupportActionList() {
        // The list is empty because this module takes no JS actions; it reacts only to lifecycle,
        // network changes and the bound callbacks.
        return AppUtils.newArrayList();
    }

    @Override
    public void handleJsCall(@NonNull String action, String param, String callbackIndex) {
        // 此模块不处理js动作
    }

    @Override
    protected void onCreate(@NonNull LifecycleOwner owner) {
        // Runs only if bindLifecycle was called; if the bridge is not attached yet, both binders
        // are skipped and never applied later.
        super.onCreate(owner);
        // 设置 js 回调
        getBridgeOpt().ifPresent(new JsCompleteCallbackBinder(this));
        getBridgeOpt().ifPresent(new UserActionCallbackBinder(this));
        // 用户是否允许在移动网络播放视频的标志变化时通知js
        JsInitInfoManager.getInstance()
                .getMobileNetSwitchLiveData()
                .observe(owner, value -> notifyMobileTipsFlagToJs());
    }

    /**
     * 用户操作
     *
     * @param userAction user action
     */
    public void allowMobileNetOnUserAction(UserAction userAction) {
        // Only a tap on an element of type BUTTON with id "pauseButton", both compared
        // case-insensitively, while on cellular counts as consent. Example: type "button" and id
        // "PauseButton" on cellular passes.
        if (NetUtils.getNetWorkType(ActivityManagerHelper.getApplication()) != NetUtils.NetWorkType.CELLULAR) {
            // 非移动网络
            return;
        }
        if (!ViewUtils.isEqualIgnoreCase(userAction.getType(), UserAction.ElementType.BUTTON.name())) {
            return;
        }

        if (!ViewUtils.isEqualIgnoreCase(userAction.getId(), ID_PAUSE_BUTTON)) {
            return;
        }

        // 允许使用移动网络
        setIsAllowMobileNet(true);
        // 通知外部用户已同意
        Optional.ofNullable(mobileNetCallback).ifPresent(MobileNetCallback::onUserAgree);
    }

    private void setIsAllowMobileNet(boolean isAllow) {
        // 更新允许使用移动网络标志
        JsInitInfoManager.getPlatformInfo().setAllowMobileNet(isAllow);
        // 通知 js 是否允许 js 使用移动网络播放
        JsInitInfoManager.getInstance().getMobileNetSwitchLiveData().postValue(isAllow);
    }

    /**
     * Play video.
     */
    public void playVideo() {
        getBridgeOpt().ifPresent(PlayVideoConsumer.INSTANCE);
    }

    /**
     * Stop video.
     */
    public void stopVideo() {
        getBridgeOpt().ifPresent(StopVideoConsumer.INSTANCE);
    }

    /**
     * Pause video.
     */
    public void pauseVideo() {
        getBridgeOpt().ifPresent(VideoPauseOperator.INSTANCE);
    }

    /**
     * Nothing happens when cellular playback is already allowed; otherwise it marks it disallowed,
     * reports the cellular switch, shows the web view's custom view container and pauses the video
     * if the script is complete.
     */
    private void handleCellular() {
        if (canUseMobileNet()) {
            return;
        }
        // 标记禁止使用移动网络播放视频
        JsInitInfoManager.getPlatformInfo().setAllowMobileNet(false);
        notifyConnectionTypeChange(NetUtils.NetWorkType.CELLULAR);
        getTipsWebViewOpt().ifPresent(WebViewFlagConsumer.INSTANCE);
        if (isJsComplete) {
            pauseVideo();
        }
    }

    private void handleWlan() {
        // 通知js网络已切换到wlan
        notifyConnectionTypeChange(NetUtils.NetWorkType.WLAN);
        // Hides the container that handleCellular shows; playback resumes only once the script is
        // complete and no dialog is showing.
        getTipsWebViewOpt().ifPresent(webView -> {
            webView.setCustomViewContainerVisible(false);
            if (isJsComplete && !isDialogShow) {
                playVideo();
            }
        });
    }

    private void notifyConnectionTypeChange(NetUtils.NetWorkType workType) {
        if (workType == null) {
            return;
        }
        // 切换网络后更新标志
        JsInitInfoManager.getPlatformInfo().setConnectionType(workType.name());
        // js未执行完成时只更新标志
        if (!isJsComplete) {
            return;
        }
        getBridgeOpt().ifPresent(PlatformInfoConsumer.INSTANCE);
    }

    private void notifyMobileTipsFlagToJs() {
        // Switch changes that arrive before the script is complete are dropped rather than queued.
        if (!isJsComplete) {
            return;
        }
        getBridgeOpt().ifPresent(PlatformInfoNotifier.INSTANCE);
    }

    /**
     * 判断视频是否可以使用移动网络播放（蜂窝）
     *
     * @return the boolean
     */
    public boolean canUseMobileNet() {
        // 1.本地文件直接放行
        if (getTipsWebViewOpt().map(TipsWebView::isFileUrl).orElse(false)) {
            return true;
        }
        // 2.判断网络
        MutableLiveData<Boolean> data = JsInitInfoManager.getInstance().getMobileNetSwitchLiveData();
        boolean allowMobileNet = Optional.ofNullable(data).map(LiveData::getValue).orElse(false);
        return NetUtils.getNetWorkType(ActivityManagerHelper.getApplication()) != NetUtils.NetWorkType.CELLULAR
                || allowMobileNet;
    }

    public void setDialogShow(boolean show) {
        isDialogShow = show;
    }

    /**
     * Sets js execute complete
     */
    public void markJsComplete() {
        isJsComplete = true;
    }

    /**
     * Sets mobile net callback
     *
     * @param mobileNetCallback the listener
     */
    public void setMobileNetCallback(@Nullable MobileNetCallback mobileNetCallback) {
        this.mobileNetCallback = mobileNetCallback;
    }

    /**
     * On net change.
     *
     * @param workType the work type
     */
    public void onNetChange(NetUtils.NetWorkType workType, boolean isChange) {
        // Only a real change to a non-null type is handled; network types other than CELLULAR and
        // WLAN fall through with no effect.
        if (!isChange) {
            return;
        }
        if (workType == null) {
            return;
        }
        // 切换到蜂窝网络
        if (workType == NetUtils.NetWorkType.CELLULAR) {
            handleCellular();
            return;
        }
        // 切换到wlan
        if (workType == NetUtils.NetWorkType.WLAN) {
            handleWlan();
        }
    }

    /**
     * Listener: mobile net
     */
    public interface MobileNetCallback {
        /**
         * On user agree
         */
        void onUserAgree();
    }
}
