/*
 * Turns each remote request into a method that returns at once. The method copies its String
 * arguments into a fresh HashMap under fixed keys, usually adding appFrom=1. It then passes that
 * map to the matching method of the shared service proxy, enqueues the returned Call and passes
 * the outcome to a listener of the nested interface paired with that request. The proxy is built
 * once in the constructor from the injected OkHttpClient and is the only state the methods share.
 * Maps, Calls and Callbacks are all local, so separate invocations never see each other's data,
 * and results reach callers only through their listener.
 */
package com.ixsator.webview.data.service.action;

import com.ixsator.webview.data.service.AbsRemoteAction;
import com.ixsator.webview.data.service.MyService;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each public method sends one request through mMyService and hands the parsed body to a
 * single-method listener. The listener is called from onResponse, or with null from onFailure, so a
 * null listener is not caught when the method is called; it throws later, when the answer arrives.
 * Every method builds a new Call, so the same method can be called again while an earlier request
 * is still in flight.
 */
public class MyAction extends AbsRemoteAction {
    /**
     * Assigned once in the constructor and never reassigned, so every request method of one
     * instance goes through the same proxy reference, and no method can run before it is set.
     */
    private final MyService mMyService;

    /**
     * Receives the OkHttpClient that the base class keeps; this instance stores its own proxy
     * reference, and no request is sent while the constructor runs.
     */
    public MyAction(OkHttpClient httpClient) {
        // Has to be the first statement by Java rules, so the base class has the client before
        // createService below is called.
        super(httpClient);
        // The fixed base address and MyService.class are given only here, so every request method
        // below inherits both from this single call; the address string ends in a slash.
        mMyService = createService("https://api.app.example/", MyService.class);
    }

    /**
     * Argument order is pagesize, p, uid, while getReviewInfo, getPublished and others take uid
     * first. All three are Strings, so a call written for the other order still compiles and sends
     * each value under the wrong key. pagesize and p are forwarded under keys of the same spelling
     * without range or format checks.
     */
    public void GetMyVideoCollectionInfo(String pagesize,String p,String uid,final MyViedeoCollectionListener mMyViedeoCollectionListener){
        // A new map per invocation, so concurrent calls share no mutable map; HashMap keeps no
        // insertion order, so the order of the put calls below does not set the map's iteration
        // order.
        Map<String,String> parms=new HashMap<>();
        // The same literal appears in most methods here; getPro, getPic and getCheckupdate are the
        // ones that leave appFrom out.
        parms.put("appFrom","1");
        parms.put("uid",uid);
        parms.put("p",p);
        parms.put("pagesize",pagesize);
       // Creating the Call sends nothing yet; the request is only started by enqueue on the next
       // statement.
       Call<MyVideocollectionInfo> myVideocollectionInfoCall=mMyService.MyViedoCollection(parms);
       // enqueue returns immediately and the Callback runs later on whatever thread Retrofit
       // delivers callbacks to, so code after this method cannot assume the listener has run.
       myVideocollectionInfoCall.enqueue(new Callback<MyVideocollectionInfo>() {
           @Override
           public void onResponse(Call<MyVideocollectionInfo> call, Response<MyVideocollectionInfo> response) {
               // onResponse also runs for HTTP error statuses, where body() is null, so a server
               // error and a network failure both reach the listener as null and cannot be told
               // apart there.
               mMyViedeoCollectionListener.MyViedeoCollectionListener(response.body());
           }

           @Override
           public void onFailure(Call<MyVideocollectionInfo> call, Throwable t) {
               // t is not forwarded, so the listener learns only that no body arrived; a timeout,
               // a body that could not be converted and a cancelled call all look the same.
               mMyViedeoCollectionListener.MyViedeoCollectionListener(null);
           }
       });
    }

    /**
     * Same argument order and keys as GetMyVideoCollectionInfo, pagesize, p and uid plus appFrom,
     * but sent through MyViedoComment and answered with MyVideoCommentInfo.
     */
    public void GetMyVideoCommentInfo(String pagesize,String p,String uid,final MyViedeoCommentListener mMyViedeoCommentListener){
        Map<String,String> parms=new HashMap<>();
        parms.put("appFrom","1");
        parms.put("uid",uid);
        parms.put("p",p);
        parms.put("pagesize",pagesize);
        Call<MyVideoCommentInfo> myVideoCommentInfoCall=mMyService.MyViedoComment(parms);
        // The Callback is typed to MyVideoCommentInfo, so the service method on the line above
        // must return a Call of that same type or this does not compile.
        myVideoCommentInfoCall.enqueue(new Callback<MyVideoCommentInfo>() {
            @Override
            public void onResponse(Call<MyVideoCommentInfo> call, Response<MyVideoCommentInfo> response) {
                mMyViedeoCommentListener.MyViedeoCommentListener(response.body());
            }

            @Override
            public void onFailure(Call<MyVideoCommentInfo> call, Throwable t) {
                mMyViedeoCommentListener.MyViedeoCommentListener(null);
            }
        });
    }
    /**
     * commentid comes first and uid second; both are Strings sent under keys of the same spelling,
     * so swapped arguments would silently send each value under the other's key.
     */
    public void GetDeleteCommentInfo(String commentid, String uid, final MyDeleteCommentListener mMyDeleteCommentListener){
        Map<String,String> parms=new HashMap<>();
        parms.put("appFrom","1");
        parms.put("uid",uid);
        parms.put("commentid",commentid);
        Call<MyDeleteCommentInfo> myDeleteCommentInfoCall=mMyService.myDeleteComment(parms);
        myDeleteCommentInfoCall.enqueue(new Callback<MyDeleteCommentInfo>() {
            @Override
            public void onResponse(Call<MyDeleteCommentInfo> call, Response<MyDeleteCommentInfo> response) {
                mMyDeleteCommentListener.MyDeleteCommentListener(response.body());
            }

            @Override
            public void onFailure(Call<MyDeleteCommentInfo> call, Throwable t) {
                mMyDeleteCommentListener.MyDeleteCommentListener(null);
            }
        });
    }

