/*
 * Wraps the shop's remote API: each public method takes plain string arguments, puts them into a
 * map under the key names that ShopService expects, and passes the map to one ShopService call.
 * The call's result goes to a listener interface with a single method, declared in this class for
 * that endpoint. The only shared state is mShopService, which the constructor builds once. Every
 * method depends on it, so nothing here can be called before construction finishes. The endpoints
 * cover goods details and lists, comments and replies, image upload, addresses, the cart, orders,
 * payment, favorites, sharing, stock and categories.
 */
package com.ixsator.webview.data.service.action;

import com.ixsator.webview.data.service.AbsRemoteAction;
import com.ixsator.webview.data.service.ShopService;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every method here builds a fresh parameter map and always adds appFrom "1", except getPic. It
 * then enqueues one asynchronous call and returns at once. No handle comes back, so a started
 * request cannot be cancelled from this class. Retrofit calls onResponse for non-2xx statuses as
 * well, and response.body() is then null. It is also null for an empty body. Every listener must
 * therefore accept a null argument. On a transport or conversion failure onFailure hands the
 * listener null as well.
 */
public class ShopAction extends AbsRemoteAction {
    /**
     * Built once in the constructor and never reassigned. All requests from one ShopAction share
     * this Retrofit service and the OkHttpClient passed in.
     */
    private final ShopService mShopService;
    /**
     * Each listener interface has one method with the same name as the interface. That is legal
     * because interfaces have no constructors, so the name is only a method name. Implementations
     * get the parsed body, or null under the conditions in the class comment.
     */
    public interface HomeShopDataListener {
        void HomeShopDataListener(GoodsdetailInfo info);
    }
    public interface HomeListener {
        void HomeListener(HomeShopInfo info);
    }
    public interface ShopCommentListener {
        void ShopCommentListener(ShopCommentInfo info);
    }
    public interface PicListener {
        void PicListener(UpShopImgInfo info);
    }
    public interface RepListener {
        void RepListener(GoodsReplycommentInfo info);
    }
    public interface AllRelListener {
        void AllRelListener(AllRepInfo info);
    }
    public interface AddAddressListener {
        void AddAddressListener(AddAddressInfo info);
    }
    public interface AddressListListener {
        void AddressListListener(AddressListInfo info);
    }
    public interface DelAddressListener {
        void DelAddressListener(DelAddressInfo info);
    }
    public interface edAddressListener {
        void edAddressListener(EdAddressInfo info);
    }
    public interface carListListener {
        void carListListener(CarListInfo info);
    }
    public interface attrlistListener {
        void attrlistListener(AttrListInfo info);
    }
    public interface AddInCarListener {
        void AddInCarListener(AddInCarInfo info);
    }
    public interface AddCarNumListener {
        void AddCarNumListener(AddCarNumInfo info);
    }

    /**
     * ordernowListener and ordercartListener both receive OrderFillInfo, so one result type serves
     * the buy-now path and the cart path.
     */
    public interface ordernowListener {
        void ordernowListener(OrderFillInfo info);
    }
    public interface ordercartListener {
        void ordercartListener(OrderFillInfo info);
    }

    /**
     * The buy-now and cart submit listeners share SubmitOrderInfo. Only the endpoint and request
     * keys differ.
     */
    public interface submitordernowListener {
        void submitordernowListener(SubmitOrderInfo info);
    }
    public interface submitordercartListener {
        void submitordercartListener(SubmitOrderInfo info);
    }

    public interface checkorderListener {
        void checkorderListener(SureOrderInfo info);
    }
    /**
     * Cart-quantity removal reuses DelAddressInfo, the same result type as address deletion. Any
     * change to that model affects both delcartnumListener and DelAddressListener.
     */
    public interface delcartnumListener {
        void delcartnumListener(DelAddressInfo info);
    }
    public interface zhifubaoListener {
        void zhifubaoListener(ZhiFuBaoInfo info);
    }
    public interface goodsLikeListener {
        void goodsLikeListener(goodsLikeInfo info);
    }
    public interface WeChatPayListener {
        void WeChatPayListener(WeChatPayInfo info);
    }
    public interface goodsShareListener {
        void goodsShareListener(GoodsShareInfo info);
    }
    public interface GoodsAddShareListener {
        void GoodsAddShareListener(GoodsAddShareInfo info);
    }
    public interface StockCheckListener {
        void StockCheckListener(StockCheckInfo info);
    }
    public interface ShopFirstListener {
        void ShopFirstListener(ShopFirstInfo info);
    }
    public interface CateListV2Listener {
        void CateListV2Listener(CateListV2Info info);
    }


