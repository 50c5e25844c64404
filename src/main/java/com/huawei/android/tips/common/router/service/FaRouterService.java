package com.huawei.android.tips.common.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Tips与FA Agent交互的路由接口
 *
 */
public interface FaRouterService extends IProvider {
    /**
     * 隐私同意
     */
    void notifyPrivacyAgree();

    /**
     * 隐私拒绝
     */
    void notifyPrivacyCancel();
}
