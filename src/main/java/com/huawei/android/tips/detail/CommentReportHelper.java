/*
 * Builds and sends analytics events for comment and detail-page actions: thumbs-up or thumbs-down,
 * comment submission, page views and slow page loads. Each public static method reads fields from
 * a report model, checks the required ones, fills a reporter created by HaTagManager and sends it.
 * No state is kept between calls. A comment submission has two reporting paths,
 * reportCommentSubmit and reportHaCommentSubmit, and both use joinCheckedTagValues to flatten the
 * selected tags. The second path also trims and masks the comment text, and it sends with
 * reportNow instead of report.
 */
package com.huawei.android.tips.detail;

import ability.install.AppUtils;

import android.text.TextUtils;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.component.stats.ha.HaEventBuilder;
import com.huawei.android.tips.common.component.stats.ha.HaEventType;
import com.huawei.android.tips.common.model.BrowserReportInfo;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.detail.db.entity.CommentTagEntity;
import com.huawei.android.tips.detail.model.CommentReportInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论相关埋点上报
 *
 */
public class CommentReportHelper {
    /**
     * Keeps only the tags whose check flag is set, in list order, and joins them with semicolons.
     * For example, A (checked), B (unchecked) and C (checked) give "A;C". A list that
     * AppUtils.isCollectionEmpty reports as empty gives an empty string, and so does a list with
     * nothing checked.
     */
    private static String joinCheckedTagValues(List<CommentTagEntity> tags) {
        if (AppUtils.isCollectionEmpty(tags)) {
            return "";
        }
        int tagSize = tags.size();
        // Capacity is the full list size because, at most, every tag is checked.
        ArrayList<String> checkedTagValues = new ArrayList<>(tagSize);
        CommentTagEntity tagEntity;
        for (int i = 0; i < tagSize; i++) {
            tagEntity = tags.get(i);
            if (tagEntity.isCheck()) {
                checkedTagValues.add(tagEntity.getTagValue());
            }
        }
        return TextUtils.join(";", checkedTagValues);
    }

    /**
     * 点赞/踩 事件
     */
    public static void reportPraiseOrNegative(CommentReportInfo params) {
        String id = params.getFunNum();
        String status = params.getStatus();
        // Both the function ID and the status are required; if either is blank or missing, the
        // event is dropped without notice.
        if (ViewUtils.isBlankOrNullString(id) || ViewUtils.isBlankOrNullString(status)) {
            return;
        }
        // Only status "0" (negative) and status "1" (praise) produce an event; any other value
        // falls to default and nothing is reported.
        switch (status) {
            case "0": // 踩
                /**
                 * 踩埋点适配BD：不满意入口按钮点击
                 * 字段：
                 * srcType 功能资源类型
                 * id  功能ID
                 * type 反馈类型（点踩固定为1）
                 */
                BdEventReporter negativeReporter = HaTagManager.createBdEvent(
                        BdEventType.NEGATIVE_COMMENT_CLICK);
                // srcType is looked up from the function ID, not passed in, so it depends on what
                // ResourceTypeManager returns for this ID.
                negativeReporter.setSrcType(ResourceTypeManager.getInstance().getResourceCode(id));
                negativeReporter.setId(id);
                // The feedback type is always the constant "1" here.
                negativeReporter.setType("1");
                negativeReporter.report();
                break;
            case "1": // 赞
                /**
                 * 点赞埋点适配BD：点赞按钮点击
                 * 字段：
                 * srcType 功能资源类型
                 * id  功能ID
                 * status 操作状态，固定上报1
                 * product 地区
                 */
                BdEventReporter praiseReporter = HaTagManager.createBdEvent(
                        BdEventType.PRAISE_BTN_CLICK);
                praiseReporter.setSrcType(ResourceTypeManager.getInstance().getResourceCode(id));
                praiseReporter.setId(id);
                // The reported status is the constant "1", not a value copied from params.
                praiseReporter.setStatus("1");
                praiseReporter.setProduct(params.getProductRegion());
                praiseReporter.report();
                break;
            default:
                break;
        }
    }

