/*
 * Declares the Retrofit endpoints for the shop: the home page, goods list and detail, favourites,
 * goods comments and shares, the cart, delivery addresses, ordering, payment and stock checks,
 * plus a multipart image upload. Ordering comes in two parallel flows. Buying directly uses
 * ordernow then submitordernow, and buying from the cart uses ordercart then submitordercart. The
 * matching steps of both flows share OrderFillInfo and SubmitOrderInfo. The interface holds no
 * state between calls, so each map must carry everything its request needs.
 */
package com.ixsator.webview.data.service;

import com.ixsator.webview.moudle.AddAddressInfo;
import com.ixsator.webview.moudle.AddCarNumInfo;
import com.ixsator.webview.moudle.AddInCarInfo;
import com.ixsator.webview.moudle.AddressListInfo;
import com.ixsator.webview.moudle.AllRepInfo;
import com.ixsator.webview.moudle.AttrListInfo;
import com.ixsator.webview.moudle.CarListInfo;
import com.ixsator.webview.moudle.CateListV2Info;
import com.ixsator.webview.moudle.DelAddressInfo;
import com.ixsator.webview.moudle.EdAddressInfo;
import com.ixsator.webview.moudle.GoodsAddShareInfo;
import com.ixsator.webview.moudle.GoodsReplycommentInfo;
import com.ixsator.webview.moudle.GoodsShareInfo;
import com.ixsator.webview.moudle.GoodsdetailInfo;
import com.ixsator.webview.moudle.HomeShopInfo;
import com.ixsator.webview.moudle.OrderFillInfo;
import com.ixsator.webview.moudle.ShopCommentInfo;
import com.ixsator.webview.moudle.ShopFirstInfo;
import com.ixsator.webview.moudle.StockCheckInfo;
import com.ixsator.webview.moudle.SubmitOrderInfo;
import com.ixsator.webview.moudle.SureOrderInfo;
import com.ixsator.webview.moudle.UpShopImgInfo;
import com.ixsator.webview.moudle.WeChatPayInfo;
import com.ixsator.webview.moudle.ZhiFuBaoInfo;
import com.ixsator.webview.moudle.goodsLikeInfo;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Retrofit creates the implementation at runtime. The paths have no leading slash, so they resolve
 * relative to the base URL's path, whereas a leading slash would resolve from the host root.
 * delcartnum and deladdress both parse into DelAddressInfo, so changing that model affects both
 * the cart and address screens.
 */
public interface ShopService {

    /**
     * If this is passed to Retrofit as a base URL, the trailing slash is required, because
     * Retrofit rejects base URLs whose path does not end in one.
     */
    public static final String BASE_SERVICE = "https://api.service.example/";

    /**
     * 首页
     * @param map
     * @Description: 首页
     */
    @FormUrlEncoded
    @POST("api/goods/indexV2")
    Call<ShopFirstInfo> shopFirstV2(@FieldMap Map<String, String> map);

    /**
     * 取消收藏「标记」
     * @param map
     * @Description: 取消收藏
     */
    @FormUrlEncoded
    @POST("api/goods/addfavorite")
    Call<goodsLikeInfo> addfavorite(@FieldMap Map<String, String> map);

    /**
     * 商品列表
     * @param map
     * @Description: 商品列表
     */
    @FormUrlEncoded
    @POST("api/goods")
    Call<HomeShopInfo> HomeShop(@FieldMap Map<String, String> map);

    /**
     * 商品详情
     * @param map
     * @Description: 商品详情
     */
    @FormUrlEncoded
    @POST("api/goods/goodsdetail")
    Call<GoodsdetailInfo> HomeShopDetail(@FieldMap Map<String, String> map);

    /**
     * 添加评论
     * @param map
     * @Description: 添加评论
     */
    @FormUrlEncoded
    @POST("api/goods/addcomment")
    Call<ShopCommentInfo> shopComment(@FieldMap Map<String, String> map);

    /**
     * 回复评论
     * @param map
     * @Description: 回复评论
     */
    @FormUrlEncoded
    @POST("api/goods/replycomment")
    Call<GoodsReplycommentInfo> goodsReplycomment(@FieldMap Map<String, String> map);

    /**
     * 全部评论
     * @param map
     * @Description: 全部评论
     */
    @FormUrlEncoded
    @POST("api/goods/commentdetail")
    Call<AllRepInfo> goodsAllcomment(@FieldMap Map<String, String> map);

    /**
     * 商品分享列表
     * @param map
     * @Description: 商品分享列表
     */
    @FormUrlEncoded
    @POST("api/goods/share")
    Call<GoodsShareInfo> goodsShare(@FieldMap Map<String, String> map);

    /**
     * 购物车添加 - 商品
     * @param map
     * @Description: 购物车添加 - 商品
     */
    @FormUrlEncoded
    @POST("api/shopping/addtocart")
    Call<AddInCarInfo> addInCar(@FieldMap Map<String, String> map);

