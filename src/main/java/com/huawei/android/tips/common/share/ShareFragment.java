/*
 * Shows a bottom panel of share channels and routes the chosen channel to the share router
 * service, the mee time service or a system chooser. setShareData supplies the title, source and
 * URL, and tags the URL with a "share" query parameter; observeLiveData later replaces that URL
 * with the short URL that show requests. show either slides the panel in through animatePanel, or,
 * when isMeeTimeSupported is false, posts a plain-text chooser after 200 ms. shareItems and
 * visibleShareItems are static, so every instance shares them: refreshShareItems rebuilds them,
 * packageListener trims the visible list, and the adapter reads both. initView registers
 * packageListener and initialises the service, and onDestroy undoes both under the same feature
 * switch.
 */
package com.huawei.android.tips.common.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ability.install.AppUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.R;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.model.ShareModel;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.router.service.ShareMeeTimeService;
import com.huawei.android.tips.common.router.service.ShareRouterService;
import com.huawei.android.tips.common.share2.ShareUrlViewModel;
import com.huawei.android.tips.common.ui.BaseWindowStateUpdateActivity;
import com.huawei.android.tips.common.ui.ViewPaddingHelper;
import com.huawei.android.tips.common.utils.AccessibilityUtils;
import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.tips.common.utils.DeviceUtils;
import com.huawei.android.tips.common.utils.FeatureSwitches;
import com.huawei.android.tips.common.utils.LocaleUtils;
import com.huawei.android.tips.common.utils.PackageUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.common.report.bd.BdEventHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * 分享Fragment。
 * 国内版：在面板中展示畅连、微信好友、微信朋友圈、更多（分享到其他app）
 * 国际版：直接调起系统的文本分享
 *
 */
public class ShareFragment extends PopupDialogFragment<ShareUrlViewModel> {
    public static final int NO_FLAG = 0;
    /**
     * 待分享的标题
     */
    private String shareTitle;
    /**
     * 待分享的Url
     */
    private String shareUrl;
    /**
     * 待分享的描述
     */
    private String shareDescription;
    /**
     * 分享渠道列表的RecyclerView
     */
    private RecyclerView recyclerView;

    /**
     * Set only in initView from the two region checks; setShareData reads it, so a call made
     * before initView tags the URL "oversea".
     */
    private boolean isMeeTimeSupported;
    /**
     * 分享项Data列表
     */
    private static final List<ShareItem> shareItems = AppUtils.newArrayList();
    /**
     * 可见的分享项Data列表
     */
    private static final List<ShareItem> visibleShareItems = AppUtils.newArrayList();
    /**
     * 分享项Adapter
     */
    private ShareItemAdapter adapter;
    /**
     * 分享面板视图
     */
    View shareWindow;
    /**
     * 分享面板高度
     */
    int panelHeight;
    /**
     * 是否处于分享面板的打开状态
     */
    private boolean isPanelOpen;

    /**
     * Sent in every share report both as the event id and, mapped through ResourceTypeManager, as
     * the source type code.
     */
    private String shareSource;

    /**
     * 已延迟调起文本分享，页面恢复时重置
     */
    private boolean pendingShow = false;

