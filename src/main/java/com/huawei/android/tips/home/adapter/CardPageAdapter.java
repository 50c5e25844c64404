/*
 * Binds one card of a card group: icon, title, item count, subtitle and update marker. When a
 * value is missing, the fallback comes from CardCategories and is chosen by the card's position in
 * its full list. The layout is picked once when the adapter is built, with the aging layout under
 * large font. The large-font path also sets margins and spacing that depend on the card's place in
 * the list and on the font scale.
 */
package com.huawei.android.tips.home.adapter;

import ability.install.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.model.CardGroupModel;
import com.huawei.android.tips.common.utils.EllipsizeTextRunnable;
import com.huawei.android.tips.common.utils.LocaleUtils;
import com.huawei.android.tips.common.utils.TipsUtils;
import com.huawei.android.tips.home.R;

public class CardPageAdapter extends BaseQuickAdapter {
    public CardPageAdapter() {
        // Large font is checked only here when choosing the layout, so a later font change needs a
        // new adapter before the layout changes.
        super(TipsUtils.isLargeFont() ? R.layout.hwtips_layout_card_item_aging : R.layout.hwtips_layout_card_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object obj) {
        CardGroupModel card = (CardGroupModel) obj;
        String arabicNumberFormat;
        ImageView icon = helper.getView(R.id.image);
        int position = card.getDataPosition();
        // The category default for this position is used directly when the card has no icon, and
        // as Glide's placeholder and error image when it has one.
        int iconResId = CardCategories.getIconRes(position);
        if (ViewUtils.isBlankOrNullString(card.getIcon())) {
            icon.setImageResource(iconResId);
        } else {
            Glide
                .with(icon)
                .load(card.getIcon())
                .apply(new RequestOptions()
                    .error(iconResId)
                    .placeholder(iconResId)
                    .skipMemoryCache(false)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(icon);
        }
        String title = card.getTitle();
        TextView titleTextView = helper.getView(R.id.title);
        Context context = helper.itemView.getContext();
        title = TextUtils.isEmpty(title) ? context.getString(CardCategories.getTitleRes(position))
            : title;
        titleTextView.setText(title);

        int total = card.getTotal();

        // The displayed count is capped: 812 becomes 500, and 37 stays 37.
        if (total > 500) {
            total = 500;
        }
        TextView numberTextView = helper.getView(R.id.number);
        numberTextView.setVisibility(View.VISIBLE);
        String language = LocaleUtils.getResolvedLocale().getLanguage();
        // Spacing around the number depends on the language. Arabic gets one space before and two
        // after, French and Polish get none, and every other language gets one on each side.
        switch (language) {
            case "ar":
                arabicNumberFormat = " %d  ";
                break;
            case "fr":
                arabicNumberFormat = "%d";
                break;
            case "pl":
                arabicNumberFormat = "%d";
                break;
            default:
                arabicNumberFormat = " %d ";
                break;
        }
        // Formatting with the resolved locale makes %d use that locale's digits.
        String numberString = String.format(LocaleUtils.getResolvedLocale(), arabicNumberFormat, total);
        numberTextView.setText(numberString);

        String content = card.getSubTitle();
        TextView contentTextView = helper.getView(R.id.content);
        content = TextUtils.isEmpty(content) ? context.getString(CardCategories.getSubtitleRes(
            position)) : content;
        contentTextView.setText(content);
        if (!TipsUtils.isLargeFont()) {
            // Ellipsizing is posted so that it runs after the view is laid out; large-font cards
            // skip it.
            contentTextView.post(new EllipsizeTextRunnable(content, contentTextView));
        }
        ViewUtils.setVisible(helper.getView(R.id.icon_update), card.getNewCardNum() > 0);
        AppUtils.setCardBackground(helper.itemView);
        if (TipsUtils.isLargeFont()) {
            View bottomSpace = helper.getView(R.id.bottomSpace);
            // Middle cards get half the scaled icon size as the title's top margin and as the
            // bottom space. The first card then gets the full size on top and the last card the
            // full size at the bottom, so 48px gives 24px between cards and 48px at each end.
            // Setting the middle values first also resets recycled holders.
            int elderSubCardRadius = TipsUtils.getScaledIconSize();
            View titleContainer = helper.getView(R.id.title_container);
            ViewUtils.setTopMargin(titleContainer, elderSubCardRadius / 2);
            ViewUtils.setViewHeight(bottomSpace, elderSubCardRadius / 2);
            ViewUtils.setVisible(bottomSpace, true);

            View numberItem = helper.getView(R.id.number);
            int numberMargin;
            // The number view gets equal negative side margins by font scale: -6dp for
            // isFontScale175, -8dp for isFontScale20, -13.5dp for isFontScale32 and -6dp
            // otherwise.
            if (TipsUtils.isFontScale175()) {
                numberMargin = AppUtils.dpToPx(-6.0F);
            } else if (TipsUtils.isFontScale20()) {
                numberMargin = AppUtils.dpToPx(-8.0F);
            } else if (TipsUtils.isFontScale32()) {
                numberMargin = AppUtils.dpToPx(-13.5F);
            } else {
                numberMargin = AppUtils.dpToPx(-6.0F);
            }
            ViewUtils.setHorizontalMargins(numberItem, numberMargin, numberMargin);

            View arrow = helper.getView(R.id.arrow);
            int arrowMargin;
            // The arrow's start margin follows the same checks: 8dp, 10dp, 12dp, and 8dp
            // otherwise.
            if (TipsUtils.isFontScale175()) {
                arrowMargin = AppUtils.dpToPx(8.0F);
            } else if (TipsUtils.isFontScale20()) {
                arrowMargin = AppUtils.dpToPx(10.0F);
            } else if (TipsUtils.isFontScale32()) {
                arrowMargin = AppUtils.dpToPx(12.0F);
            } else {
                arrowMargin = AppUtils.dpToPx(8.0F);
            }
            ViewUtils.setStartMargin(arrow, arrowMargin);
            if (helper.getAdapterPosition() == 0) {
                ViewUtils.setTopMargin(titleContainer, elderSubCardRadius);
            }

            // getData().size() - 1 is the last card. With a single card, both this branch and the
            // first-card branch apply.
            if (helper.getAdapterPosition() == getData().size() - 1) {
                ViewUtils.setViewHeight(bottomSpace, elderSubCardRadius);
            }
        }
    }
}