    /**
     * Follows the pagesize, p, uid order of the other Get methods above; the MyFollowVideoInfo
     * body from myFollowVideo is handed to the listener unchanged.
     */
    public void GetFollowInfo(String pagesize,String p,String uid,final MyFollowListener mMyFollowListener){
        Map<String,String> parms=new HashMap<>();
        parms.put("appFrom","1");
        parms.put("uid",uid);
        parms.put("p",p);
        parms.put("pagesize",pagesize);
        Call<MyFollowVideoInfo> myFollowCall=mMyService.myFollowVideo(parms);
        myFollowCall.enqueue(new Callback<MyFollowVideoInfo>() {
            @Override
            public void onResponse(Call<MyFollowVideoInfo> call, Response<MyFollowVideoInfo> response) {
                mMyFollowListener.MyFollowListener(response.body());
            }

            @Override
            public void onFailure(Call<MyFollowVideoInfo> call, Throwable t) {
                mMyFollowListener.MyFollowListener(null);
            }
        });
    }
    /**
     * Sends cy_content, cy_email and cy_tel exactly as given; nothing here trims them, checks
     * lengths or checks the format of the email or phone values.
     */
    public void getSuggesstion(String uid,String cy_content,String cy_email,String cy_tel,final SuggesstionListener mSuggesstionListener){
        Map<String,String> parms=new HashMap<>();
        parms.put("appFrom","1");
        parms.put("uid",uid);
        parms.put("cy_content",cy_content);
        parms.put("cy_email",cy_email);
        parms.put("cy_tel",cy_tel);
        // Only uid and the three cy_ values vary; appFrom is the fixed literal shared by most
        // methods.
        Call<SuggesstionInfo> SuggersstionCall=mMyService.setSuggesstion(parms);
        SuggersstionCall.enqueue(new Callback<SuggesstionInfo>() {
            @Override
            public void onResponse(Call<SuggesstionInfo> call, Response<SuggesstionInfo> response) {
                mSuggesstionListener.SuggesstionListener(response.body());
            }

            @Override
            public void onFailure(Call<SuggesstionInfo> call, Throwable t) {
                mSuggesstionListener.SuggesstionListener(null);
            }
        });
    }

    /**
     * Besides uid and appFrom, puts a fixed version value of "2"; because it is a literal, every
     * call sends the same value whatever the caller does.
     */
    public void getMy(String uid, final MyListener mMyListener){
        Map<String,String> parms=new HashMap<>();
        parms.put("appFrom","1");
        parms.put("uid",uid);
        parms.put("version", "2");
        // setMy yields MyFragnmentInfo, the type MyListener expects, so the service signature and
        // the listener interface must change together.
        Call<MyFragnmentInfo> myCall=mMyService.setMy(parms);
        myCall.enqueue(new Callback<MyFragnmentInfo>() {
            @Override
            public void onResponse(Call<MyFragnmentInfo> call, Response<MyFragnmentInfo> response) {
                mMyListener.MyListener(response.body());
            }

            @Override
            public void onFailure(Call<MyFragnmentInfo> call, Throwable t) {
                mMyListener.MyListener(null);
            }
        });
    }

    /**
     * One of the methods without appFrom: the map holds only type, taken as given from the caller.
     */
    public void getPro(String type, final ProListener ProListener){
        Map<String,String> parms=new HashMap<>();
        parms.put("type",type);
        Call<ProcolorInfo> mviewCall=mMyService.getMview(parms);
        mviewCall.enqueue(new Callback<ProcolorInfo>() {
            @Override
            public void onResponse(Call<ProcolorInfo> call, Response<ProcolorInfo> response) {
                // The parameter carries the same name as its type; here the simple name resolves
                // to the variable, so this is an instance call on the caller's listener and not a
                // reference to the interface.
                ProListener.ProListener(response.body());
            }

            @Override
            public void onFailure(Call<ProcolorInfo> call, Throwable t) {
                ProListener.ProListener(null);
            }
        });
    }

    /**
     * Puts uid before appFrom, the reverse of most methods, which makes no difference because
     * HashMap has no order; only uid varies between calls.
     */
    public void getExit(String uid, final ExitListener ExitListener){
        Map<String,String> parms=new HashMap<>();
        parms.put("uid",uid);
        parms.put("appFrom","1");
        Call<ExitInfo> exitCall=mMyService.getExit(parms);
        exitCall.enqueue(new Callback<ExitInfo>() {
            @Override
            public void onResponse(Call<ExitInfo> call, Response<ExitInfo> response) {
                ExitListener.ExitListener(response.body());
            }

            @Override
            public void onFailure(Call<ExitInfo> call, Throwable t) {
                ExitListener.ExitListener(null);
            }
        });
    }

    /**
     * Takes a ready map of RequestBody values and hands it to getPic as is; no appFrom or other
     * fixed entry is added, so every needed entry has to be in file already, and this method does
     * not copy file.
     */
    public void getPic(Map<String, RequestBody> file, final PicListener PicListener){
        Call<HeadPicInfo> picCall=mMyService.getPic(file);
        picCall.enqueue(new Callback<HeadPicInfo>() {
            @Override
            public void onResponse(Call<HeadPicInfo> call, Response<HeadPicInfo> response) {
                // Gets HeadPicInfo, or null when the upload answer has an error status, since that
                // still arrives through onResponse.
                PicListener.PicListener(response.body());
            }

            @Override
            public void onFailure(Call<HeadPicInfo> call, Throwable t) {
                PicListener.PicListener(null);
            }
        });
    }

    /**
     * order_status is forwarded as given; this method does not restrict which values it may take.
     */
    public void getOrderlist(String uid, String order_status, final orderlistListener orderlistListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("order_status",order_status);
        params.put("appFrom","1");
        // The map holds uid, order_status and appFrom; the call goes to orderlist and answers with
        // myOrderListInfo.
        Call<myOrderListInfo> orderlistCall=mMyService.orderlist(params);
        orderlistCall.enqueue(new Callback<myOrderListInfo>() {
            @Override
            public void onResponse(Call<myOrderListInfo> call, Response<myOrderListInfo> response) {
                orderlistListener.orderlistListener(response.body());
            }

            @Override
            public void onFailure(Call<myOrderListInfo> call, Throwable t) {
                orderlistListener.orderlistListener(null);
            }
        });
    }

    /**
     * Keyed by order_goods_id, while getCancelorder and getDelorder key by order_id, so each
     * caller has to pass the id that the method names.
     */
    public void getOrderdetail(String order_goods_id, final orderdetailListener orderdetailListener){
        Map<String,String> params=new HashMap<>();
        params.put("order_goods_id",order_goods_id);
        params.put("appFrom","1");
        Call<MyOrderDetailInfo> orderdetailCall=mMyService.orderdetail(params);
        orderdetailCall.enqueue(new Callback<MyOrderDetailInfo>() {
            @Override
            public void onResponse(Call<MyOrderDetailInfo> call, Response<MyOrderDetailInfo> response) {
                orderdetailListener.orderdetailListener(response.body());
            }

            @Override
            public void onFailure(Call<MyOrderDetailInfo> call, Throwable t) {
                orderdetailListener.orderdetailListener(null);
            }
        });
    }

