package com.huawei.android.tips.detail.db.dao;

import com.huawei.android.tips.detail.db.entity.IntentEntity;

import java.util.List;

/**
 * 关联内容Dao
 *
 */
public interface IntentDao extends BaseDetailDao {
    /**
     * 新增关联内容
     *
     * @param intentEntity 关联内容实体
     * @return long
     */
    long addIntent(IntentEntity intentEntity);

    /**
     * 批量新增关联内容
     *
     * @param intentEntityList 关联内容实体列表
     * @return long
     */
    long addIntent(List<IntentEntity> intentEntityList);

    /**
     * 获取关联内容
     *
     * @return 关联内容列表
     */
    List<IntentEntity> getIntent();

    /**
     * 获取对应funnum集的关联内容
     *
     * @param funNumList funNumList
     * @return 关联内容列表
     */
    List<IntentEntity> getIntent(List<String> funNumList);

    /**
     * 拔除/继承
     */
    void handleOtaUpdate();
}
