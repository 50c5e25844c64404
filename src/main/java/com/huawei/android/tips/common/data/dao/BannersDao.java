package com.huawei.android.tips.common.data.dao;

import com.huawei.android.tips.common.data.entity.BannerEntity;

import java.util.List;

/**
 * Banners 数据库增删改查操作.
 *
 */
public interface BannersDao extends BaseCommonDao {
    /**
     * 往数据库中增加一批的 banner.
     * 成功后返回添加的个数，0代表失败
     *
     * @param banners banners 集合.
     * @return int
     */
    int addBanners(List<BannerEntity> banners);

    /**
     * 清除当前语言、系统版本和文档版本下的 banner.
     */
    void clearBanners();

    /**
     * 获得当前语言、系统版本和文档版本下的所有 banner.
     *
     * @return list
     */
    List<BannerEntity> getAllBanners();
}