    /**
     * Sends order_id and appFrom only. A null result does not show whether the order was
     * cancelled, because a failure can happen after the request has already reached the server.
     */
    public void getCancelorder(String order_id, final cancelorderListener cancelorderListener){
        Map<String,String> params=new HashMap<>();
        params.put("order_id",order_id);
        params.put("appFrom","1");
        Call<CancelOrderInfo> cancelorderCall=mMyService.cancelorder(params);
        cancelorderCall.enqueue(new Callback<CancelOrderInfo>() {
            @Override
            public void onResponse(Call<CancelOrderInfo> call, Response<CancelOrderInfo> response) {
                cancelorderListener.cancelorderListener(response.body());
            }

            @Override
            public void onFailure(Call<CancelOrderInfo> call, Throwable t) {
                cancelorderListener.cancelorderListener(null);
            }
        });
    }

    /**
     * Same inputs as getCancelorder, order_id plus appFrom, but goes through delorder with
     * DelorderInfo as the result type; as there, a null result leaves the outcome unknown.
     */
    public void getDelorder(String order_id,final DelorderInfoListener DelorderInfoListener){
        Map<String,String> params=new HashMap<>();
        params.put("order_id",order_id);
        params.put("appFrom","1");
        Call<DelorderInfo> delorderCall=mMyService.delorder(params);
        delorderCall.enqueue(new Callback<DelorderInfo>() {
            @Override
            public void onResponse(Call<DelorderInfo> call, Response<DelorderInfo> response) {
                DelorderInfoListener.DelorderInfoListener(response.body());
            }

            @Override
            public void onFailure(Call<DelorderInfo> call, Throwable t) {
                DelorderInfoListener.DelorderInfoListener(null);
            }
        });
    }

    /**
     * Takes the same order_goods_id as getTijiaoRefund but sends only that id and appFrom, through
     * refundlist.
     */
    public void getRefund(String order_goods_id, final RefundlistListener RefundlistListener){
        Map<String,String> params=new HashMap<>();
        params.put("order_goods_id",order_goods_id);
        params.put("appFrom","1");
        Call<RefundlistInfo> refundlistCall=mMyService.refundlist(params);
        refundlistCall.enqueue(new Callback<RefundlistInfo>() {
            @Override
            public void onResponse(Call<RefundlistInfo> call, Response<RefundlistInfo> response) {
                RefundlistListener.RefundlistListener(response.body());
            }

            @Override
            public void onFailure(Call<RefundlistInfo> call, Throwable t) {
                RefundlistListener.RefundlistListener(null);
            }
        });
    }