    /**
     * The base URL ends with "/", which Retrofit requires. Relative paths declared in ShopService
     * are resolved against it.
     */
    public ShopAction(OkHttpClient httpClient) {
        super(httpClient);
        mShopService = createService("https://api.shop.example/", ShopService.class);
    }
    /**
     * Sends gid under "goods_id" and uid under "uid". Argument order is uid first, then gid, so
     * swapping them sends each value under the other key with no compile error, because both are
     * String.
     */
    public void HomeShopDetail(String uid, String gid, final HomeShopDataListener mHomeShopDataListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("goods_id", gid);
        parms.put("uid", uid);
        parms.put("appFrom", "1");
        Call<GoodsdetailInfo> goodsdetailInfoCall = mShopService.HomeShopDetail(parms);
        goodsdetailInfoCall.enqueue(new Callback<GoodsdetailInfo>() {
            @Override
            public void onResponse(Call<GoodsdetailInfo> call, Response<GoodsdetailInfo> response) {
                // The parameter name matches no type here, but other methods name the parameter
                // after its interface. In those methods a call like X.X(...) resolves X to the
                // local variable, since Java prefers a variable over a type for a simple name.
                mHomeShopDataListener.HomeShopDataListener(response.body());
            }
            @Override
            public void onFailure(Call<GoodsdetailInfo> call, Throwable t) {
                mHomeShopDataListener.HomeShopDataListener(null);
            }
        });
    }
    /**
     * posize is sent as "pagesize" and p as "p". For example, HomeShop("10", "2", l) sends
     * pagesize=10, p=2 and appFrom=1. What those numbers select is up to the server.
     */
    public void HomeShop(String posize, String p, final HomeListener HomeListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("appFrom", "1");
        parms.put("pagesize", posize);
        parms.put("p", p);
        Call<HomeShopInfo> homeShopInfoCall = mShopService.HomeShop(parms);
        homeShopInfoCall.enqueue(new Callback<HomeShopInfo>() {
            @Override
            public void onResponse(Call<HomeShopInfo> call, Response<HomeShopInfo> response) {
                // HomeListener here is the parameter, not the interface. Java's obscuring rule
                // makes the variable win, so renaming the parameter alone would turn this into a
                // compile error.
                HomeListener.HomeListener(response.body());
            }
            @Override
            public void onFailure(Call<HomeShopInfo> call, Throwable t) {
                HomeListener.HomeListener(null);
            }
        });
    }
    /**
     * Posts a top-level comment: ctent goes out as "c_content" and type is fixed at "1".
     * getRepCommetn sends the same endpoint family with type "2" and extra keys for a reply.
     */
    public void getShopCommetn(String uid, String gid, String ctent, final ShopCommentListener ShopCommentListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("uid", uid);
        parms.put("goods_id", gid);
        parms.put("c_content", ctent);
        parms.put("appFrom", "1");
        parms.put("type", "1");
        Call<ShopCommentInfo> ShopCommentInfoCall = mShopService.shopComment(parms);
        ShopCommentInfoCall.enqueue(new Callback<ShopCommentInfo>() {
            @Override
            public void onResponse(Call<ShopCommentInfo> call, Response<ShopCommentInfo> response) {
                ShopCommentListener.ShopCommentListener(response.body());
            }
            @Override
            public void onFailure(Call<ShopCommentInfo> call, Throwable t) {
                ShopCommentListener.ShopCommentListener(null);
            }
        });
    }
    /**
     * The only method that adds no keys of its own: the caller's map of RequestBody parts is
     * handed straight to ShopService.getPic. Any appFrom or user id must already be in that map.
     */
    public void getPic(Map<String, RequestBody> file, final PicListener PicListener) {
        Call<UpShopImgInfo> upShopImgInfoCall = mShopService.getPic(file);
        upShopImgInfoCall.enqueue(new Callback<UpShopImgInfo>() {
            @Override
            public void onResponse(Call<UpShopImgInfo> call, Response<UpShopImgInfo> response) {
                PicListener.PicListener(response.body());
            }

            @Override
            public void onFailure(Call<UpShopImgInfo> call, Throwable t) {
                PicListener.PicListener(null);
            }

        });

    }
    /**
     * The argument order is touid, then fromuid, but fromuid is sent as "uid" and touid as
     * "to_uid". For example, getRepCommetn("7", "3", ...) sends uid=3, to_uid=7. Passing them in
     * natural from/to order sends the reply the wrong way round, since both are Strings.
     */
    public void getRepCommetn(String touid,String fromuid, String gid, String ctent, String commtid, final RepListener RepListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("uid", fromuid);
        parms.put("to_uid", touid);
        parms.put("goods_id", gid);
        parms.put("c_content", ctent);
        parms.put("comment_id", commtid);
        // Fixed at "2" to mark a reply; getShopCommetn uses "1" for a top-level comment.
        parms.put("type", "2");
        parms.put("appFrom", "1");

        Call<GoodsReplycommentInfo> repInfoCall = mShopService.goodsReplycomment(parms);
        repInfoCall.enqueue(new Callback<GoodsReplycommentInfo>() {
            @Override
            public void onResponse(Call<GoodsReplycommentInfo> call, Response<GoodsReplycommentInfo> response) {
                RepListener.RepListener(response.body());
            }
            @Override
            public void onFailure(Call<GoodsReplycommentInfo> call, Throwable t) {
                RepListener.RepListener(null);
            }
        });
    }
    /**
     * Pages through all comments on one goods item. pagesize and p are sent unchanged, so paging
     * bounds and numbering are whatever the server applies.
     */
    public void getAllCommetn(String pagesize,String p, String gid, final AllRelListener AllRelListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("goods_id", gid);
        parms.put("pagesize", pagesize);
        parms.put("appFrom", "1");
        parms.put("p", p);
        Call<AllRepInfo> repAllInfoCall = mShopService.goodsAllcomment(parms);
        repAllInfoCall.enqueue(new Callback<AllRepInfo>() {
            @Override
            public void onResponse(Call<AllRepInfo> call, Response<AllRepInfo> response) {
                AllRelListener.AllRelListener(response.body());
            }
            @Override
            public void onFailure(Call<AllRepInfo> call, Throwable t) {
                AllRelListener.AllRelListener(null);
            }
        });
    }

