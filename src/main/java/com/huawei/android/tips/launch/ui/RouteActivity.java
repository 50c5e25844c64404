/*
 * Routes each incoming launch intent to one in-app page and records where it came from. onCreate
 * first runs a few startup side effects and gives subclasses a chance through handleCustomIntent.
 * It then walks a fixed chain of checks on the action and the resolved caller; the first branch
 * that matches reports an enter event, builds a JumpBundle, starts either the detail page or the
 * index page through PageNavigator, and sets isHandled so later branches are skipped. Two handlers
 * in DeepLinkJumpHandler are consulted at fixed points in the chain and can end it, and a final
 * fallback opens the index page. The activity finishes itself in onPause.
 */
package com.huawei.android.tips.launch.ui;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.router.CallerResolver;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.router.PageNavigator;
import com.huawei.android.tips.common.router.jump.DeepLinkJumpHandler;
import com.huawei.android.tips.common.ui.BaseSecureIntentActivity;
import com.huawei.android.tips.common.upgrade.AppCacheCleaner;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.common.utils.RestrictUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Objects;

import ability.install.AppUtils;
import com.huawei.android.tips.common.report.bd.BdEventHelper;

public class RouteActivity extends BaseSecureIntentActivity {
    public static final int DEFAULT_RESULT = 0;