    /**
     * Adds refund_reason, refund_tel and refund_name beside order_goods_id; all four are plain
     * Strings, and an empty string is put into the map like any other value.
     */
    public void getTijiaoRefund(String order_goods_id, String refund_reason, String refund_tel,
                            String refund_name, final TIjiaoRefundInfoListener TIjiaoRefundInfoListener){
        Map<String,String> params=new HashMap<>();
        params.put("order_goods_id",order_goods_id);
        params.put("refund_reason",refund_reason);
        params.put("refund_tel",refund_tel);
        params.put("refund_name",refund_name);
        params.put("appFrom","1");
        // The service method here is refund, not refundlist; the two refund methods differ only in
        // that target, the extra keys and the result type.
        Call<TIjiaoRefundInfo> refundCall=mMyService.refund(params);
        refundCall.enqueue(new Callback<TIjiaoRefundInfo>() {
            @Override
            public void onResponse(Call<TIjiaoRefundInfo> call, Response<TIjiaoRefundInfo> response) {
                TIjiaoRefundInfoListener.TIjiaoRefundInfoListener(response.body());
            }

            @Override
            public void onFailure(Call<TIjiaoRefundInfo> call, Throwable t) {
                TIjiaoRefundInfoListener.TIjiaoRefundInfoListener(null);
            }
        });
    }
    /**
     * Sends uid and appFrom to isFirst; the listener's method is FirstListener, the only listener
     * in this class whose method name differs from its interface name.
     */
    public void getIsFirst(String uid, final isFirstListener isFirstListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("appFrom","1");
        Call<IsFirstUpLoadInfo> isFirstCall=mMyService.isFirst(params);
        isFirstCall.enqueue(new Callback<IsFirstUpLoadInfo>() {
            @Override
            public void onResponse(Call<IsFirstUpLoadInfo> call, Response<IsFirstUpLoadInfo> response) {
                // Calls FirstListener because that is what isFirstListener declares; renaming
                // either side alone breaks compilation.
                isFirstListener.FirstListener(response.body());
            }

            @Override
            public void onFailure(Call<IsFirstUpLoadInfo> call, Throwable t) {
                isFirstListener.FirstListener(null);
            }
        });
    }
    /**
     * Sends uid, tel, code, applyid, pwd1 and pwd2 to bindinfo; this method does not compare pwd1
     * with pwd2 or check any of the values before sending them.
     */
    public void getYanZhen(String uid,String tel,String code,String applyid,String pwd1,String pwd2,
                           final shoujiyanzhentListener shoujiyanzhentListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("tel",tel);
        params.put("code",code);
        params.put("applyid",applyid);
        params.put("pwd1",pwd1);
        params.put("pwd2",pwd2);
        params.put("appFrom","1");
        // The result type is ShouJiYanZhenInfo and the listener is shoujiyanzhentListener, both
        // passed through without any change.
        Call<ShouJiYanZhenInfo> yanzhnenCall=mMyService.bindinfo(params);
        yanzhnenCall.enqueue(new Callback<ShouJiYanZhenInfo>() {
            @Override
            public void onResponse(Call<ShouJiYanZhenInfo> call, Response<ShouJiYanZhenInfo> response) {
                shoujiyanzhentListener.shoujiyanzhentListener(response.body());
            }

            @Override
            public void onFailure(Call<ShouJiYanZhenInfo> call, Throwable t) {
                shoujiyanzhentListener.shoujiyanzhentListener(null);
            }
        });
    }
    /**
     * Sends uid, the paging values and appFrom=1.
     */
    public void getReviewInfo(String uid,String pagesize,String p,final reviewInfoListener reviewInfoListener){
        // uid is the first argument here, whereas GetMyVideoCollectionInfo and getSystemMsgLis
        // take it last; since all are Strings, mixing up the two orders still compiles.
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("pagesize",pagesize);
        params.put("p",p);
        params.put("appFrom","1");
        Call<ReviewInfo> reviewCall=mMyService.Review(params);
        reviewCall.enqueue(new Callback<ReviewInfo>() {
            @Override
            public void onResponse(Call<ReviewInfo> call, Response<ReviewInfo> response) {
                reviewInfoListener.reviewInfoListener(response.body());
            }

            @Override
            public void onFailure(Call<ReviewInfo> call, Throwable t) {
                reviewInfoListener.reviewInfoListener(null);
            }
        });
    }
    /**
     * issue_id is the only value that varies; ReviewDetail answers with ReviewDetailInfo, which
     * goes to the listener unchanged.
     */
    public void getReviewDetail(String issue_id, final ReviewDetailListener ReviewDetailListener){
        Map<String,String> params=new HashMap<>();
        params.put("issue_id",issue_id);
        params.put("appFrom","1");
        Call<ReviewDetailInfo> reviewDetailCall=mMyService.ReviewDetail(params);
        reviewDetailCall.enqueue(new Callback<ReviewDetailInfo>() {
            @Override
            public void onResponse(Call<ReviewDetailInfo> call, Response<ReviewDetailInfo> response) {
                ReviewDetailListener.ReviewDetailListener(response.body());
            }

            @Override
            public void onFailure(Call<ReviewDetailInfo> call, Throwable t) {
                ReviewDetailListener.ReviewDetailListener(null);
            }
        });
    }
    /**
     * Same uid, pagesize, p order as getReviewInfo, so a caller can switch between the two by
     * changing only the method and listener type.
     */
    public void getPublished(String uid,String pagesize,String p,final PublishedListListener PublishedListListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("pagesize",pagesize);
        params.put("p",p);
        params.put("appFrom","1");
        Call<PublishedListInfo> publishedCall=mMyService.published(params);
        publishedCall.enqueue(new Callback<PublishedListInfo>() {
            @Override
            public void onResponse(Call<PublishedListInfo> call, Response<PublishedListInfo> response) {
                PublishedListListener.PublishedListListener(response.body());
            }

            @Override
            public void onFailure(Call<PublishedListInfo> call, Throwable t) {
                PublishedListListener.PublishedListListener(null);
            }
        });
    }
    /**
     * Calls goodsoff with goods_id; each invocation has its own map and Callback, so two goods ids
     * can be in flight at once and each listener receives only its own answer.
     */
    public void getGoodsSoft(String goods_id, final GoodsSoftListener GoodsSoftListener){
        Map<String,String> params=new HashMap<>();
        params.put("goods_id",goods_id);
        params.put("appFrom","1");
        Call<GoodsSoftInfo> goodsoffCall=mMyService.goodsoff(params);
        goodsoffCall.enqueue(new Callback<GoodsSoftInfo>() {
            @Override
            public void onResponse(Call<GoodsSoftInfo> call, Response<GoodsSoftInfo> response) {
                GoodsSoftListener.GoodsSoftListener(response.body());
            }

            @Override
            public void onFailure(Call<GoodsSoftInfo> call, Throwable t) {
                GoodsSoftListener.GoodsSoftListener(null);
            }
        });
    }
    /**
     * Only goods_id varies; getSureSku sends that same key plus attr to a different service
     * method.
     */
    public void getSkuList(String goods_id,final SkuListener SkuListener){
        Map<String,String> params=new HashMap<>();
        params.put("goods_id",goods_id);
        params.put("appFrom","1");
        Call<SkuInfo> skuCall=mMyService.sku(params);
        skuCall.enqueue(new Callback<SkuInfo>() {
            @Override
            public void onResponse(Call<SkuInfo> call, Response<SkuInfo> response) {
                SkuListener.SkuListener(response.body());
            }

            @Override
            public void onFailure(Call<SkuInfo> call, Throwable t) {
                SkuListener.SkuListener(null);
            }
        });
    }

    /**
     * attr is sent as one String; if several choices must be combined into it, that has to happen
     * before this call, since nothing here builds or checks it.
     */
    public void getSureSku(String goods_id, String attr, final SureSkuListener SureSkuListener){
        Map<String,String> params=new HashMap<>();
        params.put("goods_id",goods_id);
        params.put("attr",attr);
        params.put("appFrom","1");
        Call<SureSkuInfo> sureSkuCall=mMyService.SureSku(params);
        sureSkuCall.enqueue(new Callback<SureSkuInfo>() {
            @Override
            public void onResponse(Call<SureSkuInfo> call, Response<SureSkuInfo> response) {
                SureSkuListener.SureSkuListener(response.body());
            }

            @Override
            public void onFailure(Call<SureSkuInfo> call, Throwable t) {
                SureSkuListener.SureSkuListener(null);
            }
        });
    }

    /**
     * Calls cashrecord, a service name that differs from this method's; only uid varies.
     */
    public void getCashList(String uid, final CashListListener CashListListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("appFrom","1");
        Call<CashListInfo> cashrecordCall=mMyService.cashrecord(params);
        cashrecordCall.enqueue(new Callback<CashListInfo>() {
            @Override
            public void onResponse(Call<CashListInfo> call, Response<CashListInfo> response) {
                CashListListener.CashListListener(response.body());
            }

            @Override
            public void onFailure(Call<CashListInfo> call, Throwable t) {
                CashListListener.CashListListener(null);
            }
        });
    }

    /**
     * Same inputs as getCashList, uid and appFrom, yet it calls updcashlist and yields
     * UpdcashlistInfo, so equal arguments do not make the two interchangeable.
     */
    public void getUpdcashlist(String uid, final UpdcashlistListener UpdcashlistListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("appFrom","1");
        Call<UpdcashlistInfo> updcashlistCall=mMyService.updcashlist(params);
        updcashlistCall.enqueue(new Callback<UpdcashlistInfo>() {
            @Override
            public void onResponse(Call<UpdcashlistInfo> call, Response<UpdcashlistInfo> response) {
                UpdcashlistListener.UpdcashlistListener(response.body());
            }

            @Override
            public void onFailure(Call<UpdcashlistInfo> call, Throwable t) {
                UpdcashlistListener.UpdcashlistListener(null);
            }
        });
    }

