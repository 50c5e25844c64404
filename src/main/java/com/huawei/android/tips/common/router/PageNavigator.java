/*
 * Static helpers that start app pages through ARouter paths, open web URLs and wireless settings,
 * and finish an activity that was launched from outside. jumpAndFinish checks its guards, then
 * schedules index navigation at 300 ms and finishing at 800 ms, so the next page starts before the
 * current one closes. Intents sent outside the app go through startActivitySafely, which logs
 * launch failures and swallows them.
 */
package com.huawei.android.tips.common.router;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.FileUriExposedException;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.router.webguide.WebViewLongClickHelper;
import com.huawei.android.tips.common.ui.BaseSecureIntentActivity;

/**
 * page navigation helper
 */
public class PageNavigator {
    /**
     * jump to internal page
     *
     * @param activity activity
     * @param jumpParams jump params
     * @return whether the jump was started
     */
    public static boolean jumpAndFinish(BaseSecureIntentActivity activity, JumpParams jumpParams) {
        // Returns false for null input, an upgrade guide, disabled runtime flags, a jump that is
        // not outer, or no connected network; true only once both delayed tasks are scheduled.
        if (activity == null || jumpParams == null) {
            return false;
        }
        if (WebViewLongClickHelper.isUpgradeGuide(jumpParams)) {
            return false;
        }

        if (!RuntimeFlags.getEnabled()) {
            return false;
        }
        if (jumpParams.isOutJump() && NetUtils.hasConnectedNetwork(activity)) {
            ThreadUtils.runDelayed(new IndexNavigationRunnable(activity), 300L);
            // Finishing runs 500 ms after the navigation task is due, leaving the index start time
            // to begin.
            ThreadUtils.runDelayed(activity::finish, 800L);
            return true;
        }
        return false;
    }

    /**
     * start detail activity
     *
     * @param context context
     * @param jumpBundle jump bundle
     */
    public static void startDetailActivity(Context context, JumpBundle jumpBundle) {
        // A null context does nothing; the jump bundle is passed as an object extra even when
        // null.
        if (context != null) {
            ARouter
                .getInstance()
                .build("/detail/activity/detail")
                .withObject("jumpBundle", jumpBundle)
                .navigation(context);
        }
    }

    /**
     * start detail activity with view
     *
     * @param view view
     * @param jumpBundle jump bundle
     */
    public static void startDetailActivityFromView(View view, JumpBundle jumpBundle) {
        if (view != null) {
            startDetailActivity(view.getContext(), jumpBundle);
        }
    }

    /**
     * open html url
     *
     * @param context Android app's context
     * @param url url
     * @param resId resource id
     * @param from from
     */
    public static void openHtmlUrl(Context context, String url, String resId, String from) {
        if (context == null) {
            return;
        }
        if (ViewUtils.isBlankOrNullString(url)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // If no activity resolves the VIEW intent, nothing starts and no OUTER_HTML_JUMP event is
        // reported.
        if (intent.resolveActivity(ActivityManagerHelper.getApplication().getPackageManager()) != null) {
            startActivitySafely(context, intent);

            BdEventReporter bdEventReporter = HaTagManager.createBdEvent(BdEventType.OUTER_HTML_JUMP);

            bdEventReporter.setSrcType(ResourceTypeManager.getInstance().getResourceCode(resId));
            bdEventReporter.setTitle(ViewUtils.isBlankOrNullString(url) ? "" : Uri.parse(url).getLastPathSegment());
            bdEventReporter.setId(resId);
            bdEventReporter.setFrom(from);
            bdEventReporter.report();
        }
    }

    /**
     * startIndexActivity
     *
     * @param context appContext
     * @param jumpBundle jump bundle
     */
    public static void startIndexActivity(@Nullable Context context, JumpBundle jumpBundle) {
        Postcard postcard = ARouter.getInstance().build("/app/activity/index");
        postcard.withObject("jumpBundle", jumpBundle);
        postcard.navigation(context);
    }

    /**
     * startIndexActivityNewTask
     *
     * @param context appContext
     * @param jumpBundle jump bundle
     */
    public static void startIndexActivityNewTask(@Nullable Context context, JumpBundle jumpBundle) {
        Postcard postcard = ARouter.getInstance().build("/app/activity/index");
        postcard.withObject("jumpBundle", jumpBundle);
        // NEW_TASK together with CLEAR_TASK removes the existing task, making the index page its
        // root.
        postcard
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(context);
    }

    /**
     * jump to wifi settings
     *
     * @param context appContext
     */
    public static void openWirelessSettings(Context context) {
        Intent intent = new Intent();
        // The intent targets the settings package explicitly, so only that app can receive it.
        intent.setPackage("com.android.settings");
        intent.setAction("android.settings.WIRELESS_SETTINGS");
        intent.putExtra("use_emui_ui", true);
        startActivitySafely(context, intent);
    }

    /**
     * A null context is ignored. Failures are logged with a fixed message and without the
     * exception, and the caller cannot tell whether the start succeeded.
     */
    private static void startActivitySafely(Context context, Intent intent) {
        if (context != null) {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException | FileUriExposedException e) {
                Logger.error("ActivityNotFoundException | FileUriExposedException");
            } catch (Exception e) {
                Logger.error("Exception");
            }
        }
    }
}