    /**
     * Creates an address from eight strings, each sent under the key of the same name. is_default
     * is passed through as given, so its accepted values are set by the server, not checked here.
     */
    public void getAddAddress(String uid, String name, String tel, String province,String city,String county,String address,String is_default, final AddAddressListener AddAddressListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("uid", uid);
        parms.put("name", name);
        parms.put("tel", tel);
        parms.put("province", province);
        parms.put("city", city);
        parms.put("county", county);
        parms.put("address", address);
        parms.put("is_default", is_default);
        parms.put("appFrom", "1");
        Call<AddAddressInfo> AddAddressInfoCall = mShopService.addAddress(parms);
        AddAddressInfoCall.enqueue(new Callback<AddAddressInfo>() {
            @Override
            public void onResponse(Call<AddAddressInfo> call, Response<AddAddressInfo> response) {
                AddAddressListener.AddAddressListener(response.body());
            }
            @Override
            public void onFailure(Call<AddAddressInfo> call, Throwable t) {
                AddAddressListener.AddAddressListener(null);
            }
        });
    }
    /**
     * Sends only uid and appFrom. The listener gets the whole address list in one AddressListInfo,
     * with no paging keys.
     */
    public void getAddressList(String uid, final AddressListListener AddressListListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("uid", uid);
        parms.put("appFrom", "1");
        Call<AddressListInfo> addressListInfoCall = mShopService.AddressList(parms);
        addressListInfoCall.enqueue(new Callback<AddressListInfo>() {
            @Override
            public void onResponse(Call<AddressListInfo> call, Response<AddressListInfo> response) {
                AddressListListener.AddressListListener(response.body());
            }
            @Override
            public void onFailure(Call<AddressListInfo> call, Throwable t) {
                AddressListListener.AddressListListener(null);
            }
        });
    }
    /**
     * id is sent as "address_id". No uid goes with it, so the request names the address by its id
     * alone.
     */
    public void getDelAddress(String id, final DelAddressListener DelAddressListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("address_id", id);
        parms.put("appFrom", "1");
        Call<DelAddressInfo> delAddressInfoCall = mShopService.deladdress(parms);
        delAddressInfoCall.enqueue(new Callback<DelAddressInfo>() {
            @Override
            public void onResponse(Call<DelAddressInfo> call, Response<DelAddressInfo> response) {
                DelAddressListener.DelAddressListener(response.body());
            }
            @Override
            public void onFailure(Call<DelAddressInfo> call, Throwable t) {
                DelAddressListener.DelAddressListener(null);
            }
        });
    }
    /**
     * Takes the same fields as getAddAddress, but the first argument is sent as "address_id"
     * instead of "uid". The server targets an existing address rather than a user, and the other
     * seven fields replace its values.
     */
    public void getedAddress(String id, String name, String tel, String province,String city,String county,String address,String is_default, final edAddressListener edAddressListener) {

        Map<String, String> parms = new HashMap<>();
        parms.put("address_id", id);
        parms.put("name", name);
        parms.put("tel", tel);
        parms.put("province", province);
        parms.put("city", city);
        parms.put("county", county);
        parms.put("address", address);
        parms.put("is_default", is_default);
        parms.put("appFrom", "1");
        Call<EdAddressInfo> edAddressInfoCall = mShopService.edaddress(parms);
        edAddressInfoCall.enqueue(new Callback<EdAddressInfo>() {
            @Override
            public void onResponse(Call<EdAddressInfo> call, Response<EdAddressInfo> response) {
                edAddressListener.edAddressListener(response.body());
            }
            @Override
            public void onFailure(Call<EdAddressInfo> call, Throwable t) {
                edAddressListener.edAddressListener(null);
            }
        });
    }
    /**
     * Lists the cart for uid with paging. pagesize and p are strings forwarded unchanged, as in
     * HomeShop and getCateListV2.
     */
    public void getCarList(String uid, String pagesize, String p, final carListListener carListListener) {

        Map<String, String> parms = new HashMap<>();
        parms.put("uid", uid);
        parms.put("pagesize", pagesize);
        parms.put("p", p);
        parms.put("appFrom", "1");
        Call<CarListInfo> carListInfoCall = mShopService.cartlist(parms);
        carListInfoCall.enqueue(new Callback<CarListInfo>() {
            @Override
            public void onResponse(Call<CarListInfo> call, Response<CarListInfo> response) {
                carListListener.carListListener(response.body());
            }
            @Override
            public void onFailure(Call<CarListInfo> call, Throwable t) {
                carListListener.carListListener(null);
            }
        });
    }
    /**
     * Fetches the attribute list for one goods item. The result is what callers need to choose a
     * sku before getAddInCarList or getOrdernow, both of which send a "sku_id".
     */
    public void getAttrList(String gid, final attrlistListener attrlistListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("goods_id", gid);
        parms.put("appFrom", "1");
        Call<AttrListInfo> AttrListInfoCall = mShopService.attrlist(parms);
        AttrListInfoCall.enqueue(new Callback<AttrListInfo>() {
            @Override
            public void onResponse(Call<AttrListInfo> call, Response<AttrListInfo> response) {
                attrlistListener.attrlistListener(response.body());
            }
            @Override
            public void onFailure(Call<AttrListInfo> call, Throwable t) {
                attrlistListener.attrlistListener(null);
            }
        });
    }
    /**
     * id is sent as "sku_id", so callers pass the chosen sku rather than the goods id used by
     * getAttrList.
     */
    public void getAddInCarList(String uid, String id, final AddInCarListener AddInCarListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("sku_id", id);
        parms.put("uid", uid);
        parms.put("appFrom", "1");
        Call<AddInCarInfo> addInCarInfoCall = mShopService.addInCar(parms);
        addInCarInfoCall.enqueue(new Callback<AddInCarInfo>() {
            @Override
            public void onResponse(Call<AddInCarInfo> call, Response<AddInCarInfo> response) {
                AddInCarListener.AddInCarListener(response.body());
            }
            @Override
            public void onFailure(Call<AddInCarInfo> call, Throwable t) {
                AddInCarListener.AddInCarListener(null);
            }
        });
    }
    /**
     * Changes a cart line's quantity for one sku. type is forwarded unchanged; the server decides
     * how each type value adjusts the count.
     */
    public void getAddCarNum(String uid, String id,String type, final AddCarNumListener AddCarNumListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("sku_id", id);
        parms.put("uid", uid);
        parms.put("type", type);
        parms.put("appFrom", "1");
        Call<AddCarNumInfo> addCarNumInfoCall = mShopService.addcartnum(parms);
        addCarNumInfoCall.enqueue(new Callback<AddCarNumInfo>() {
            @Override
            public void onResponse(Call<AddCarNumInfo> call, Response<AddCarNumInfo> response) {
                AddCarNumListener.AddCarNumListener(response.body());
            }
            @Override
            public void onFailure(Call<AddCarNumInfo> call, Throwable t) {
                AddCarNumListener.AddCarNumListener(null);
            }
        });
    }
    /**
     * Prepares a buy-now order for one sku. It sends the same three keys as getOrdercart and
     * differs only in calling ShopService.ordernow.
     */
    public void getOrdernow(String uid, String id, final ordernowListener ordernowListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("sku_id", id);
        parms.put("uid", uid);
        parms.put("appFrom", "1");
        Call<OrderFillInfo> ordernowCall = mShopService.ordernow(parms);
        ordernowCall.enqueue(new Callback<OrderFillInfo>() {
            @Override
            public void onResponse(Call<OrderFillInfo> call, Response<OrderFillInfo> response) {
                ordernowListener.ordernowListener(response.body());
            }
            @Override
            public void onFailure(Call<OrderFillInfo> call, Throwable t) {
                ordernowListener.ordernowListener(null);
            }
        });
    }
    /**
     * Same map as getOrdernow, but sent to ShopService.ordercart. Here id is still put under
     * "sku_id", unlike submitordercart, which sends its id as "info".
     */
    public void getOrdercart(String uid, String id, final ordercartListener ordercartListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("sku_id", id);
        parms.put("uid", uid);
        parms.put("appFrom", "1");
        Call<OrderFillInfo> ordercartCall = mShopService.ordercart(parms);
        ordercartCall.enqueue(new Callback<OrderFillInfo>() {
            @Override
            public void onResponse(Call<OrderFillInfo> call, Response<OrderFillInfo> response) {
                ordercartListener.ordercartListener(response.body());
            }
            @Override
            public void onFailure(Call<OrderFillInfo> call, Throwable t) {
                ordercartListener.ordercartListener(null);
            }
        });
    }
    /**
     * The argument names map to different keys: zong goes to "total_price", dizhi to "address_id",
     * desc to "remark", id to "sku_id". All eight arguments are Strings, so a reordered call
     * compiles and sends values under the wrong keys.
     */
    public void getSubmitordernow(String uid, String id, String score, String zong,String dizhi,String desc,String num, final submitordernowListener submitordernowListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("sku_id", id);
        parms.put("uid", uid);
        parms.put("score", score);
        parms.put("total_price", zong);
        parms.put("address_id", dizhi);
        parms.put("remark", desc);
        parms.put("num", num);
        parms.put("appFrom", "1");
        Call<SubmitOrderInfo> submitordernowCall = mShopService.submitordernow(parms);
        submitordernowCall.enqueue(new Callback<SubmitOrderInfo>() {
            @Override
            public void onResponse(Call<SubmitOrderInfo> call, Response<SubmitOrderInfo> response) {
                submitordernowListener.submitordernowListener(response.body());
            }
            @Override
            public void onFailure(Call<SubmitOrderInfo> call, Throwable t) {
                submitordernowListener.submitordernowListener(null);
            }
        });
    }
    /**
     * Unlike getSubmitordernow, id is sent under "info", not "sku_id", and no remark or num keys
     * are sent. zong and dizhi map to "total_price" and "address_id" as in the buy-now variant.
     */
    public void submitordercart(String uid, String id, String score, String zong,String dizhi, final submitordercartListener submitordercartListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("info", id);
        parms.put("uid", uid);
        parms.put("score", score);
        parms.put("total_price", zong);
        parms.put("address_id", dizhi);
        parms.put("appFrom", "1");
        Call<SubmitOrderInfo> submitordercartCall = mShopService.submitordercart(parms);
        submitordercartCall.enqueue(new Callback<SubmitOrderInfo>() {
            @Override
            public void onResponse(Call<SubmitOrderInfo> call, Response<SubmitOrderInfo> response) {
                submitordercartListener.submitordercartListener(response.body());
            }

            @Override
            public void onFailure(Call<SubmitOrderInfo> call, Throwable t) {
                submitordercartListener.submitordercartListener(null);
            }
        });
    }
    /**
     * Confirms one order by id alone, sent as "order_id". The same key shape is used by
     * getzhifubao and getWeChatPay.
     */
    public void getCheckorder(String id, final checkorderListener checkorderListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("order_id", id);
        parms.put("appFrom", "1");
        Call<SureOrderInfo> checkorderCall = mShopService.checkorder(parms);
        checkorderCall.enqueue(new Callback<SureOrderInfo>() {
            @Override
            public void onResponse(Call<SureOrderInfo> call, Response<SureOrderInfo> response) {
                checkorderListener.checkorderListener(response.body());
            }
            @Override
            public void onFailure(Call<SureOrderInfo> call, Throwable t) {
                checkorderListener.checkorderListener(null);
            }
        });
    }
    /**
     * Removes a sku from uid's cart. The result arrives as DelAddressInfo through
     * delcartnumListener, which shares that type with address deletion.
     */
    public void getDelcartnum(String uid, String id, final delcartnumListener delcartnumListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("uid", uid);
        parms.put("sku_id", id);
        parms.put("appFrom", "1");
        Call<DelAddressInfo> delcartnumCall = mShopService.delcartnum(parms);
        delcartnumCall.enqueue(new Callback<DelAddressInfo>() {
            @Override
            public void onResponse(Call<DelAddressInfo> call, Response<DelAddressInfo> response) {
                delcartnumListener.delcartnumListener(response.body());
            }
            @Override
            public void onFailure(Call<DelAddressInfo> call, Throwable t) {
                delcartnumListener.delcartnumListener(null);
            }
        });
    }
    /**
     * Requests payment data for one order; only "order_id" and appFrom are sent. getWeChatPay
     * builds the identical map for a different endpoint.
     */
    public void getzhifubao(String id, final zhifubaoListener zhifubaoListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("order_id", id);
        parms.put("appFrom", "1");
        Call<ZhiFuBaoInfo> zhifubaoCall = mShopService.zhifubao(parms);
        zhifubaoCall.enqueue(new Callback<ZhiFuBaoInfo>() {
            @Override
            public void onResponse(Call<ZhiFuBaoInfo> call, Response<ZhiFuBaoInfo> response) {
                zhifubaoListener.zhifubaoListener(response.body());
            }
            @Override
            public void onFailure(Call<ZhiFuBaoInfo> call, Throwable t) {
                zhifubaoListener.zhifubaoListener(null);
            }
        });
    }
    /**
     * Sends the goods id under "goods_id" and status unchanged to ShopService.addfavorite. The
     * method name says like, but the endpoint is the favorites one, and status decides the action
     * on the server.
     */
    public void goodsLike(String uid, String id,String status, final goodsLikeListener goodsLikeListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("uid", uid);
        parms.put("goods_id", id);
        parms.put("status", status);
        parms.put("appFrom", "1");
        Call<goodsLikeInfo> goodsLikeInfoCall = mShopService.addfavorite(parms);
        goodsLikeInfoCall.enqueue(new Callback<goodsLikeInfo>() {
            @Override
            public void onResponse(Call<goodsLikeInfo> call, Response<goodsLikeInfo> response) {
                goodsLikeListener.goodsLikeListener(response.body());
            }
            @Override
            public void onFailure(Call<goodsLikeInfo> call, Throwable t) {
                goodsLikeListener.goodsLikeListener(null);
            }
        });
    }
    /**
     * Same two keys as getzhifubao. Only the ShopService method and the result type differ, so an
     * order id valid for one is the same value sent to the other.
     */
    public void getWeChatPay(String id, final WeChatPayListener WeChatPayListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("order_id", id);
        parms.put("appFrom", "1");
        Call<WeChatPayInfo> weChatPayInfoCall = mShopService.WeChatPay(parms);
        weChatPayInfoCall.enqueue(new Callback<WeChatPayInfo>() {
            @Override
            public void onResponse(Call<WeChatPayInfo> call, Response<WeChatPayInfo> response) {
                WeChatPayListener.WeChatPayListener(response.body());
            }
            @Override
            public void onFailure(Call<WeChatPayInfo> call, Throwable t) {
                WeChatPayListener.WeChatPayListener(null);
            }
        });
    }
    /**
     * Fetches share data for one goods item by "goods_id". getAddGoodsShare records a share
     * separately and needs uid and type as well.
     */
    public void getgoodsShare(String id, final goodsShareListener goodsShareListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("goods_id", id);
        parms.put("appFrom", "1");
        Call<GoodsShareInfo> goodsShareInfoCall = mShopService.goodsShare(parms);
        goodsShareInfoCall.enqueue(new Callback<GoodsShareInfo>() {
            @Override
            public void onResponse(Call<GoodsShareInfo> call, Response<GoodsShareInfo> response) {
                goodsShareListener.goodsShareListener(response.body());
            }
            @Override
            public void onFailure(Call<GoodsShareInfo> call, Throwable t) {
                goodsShareListener.goodsShareListener(null);
            }
        });
    }
    /**
     * Records a share event. type, uid and goodsid are sent as "type", "uid" and "goods_id"; note
     * the argument order type, uid, goodsid when calling.
     */
    public void getAddGoodsShare(String type,String uid,String goodsid,final GoodsAddShareListener GoodsAddShareListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("type", type);
        parms.put("uid", uid);
        parms.put("goods_id", goodsid);
        parms.put("appFrom", "1");
        Call<GoodsAddShareInfo> goodsAddShareInfoCall = mShopService.addshare(parms);
        goodsAddShareInfoCall.enqueue(new Callback<GoodsAddShareInfo>() {
            @Override
            public void onResponse(Call<GoodsAddShareInfo> call, Response<GoodsAddShareInfo> response) {
                GoodsAddShareListener.GoodsAddShareListener(response.body());
            }
            @Override
            public void onFailure(Call<GoodsAddShareInfo> call, Throwable t) {
                GoodsAddShareListener.GoodsAddShareListener(null);
            }
        });
    }

