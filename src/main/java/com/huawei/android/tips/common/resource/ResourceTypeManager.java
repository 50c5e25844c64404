/*
 * Resolves a resource type string to a ResourceTypeModel. It checks the API data kept by
 * ResourceTypeCache first, then the bundled asset through ResourceTypeAssetLoader.
 * loadResourceTypes refreshes that cache from the network. Lookups made before the refresh
 * succeeds, or after it fails, fall back to the stored or bundled data. getResourceCode and
 * getResourceName unwrap the lookup and return a fixed default when nothing is found.
 */
package com.huawei.android.tips.common.resource;

import androidx.annotation.NonNull;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.data.bean.ResourceTypeReqBean;
import com.huawei.android.tips.common.data.bean.ResourceTypeRespBean;
import com.huawei.android.tips.common.data.net.api.ApiService;
import com.huawei.android.tips.common.net.client.ApiClient;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

/**
 * 管理资源配置数据
 */
public class ResourceTypeManager {
    private static final ResourceTypeManager instance = new ResourceTypeManager();

    private ResourceTypeManager() {
    }

    /**
     * 获取实例
     */
    public static ResourceTypeManager getInstance() {
        return instance;
    }

    /**
     * 加载资源配置
     *
     * @param callback 回调
     */
    public void loadResourceTypes(Runnable callback) {
        // The request runs on the io scheduler and no observeOn is applied, so the callback is not
        // switched to the main thread.
        ApiClient.getInstance().getService(ApiService.class)
            .getResourceType(new ResourceTypeReqBean("00E"))
            .subscribeOn(Schedulers.io())
            .subscribe(new DisposableSingleObserver<ResourceTypeRespBean>() {
                @Override
                public void onError(Throwable throwable) {
                    // On failure the callback is not run, and the existing cache stays in place.
                    Logger.error("resourceTypeMapping load failed");
                }

                @Override
                public void onSuccess(ResourceTypeRespBean resourceTypeRespBean) {
                    Logger.info("resourceTypeMapping request success");
                    // The cache is saved before the callback runs, so lookups made inside the
                    // callback already see the new data.
                    ResourceTypeCache.saveCache(resourceTypeRespBean);
                    if (callback != null) {
                        callback.run();
                    }
                }
            });
    }

    /**
     * 根据资源类型,查找资源code
     *
     * @param resourceType 资源类型
     * @return -> 资源code
     */
    @NonNull
    public String getResourceCode(String resourceType) {
        // Returns an empty string, never null, for a blank or unknown type and also when the
        // matched entry has no code.
        return findResourceType(resourceType)
            .map(ResourceTypeModel::getResourceCode)
            .orElse("");
    }

    /**
     * 根据资源类型,查找资源名
     *
     * @param resourceType 资源类型
     * @return -> 资源名
     */
    @NonNull
    public String getResourceName(String resourceType) {
        // Falls back to the literal "invalid" when nothing matches or the matched entry has no
        // name.
        return findResourceType(resourceType).map(ResourceTypeModel::getResourceName).orElse("invalid");
    }

    /**
     * 根据资源类型,查找资源类别
     *
     * @param resourceType 资源类型
     * @return -> 优先取本地缓存数据,否则取assets/resource_type.json中的配置数据
     */
    @NonNull
    public Optional<ResourceTypeModel> findResourceType(String resourceType) {
        if (ViewUtils.isBlankOrNullString(resourceType)) {
            return Optional.empty();
        }
        Optional<ResourceTypeRespBean.ResTypeBean> cached = ResourceTypeCache.findInCache(resourceType);
        Optional<ResourceTypeModel> optional = cached.map(new ResourceTypeModelMapper());
        // The assets are searched only when the cache has no match, for example for a code the API
        // data does not cover.
        if (optional.isPresent()) {
            return optional;
        }
        Optional<ResourceTypeRespBean.ResTypeBean> assets = ResourceTypeAssetLoader.findInAssets(resourceType);
        return assets.map(new ResourceTypeModelMapper());
    }
}