    /**
     * 评论提交上报
     */
    public static void reportCommentSubmit(CommentReportInfo params, List<CommentTagEntity> tags) {
        // 参数校验
        String id = params.getFunNum();
        String status = params.getStatus();
        if (ViewUtils.isBlankOrNullString(id) || ViewUtils.isBlankOrNullString(status)) {
            return;
        }
        /**
         * 评论埋点适配BD：评论提交
         * 字段：
         * srcType 功能资源类型
         * id  功能ID
         * status 操作状态
         * tags 选中的评论标签
         * prodId 设备类型，非空时才上报
         */
        BdEventReporter commentSummitReporter = HaTagManager.createBdEvent(
                BdEventType.COMMENT_SUMMIT);
        commentSummitReporter.setSrcType(ResourceTypeManager.getInstance().getResourceCode(id));
        commentSummitReporter.setId(id);
        commentSummitReporter.setStatus(status);
        // When no tag is checked, the tags field is still set, with an empty string.
        String joinTags = joinCheckedTagValues(tags);
        commentSummitReporter.setTags(joinTags);
        String deviceId = params.getProdId();
        // prodId is only set when it is non-blank; otherwise the reporter's field is left
        // untouched.
        if (!ViewUtils.isBlankOrNullString(deviceId)) {
            commentSummitReporter.setProdId(deviceId);
        }
        commentSummitReporter.report();
    }

    /**
     * 页面浏览埋点
     *
     * @param info     浏览上报信息
     * @param srcType  功能资源类型
     */
    public static void reportContentView(BrowserReportInfo info, String srcType) {
        // Unlike the other methods, nothing is validated here: every field is copied from info as
        // it is, and srcType comes from the caller instead of ResourceTypeManager.
        BdEventReporter reporter = HaTagManager.createBdEvent(BdEventType.CONTENT_VIEW);
        reporter.setId(info.getFunNum());
        reporter.setSrcType(srcType);
        reporter.setTitle(info.getTitle());
        reporter.setType(info.getType());
        reporter.setFrom(info.getFrom());
        reporter.setProduct(info.getProductRegion());
        reporter.setCaller(info.getCaller());

        reporter.report();
    }

    /**
     * 页面加载时长上报，大于等于1000 ms才上报
     */
    public static void reportHtmlLoadTime(String id, long watingTime) {
        if (ViewUtils.isBlankOrNullString(id)) {
            return;
        }
        // The threshold is in milliseconds: a wait of 999 returns early, while 1000 is sent as the
        // string "1000".
        int min_loadTime = 1000;
        if (watingTime < min_loadTime) {
            return;
        }
        String loadTime = String.valueOf(watingTime);
        /**
         * html页面加载时间
         * 字段：
         * id  功能id
         * time 加载耗时
         */
        BdEventReporter reporter = HaTagManager.createBdEvent(BdEventType.HTML_LOAD_TIME);

        reporter.setId(id);
        reporter.setTime(loadTime);
        reporter.report();
    }

    /**
     * 评论提交上报
     */
    public static void reportHaCommentSubmit(CommentReportInfo params, List<CommentTagEntity> tags) {
        // 参数校验
        String id = params.getFunNum();
        String status = params.getStatus();
        String content = params.getContent();
        if (ViewUtils.isBlankOrNullString(id) || ViewUtils.isBlankOrNullString(status)) {
            // 如果功能ID、操作状态为空，直接返回
            return;
        }
        // 截取前200个字符，并对评论中的敏感内容进行脱敏处理
        String comment = content.length() > 200
                ? content.substring(0, 200)
                : content;
        // Truncation runs before masking, so only the first 200 characters are masked and sent; a
        // 250-character comment loses its last 50 characters first.
        comment = TipsUtils.maskSensitiveText(comment);
        /**
         * 评论埋点适配HA：评论提交
         * 字段：
         * srcType 功能资源类型
         * id  功能ID
         * status 操作状态
         * content 评论内容
         * caller  调用方
         * type 结果类型
         * from 模块来源
         * tags 评论标签内容
         * prodid 设备类型，为空时上报na
         */
        HaEventBuilder commentSubmitReporter = HaTagManager.createHaEvent(HaEventType.COMMENT_SUBMIT);
        commentSubmitReporter.setSrcType(ResourceTypeManager.getInstance().getResourceCode(id));
        commentSubmitReporter.setId(id);
        commentSubmitReporter.setStatus(status);
        commentSubmitReporter.setContent(comment);
        commentSubmitReporter.setCaller(params.getCaller());
        // The type is turned into text with String.valueOf before it is set.
        commentSubmitReporter.setType(String.valueOf(params.getType()));
        commentSubmitReporter.setFrom(params.getFrom());
        String joinTags = joinCheckedTagValues(tags);
        commentSubmitReporter.setTags(joinTags);
        String prodId = params.getProdId();
        // Here a blank prodId is sent as "na", whereas reportCommentSubmit leaves the field out.
        commentSubmitReporter.setProdId(ViewUtils.isBlankOrNullString(prodId) ? "na" : prodId);
        commentSubmitReporter.reportNow();
    }
}