    /**
     * Takes uid then cash_num, while getcheckpwd takes the same two values as cash_num then uid;
     * copying a call between them needs the arguments swapped.
     */
    public void getUpdcash(String uid, String cash_num, final updcashInfoListener updcashInfoListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("cash_num",cash_num);
        params.put("appFrom","1");
        // cash_num is forwarded as a String, so no number parsing, rounding or range check happens
        // in this method.
        Call<updcashInfo> updcashCall=mMyService.updcash(params);
        updcashCall.enqueue(new Callback<updcashInfo>() {
            @Override
            public void onResponse(Call<updcashInfo> call, Response<updcashInfo> response) {
                updcashInfoListener.updcashInfoListener(response.body());
            }

            @Override
            public void onFailure(Call<updcashInfo> call, Throwable t) {
                updcashInfoListener.updcashInfoListener(null);
            }
        });
    }

    /**
     * cash_num is the first parameter but is put into the map after uid, which has no effect on
     * the map; pwd goes in as given beside them.
     */
    public void getcheckpwd(String cash_num, String uid, String pwd, final checkpwdListener checkpwdListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("cash_num",cash_num);
        params.put("pwd",pwd);
        params.put("appFrom","1");
        Call<checkpwdInfo> checkpwdCall=mMyService.checkpwd(params);
        checkpwdCall.enqueue(new Callback<checkpwdInfo>() {
            @Override
            public void onResponse(Call<checkpwdInfo> call, Response<checkpwdInfo> response) {
                checkpwdListener.checkpwdListener(response.body());
            }

            @Override
            public void onFailure(Call<checkpwdInfo> call, Throwable t) {
                checkpwdListener.checkpwdListener(null);
            }
        });
    }
    /**
     * Takes only uid and sends no pagesize or p, unlike getGoodsFavoritesList and
     * getGoodsComments.
     */
    public void getSellerOrderList(String uid,final SellerOrderListListener SellerOrderListListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("appFrom","1");
        Call<SellerOrderListInfo> sellerorderlistCall=mMyService.sellerorderlist(params);
        sellerorderlistCall.enqueue(new Callback<SellerOrderListInfo>() {
            @Override
            public void onResponse(Call<SellerOrderListInfo> call, Response<SellerOrderListInfo> response) {
                SellerOrderListListener.SellerOrderListListener(response.body());
            }

            @Override
            public void onFailure(Call<SellerOrderListInfo> call, Throwable t) {
                SellerOrderListListener.SellerOrderListListener(null);
            }
        });
    }
    /**
     * uid, pagesize, p order, matching getReviewInfo and getPublished; all three plus appFrom go
     * to goodsfavorites.
     */
    public void getGoodsFavoritesList(String uid, String pagesize, String p,
                                      final GoodsFavoritesListListener GoodsFavoritesListListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("pagesize",pagesize);
        params.put("p",p);
        params.put("appFrom","1");
        Call<GoodsFavoritesInfo> goodsfavoritesCall=mMyService.goodsfavorites(params);
        goodsfavoritesCall.enqueue(new Callback<GoodsFavoritesInfo>() {
            @Override
            public void onResponse(Call<GoodsFavoritesInfo> call, Response<GoodsFavoritesInfo> response) {
                GoodsFavoritesListListener.GoodsFavoritesListListener(response.body());
            }

            @Override
            public void onFailure(Call<GoodsFavoritesInfo> call, Throwable t) {
                GoodsFavoritesListListener.GoodsFavoritesListListener(null);
            }
        });
    }
    /**
     * Keyed by order_goods_id like getOrderdetail, but calls sellerorderdetail and yields
     * SellerOrderDetailInfo, so the same id can be sent to either method.
     */
    public void getSellerOrderDetail(String order_goods_id, final SellerOrderDetailListener SellerOrderDetailListener){
        Map<String,String> params=new HashMap<>();
        params.put("order_goods_id",order_goods_id);
        params.put("appFrom","1");
        Call<SellerOrderDetailInfo> sellerorderdetailCall=mMyService.sellerorderdetail(params);
        sellerorderdetailCall.enqueue(new Callback<SellerOrderDetailInfo>() {
            @Override
            public void onResponse(Call<SellerOrderDetailInfo> call, Response<SellerOrderDetailInfo> response) {
                SellerOrderDetailListener.SellerOrderDetailListener(response.body());
            }

            @Override
            public void onFailure(Call<SellerOrderDetailInfo> call, Throwable t) {
                SellerOrderDetailListener.SellerOrderDetailListener(null);
            }
        });
    }
    /**
     * tracking_name and tracking_number travel with order_goods_id; none of the three is checked
     * for null or empty values here.
     */
    public void getsendGoods(String order_goods_id, String tracking_name, String tracking_number,
                             final SendGoodsListener SendGoodsListener){
        Map<String,String> params=new HashMap<>();
        params.put("order_goods_id",order_goods_id);
        params.put("tracking_name",tracking_name);
        params.put("tracking_number",tracking_number);
        params.put("appFrom","1");
        Call<SendGoodsInfo> sendGoodsCall=mMyService.sendGoods(params);
        sendGoodsCall.enqueue(new Callback<SendGoodsInfo>() {
            @Override
            public void onResponse(Call<SendGoodsInfo> call, Response<SendGoodsInfo> response) {
                SendGoodsListener.SendGoodsListener(response.body());
            }

            @Override
            public void onFailure(Call<SendGoodsInfo> call, Throwable t) {
                SendGoodsListener.SendGoodsListener(null);
            }
        });
    }
    /**
     * Same uid, pagesize, p order as getPublished, sent to goodscomments with GoodsCommentsInfo as
     * the result.
     */
    public void getGoodsComments(String uid,String pagesize,String p,final GoodsCommentsListener GoodsCommentsListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("pagesize",pagesize);
        params.put("p",p);
        params.put("appFrom","1");
        Call<GoodsCommentsInfo> goodscommentsCall=mMyService.goodscomments(params);
        goodscommentsCall.enqueue(new Callback<GoodsCommentsInfo>() {
            @Override
            public void onResponse(Call<GoodsCommentsInfo> call, Response<GoodsCommentsInfo> response) {
                GoodsCommentsListener.GoodsCommentsListener(response.body());
            }

            @Override
            public void onFailure(Call<GoodsCommentsInfo> call, Throwable t) {
                GoodsCommentsListener.GoodsCommentsListener(null);
            }
        });
    }

