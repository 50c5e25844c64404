package com.huawei.android.tips.common.router.jump;

import android.app.Activity;
import android.net.Uri;
import android.webkit.URLUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.resource.ResourceActivityTarget;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.resource.ResourceTypeModel;
import com.huawei.android.tips.common.router.CallerResolver;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.router.JumpParams;
import com.huawei.android.tips.common.router.PageNavigator;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import com.huawei.android.tips.common.report.bd.BdEventHelper;

import java.util.Objects;

public class DeepLinkJumpHandler {
    /**
     * Reports ENTER with type 21, a HIVOICE_INVOKE event of type 701 and an outer jump from "6"
     * with aim "0", then opens the index page in a new task as an outside jump of type 21.
     */
    private static void openVoiceAssistantTips(Activity activity, String str) {
        reportEnter(str, 21);
        BdEventReporter createBdEvent = HaTagManager.createBdEvent(BdEventType.HIVOICE_INVOKE);
        createBdEvent.setType("701");
        createBdEvent.report();
        BdEventReporter createBdEvent2 = HaTagManager.createBdEvent(BdEventType.JUMP_FROM_OUTER);
        createBdEvent2.setCaller(str).setFrom("6").setAim("0").setType(String.valueOf(21)).report();
        JumpBundle.JumpBundleBuilder builder = JumpBundle.builder();
        builder.isOutJump(true);
        builder.caller(str);
        builder.type(21);
        PageNavigator.startIndexActivityNewTask(activity, builder.build());
    }

    /**
     * Only an "MH" opera value, compared ignoring case, is handled, and only the first matching
     * rule applies. The rules are tried in this order: a document for the current device, then
     * another device whose devType is phone or pad, then an IoT card resource, then an https url.
     */
    public static void handleOperaJump(JumpParams jumpParams) {
        Boolean bool = Boolean.FALSE;
        if (jumpParams == null) {
            return;
        }
        boolean z = false;
        if (ViewUtils.isEqualIgnoreCase(jumpParams.getString("opera"), "MH")) {
            String string = jumpParams.getString("prodId");
            String string2 = jumpParams.getString("tipsOs");
            // For the current device, only sliding and recommendations are switched off.
            if (isCurrentDevice(string, string2)) {
                Logger.info("handle jump:current device doc");
                jumpParams.put("isSupportSlide", bool);
                jumpParams.put("isShowRecommend", bool);
                z = true;
            }
            // The same prodId and tipsOs are checked again, so this device test gives the same
            // result as the one above.
            if (!z) {
                String string3 = jumpParams.getString("prodId");
                String string4 = jumpParams.getString("tipsOs");
                String string5 = jumpParams.getString("devType");
                boolean isCurrentDevice = isCurrentDevice(string3, string4);
                // Device types of phone and pad
                boolean z2 = false;
                if (ViewUtils.isEqualIgnoreCase(string5, "00E") || ViewUtils.isEqualIgnoreCase(string5, "011")) {
                    z2 = true;
                }
                // For a phone or pad document from another device, the just-go and experience
                // handling are also switched off.
                if (!isCurrentDevice && z2) {
                    Logger.info("handle jump:not current device doc for phone or pad");
                    jumpParams.put("isSupportSlide", bool);
                    jumpParams.put("isShowRecommend", bool);
                    jumpParams.put("isShowJustGo", bool);
                    jumpParams.put("isHandleExperience", bool);
                    z = true;
                }
                if (!z) {
                    // An unknown funNum gives an empty Optional, which becomes null and so can't
                    // count as an IoT card.
                    ResourceTypeModel resourceTypeModel = (ResourceTypeModel) ResourceTypeManager.getInstance().findResourceType(jumpParams.getString("funNum")).orElse(null);
                    if (resourceTypeModel != null && ViewUtils.isEqualIgnoreCase(resourceTypeModel.getResourceCategory(), "iotResource") && resourceTypeModel.getTargetActivity() == ResourceActivityTarget.CARD) {
                        z = true;
                    }
                    if (z) {
                        Logger.info("handle jump:iot card doc");
                        jumpParams.put("isSupportSlide", bool);
                        jumpParams.put("isShowRecommend", bool);
                    } else if (URLUtil.isHttpsUrl(jumpParams.getString("url"))) {
                        Logger.info("handle jump:jump h5");
                        jumpParams.put("isSupportSlide", bool);
                        jumpParams.put("isShowRecommend", bool);
                        jumpParams.put("isShowJustGo", bool);
                        jumpParams.put("isHandleExperience", bool);
                        jumpParams.put("isShowComment", bool);
                    } else {
                        Logger.info("not match");
                    }
                }
            }
        }
    }

