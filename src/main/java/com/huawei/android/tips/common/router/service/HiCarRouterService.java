package com.huawei.android.tips.common.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Hicar路由接口
 *
 */
public interface HiCarRouterService extends IProvider {
    /**
     * 启动隐私声明页面
     *
     * @param introduce 简介
     */
    void startPrivacyActivity(String introduce);

    /**
     * 启动HiCar主页面
     */
    void startHicarIndexActivity();

    /**
     * 启动HiCar详情页面
     */
    void startHicarDetailActivity();

    /**
     * 确定隐私声明修改
     *
     * @param value 确认值
     */
    void confirmPrivacyStatementChange(boolean value);

    /**
     * HiCar活动是否活着
     *
     * @return true:活着;false:未活着或销毁
     */
    boolean isHiCarActivityAlive();

    /**
     * 确定用户协议修改
     *
     * @param value 确认值
     */
    void confirmUserAgreementChange(boolean value);

    /**
     * 是否是隐私声明改变
     *
     * @return true:改变;false:未改变
     */
    boolean isPrivacyStatementChange();

    /**
     * 是否是用户协议改变
     *
     * @return true:改变;false:未改变
     */
    boolean isUserAgreementChange();

    /**
     * 清除本地关于hicar的sp
     */
    void cleanSp();

    /**
     * 获取组件ID
     *
     * @return 组件ID
     */
    String getAssemblyId();
}
