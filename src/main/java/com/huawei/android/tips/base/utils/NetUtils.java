/*
 * Tracks connectivity for lifecycle-bound screens. addListener stores a weakly held owner and
 * listener in listenerMap, and the first registration while canRegister is true installs one
 * shared NetworkStateCallback with the ConnectivityManager. That callback turns capability changes
 * and network losses into a connected flag plus a NetWorkType, and posts them to the main looper,
 * where notifyNetworkChange calls each live listener. On an owner's ON_DESTROY the shared observer
 * removes its entry through NetListenerRemover; once the map is empty, unregisterCallback drops
 * the system callback and reopens canRegister. hasConnectedNetwork and hasValidatedNetwork answer
 * one-off queries without registering anything.
 */
package com.huawei.android.tips.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetUtils {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Only the registerListener caller whose getAndSet(false) finds this true registers with the
     * system. unregisterCallback is the only place that sets it back to true.
     */
    static final AtomicBoolean canRegister = new AtomicBoolean(true);

    /**
     * Created lazily in registerListener and set to null by unregisterCallback, so each new
     * registration cycle gets a fresh callback with reset state.
     */
    static NetworkStateCallback networkCallback;

    /**
     * WeakReference does not override equals, so keys compare by identity and a second put for the
     * same owner would add a second entry; addListener's scan prevents that. Dead entries are
     * pruned lazily while the map is walked.
     */
    static final Map<WeakReference<LifecycleOwner>, WeakReference<OnNetworkChangeListener>> listenerMap = AppUtils.newHashMap();

    /**
     * Stateless and shared by all owners. Adding it to an owner's lifecycle makes its ON_DESTROY
     * handler run for that owner.
     */
    private static final NetListenerLifecycleObserver lifecycleObserver = new NetListenerLifecycleObserver();

    /**
     * Matches networks that have internet capability on any of the four transports that
     * HasTransportPredicate and NetWorkType also cover.
     */
    private static final NetworkRequest networkRequest = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET).addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();

    @FunctionalInterface
    public interface OnNetworkChangeListener {
        /**
         * Runs on the main thread. changed is true when connected or netWorkType differs from the
         * state the callback last recorded, including states that were recorded but not delivered.
         */
        void onNetworkChange(boolean connected, NetWorkType netWorkType, boolean changed);
    }

    private static class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
        private Context context;

        private boolean lastConnected;

        private NetWorkType lastType;

        private boolean pending;

        private final Handler handler;

        private NetworkStateCallback(Context context) {
            // Keeps the application context, so the long-lived callback does not hold the activity
            // or fragment that registered it.
            this.context = context.getApplicationContext();
            this.handler = new Handler(this.context.getMainLooper());
        }

        /**
         * Synchronized because it is reached both from the system callback and from the handler's
         * delayed onLost check. Example: after (true, WLAN), a dispatch of (true, CELLULAR) posts
         * changed=true; a repeated (true, WLAN) is still posted, with changed=false.
         */
        private synchronized void dispatchState(boolean connected, NetWorkType netWorkType) {
            boolean changed = this.lastConnected != connected || this.lastType != netWorkType;
            // the first callback after refresh() is skipped when a network was already connected
            if (!this.pending) {
                this.handler.post(() -> NetUtils.notifyNetworkChange(connected, netWorkType, changed));
            }
            // The state is recorded even when delivery was skipped, so the next dispatch compares
            // against it.
            this.lastConnected = connected;
            this.lastType = netWorkType;
            this.pending = false;
        }

        /**
         * Runs just before registerNetworkCallback and seeds the comparison state from a direct
         * query of the active network. pending is true only if a supported transport is connected
         * at that moment.
         */
        public void refresh() {
            this.pending = NetUtils.hasConnectedNetwork(this.context);
            this.lastType = NetUtils.getNetWorkType(this.context);
            this.lastConnected = this.pending;
        }

        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            Logger.info("network available");
        }

        @Override
        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            // A network without VALIDATED counts as disconnected, whatever its transport.
            if (!networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                Logger.info("un validated");
                dispatchState(false, NetWorkType.UNKNOWN);
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                dispatchState(true, NetWorkType.ETHERNET);
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                dispatchState(true, NetWorkType.BLUETOOTH);
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                dispatchState(true, NetWorkType.WLAN);
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                dispatchState(true, NetWorkType.CELLULAR);
            } else {
                Logger.info("no net");
                dispatchState(false, NetWorkType.UNKNOWN);
            }
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            // Waits 300 ms on the main looper and then queries again. If another network has taken
            // over by then, no disconnected state is dispatched for the loss.
            this.handler.postDelayed(() -> {
                if (!NetUtils.hasConnectedNetwork(this.context)) {
                    dispatchState(false, NetWorkType.UNKNOWN);
                }
            }, 300);
        }
    }

    /**
     * type is a numeric code for each transport, with -1 meaning no recognised network.
     */
    public enum NetWorkType {
        CELLULAR(0),
        WLAN(1),
        ETHERNET(2),
        BLUETOOTH(3),
        UNKNOWN(-1);
        
        int type;

        private NetWorkType(int i) {
            this.type = i;
        }

        public int getType() {
            return this.type;
        }
    }

    private static class NetListenerLifecycleObserver implements LifecycleObserver {
        private NetListenerLifecycleObserver() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy(@NonNull LifecycleOwner owner) {
            NetUtils.getOwnerContext(owner).ifPresent(new NetListenerRemover(owner));
        }
    }

    /**
     * Stops at the first entry whose owner is identical to the argument. Entries before it with a
     * null or collected owner are removed as well; later entries are not visited.
     */
    static void removeOwner(LifecycleOwner owner) {
        Iterator<Map.Entry<WeakReference<LifecycleOwner>, WeakReference<OnNetworkChangeListener>>> it = listenerMap.entrySet().iterator();
        while (it.hasNext()) {
            WeakReference<LifecycleOwner> weakReference = it.next().getKey();
            if (weakReference == null) {
                it.remove();
                continue;
            }
            LifecycleOwner current = weakReference.get();
            if (current == null) {
                it.remove();
                continue;
            } else if (current == owner) {
                it.remove();
                return;
            }
        }
    }

    /**
     * Walks every entry, removing those with a null key reference or a null or collected listener,
     * and calls each remaining listener with the same values. Only the key reference is
     * null-checked, not its owner, and HashMap iteration decides the call order.
     */
    static void notifyNetworkChange(boolean connected, NetWorkType netWorkType, boolean changed) {
        Iterator<Map.Entry<WeakReference<LifecycleOwner>, WeakReference<OnNetworkChangeListener>>> it = listenerMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<WeakReference<LifecycleOwner>, WeakReference<OnNetworkChangeListener>> entry = it.next();
            if (entry.getKey() == null) {
                it.remove();
            } else {
                WeakReference<OnNetworkChangeListener> weakReference = entry.getValue();
                if (weakReference == null) {
                    it.remove();
                } else {
                    OnNetworkChangeListener onNetworkChangeListener = weakReference.get();
                    if (onNetworkChangeListener == null) {
                        it.remove();
                    } else {
                        onNetworkChangeListener.onNetworkChange(connected, netWorkType, changed);
                    }
                }
            }
        }
    }

    /**
     * Returns UNKNOWN when the context, the service or the active network's capabilities are
     * missing. Wi-Fi is tested first, then ethernet, bluetooth and cellular, which is a different
     * order from the one onCapabilitiesChanged uses.
     */
    public static NetWorkType getNetWorkType(Context context) {
        if (context == null) {
            return NetWorkType.UNKNOWN;
        }
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        if (connectivityManager == null) {
            return NetWorkType.UNKNOWN;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (networkCapabilities == null) {
            return NetWorkType.UNKNOWN;
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetWorkType.WLAN;
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetWorkType.ETHERNET;
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return NetWorkType.BLUETOOTH;
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetWorkType.CELLULAR;
        }
        return NetWorkType.UNKNOWN;
    }

    /**
     * True only when the context, the service and the active network's capabilities all exist and
     * those capabilities carry VALIDATED.
     */
    public static boolean hasValidatedNetwork(Context context) {
        return Optional.ofNullable(context).map(ContextConnectivityFn.INSTANCE).flatMap(ActiveNetworkCapabilitiesMapper.INSTANCE).filter(ValidatedPredicate.INSTANCE).isPresent();
    }

    /**
     * Uses the same chain but tests the transport instead of validation, so a network still
     * awaiting validation counts as connected; refresh and onLost rely on this looser check.
     */
    public static boolean hasConnectedNetwork(Context context) {
        return Optional.ofNullable(context).map(ConnectivityManagerFn.INSTANCE).flatMap(ActiveNetworkCapabilitiesFn.INSTANCE).filter(HasTransportPredicate.INSTANCE).isPresent();
    }

    static void registerListener(LifecycleOwner owner, OnNetworkChangeListener onNetworkChangeListener, Context context) {
        // The lifecycle registry ignores a second add of the same observer, so an owner that is
        // already observed is not observed twice.
        owner.getLifecycle().addObserver(lifecycleObserver);
        listenerMap.put(new WeakReference<>(owner), new WeakReference<>(onNetworkChangeListener));
        Logger.infoFormat("register net listener,listener count:{}", listenerMap.size());
        // Only the first caller since the last unregister gets true here; later callers only join
        // listenerMap. If the ConnectivityManager is missing, nothing is registered and the flag
        // stays false.
        boolean andSet = canRegister.getAndSet(false);
        Logger.infoFormat("register net listener,can register listener:{},and set LOCK_CAN_REGISTER_LISTENER to false", andSet);
        if (andSet) {
            Logger.info("register net listener,registerNetworkCallback start");
            Optional.ofNullable(context.getSystemService(ConnectivityManager.class)).ifPresent(manager -> {
                if (networkCallback == null) {
                    networkCallback = new NetworkStateCallback(context);
                }
                // refresh must come before registering, so that the first callback is compared
                // against the state at registration time.
                networkCallback.refresh();
                manager.registerNetworkCallback(networkRequest, networkCallback);
                Logger.info("register net listener,registerNetworkCallback success");
            });
        }
    }

    static void unregisterCallback(ConnectivityManager manager) {
        // Called by NetListenerRemover once listenerMap is empty. Setting the callback to null and
        // resetting canRegister lets the next registerListener build and register a new one.
        manager.unregisterNetworkCallback(networkCallback);
        networkCallback = null;
        Logger.info("unRegister net listener,un register network callback success");
        canRegister.set(true);
        Logger.info("reset LOCK_CAN_REGISTER_LISTENER to true");
    }

    public static void addListener(LifecycleOwner owner, OnNetworkChangeListener onNetworkChangeListener) {
        // A null listener is ignored. The scan prunes dead entries and stops at the owner; if the
        // owner is already present, the new listener is not stored and the earlier one keeps
        // receiving changes.
        if (onNetworkChangeListener != null) {
            boolean alreadyRegistered = false;
            Iterator<Map.Entry<WeakReference<LifecycleOwner>, WeakReference<OnNetworkChangeListener>>> it = listenerMap.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                WeakReference<LifecycleOwner> weakReference = it.next().getKey();
                if (weakReference == null) {
                    it.remove();
                    continue;
                }
                LifecycleOwner current = weakReference.get();
                if (current == null) {
                    it.remove();
                    continue;
                } else if (current == owner) {
                    alreadyRegistered = true;
                    break;
                }
            }
            if (!alreadyRegistered) {
                getOwnerContext(owner).ifPresent(context -> registerListener(owner, onNetworkChangeListener, context));
            }
        }
    }

    /**
     * Always resolves to the application context, never the screen itself. Owners that are neither
     * a Fragment nor a FragmentActivity, and detached fragments, give an empty result.
     */
    private static Optional<Context> getOwnerContext(LifecycleOwner owner) {
        if (owner instanceof Fragment) {
            Context context = ((Fragment) owner).getContext();
            if (context == null) {
                return Optional.empty();
            }
            return Optional.ofNullable(context.getApplicationContext());
        } else if (!(owner instanceof FragmentActivity)) {
            return Optional.empty();
        } else {
            return Optional.ofNullable(((FragmentActivity) owner).getApplicationContext());
        }
    }
}