    /**
     * 动画控制启停
     *
     * @param slideIn 滑动方向 true 自下而上
     * @param anim true 开启动画渐变 false无动画效果
     */
    private void animatePanel(boolean slideIn, boolean anim) {
        // The direction is stored before the animation starts, because the listener callbacks
        // below read isPanelOpen to decide which listener to notify and whether to hide the panel.
        isPanelOpen = slideIn;
        panelHeight = shareWindow.getMeasuredHeight();
        // Slides translationY between the panel height and 0. Example: a measured height of 600
        // opening gives 600 to 0 over 200 ms, and closing gives 0 to 600; anim false sets duration
        // 0, so the end value applies at once.
        ValueAnimator animator =
            ValueAnimator.ofInt(slideIn ? panelHeight : 0,
                slideIn ? 0 : panelHeight)
            .setDuration(anim ? 200 : 0);
        // Each frame copies the animated value into shareWindow's translationY; frames are skipped
        // while shareWindow is null.
        animator.addUpdateListener(
            animation -> Optional.ofNullable(shareWindow).ifPresent(new TranslationConsumer(animation)));

        AnimatorSet set = new AnimatorSet(); // 实例化
        set.play(animator); // 配置该动画

        // 监听
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后调用
                Consumer<OnPopupDialogListener> onEnd = OnPopupDialogListener::onEnd;
                // At the end of a close, showListener gets onEnd and the panel is set GONE; at the
                // end of an open, hideListener gets onEnd.
                if (!isPanelOpen) {
                    Optional.ofNullable(showListener).ifPresent(onEnd);
                    shareWindow.setVisibility(View.GONE);
                } else {
                    Optional.ofNullable(hideListener).ifPresent(onEnd);
                }
                // An accessibility click event is sent on the list after every open and close.
                AccessibilityUtils.sendViewClickedEvent(recyclerView);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // 动画开始前调用
                Consumer<OnPopupDialogListener> onBegin = OnPopupDialogListener::onBegin;
                // Opening makes the panel VISIBLE before the first frame so the slide can be seen;
                // closing leaves it visible until onAnimationEnd hides it.
                if (isPanelOpen) {
                    Optional.ofNullable(hideListener).ifPresent(onBegin);
                    shareWindow.setVisibility(View.VISIBLE);
                } else {
                    Optional.ofNullable(showListener).ifPresent(onBegin);
                }
            }
        });
        set.start(); // 执行动画
    }

    /**
     * 弹框选中某一分享渠道
     *
     * @param model 分享数据，为空时分享到其他应用
     * @param aim 统计上报中的分享渠道标识
     */
    private void shareTo(@Nullable ShareModel model, @NonNull String aim) {
        // The panel closes and the event is reported before dispatch, so both happen even when no
        // activity or no router service is available; a null model is the "more" channel and goes
        // to the system chooser.
        hidePanel();
        reportShareEvent(aim);
        if (model == null) {
            getActivityOpt().ifPresent(activity -> shareViaPackages(this, (Context) activity));
            return;
        }
        ShareRouterService service =
            ARouter.getInstance().navigation(ShareRouterService.class);
        // With no ShareRouterService registered in ARouter, the selection is dropped after the
        // panel has already closed.
        if (service == null) {
            return;
        }
        service.shareTo(model);
    }

    private void hidePanel() {
        animatePanel(false, true);
    }

    @Override
    protected Class<ShareUrlViewModel> bindViewModel() {
        return ShareUrlViewModel.class;
    }

    @Override
    protected int contentViewResId() {
        return R.layout.activity_share_base;
    }

    @Override
    public void dismiss() {
        // Ignored while the panel is closed, so repeated calls do not replay the close animation.
        if (!isPanelOpen) {
            return;
        }
        hidePanel();
    }

    @Override
    public void dismissNoAnim() {
        if (!isPanelOpen) {
            return;
        }
        // Same close path as dismiss, but with duration 0.
        animatePanel(false, false);
    }

    @Override
    protected void initView(@NonNull View view) {
        // When this is false, initView returns before shareWindow, recyclerView and adapter are
        // assigned, and show takes the delayed text-share path instead of opening the panel.
        isMeeTimeSupported = DeviceUtils.isChinaRegion() && AppVersionInfo.isDomesticRegion();
        if (!isMeeTimeSupported) {
            return;
        }
        // Under the feature switch, the package listener is registered and the mee time service is
        // initialised with the application context; onDestroy reverses both under the same switch.
        if (FeatureSwitches.getInstance().isJadEnabled()) {
            PackageUtils.addListener(packageListener);
            ShareMeeTimeService service = ARouter.getInstance().navigation(ShareMeeTimeService.class);
            if (service != null) {
                Logger.info("init mee time");
                service.init(ActivityManagerHelper.getApplication());
            }
        }
        shareWindow = view.findViewById(R.id.fl_shareWindow);
        Context context = getContext();
        if (TipsUtils.isDarkMode(context)) {
            shareWindow.setBackgroundColor(context.getColor(R.color.colorDialogBg));
        }
        recyclerView = view.findViewById(R.id.rv_share);
        // Large font stacks the channels vertically, and onCreateViewHolder picks the matching
        // vertical item layout.
        RecyclerView.LayoutManager layoutManager =
            TipsUtils.isLargeFont() ?
                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) :
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShareItemAdapter(context);
        adapter.setItemClickListener((view1, item, pos) -> onShareItemClick(view1, item, pos));
        recyclerView.setAdapter(adapter);

        shareWindow.getViewTreeObserver()
            .addOnGlobalLayoutListener(new ShareLayoutListener(this)); // 全局布局监听
    }

    @Override
    protected void observeLiveData(@NonNull ShareUrlViewModel viewModel) {
        ((ShareUrlViewModel) viewModel)
                .getShortUrlLiveData()
                .observe(this, shortUrl -> {
                    // Once the short URL arrives it replaces shareUrl, so shares from then on
                    // carry the short form; a share made earlier uses the tagged long URL.
                    this.shareUrl = shortUrl;
                });
    }

    /**
     * Acts only while the panel is open, and only for the mee time package; the list and adapter
     * changes are posted to the main thread.
     */
    private Consumer<PackageUtils.PackageEvent> packageListener = event -> {
        if (event == null || !isMeeTimeSupported) {
            return;
        }
        if (isPanelOpen && ViewUtils.isContentEqual(event.getPackageName(), "com.huawei.meetime")) {
            if (event.getState() == PackageUtils.PackageEvent.State.ADDED) {
                ThreadUtils.runOnMainThread(() -> {
                    ShareMeeTimeService mtGoverService =
                        ARouter.getInstance().navigation(ShareMeeTimeService.class);
                    // On install, the items are rebuilt only when the service reports a successful
                    // init; otherwise the panel keeps its current rows.
                    if (mtGoverService == null || !mtGoverService.isInitSuccess()) {
                        return;
                    }
                    Logger.info("refresh share fragment.meetime add");
                    refreshShareItems();
                    Optional.ofNullable(adapter).ifPresent(RecyclerView.Adapter::notifyDataSetChanged);
                });
            } else if (event.getState() == PackageUtils.PackageEvent.State.REMOVED) {
                ThreadUtils.runOnMainThread(() -> {
                    boolean isRemove = false;
                    // Matching items leave visibleShareItems but stay in shareItems, and the
                    // adapter is redrawn only if at least one item matched.
                    for (ShareItem shareItem : shareItems) {
                        if (ViewUtils.isContentEqual(shareItem.packageName, "com.huawei.meetime")) {
                            visibleShareItems.remove(shareItem);
                            isRemove = true;
                        }
                    }
                    if (isRemove) {
                        Optional.ofNullable(adapter).ifPresent(RecyclerRefreshConsumer.INSTANCE);
                    }
                });
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (FeatureSwitches.getInstance().isJadEnabled()) {
            PackageUtils.removeListener(packageListener);
            ShareMeeTimeService service = ARouter.getInstance().navigation(ShareMeeTimeService.class);
            if (service != null) {
                service.release();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag that show sets when it posts the delayed text share.
        if (pendingShow) {
            pendingShow = false;
        }
    }


    @Override
    protected void onWindowStateUpdate(@NonNull BaseWindowStateUpdateActivity.WindowState windowState) {
        super.onWindowStateUpdate(windowState);

        ViewPaddingHelper.applyWindowStatePadding(shareWindow, windowState);
        if (shareWindow != null) {
            // Replaces the horizontal padding with the largest start padding for the context,
            // after the window-state padding is applied.
            ViewPaddingHelper.setHorizontalPadding(shareWindow,
                TipsUtils.getMaxPaddingStart(shareWindow.getContext()));
        }
    }

    @Override
    public void show() {
        // A second show while the panel is open does nothing; otherwise a short URL is requested
        // on every show, on both paths.
        if (isPanelOpen) {
            return;
        }
        getViewModel().ifPresent(viewModel ->
                ((ShareUrlViewModel) viewModel).requestShortUrl(shareUrl));
        if (getContext() == null) {
            return;
        }
        if (!isMeeTimeSupported) {
            // Without the panel, a ShareTextRunnable opens the plain-text chooser 200 ms later,
            // provided the fragment still has a context then.
            new Handler().postDelayed(new ShareTextRunnable(this), 200);
            pendingShow = true;
            return;
        }
        // The items are rebuilt on every show, so an install or a service init since the last show
        // is reflected; the open animation is posted 50 ms later on the panel view.
        refreshShareItems();
        if (!isPanelOpen) {
            shareWindow.postDelayed(() -> animatePanel(true, true), 50);
        }
    }

    /**
     * Builds the channels in a fixed order: type 3 (only when the package is installed and the
     * service is initialised), then 0, 1 and 5. Example: installed and initialised gives four
     * rows; installed but not initialised retries init and gives three rows this time.
     */
    private void refreshShareItems() {
        ShareMeeTimeService service = null;
        if (FeatureSwitches.getInstance().isJadEnabled()) {
            service = ARouter.getInstance().navigation(ShareMeeTimeService.class);
        }
        shareItems.clear();
        // When the feature switch is off, service stays null and type 3 is never added.
        boolean isExistMeeTime = AppVersionInfo.getPackageInfo("com.huawei.meetime").isPresent();
        if (isExistMeeTime && service != null && service.isInitSuccess()) {
            shareItems.add(
                    new ShareItem(0, R.drawable.ic_share_meetime, "com.huawei.meetime", 3));
        }
        if (isExistMeeTime && service != null && !service.isInitSuccess()) {
            service.init(ActivityManagerHelper.getApplication());
        }
        shareItems.add(
                new ShareItem(R.string.we_chat, R.drawable.png_wechat, "com.tencent.mm", 0));
        shareItems.add(
            new ShareItem(R.string.moments, R.drawable.png_moments, "com.tencent.mm", 1));
        shareItems.add(new ShareItem(R.string.more, R.drawable.png_more, "Huawei Share", 5));

        visibleShareItems.clear();
        // Resetting the visible list to a full copy undoes any removals packageListener made
        // earlier.
        visibleShareItems.addAll(shareItems);
        Optional.ofNullable(adapter).ifPresent(RecyclerView.Adapter::notifyDataSetChanged);
    }

    /**
     * 按选中的分享渠道进行分享
     *
     * @param item 选中的分享项
     * @param activity 当前activity
     */
    public void onShareItemSelected(ShareItem item, FragmentActivity activity) {
        // The model carries item.type as its channel. The report codes differ from the types: type
        // 0 reports "0", 1 reports "1", 3 reports "4" and 5 reports "2".
        ShareModel model = new ShareModel(shareTitle, shareUrl, shareDescription, item.type);
        switch (item.type) {
            case 0: // 微信好友
                // If the package is missing, a toast is shown and the panel stays open with
                // nothing reported; the same check guards type 1.
                if (!AppVersionInfo.getPackageInfo("com.tencent.mm").isPresent()) {
                    TipsUtils.showToastById(activity, R.string.wechat_not_install);
                    return;
                }
                shareTo(model, "0");
                break;
            case 1: // 微信朋友圈
                if (!AppVersionInfo.getPackageInfo("com.tencent.mm").isPresent()) {
                    TipsUtils.showToastById(activity, R.string.wechat_not_install);
                    return;
                }
                shareTo(model, "1");
                break;
            case 3: // 畅连
                ShareMeeTimeService service = ARouter.getInstance().navigation(ShareMeeTimeService.class);
                // If the service is missing or not initialised, the panel stays open and nothing
                // is reported.
                if (service == null || !service.isInitSuccess()) {
                    Logger.warn("can not share to mee time");
                    return;
                }
                hidePanel();
                reportShareEvent("4");
                // The share runs through MeeTimeShareConsumer only if an activity is still
                // attached.
                getActivityOpt().ifPresent(new MeeTimeShareConsumer(service, model));
                break;
            case 5: // 更多
                shareTo(null, "2");
                break;
            default:
                break;
        }
    }

    /**
     * Used on the path without the panel. A blank title falls back to the app name, and the text
     * is the app-name pattern from AppUtils formatted with that title, a line separator, then
     * shareUrl.
     */
    public static void shareText(ShareFragment fragment, Context context) {
        String shareTitleOuter;
        if (ViewUtils.isBlankOrNullString(fragment.shareTitle)) {
            shareTitleOuter = context.getString(R.string.app_name);
        } else {
            shareTitleOuter = fragment.shareTitle;
        }
        String textContent = BdEventHelper.create(String.format(Locale.ENGLISH,
            AppUtils.getAppNameTitle(context), shareTitleOuter))
            .append(System.lineSeparator())
            .append(fragment.shareUrl).toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, textContent);
        // Only the system chooser is shown, with no explicit target, so every text handler can
        // appear in it.
        Optional.ofNullable(Intent.createChooser(intent, shareTitleOuter)).ifPresent(fragment::startActivity);
    }

    /**
     * 通过系统选择器分享到未在面板中展示的其他应用
     *
     * @param fragment 分享Fragment
     * @param context context
     */
    public static void shareViaPackages(ShareFragment fragment, Context context) {
        // Uses the same title fallback and text as shareText, but sends it only to handlers whose
        // package matches no visible panel channel.
        String shareTitleOuter;
        if (ViewUtils.isBlankOrNullString(fragment.shareTitle)) {
            shareTitleOuter = context.getString(R.string.app_name);
        } else {
            shareTitleOuter = fragment.shareTitle;
        }
        StringBuilder appNameAndUrl =
            BdEventHelper.create(String.format(Locale.ENGLISH, AppUtils.getAppNameTitle(context),
                shareTitleOuter));
        appNameAndUrl.append(System.lineSeparator());
        appNameAndUrl.append(fragment.shareUrl);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfoList =
            packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // When no activity handles text/plain ACTION_SEND, the method returns and nothing is
        // shown.
        if (resolveInfoList.isEmpty()) {
            return;
        }
        List<Intent> list = new ArrayList<>(resolveInfoList.size());
        for (ResolveInfo resolveInfo : resolveInfoList) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            boolean canAdd = true;
            for (ShareItem shareItem : visibleShareItems) {
                if (shareItem.packageName.equals(activityInfo.packageName)) {
                    canAdd = false;
                    break;
                }
            }
            if (!canAdd) {
                continue;
            }
            i.putExtra(Intent.EXTRA_TEXT, appNameAndUrl.toString());
            i.setPackage(activityInfo.packageName);
            // Each kept handler gets an explicit intent pinned to its own activity, so the chooser
            // lists that exact entry.
            i.setClassName(activityInfo.packageName, resolveInfo.activityInfo.name);
            list.add(i);
        }
        if (!list.isEmpty()) {
            // The list is reversed, its first entry becomes the chooser's target and the rest
            // become initial intents. Example: kept handlers A, B, C become C, B, A, so C is the
            // target and B and A are the initial intents.
            Collections.reverse(list);
            Intent intent1 = list.remove(0);
            Optional.ofNullable(Intent.createChooser(intent1, shareTitleOuter))
                    .ifPresent(new ChooserLauncher(fragment, list));
        }
    }

    /**
     * 上报分享事件
     *
     * @param aim 分享渠道标识
     */
    private void reportShareEvent(String aim) {
        // Reports which channel was chosen, together with the current title and source; it is
        // called before the share is dispatched.
        BdEventReporter bdEventReporter = HaTagManager.createBdEvent(BdEventType.CONTENT_SHARE);
        bdEventReporter.setId(shareSource);
        bdEventReporter.setTitle(shareTitle);
        bdEventReporter.setAim(aim);
        bdEventReporter.setSrcType(ResourceTypeManager.getInstance().getResourceCode(shareSource));
        bdEventReporter.report();
    }

    public void setShareData(String url, String title, String description, String source) {
        // A blank or null URL is stored as an empty string, which the share texts then end with.
        if (ViewUtils.isBlankOrNullString(url)) {
            this.shareUrl = "";
        } else {
            try {
                Uri shareUri = Uri.parse(url);
                Uri.Builder uriBuilder = shareUri.buildUpon();
                // The parameter is appended to any existing query. Example: a query of x=1 becomes
                // x=1&share=domestic when isMeeTimeSupported is true, and x=1&share=oversea
                // otherwise.
                uriBuilder.appendQueryParameter("share", isMeeTimeSupported ? "domestic" : "oversea");
                this.shareUrl = uriBuilder.build().toString();
            } catch (UnsupportedOperationException e) {
                // If the URI cannot be rebuilt, the untagged URL is kept.
                Logger.error("Occur UnsupportedOperationException.");
                this.shareUrl = url;
            }
        }
        this.shareTitle = title;
        this.shareDescription = description;
        this.shareSource = source;
    }

    /**
     * Reads the static item lists directly, so a refreshShareItems from any instance changes what
     * this adapter shows after its next notify.
     */
    static class ShareItemAdapter extends RecyclerView.Adapter {
        private final Context context;
        private OnRcItemClickListener itemClickListener;

        ShareItemAdapter(Context context) {
            this.context = context;
        }

        public void setItemClickListener(OnRcItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            return visibleShareItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ShareItemViewHolder shareItemViewHolder = (ShareItemViewHolder) holder;
            // 最后一项固定取完整列表中的最后一项
            ShareItem shareItem = position == getItemCount() - 1 ?
                    shareItems.get(shareItems.size() - 1) : visibleShareItems.get(position);
            // Item点击事件
            holder.itemView.setOnClickListener(item -> {
                if (this.itemClickListener != null) {
                    this.itemClickListener.onItemClick(item, shareItem, position);
                }
            });
            shareItemViewHolder.icon.setImageResource(shareItem.iconRes);
            // Type 3 is built with label 0, so its title is set from the locale instead of
            // labelRes.
            if (shareItem.type == 3 && LocaleUtils.isZhCn()) {
                shareItemViewHolder.title.setText("畅连");
            } else if (shareItem.type == 3 && !LocaleUtils.isZhCn()) {
                shareItemViewHolder.title.setText("MeeTime");
            } else {
                shareItemViewHolder.title.setText(shareItem.labelRes);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The item layout follows the same large-font check as the orientation set in
            // initView.
            return TipsUtils.isLargeFont() ?
                    new ShareItemViewHolder(
                            LayoutInflater.from(context).inflate(R.layout.view_share_item_vertical, parent, false)) :
                    new ShareItemViewHolder(
                            LayoutInflater.from(context).inflate(R.layout.view_share_item, parent, false));
        }

        static class ShareItemViewHolder extends RecyclerView.ViewHolder {
            private final ImageView icon;
            private final TextView title;

            ShareItemViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_icon);
                title = itemView.findViewById(R.id.tv_title);
            }
        }
    }

    /**
     * One panel channel: labelRes and iconRes are resources, packageName is matched against
     * installed handlers and package events, and type selects the branch in onShareItemSelected.
     */
    private static class ShareItem {
        int labelRes;

        int iconRes;

        String packageName;

        /**
         * 分享渠道：0 微信好友，1 微信朋友圈，3 畅连，5 更多
         */
        int type;

        ShareItem(int labelRes, int iconRes, String packageName, int type) {
            this.labelRes = labelRes;
            this.iconRes = iconRes;
            this.packageName = packageName;
            this.type = type;
        }
    }

    interface OnRcItemClickListener {
        void onItemClick(View view, Object data, int pos);
    }
    /**
     * Data that is not a ShareItem is ignored, and a selection is made only while an activity is
     * attached.
     */
    private void onShareItemClick(View view, Object data, int pos) {
        if (data instanceof ShareItem) {
            ShareItem shareItem = (ShareItem) data;
            getActivityOpt().ifPresent(activity -> onShareItemSelected(shareItem, (FragmentActivity) activity));
        }
    }
}
