/*
 * Feeds a RecyclerView of banners, each shown either as a static image or as a video with a still
 * image. setData fills the banner list. getItemViewType returns 2 when a banner has a non-blank
 * video and 1 otherwise, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * loads the image with Glide and sets the click handling. VideoBannerViewHolder adds play, pause
 * and playing-state calls that do nothing unless RuntimeFlags.getEnabled() is true.
 */
package com.huawei.android.tips.home.adapter;

import ability.install.AppUtils;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.glide.SimpleRequestListener;
import com.huawei.android.tips.common.widget.LargeShadowRelayout;
import com.huawei.android.tips.home.R;
import com.huawei.android.tips.home.model.BannerModel;
import com.huawei.android.tips.home.widget.BannerVideoView;
import com.huawei.tips.ui.banner.binding.PageListener;

import java.util.List;
import java.util.Optional;

public class BannerAdapter extends RecyclerView.Adapter {
    /**
     * Backing list for every position. It is final and never null, so Optional.of(banners) never
     * throws, and setData changes its contents in place.
     */
    private final List<BannerModel> banners = AppUtils.newArrayList();
    /**
     * Read when a banner is clicked, not when it is bound, so a listener set after binding still
     * applies; while it is null, clicks do nothing.
     */
    private PageListener clickListener;

    /**
     * Both the placeholder and the error image are placeholder_banner, so a missing or failed path
     * still shows it. Integer.MIN_VALUE is Glide's original-size marker, so the image is decoded
     * at its source size.
     */
    private void loadBannerImage(String path, ImageView imageView, SimpleRequestListener<Drawable> listener) {
        Glide
            .with(imageView)
            .load(path)
            .apply(new RequestOptions()
                .error(R.drawable.placeholder_banner)
                .placeholder(R.drawable.placeholder_banner)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE))
            .listener(listener)
            .into(imageView);
    }

    public void setClickListener(PageListener listener) {
        clickListener = listener;
    }

    /**
     * Negative indexes are rejected here because IndexBoundsPredicate checks only the upper bound.
     * With three banners, index 2 gives the third banner, and index 3 fails the bound check and
     * gives empty. A null element also gives empty through map.
     */
    public Optional<BannerModel> getItem(int index) {
        if (index < 0) {
            return Optional.empty();
        }
        return Optional.of(banners).filter(new IndexBoundsPredicate(index)).map(new IndexToItemFunction(index));
    }

    @Override
    public int getItemCount() {
        return (int) Optional.of(banners).map(List::size).orElse(0);
    }

    @Override
    public int getItemViewType(int position) {
        // A missing banner and a null video both fall back to the empty string and count as
        // images. Only a non-blank video path returns 2.
        String video = getItem(position).map(BannerModel::getVideo).orElse("");
        // If it's a blank string, it's a static image
        if (!ViewUtils.isBlankOrNullString(video)) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int bannerPosition) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        Optional<BannerModel> bannerOptional = getItem(bannerPosition);
        if (!bannerOptional.isPresent()) {
            return;
        }
        // The holder and the position bound here are handed to HolderPositionConsumer when a click
        // happens.
        baseViewHolder.itemView.setOnClickListener(
            view -> Optional.ofNullable(clickListener).ifPresent(new HolderPositionConsumer(baseViewHolder, bannerPosition)));
        BannerModel bannerModel = bannerOptional.get();
        String image;
        ImageView bannerImage;
        LargeShadowRelayout shadowContainer;
        String description;
        // The holder class comes from onCreateViewHolder, so it matches the type from
        // getItemViewType. Both branches set the title as content description and load the image,
        // the image branch with RelayoutRefreshListener and the video branch with
        // ShadowInvalidateListener.
        if (baseViewHolder instanceof ImageBannerViewHolder) {
            image = bannerModel.getImage();
            description = bannerModel.getTitle();
            ImageBannerViewHolder imageBannerViewHolder = (ImageBannerViewHolder) baseViewHolder;
            shadowContainer = imageBannerViewHolder.getView(R.id.lsr_bannerShadow);
            bannerImage = imageBannerViewHolder.getView(R.id.iv_bannerImage);
            bannerImage.setContentDescription(description);
            loadBannerImage(image, bannerImage, new RelayoutRefreshListener(shadowContainer));
        } else if (baseViewHolder instanceof VideoBannerViewHolder) {
            VideoBannerViewHolder videoBannerViewHolder = (VideoBannerViewHolder) baseViewHolder;
            // The video view receives the banner before the still image starts loading.
            videoBannerViewHolder.bindBanner(bannerModel);
            image = bannerModel.getImage();
            description = bannerModel.getTitle();
            bannerImage = videoBannerViewHolder.getView(R.id.iv_bannerImage);
            shadowContainer = videoBannerViewHolder.getView(R.id.lsr_bannerShadow);
            bannerImage.setContentDescription(description);
            loadBannerImage(image, bannerImage, new ShadowInvalidateListener(shadowContainer));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 2 gets the video layout; every other value, including 1, gets the image layout.
        if (viewType == 2) {
            return new VideoBannerViewHolder(inflater.inflate(R.layout.layout_banner_video, parent, false));
        } else {
            return new ImageBannerViewHolder(inflater.inflate(R.layout.layout_banner_image, parent, false));
        }
    }

    /**
     * Empties the list and notifies, then adds the new banners and notifies again. A null or empty
     * list leaves the adapter with zero items.
     */
    public void setData(List<BannerModel> list) {
        // First remove existing data
        banners.clear();
        notifyDataSetChanged();
        if (!AppUtils.isCollectionEmpty(list)) {
            banners.addAll(list);
        }
        notifyDataSetChanged();
    }

    public static final class ImageBannerViewHolder extends BaseViewHolder {
        ImageBannerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static final class VideoBannerViewHolder extends BaseViewHolder {
        private final BannerVideoView bannerVideoView;

        VideoBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerVideoView = getView(R.id.bvv_bannerVideo);
        }

        /**
         * Returns false when the runtime flag is off or when the layout has no video view.
         */
        public boolean isVideoPlaying() {
            if (!RuntimeFlags.getEnabled()) {
                return false;
            }
            return (boolean) Optional.ofNullable(bannerVideoView).map(BannerVideoView::isPlaying).orElse(Boolean.FALSE);
        }

        public void playVideo() {
            if (!RuntimeFlags.getEnabled()) {
                return;
            }
            Optional.ofNullable(bannerVideoView).ifPresent(BannerVideoView::prepareVideo);
        }

        void bindBanner(BannerModel bannerModel) {
            bannerVideoView.setVideoInfo(bannerModel);
        }

        public void stopVideo() {
            if (!RuntimeFlags.getEnabled()) {
                return;
            }
            Optional.ofNullable(bannerVideoView).ifPresent(BannerVideoView::pauseVideo);
        }
    }
}
