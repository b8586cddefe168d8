/*
 * Declares the Retrofit interface behind the user-centre screens: profile and membership, the
 * user's videos, comments and follows, seller goods and orders, withdrawals and payment passwords,
 * buyer orders and refunds, messages, update checks and logout. Every method except the last is a
 * form-encoded POST whose string map becomes the request's body fields. The last one uploads
 * multipart parts instead. Each returns an unexecuted Retrofit Call that the caller runs with
 * execute or enqueue. A Call runs only once, so a retry needs clone().
 */
package com.ixsator.webview.data.service;

import com.ixsator.webview.moudle.BindtelInfo;
import com.ixsator.webview.moudle.CancelOrderInfo;
import com.ixsator.webview.moudle.CashListInfo;
import com.ixsator.webview.moudle.CheckTelInfo;
import com.ixsator.webview.moudle.CheckupdateInfo;
import com.ixsator.webview.moudle.ConfirmOrderInfo;
import com.ixsator.webview.moudle.DelorderInfo;
import com.ixsator.webview.moudle.ExitInfo;
import com.ixsator.webview.moudle.GoodsCommentsInfo;
import com.ixsator.webview.moudle.GoodsFavoritesInfo;
import com.ixsator.webview.moudle.GoodsSoftInfo;
import com.ixsator.webview.moudle.HeadPicInfo;
import com.ixsator.webview.moudle.HistoryrecordInfo;
import com.ixsator.webview.moudle.IsFirstUpLoadInfo;
import com.ixsator.webview.moudle.MemberInfo;
import com.ixsator.webview.moudle.MsgNumInfo;
import com.ixsator.webview.moudle.MsgV2Info;
import com.ixsator.webview.moudle.MyDeleteCommentInfo;
import com.ixsator.webview.moudle.MyFollowVideoInfo;
import com.ixsator.webview.moudle.MyFragnmentInfo;
import com.ixsator.webview.moudle.MyOrderDetailInfo;
import com.ixsator.webview.moudle.MyVideoCommentInfo;
import com.ixsator.webview.moudle.MyVideocollectionInfo;
import com.ixsator.webview.moudle.NickNameInfo;
import com.ixsator.webview.moudle.PayAilVipInfo;
import com.ixsator.webview.moudle.PicloadInfo;
import com.ixsator.webview.moudle.ProcolorInfo;
import com.ixsator.webview.moudle.PublishedListInfo;
import com.ixsator.webview.moudle.RefundlistInfo;
import com.ixsator.webview.moudle.ReviewDetailInfo;
import com.ixsator.webview.moudle.ReviewInfo;
import com.ixsator.webview.moudle.SellerOrderDetailInfo;
import com.ixsator.webview.moudle.SellerOrderListInfo;
import com.ixsator.webview.moudle.SendGoodsInfo;
import com.ixsator.webview.moudle.ShouJiYanZhenInfo;
import com.ixsator.webview.moudle.SkuInfo;
import com.ixsator.webview.moudle.SuggesstionInfo;
import com.ixsator.webview.moudle.SureSkuInfo;
import com.ixsator.webview.moudle.SystemMsgListInfo;
import com.ixsator.webview.moudle.TIjiaoRefundInfo;
import com.ixsator.webview.moudle.UpPassInfo;
import com.ixsator.webview.moudle.UpdcashlistInfo;
import com.ixsator.webview.moudle.VipOpenInfo;
import com.ixsator.webview.moudle.WXvipInfo;
import com.ixsator.webview.moudle.checkpwdInfo;
import com.ixsator.webview.moudle.myOrderListInfo;
import com.ixsator.webview.moudle.sellerDelInfo;
import com.ixsator.webview.moudle.updcashInfo;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Retrofit builds the implementation of this interface at runtime and joins each relative path
 * below to the base URL that Retrofit instance was given.
 */
public interface MyService {
    /**
     * Same value as in the other service interfaces. Its trailing slash is what lets Retrofit
     * append the relative paths beneath it.
     */
    public static final String BASE_SERVICE = "https://api.service.example/";
    /**
     * Map entries are sent url-encoded. A null map, key or value makes Retrofit throw
     * IllegalArgumentException while the request is built, so callers must leave out or blank any
     * absent field.
     */
    @FormUrlEncoded
    @POST("api/member/msg")
    Call<MemberInfo> member(@FieldMap Map<String, String> map);

