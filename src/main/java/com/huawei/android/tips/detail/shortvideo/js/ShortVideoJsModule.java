/*
 * Handles the short-video page's script events and turns them into calls on a ShortVideoJsCallback
 * or into comment-state lookups. onCreate registers handleUserAction on the bridge, and events
 * then arrive there by their id rather than through handleJsCall, which does nothing. Share, back,
 * like, dislike and active_video events are forwarded to the callback only while one is set. A
 * comment_status event builds query infos from funNumList, loads the stored states through
 * CommentStateListFetcher on an io thread, fills any missing ones with defaults and answers the
 * page through its callback index.
 */
package com.huawei.android.tips.detail.shortvideo.js;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ability.install.AppUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.jsbridge.bean.UserAction;
import com.huawei.android.tips.common.jsbridge.module.JsModule;
import com.huawei.android.tips.detail.repository.CommentStateListFetcher;
import com.huawei.android.tips.detail.repository.CommentStateRepository;
import com.huawei.android.tips.detail.shortvideo.bean.JsShareBean;
import com.huawei.android.tips.detail.shortvideo.bean.VideoActiveInfo;

import io.reactivex.rxjava3.internal.operators.single.SingleCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 短视频 JS 处理模块
 *
 */
public class ShortVideoJsModule extends JsModule {

    private final CommentStateRepository repository = new CommentStateRepository();

    /**
     * Receives page events; it is null until setCallback and null again after clearCallback, and
     * while it is null, events other than comment_status are ignored.
     */
    private ShortVideoJsCallback callback;

    public void clearCallback() {
        callback = null;
    }

    public void setCallback(@Nullable ShortVideoJsCallback callback) {
        this.callback = callback;
    }

    /**
     * Left empty because events come through handleUserAction instead.
     */
    @Override
    public void handleJsCall(@NonNull String action, String callbackIndex, String jsonArgs) {
        /* 无需处理方法 */
    }

    public void handleUserAction(UserAction userAction) {
        String action = userAction.getId();
        String callbackIndex = userAction.getCallbackIndex();
        final JsonObject args = userAction.getArgs();
        // Ids that ViewUtils reports as empty skip the switch, and any unknown id falls to default
        // and is ignored.
        if (!ViewUtils.isEmptyCharSequence(action)) {
            switch (action) {
                case "short_video_share":
                    if (args != null) {
                        // Args that JsonConverter cannot turn into a JsShareBean give an empty
                        // Optional, so nothing is forwarded.
                        JsonConverter.fromJson(args.toString(), JsShareBean.class)
                                .ifPresent(jsShare -> {
                                    if (callback != null) {
                                        callback.onShareButtonClicked(jsShare);
                                    }
                                });
                    }
                    break;
                case "short_video_back":
                    if (callback != null) {
                        callback.onBackButtonClicked();
                    }
                    break;
                case "short_video_like":
                    if (args != null) {
                        String funNum = args.get("funNum").getAsString();
                        if (callback != null) {
                            callback.onLikeButtonClicked(funNum);
                        }
                    }
                    break;
                case "short_video_dislike":
                    if (args != null) {
                        String funNum = args.get("funNum").getAsString();
                        if (callback != null) {
                            callback.onDislikeButtonClicked(funNum);
                        }
                    }
                    break;
                // Follows the same pattern as share: the event is forwarded only when args parse
                // to a VideoActiveInfo and a callback is set.
                case "active_video":
                    if (args != null) {
                        JsonConverter.fromJson(args.toString(), VideoActiveInfo.class)
                                .ifPresent(videoActiveInfo -> {
                                    if (callback != null) {
                                        callback.onVideoActive(videoActiveInfo);
                                    }
                                });
                    }
                    break;
                case "comment_status":
                    // The response needs a callback index to reach the page, so a request without
                    // one, or without args, is not queried.
                    if (!ViewUtils.isEmptyCharSequence(callbackIndex) && args != null) {
                        JsonElement funNumList = args.get("funNumList");
                        if (funNumList != null && funNumList.isJsonArray()) {
                            // A parse failure gives an empty list. Nulls and empty strings are
                            // dropped, and each remaining funNum becomes a CommentStateQueryInfo
                            // carrying the current app config. Example: ["A", "", null] yields one
                            // query, for A.
                            final List fNumList =
                                    (List) ((List) JsonConverter.fromJsonType(funNumList.toString(),
                                                    new StringListTypeToken(ShortVideoJsModule.this).getType())
                                            .orElse(java.util.Collections.emptyList()))
                                            .stream()
                                            .filter(Objects::nonNull)
                                            .filter(NonEmptyStringPredicate.INSTANCE :: test)
                                            .map(CommentStateQueryInfoMapper.INSTANCE :: apply)
                                            .collect(Collectors.toList());
                            // When no valid funNum remains, nothing is queried and the page's
                            // callback is never called.
                            if (!AppUtils.isCollectionEmpty(fNumList)) {
                                Objects.requireNonNull(repository);
                                CommentStateListFetcher onSubscribe = new CommentStateListFetcher(fNumList);
                                // The fetch runs on the io scheduler. Because no observeOn is
                                // applied, the mapper and the result consumer run on whichever
                                // thread the fetcher emits from.
                                autoRecyclerDisposable(
                                        new SingleCreate<>(onSubscribe)
                                                .subscribeOn(Schedulers.io())
                                                .map(new CommentStatusRespMapper(this, fNumList))
                                                .subscribe(new CommentStatusResultConsumer(this, callbackIndex),
                                                        CommentStatusErrorConsumer.INSTANCE)
                                );
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Js处理回调
     *
     */
    public interface ShortVideoJsCallback {

        /**
         * 短视频分享按钮点击回调
         *
         */
        void onShareButtonClicked(JsShareBean shareBean);

        /**
         * 返回按钮点击回调
         *
         */
        void onBackButtonClicked();

        /**
         * 点赞按钮点击回调
         *
         * @param funNum 点赞按钮所在的视频对应的funNum
         */
        void onLikeButtonClicked(String funNum);

        /**
         * 踩按钮点击回调
         *
         * @param funNum 踩按钮所在的视频对应的funNum
         */
        void onDislikeButtonClicked(String funNum);

        /**
         * 视频区域播放事件回调
         *
         * @param videoActiveInfo 短视频对应的信息
         */
        void onVideoActive(VideoActiveInfo videoActiveInfo);
    }

    /**
     * Registration needs the bridge to be present at create time; without one, handleUserAction
     * receives no events.
     */
    @Override
    public void onCreate(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.onCreate(lifecycleOwner);
        getBridgeOpt().ifPresent(new AddUserActionCallbackConsumer(this));
    }

    /**
     * Returns a new empty list each time, because actions are matched in handleUserAction instead.
     */
    @Override
    public List<String> getSupportActionList() {
        return AppUtils.newArrayList();
    }
}
