package com.huawei.android.tips.common.data.dao;

/**
 * 抽象基础的 Dao.
 *
 */
public interface BaseDao {
}
