/*
 * Parameter annotation kept only in source, holding the same two-character span closers as
 * SpanType; PROTOCOL corresponds to AGREEMENT.
 */
package com.huawei.android.tips.launch.helper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface SpanTypeSuffix {
    public static final String BOLD = "#*";
    public static final String PROTOCOL = "%*";
    public static final String STATEMENT = "@*";
}
