package com.lanlalin.common.retrofit;

import android.content.Context;

import com.lanlalin.common.base.app.BaseApplication;

import java.io.File;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the app: JSON through Gson, calls as rx Observables.
 * When the system property blockymods.backend is set (http://127.0.0.1:PORT, the backend
 * stand-in), it replaces the scheme, host and port of every base URL given here; the path stays.
 */
public class RetrofitFactory {
    public static final String BACKEND_PROPERTY = "blockymods.backend";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static Cache httpCache;

    public static <T> T create(String baseUrl, Class<T> service) {
        return build(baseUrl, CLIENT).create(service);
    }

    /**
     * Like create, but answers are kept in the app's cache directory and reused for the given
     * number of seconds.
     */
    public static <T> T cacheCreate(String baseUrl, Class<T> service, long seconds) {
        OkHttpClient.Builder builder = CLIENT.newBuilder();
        Context context = BaseApplication.getContext();
        if (context != null) {
            builder.cache(httpCache(context));
        }
        builder.addNetworkInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + seconds)
                .build());
        return build(baseUrl, builder.build()).create(service);
    }

    private static synchronized Cache httpCache(Context context) {
        if (httpCache == null) {
            httpCache = new Cache(new File(context.getCacheDir(), "http-cache"), 10L * 1024 * 1024);
        }
        return httpCache;
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(resolve(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    static HttpUrl resolve(String baseUrl) {
        HttpUrl url = HttpUrl.get(baseUrl);
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(backend);
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