    /**
     * All three case-insensitive checks must hold: prodId equals the product, tipsOs equals the
     * EMUI snapshot, and that snapshot equals the EMUI version. If the snapshot differs from the
     * version, no document counts as being for the current device.
     */
    private static boolean isCurrentDevice(String str, String str2) {
        return ViewUtils.isEqualIgnoreCase(str, AppConfig.getConfig().getTipsProduct()) && ViewUtils.isEqualIgnoreCase(str2, AppConfig.getConfig().getEmuiSnapshot()) && ViewUtils.isEqualIgnoreCase(AppConfig.getConfig().getEmuiSnapshot(), AppConfig.getConfig().getEmuiVersion());
    }

    /**
     * A blank or null id is invalid, and so is any id whose resource name is "invalid", compared
     * ignoring case.
     */
    private static boolean isValidResource(String str) {
        if (ViewUtils.isBlankOrNullString(str)) {
            return false;
        }
        return !ViewUtils.isEqualIgnoreCase(ResourceTypeManager.getInstance().getResourceName(str), "invalid");
    }

    /**
     * Each of these home checks accepts a word alias and one fixed id.
     */
    private static boolean isSubjectHome(String str) {
        return ViewUtils.isEqualIgnoreCase(str, "subject-home") || ViewUtils.isEqualIgnoreCase(str, "SF-10044789_f6502");
    }

    private static boolean isUgHome(String str) {
        return ViewUtils.isEqualIgnoreCase(str, "ug-home") || ViewUtils.isEqualIgnoreCase(str, "SF-10044789_f6503");
    }

    public static boolean handleDeepLink(Activity activity, SafeIntent safeIntent) {
        String str = "deeplink";
        if (safeIntent == null) {
            return false;
        }
        Uri data = safeIntent.getData();
        if (data == null) {
            return false;
        }
        String scheme = data.getScheme();
        String host = data.getHost();
        boolean z = false;
        if (Objects.equals("android.intent.action.VIEW", safeIntent.getAction()) && "emuitips".equals(scheme) && "dl".equals(host)) {
            ActivityManagerHelper.finishOthers(activity);
            Uri data2 = safeIntent.getData();
            z = true;
            if (data2 == null) {
                return true;
            }
            // channel, docid and tool pass through maskTruncatedText before they go into the
            // events.
            String maskTruncatedText = TipsUtils.maskTruncatedText(ViewUtils.getQueryParam(data2, "channel"));
            String maskTruncatedText2 = TipsUtils.maskTruncatedText(ViewUtils.getQueryParam(data2, "docid"));
            String maskTruncatedText3 = TipsUtils.maskTruncatedText(ViewUtils.getQueryParam(data2, "tool"));
            String referrerText = CallerResolver.getReferrerText(activity);
            // The referrer is reported only if it is com.huawei.intelligent; any other caller is
            // reported as "deeplink".
            if (!ViewUtils.isEqualIgnoreCase(referrerText, "com.huawei.intelligent")) {
                referrerText = str;
            }
            BdEventReporter createBdEvent = HaTagManager.createBdEvent(BdEventType.ENTER);
            createBdEvent.setCaller(referrerText).setType(String.valueOf(1002)).setChannel(maskTruncatedText).setDocId(maskTruncatedText2).setTool(maskTruncatedText3).report();
            String sanitizeFunctionNum = TipsUtils.sanitizeFunctionNum(ViewUtils.getQueryParam(data2, "funNum"));
            BdEventReporter createBdEvent2 = HaTagManager.createBdEvent(BdEventType.JUMP_FROM_OUTER);
            // The aim is decided in order, so a subject-home alias gives "3", a ug-home alias
            // gives "4", a valid resource gives "1" and anything else gives "0". For example,
            // funNum "UG-HOME" gives "4".
            createBdEvent2.setCaller(referrerText).setFrom("10").setAim(isSubjectHome(sanitizeFunctionNum) ? "3" : isUgHome(sanitizeFunctionNum) ? "4" : isValidResource(sanitizeFunctionNum) ? "1" : "0").setType(String.valueOf(1002)).setId(sanitizeFunctionNum).setSrcType(ResourceTypeManager.getInstance().getResourceCode(sanitizeFunctionNum)).setChannel(maskTruncatedText).setDocId(maskTruncatedText2).setTool(maskTruncatedText3).report();
            // A ug-home alias opens the detail route through ARouter with that funNum, and an
            // invalid or blank funNum opens the index page. DirectRecommend is true only for a
            // subject-home alias.
            if (isUgHome(sanitizeFunctionNum)) {
                Postcard withObject = ARouter.getInstance().build("/detail/activity/detail").withObject("jumpBundle", JumpBundle.builder().type(1002).caller(referrerText).isOutJump(true).funNum(sanitizeFunctionNum).build());
                withObject.navigation(activity);
            } else if (!isValidResource(sanitizeFunctionNum)) {
                JumpBundle.JumpBundleBuilder builder = JumpBundle.builder();
                builder.caller(referrerText).type(1002).isOutJump(true).put("DirectRecommend", isSubjectHome(sanitizeFunctionNum));
                PageNavigator.startIndexActivityNewTask(activity, builder.build());
            } else {
                JumpBundle.JumpBundleBuilder builder2 = JumpBundle.builder();
                builder2.caller(referrerText).type(1002).isOutJump(true).funNum(sanitizeFunctionNum);
                PageNavigator.startDetailActivity(activity, builder2.build());
            }
        }
        return z;
    }

