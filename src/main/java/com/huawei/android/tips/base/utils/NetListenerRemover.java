/*
 * Runs when a registered owner is destroyed. Given that owner's context, it drops the owner's
 * entry from NetUtils.listenerMap and, once no entries remain, unregisters the shared network
 * callback.
 */
package com.huawei.android.tips.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.LifecycleOwner;

import com.huawei.android.tips.base.log.Logger;

import java.util.Optional;
import java.util.function.Consumer;

public final class NetListenerRemover implements Consumer {
    public final LifecycleOwner owner;

    public NetListenerRemover(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        LifecycleOwner lifecycleOwner = this.owner;
        Context context = (Context) obj;
        NetUtils.removeOwner(lifecycleOwner);
        Logger.infoFormat("unRegister net listener,listener count:{}", NetUtils.listenerMap.size());
        // Other owners may still be listening, so the system callback is removed only when the map
        // is empty. A missing ConnectivityManager skips the unregister step entirely.
        if (NetUtils.listenerMap.isEmpty()) {
            Logger.warn("unRegister net listener,listener is empty");
            Logger.info("unRegister net listener,un register network callback start");
            Optional.ofNullable(context.getSystemService(ConnectivityManager.class)).ifPresent(NetUtils::unregisterCallback);
        }
    }
}
