package com.ralrelix.calendar.http;

import com.ralrelix.calendar.bean.AdStatusBean;
import com.ralrelix.calendar.bean.BaseModel;
import com.ralrelix.calendar.bean.YunShiBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The vendor server's API. Every call posts a form body made by RequestBodyUtil.
 */
public interface ApiService {

    /** Ad platform, service and position switches (status 1 means the service is stopped). */
    @POST("api/adStatus")
    Observable<BaseModel<AdStatusBean>> getAdStatus(@Body RequestBody body);

    /** Almanac ("laohuangli") or holiday ("calendarDay") data; each item's data is a JSON text. */
    @POST("api/getData")
    Observable<BaseModel<List<YunShiBean>>> getData(@Body RequestBody body);

    @POST("api/feedback")
    Observable<BaseModel> setFeedback(@Body RequestBody body);
}
