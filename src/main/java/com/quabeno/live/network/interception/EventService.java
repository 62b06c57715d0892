/*
 * Declares one Retrofit call that POSTs a prebuilt RequestBody to /api/v1/report and emits the
 * parsed BaseResponse, with an untyped result, through an RxJava Observable.
 */
package com.quabeno.live.network.interception;

import com.quabeno.live.network.bean.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EventService {
    @POST("/api/v1/report")
    Observable<BaseResponse<Object>> sendEvent(@Body RequestBody body);
}
