/*
 * Declares the Retrofit form-POST endpoints behind the featured and category video screens: the
 * home list, categories and their menus, video detail, likes, comments and replies, follows,
 * sharing, a month list, downloads and a score change. Each method posts its string map as
 * url-encoded form fields and returns an unexecuted Call, so nothing reaches the network until the
 * caller runs it.
 */
package com.ixsator.webview.data.service;

import com.ixsator.webview.moudle.CheckALLCommentIfo;
import com.ixsator.webview.moudle.ClassifcationInfo;
import com.ixsator.webview.moudle.CommentListInfo;
import com.ixsator.webview.moudle.CommentlikeInfo;
import com.ixsator.webview.moudle.DownLoadInfo;
import com.ixsator.webview.moudle.HomeSelctedInfo;
import com.ixsator.webview.moudle.ScoreChangeInfo;
import com.ixsator.webview.moudle.SelctedVideoInfo;
import com.ixsator.webview.moudle.ShareInfo;
import com.ixsator.webview.moudle.VideoAddShareInfo;
import com.ixsator.webview.moudle.VideoCategoryInfo;
import com.ixsator.webview.moudle.VideoMonthlistInfo;
import com.ixsator.webview.moudle.addCommentInfo;
import com.ixsator.webview.moudle.addLikeInfo;
import com.ixsator.webview.moudle.guanzhuInfo;
import com.ixsator.webview.moudle.replayerCommentInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Category data comes from two routes: api/Sort for the top level and api/Sort/OneCate for one
 * category's menu, each parsed into its own model.
 */
public interface SelctedService {
    /**
     * The trailing slash lets the relative paths below resolve beneath this base.
     */
    public static final String BASE_SERVICE = "https://api.service.example/";
    /**
     * 首页精选
     * @param map
     * @Description: 首页精选
     */
    @FormUrlEncoded
    @POST("api/index/lists")
    Call<HomeSelctedInfo> HomeSelcted(@FieldMap Map<String, String> map);

    /**
     * 分类页
     * @Description: 分类页
     * @param map
     */
    @FormUrlEncoded
    @POST("api/Sort")
    Call<VideoCategoryInfo> VideoCategorylist(@FieldMap Map<String, String> map);

    /**
     * 分类下面的菜单
     * @Description: 分类下面的菜单
     * @param map
     */
    @FormUrlEncoded
    @POST("api/Sort/OneCate")
    Call<ClassifcationInfo> Classifcationlist(@FieldMap Map<String, String> map);

    /**
     * 视频详情
     * @Description: 视频详情
     * @param map
     */
    @FormUrlEncoded
    @POST("api/detail")
    Call<SelctedVideoInfo> SelctedVideo(@FieldMap Map<String, String> map);

    /**
     * 点赞
     * @Description: 点赞
     * @param map
     */
    @FormUrlEncoded
    @POST("api/List/addLike")
    Call<addLikeInfo> addLike(@FieldMap Map<String, String> map);

    /**
     * 评论
     * @Description: 评论
     * @param map
     */
    @FormUrlEncoded
    @POST("api/Comment/addcomment")
    Call<addCommentInfo> addComment(@FieldMap Map<String, String> map);

    /**
     * 评论列表
     * @Description: 评论列表
     * @param map
     */
    @FormUrlEncoded
    @POST("api/Comment")
    Call<CommentListInfo> Commentlist(@FieldMap Map<String, String> map);

    //回复评论接口
    @FormUrlEncoded
    @POST("api/Comment/replycomment")
    Call<replayerCommentInfo> replayComment(@FieldMap Map<String, String> map);

    //评论 点赞接口
    @FormUrlEncoded
    @POST("api/Comment/commentlike")
    Call<CommentlikeInfo> commentlike(@FieldMap Map<String, String> map);

    //关注
    @FormUrlEncoded
    @POST("api/Sort/addfollow")
    Call<guanzhuInfo> getguanzhuInfo(@FieldMap Map<String, String> map);

    //评论详情
    @FormUrlEncoded
    @POST("api/Comment/commentdetail")
    Call<CheckALLCommentIfo> checkAllComment(@FieldMap Map<String, String> map);


    /**
     * getShareInfo reads from api/detail/share, while addsharevideo further down posts to
     * api/detail/addshare. They are separate requests, and neither triggers the other.
     */
    @FormUrlEncoded
    @POST("api/detail/share")
    Call<ShareInfo> getShareInfo(@FieldMap Map<String, String> map);

    /**
     * 月份
     * @Description: 月份
     * @param map
     */
    @FormUrlEncoded
    @POST("api/index/monthlist")
    Call<VideoMonthlistInfo> VideoMonthlist(@FieldMap Map<String, String> map);

    //下载接口
    @FormUrlEncoded
    @POST("api/goods/download")
    Call<DownLoadInfo> download(@FieldMap Map<String, String> map);


    //视频分享
    @FormUrlEncoded
    @POST("api/detail/addshare")
    Call<VideoAddShareInfo> addsharevideo(@FieldMap Map<String, String> map);

    /**
     * Parsed into ScoreChangeInfo. As with every method here, a null key or value in the map makes
     * Retrofit throw before any request is sent.
     */
    @FormUrlEncoded //好评接口
    @POST("api/goods/scorechange")
    Call<ScoreChangeInfo> scorechange(@FieldMap Map<String, String> map);
}
