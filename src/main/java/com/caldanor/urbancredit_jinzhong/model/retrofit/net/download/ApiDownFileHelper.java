/*
 * Downloads a file over a dedicated Retrofit client and writes it to disk. The constructor builds
 * an OkHttp client with full-body logging, RequestInterceptor and a DownloadProgressInterceptor
 * that is fed the caller's listener, so every download made through one helper reports progress to
 * that same listener. download() fetches the URL on an io thread and turns the body into a stream.
 * It copies that stream to the target file on a computation thread, then delivers the stream to
 * the observer on the Android main thread.
 */
package com.caldanor.urbancredit_jinzhong.model.retrofit.net.download;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.model.retrofit.interceptor.HttpLoggingInterceptor;
import com.caldanor.urbancredit_jinzhong.model.retrofit.interceptor.RequestInterceptor;
import com.caldanor.urbancredit_jinzhong.model.retrofit.iservice.ApiService;
import com.caldanor.urbancredit_jinzhong.utils.IOUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 文件下载自定义
 */

public class ApiDownFileHelper {
    /**
     * Built once in the constructor. Each download() call creates a fresh ApiService proxy from
     * it.
     */
    public Retrofit retrofit;
    /**
     * Milliseconds, so 20000 gives a 20 second limit each for read, write and connect.
     */
    private static final long TIMEOUT = 20000;

    public ApiDownFileHelper(DownloadProgressListener listener) {
        // 创建打印拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("request");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //打印的等级
        loggingInterceptor.setColorLevel(Level.INFO);                       //打印类型

        // The interceptors are added with addInterceptor, so OkHttp runs them as application
        // interceptors in this order: logging, then RequestInterceptor, then progress reporting.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new DownloadProgressInterceptor(listener))
                .retryOnConnectionFailure(true)                                                     //错误重连
                .build();

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(KernelApplication.getAppString(R.string.all_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 文件下载
     * @param url
     * @param file
     * @param observer
     */
    public void download(String url, final File file, final Observer observer) {
        // The observer's onNext receives the InputStream only after inputStreamToFile has
        // returned, so the bytes are already on disk by then. An exception from the request or the
        // copy reaches the observer's onError instead, still on the main thread.
        retrofit.create(ApiService.class)
                .downloadFile(url)
                .subscribeOn(Schedulers.io())   //指定订阅者的线程,也就是下载的工作线程
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())     //指定subscribeOn()回调后的线程
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) throws Exception {
                        // Runs on the computation scheduler because of the preceding observeOn,
                        // which keeps the disk write off both the io and main threads.
                        IOUtils.inputStreamToFile(inputStream, file);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//指定Subscriber的回调发生在主线程
                .subscribe(observer);
    }
}
