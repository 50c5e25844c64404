/*
 * Feeds a RecyclerView grid with subject cards in three layouts, plus one load-more footer after
 * them, all drawn from a single in-memory list. getItemViewType maps each model's show type to a
 * view type and onCreateViewHolder inflates the matching layout. onBindViewHolder sets the grid
 * margins and a click handler, then fills the content for that type; the domain icon and browse
 * count are shared by all card types. setData replaces the list and addData appends a page, while
 * loadFail and loadAllComplete only change the footer flags and refresh. List cards hold a nested
 * list whose rows are parsed from the model's subtitle JSON and which reports button clicks
 * through its holder.
 */
package com.huawei.android.tips.subject.ui;

import ability.install.AppUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.subject.R;
import com.huawei.android.tips.subject.viewmodel.model.SubjectExperienceItemModel;
import com.huawei.android.tips.subject.viewmodel.model.SubjectItemModel;
import com.huawei.uikit.hwbutton.widget.HwButton;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * subject adapter
 *
 */
public class SubjectAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Length of the cross-fade used when card images arrive from Glide.
     */
    private static final int GLIDE_IMAGE_IN_DURATION_MILLIS = 500;

    /**
     * getItemCount always adds this one position, so the footer sits at index size() and an empty
     * list still has one position.
     */
    private static final int LOAD_MORE_FOOTER_COUNT = 1;

    private static final float WIDTH_HEIGHT_RATIO = 0.43f;

    /**
     * The footer only shows when getItemCount() is above this value. Example: 9 items give a count
     * of 10 and the footer is hidden; 10 items give 11 and it shows.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Returned by getItemViewType when no model exists at a position. onBindViewHolder then binds
     * nothing, and onCreateViewHolder falls back to the empty layout.
     */
    private static final int TYPE_UN_KNOWN = -1;

    private static final int TYPE_BIG_IMAGE = 1;

    public static final int TYPE_SMALL_IMAGE = 2;

    private static final int SPAN_COUNT_TWO = 2;

    private final Context context;

    public static final int TYPE_LOAD_MORE = -2;

    public static final int TYPE_LIST_ITEM = 3;

    /**
     * The view_review_count and view_divider views are shown only when a card's browse count is at
     * or above this value.
     */
    private static final int DIS_VISIBLE_BROWSE_COUNT = 200;

    /**
     * Supplies the span count for the margin rules and finds neighbour views by position.
     * getSpanCount treats a null manager as one column.
     */
    private final GridLayoutManager layoutManager;

    /**
     * The only backing store for all positions except the footer. getSubjectItemModels returns
     * this same list, so a caller that changes it must also notify the adapter.
     */
    private final List<SubjectItemModel> subjectItemModels = AppUtils.newArrayList();

    /**
     * Switches the footer between the retry text and the loading spinner. addData clears it, and
     * loadFail sets or clears it.
     */
    private boolean isLoadFailed = false;

    /**
     * Set only by loadAllComplete and never reset here, not even by setData, so the footer stays
     * hidden once it is set.
     */
    private boolean isAllLoadComplete = false;

    private OnExperienceClickListener onExperienceClickListener;

    private OnSubjectItemClickListener onSubjectItemClickListener;

    private OnReloadClickListener reloadClickListener;

    private final int cardMarginMiddle;

    private final int defaultPadding;

    /**
     * Both margins come from theme attributes and fall back to 0 when the theme does not define
     * them.
     */
    SubjectAdapter(Context context, GridLayoutManager gridLayoutManager) {
        this.context = context;
        this.layoutManager = gridLayoutManager;
        this.cardMarginMiddle = TipsUtils.getThemeDimenAttr(context, R.attr.hwtips_cardMarginMiddle, 0);
        this.defaultPadding = TipsUtils.getThemeDimenAttr(context, R.attr.hwtips_defaultPaddingStart, 0);
    }

    private void adaptBigImage(ImageView imageView) {
        // The resize runnable is posted only while the image view has a parent, so it runs after
        // layout, when sizes are known.
        if (imageView.getParent() != null) {
            imageView.post(new AspectRatioImageRunnable(imageView));
        }
    }

    private void adaptTextViewHeight(View currentListView, int listItemPosition, int listTitleHeight) {
        View adjacentView;
        // Finds the other card in the same two-column row. An even position pairs with the next
        // one and an odd position with the previous one, for example 4 with 5 and 5 with 4.
        if (listItemPosition % SPAN_COUNT_TWO == 0) {
            adjacentView = layoutManager.findViewByPosition(listItemPosition + 1);
        } else {
            adjacentView = layoutManager.findViewByPosition(listItemPosition - 1);
        }
        // Stops when the partner card is not laid out, for example when it has scrolled off
        // screen.
        if (adjacentView == null || currentListView == null) {
            return;
        }
        ViewUtils.setViewHeight(currentListView, Math.max(listTitleHeight, currentListView.getHeight()));
    }

    private void bindBigImageViewHolder(@NonNull final BaseViewHolder bigImageViewHolder, final int position) {
        getItem(position).ifPresent(subjectItemModel -> fillBigImageItem(bigImageViewHolder, subjectItemModel));
        domainViewHolder(bigImageViewHolder, position);
    }

    private void bindListItemViewHolder(@NonNull final PeopleUseViewHolder listItemViewHolder, final int position) {
        getItem(position).ifPresent(subjectItemModel -> {
            TextView tvListTitle = listItemViewHolder.getView(R.id.tv_listTitle);
            tvListTitle.setText(subjectItemModel.getTitle());
            // Posted, so the title's height is read after the view has been measured.
            tvListTitle.post(() -> adaptTextViewHeight(tvListTitle, position, tvListTitle.getHeight()));
            // Must run for every bind, because setSubjectModel clears the rows left by the model
            // this recycled holder showed before.
            listItemViewHolder.setSubjectModel(subjectItemModel);
            domainViewHolder(listItemViewHolder, position);
            listItemViewHolder.setOnExperienceClickListener(onExperienceClickListener);
        });
    }

    private void bindLoadMoreViewHolder(BaseViewHolder holder) {
        // Hidden at a height of 1 instead of collapsing, once everything is loaded or while the
        // list holds fewer than a full page.
        if (isAllLoadComplete || getItemCount() <= PAGE_SIZE) {
            holder.itemView.setVisibility(View.GONE);
            ViewUtils.setViewHeight(holder.itemView, 1);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        ViewUtils.setViewHeight(holder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);
        ProgressBar progressBar = holder.getView(R.id.pb_loading);
        TextView loadMoreView = holder.getView(R.id.tv_loadInfo);

        if (isLoadFailed) {
            progressBar.setVisibility(View.GONE);
            loadMoreView.setText(R.string.load_failed_try_again);
            // Tapping the failure text clears the failure flag, which refreshes every position and
            // brings the spinner back. It then passes the tapped view to the reload listener, if
            // one is set.
            loadMoreView.setOnClickListener(v -> {
                loadFail(false);
                Optional.ofNullable(reloadClickListener).ifPresent(reloadClickListener -> reloadClickListener.onClick(v));
            });
        } else {
            progressBar.setVisibility(View.VISIBLE);
            loadMoreView.setText(R.string.stop_service_loading);
            // Clears any retry handler left on this recycled footer from an earlier failed state.
            loadMoreView.setOnClickListener(null);
        }
    }

    private void bindSmallImageViewHolder(@NonNull final BaseViewHolder smallImageViewHolder, final int position) {
        getItem(position).ifPresent(subjectItemModel -> fillSmallImageItem(smallImageViewHolder, subjectItemModel));
        domainViewHolder(smallImageViewHolder, position);
    }

    private BaseViewHolder createSubjectSmallImageItem(ViewGroup parent) {
        BaseViewHolder smallImageViewHolder;
        int layoutID;
        // When TipsUtils.isFontScale32 is true, the aging variant of the small-card layout is
        // used.
        if (TipsUtils.isFontScale32()) {
            layoutID = R.layout.layout_subject_item_small_image_aging;
        } else {
            layoutID = R.layout.layout_subject_item_small_image;
        }
        smallImageViewHolder = new BaseViewHolder(LayoutInflater.from(context)
            .inflate(layoutID, parent, false));
        return smallImageViewHolder;
    }

    private void domainViewHolder(@NonNull final BaseViewHolder commonViewHolder, final int position) {
        getItem(position).ifPresent(subjectItemModel -> {
            ImageView domainIconImageview = commonViewHolder.getView(R.id.iv_domain_icon);
            // Loads the icon at its original size and shows the small placeholder until it
            // arrives.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder_subject_small)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            Glide.with(context)
                .load(subjectItemModel.getDomainIcon())
                .apply(options)
                .into(domainIconImageview);

            TextView browseTextView = commonViewHolder.getView(R.id.tv_browse);
            View reviewViewCount = commonViewHolder.getView(R.id.view_review_count);
            View divider = commonViewHolder.getView(R.id.view_divider);
            int browseCount = subjectItemModel.getBrowseCount();
            // Below the threshold, the count and divider are hidden and the text view keeps
            // whatever text it held before.
            if (browseCount < DIS_VISIBLE_BROWSE_COUNT) {
                reviewViewCount.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            } else {
                reviewViewCount.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                browseTextView.setText(String.valueOf(browseCount));
                // The spoken description fills the page_views format string with the count, using
                // English number formatting.
                String contentDescription = String.format(Locale.ENGLISH,
                        commonViewHolder.itemView.getResources().getString(R.string.page_views), browseCount);
                browseTextView.setContentDescription(contentDescription);
            }

            TextView textView = commonViewHolder.getView(R.id.tv_domain_name);
            // String.valueOf turns a null domain name into the text "null" rather than failing.
            textView.setText(String.valueOf(subjectItemModel.getDomainName()));
        });
    }

    /**
     * Returns empty for negative or out-of-range positions, including the footer position, and for
     * null entries, so callers never index past the list.
     */
    private Optional<SubjectItemModel> getItem(int position) {
        List<SubjectItemModel> subjectItemModels = getSubjectItemModels();
        if (position < 0 || position >= subjectItemModels.size()) {
            return Optional.empty();
        }
        return Optional.ofNullable(subjectItemModels.get(position));
    }

    private int getSpanCount() {
        // Falls back to 1 when there is no layout manager, so the position % span checks never
        // divide by zero.
        return Optional.ofNullable(layoutManager).map(GridLayoutManager::getSpanCount).orElse(1);
    }

    private void handleFitAging(BaseViewHolder holder) {
        // Applied once when a holder is created, not each time it is bound.
        if (TipsUtils.isLargeFont()) {
            TextView browseTextView = holder.getView(R.id.tv_browse);
            TextView textTextView = holder.getView(R.id.tv_domain_name);
            TipsUtils.adjustTextSize2(textTextView);
            TipsUtils.adjustTextSize2(browseTextView);
        }
    }

    /**
     * Null or empty input returns at once and leaves the failure flag as it was.
     */
    void addData(List<SubjectItemModel> data) {
        if (AppUtils.isCollectionEmpty(data)) {
            return;
        }
        // A page has arrived, so the footer goes back to showing the loading state.
        isLoadFailed = false;
        int oldSize = subjectItemModels.size();
        subjectItemModels.addAll(data);
        int countSize = subjectItemModels.size();
        int startPosition = oldSize;
        // With fewer old items than the span, only the new rows are announced. Example: 1 old item
        // with span 2 gives start 1, so no items are marked changed.
        if (oldSize >= getSpanCount()) {
            startPosition -= getSpanCount();
        }
        // Rebinds from one grid row before the old end so that items in the row that used to end
        // the list are bound again next to their new neighbours, and announces the added items.
        // Example: 10 old items, span 2, 5 added gives start 8: positions 8 and 9 change, 10 to 14
        // are inserted, and the footer moves from 10 to 15.
        notifyItemRangeChanged(startPosition, oldSize - startPosition);
        notifyItemRangeInserted(oldSize, countSize - oldSize);
    }

    /**
     * fill big image item
     *
     * @param holder item holder
     * @param model  item model
     */
    public void fillBigImageItem(BaseViewHolder holder, SubjectItemModel model) {
        TextView titleFriends = holder.getView(R.id.tv_title);
        titleFriends.setText(model.getTitle());

        ImageView img = holder.getView(R.id.iv_image);
        adaptBigImage(img);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder_subject_small)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

        RequestBuilder<Drawable> crossFadeRequest = Glide.with(context)
            .load(model.getImage())
            .apply(options);
        TransitionOptions<DrawableTransitionOptions, Drawable> animation = new DrawableTransitionOptions();
        animation.transition(new DrawableCrossFadeFactory.Builder(GLIDE_IMAGE_IN_DURATION_MILLIS).build());
        crossFadeRequest.transition(animation).into(img);
    }

    /**
     * fill small image item
     *
     * @param holder item holder
     * @param model  item model
     */
    public void fillSmallImageItem(BaseViewHolder holder, SubjectItemModel model) {
        TextView titleFriends = holder.getView(R.id.tv_title);
        titleFriends.setText(model.getTitle());

        ImageView img = holder.getView(R.id.iv_image);
        RequestOptions options = new RequestOptions().error(R.drawable.placeholder_subject_small)
            .placeholder(R.drawable.placeholder_subject_small)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        RequestBuilder<Drawable> crossFadeRequest = Glide.with(context)
            .load(model.getImage())
            .apply(options);
        TransitionOptions<DrawableTransitionOptions, Drawable> animation = new DrawableTransitionOptions();
        animation.transition(new DrawableCrossFadeFactory.Builder(GLIDE_IMAGE_IN_DURATION_MILLIS).build());
        crossFadeRequest
            .transition(animation).into(img);

        TextView subTitleFriends = holder.getView(R.id.tv_subTitle);
        subTitleFriends.setText(model.getSubTitle());
    }

    @Override
    public int getItemCount() {
        return subjectItemModels.size() + LOAD_MORE_FOOTER_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, whatever the list holds.
        if (position == getItemCount() - LOAD_MORE_FOOTER_COUNT) {
            return TYPE_LOAD_MORE;
        }
        // Any position without a model maps to TYPE_UN_KNOWN.
        return (Integer) getItem(position)
            .map(SubjectItemModel::getShowType)
            .map(ViewUtils::toInt)
            .map(TabIndexValidator.INSTANCE)
            .orElse(TYPE_UN_KNOWN);
    }

    @NonNull
    List<SubjectItemModel> getSubjectItemModels() {
        return subjectItemModels;
    }

    boolean isAllLoadComplete() {
        return isAllLoadComplete;
    }

    /**
     * True for an empty list, even though getItemCount still reports the footer.
     */
    boolean isEmpty() {
        return AppUtils.isCollectionEmpty(subjectItemModels);
    }

    void loadAllComplete() {
        // Refreshes every position so the footer is bound again and hidden.
        isAllLoadComplete = true;
        notifyDataSetChanged();
    }

    /**
     * Called when a page load fails, so the footer shows the retry text.
     */
    void loadFail() {
        loadFail(true);
    }

    private void loadFail(boolean loadFailed) {
        // Refreshes every position rather than only the footer.
        isLoadFailed = loadFailed;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // Unknown types get no click handler, margins or content.
        if (itemViewType == TYPE_UN_KNOWN) {
            return;
        }
        // load more holder item
        if (position == getItemCount() - LOAD_MORE_FOOTER_COUNT && itemViewType == TYPE_LOAD_MORE) {
            bindLoadMoreViewHolder(holder);
            return;
        }
        // item click event
        holder.itemView.setOnClickListener(view ->
            getItem(position).ifPresent(subjectItemModel -> {
                if (TipsUtils.isRapidClick()) {
                    return;
                }
                Optional.ofNullable(onSubjectItemClickListener)
                    .ifPresent(listener -> listener.onItemClick(holder.itemView, subjectItemModel));
            }));

        // Cards in the first row get no top margin and every later row gets cardMarginMiddle.
        // Example: with span 2, positions 0 and 1 get 0 and position 2 onward get the middle
        // margin.
        if (position < getSpanCount()) {
            ViewUtils.setTopMargin(holder.itemView, 0);
        } else {
            ViewUtils.setTopMargin(holder.itemView, cardMarginMiddle);
        }

        // Cards in the first column get no horizontal margins, and the other columns get
        // defaultPadding as the first value passed.
        if (position % getSpanCount() == 0) {
            ViewUtils.setHorizontalMargins(holder.itemView, 0, 0);
        } else {
            ViewUtils.setHorizontalMargins(holder.itemView, defaultPadding, 0);
        }

        switch (itemViewType) {
            case TYPE_BIG_IMAGE:
                bindBigImageViewHolder(holder, position);
                break;
            case TYPE_SMALL_IMAGE:
                bindSmallImageViewHolder(holder, position);
                break;
            case TYPE_LIST_ITEM:
                // Checked because only holders created for TYPE_LIST_ITEM are PeopleUseViewHolder
                // instances.
                if (holder instanceof PeopleUseViewHolder) {
                    PeopleUseViewHolder peopleUseViewHolder = (PeopleUseViewHolder) holder;
                    bindListItemViewHolder(peopleUseViewHolder, position);
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        BaseViewHolder subjectItemViewHolder;
        // View types with no case of their own, including TYPE_UN_KNOWN, get the empty layout so a
        // holder is always returned.
        switch (viewType) {
            case TYPE_LOAD_MORE:
                subjectItemViewHolder = new BaseViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.layout_subject_load_more, parent, false));
                break;
            case TYPE_BIG_IMAGE:
                subjectItemViewHolder = new BaseViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.layout_subject_item_big_image, parent, false));
                break;
            case TYPE_SMALL_IMAGE:
                subjectItemViewHolder = createSubjectSmallImageItem(parent);
                break;

            case TYPE_LIST_ITEM:
                subjectItemViewHolder = new PeopleUseViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.layout_subject_item_list_item, parent, false));
                break;
            default:
                subjectItemViewHolder = new BaseViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.layout_subject_empty, parent, false));
                break;
        }

        handleFitAging(subjectItemViewHolder);
        return subjectItemViewHolder;
    }

    /**
     * Replaces all items. A null or empty list leaves only the footer. The load flags are left
     * unchanged.
     */
    public void setData(List<SubjectItemModel> data) {
        subjectItemModels.clear();
        if (!AppUtils.isCollectionEmpty(data)) {
            subjectItemModels.addAll(data);
        }
        notifyDataSetChanged();
    }

    void setOnExperienceClickListener(OnExperienceClickListener onExperienceClickListener) {
        this.onExperienceClickListener = onExperienceClickListener;
    }

    void setOnItemClickListener(OnSubjectItemClickListener onItemClickListener) {
        this.onSubjectItemClickListener = onItemClickListener;
    }

    void setReloadClickListener(OnReloadClickListener reloadClickListener) {
        this.reloadClickListener = reloadClickListener;
    }

    /**
     * People Use View Holder
     */
    static class PeopleUseViewHolder extends BaseViewHolder implements BaseQuickAdapter.OnItemChildClickListener {
        public static final int ZERO_VALUE = 0;

        private final PeopleUseAdapter peopleUseAdapter;

        private OnExperienceClickListener onExperienceClickListener;

        /**
         * The card model passed back with each experience click.
         */
        private SubjectItemModel parentItemModel;

        PeopleUseViewHolder(@NonNull View itemView) {
            super(itemView);
            RecyclerView parentRecyclerView = getView(R.id.rv_people_use);
            // Nested scrolling is off, so the inner list does not scroll by itself inside the
            // outer grid.
            parentRecyclerView.setNestedScrollingEnabled(false);
            parentRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    RecyclerView.VERTICAL, false));
            peopleUseAdapter = new PeopleUseAdapter(this);
            // Child clicks arrive only for views registered in convert, which here is the
            // experience button.
            peopleUseAdapter.setOnItemChildClickListener(this);
            parentRecyclerView.setAdapter(peopleUseAdapter);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (TipsUtils.isRapidClick()) {
                return;
            }

            // Items that are not experience models, such as a null from a bad position, are
            // ignored.
            Object item = adapter.getItem(position);
            if (!(item instanceof SubjectExperienceItemModel)) {
                return;
            }
            Optional.ofNullable(onExperienceClickListener)
                    .ifPresent(listener ->
                            listener.onExperienceClick(view, parentItemModel, (SubjectExperienceItemModel) item));
        }

        void setOnExperienceClickListener(OnExperienceClickListener onExperienceClickListener) {
            this.onExperienceClickListener = onExperienceClickListener;
        }

        /**
         * For list items the subtitle carries a JSON array of experience items. The rows of the
         * item bound before are cleared first, so an empty subtitle, an empty array or a parse
         * error leaves no rows, and a parse error is only logged.
         */
        void setSubjectModel(@NonNull SubjectItemModel subjectItemModel) {
            this.parentItemModel = subjectItemModel;
            // Clears the previous rows before parsing, so a return on any path below leaves an
            // empty list.
            Optional.ofNullable(peopleUseAdapter).ifPresent(adapter -> adapter.setNewData(null));
            String experienceItemJson = subjectItemModel.getSubTitle();
            if (TextUtils.isEmpty(experienceItemJson)) {
                Logger.warn("subTitle is empty so experience list view no adapter");
                return;
            }
            try {
                List<SubjectExperienceItemModel> experienceList = JsonConverter.getGson()
                        .fromJson(experienceItemJson, new SubjectListItemTypeToken().getType());
                if (AppUtils.isCollectionEmpty(experienceList)) {
                    Logger.warn("experience list empty so experience list view no adapter");
                    return;
                }
                Optional.ofNullable(peopleUseAdapter).ifPresent(adapter -> adapter.setNewData(experienceList));
            } catch (JsonParseException e) {
                Logger.error("JsonParseException Occur");
            }
        }

        /**
         * Binds one experience row with an icon, a title and an action button. The row layout and
         * margins depend on the font-size helpers.
         */
        static class PeopleUseAdapter extends BaseQuickAdapter<SubjectExperienceItemModel, BaseViewHolder> {
            private static final float ONE_SIZE_IMG_TOP_MARGIN_DP = 8.0f;
            private static final float TWO_SIZE_IMG_TOP_MARGIN_DP = 10.0f;
            private static final float THREE_SIZE_IMG_TOP_MARGIN_DP = 12.0f;

            private final PeopleUseViewHolder parentViewHolder;

            PeopleUseAdapter(@NonNull PeopleUseViewHolder parentViewHolder) {
                // getItemResId is static because it runs inside the super call, before any
                // instance field is set.
                super(getItemResId());
                this.parentViewHolder = parentViewHolder;
            }

            private float getImageTopMarginDp() {
                // isFontScale20 is checked before isFontScale32. If neither is true, the smallest
                // margin, 8 dp, is used.
                if (TipsUtils.isFontScale20()) {
                    return TWO_SIZE_IMG_TOP_MARGIN_DP;
                } else if (TipsUtils.isFontScale32()) {
                    return THREE_SIZE_IMG_TOP_MARGIN_DP;
                }
                return ONE_SIZE_IMG_TOP_MARGIN_DP;
            }

            private static int getItemResId() {
                int peopleUseItemId = R.layout.layout_people_use_item;
                // Large fonts switch the row to its aging layout.
                if (TipsUtils.isLargeFont()) {
                    peopleUseItemId = R.layout.layout_people_use_item_aging;
                }
                return peopleUseItemId;
            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, SubjectExperienceItemModel item) {
                ImageView iconView = helper.getView(R.id.iv_experience_icon);
                Optional.ofNullable(mContext).ifPresent(new ExperienceIconLoader(item, iconView));
                TextView titleView = helper.getView(R.id.tv_experience_title);
                titleView.setText(item.getItemTitle());

                HwButton experienceBtn = helper.getView(R.id.btn_experience);
                experienceBtn.setText(item.getActionName());
                // Registers the button so its taps reach onItemChildClick in the holder.
                helper.addOnClickListener(R.id.btn_experience);

                // Touches on a row are passed to the outer card's itemView, and the card's return
                // value decides whether the row consumes them.
                helper.itemView.setOnTouchListener((view, event) -> parentViewHolder.itemView.onTouchEvent(event));

                // With large fonts, the icon gets a top margin that depends on the font scale, and
                // the row gets an end margin equal to the scaled icon size.
                if (TipsUtils.isLargeFont()) {
                    ViewUtils.setTopMargin(helper.getView(R.id.iv_experience_icon),
                            AppUtils.dpToPx(getImageTopMarginDp()));
                    ViewUtils.setEndMargin(helper.getView(R.id.people_use_item),
                            TipsUtils.getScaledIconSize());
                }
            }
        }

        private static final class SubjectListItemTypeToken extends TypeToken<List<SubjectExperienceItemModel>> {
        }
    }

    /**
     * Receives the footer's failure text view after the failure flag has been cleared.
     */
    interface OnReloadClickListener extends View.OnClickListener {
    }

    /**
     * subject item click listener
     */
    public interface OnSubjectItemClickListener {
        /**
         * on item click
         *
         * @param view  view
         * @param model current subject item
         */
        void onItemClick(View view, SubjectItemModel model);
    }

    /**
     * subject item experience list model click lister
     */
    public interface OnExperienceClickListener {
        /**
         * on item experience click
         *
         * @param view       view
         * @param parentItem current subject item
         * @param itemModel  current people use item
         */
        void onExperienceClick(View view, SubjectItemModel parentItem, SubjectExperienceItemModel itemModel);
    }
}
