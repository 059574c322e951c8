package com.ralrelix.calendar.http;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit (OkHttp, Gson, RxJava2) access to the vendor server. The server address is the system
 * property "calendar.http", defaulting to Constant.HTTP.
 */
public class RtRxOkHttp {

    /** Gets the result (or the error) on the main thread; type is the number given to createRtRx. */
    public interface RtRxCallBack {
        void onResult(Object result, boolean isSuccess, int type);
    }

    private static final RtRxOkHttp INSTANCE = new RtRxOkHttp();
    private static ApiService apiService;
    private static String apiBaseUrl;

    public static RtRxOkHttp getInstance() {
        return INSTANCE;
    }

    /** The service for the current base URL; it is built again when the setting has changed. */
    public static synchronized ApiService getApiService() {
        String baseUrl = System.getProperty("calendar.http", Constant.HTTP);
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        if (apiService == null || !baseUrl.equals(apiBaseUrl)) {
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            apiBaseUrl = baseUrl;
        }
        return apiService;
    }

    /** Runs the request on the io scheduler and reports (result, true) or (error, false) on the main thread. */
    public void createRtRx(Observable<?> observable, RtRxCallBack callBack, int type) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callBack.onResult(result, true, type),
                        error -> callBack.onResult(error, false, type));
    }
}