    /**
     * The restriction check runs before anything else, so when RestrictUtils.isRestricted() is
     * true the startup syncs, all routing and the legal-service sync at the end are skipped. The
     * activity then stays open until onPause finishes it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (RestrictUtils.isRestricted()) {
            return;
        }

        // Optional.ifPresent skips the sync when no device card provider is available; the
        // callback ignores the card it receives.
        AppUtils.getDeviceCardProvider().ifPresent((provider) -> provider.syncPanoramaCardDisplayStatus(card -> {
        }));
        // SystemClock.uptimeMillis counts milliseconds since boot without deep sleep and restarts
        // at zero after a reboot, so the stored value is not a wall-clock time.
        AppConfig.setLastUpdateTime(SystemClock.uptimeMillis());
        AppCacheCleaner.clearCacheOnUpgrade();

        SafeIntent intent = getIntent();
        // The subclass hook sees the intent before any built-in branch. When it returns true,
        // every branch below is skipped, but the legal-service sync at the end still runs.
        boolean isHandled = handleCustomIntent(intent);
        if (!isHandled) {
            // This first group is checked before DeepLinkJumpHandler.handleAssistantIntent, so
            // these matches take precedence over the assistant handler.
            if (intent != null) {
                String caller = CallerResolver.getCaller(this, intent);
                String action = intent.getAction();
                // A new-banner action from any caller opens a fixed feature. The same fixed id
                // serves as the event id, the resource-code lookup key and the bundle's funNum.
                if (Objects.equals(action, "com.huawei.android.tips.ACTION_JUMP_TO_NEW_BANNER")) {
                    ActivityManagerHelper.finishOthers(this);
                    // type is resolved once and reused for the enter report, the event type, the
                    // back-to-home decision and the bundle.
                    int type = CallerResolver.getType(intent);
                    String caller1 = CallerResolver.getCaller(this, intent);
                    DeepLinkJumpHandler.reportEnter(caller1, type);
                    BdEventReporter reporter = BdEventHelper.createEvent(BdEventType.JUMP_FROM_OUTER, caller1,
                            "2", "1");
                    reporter.setType(String.valueOf(type));
                    reporter.setId("SF-10044789_f301");
                    String resourceCode = ResourceTypeManager.getInstance().getResourceCode("SF-10044789_f301");
                    reporter.setSrcType(resourceCode);
                    reporter.report();

                    // needBackHome is true only for type 2. For example, type 2 gives true, and
                    // any other type, such as 0, gives false.
                    boolean backHome = type == 2;
                    JumpBundle.JumpBundleBuilder backHomeBuilder = JumpBundle.builder();
                    backHomeBuilder.isOutJump(true);
                    backHomeBuilder.needBackHome(backHome);
                    backHomeBuilder.funNum("SF-10044789_f301");
                    backHomeBuilder.caller(caller1);
                    backHomeBuilder.type(type);
                    JumpBundle backBundle = backHomeBuilder.build();

                    PageNavigator.startDetailActivity(this, backBundle);
                    isHandled = true;
                } else if (Objects.equals("com.huawei.tips", caller)
                        && Objects.equals(action, "com.huawei.android.tips.ACTION_FEATURE_ID")) {
                    // Only the caller com.huawei.tips reaches this branch with a feature-id
                    // action. The same action from other callers falls through to the later
                    // photos, push, settings or generic branches.
                    ActivityManagerHelper.finishOthers(this);
                    int type = CallerResolver.getType(intent);
                    String caller1 = CallerResolver.getCaller(this, intent);
                    DeepLinkJumpHandler.reportEnter(caller1, type);
                    String featureId = CallerResolver.getFeatureId(intent);
                    BdEventReporter reporter = BdEventHelper.createEvent(BdEventType.JUMP_FROM_OUTER, caller1,
                            "2", "1");
                    reporter.setType(String.valueOf(type));
                    reporter.setId(featureId);
                    String resourceCode = ResourceTypeManager.getInstance().getResourceCode(featureId);
                    reporter.setSrcType(resourceCode);
                    reporter.report();

                    boolean backHome = type == 2;
                    // The prodId extra passes through TipsUtils.maskTruncatedText before it is
                    // stored in the bundle; the generic feature-id branch below does the same.
                    String prodId = TipsUtils.maskTruncatedText(intent.getStringExtra("prodId"));
                    JumpBundle.JumpBundleBuilder backHomeBuilder = JumpBundle.builder();
                    backHomeBuilder.isOutJump(true);
                    backHomeBuilder.needBackHome(backHome);
                    backHomeBuilder.funNum(featureId);
                    backHomeBuilder.caller(caller1);
                    backHomeBuilder.type(type);
                    backHomeBuilder.put("prodId", prodId);
                    JumpBundle backBundle = backHomeBuilder.build();

                    PageNavigator.startDetailActivity(this, backBundle);
                    isHandled = true;
                } else if (Objects.equals("com.huawei.tips", caller) && Objects.equals(action,
                        "com.huawei.emuimanual.ACTION_VIEW_TIPS")) {
                    // Unlike the two branches above, this one does not call finishOthers, reports
                    // aim "0", passes no feature id, and opens the index page in a new task
                    // instead of the detail page.
                    int type = CallerResolver.getType(intent);
                    String caller1 = CallerResolver.getCaller(this, intent);
                    DeepLinkJumpHandler.reportEnter(caller1, type);
                    String featureId = CallerResolver.getFeatureId(intent);
                    BdEventReporter reporter = BdEventHelper.createEvent(BdEventType.JUMP_FROM_OUTER, caller1,
                            "2", "0");
                    reporter.setType(String.valueOf(type));
                    reporter.setId(featureId);
                    String resourceCode = ResourceTypeManager.getInstance().getResourceCode(featureId);
                    reporter.setSrcType(resourceCode);
                    reporter.report();

                    JumpBundle.JumpBundleBuilder indexBuilder = JumpBundle.builder();
                    indexBuilder.isOutJump(true);
                    indexBuilder.type(type);
                    indexBuilder.caller(caller1);
                    JumpBundle indexBundle = indexBuilder.build();

                    PageNavigator.startIndexActivityNewTask(this, indexBundle);
                    isHandled = true;
                }
            }

            // Reached only when nothing above matched. If handleAssistantIntent returns true,
            // routing ends here and none of the branches below run; nothing after this block reads
            // isHandled, so leaving it false has no effect.
            if (!isHandled && !DeepLinkJumpHandler.handleAssistantIntent(this, intent)) {
                if (intent != null) {
                    String caller = CallerResolver.getCaller(this, intent);
                    // Branch order decides the reported source. A feature-id intent from
                    // com.huawei.photos is reported here with from "8". The same action from a
                    // caller not named in any branch reaches the generic branch further down, if
                    // handleDeepLink declines it, and is reported with from "0".
                    if ((Objects.equals(caller, "com.huawei.photos") || Objects.equals(caller, "com" +
                            ".android.gallery3d")) && Objects.equals("com.huawei.android.tips.ACTION_FEATURE_ID",
                            intent.getAction())) {
                        ActivityManagerHelper.finishOthers(this);
                        int type = CallerResolver.getType(intent);
                        DeepLinkJumpHandler.reportEnter(caller, type);
                        String featureId = CallerResolver.getFeatureId(intent);
                        BdEventReporter reporter = BdEventHelper.createEvent(BdEventType.JUMP_FROM_OUTER, caller,
                                "8", "1");
                        reporter.setType(String.valueOf(type));
                        reporter.setId(featureId);
                        reporter.setSrcType(ResourceTypeManager.getInstance().getResourceCode(featureId));
                        reporter.report();

                        JumpBundle.JumpBundleBuilder indexBuilder = JumpBundle.builder();
                        indexBuilder.caller(caller);
                        indexBuilder.type(type);
                        indexBuilder.isOutJump(true);
                        indexBuilder.funNum(featureId);
                        JumpBundle indexBundle = indexBuilder.build();

                        // Despite the builder's name, this bundle carries funNum and opens the
                        // detail page, not the index page.
                        PageNavigator.startDetailActivity(this, indexBundle);
                        isHandled = true;
                    }
                }

                if (!isHandled) {
                    String pushCaller;
                    // pushCaller is assigned inside the condition, after the null check, and is
                    // read only inside the block, where the assignment has always happened.
                    if (intent != null
                            && Objects.equals(pushCaller = CallerResolver.getCaller(this, intent), "TipsPush")
                            && Objects.equals("com.huawei.android.tips.ACTION_FEATURE_ID", intent.getAction())) {
                        ActivityManagerHelper.finishOthers(this);
                        String featureId = CallerResolver.getFeatureId(intent);
                        int type = CallerResolver.getType(intent);
                        // recommend goes into the bundle and decides the aim below through
                        // Boolean.parseBoolean, which is true only for "true" in any letter case.
                        String recommend = TipsUtils.truncateToEightChars(intent.getStringExtra("recommend"));
                        DeepLinkJumpHandler.reportEnter(pushCaller, type);

                        // "1": detail page, "0": index page, "3": recommended index page
                        String aim = "1";
                        // Worked through: featureId "X" keeps aim "1"; a blank featureId with
                        // recommend "true" gives "3"; a blank featureId with recommend null or
                        // "yes" gives "0". The same blank test below picks the index page for both
                        // "0" and "3".
                        if (ViewUtils.isBlankOrNullString(featureId)) {
                            aim = "0";
                            if (Boolean.parseBoolean(recommend)) {
                                aim = "3";
                            }
                        }

                        BdEventReporter reporter = BdEventHelper.createEvent(BdEventType.JUMP_FROM_OUTER, pushCaller,
                                "9", aim);
                        reporter.setType(String.valueOf(type));
                        reporter.setId(featureId);
                        String resourceCode = ResourceTypeManager.getInstance().getResourceCode(featureId);
                        reporter.setSrcType(resourceCode);
                        reporter.report();

                        // Both extras pass through TipsUtils.truncateString with a limit of 2
                        // before they go into the bundle.
                        String openType = TipsUtils.truncateString(intent.getStringExtra("openType"), 2);
                        String pushType = TipsUtils.truncateString(intent.getStringExtra("pushType"), 2);

                        JumpBundle.JumpBundleBuilder indexBuilder = JumpBundle.builder();
                        indexBuilder.caller(pushCaller);
                        indexBuilder.isOutJump(true);
                        // Push launches always ask for back-to-home, whatever the type. In the
                        // banner and com.huawei.tips branches, this depends on type 2.
                        indexBuilder.needBackHome(true);
                        indexBuilder.funNum(featureId);
                        indexBuilder.type(type);
                        indexBuilder.put("openType", openType);
                        indexBuilder.put("pushType", pushType);
                        indexBuilder.put("recommend", recommend);

                        if (ViewUtils.isBlankOrNullString(featureId)) {
                            PageNavigator.startIndexActivityNewTask(this, indexBuilder.build());
                        } else {
                            PageNavigator.startDetailActivity(this, indexBuilder.build());
                        }
                        isHandled = true;
                    }

                    if (!isHandled) {
                        // handleDeepLink runs only after the push branch. When it returns true,
                        // none of the remaining branches run, including the final fallback.
                        if (!DeepLinkJumpHandler.handleDeepLink(this, intent)) {
                            // A view-feature action is accepted from any caller and does not
                            // finish other activities. A blank featureId opens the index page
                            // instead of the detail page.
                            if (intent != null && Objects.equals("com.huawei.android.tips.ACTION_VIEW_FEATURE",
                                    intent.getAction())) {
                                String caller = CallerResolver.getCaller(this, intent);
                                String featureId = CallerResolver.getFeatureId(intent);
                                int type = CallerResolver.getType(intent);
                                DeepLinkJumpHandler.reportEnter(caller, type);

                                // isBlank is computed once so the reported aim and the chosen page
                                // cannot disagree: blank gives aim "0" and the index page, and
                                // otherwise aim "1" and the detail page.
                                boolean isBlank = ViewUtils.isBlankOrNullString(featureId);
                                BdEventReporter reporter = HaTagManager.createBdEvent(BdEventType.JUMP_FROM_OUTER);
                                reporter.setCaller(caller);
                                reporter.setFrom("12");
                                reporter.setAim(isBlank ? "0" : "1");
                                reporter.setType(String.valueOf(type));
                                reporter.setId(featureId);
                                String resourceCode = ResourceTypeManager.getInstance().getResourceCode(featureId);
                                reporter.setSrcType(resourceCode);
                                reporter.report();

                                JumpBundle.JumpBundleBuilder jumpBundleBuilder = JumpBundle.builder();
                                jumpBundleBuilder.type(type);
                                jumpBundleBuilder.caller(caller);
                                jumpBundleBuilder.isOutJump(true);
                                jumpBundleBuilder.funNum(featureId);
                                JumpBundle jumpBundle = jumpBundleBuilder.build();

                                if (isBlank) {
                                    PageNavigator.startIndexActivityNewTask(this, jumpBundle);
                                } else {
                                    PageNavigator.startDetailActivity(this, jumpBundle);
                                }
                                isHandled = true;
                            }

                            // The settings caller is handled whatever the action. finishOthers and
                            // reportEnter always run, followed by either the detail page or the
                            // index-page fallback below.
                            if (!isHandled && intent != null && Objects.equals(CallerResolver.getCaller(this, intent)
                                    , "com.android.settings")) {
                                ActivityManagerHelper.finishOthers(this);
                                int type = CallerResolver.getType(intent);
                                DeepLinkJumpHandler.reportEnter("com.android.settings", type);

                                if (Objects.equals(intent.getAction(), "com.huawei.android.tips.ACTION_FEATURE_ID")) {
                                    String featureId = CallerResolver.getFeatureId(intent);
                                    // The detail page needs both the feature-id action and a
                                    // non-blank featureId. The event reports the fixed type "41",
                                    // while the bundle carries the resolved type.
                                    if (!ViewUtils.isBlankOrNullString(featureId)) {
                                        BdEventReporter reporter = HaTagManager.createBdEvent(BdEventType.JUMP_FROM_OUTER);
                                        reporter.setCaller("com.android.settings");
                                        reporter.setFrom("15");
                                        reporter.setAim("1");
                                        reporter.setType("41");
                                        reporter.setId(featureId);
                                        String resourceCode = ResourceTypeManager.getInstance().getResourceCode(featureId);
                                        reporter.setSrcType(resourceCode);
                                        reporter.report();

                                        JumpBundle.JumpBundleBuilder jumpBundleBuilder = JumpBundle.builder();
                                        jumpBundleBuilder.type(type);
                                        jumpBundleBuilder.isOutJump(true);
                                        jumpBundleBuilder.funNum(featureId);
                                        jumpBundleBuilder.caller("com.android.settings");
                                        JumpBundle jumpBundle = jumpBundleBuilder.build();

                                        PageNavigator.startDetailActivity(this, jumpBundle);
                                        isHandled = true;
                                    }
                                }

                                // No usable feature id from settings: open the index page
                                if (!isHandled) {
                                    // This event carries no id or source type, and its type is the
                                    // fixed "1001" rather than the resolved type, which goes only
                                    // into the bundle.
                                    BdEventReporter reporter = HaTagManager.createBdEvent(BdEventType.JUMP_FROM_OUTER);
                                    reporter.setCaller("com.android.settings");
                                    reporter.setFrom("15");
                                    reporter.setAim("0");
                                    reporter.setType("1001");
                                    reporter.report();

                                    JumpBundle.JumpBundleBuilder indexBuilder = JumpBundle.builder();
                                    indexBuilder.caller("com.android.settings");
                                    indexBuilder.type(type);
                                    indexBuilder.isOutJump(true);
                                    PageNavigator.startIndexActivityNewTask(this, indexBuilder.build());
                                    isHandled = true;
                                }
                            }

                            String guideCaller;
                            // Like pushCaller, guideCaller is assigned in the condition after the
                            // null check and used only inside the block. The startup guide always
                            // opens the index page, with no feature id.
                            if (!isHandled && intent != null && Objects.equals(
                                    guideCaller = CallerResolver.getCaller(this, intent), "com.huawei.hwstartupguide")) {
                                ActivityManagerHelper.finishOthers(this);
                                int type = CallerResolver.getType(intent);
                                DeepLinkJumpHandler.reportEnter(guideCaller, type);

                                BdEventReporter reporter = BdEventHelper.createEvent(BdEventType.JUMP_FROM_OUTER,
                                        guideCaller, "17", "0");
                                reporter.setType(String.valueOf(type));
                                reporter.report();

                                JumpBundle.JumpBundleBuilder backHomeBuilder = JumpBundle.builder();
                                backHomeBuilder.caller(guideCaller);
                                backHomeBuilder.type(type);
                                backHomeBuilder.isOutJump(true);
                                PageNavigator.startIndexActivityNewTask(this, backHomeBuilder.build());
                                isHandled = true;
                            }

                            // Generic handling for callers not matched above. The two actions
                            // mirror the com.huawei.tips branches near the top, but report from
                            // "0" instead of "2".
                            if (!isHandled && intent != null) {
                                String action = intent.getAction();
                                if (Objects.equals(action, "com.huawei.android.tips.ACTION_FEATURE_ID")) {
                                    ActivityManagerHelper.finishOthers(this);
                                    int type = CallerResolver.getType(intent);
                                    String caller = CallerResolver.getCaller(this, intent);
                                    String featureId = CallerResolver.getFeatureId(intent);
                                    DeepLinkJumpHandler.reportEnter(caller, type);
                                    BdEventReporter reporter = BdEventHelper.createEvent(BdEventType.JUMP_FROM_OUTER,
                                            caller, "0", "1");
                                    reporter.setType(String.valueOf(type));
                                    reporter.setId(featureId);
                                    String resourceCode = ResourceTypeManager.getInstance().getResourceCode(featureId);
                                    reporter.setSrcType(resourceCode);
                                    reporter.report();

                                    // Unlike the com.huawei.tips branch, back-to-home is always
                                    // false here, whatever the type; prodId is masked the same
                                    // way.
                                    boolean toHome = false;
                                    String prodId = TipsUtils.maskTruncatedText(intent.getStringExtra("prodId"));
                                    JumpBundle.JumpBundleBuilder jumpBundleBuilder = JumpBundle.builder();
                                    jumpBundleBuilder.isOutJump(true);
                                    jumpBundleBuilder.needBackHome(toHome);
                                    jumpBundleBuilder.funNum(featureId);
                                    jumpBundleBuilder.caller(caller);
                                    jumpBundleBuilder.type(type);
                                    jumpBundleBuilder.put("prodId", prodId);
                                    JumpBundle jumpBundle = jumpBundleBuilder.build();

                                    PageNavigator.startDetailActivity(this, jumpBundle);
                                    isHandled = true;
                                } else if (Objects.equals(action, "com.huawei.emuimanual.ACTION_VIEW_TIPS")) {
                                    // As in the com.huawei.tips version, this path neither
                                    // finishes other activities nor passes a feature id.
                                    int type = CallerResolver.getType(intent);
                                    String caller = CallerResolver.getCaller(this, intent);
                                    DeepLinkJumpHandler.reportEnter(caller, type);
                                    BdEventReporter reporter = BdEventHelper.createEvent(BdEventType.JUMP_FROM_OUTER,
                                            caller, "0", "0");
                                    reporter.setType(String.valueOf(type));
                                    reporter.report();

                                    JumpBundle.JumpBundleBuilder indexBuilder = JumpBundle.builder();
                                    indexBuilder.isOutJump(true);
                                    indexBuilder.type(type);
                                    indexBuilder.caller(caller);
                                    PageNavigator.startIndexActivityNewTask(this, indexBuilder.build());
                                    isHandled = true;
                                }
                            }

                            // Nothing matched: open the index page
                            if (!isHandled) {
                                // The caller comes from CallerResolver.getReferrerText rather than
                                // getCaller. The event sets only caller and type, and the bundle
                                // carries only the out-jump flag, with no caller or type.
                                int type = CallerResolver.getType(intent);
                                String caller = CallerResolver.getReferrerText(this);
                                DeepLinkJumpHandler.reportEnter(caller, type);
                                BdEventReporter reporter = HaTagManager.createBdEvent(BdEventType.JUMP_FROM_OUTER);
                                reporter.setCaller(caller);
                                reporter.setType(String.valueOf(type));
                                reporter.report();

                                JumpBundle.JumpBundleBuilder indexBuilder = JumpBundle.builder();
                                indexBuilder.isOutJump(true);
                                PageNavigator.startIndexActivityNewTask(this, indexBuilder.build());
                            }
                        }
                    }
                }
            }
        }

        // Runs after routing, whichever branch handled the intent, but only once the statement is
        // confirmed; the callback ignores its result. A restricted launch never gets here because
        // of the early return.
        if (AuthorizationPrefs.isStatementConfirmed()) {
            AppUtils.getLegalProvider().ifPresent((provider) -> provider.syncNewlyAddedLegalServices(legalServices ->
            {
            }));
        }
    }

    /**
     * Finishing on pause closes the activity as soon as another activity, such as the started
     * page, takes the foreground. It also closes a restricted launch, which onCreate leaves open.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

    /**
     * Subclass hook called once from onCreate before the built-in branches; it returns true when
     * it has routed the intent itself, which skips all built-in routing. The base version returns
     * false, so every intent goes through the built-in chain.
     */
    protected boolean handleCustomIntent(@NonNull SafeIntent safeIntent) {
        return false;
    }
}
