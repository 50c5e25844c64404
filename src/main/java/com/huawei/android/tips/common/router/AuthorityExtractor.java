/*
 * Extracts a URI's authority as a never-null string, for use as a Function in routing chains. A
 * null URI, a null authority or any exception thrown while reading it all give "", and an
 * exception is logged first.
 */
package com.huawei.android.tips.common.router;

import android.net.Uri;

import com.huawei.android.tips.base.log.Logger;

import java.util.function.Function;

/**
 * 获取 Authority
 */
public final class AuthorityExtractor implements Function<Uri, String> {
    public static final AuthorityExtractor instance = new AuthorityExtractor();

    private AuthorityExtractor() {
    }

    @Override
    public final String apply(Uri uri) {
        try {
            if (uri != null) {
                String authority = uri.getAuthority();
                if (authority != null) {
                    return authority;
                }
            }
        } catch (ClassCastException ex) {
            Logger.errorWithCause("fail get authority from uri", ex);
        } catch (Exception ex) {
            Logger.errorWithCause("fail get authority from uri", ex);
        }
        return "";
    }
}
