/*
 * Declares Retrofit form-POST calls for signing in: the OAuth app callback, requesting a phone
 * code and SMS login. Each returns an unexecuted Call typed to its response model.
 */
package com.ixsator.webview.data.service;

import com.ixsator.webview.moudle.AuthCodeInfo;
import com.ixsator.webview.moudle.ThreeLoginInfo;
import com.ixsator.webview.moudle.smsLoginInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {
    public static final String BASE_SERVICE = "https://api.service.example/";
    //第三方登录回调
    @FormUrlEncoded
    @POST("api/Oauth/appcallback")
    Call<ThreeLoginInfo> threeLogin(@FieldMap Map<String, String> map);

    //手机验证码
    @FormUrlEncoded
    @POST("api/login/getcode")
    Call<AuthCodeInfo> authCode(@FieldMap Map<String, String> map);

    // @Field适用于FormBody，向服务器传递原始表单
    @FormUrlEncoded
    @POST("api/login")
    Call<smsLoginInfo> smsLogin(@FieldMap Map<String, String> map);
}