    /**
     * Checks stock for one sku on behalf of uid. It sends "sku_id" like the cart and order
     * methods, so the same sku value from the attribute list applies.
     */
    public void getStockCheck(String uid,String skuid,final StockCheckListener StockCheckListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("uid", uid);
        parms.put("sku_id", skuid);
        parms.put("appFrom", "1");
        Call<StockCheckInfo> stockCheckInfoCall = mShopService.stockCheck(parms);
        stockCheckInfoCall.enqueue(new Callback<StockCheckInfo>() {
            @Override
            public void onResponse(Call<StockCheckInfo> call, Response<StockCheckInfo> response) {
                StockCheckListener.StockCheckListener(response.body());
            }
            @Override
            public void onFailure(Call<StockCheckInfo> call, Throwable t) {
                StockCheckListener.StockCheckListener(null);
            }
        });
    }

    /**
     * Sends appFrom only, so repeated calls send identical requests. It calls shopFirstV2 on the
     * service even though the method name has no version.
     */
    public void getShopFirst(final ShopFirstListener ShopFirstListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("appFrom", "1");
        Call<ShopFirstInfo> shopFirstInfoCall = mShopService.shopFirstV2(parms);
        shopFirstInfoCall.enqueue(new Callback<ShopFirstInfo>() {
            @Override
            public void onResponse(Call<ShopFirstInfo> call, Response<ShopFirstInfo> response) {
                ShopFirstListener.ShopFirstListener(response.body());
            }
            @Override
            public void onFailure(Call<ShopFirstInfo> call, Throwable t) {
                ShopFirstListener.ShopFirstListener(null);
            }
        });
    }
    /**
     * id goes out as "cate_id", with pagesize and p for paging. For example, getCateListV2("5",
     * "20", "1", l) sends cate_id=5, pagesize=20, p=1 and appFrom=1 to ShopService.catelistV2.
     */
    public void getCateListV2(String id,String pagesize,String p,final CateListV2Listener CateListV2Listener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("cate_id", id);
        parms.put("pagesize", pagesize);
        parms.put("p", p);
        parms.put("appFrom", "1");
        Call<CateListV2Info> cateListV2InfoCall = mShopService.catelistV2(parms);
        cateListV2InfoCall.enqueue(new Callback<CateListV2Info>() {
            @Override
            public void onResponse(Call<CateListV2Info> call, Response<CateListV2Info> response) {
                CateListV2Listener.CateListV2Listener(response.body());
            }
            @Override
            public void onFailure(Call<CateListV2Info> call, Throwable t) {
                CateListV2Listener.CateListV2Listener(null);
            }
        });
    }
}
