package com.huawei.android.tips.common.data.dao;

import com.huawei.android.tips.common.data.bean.SubjectsRespBean;
import com.huawei.android.tips.common.data.entity.SubjectDomainEntity;
import com.huawei.android.tips.common.data.entity.SubjectEntity;

import java.util.List;

/**
 * Subject 数据库增删改查操作.
 *
 */
public interface SubjectDao extends BaseCommonDao {
    /**
     * 往数据库中增加 domains.
     *
     * @param bean SubjectsRespBean对象.
     */
    void setDomainToDb(SubjectsRespBean bean);

    /**
     * 往数据库中增加 subjects.
     *
     * @param bean SubjectsRespBean对象.
     * @param domainId domain标识.
     */
    void setSubjectsToDb(SubjectsRespBean bean, String domainId);

    /**
     * 获取某一主题下的所有子主题列表.
     *
     * @param domainId 主题id.
     * @return 集合.
     */
    List<SubjectEntity> getSubjects(String domainId);

    /**
     * 获取所有主题列表.
     *
     * @return 集合.
     */
    List<SubjectDomainEntity> getSubjectDomains();

    /**
     * 删除subject的所有数据.
     */
    void delAllSubjects();

    /**
     * 删除subject domain的所有数据.
     */
    void delAllDomains();
}
