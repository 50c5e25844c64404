/*
 * Holds the app's single Retrofit setup for platform API calls and hands out service
 * implementations cached by interface simple name. The constructor builds the OkHttp client and
 * Retrofit once; getService then creates services from that Retrofit on demand.
 */
package com.huawei.android.tips.common.net.client;

import ability.install.AppUtils;

import androidx.annotation.NonNull;

import com.huawei.android.tips.common.data.net.converter.ConverterTypeFactory;
import com.huawei.android.tips.common.grs.GrsHelper;
import com.huawei.android.tips.common.net.auth.BaseUrlInterceptor;
import com.huawei.android.tips.common.net.auth.CheckUpdateInterceptor;
import com.huawei.android.tips.common.net.auth.GrsInitInterceptor;
import com.huawei.android.tips.common.net.auth.RequestHeaderInterceptor;
import com.huawei.android.tips.common.net.listener.TipsEventListener;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();
    private static final Object LOCK = new Object();
    /**
     * Keyed by Class.getSimpleName, so interfaces with the same simple name in different packages
     * share one slot.
     */
    private Map<String, Object> cache;
    private Retrofit retrofit;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    private ApiClient() {
        this.cache = AppUtils.newHashMap();
        OkHttpClient.Builder createHttpClientBuilder = AppUtils.createHttpClientBuilder();
        createHttpClientBuilder.readTimeout(15, TimeUnit.SECONDS);
        createHttpClientBuilder.writeTimeout(15, TimeUnit.SECONDS);
        // The 8 s call timeout bounds the whole call, so it ends a call before the 15 s read or
        // write limits can be reached.
        createHttpClientBuilder.callTimeout(8, TimeUnit.SECONDS);
        // Application interceptors run in the order added: GrsInitInterceptor first,
        // RequestHeaderInterceptor last.
        createHttpClientBuilder.addInterceptor(new GrsInitInterceptor());
        createHttpClientBuilder.addInterceptor(new BaseUrlInterceptor());
        createHttpClientBuilder.addInterceptor(new CheckUpdateInterceptor());
        createHttpClientBuilder.addInterceptor(new RequestHeaderInterceptor());
        createHttpClientBuilder.eventListenerFactory(TipsEventListener::createApiListener);
        OkHttpClient client = createHttpClientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(GrsHelper.platformBaseUrl);
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(new ConverterTypeFactory());
        // createSynchronous makes each call run on the subscribing thread rather than on OkHttp's
        // async dispatcher.
        retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous());
        this.retrofit = retrofitBuilder.build();
    }

    public <T> T getService(@NonNull Class<? extends T> cls) throws IllegalArgumentException {
        String simpleName = cls.getSimpleName();
        Object obj = this.cache.get(simpleName);
        // A cached entry is reused only when its runtime class is exactly cls; otherwise a new
        // service is created and replaces the entry.
        if (obj != null && obj.getClass() == cls) {
            return (T) obj;
        }
        synchronized (LOCK) {
            Object service = this.retrofit.create(cls);
            this.cache.put(simpleName, service);
            return (T) service;
        }
    }
}
