/*
 * Tracks whether this app is restricted by the parent-control content provider and tells a
 * listener when a restriction is lifted. registerRestrictObserver queries the current state and
 * then watches the provider URI with one shared RestrictObserver. Each change reruns
 * queryRestrictState, which first checks two secure settings and queries the provider only when
 * one of them is on. The result lives in the static volatile restricted flag that isRestricted
 * reads.
 */
package com.huawei.android.tips.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.ActivityManagerHelper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Optional;

/**
 * Restrict Utils
 */
public class RestrictUtils {
    /**
     * Built with a null handler, so onChange runs on whatever thread delivers the notification
     * instead of being posted to a looper.
     */
    private static final RestrictObserver observer = new RestrictObserver(null);
    /**
     * Volatile because it is written from the observer's callback thread and read by any caller.
     */
    private static volatile boolean restricted;

    public static boolean isRestricted() {
        return restricted;
    }

    /**
     * register restrict observer
     *
     * @param context Context
     */
    public static void registerRestrictObserver(Context context) {
        if (context == null) {
            return;
        }
        // Querying before registering means isRestricted is current even if no change is ever
        // notified.
        queryRestrictState(context);
        try {
            ContentResolver resolver = context.getContentResolver();
            if (resolver != null) {
                String contentUri = "content://com.huawei.parentcontrol/restricted_app";
                // notifyForDescendants is true, so changes to URIs under restricted_app also
                // trigger onChange.
                resolver.registerContentObserver(Uri.parse(contentUri), true, observer);
            }
        } catch (IllegalArgumentException illegalArgumentException) {
            Logger.errorWithCause("listenerRestrict failed", illegalArgumentException);
        } catch (Exception e) {
            Logger.errorWithCause("listenerRestrict failed", e);
        }
    }

    private static void queryRestrictState(@NonNull Context context) {
        boolean hasParentControlOpen = false;
        // When context is null the flag stays false, so the method clears restricted and returns
        // before the provider query can use the null context.
        if (context != null) {
            try {
                // getInt without a default throws SettingNotFoundException when a setting is
                // absent. That case and any other failure count as parent control being on, so the
                // provider is still consulted.
                int appTimeLimitSwitch = Settings.Secure.getInt(context.getContentResolver(), "childmode_status");
                int screenTimeLimitSwitch = Settings.Secure.getInt(context.getContentResolver(), "parentcontrol_screentime_status");
                hasParentControlOpen = screenTimeLimitSwitch == 1 || appTimeLimitSwitch == 1;
            } catch (Settings.SettingNotFoundException e) {
                Logger.errorWithCause("Settings.SettingNotFoundException", e);
                hasParentControlOpen = true;
            } catch (Exception e) {
                Logger.errorWithCause("Exception", e);
                hasParentControlOpen = true;
            }
        }

        // With both switches off the restriction is cleared without touching the provider; for
        // example, childmode_status 0 and parentcontrol_screentime_status 0 set restricted to
        // false.
        if (!hasParentControlOpen) {
            Logger.info("ParentControl not open, skip query");
            restricted = false;
            return;
        }

        Cursor cursor = null;
        try {
            String contentUri = "content://com.huawei.parentcontrol/restricted_app";
            Uri uri = Uri.parse(contentUri);
            String packageName = AppVersionInfo.getAppPackageName();

            // The app is restricted when the provider holds a row keyed by its package name
            cursor = context.getContentResolver().query(uri, new String[]{"key"},
                "key=?", new String[]{packageName}, null);
            // A null cursor, or any exception below, leaves restricted at its previous value.
            if (cursor != null) {
                restricted = cursor.getCount() > 0;
                Logger.infoFormat("restrict state {}", restricted);
            }
        } catch (CursorIndexOutOfBoundsException exception) {
            Logger.error("readRestrict value failed");
        } catch (SecurityException securityException) {
            Logger.error("readRestrict value failed");
        } catch (Exception ignored) {
            Logger.error("readRestrict value failed");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * set restrict listener
     *
     * @param listener {@link OnRestrictListener}
     */
    public static void setRestrictListener(@Nullable OnRestrictListener listener) {
        // The observer has a single listener slot, so each call replaces the previous listener.
        observer.setListener(listener);
    }

    /**
     * clear restrict listener
     */
    public static void clearRestrictListener() {
        observer.setListener(null);
    }

    /**
     * on restrict listener
     */
    public interface OnRestrictListener {
        /**
         * called when the restriction is lifted
         */
        void onRestrictDisable();
    }

    private static class RestrictObserver extends ContentObserver {
        /**
         * Held weakly, so the observer does not keep a listener alive; once the listener is
         * collected, no callback is made.
         */
        private WeakReference<OnRestrictListener> listenerRef;

        /**
         * The handler argument is not used; the superclass always receives null.
         */
        RestrictObserver(Handler handler) {
            super(null);
        }

        public void setListener(@Nullable OnRestrictListener listener) {
            if (listener == null) {
                listenerRef = null;
            } else {
                listenerRef = new WeakReference<>(listener);
            }
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            Logger.info("restrict state change");
            // The state is captured before requerying so that only a true-to-false transition
            // fires. A false-to-true change, or no change, calls nothing.
            boolean oldState = restricted;
            // Uses the application context because the observer keeps no context of its own.
            queryRestrictState(ActivityManagerHelper.getApplication());
            if (oldState && !restricted) {
                Optional.ofNullable(listenerRef)
                    .map(Reference::get)
                    .ifPresent(l -> l.onRestrictDisable());
            }
        }
    }
}
