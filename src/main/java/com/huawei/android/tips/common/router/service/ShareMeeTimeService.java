package com.huawei.android.tips.common.router.service;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.huawei.android.tips.common.model.ShareModel;

/**
 * mee time路由接口
 *
 */
public interface ShareMeeTimeService extends IProvider {
    /**
     * 判断MeeTime是否可用
     *
     * @return 是否初始化成功
     */
    boolean isInitSuccess();

    /**
     * 释放mee time相关资源
     */
    void release();

    /**
     * 分享给mee time
     *
     * @param activity 当前activity
     * @param shareModel 分享的数据
     */
    void shareTo(@Nullable Activity activity, ShareModel shareModel);
}
