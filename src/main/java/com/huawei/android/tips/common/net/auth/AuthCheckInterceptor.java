/*
 * Gates each OkHttp request on the runtime authorization flag. When the flag is off, callers
 * compete for a shared static write lock. The holder starts the user auth check through
 * LegalProvider and polls the flag, while the others keep retrying the lock. A request goes down
 * the chain only when the flag ends up on; otherwise it gets a locally built error response.
 */
package com.huawei.android.tips.common.net.auth;

import ability.install.AppUtils;

import android.os.SystemClock;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.RuntimeFlags;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public class AuthCheckInterceptor implements Interceptor {
    public static final int DEFAULT_INT;
    private static final ReentrantReadWriteLock authLock;

    static {
        DEFAULT_INT = 0;
        authLock = new ReentrantReadWriteLock();
    }

    /**
     * True when the call was canceled or the flag is already on. Callers still read the flag
     * afterwards, so a canceled call is granted only if the flag is on.
     */
    private boolean isAuthorized(Interceptor.Chain chain) {
        return ((RealInterceptorChain) chain).call().isCanceled() || RuntimeFlags.getEnabled();
    }

    /**
     * Unlocking a write lock this thread does not hold would throw IllegalMonitorStateException,
     * and several paths reach here without holding it.
     */
    private void releaseWriteLock() {
        if (authLock.writeLock().isHeldByCurrentThread()) {
            authLock.writeLock().unlock();
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        boolean readAfterRelease = false;
        boolean granted = true;
        if (!RuntimeFlags.getEnabled()) {
            // Only the request holding the write lock triggers the auth check; the others wait for its result.
            try {
                while (true) {
                    // The 100 ms wait per try lets a waiter notice a cancellation, or a grant made
                    // by another thread, between tries.
                    if (authLock.writeLock().tryLock(100, TimeUnit.MILLISECONDS)) {
                        if (isAuthorized(chain)) {
                            granted = RuntimeFlags.getEnabled();
                            break;
                        }
                        Logger.info("check auth is grant begin.");
                        AppUtils.getLegalProvider().ifPresent(UserAuthCheckConsumer.INSTANCE);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long currentMillis = uptimeMillis;
                        // Poll until granted, 2 s have passed or the call is canceled.
                        while (true) {
                            // With 50 ms sleeps, this exits once elapsed time passes 2000 ms,
                            // after roughly 40 sleeps.
                            if (RuntimeFlags.getEnabled() || currentMillis - uptimeMillis > 2000 || ((RealInterceptorChain) chain).call().isCanceled()) {
                                break;
                            }
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                Logger.errorWithCause("thread sleep:", e);
                            }
                            currentMillis = SystemClock.uptimeMillis();
                        }
                        Logger.infoFormat("check auth is grant end.{}", RuntimeFlags.getEnabled());
                        readAfterRelease = true;
                        break;
                    }
                    if (isAuthorized(chain)) {
                        granted = RuntimeFlags.getEnabled();
                        break;
                    }
                }
            } catch (InterruptedException e2) {
                Logger.errorWithCause("try lock:", e2);
                // An interrupted wait falls back to whatever the flag says after release.
                readAfterRelease = true;
            } catch (Throwable th) {
                releaseWriteLock();
                throw th;
            }
            releaseWriteLock();
            if (readAfterRelease) {
                granted = RuntimeFlags.getEnabled();
            }
        }
        // Also true when the flag was already on at entry, which skips the lock entirely.
        if (granted) {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            return realChain.proceed(realChain.request());
        }
        Logger.warn("AuthCheckInterceptor,user not grant");
        return AppUtils.buildErrorResponse(((RealInterceptorChain) chain).request(), "AuthCheckInterceptor,user not grant");
    }
}
