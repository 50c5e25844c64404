/*
 * Turns package added and removed broadcasts into PackageEvent objects and hands them off for
 * dispatch on a background thread. registerReceiver installs one static
 * PackageAddedRemovedReceiver. Its onReceive reads the action and package name, builds a
 * PackageEvent and runs a PackageEventDispatch through an RxJava Completable on the IO scheduler.
 * addListener and removeListener keep a list of weakly held Consumer callbacks under the write
 * lock of a shared read-write lock, and prune cleared references as they scan.
 */
package com.huawei.android.tips.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import ability.install.AppUtils;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Consumer;

/**
 * processes package utilities
 */
public class PackageUtils {
    /**
     * Listeners are held only through WeakReference, so a caller must keep its own strong
     * reference or the entry is cleared and later pruned. The field is package-private, so other
     * classes in this package can reach the list and its lock.
     */
    static final List<WeakReference<Consumer<PackageEvent>>> listeners = AppUtils.newArrayList();
    /**
     * Guards listeners; both mutators here hold the write lock for the whole scan and update.
     */
    static final ReentrantReadWriteLock listenersLock = new ReentrantReadWriteLock();

    /**
     * Set once by registerReceiver and never cleared in this class, so it also marks that
     * registration has already happened.
     */
    private static PackageAddedRemovedReceiver receiver;

    /**
     * add package change listener
     *
     * @param listener {@link Consumer<PackageEvent>}
     */
    public static void addListener(Consumer<PackageEvent> listener) {
        if (listener == null) {
            return;
        }
        try {
            listenersLock.writeLock().lock();
            // Duplicates are found by identity, so two distinct Consumer instances with the same
            // behaviour are both stored.
            boolean isDuplicate = false;
            Iterator<WeakReference<Consumer<PackageEvent>>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                Consumer<PackageEvent> cachedListener = iterator.next().get();
                if (cachedListener == null) {
                    // Cleared references are pruned during the scan; a null entry can never equal
                    // the non-null listener, so the identity check below is unaffected.
                    iterator.remove();
                }
                if (cachedListener == listener) {
                    isDuplicate = true;
                }
            }
            if (isDuplicate) {
                Logger.warn("duplicate listener");
                return;
            }
            listeners.add(new WeakReference<>(listener));
        } finally {
            listenersLock.writeLock().unlock();
        }
    }

    /**
     * register set package added and removed receiver
     * receive {@link Intent#ACTION_PACKAGE_ADDED} and {@link Intent#ACTION_PACKAGE_REMOVED}
     *
     * @param context Context
     */
    public static void registerReceiver(Context context) {
        // Later calls return at once, so the receiver stays registered only with the first context
        // passed in.
        if (receiver != null) {
            return;
        }
        receiver = new PackageAddedRemovedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Package broadcasts carry a package: data URI, and an IntentFilter with no data scheme
        // does not match intents that have data, so this scheme is needed for either action to
        // arrive.
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
    }

    /**
     * remove package change listener
     *
     * @param listener {@link Consumer<PackageEvent>}
     */
    public static void removeListener(Consumer<PackageEvent> listener) {
        if (listener == null) {
            return;
        }
        try {
            listenersLock.writeLock().lock();
            Iterator<WeakReference<Consumer<PackageEvent>>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                Consumer<PackageEvent> cachedListener = iterator.next().get();
                if (cachedListener == null || cachedListener == listener) {
                    iterator.remove();
                }
            }
        } finally {
            listenersLock.writeLock().unlock();
        }
    }

    /**
     * package add and remove event
     */
    public static class PackageEvent {
        /**
         * Both fields are set only in the constructor and have no setters.
         */
        private String packageName;

        private State state;

        /**
         * PackageEvent
         *
         * @param packageName {@link String}
         * @param state {@link State}
         */
        public PackageEvent(String packageName, State state) {
            this.packageName = packageName;
            this.state = state;
        }

        public String getPackageName() {
            return packageName;
        }

        public State getState() {
            return state;
        }

        /**
         * Only these two states exist; onReceive drops any other action before an event is built.
         */
        public enum State {
            ADDED,
            REMOVED
        }
    }

    /**
     * package add and remove receiver
     */
    public static class PackageAddedRemovedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // All reads go through SafeIntent rather than the raw intent.
            SafeIntent safeIntent = new SafeIntent(intent);
            String action = safeIntent.getAction();
            if (ViewUtils.isBlankOrNullString(action)) {
                return;
            }
            PackageEvent.State state;
            if (ViewUtils.isContentEqual(action, Intent.ACTION_PACKAGE_ADDED)) {
                state = PackageEvent.State.ADDED;
            } else if (ViewUtils.isContentEqual(action, Intent.ACTION_PACKAGE_REMOVED)) {
                state = PackageEvent.State.REMOVED;
            } else {
                Logger.warnFormat("other state:{}", action);
                return;
            }
            String dataStr = safeIntent.getDataString();
            if (ViewUtils.isBlankOrNullString(dataStr)) {
                Logger.warn("PackageAddedRemovedReceiver:get intent data is null");
                return;
            }
            // The data string has the form package:<name>; for package:com.example.app the split
            // gives [package, com.example.app], and the last element is taken as the name.
            String[] dataList = dataStr.split(":");
            if (dataList.length <= 0) {
                Logger.warn("PackageAddedRemovedReceiver:invalidate data");
                return;
            }
            String packageName = dataList[dataList.length - 1];
            if (ViewUtils.isBlankOrNullString(packageName)) {
                Logger.warn("PackageAddedRemovedReceiver:null package name");
                return;
            }
            PackageEvent event = new PackageEvent(packageName, state);
            // Dispatch runs off the broadcast thread on the IO scheduler, and onReceive returns
            // without waiting. onErrorComplete turns any failure into completion, so errors from
            // PackageEventDispatch are neither rethrown nor passed to the subscriber.
            new CompletableCreate(new PackageEventDispatch(this, event))
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe();
        }
    }
}
