package com.huawei.tips.ui.banner.binding;

/**
 * PageListener类
 *
 */
public interface PageListener {

}
