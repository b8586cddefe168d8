/*
 * Retrofit interface with three form-encoded POST endpoints for the car index, the carport list
 * and search results. Each method takes its form fields as a map and returns a Call that is not
 * yet run; the caller must execute or enqueue it.
 */
package com.ixsator.webview.data.service;

import com.ixsator.webview.moudle.CarIndexInfo;
import com.ixsator.webview.moudle.CarportListInfo;
import com.ixsator.webview.moudle.SearchListInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UsedCarService {
    /**
     * The relative paths below resolve against a base URL. Retrofit requires that URL to end in a
     * slash, as this one does.
     */
    String BASE_SERVICE = "https://api.usedcars.example/";


    @FormUrlEncoded
    @POST("api/Car/index")
    Call<CarIndexInfo>  CarIndex(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("api/Car/carportlist")
    Call<CarportListInfo>  Carportlist(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("api/search/index")
    Call<SearchListInfo>  Searchlist(@FieldMap Map<String, String> options);
}
