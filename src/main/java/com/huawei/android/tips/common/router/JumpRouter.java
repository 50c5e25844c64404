/*
 * Eagerly created singleton that prepares JumpParams for a page opened from outside the app and
 * reports entry analytics for it. dispatchJump stops when the activity, params or link page is
 * missing. If the launching intent carries jumpBundle JSON, that bundle is adopted and nothing
 * else runs. Otherwise it runs upgrade and reset side effects, marks the jump as outer, stores the
 * caller, merges the "params" JSON and then query values from a matching data uri, and only then
 * reports per page, because the reporters read caller, type, channel, docid and tool from those
 * fills. routeDetailPage rewrites the intent into a detail deep link and hands the activity to
 * SplashLaunchConsumer after a delay.
 */
package com.huawei.android.tips.common.router;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.router.jump.DeepLinkJumpHandler;
import com.huawei.android.tips.common.router.webguide.WebViewLongClickHelper;
import com.huawei.android.tips.common.upgrade.AppCacheCleaner;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.trello.rxlifecycle4.components.support.RxFragmentActivity;

import ability.install.AppUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * jump router
 */
public class JumpRouter {
    private static final JumpRouter INSTANCE = new JumpRouter();

    public static JumpRouter getInstance() {
        return INSTANCE;
    }

    public void dispatchJump(FragmentActivity activity, JumpParams jumpParams) {
        if (Objects.isNull(activity) || Objects.isNull(jumpParams)) {
            return;
        }

        // This value, captured before any params are merged, is the one the switch below
        // dispatches on.
        LinkPage linkPage = jumpParams.getLinkPage();

        if (Objects.isNull(linkPage)) {
            return;
        }

        SafeIntent intent = new SafeIntent(activity.getIntent());

        // an attached jump bundle is taken over as is
        JumpBundle jumpBundle = JsonConverter.fromJson(intent.getStringExtra("jumpBundle"), JumpBundle.class)
            .orElse(null);

        // The early return skips the cache, config and legal side effects, the outer-jump flag and
        // all reporting.
        if (jumpBundle != null) {
            jumpParams.setBundle(jumpBundle);
            return;
        }

        AppUtils.getDeviceCardProvider().ifPresent(DeviceCardClearConsumer.instance);
        // uptimeMillis counts from boot and excludes deep sleep, so this is not a wall-clock time.
        AppConfig.setLastUpdateTime(SystemClock.uptimeMillis());
        AppCacheCleaner.clearCacheOnUpgrade();
        // The legal provider is reset only after the statement has been confirmed; an unconfirmed
        // state leaves it untouched.
        if (AuthorizationPrefs.isStatementConfirmed()) {
            AppUtils.getLegalProvider().ifPresent(LegalResetConsumer.instance);
        }
        // PageNavigator.jumpAndFinish reads this flag to decide whether to move to the index page.
        jumpParams.setOutJump(true);

        jumpParams.put("caller", CallerResolver.getCaller(activity, intent));

        String paramsJson = intent.getStringExtra("params");
        if (!ViewUtils.isBlankOrNullString(paramsJson)) {
            // jumpParams changes only when the JSON parses to a FaJumpParam; a blank string skips
            // parsing entirely.
            JsonConverter.fromJson(paramsJson, FaJumpParam.class).ifPresent(new JumpParamsFiller(jumpParams));
        }

        // apply the intent's data uri when it matches the current link page
        LinkPage currentLinkPage = jumpParams.getLinkPage();
        // The link page is read again after the params JSON is merged. Each filter must pass in
        // turn: no data uri, a scheme or host mismatch, or a different page ends the chain, and no
        // query values are copied.
        Optional.ofNullable(intent)
            .map(Intent::getData)
            .filter(new NonNullLinkPagePredicate(currentLinkPage))
            .filter(HwTipsSchemePredicate.instance)
            .filter(TipsPageHostPredicate.instance)
            .filter(new LinkPageMatcher(currentLinkPage))
            .ifPresent(new QueryParamCopier(this, jumpParams));

        switch (linkPage) {
            case DETAIL:
                DeepLinkJumpHandler.handleOperaJump(jumpParams);
                // An upgrade guide turns off every listed detail feature; later puts can still
                // override these values.
                if (WebViewLongClickHelper.isUpgradeGuide(jumpParams)) {
                    jumpParams.put("needBackHome", Boolean.FALSE);
                    jumpParams.put("isSupportSlide", Boolean.FALSE);
                    jumpParams.put("isShowRecommend", Boolean.FALSE);
                    jumpParams.put("isShowJustGo", Boolean.FALSE);
                    jumpParams.put("isHandleExperience", Boolean.FALSE);
                    jumpParams.put("isShowComment", Boolean.FALSE);
                    jumpParams.put("isShowShareBtn", Boolean.FALSE);
                    jumpParams.put("isSupportNewFeature", Boolean.FALSE);
                }
                // DETAIL reports only when the launch is not from splash, while the other
                // pages report every time. Type is compared as a string, so type 2 gives "2", and
                // needBackHome then becomes TRUE, overriding the FALSE set for an upgrade guide.
                if (!jumpParams.getBoolean("isFromSplash")) {
                    // Computed once and reused by both reporters and the needBackHome check.
                    String typeStr = String.valueOf(jumpParams.getType());
                    if (ViewUtils.isEqualIgnoreCase(typeStr, "2")) {
                        jumpParams.put("needBackHome", Boolean.TRUE);
                    }
                    // ENTER event
                    BdEventReporter enterEventHitReporter = HaTagManager.createBdEvent(BdEventType.ENTER);
                    // The caller read here is the masked value stored earlier by
                    // CallerResolver.getCaller.
                    enterEventHitReporter.setCaller(jumpParams.getCaller());
                    enterEventHitReporter.setType(typeStr);
                    enterEventHitReporter.setChannel(jumpParams.getString("channel"));
                    enterEventHitReporter.setDocId(jumpParams.getString("docid"));
                    enterEventHitReporter.setTool(jumpParams.getString("tool"));
                    enterEventHitReporter.report();

                    // JUMP event
                    String funNum = jumpParams.getString("funNum");
                    BdEventReporter jumpReporter = HaTagManager.createBdEvent(BdEventType.JUMP_FROM_OUTER);
                    jumpReporter.setCaller(jumpParams.getCaller());
                    // The aim value marks the target page: 1 here, 2 for SEARCH and 0 for
                    // INDEX.
                    jumpReporter.setAim(String.valueOf(1));
                    jumpReporter.setType(typeStr);
                    jumpReporter.setId(funNum);
                    // The resource code is looked up from funNum, so a missing funNum also affects
                    // srcType.
                    jumpReporter.setSrcType(ResourceTypeManager.getInstance().getResourceCode(funNum));
                    jumpReporter.setChannel(jumpParams.getString("channel"));
                    jumpReporter.setDocId(jumpParams.getString("docid"));
                    jumpReporter.setTool(jumpParams.getString("tool"));
                    jumpReporter.report();
                }
                break;
            // SEARCH sends the same ENTER and outer-jump pair without id or srcType, followed by a
            // SEARCH_CLICK event tagged from "9".
            case SEARCH:
                // bd event
                BdEventReporter enterEventHitReporter = HaTagManager.createBdEvent(BdEventType.ENTER);
                enterEventHitReporter.setCaller(jumpParams.getCaller());
                enterEventHitReporter.setType(String.valueOf(jumpParams.getType()));
                enterEventHitReporter.setChannel(jumpParams.getString("channel"));
                enterEventHitReporter.setDocId(jumpParams.getString("docid"));
                enterEventHitReporter.setTool(jumpParams.getString("tool"));
                enterEventHitReporter.report();

                // JUMP event
                BdEventReporter jumpReporter = HaTagManager.createBdEvent(BdEventType.JUMP_FROM_OUTER);
                jumpReporter.setCaller(jumpParams.getCaller());
                jumpReporter.setAim(String.valueOf(2));
                jumpReporter.setType(String.valueOf(jumpParams.getType()));
                jumpReporter.setChannel(jumpParams.getString("channel"));
                jumpReporter.setDocId(jumpParams.getString("docid"));
                jumpReporter.setTool(jumpParams.getString("tool"));
                jumpReporter.report();

                BdEventReporter startSearchEvent = HaTagManager.createBdEvent(BdEventType.SEARCH_CLICK);
                startSearchEvent.setFrom("9");
                startSearchEvent.report();
                break;
            // INDEX sends ENTER plus an outer-jump event with aim 0, and no funNum-based fields.
            case INDEX:
                BdEventReporter enterEvent = HaTagManager.createBdEvent(BdEventType.ENTER);
                enterEvent.setCaller(jumpParams.getCaller());
                enterEvent.setType(String.valueOf(jumpParams.getType()));
                enterEvent.setChannel(jumpParams.getString("channel"));
                enterEvent.setDocId(jumpParams.getString("docid"));
                enterEvent.setTool(jumpParams.getString("tool"));
                enterEvent.report();

                BdEventReporter homeJumpEventReporter = HaTagManager.createBdEvent(BdEventType.JUMP_FROM_OUTER);
                homeJumpEventReporter.setCaller(jumpParams.getCaller());
                homeJumpEventReporter.setAim(String.valueOf(0));
                homeJumpEventReporter.setType(String.valueOf(jumpParams.getType()));
                homeJumpEventReporter.setChannel(jumpParams.getString("channel"));
                homeJumpEventReporter.setDocId(jumpParams.getString("docid"));
                homeJumpEventReporter.setTool(jumpParams.getString("tool"));
                homeJumpEventReporter.report();
                break;
            // Other link pages still get their params filled but send no events.
            default:
                break;
        }
    }

