/*
 * Marks a service parameter with the format ConverterTypeFactory uses to write it, JSON by
 * default; it is kept at runtime so the factory can read it.
 */
package com.huawei.android.tips.common.data.net.converter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface RequestType {
    ConvertType value() default ConvertType.JSON;
}
