/*
 * Declares Retrofit form-POST endpoints under api/find: the home feed, a list, customer-service
 * chat, replies and adding a message. Each method posts its string map as url-encoded form fields
 * and returns an unexecuted Call typed to its response model.
 */
package com.ixsator.webview.data.service;

import com.ixsator.webview.moudle.AddKeFuMsgInfo;
import com.ixsator.webview.moudle.ChatInfo;
import com.ixsator.webview.moudle.CheYinInfo;
import com.ixsator.webview.moudle.HomeFindInfo;
import com.ixsator.webview.moudle.MessageReplyMeInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FindService {
    /**
     * Ends in a slash, which Retrofit requires of a base URL before relative paths like these can
     * resolve under it.
     */
    public static final String BASE_SERVICE = "https://api.service.example/";
    @FormUrlEncoded
    @POST("api/find")
    Call<HomeFindInfo> HomeFind(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/find/cheyinlist")
    Call<CheYinInfo> HomeCheYinFind(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/find/customservice")
    Call<ChatInfo> chat(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/find/replyme")
    Call<MessageReplyMeInfo> Replyme(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/find/addmsg")
    Call<AddKeFuMsgInfo> addmsg(@FieldMap Map<String, String> map);
}
