/*
 * Turns the app's video, comment and social actions into asynchronous calls on a single
 * SelctedService proxy, which the constructor creates once and every method shares. Each public
 * method copies its string arguments into a fresh parameter map, asks the service for a Retrofit
 * Call, and enqueues it so that the method returns at once. The outcome reaches the caller only
 * through the listener argument: the parsed body on success, or null both when the server answers
 * with a non-2xx status (Retrofit leaves body() null then) and when the call fails. The class
 * keeps no per-request state, so the methods may be called in any order and repeatedly.
 */
package com.ixsator.webview.data.service.action;

import com.ixsator.webview.data.service.AbsRemoteAction;
import com.ixsator.webview.data.service.SelctedService;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelctedAction extends AbsRemoteAction {


    /**
     * Built once in the constructor and reused by every request method; a Retrofit service proxy
     * can hand out any number of independent Calls.
     */
    private final SelctedService mSelcetedService;

    /**
     * The HTTP client goes to the superclass, then the service is bound to one base URL, so every
     * method below talks to the same host.
     */
    public SelctedAction(OkHttpClient httpClient) {
        super(httpClient);
        mSelcetedService = createService("https://api.videoapp.example/", SelctedService.class);
    }

    //精选
    public void HomeSelcted(HomeSelctedDataListener mHomeSelctedDataListener) {
        // The featured feed sends only appFrom=1, the fixed parameter that every request here
        // except getShareInfo adds.
        Map<String, String> parms = new HashMap<>();
        parms.put("appFrom","1");
        Call<HomeSelctedInfo> homeSelctedInfoCall = mSelcetedService.HomeSelcted(parms);
        // enqueue returns immediately; Retrofit later invokes exactly one of the two callbacks
        // below for this Call, never both.
        homeSelctedInfoCall.enqueue(new Callback<HomeSelctedInfo>() {
            @Override
            public void onResponse(Call<HomeSelctedInfo> call, Response<HomeSelctedInfo> response) {
                // body() holds the converted payload only for a 2xx status and is null otherwise,
                // so the listener must null-check even on this success path.
                mHomeSelctedDataListener.HomeSelctedInfoData(response.body());
            }

            @Override
            public void onFailure(Call<HomeSelctedInfo> call, Throwable t) {
                // Network errors, conversion errors and cancellation all end here; the Throwable
                // is dropped, so the listener cannot tell failure from an error status.
                mHomeSelctedDataListener.HomeSelctedInfoData(null);
            }
        });
    }

    //精选视频详情
    public void SelctedVideo(String videoId, String uid, SelctedVideoDataListener selctedVideoDataListener) {
        // HashMap accepts null values, so a null videoId or uid is not rejected at this point.
        Map<String, String> parms = new HashMap<>();
        parms.put("videoId", videoId);
        parms.put("uid", uid);
        parms.put("appFrom","1");
        Call<SelctedVideoInfo> selctedVideoInfoCall = mSelcetedService.SelctedVideo(parms);
        selctedVideoInfoCall.enqueue(new Callback<SelctedVideoInfo>() {
            @Override
            public void onResponse(Call<SelctedVideoInfo> call, Response<SelctedVideoInfo> response) {
                selctedVideoDataListener.SelctedVideoInfoData(response.body());
            }

            @Override
            public void onFailure(Call<SelctedVideoInfo> call, Throwable t) {
                selctedVideoDataListener.SelctedVideoInfoData(null);
            }
        });
    }

    //月月豪车
    public void VideoMonthlist(String pagesize, String page, VideoMonthlistDataListener videoMonthlistDataListener) {
        // Paging values pass through unparsed; for example pagesize "10" and page "2" give the map
        // {pagesize=10, page=2, appFrom=1}.
        Map<String, String> parms = new HashMap<>();
        parms.put("pagesize", pagesize);
        parms.put("page", page);
        parms.put("appFrom","1");
        Call<VideoMonthlistInfo> videoMonthlistInfoCall = mSelcetedService.VideoMonthlist(parms);
        videoMonthlistInfoCall.enqueue(new Callback<VideoMonthlistInfo>() {
            @Override
            public void onResponse(Call<VideoMonthlistInfo> call, Response<VideoMonthlistInfo> response) {
                // The listener's single method shares its interface's name; it is an ordinary
                // instance call on the argument.
                videoMonthlistDataListener.VideoMonthlistDataListener(response.body());
            }

            @Override
            public void onFailure(Call<VideoMonthlistInfo> call, Throwable t) {
                videoMonthlistDataListener.VideoMonthlistDataListener(null);
            }
        });
    }

    //节目分类
    public void VideoCategorylist(String pagesize, String page, String type, VideoCategorylistDataListener videoCategorylistDataListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("pagesize", pagesize);//每页个数
        parms.put("page", page);//页数
        parms.put("appFrom","1");
        // type is added next to the paging keys without any check, so any string the caller passes
        // is sent as is.
        parms.put("type", type);
        Call<VideoCategoryInfo> videoCategoryInfoCall = mSelcetedService.VideoCategorylist(parms);
        videoCategoryInfoCall.enqueue(new Callback<VideoCategoryInfo>() {
            @Override
            public void onResponse(Call<VideoCategoryInfo> call, Response<VideoCategoryInfo> response) {
                videoCategorylistDataListener.VideoCategorylistDataListener(response.body());
            }

            @Override
            public void onFailure(Call<VideoCategoryInfo> call, Throwable t) {
                videoCategorylistDataListener.VideoCategorylistDataListener(null);
            }
        });
    }

    //节目分类列表
    public void Classifcationlist(String pagesize, String page, String cate_id, String uid, ClassifcationDataListener classifcationDataListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("pagesize", pagesize);//每页个数
        parms.put("page", page);//页数
        parms.put("appFrom","1");
        // This list is keyed by cate_id and also sends the caller's uid, unlike VideoCategorylist,
        // which sends neither.
        parms.put("cate_id", cate_id);
        parms.put("uid", uid);
        Call<ClassifcationInfo> classifcationlistInfoCall = mSelcetedService.Classifcationlist(parms);
        classifcationlistInfoCall.enqueue(new Callback<ClassifcationInfo>() {
            @Override
            public void onResponse(Call<ClassifcationInfo> call, Response<ClassifcationInfo> response) {
                classifcationDataListener.ClassifcationDataListener(response.body());
            }

            @Override
            public void onFailure(Call<ClassifcationInfo> call, Throwable t) {
                classifcationDataListener.ClassifcationDataListener(null);
            }
        });
    }

    //评论列表
    public void Commentlist(String pagesize, String page, String videoId, String uid, CommentListDataListener commentListDataListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("pagesize", pagesize);//每页个数
        // Unlike VideoMonthlist and VideoCategorylist, this list sends its page number under the
        // key "p"; for example page "3" becomes p=3.
        parms.put("p", page);//页数
        parms.put("appFrom","1");
        parms.put("videoId", videoId);
        parms.put("uid", uid);
        Call<CommentListInfo> commentlistInfoCall = mSelcetedService.Commentlist(parms);
        commentlistInfoCall.enqueue(new Callback<CommentListInfo>() {
            @Override
            public void onResponse(Call<CommentListInfo> call, Response<CommentListInfo> response) {
                commentListDataListener.CommentListDataListener(response.body());
            }

            @Override
            public void onFailure(Call<CommentListInfo> call, Throwable t) {
                commentListDataListener.CommentListDataListener(null);
            }
        });
    }

    //添加评论
    public void addCommentlist(String c_content, String videoId, String uid, addCommentListener addCommentListener) {
        Map<String, String> parms = new HashMap<>();
        // The comment text is forwarded unchanged, with no trimming or length check in this
        // method.
        parms.put("c_content", c_content);
        parms.put("videoId", videoId);
        parms.put("uid", uid);
        parms.put("appFrom","1");
        Call<addCommentInfo> addCommentInfoCall = mSelcetedService.addComment(parms);
        addCommentInfoCall.enqueue(new Callback<addCommentInfo>() {
            @Override
            public void onResponse(Call<addCommentInfo> call, Response<addCommentInfo> response) {
                addCommentListener.addCommentListener(response.body());
            }

            @Override
            public void onFailure(Call<addCommentInfo> call, Throwable t) {
                addCommentListener.addCommentListener(null);
            }
        });
    }

    //点击查看全部
    public void checkAllComment(String c_id, String uid, ckeckAllCommentListener ckeckAllCommentListener) {
        Map<String, String> parms = new HashMap<>();
        // Only c_id, uid and appFrom are sent; there are no paging keys, so whatever the server
        // returns arrives in a single response.
        parms.put("c_id", c_id);
        parms.put("uid", uid);
        parms.put("appFrom","1");
        Call<CheckALLCommentIfo> checkAllCommentInfoCall = mSelcetedService.checkAllComment(parms);
        checkAllCommentInfoCall.enqueue(new Callback<CheckALLCommentIfo>() {
            @Override
            public void onResponse(Call<CheckALLCommentIfo> call, Response<CheckALLCommentIfo> response) {
                ckeckAllCommentListener.ckeckAllCommentListener(response.body());
            }

            @Override
            public void onFailure(Call<CheckALLCommentIfo> call, Throwable t) {
                ckeckAllCommentListener.ckeckAllCommentListener(null);
            }
        });
    }

    //回复评论 类型，1为在评论列表上回复，2在回复列表上回复
    public void replayerComment(String to_uid, String uid, String videoId, String type, String comment_id, String c_content, replayerCommentListener replayerCommentListener) {
        // All six values are Strings in a fixed positional order (to_uid, uid, videoId, type,
        // comment_id, c_content), so swapped arguments still compile; callers must match this
        // order exactly.
        Map<String, String> parms = new HashMap<>();
        parms.put("to_uid", to_uid);//对对方的id号
        parms.put("videoId", videoId);//视频id
        parms.put("uid", uid);//自己的登录id
        parms.put("comment_id", comment_id);//评论id好
        parms.put("type", type);//类型，1为在评论列表上回复，2在回复列表上回复
        parms.put("c_content", c_content);
        parms.put("appFrom","1");
        // The service method is named replayComment, while this wrapper and its listener use the
        // replayer spelling.
        Call<replayerCommentInfo> replayerCommentInfoCall = mSelcetedService.replayComment(parms);
        replayerCommentInfoCall.enqueue(new Callback<replayerCommentInfo>() {
            @Override
            public void onResponse(Call<replayerCommentInfo> call, Response<replayerCommentInfo> response) {
                replayerCommentListener.replayerCommentListener(response.body());
            }

            @Override
            public void onFailure(Call<replayerCommentInfo> call, Throwable t) {
                replayerCommentListener.replayerCommentListener(null);
            }
        });
    }

    //点击喜欢
    public void getAddLike(String status, String uid, String videoId, addLikeListener addLikeListener) {
        Map<String, String> parms = new HashMap<>();
        // One endpoint both adds and removes a like; only the caller-supplied status chooses
        // which, and this method does not validate it.
        parms.put("status", status);//status 1点赞2取消点赞
        parms.put("videoId", videoId);//videoId视频id
        parms.put("uid", uid);//uid用户id
        parms.put("appFrom","1");
        Call<addLikeInfo> addLikeInfoCall = mSelcetedService.addLike(parms);
        addLikeInfoCall.enqueue(new Callback<addLikeInfo>() {
            @Override
            public void onResponse(Call<addLikeInfo> call, Response<addLikeInfo> response) {
                addLikeListener.addLikeListener(response.body());
            }

            @Override
            public void onFailure(Call<addLikeInfo> call, Throwable t) {
                addLikeListener.addLikeListener(null);
            }
        });
    }

    //点击评论再点赞
    public void getCommentLike(String to_uid, String uid, String comment_id, String content, commentLikeListener commentLikeListener) {
        Map<String, String> parms = new HashMap<>();
        // The text goes under "content" here, whereas addCommentlist and replayerComment send
        // their text as "c_content".
        parms.put("comment_id", comment_id);
        parms.put("content", content);
        parms.put("uid", uid);//uid用户id
        parms.put("to_uid", to_uid);
        parms.put("appFrom","1");
        Call<CommentlikeInfo> commentlikeInfoCall = mSelcetedService.commentlike(parms);
        commentlikeInfoCall.enqueue(new Callback<CommentlikeInfo>() {
            @Override
            public void onResponse(Call<CommentlikeInfo> call, Response<CommentlikeInfo> response) {
                commentLikeListener.commentLikeListener(response.body());
            }

            @Override
            public void onFailure(Call<CommentlikeInfo> call, Throwable t) {
                commentLikeListener.commentLikeListener(null);
            }
        });
    }

    //点击分享
    public void getShareInfo(String videoId, ShareListener ShareListener) {
        // Only videoId is sent: this is the one request in the class with neither appFrom nor uid.
        Map<String, String> parms = new HashMap<>();
        parms.put("videoId", videoId);
        Call<ShareInfo> shareInfoCall = mSelcetedService.getShareInfo(parms);
        shareInfoCall.enqueue(new Callback<ShareInfo>() {
            @Override
            public void onResponse(Call<ShareInfo> call, Response<ShareInfo> response) {
                // ShareListener here is the parameter, not the interface: Java resolves the simple
                // name to the local variable first, so this is an instance call on the listener
                // that was passed in.
                ShareListener.ShareListener(response.body());
            }

            @Override
            public void onFailure(Call<ShareInfo> call, Throwable t) {
                ShareListener.ShareListener(null);
            }
        });
    }

    //关注取消关注
    public void getguanzhuInfo(String cate_id, String uid, String status, guanzhuListener guanzhuListener) {
        // As with getAddLike, a single call covers both directions, chosen by status; the target
        // is a cate_id rather than a video id.
        Map<String, String> parms = new HashMap<>();
        parms.put("uid", uid);
        parms.put("cate_id", cate_id);
        parms.put("status", status);
        parms.put("appFrom","1");
        Call<guanzhuInfo> guanzhuInfoCall = mSelcetedService.getguanzhuInfo(parms);
        guanzhuInfoCall.enqueue(new Callback<guanzhuInfo>() {
            @Override
            public void onResponse(Call<guanzhuInfo> call, Response<guanzhuInfo> response) {
                guanzhuListener.guanzhuListener(response.body());
            }

            @Override
            public void onFailure(Call<guanzhuInfo> call, Throwable t) {
                guanzhuListener.guanzhuListener(null);
            }
        });
    }

    //点击分享添加一次分享率
    public void getVideoAddShare(String videoId, String uid, String type, VideoAddShareListener VideoAddShareListener) {
        // type is forwarded unvalidated, and each call sends exactly one request, so calling twice
        // sends two.
        Map<String, String> parms = new HashMap<>();
        parms.put("uid", uid);
        parms.put("videoId", videoId);
        parms.put("type", type);
        parms.put("appFrom","1");
        Call<VideoAddShareInfo> videoAddShareInfoCall = mSelcetedService.addsharevideo(parms);
        videoAddShareInfoCall.enqueue(new Callback<VideoAddShareInfo>() {
            @Override
            public void onResponse(Call<VideoAddShareInfo> call, Response<VideoAddShareInfo> response) {
                VideoAddShareListener.VideoAddShareListener(response.body());
            }

            @Override
            public void onFailure(Call<VideoAddShareInfo> call, Throwable t) {
                VideoAddShareListener.VideoAddShareListener(null);
            }
        });
    }

    //点击下载
    public void getDownLoadVidoe(String videoId, String uid, DownLoadListener DownLoadListener) {
        // Only the server request is made here; this method writes no file, and the caller gets
        // the DownLoadInfo body, or null.
        Map<String, String> parms = new HashMap<>();
        parms.put("uid", uid);
        parms.put("videoId", videoId);
        parms.put("appFrom","1");
        Call<DownLoadInfo> downLoadInfoCall = mSelcetedService.download(parms);
        downLoadInfoCall.enqueue(new Callback<DownLoadInfo>() {
            @Override
            public void onResponse(Call<DownLoadInfo> call, Response<DownLoadInfo> response) {
                DownLoadListener.DownLoadListener(response.body());
            }

            @Override
            public void onFailure(Call<DownLoadInfo> call, Throwable t) {
                DownLoadListener.DownLoadListener(null);
            }
        });
    }

    //刷新秒数
    public void getScoreChange(String videoId, String uid, ScoreChangeListener ScoreChangeListener) {
        // Sends a single request per call; any repeated refresh has to come from the caller
        // invoking this method again.
        Map<String, String> parms = new HashMap<>();
        parms.put("uid", uid);
        parms.put("videoId", videoId);
        parms.put("appFrom","1");
        Call<ScoreChangeInfo> scoreChangeInfoCall = mSelcetedService.scorechange(parms);
        scoreChangeInfoCall.enqueue(new Callback<ScoreChangeInfo>() {
            @Override
            public void onResponse(Call<ScoreChangeInfo> call, Response<ScoreChangeInfo> response) {
                ScoreChangeListener.ScoreChangeListener(response.body());
            }

            @Override
            public void onFailure(Call<ScoreChangeInfo> call, Throwable t) {
                ScoreChangeListener.ScoreChangeListener(null);
            }
        });
    }

    /**
     * Receives the parsed featured-home body, or null when the server answers with a non-success
     * status or the request fails.
     */
    public interface HomeSelctedDataListener {
        void HomeSelctedInfoData(HomeSelctedInfo mHomeSelctedInfo);
    }

    /**
     * Like every listener below, it has one method that takes the response model, which is null on
     * a non-2xx status or a failed call; nothing in the argument separates those two cases.
     */
    public interface SelctedVideoDataListener {
        void SelctedVideoInfoData(SelctedVideoInfo selctedVideoInfo);
    }

    public interface VideoMonthlistDataListener {
        void VideoMonthlistDataListener(VideoMonthlistInfo videoMonthlistInfo);
    }

    public interface VideoCategorylistDataListener {
        void VideoCategorylistDataListener(VideoCategoryInfo videoCategrotyInfo);
    }

    public interface ClassifcationDataListener {
        void ClassifcationDataListener(ClassifcationInfo classifcationInfo);
    }

    /**
     * Delivers one page of comments per Commentlist call; the page asked for is whatever was sent
     * as "p".
     */
    public interface CommentListDataListener {
        void CommentListDataListener(CommentListInfo commentListInfo);
    }

    public interface addCommentListener {
        void addCommentListener(addCommentInfo addCommentInfo);
    }


    public interface ckeckAllCommentListener {
        void ckeckAllCommentListener(CheckALLCommentIfo checkALLCommentIfo);
    }


    /**
     * Receives the outcome for both reply types, since the type sent in replayerComment does not
     * change the listener.
     */
    public interface replayerCommentListener {
        void replayerCommentListener(replayerCommentInfo replayerComment);
    }


    public interface addLikeListener {
        void addLikeListener(addLikeInfo addLikeInfo);
    }

    public interface commentLikeListener {
        void commentLikeListener(CommentlikeInfo commentlikeInfo);
    }


    /**
     * Fed by getShareInfo, the only request without appFrom, so its body reflects a request that
     * carries nothing but videoId.
     */
    public interface ShareListener {
        void ShareListener(ShareInfo shareInfo);
    }

    public interface guanzhuListener {
        void guanzhuListener(guanzhuInfo guanzhuInfo);
    }

    public interface VideoAddShareListener {
        void VideoAddShareListener(VideoAddShareInfo videoAddShareInfo);
    }

    public interface DownLoadListener {
        void DownLoadListener(DownLoadInfo downLoadInfo);
    }

    /**
     * Called once per getScoreChange request; a refresh loop sees one callback per call.
     */
    public interface ScoreChangeListener {
        void ScoreChangeListener(ScoreChangeInfo scoreChangeInfo);
    }
}
