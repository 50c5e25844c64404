package com.huawei.android.tips.common.card.load;

/**
 * 空类
 *
 */
public class ReservedHolderOne {}
