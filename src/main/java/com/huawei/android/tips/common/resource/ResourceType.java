/*
 * Holds Def, a marker annotation for parameters that is kept only in source, so it has no effect
 * at run time.
 */
package com.huawei.android.tips.common.resource;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 资源类型
 */
public final class ResourceType {
    private ResourceType() {
    }

    /**
     * 资源类型标识
     *
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface Def {
    }
}
