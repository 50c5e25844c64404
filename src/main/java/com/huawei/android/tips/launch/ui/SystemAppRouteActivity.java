/*
 * Handles the two global-search actions: a clicked result opens the matching detail page, and a
 * more-results tap opens the search page. Each path first finishes other activities and reports
 * the entry. handleCustomIntent returns true for these actions and false for any other action or a
 * null intent.
 */
package com.huawei.android.tips.launch.ui;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.component.stats.ha.HaEventBuilder;
import com.huawei.android.tips.common.component.stats.ha.HaEventType;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.response.SearchDataCache;
import com.huawei.android.tips.common.router.CallerResolver;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.router.PageNavigator;
import com.huawei.android.tips.common.router.jump.DeepLinkJumpHandler;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Objects;

import com.huawei.android.tips.common.report.bd.BdEventHelper;

public class SystemAppRouteActivity extends RouteActivity {
    @Override
    protected boolean handleCustomIntent(@NonNull SafeIntent safeIntent) {
        boolean handled;
        if (safeIntent != null) {
            String caller = CallerResolver.getCaller(this, safeIntent);
            String action = safeIntent.getAction();
            if (Objects.equals("com.huawei.android.tips.GLOBAL_SEARCH_CLICKED", action)) {
                // Closes other activities through ActivityManagerHelper.finishOthers before the
                // detail page is opened.
                ActivityManagerHelper.finishOthers(this);

                // An intent without a type falls back to 31, and that value goes both to the entry
                // report and into the bundle.
                int type = CallerResolver.getTypeOrDefault(safeIntent, 31);
                DeepLinkJumpHandler.reportEnter(caller, type);

                String jumpId = CallerResolver.getFeatureId(safeIntent);
                BdEventReporter event = BdEventHelper.createJumpEvent(BdEventType.JUMP_FROM_OUTER,
                        caller, "13"
                        , "1");
                event.setType(String.valueOf(type));
                event.setId(jumpId);
                // The source type is the resource code looked up for the same feature id that is
                // also sent as the id, click id and funNum.
                event.setSrcType(ResourceTypeManager.getInstance().getResourceCode(jumpId));
                event.report();

                JumpBundle.JumpBundleBuilder builder = JumpBundle.builder();
                builder.caller(caller);
                builder.type(type);
                builder.isOutJump(true);
                String anchor = safeIntent.getStringExtra("anchor");
                String resourceName = ResourceTypeManager.getInstance().getResourceName(anchor);
                // The anchor is forwarded only when its resource name equals ugsection, ignoring
                // case; other anchors are dropped.
                if (ViewUtils.isEqualIgnoreCase(resourceName, "ugsection")) {
                    builder.put("anchor", anchor);
                }

                // The search word is truncated with limit 50 first, then phone numbers and emails
                // are masked; that masked text goes into history and the analytics event.
                String searchWord = TipsUtils.maskPhoneAndEmail(TipsUtils.truncateString
                        (safeIntent.getStringExtra("searchWord"), 50));
                SearchDataCache.addSearchHistory(searchWord);
                HaEventBuilder haEvent = HaTagManager.createHaEvent(HaEventType.SEARCH_RESULT_CLICK);
                haEvent.setCaller("com.huawei.search");
                haEvent.setWord(searchWord);
                haEvent.setClickId(jumpId);
                haEvent.setProduct(AppConfig.getConfig().getProduct());
                haEvent.setCb(AppConfig.getConfig().getCb());
                haEvent.setLanguage(AppConfig.getConfig().getLanguage());
                haEvent.setEmui(AppConfig.getConfig().getEmui());
                // The app version is reported as the decimal string of the version code.
                haEvent.setAppVersion(String.valueOf(AppVersionInfo.getVersionCode()));
                haEvent.reportNow();

                // The same feature id is set as funNum in the bundle passed to
                // startDetailActivity.
                builder.funNum(jumpId);
                JumpBundle bundle = builder.build();
                PageNavigator.startDetailActivity(this, bundle);
                handled = true;
            } else if (Objects.equals("com.huawei.android.tips.GLOBAL_SEARCH_MORE", action)) {
                ActivityManagerHelper.finishOthers(this);

                int type = CallerResolver.getTypeOrDefault(safeIntent, 31);
                DeepLinkJumpHandler.reportEnter(caller, type);

                BdEventReporter event = BdEventHelper.createJumpEvent(BdEventType.JUMP_FROM_OUTER,
                        caller, "13", "2");
                event.setType(String.valueOf(type));
                event.report();

                BdEventReporter clickEvent = HaTagManager.createBdEvent(BdEventType.SEARCH_CLICK);
                clickEvent.setFrom("9");
                clickEvent.report();
                // Same truncate-then-mask order as the click path; the result travels as the
                // searchWord entry of the bundle.
                String searchWord = TipsUtils.maskPhoneAndEmail(TipsUtils.truncateString
                        (safeIntent.getStringExtra("searchWord"), 50));

                Postcard postcard = ARouter.getInstance().build("/search/activity/search");
                JumpBundle.JumpBundleBuilder bundleBuilder = JumpBundle.builder();
                bundleBuilder.caller(caller);
                bundleBuilder.isOutJump(true);
                bundleBuilder.put("searchWord", searchWord);
                bundleBuilder.type(type);
                JumpBundle bundle = bundleBuilder.build();
                // The bundle is attached under jumpBundle, and ARouter starts the search page from
                // this activity.
                postcard.withObject("jumpBundle", bundle).navigation(this);
                handled = true;
            } else {
                // Any other action returns false without finishing activities or reporting events.
                handled = false;
            }
        } else {
            handled = false;
        }

        return handled;
    }
}
