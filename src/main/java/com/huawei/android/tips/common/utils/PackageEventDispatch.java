/*
 * Delivers one package event to each registered listener when subscribed as an RxJava Completable
 * source. It prunes cleared weak references from PackageUtils.listeners under the write lock,
 * calls the remaining listeners after releasing the lock, and then completes.
 */
package com.huawei.android.tips.common.utils;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

import ability.install.AppUtils;

public final class PackageEventDispatch implements CompletableOnSubscribe {
    public final PackageUtils.PackageAddedRemovedReceiver receiver;
    public final PackageUtils.PackageEvent event;

    @Override
    public final void subscribe(CompletableEmitter consumer) {
        List<WeakReference> snapshot = AppUtils.newArrayList();
        // Copy the live listeners and drop cleared references while holding the lock
        try {
            // The write lock is needed, not the read lock, because cleared entries are removed
            // from the shared list here.
            PackageUtils.listenersLock.writeLock().lock();
            Iterator iterator = PackageUtils.listeners.iterator();
            while (iterator.hasNext()) {
                Consumer listener = (Consumer) ((WeakReference) iterator.next()).get();
                if (listener != null) {
                    snapshot.add(new WeakReference<>(listener));
                } else {
                    iterator.remove();
                }
            }
        } finally {
            PackageUtils.listenersLock.writeLock().unlock();
        }
        // Listeners run after the lock is released, and one collected since the copy is skipped. A
        // listener that throws ends the loop, so later listeners are not called and onComplete is
        // not sent.
        for (WeakReference reference : snapshot) {
            Consumer listener = (Consumer) reference.get();
            if (listener != null) {
                listener.accept(this.event);
            }
        }
        consumer.onComplete();
    }

    public PackageEventDispatch(PackageUtils.PackageAddedRemovedReceiver packageAddedRemovedReceiver, PackageUtils.PackageEvent packageEvent) {
        this.receiver = packageAddedRemovedReceiver;
        this.event = packageEvent;
    }
}