    public static boolean handleAssistantIntent(Activity activity, SafeIntent safeIntent) {
        if (safeIntent == null) {
            return false;
        }
        String caller = CallerResolver.getCaller(activity, safeIntent);
        // Intents from any caller other than the three assistant packages are refused with false.
        if (!Objects.equals(caller, "com.huawei.hiassistant.HiAssistantApp")
                && !Objects.equals(caller, "com.huawei.hiassistantoversea")
                && !Objects.equals(caller, "com.huawei.vassistant")) {
            return false;
        }
        String action = safeIntent.getAction();
        if (Objects.equals("com.huawei.android.tips.ACTION_FEATURE_ID", action)) {
            String featureId = CallerResolver.getFeatureId(safeIntent);
            // A blank featureId or HOME_PAGE, compared ignoring case, opens the index page; for
            // example "home_page" opens the index, not a detail page.
            boolean z = ViewUtils.isBlankOrNullString(featureId) || ViewUtils.isEqualIgnoreCase(featureId, "HOME_PAGE");
            if (z) {
                openVoiceAssistantTips(activity, caller);
            } else {
                BdEventReporter createBdEvent = HaTagManager.createBdEvent(BdEventType.HIVOICE_INVOKE);
                createBdEvent.setType("702");
                createBdEvent.report();
                // Only this detail branch finishes other activities before it opens its page.
                ActivityManagerHelper.finishOthers(activity);
                reportEnter(caller, 21);
                // The outer jump event is built with the caller, from "6" and aim "1", and the
                // feature id and its resource code are then added.
                BdEventReporter createBdEvent2 = BdEventHelper.createOuterJumpEvent(BdEventType.JUMP_FROM_OUTER, caller, "6", "1");
                createBdEvent2.setType(String.valueOf(21)).setId(featureId).setSrcType(ResourceTypeManager.getInstance().getResourceCode(featureId)).report();
                JumpBundle.JumpBundleBuilder builder = JumpBundle.builder();
                builder.caller(caller).isOutJump(true).funNum(featureId).type(21);
                PageNavigator.startDetailActivity(activity, builder.build());
            }
            return true;
        } else if (!Objects.equals(action, "com.huawei.emuimanual.ACTION_VIEW_TIPS")) {
            return false;
        } else {
            openVoiceAssistantTips(activity, caller);
            return true;
        }
    }

    /**
     * The type is reported as its decimal string, so 21 becomes "21".
     */
    public static void reportEnter(String str, int i) {
        BdEventReporter createBdEvent = HaTagManager.createBdEvent(BdEventType.ENTER);
        createBdEvent.setCaller(str).setType(String.valueOf(i)).report();
    }
}
