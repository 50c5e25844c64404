/*
 * Handles two HiCar launch actions by overriding RouteActivity's handleCustomIntent hook, which
 * the parent's onCreate calls before its own branches. For each action it reports an enter event
 * and an outer-jump event. It then builds an ARouter Postcard that carries the dark-mode flag and
 * a JumpBundle, and navigates to a HiCar page: the ongoing action goes to a detail route and the
 * entertainment action goes to an index route. Any other action returns false, so the parent's
 * chain routes the intent, and onCreate finishes the activity once that routing is done.
 */
package com.huawei.android.tips.launch.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.router.CallerResolver;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.router.jump.DeepLinkJumpHandler;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Objects;

public class HiCarRouteActivity extends RouteActivity {
    /**
     * super.onCreate runs all of the routing, including handleCustomIntent, so finishing
     * afterwards closes this activity at once instead of waiting for onPause. It also finishes
     * when the parent returns early on a restricted state.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /**
     * Returns true only for the two actions below. A null intent or any other action returns false
     * and leaves routing to RouteActivity.
     */
    @Override
    protected boolean handleCustomIntent(@NonNull SafeIntent safeIntent) {
        boolean isHandled = false;
        if (safeIntent != null) {
            String action = safeIntent.getAction();
            if (Objects.equals("com.huawei.android.tips.action.HICAR_ONGOING", action)) {
                String caller = CallerResolver.getCaller(this, safeIntent);
                DeepLinkJumpHandler.reportEnter(caller, CallerResolver.getType(safeIntent));

                String funNum = safeIntent.getStringExtra("str_funNum");
                // A blank or missing str_funNum falls back to a fixed id, so the event id and the
                // bundle's funNum are never blank.
                if (ViewUtils.isBlankOrNullString(funNum)) {
                    funNum = "SF-10169677_f2001";
                }

                BdEventReporter bdEventReporter = HaTagManager.createBdEvent(BdEventType.JUMP_FROM_OUTER);
                bdEventReporter.setCaller(caller);
                bdEventReporter.setFrom("3");
                bdEventReporter.setAim("1");
                // 30 is passed as the default to getTypeOrDefault here, and 31 in the
                // entertainment branch.
                bdEventReporter.setType(String.valueOf(CallerResolver.getTypeOrDefault(safeIntent, 30)));
                bdEventReporter.setId(funNum);
                bdEventReporter.setSrcType("80");
                bdEventReporter.report();

                boolean isDarkMode = safeIntent.getBooleanExtra("isDarkMode", false);

                // The detail route receives the ongoing action, the caller's dark-mode flag, and
                // isFromOngoing set to true.
                Postcard hiCarPostcard = ARouter.getInstance().build("/hicar/activity/detail")
                        .withFlags(268468224)
                        .withAction("com.huawei.android.tips.action.HICAR_ONGOING")
                        .withBoolean("isDarkMode", isDarkMode)
                        .withBoolean("isFromOngoing", true);

                JumpBundle.JumpBundleBuilder builder = JumpBundle.builder();
                // The ongoing jump is marked as an out jump and carries funNum. The entertainment
                // jump below is not an out jump and carries only the caller.
                builder.isOutJump(true);
                builder.caller(caller);
                builder.from("18");
                builder.funNum(funNum);
                JumpBundle jumpBundle = builder.build();

                hiCarPostcard.withObject("jumpBundle", jumpBundle).navigation(this);
                isHandled = true;
            } else if (Objects.equals("huawei.intent.action.hicar.ENTERTAINMENT", action)) {
                String caller = CallerResolver.getCaller(this, safeIntent);
                DeepLinkJumpHandler.reportEnter(caller, CallerResolver.getType(safeIntent));

                // featureId is only reported here: unlike the ongoing branch, it has no fallback
                // and is not put into the bundle.
                String featureId = CallerResolver.getFeatureId(safeIntent);
                BdEventReporter bdEventReporter = HaTagManager.createBdEvent(BdEventType.JUMP_FROM_OUTER);
                bdEventReporter.setCaller(caller);
                bdEventReporter.setFrom("3");
                bdEventReporter.setAim("0");
                bdEventReporter.setType(
                        String.valueOf(CallerResolver.getTypeOrDefault(safeIntent, 31)));
                bdEventReporter.setId(featureId);
                bdEventReporter.setSrcType("80");
                bdEventReporter.report();

                // Both extras default to false when absent.
                boolean isOpenVoiceHelp = safeIntent.getBooleanExtra("isOpenVoiceHelp", false);
                boolean isDarkMode = safeIntent.getBooleanExtra("isDarkMode", false);

                // NEW_TASK with CLEAR_TASK starts the index page in a task cleared of its earlier
                // activities; is_from_desktop is always true on this path.
                Postcard postcard = ARouter.getInstance().build("/hicar/activity/index")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .withAction("huawei.intent.action.hicar.ENTERTAINMENT")
                        .withBoolean("isOpenVoiceHelp", isOpenVoiceHelp)
                        .withBoolean("is_from_desktop", true)
                        .withBoolean("isDarkMode", isDarkMode);

                JumpBundle.JumpBundleBuilder jumpBundleBuilder = JumpBundle.builder();
                jumpBundleBuilder.isOutJump(false);
                jumpBundleBuilder.caller(caller);
                JumpBundle jumpBundle = jumpBundleBuilder.build();

                postcard.withObject("jumpBundle", jumpBundle).navigation(this);
                isHandled = true;
            }
        }
        return isHandled;
    }
}