    /**
     * Despite posting to picload, this sends only form fields, not file bytes. Binary upload goes
     * through getPic at the bottom.
     */
    @FormUrlEncoded
    @POST("api/member/picload")
    Call<PicloadInfo> picload(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/member/editInfo")
    Call<NickNameInfo> editInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/Mygoods/published")
    Call<PublishedListInfo> published(@FieldMap Map<String, String> map);

    @FormUrlEncoded //我的视频点赞
    @POST("api/Myvedio/like")
    Call<MyVideocollectionInfo> MyViedoCollection(@FieldMap Map<String, String> map);

    @FormUrlEncoded //我的评论
    @POST("api/Myvedio/commentlist")
    Call<MyVideoCommentInfo> MyViedoComment(@FieldMap Map<String, String> map);

    @FormUrlEncoded //我的评论 - 删除
    @POST("api/Myvedio/delcomment")
    Call<MyDeleteCommentInfo> myDeleteComment(@FieldMap Map<String, String> map);

    @FormUrlEncoded //我的关注 - 通过视频进入个人 - 关注
    @POST("api/Myvedio/follow")
    Call<MyFollowVideoInfo> myFollowVideo(@FieldMap Map<String, String> map);

    @FormUrlEncoded //我的关注 - 通过好物进入个人 - 关注
    @POST("api/Mygoods/goodsfavorites")
    Call<GoodsFavoritesInfo> goodsfavorites(@FieldMap Map<String, String> map);

    /**
     * The response is parsed into ProcolorInfo rather than a price-specific model, so a field the
     * server adds here must also be added to that class.
     */
    @FormUrlEncoded //获取会员价格 -
    @POST("api/member/getmview")
    Call<ProcolorInfo> getMview(@FieldMap Map<String, String> map);

    @FormUrlEncoded //开通会员
    @POST("api/member/vipopen")
    Call<VipOpenInfo> vipopen(@FieldMap Map<String, String> map);

    /**
     * Opening membership has a second provider-specific route, getWXvipInfo further down. Both
     * post to a path ending in getvipinfo but under different controllers, and each has its own
     * response model.
     */
    @FormUrlEncoded //开通会员 - 支付宝
    @POST("api/alipay/getvipinfo")
    Call<PayAilVipInfo> getvipinfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded //系统消息
    @POST("api/find/systemmsg")
    Call<SystemMsgListInfo> systemmsg(@FieldMap Map<String, String> map);

    /**
     * @param map
     * @Description: 取消收藏 -好物
     */
    @FormUrlEncoded
    @POST("api/Mygoods/goodsoff")
    Call<GoodsSoftInfo> goodsoff(@FieldMap Map<String, String> map);

    @FormUrlEncoded //视频审核列表
    @POST("api/Mygoods/examinelist")
    Call<ReviewInfo> Review(@FieldMap Map<String, String> map);

    @FormUrlEncoded //视频审核详情
    @POST("api/Mygoods/examinedetail")
    Call<ReviewDetailInfo> ReviewDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded //更新SKU
    @POST("api/Mygoods/updatesku")
    Call<SureSkuInfo> SureSku(@FieldMap Map<String, String> map);

    @FormUrlEncoded //修改密码
    @POST("api/mygoods/updinfo")
    Call<UpPassInfo> UpPass(@FieldMap Map<String, String> map);

    @FormUrlEncoded //收货验证 - 获取手机号接口
    @POST("api/mygoods/bindinfo")
    Call<ShouJiYanZhenInfo> bindinfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded //更换手机号
    @POST("api/mygoods/bindtel")
    Call<BindtelInfo> bindtel(@FieldMap Map<String, String> map);

    /**
     * setMy posts to the bare api/member path, the parent of the member routes above, and is
     * parsed into MyFragnmentInfo.
     */
    @FormUrlEncoded//我的等级
    @POST("api/member")
    Call<MyFragnmentInfo> setMy(@FieldMap Map<String, String> map);

    /**
     * Seller-side order routes (list, detail, send, delete) sit under api/mygoods. The buyer-side
     * ones further down sit under api/order.
     */
    @FormUrlEncoded//订单 列表
    @POST("api/mygoods/sellerorderlist")
    Call<SellerOrderListInfo> sellerorderlist(@FieldMap Map<String, String> map);

    @FormUrlEncoded//销售订单详情
    @POST("api/mygoods/sellerorderdetail")
    Call<SellerOrderDetailInfo> sellerorderdetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded//订单 - 发货
    @POST("api/mygoods/send")
    Call<SendGoodsInfo> sendGoods(@FieldMap Map<String, String> map);

    @FormUrlEncoded//提交意见反馈
    @POST("api/member/addmsg")
    Call<SuggesstionInfo> setSuggesstion(@FieldMap Map<String, String> map);

    @FormUrlEncoded//提现记录
    @POST("api/mygoods/cashrecord")
    Call<CashListInfo> cashrecord(@FieldMap Map<String, String> map);

    /**
     * Nothing here makes checkpwd run before updcash. Each is an independent request, and any
     * ordering between them is left to the caller.
     */
    @FormUrlEncoded//申请提现
    @POST("api/mygoods/updcash")
    Call<updcashInfo> updcash(@FieldMap Map<String, String> map);

    @FormUrlEncoded//检测支付密码
    @POST("api/mygoods/checkpwd")
    Call<checkpwdInfo> checkpwd(@FieldMap Map<String, String> map);

    @FormUrlEncoded//微信会员
    @POST("api/WXpay/getvipinfo")
    Call<WXvipInfo> getWXvipInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded//用户反馈列表
    @POST("api/mygoods/updcashlist")
    Call<UpdcashlistInfo> updcashlist(@FieldMap Map<String, String> map);

    @FormUrlEncoded//获得用户信息
    @POST("api/mygoods/checktel")
    Call<CheckTelInfo> checktel(@FieldMap Map<String, String> map);

    /**
     * This and delorder below both post to a path ending in delorder. This one is under
     * api/mygoods and returns sellerDelInfo. The other is under api/order and returns
     * DelorderInfo.
     */
    @FormUrlEncoded//删除订单 -
    @POST("api/mygoods/delorder")
    Call<sellerDelInfo> sellerDel(@FieldMap Map<String, String> map);

    /**
     * The refund routes (refund, refundlist, cancelorder, confirmorder) are separate requests. The
     * interface keeps no state linking them, so anything identifying the order has to travel in
     * each map.
     */
    @FormUrlEncoded //用户端申请退款
    @POST("api/order/refund")
    Call<TIjiaoRefundInfo> refund(@FieldMap Map<String, String> map);

    @FormUrlEncoded //用户端退款申请列表
    @POST("api/order/refundlist")
    Call<RefundlistInfo> refundlist(@FieldMap Map<String, String> map);

    @FormUrlEncoded //用户端退款取消
    @POST("api/order/cancelorder")
    Call<CancelOrderInfo> cancelorder(@FieldMap Map<String, String> map);

    @FormUrlEncoded //用户端退款确认
    @POST("api/order/confirmorder")
    Call<ConfirmOrderInfo> confirmorder(@FieldMap Map<String, String> map);

    @FormUrlEncoded //用户端订单退款申请删除
    @POST("api/order/delorder")
    Call<DelorderInfo> delorder(@FieldMap Map<String, String> map);

    @FormUrlEncoded //买家端订单列表
    @POST("api/order/orderlist")
    Call<myOrderListInfo> orderlist(@FieldMap Map<String, String> map);

    /**
     * The method is named orderdetail but posts to orderdetailV2. Only the annotation decides the
     * path.
     */
    @FormUrlEncoded //买家端订单详情
    @POST("api/order/orderdetailV2")
    Call<MyOrderDetailInfo> orderdetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded //我的分销 - 图片资料
    @POST("api/Mygoods/skuinfo")
    Call<SkuInfo> sku(@FieldMap Map<String, String> map);

    @FormUrlEncoded //检查版本更新
    @POST("api/member/checkupdate")
    Call<CheckupdateInfo> checkupdate(@FieldMap Map<String, String> map);

    @FormUrlEncoded //退出
    @POST("api/Login/logout")
    Call<ExitInfo> getExit(@FieldMap Map<String, String> map);

    //msgV2
    @FormUrlEncoded
    @POST("api/member/msgV2")
    Call<MsgV2Info> getMsgV2(@FieldMap Map<String, String> map);

    //消息 -- 未读消息
    @FormUrlEncoded
    @POST("api/find/msgnum")
    Call<MsgNumInfo> MsgNum(@FieldMap Map<String, String> map);

    @FormUrlEncoded //商品评论
    @POST("api/mygoods/goodscomments")
    Call<GoodsCommentsInfo> goodscomments(@FieldMap Map<String, String> map);

    @FormUrlEncoded //历史记录
    @POST("api/mygoods/historyrecord")
    Call<HistoryrecordInfo> historyrecord(@FieldMap Map<String, String> map);

    /**
     * Named isFirst but posts to api/upload/publishgoods and returns IsFirstUpLoadInfo. It sends
     * only form fields, unlike the multipart getPic below.
     */
    @FormUrlEncoded
    @POST("api/upload/publishgoods")
    Call<IsFirstUpLoadInfo> isFirst(@FieldMap Map<String, String> map);

    /**
     * Each map entry becomes one multipart part named by its key, with the RequestBody supplying
     * the content and media type. Unlike the form methods, the values are not url-encoded.
     * ShopService has a method with the same name that posts to a different upload path.
     */
    @Multipart
    @POST("api/Upload/pic")
    Call<HeadPicInfo> getPic(@PartMap Map<String, RequestBody> requestBodyMap);
}
