/*
 * Keeps one process-wide registry, keyed by service tag, of service configs, per-service AppState
 * objects and storage policies, plus one config source shared by all tags. register fills all
 * three maps for a tag at once. The getters only read, and they return null for a tag that was
 * never registered.
 */
package com.huawei.hianalytics.config;

import com.huawei.hianalytics.AppConfig;
import com.huawei.hianalytics.framework.config.ConfigSource;
import com.huawei.hianalytics.framework.config.PolicyConfig;
import com.huawei.hianalytics.framework.config.ServiceConfig;
import com.huawei.hianalytics.framework.policy.IStoragePolicy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigCache {
    private static ConfigCache instance = new ConfigCache();
    private Map<String, ServiceConfig> serviceConfigs = new ConcurrentHashMap<String, ServiceConfig>();
    private Map<String, AppState> states = new ConcurrentHashMap<String, AppState>();
    private ConfigSource config;
    private Map<String, IStoragePolicy> storagePolicies = new ConcurrentHashMap<String, IStoragePolicy>();

    public static ConfigCache getInstance() {
        return instance;
    }

    public boolean hasService(String serviceTag) {
        return serviceConfigs.containsKey(serviceTag);
    }

    public ServiceConfig getServiceConfig(String serviceTag) {
        return serviceConfigs.get(serviceTag);
    }

    public AppState getState(String serviceTag) {
        return states.get(serviceTag);
    }

    public ConfigSource getConfig() {
        return config;
    }

    /**
     * Reads the same map as getServiceConfig and returns the ServiceConfig typed as PolicyConfig.
     */
    public PolicyConfig getPolicyConfig(String serviceTag) {
        return serviceConfigs.get(serviceTag);
    }

    public IStoragePolicy getStoragePolicy(String serviceTag) {
        return storagePolicies.get(serviceTag);
    }

    /**
     * Synchronized so two concurrent registrations cannot both see a null config source and then
     * both set it. Registering a tag again replaces its entries and gives it a fresh AppState,
     * which drops its earlier timestamps and sets enabled back to false.
     */
    public synchronized void register(String serviceTag, ServiceConfig serviceConfig, ConfigSource configSource, AppConfig config, IStoragePolicy policy) {
        serviceConfigs.put(serviceTag, serviceConfig);
        AppState state = new AppState();
        state.setConfig(config);
        states.put(serviceTag, state);
        storagePolicies.put(serviceTag, policy);
        // only the first non-null config source is kept
        if (this.config == null && configSource != null) {
            this.config = configSource;
        }
    }
}
