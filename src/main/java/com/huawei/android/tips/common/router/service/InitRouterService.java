package com.huawei.android.tips.common.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 初始化阶段的路由接口
 *
 */
public interface InitRouterService extends IProvider {
}
