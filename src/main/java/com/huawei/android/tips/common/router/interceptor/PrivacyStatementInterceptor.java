/*
 * Holds every routed navigation until the privacy statement has been confirmed. Without
 * confirmation and outside HiCar, it sends the user to the splash page in a fresh task and parks
 * the postcard and its callback. A local broadcast on tips.privacy.statement.interceptor.action
 * then resumes the parked route or interrupts it, depending on its boolean "agree" extra. At most
 * one route is parked at a time, and both process and the receiver hold the interceptor's monitor
 * while they read or change it. The receiver is registered only when init gets a non-null context.
 */
package com.huawei.android.tips.common.router.interceptor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.router.service.HiCarRouterService;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

/**
 * Interceptor that checks whether the privacy statement has been confirmed.
 */
@Interceptor(name = "PrivacyStatementInterceptor", priority = 1)
public class PrivacyStatementInterceptor implements IInterceptor {
    /**
     * pendingPostcard and pendingCallback are always set together and cleared together, and a null
     * pendingCallback means nothing is parked.
     */
    private Postcard pendingPostcard;
    private InterceptorCallback pendingCallback;
    private final BroadcastReceiver privacyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null || intent == null) {
                return;
            }
            synchronized (PrivacyStatementInterceptor.this) {
                // Returns when nothing is parked, for example when a second broadcast arrives
                // after the first has already settled the route.
                if (Stream.of(context, intent, pendingPostcard, pendingCallback).anyMatch(Objects::isNull)) {
                    return;
                }
                // A missing "agree" extra counts as a refusal.
                boolean privacyStatementAgree = new SafeIntent(intent).getBooleanExtra("agree", false);
                if (privacyStatementAgree) {
                    pendingCallback.onContinue(pendingPostcard);
                } else {
                    pendingCallback.onInterrupt(createInterruptException());
                }
                // Clearing the parked route makes any later broadcast do nothing until process
                // parks a new one.
                clearPending();
            }
        }
    };

    @Override
    public void init(Context context) {
        if (context == null) {
            return;
        }
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        localBroadcastManager.registerReceiver(privacyReceiver, new IntentFilter("tips.privacy.statement.interceptor.action"));
    }

    @Override
    public synchronized void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        if (postcard == null) {
            // A null postcard returns without calling the callback.
            return;
        }
        // 同意隐私声明时直接继续路由导航 / Continue route navigation directly when agree privacy statement
        if (AuthorizationPrefs.isStatementConfirmed()) {
            interceptorCallback.onContinue(postcard);
            return;
        }
        // Let the splash page through when HiCar is not running
        if ("/launch/activity/splash".equals(postcard.getPath()) && !isHiCarAlive()) {
            interceptorCallback.onContinue(postcard);
            return;
        }
        // 处理并发拦截 / Handle interceptor concurrency
        if (pendingCallback != null) {
            // Ending the older parked route here stops its callback from being left waiting
            // forever, because only the newest parked route can be settled by the broadcast.
            pendingCallback.onInterrupt(createInterruptException());
            pendingPostcard = null;
            pendingCallback = null;
        }
        // In the HiCar scenario, interrupt and let HiCar show the privacy page
        if (ViewUtils.isEqualIgnoreCase(postcard.getAction(), "huawei.intent.action.hicar.ENTERTAINMENT")
                || ViewUtils.isEqualIgnoreCase(postcard.getAction(), "com.huawei.android.tips.action.HICAR_ONGOING")
                || isHiCarAlive()) {
            // The route is interrupted before HiCar is asked to show its privacy page, which gets
            // the postcard's action, and if the HiCar service is missing the route is only
            // interrupted.
            interceptorCallback.onInterrupt(createInterruptException());
            Optional.ofNullable(ARouter.getInstance().navigation(HiCarRouterService.class))
                    .ifPresent(new PrivacyServiceConsumer(postcard));
            return;
        }
        // 非法访问进行拦截，重定向到启动页 / Intercept illegal access and redirect to startup page
        Postcard splashPostcard = ARouter.getInstance()
                .build("/launch/activity/splash")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The interceptorPrivacy flag is set to true in the jumpBundle handed to the splash page.
        JumpBundle bundle = JumpBundle.builder().put("interceptorPrivacy", Boolean.TRUE).build();
        splashPostcard.withObject("jumpBundle", bundle).navigation();
        // 保存拦截的路由和回调 / Save intercepted route and callback
        pendingPostcard = postcard;
        pendingCallback = interceptorCallback;
    }

    private HandlerException createInterruptException() {
        return new HandlerException("The interceptor processing fail, may be that the privacy statement disagree");
    }

    private void clearPending() {
        pendingPostcard = null;
        pendingCallback = null;
    }

    /**
     * Returns false when the HiCar service can't be found.
     */
    private boolean isHiCarAlive() {
        return Optional.ofNullable(ARouter.getInstance().navigation(HiCarRouterService.class))
                .map(HiCarRouterService::isHiCarActivityAlive)
                .orElse(false);
    }
}
