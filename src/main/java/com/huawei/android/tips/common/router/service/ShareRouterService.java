package com.huawei.android.tips.common.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.huawei.android.tips.common.model.ShareModel;

/**
 * 分享的路由接口
 *
 */
public interface ShareRouterService extends IProvider {
    /**
     * 分享到指定渠道
     *
     * @param model 分享数据模型类
     */
    void shareTo(ShareModel model);
}