    /**
     * 购物车列表
     * @param map
     * @Description: 购物车列表
     */
    @FormUrlEncoded
    @POST("api/shopping/cartlist")
    Call<CarListInfo> cartlist(@FieldMap Map<String, String> map);

    /**
     * 获得某商品对应的属性
     * @param map
     * @Description: 获得某商品对应的属性
     */
    @FormUrlEncoded
    @POST("api/shopping/goodsattrlist")
    Call<AttrListInfo> attrlist(@FieldMap Map<String, String> map);

    /**
     * 购物车增加商品数量
     * @param map
     * @Description: 购物车增加商品数量
     */
    @FormUrlEncoded
    @POST("api/shopping/addcartnum")
    Call<AddCarNumInfo> addcartnum(@FieldMap Map<String, String> map);

    /**
     * 增加分享数量
     * @param map
     * @Description: 增加分享数量
     */
    @FormUrlEncoded
    @POST("api/goods/addshare")
    Call<GoodsAddShareInfo> addshare(@FieldMap Map<String, String> map);

    /**
     * 添加商品分类信息
     * @param map
     * @Description: 获得商品一级二级菜单
     */
    @FormUrlEncoded
    @POST("api/goods/catelist")
    Call<CateListV2Info> catelistV2(@FieldMap Map<String, String> map);

    /**
     * 购物车删除商品
     * @param map
     * @Description: 购物车减少商品数量
     */
    @FormUrlEncoded
    @POST("api/shopping/delcartnum")
    Call<DelAddressInfo> delcartnum(@FieldMap Map<String, String> map);

    /**
     * 获得用户地址列表
     * @param map
     * @Description: 获得用户地址列表
     */
    @FormUrlEncoded
    @POST("api/mygoods/addresslist")
    Call<AddressListInfo> AddressList(@FieldMap Map<String, String> map);

    /**
     * 获得添加地址
     * @param map
     * @Description: 获得添加地址
     */
    @FormUrlEncoded
    @POST("api/mygoods/addaddress")
    Call<AddAddressInfo> addAddress(@FieldMap Map<String, String> map);

    /**
     * 编辑用户地址
     * @param map
     * @Description: 编辑用户地址
     */
    @FormUrlEncoded
    @POST("api/mygoods/editaddress")
    Call<EdAddressInfo> edaddress(@FieldMap Map<String, String> map);

    /**
     * 删除用户地址
     * @param map
     * @Description: 删除用户地址
     */
    @FormUrlEncoded
    @POST("api/mygoods/deladdress")
    Call<DelAddressInfo> deladdress(@FieldMap Map<String, String> map);


    //立即下单-banner按钮(确认订单页面)
    @FormUrlEncoded
    @POST("api/order/ordernow")
    Call<OrderFillInfo> ordernow(@FieldMap Map<String, String> map);

    //商品库购物车--下单(确认订单页面)
    @FormUrlEncoded
    @POST("api/order/ordercart")
    Call<OrderFillInfo> ordercart(@FieldMap Map<String, String> map);

    //确认下单(确认订单页面)
    @FormUrlEncoded
    @POST("api/order/submitordernow")
    Call<SubmitOrderInfo> submitordernow(@FieldMap Map<String, String> map);

    //微信支付
    @FormUrlEncoded
    @POST("api/WXpay/WeChatPay")
    Call<WeChatPayInfo> WeChatPay(@FieldMap Map<String, String> map);

    /**
     * One of two payment routes, alongside WeChatPay above. Each returns its own provider-specific
     * model, and nothing in this interface ties either one to the submit methods, so the caller
     * picks which to run. A null key or value in the map makes Retrofit throw
     * IllegalArgumentException while building the request.
     */
    @FormUrlEncoded //支付宝
    @POST("api/Alipay/getorderinfo")
    Call<ZhiFuBaoInfo> zhifubao(@FieldMap Map<String, String> map);

    //确认下单(确认订单页面)
    @FormUrlEncoded
    @POST("api/order/checkorder")
    Call<SureOrderInfo> checkorder(@FieldMap Map<String, String> map);

    //商品库购物车--确认下单
    @FormUrlEncoded
    @POST("api/order/submitordercart")
    Call<SubmitOrderInfo> submitordercart(@FieldMap Map<String, String> map);

    //库存检查
    @FormUrlEncoded
    @POST("api/order/ordercheck")
    Call<StockCheckInfo> stockCheck(@FieldMap Map<String, String> map);

    /**
     * Each entry is sent as a multipart part named by its key, with content and media type taken
     * from its RequestBody, so image bytes travel unencoded. MyService also has a getPic, but that
     * one posts to api/Upload/pic and returns HeadPicInfo. This one posts to api/upload/addgoods
     * and returns UpShopImgInfo.
     */
    @Multipart
    @POST("api/upload/addgoods")
    Call<UpShopImgInfo> getPic(@PartMap Map<String, RequestBody> requestBodyMap);

}
