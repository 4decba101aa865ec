/*
 * Builds the single Retrofit ApiService shared by every repository. The OkHttp client adds fixed
 * client and platform query parameters to each request and limits connect and read time. Retrofit
 * decodes JSON with Gson, runs callbacks on the main looper, and uses LiveDataCallAdapterFactory
 * for CallLiveData return types. The instance is created eagerly when the class is first loaded.
 */
package app.network.repository;

import android.os.Handler;
import android.os.Looper;

import app.config.AppConfig;
import app.network.ApiService;
import app.network.LiveDataCallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ApiClient {
    public ApiService apiService;

    public static ApiClient instance = new ApiClient();

    public ApiClient() {
        // Every request carries the client and platform identifiers as query parameters
        Interceptor interceptor = chain -> {
            Request original = chain.request();
            HttpUrl originalHttpUrl = original.url();
            // addQueryParameter appends rather than replaces, so a URL that already has client or
            // platform ends up with two values.
            HttpUrl url = originalHttpUrl.newBuilder()
                    .addQueryParameter("client", "lkjy")
                    .addQueryParameter("platform", "android")
                    .build();
            Request.Builder requestBuilder = original.newBuilder().url(url);
            return chain.proceed(requestBuilder.build());
        };
        // Ten seconds each; a request that exceeds either limit fails through onFailure with the
        // timeout's message.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).build();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_URL)
                .client(client)
                // Retrofit answers on the main thread only on Dalvik; on other VMs it would answer on OkHttp's thread
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory());
        apiService = builder.build().create(ApiService.class);
    }

    public static ApiClient getInstance() {
        return instance;
    }

    private HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    /**
     * Plain Gson with default settings, so JSON keys must match entity field names unless the
     * entities annotate them.
     */
    private Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        return builder.create();
    }

    public static ApiService getApiService() {
        return getInstance().apiService;
    }
}
