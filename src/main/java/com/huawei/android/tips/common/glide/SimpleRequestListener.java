package com.huawei.android.tips.common.glide;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Request listener that only has to handle a ready resource; a failed load returns false.
 *
 * @param <ResourceType> resource type
 */
@FunctionalInterface
public interface SimpleRequestListener<ResourceType> extends RequestListener<ResourceType> {
    /**
     * Default, so a lambda only has to supply onResourceReady.
     */
    @Override
    default boolean onLoadFailed(@Nullable GlideException e, Object model,
            Target<ResourceType> target, boolean isFirstResource) {
        // Returning false does not consume the failure; the target still gets its usual failure
        // handling.
        return false;
    }

    @Override
    boolean onResourceReady(ResourceType resource, Object model,
            Target<ResourceType> target, DataSource dataSource, boolean isFirstResource);
}