    /**
     * Only order_goods_id varies; as with the cancel and delete methods, a null result does not
     * show whether the server acted on the request.
     */
    public void getConfirmOrder(String order_goods_id, final ConfirmOrderListener ConfirmOrderListener){
        Map<String,String> params=new HashMap<>();
        params.put("order_goods_id",order_goods_id);
        params.put("appFrom","1");
        Call<ConfirmOrderInfo> confirmorderCall=mMyService.confirmorder(params);
        confirmorderCall.enqueue(new Callback<ConfirmOrderInfo>() {
            @Override
            public void onResponse(Call<ConfirmOrderInfo> call, Response<ConfirmOrderInfo> response) {
                ConfirmOrderListener.ConfirmOrderListener(response.body());
            }

            @Override
            public void onFailure(Call<ConfirmOrderInfo> call, Throwable t) {
                ConfirmOrderListener.ConfirmOrderListener(null);
            }
        });
    }

    /**
     * Argument order is tel, code, uid; getChecktel takes tel and code in the same order without
     * uid, while getYanZhen and getUpPassInfo put uid first.
     */
    public void getBindtel(String tel, String code,String uid, final BindtelListener BindtelListener){
        Map<String,String> params=new HashMap<>();
        params.put("tel",tel);
        params.put("code",code);
        params.put("uid",uid);
        params.put("appFrom","1");
        Call<BindtelInfo> bindtelCall=mMyService.bindtel(params);
        bindtelCall.enqueue(new Callback<BindtelInfo>() {
            @Override
            public void onResponse(Call<BindtelInfo> call, Response<BindtelInfo> response) {
                BindtelListener.BindtelListener(response.body());
            }

            @Override
            public void onFailure(Call<BindtelInfo> call, Throwable t) {
                BindtelListener.BindtelListener(null);
            }
        });
    }
    /**
     * Sends tel and code with appFrom but no uid, to checktel.
     */
    public void getChecktel(String tel, String code, final CheckTelListener CheckTelListener){
        Map<String,String> params=new HashMap<>();
        params.put("tel",tel);
        params.put("code",code);
        params.put("appFrom","1");
        Call<CheckTelInfo> checktelCall=mMyService.checktel(params);
        checktelCall.enqueue(new Callback<CheckTelInfo>() {
            @Override
            public void onResponse(Call<CheckTelInfo> call, Response<CheckTelInfo> response) {
                CheckTelListener.CheckTelListener(response.body());
            }

            @Override
            public void onFailure(Call<CheckTelInfo> call, Throwable t) {
                CheckTelListener.CheckTelListener(null);
            }
        });
    }
    /**
     * Only uid varies; historyrecord answers with HistoryrecordInfo.
     */
    public void getHistoryrecord(String uid, final HistoryrecordListener HistoryrecordListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("appFrom","1");
        Call<HistoryrecordInfo> historyrecordCall=mMyService.historyrecord(params);
        historyrecordCall.enqueue(new Callback<HistoryrecordInfo>() {
            @Override
            public void onResponse(Call<HistoryrecordInfo> call, Response<HistoryrecordInfo> response) {
                HistoryrecordListener.HistoryrecordListener(response.body());
            }

            @Override
            public void onFailure(Call<HistoryrecordInfo> call, Throwable t) {
                HistoryrecordListener.HistoryrecordListener(null);
            }
        });
    }
    /**
     * Takes no request values: the map holds only appFrom, so every call sends the same parameters
     * and differs only in its listener.
     */
    public void getMember(final MemberListener MemberListener){
        Map<String,String> params=new HashMap<>();
        params.put("appFrom","1");
        Call<MemberInfo> memberCall=mMyService.member(params);
        memberCall.enqueue(new Callback<MemberInfo>() {
            @Override
            public void onResponse(Call<MemberInfo> call, Response<MemberInfo> response) {
                MemberListener.MemberListener(response.body());
            }

            @Override
            public void onFailure(Call<MemberInfo> call, Throwable t) {
                MemberListener.MemberListener(null);
            }
        });
    }
    /**
     * type is fixed to nickname and the new value goes under val, both through editInfo; this
     * method offers no way to set type to anything else.
     */
    public void getNickName(String uid, String val, final NickNameListener NickNameListener){
        Map<String,String> params=new HashMap<>();
        params.put("appFrom","1");
        params.put("type","nickname");
        params.put("uid",uid);
        params.put("val",val);
        // The local name editInfoCall follows the service method, while the result type is
        // NickNameInfo.
        Call<NickNameInfo> editInfoCall=mMyService.editInfo(params);
        editInfoCall.enqueue(new Callback<NickNameInfo>() {
            @Override
            public void onResponse(Call<NickNameInfo> call, Response<NickNameInfo> response) {
                NickNameListener.NickNameListener(response.body());
            }

            @Override
            public void onFailure(Call<NickNameInfo> call, Throwable t) {
                NickNameListener.NickNameListener(null);
            }
        });
    }
    /**
     * Calls sellerDel with order_goods_id and appFrom; note the lower-case listener type
     * sellerDelListener.
     */
    public void getsellerDel(String order_goods_id, final sellerDelListener sellerDelListener){
        Map<String,String> params=new HashMap<>();
        params.put("appFrom","1");
        params.put("order_goods_id",order_goods_id);
        Call<sellerDelInfo> sellerDelCall=mMyService.sellerDel(params);
        sellerDelCall.enqueue(new Callback<sellerDelInfo>() {
            @Override
            public void onResponse(Call<sellerDelInfo> call, Response<sellerDelInfo> response) {
                sellerDelListener.sellerDelListener(response.body());
            }

            @Override
            public void onFailure(Call<sellerDelInfo> call, Throwable t) {
                sellerDelListener.sellerDelListener(null);
            }
        });
    }
    /**
     * Sends uid, tel, code, pwd1 and pwd2, the keys of getYanZhen without applyid, but to UpPass
     * with UpPassInfo as the result.
     */
    public void getUpPassInfo(String uid, String tel, String code, String pwd1,
                              String pwd2, final UpPassListener UpPassListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("tel",tel);
        params.put("code",code);
        params.put("pwd1",pwd1);
        params.put("pwd2",pwd2);
        params.put("appFrom","1");
        Call<UpPassInfo> upPassCall=mMyService.UpPass(params);
        upPassCall.enqueue(new Callback<UpPassInfo>() {
            @Override
            public void onResponse(Call<UpPassInfo> call, Response<UpPassInfo> response) {
                UpPassListener.UpPassListener(response.body());
            }

            @Override
            public void onFailure(Call<UpPassInfo> call, Throwable t) {
                UpPassListener.UpPassListener(null);
            }
        });
    }
    public void getMsgNumInfo(String uid, final MsgNumIListener MsgNumIListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("appFrom","1");
        Call<MsgNumInfo> msgNumCall=mMyService.MsgNum(params);
        msgNumCall.enqueue(new Callback<MsgNumInfo>() {
            @Override
            public void onResponse(Call<MsgNumInfo> call, Response<MsgNumInfo> response) {
                MsgNumIListener.MsgNumIListener(response.body());
            }

            @Override
            public void onFailure(Call<MsgNumInfo> call, Throwable t) {
                MsgNumIListener.MsgNumIListener(null);
            }
        });
    }
    /**
     * Order is pagesize, p, uid, like GetMyVideoCollectionInfo and unlike the uid-first methods;
     * keys are uid, pagesize, p and appFrom.
     */
    public void getSystemMsgLis(String pagesize, String p, String uid,
                                final SystemMsgLisListener SystemMsgLisListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("pagesize",pagesize);
        params.put("p",p);
        params.put("appFrom","1");
        Call<SystemMsgListInfo> systemmsgCall=mMyService.systemmsg(params);
        systemmsgCall.enqueue(new Callback<SystemMsgListInfo>() {
            @Override
            public void onResponse(Call<SystemMsgListInfo> call, Response<SystemMsgListInfo> response) {
                SystemMsgLisListener.SystemMsgLisListener(response.body());
            }

            @Override
            public void onFailure(Call<SystemMsgListInfo> call, Throwable t) {
                SystemMsgLisListener.SystemMsgLisListener(null);
            }
        });
    }
    /**
     * The map stays empty: no uid and no appFrom, so the request carries no caller data from this
     * method.
     */
    public void getCheckupdate(final CheckupdateListener CheckupdateListener){
        Map<String,String> params=new HashMap<>();
        // An empty map is still passed, in the same form the other methods use for their
        // parameters.
        Call<CheckupdateInfo> checkupdateCall=mMyService.checkupdate(params);
        checkupdateCall.enqueue(new Callback<CheckupdateInfo>() {
            @Override
            public void onResponse(Call<CheckupdateInfo> call, Response<CheckupdateInfo> response) {
                CheckupdateListener.CheckupdateListener(response.body());
            }

            @Override
            public void onFailure(Call<CheckupdateInfo> call, Throwable t) {
                CheckupdateListener.CheckupdateListener(null);
            }
        });
    }

