/*
 * Builds the OkHttp client and Retrofit instance behind the teacher API and exposes the ApiService
 * proxy made from them. The constructor sets up a disk cache in the app cache directory, two
 * interceptors and 20-second connect and read timeouts, then binds Retrofit to ApiConfig.BASE_URL
 * with Gson conversion and RxJava 2 call adapters. The cache interceptor rewrites Cache-Control by
 * network state, so that offline requests can be answered from stored responses.
 */
package com.almerel.weichat.ui.teacher;

import com.evmevio.weichat.ApiConfig;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.ui.teacher.ApiService;
import com.pelveno.lqz.ui.teacher.NetWorkUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shares one Retrofit client and one ApiService through getInstance.
 */
public class TeacherApi {
    /**
     * 单例模式获取对象
     */
    private static TeacherApi instance = null;
    private final Retrofit retrofit;
    private ApiService apiService;
    private OkHttpClient httpClient;

    public TeacherApi() {
        //设置缓存目录
        File cacheDirectory = new File(MyApplication.getContext().getCacheDir(), "responses");
        // 10 * 1024 * 1024 = 10,485,760 bytes of response cache, kept in the responses folder.
        int cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(cacheDirectory, cacheSize);
        // Both interceptor fields are declared below, but Java runs field initializers before the
        // constructor body, so they are non-null here. timingInterceptor is added first, so it
        // wraps cacheInterceptor and sees the rewritten response; cacheInterceptor is also a
        // network interceptor, so its headers reach the cache when a reply comes from the network.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(timingInterceptor)
                .addInterceptor(cacheInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .cache(cache)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * When offline, the request gets max-age 0 and max-stale 365 days, letting the cache serve a
     * stored reply up to a year old. The response then gets public, max-age=0 when online, or
     * public, only-if-cached, max-stale=2419200 when offline, which is 60*60*24*28 seconds, 28
     * days. Connectivity is checked again after proceed, so the two checks can differ if the
     * network changes during the call.
     */
    private Interceptor cacheInterceptor = chain -> {
        int onlineCacheTime = 0;//在线的时候的缓存过期时间，如果想要不缓存，直接时间设置为0
        int offlineCacheTime = 60 * 60 * 24 * 28;//离线的时候的缓存的过期时间
        Response response;
        CacheControl.Builder builder = new CacheControl.Builder();
        builder.maxAge(onlineCacheTime, TimeUnit.SECONDS);
        builder.maxStale(365, TimeUnit.DAYS);
        CacheControl cacheControl1 = builder.build();
        Request request = chain.request();
        if (!NetWorkUtils.isNetworkAvailable(MyApplication.getContext())) {
            request = request.newBuilder()
                    .cacheControl(cacheControl1)
                    .build();
        }
        response = chain.proceed(request);
        if (NetWorkUtils.isNetworkAvailable(MyApplication.getContext())) {
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public ,max-age=" + onlineCacheTime)
                    .build();
        } else {
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + offlineCacheTime)
                    .build();
        }

        return response;

    };

    /**
     * Reads the whole body into a String and rebuilds the response around a new body of the same
     * media type; string() consumes the original body, so the rebuilt one is what the Gson
     * converter reads later. Each body is held fully in memory.
     */
    private Interceptor timingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long start = System.currentTimeMillis();
            Response response = chain.proceed(chain.request());
            long end = System.currentTimeMillis();
            MediaType mediaType = response.body().contentType();
            String content = response.body().string();
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    };


    /**
     * The first call builds the instance inside the lock and checks again there; later calls
     * return it without locking.
     */
    public static TeacherApi getInstance() {
        if (instance == null) {//两次判断，保证多线程下不会获取两个实例
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new TeacherApi();
                }
            }
        }
        return instance;
    }


    public ApiService getApiService() {
        return apiService;
    }
}
