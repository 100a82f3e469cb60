package com.example.pharmacist.network;

import android.os.Handler;
import android.os.Looper;

import com.example.pharmacist.bean.RtspBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The app's requests to its server. The base address is the system property
 * "pharmacist.server", read once, by default http://127.0.0.1:8080/.
 */
public class RequestClient {

    private static RequestClient instance;
    private static final Scheduler MAIN_THREAD =
            Schedulers.from(r -> new Handler(Looper.getMainLooper()).post(r));

    private final Api api;

    interface Api {
        @FormUrlEncoded
        @POST("app/getmobile")
        Observable<RtspBean> getmobile(@Field("mobile") String mobile);
    }

    private RequestClient() {
        api = new Retrofit.Builder()
                .baseUrl(System.getProperty("pharmacist.server", "http://127.0.0.1:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    public static synchronized RequestClient getInstance() {
        if (instance == null) {
            instance = new RequestClient();
        }
        return instance;
    }

    /**
     * Asks the server to send a verification code to the phone; the reply arrives on the main
     * thread.
     */
    public Observable<RtspBean> queryAppGetmoile(String phone) {
        return api.getmobile(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD);
    }
}
