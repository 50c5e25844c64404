/*
 * Marks a service method with the format ConverterTypeFactory uses to read its response, JSON
 * unless set otherwise, and is kept at runtime so the factory can see it.
 */
package com.huawei.android.tips.common.data.net.converter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ResponseType {
    ConvertType value() default ConvertType.JSON;
}
