/*
 * Runs the find, reply, chat and message requests of FindService asynchronously. Each public
 * method builds a fresh HashMap of form fields, always adding appFrom "1", gets a Call from
 * mFindService and enqueues it. The result goes to a one-method listener interface. A listener
 * gets response.body() on a response and null on failure, so every listener must handle null. No
 * state is shared between calls beyond the service instance.
 */
package com.ixsator.webview.data.service.action;

import com.ixsator.webview.data.service.AbsRemoteAction;
import com.ixsator.webview.data.service.FindService;
import com.ixsator.webview.moudle.AddKeFuMsgInfo;
import com.ixsator.webview.moudle.ChatInfo;
import com.ixsator.webview.moudle.CheYinInfo;
import com.ixsator.webview.moudle.HomeFindInfo;
import com.ixsator.webview.moudle.MessageReplyMeInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindAction extends AbsRemoteAction {
    /**
     * This initialiser runs after super(httpClient) returns, because Java runs field initialisers
     * after the superclass constructor. The URL literal matches UsedCarService.BASE_SERVICE.
     */
    private final FindService mFindService = createService("https://api.usedcars.example/", FindService.class);


    /**
     * Callback types, one per request method. Each receives the parsed reply body or null.
     */
    public interface HomeFindDataListener{
        void HomeFindDataListener(HomeFindInfo info);
    }

    public interface HomeCheYinDataListener{
        void HomeCheYinDataListener(CheYinInfo info);
    }
    public interface ReplyMeDataListener{
        void ReplyMeDataListener(MessageReplyMeInfo info);
    }
    public interface chatListener{
        void chatListener(ChatInfo info);
    }

    public interface AddKeFuMsgListener{
        void AddKeFuMsgListener(AddKeFuMsgInfo info);
    }

    public FindAction(OkHttpClient httpClient) {
        super(httpClient);
    }

    /**
     * 首页第一次请求
     * @param mHomeFindDataListener
     */
    public void HomeFind(final HomeFindDataListener mHomeFindDataListener){
        // Every request in this class sends appFrom as "1".
        Map<String, String> parms = new HashMap<>();
        parms.put("appFrom", "1");

        Call<HomeFindInfo> homeFindInfoInfoCall = mFindService.HomeFind(parms);
        homeFindInfoInfoCall.enqueue(new Callback<HomeFindInfo>() {
            @Override
            public void onResponse(Call<HomeFindInfo> call, Response<HomeFindInfo> response) {
                // Retrofit gives a null body for a non-2xx status, so the listener can get null
                // here as well as from onFailure.
                mHomeFindDataListener.HomeFindDataListener(response.body());
            }

            @Override
            public void onFailure(Call<HomeFindInfo> call, Throwable t) {
                // Network and conversion errors arrive here. The Throwable is dropped, so the
                // listener cannot tell one failure cause from another.
                mHomeFindDataListener.HomeFindDataListener(null);
            }
        });
    }

    /**
     * @param pagesize     每页请求条目数
     * @param p            请求第几页
     * @param mHomeCheYinDataListener 请求首页车印数据
     */
    public void HomeCheYinFind(String pagesize, String p, final HomeCheYinDataListener mHomeCheYinDataListener){
        // pagesize and p are passed through as strings without checks. Going by the Javadoc,
        // pagesize "10" with p "2" asks for the second page of ten items.
        Map<String, String> parms = new HashMap<>();
        parms.put("pagesize", pagesize);
        parms.put("p", p);
        parms.put("appFrom", "1");

        Call<CheYinInfo> homeCheYinInfoCall = mFindService.HomeCheYinFind(parms);
        homeCheYinInfoCall.enqueue(new Callback<CheYinInfo>() {
            @Override
            public void onResponse(Call<CheYinInfo> call, Response<CheYinInfo> response) {
                mHomeCheYinDataListener.HomeCheYinDataListener(response.body());
            }

            @Override
            public void onFailure(Call<CheYinInfo> call, Throwable t) {
                mHomeCheYinDataListener.HomeCheYinDataListener(null);
            }
        });
    }



    /**
     * Same paging fields as HomeCheYinFind plus uid, posted to the Replyme endpoint. The listener
     * gets the body, or null on a non-2xx status or failure.
     */
    public void MessageReplyme(String pagesize, String p, String uid, final ReplyMeDataListener mReplyMeDataListener){
        Map<String, String> parms = new HashMap<>();
        parms.put("pagesize", pagesize);
        parms.put("p", p);
        parms.put("uid", uid);
        parms.put("appFrom", "1");

        Call<MessageReplyMeInfo> replymeCall = mFindService.Replyme(parms);
        replymeCall.enqueue(new Callback<MessageReplyMeInfo>() {
            @Override
            public void onResponse(Call<MessageReplyMeInfo> call, Response<MessageReplyMeInfo> response) {
                mReplyMeDataListener.ReplyMeDataListener(response.body());
            }

            @Override
            public void onFailure(Call<MessageReplyMeInfo> call, Throwable t) {
                mReplyMeDataListener.ReplyMeDataListener(null);
            }
        });

    }

    /**
     * The parameter has the same name as its interface type. Inside the body,
     * chatListener.chatListener(...) resolves to the parameter variable and calls its method.
     */
    public void getChat(String pagesize,String p,String uid,final chatListener chatListener){
        Map<String, String> parms = new HashMap<>();
        parms.put("pagesize", pagesize);
        parms.put("p", p);
        parms.put("uid", uid);
        parms.put("appFrom", "1");
        // Same field set as MessageReplyme, so the two requests page the same way for a given uid.
        Call<ChatInfo> chatCall = mFindService.chat(parms);
        chatCall.enqueue(new Callback<ChatInfo>() {
            @Override
            public void onResponse(Call<ChatInfo> call, Response<ChatInfo> response) {
                chatListener.chatListener(response.body());
            }

            @Override
            public void onFailure(Call<ChatInfo> call, Throwable t) {
                chatListener.chatListener(null);
            }
        });


    }


    /**
     * Sends content on behalf of uid to the addmsg endpoint. The listener gets the reply body, or
     * null for a non-2xx status or a failed request.
     */
    public void getAddKeFuMsg(String content,String uid,final AddKeFuMsgListener AddKeFuMsgListener){
        Map<String, String> parms = new HashMap<>();
        parms.put("content", content);
        parms.put("uid", uid);
        parms.put("appFrom", "1");
        Call<AddKeFuMsgInfo> addmsgCall = mFindService.addmsg(parms);
        addmsgCall.enqueue(new Callback<AddKeFuMsgInfo>() {
            @Override
            public void onResponse(Call<AddKeFuMsgInfo> call, Response<AddKeFuMsgInfo> response) {
                // AddKeFuMsgListener here is the parameter, which shadows the interface of the
                // same name.
                AddKeFuMsgListener.AddKeFuMsgListener(response.body());
            }

            @Override
            public void onFailure(Call<AddKeFuMsgInfo> call, Throwable t) {
                AddKeFuMsgListener.AddKeFuMsgListener(null);
            }
        });


    }



}