    /**
     * Only uid varies; vipopen answers with VipOpenInfo.
     */
    public void getVipOpen(String uid, final VipOpenListener VipOpenListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("appFrom","1");
        Call<VipOpenInfo> vipopenCall=mMyService.vipopen(params);
        vipopenCall.enqueue(new Callback<VipOpenInfo>() {
            @Override
            public void onResponse(Call<VipOpenInfo> call, Response<VipOpenInfo> response) {
                VipOpenListener.VipOpenListener(response.body());
            }

            @Override
            public void onFailure(Call<VipOpenInfo> call, Throwable t) {
                VipOpenListener.VipOpenListener(null);
            }
        });
    }

    /**
     * type is the caller's String beside appFrom; getPro puts the same key but without appFrom and
     * sends it through getMview instead.
     */
    public void getPicload(String type, final PicloadListener PicloadListener){
        Map<String,String> params=new HashMap<>();
        params.put("type",type);
        params.put("appFrom","1");
        Call<PicloadInfo> picloadCall=mMyService.picload(params);
        picloadCall.enqueue(new Callback<PicloadInfo>() {
            @Override
            public void onResponse(Call<PicloadInfo> call, Response<PicloadInfo> response) {
                PicloadListener.PicloadListener(response.body());
            }

            @Override
            public void onFailure(Call<PicloadInfo> call, Throwable t) {
                PicloadListener.PicloadListener(null);
            }
        });
    }
    /**
     * Sends uid and rule_id to getvipinfo; getWXvip takes the same two arguments and keys but
     * calls getWXvipInfo, so the two differ only in target and result type.
     */
    public void getPayAilVip(String uid, String rule_id, final PayAilVipListener PayAilVipListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("rule_id",rule_id);
        params.put("appFrom","1");
        Call<PayAilVipInfo> vipinfoCall=mMyService.getvipinfo(params);
        vipinfoCall.enqueue(new Callback<PayAilVipInfo>() {
            @Override
            public void onResponse(Call<PayAilVipInfo> call, Response<PayAilVipInfo> response) {
                PayAilVipListener.PayAilVipListener(response.body());
            }

            @Override
            public void onFailure(Call<PayAilVipInfo> call, Throwable t) {
                PayAilVipListener.PayAilVipListener(null);
            }
        });
    }
    /**
     * Same keys as getPayAilVip, uid, rule_id and appFrom, but the call goes to getWXvipInfo and
     * yields WXvipInfo.
     */
    public void getWXvip(String uid, String rule_id, final WXvipListener WXvipListener){
        Map<String,String> params=new HashMap<>();
        params.put("uid",uid);
        params.put("rule_id",rule_id);
        params.put("appFrom","1");
        // Each call builds its own Call from the same proxy, so repeated calls with equal
        // arguments send separate requests.
        Call<WXvipInfo> wxVipInfoCall=mMyService.getWXvipInfo(params);
        wxVipInfoCall.enqueue(new Callback<WXvipInfo>() {
            @Override
            public void onResponse(Call<WXvipInfo> call, Response<WXvipInfo> response) {
                WXvipListener.WXvipListener(response.body());
            }

            @Override
            public void onFailure(Call<WXvipInfo> call, Throwable t) {
                WXvipListener.WXvipListener(null);
            }
        });
    }
    /**
     * Like getMember, this sends only appFrom; it yields MsgV2Info, unlike getMsgNumInfo, which
     * also needs a uid.
     */
    public void getMsgV2(final MsgV2Listener MsgV2Listener){
        Map<String,String> params=new HashMap<>();
        params.put("appFrom","1");
        Call<MsgV2Info> msgV2Call=mMyService.getMsgV2(params);
        msgV2Call.enqueue(new Callback<MsgV2Info>() {
            @Override
            public void onResponse(Call<MsgV2Info> call, Response<MsgV2Info> response) {
                MsgV2Listener.MsgV2Listener(response.body());
            }

            @Override
            public void onFailure(Call<MsgV2Info> call, Throwable t) {
                MsgV2Listener.MsgV2Listener(null);
            }
        });
    }

