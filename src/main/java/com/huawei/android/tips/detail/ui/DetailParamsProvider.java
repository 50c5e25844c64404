/*
 * Reads the parameters of a jump to the detail page as typed values over what JumpParams holds.
 * When a comment-state query is built, any null or blank value falls back to the locale or to app
 * config. The "group" object is parsed on first access and cached.
 */
package com.huawei.android.tips.detail.ui;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.lazy.Lazy;
import com.huawei.android.tips.common.model.CardGroupModel;
import com.huawei.android.tips.common.router.JumpParams;
import com.huawei.android.tips.common.router.LinkPage;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.LocaleUtils;
import com.huawei.android.tips.detail.model.CommentStateQueryInfo;

import java.util.Optional;

/**
 * 详情参数提供者
 */
class DetailParamsProvider extends JumpParams {
    /**
     * The lock makes concurrent first calls share one lookup; if no group was passed, the field
     * stays null and each later call looks it up again.
     */
    private final Lazy<CardGroupModel> cardGroupLazy = new Lazy<CardGroupModel>() {
        private CardGroupModel cardGroup;

        @Override
        public CardGroupModel get() {
            synchronized (this) {
                if (cardGroup == null) {
                    cardGroup = getObject("group", CardGroupModel.class).orElse(null);
                }
                return cardGroup;
            }
        }
    };

    @Override
    protected LinkPage getLinkPage() {
        return LinkPage.DETAIL;
    }

    Optional<CardGroupModel> getCardGroup() {
        return Optional.ofNullable(cardGroupLazy.get());
    }

    /**
     * Lang, tipsOs and docVersion each use the jump value unless it is null or blank; for example,
     * a blank lang becomes the current locale tag.
     */
    CommentStateQueryInfo buildCommentStateQueryInfo() {
        CommentStateQueryInfo info = new CommentStateQueryInfo();
        info.setFunNum(getFunNum());

        String lang = getString("lang");
        info.setLang(ViewUtils.isBlankOrNullString(lang) ? LocaleUtils.getLocaleTag() : lang);

        String tipsOs = getString("tipsOs");
        info.setTipsOs(ViewUtils.isBlankOrNullString(tipsOs) ? AppConfig.getConfig().getTipsOs() : tipsOs);

        info.setProductRegion(getProductRegion());

        String docVersion = getString("docVersion");
        info.setDocVersion(ViewUtils.isBlankOrNullString(docVersion) ? AppConfig.getConfig().getDocVersion() : docVersion);

        return info;
    }

    String getFunNum() {
        return getString("funNum");
    }

    /**
     * Precedence is prodId, then productRegion, then the configured region; for example, a blank
     * prodId with productRegion set returns productRegion.
     */
    String getProductRegion() {
        String prodId = getString("prodId");
        if (!ViewUtils.isBlankOrNullString(prodId)) {
            return prodId;
        }

        String productRegion = getString("productRegion");
        if (!ViewUtils.isBlankOrNullString(productRegion)) {
            return productRegion;
        }

        return AppConfig.getConfig().getProductRegion();
    }

    String getUrl() {
        return getString("url");
    }

    /**
     * True when the url parameter is null or blank.
     */
    boolean needRequestUrl() {
        return ViewUtils.isBlankOrNullString(getUrl());
    }

    boolean isShowDomesticTitle() {
        return isExternalJump();
    }

    boolean shouldFinishOthers() {
        return isOutJump();
    }
}
