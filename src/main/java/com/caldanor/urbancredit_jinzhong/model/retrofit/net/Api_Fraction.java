/*
 * Sets up one shared Retrofit client, made on first use, for the base URL in the fraction_url
 * string resource. It caches responses in its own http_cache_fraction folder, up to 100 MB.
 * Requests use 20 s timeouts and pass through logging and cookie interceptors. buildService
 * creates Retrofit proxies for service interfaces and reuses them by class name. The static
 * addNetWork overloads subscribe an Observable on io threads and hand its results to the observer
 * on the Android main thread.
 */
package com.caldanor.urbancredit_jinzhong.model.retrofit.net;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.model.retrofit.cookie.AddCookiesInterceptor;
import com.caldanor.urbancredit_jinzhong.model.retrofit.cookie.ReceivedCookiesInterceptor;
import com.caldanor.urbancredit_jinzhong.model.retrofit.interceptor.HttpLoggingInterceptor;
import com.caldanor.urbancredit_jinzhong.model.retrofit.net.https.HttpsUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api_Fraction {
    private Retrofit retrofit;
    private Map<String, Object> iService;
    //默认超时时间
    public static final int DEFAULT_TIME_OUT = 20 * 1000;//默认网络请求时间 20s

    public static Api_Fraction getInstance() {
        return Api_Fraction.ApiHolder.instance;
    }

    /**
     * Class initialization of this holder happens once, on the first getInstance call, and that is
     * when the constructor runs.
     */
    private static class ApiHolder {
        private static final Api_Fraction instance = new Api_Fraction();
    }

    private Api_Fraction() {

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor("request");
        logInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        logInterceptor.setColorLevel(Level.INFO);

        //https相关，结果未使用
        HttpsUtils.getSslSocketFactory();
        //设置缓存地址
        File httpCacheDirectory = new File(KernelApplication.getAppContext().getCacheDir(), "http_cache_fraction");
        //缓存大小(100M)
        int cacheSize = 100 * 1024 * 1024;
        //创建缓存对象
        Cache cache = new Cache(httpCacheDirectory, cacheSize);


        // All three timeouts are 20 * 1000 = 20000 ms. The cache limit is 100 * 1024 * 1024 =
        // 104857600 bytes. Application interceptors run in the order added: the logger, then
        // ReceivedCookiesInterceptor, then AddCookiesInterceptor, ahead of the cache and network.
        // Responses unwind through them in reverse order.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(logInterceptor)
                .cache(cache)//应用缓存
                .addInterceptor(new ReceivedCookiesInterceptor(KernelApplication.getAppContext()))//获取到存入的cookie
                .addInterceptor(new AddCookiesInterceptor(KernelApplication.getAppContext()))//增加需要使用的cookie
                .build();

        // Gson handles JSON bodies. The RxJava2 adapter allows service methods to return the
        // Observable that addNetWork subscribes.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(KernelApplication.getAppString(R.string.fraction_url))
                .addConverterFactory(GsonConverterFactory.create()) // json转换工具
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    //用于配置IService 例： DemoService demoService = Api_Fraction.getInstance().buildService(DemoService.class);
    public <T> T buildService(Class<T> tclass) {
        // The map is built lazily on the first service request.
        if (iService == null) {
            iService = new WeakHashMap<>();
        }
        // Lookups use the interface's full class name. If the name is absent or maps to null,
        // retrofit.create builds a new proxy and the put replaces the entry.
        if (iService.containsKey(tclass.getName())) {
            T t = (T) iService.get(tclass.getName());
            if (t != null) {
                return t;
            }
        }
        T t = retrofit.create(tclass);
        iService.put(tclass.getName(), t);
        return t;
    }

    //用于配置Observable类型的网络请求
    public static <T> void addNetWork(Observable<T> observable, Observer<T> observer) {
        // Both the network call and the disposal run on io threads. observeOn switches onNext,
        // onError and onComplete to the main thread, where UI code can run.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())//子线程访问网络
                .doOnSubscribe(new Consumer<Disposable>() {
                    // This hook is empty, so with this overload the Disposable reaches the caller
                    // only via observer.onSubscribe.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(observer);
    }
    //用于配置Observable类型的网络请求
    public static <T> void addNetWork(Observable<T> observable,Consumer<Disposable> consumer, Observer<T> observer) {
        // consumer is called with the Disposable on the thread that calls addNetWork, before the
        // io work is scheduled, so it can store that handle and cancel the request later.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())//子线程访问网络
                .doOnSubscribe(consumer)
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(observer);
    }

}