    /**
     * The activity must be an RxFragmentActivity, because the cast below throws ClassCastException
     * for any other FragmentActivity.
     */
    public void routeDetailPage(FragmentActivity activity) {
        SafeIntent intent = new SafeIntent(activity.getIntent());
        String paramsJson = intent.getStringExtra("params");
        if (!ViewUtils.isBlankOrNullString(paramsJson)) {
            Uri.Builder builder = new Uri.Builder().scheme("hwtips").authority("tips.page").appendPath("detail");
            JsonConverter.fromJson(paramsJson, FaJumpParam.class).ifPresent(new QueryParamAppender(builder));
            intent.setData(builder.build());
            activity.setIntent(intent);
        }

        RxFragmentActivity rxActivity = (RxFragmentActivity) activity;
        // Emits the single activity after 300 ms and delivers it on the main thread.
        Observable<RxFragmentActivity> delayedActivity = new ObservableJust<>(rxActivity)
            .delay(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread());
        ActivityDistinctFilter distinctFilter = ActivityDistinctFilter.instance;
        // bindToLifecycle disposes the subscription when the activity's lifecycle ends, so
        // SplashLaunchConsumer does not run on a finished activity. Errors go to JumpErrorLogger.
        new ObservableDistinctUntilChanged<>(delayedActivity, Functions.identity(),
            distinctFilter)
            .compose(rxActivity.bindToLifecycle())
            .subscribe(new SplashLaunchConsumer(activity), JumpErrorLogger.instance, Functions.EMPTY_ACTION);
    }
}
