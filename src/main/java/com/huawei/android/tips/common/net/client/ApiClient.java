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

/**
 * Process-wide singleton holding one Retrofit instance and a map of service objects keyed by
 * simple class name.
 */
public final class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();
    private static final Object LOCK = new Object();
    private Map<String, Object> cache;
    private Retrofit retrofit;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    private ApiClient() {
        this.cache = AppUtils.newHashMap();
        OkHttpClient.Builder createHttpClientBuilder = AppUtils.createHttpClientBuilder();
        createHttpClientBuilder.g(15, TimeUnit.SECONDS);
        createHttpClientBuilder.i(15, TimeUnit.SECONDS);
        createHttpClientBuilder.c(8, TimeUnit.SECONDS);
        createHttpClientBuilder.a(new GrsInitInterceptor());
        createHttpClientBuilder.a(new BaseUrlInterceptor());
        createHttpClientBuilder.a(new CheckUpdateInterceptor());
        createHttpClientBuilder.a(new RequestHeaderInterceptor());
        int i = TipsEventListener.ZERO;
        createHttpClientBuilder.e(TipsEventListener::createEventListener);
        OkHttpClient client = createHttpClientBuilder.b();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // GrsHelper.platformBaseUrl is read once, when the singleton is built; later changes to it
        // do not reach this instance.
        retrofitBuilder.c(GrsHelper.platformBaseUrl);
        retrofitBuilder.e(client);
        retrofitBuilder.b(new ConverterTypeFactory());
        retrofitBuilder.a(RxJava3CallAdapterFactory.d());
        this.retrofit = retrofitBuilder.d();
    }

    /**
     * On a miss or class mismatch, a service is created under LOCK and replaces any cached entry
     * with the same simple name. Classes sharing a simple name overwrite each other's entries.
     */
    public <T> T getService(@NonNull Class<? extends T> cls) throws IllegalArgumentException {
        String simpleName = cls.getSimpleName();
        Object obj = this.cache.get(simpleName);
        if (obj != null && obj.getClass() == cls) {
            return (T) obj;
        }
        synchronized (LOCK) {
            Object service = this.retrofit.b(cls);
            this.cache.put(simpleName, service);
            return (T) service;
        }
    }
}