    /**
     * Each interface below declares one method that takes the parsed response body of its request.
     * That body can be null, because it comes straight from Retrofit's body(), or the request failed.
     */
    public interface MyViedeoCollectionListener{
        /**
         * Called once per request, from either onResponse or onFailure, never both, so an
         * implementation can treat each call as the final result of one request.
         */
        void MyViedeoCollectionListener(MyVideocollectionInfo mMyVideocollectionInfo);
    }
    public interface MyViedeoCommentListener{
        void MyViedeoCommentListener(MyVideoCommentInfo mMyVideoCommentInfo);
    }
    public interface MyDeleteCommentListener{
        /**
         * The result of GetDeleteCommentInfo arrives here once, whether the deletion was answered
         * or the request failed.
         */
        void MyDeleteCommentListener(MyDeleteCommentInfo mMyDeleteCommentInfo);

    }
    public interface MyFollowListener{
        void MyFollowListener(MyFollowVideoInfo mMyFollowVideoInfo);
    }
    public interface SuggesstionListener{
        void SuggesstionListener(SuggesstionInfo mSuggesstionInfo);
    }
    public interface MyListener{
        void MyListener(MyFragnmentInfo mMyFragnmentInfo);
    }
    public interface ProListener{
        void ProListener(ProcolorInfo mProcolorInfo);
    }
    public interface ExitListener{
        void ExitListener(ExitInfo mExitInfo);
    }
    public interface PicListener{
        void PicListener(HeadPicInfo mHeadPicInfo);
    }
    public interface orderlistListener{
        void orderlistListener(myOrderListInfo orderListInfo);
    }
    public interface orderdetailListener{
        void orderdetailListener(MyOrderDetailInfo myOrderDetailInfo);
    }
    public interface cancelorderListener{
        void cancelorderListener(CancelOrderInfo cancelOrderInfo);
    }
    public interface DelorderInfoListener{
        void DelorderInfoListener(DelorderInfo mDelorderInfo);
    }
    public interface RefundlistListener{
        void RefundlistListener(RefundlistInfo mRefundlistInfo);
    }
    public interface TIjiaoRefundInfoListener{
        void TIjiaoRefundInfoListener(TIjiaoRefundInfo mTIjiaoRefundInfo);
    }
    public interface isFirstListener{
        /**
         * The method is FirstListener while the interface is isFirstListener; implementations must
         * override FirstListener.
         */
        void FirstListener(IsFirstUpLoadInfo mIsFirstUpLoadInfo);
    }
    public interface shoujiyanzhentListener{
        void shoujiyanzhentListener(ShouJiYanZhenInfo mShouJiYanZhenInfo);
    }
    public interface reviewInfoListener{
        /**
         * The parameter name matches its type; parameter names in an interface do not bind
         * implementations, which can choose their own.
         */
        void reviewInfoListener(ReviewInfo ReviewInfo);
    }
    public interface ReviewDetailListener{
        void ReviewDetailListener(ReviewDetailInfo reviewDetailInfo);
    }
    public interface PublishedListListener{
        void PublishedListListener(PublishedListInfo publishedListInfo);
    }
    public interface GoodsSoftListener{
        void GoodsSoftListener(GoodsSoftInfo goodsSoftInfo);
    }
    public interface SkuListener{
        void SkuListener(SkuInfo SkuListInfo);
    }
    public interface SureSkuListener{
        void SureSkuListener(SureSkuInfo SureSkuInfo);
    }
    public interface CashListListener{
        void CashListListener(CashListInfo cashListInfo);
    }
    public interface UpdcashlistListener{
        void UpdcashlistListener(UpdcashlistInfo updcashlistInfo);
    }
    public interface updcashInfoListener{
        /**
         * The interface and its method both start in lower case and the parameter matches the type
         * updcashInfo.
         */
        void updcashInfoListener(updcashInfo updcashInfo);
    }
    public interface checkpwdListener{
        void checkpwdListener(checkpwdInfo mcheckpwdInfo);
    }
    public interface SellerOrderListListener{
        void SellerOrderListListener(SellerOrderListInfo mSellerOrderListInfo);
    }
    public interface GoodsFavoritesListListener{
        void GoodsFavoritesListListener(GoodsFavoritesInfo mGoodsFavoritesInfo);
    }
    public interface SellerOrderDetailListener{
        void SellerOrderDetailListener(SellerOrderDetailInfo mSellerOrderDetailInfo);
    }
    public interface SendGoodsListener{
        void SendGoodsListener(SendGoodsInfo mSendGoodsInfo);
    }
    public interface GoodsCommentsListener{
        void GoodsCommentsListener(GoodsCommentsInfo mGoodsCommentsInfo);
    }
    public interface ConfirmOrderListener{
        void ConfirmOrderListener(ConfirmOrderInfo mConfirmOrderInfo);
    }
    public interface BindtelListener{
        void BindtelListener(BindtelInfo mBindtelInfo);
    }
    public interface CheckTelListener{
        void CheckTelListener(CheckTelInfo mCheckTelInfo);
    }
    public interface HistoryrecordListener{
        void HistoryrecordListener(HistoryrecordInfo mHistoryrecordInfo);
    }
    public interface MemberListener{
        void MemberListener(MemberInfo mMemberInfo);
    }
    public interface NickNameListener{
        void NickNameListener(NickNameInfo mNickNameInfo);
    }
    public interface sellerDelListener{
        void sellerDelListener(sellerDelInfo msellerDelInfo);
    }
    public interface UpPassListener{
        void UpPassListener(UpPassInfo mUpPassInfo);
    }
    public interface MsgNumIListener{
        void MsgNumIListener(MsgNumInfo mMsgNumInfo);
    }
    public interface SystemMsgLisListener{
        void SystemMsgLisListener(SystemMsgListInfo systemMsgListInfo);
    }
    public interface CheckupdateListener{
        /**
         * Receives the body of the request sent with an empty map, so its content depends on no
         * argument given by the caller.
         */
        void CheckupdateListener(CheckupdateInfo checkupdateInfo);
    }
    public interface VipOpenListener{
        void VipOpenListener(VipOpenInfo vipOpenInfo);
    }
    public interface PicloadListener{
        void PicloadListener(PicloadInfo picloadInfo);
    }
    public interface PayAilVipListener{
        void PayAilVipListener(PayAilVipInfo mPayAilVipInfo);
    }
    public interface WXvipListener{
        void WXvipListener(WXvipInfo wXvipInfo);
    }
    public interface MsgV2Listener{
        /**
         * The parameter shares the name of its type MsgV2Info; this has no effect outside the
         * declaration.
         */
        void MsgV2Listener(MsgV2Info MsgV2Info);
    }
}
