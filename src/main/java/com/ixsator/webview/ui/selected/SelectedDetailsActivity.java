/*
 * Shows one video's detail screen: it fetches the video's data by id, plays it in a custom video
 * view with its own controls, and lists related videos, likes, sharing, downloading and a comments
 * panel. onCreate binds the views and calls initData, whose callback stores the data and calls
 * initView, which fills the views and calls playVideo; tapping a related item or receiving an
 * upDataEvent runs that same path again. During playback a Timer posts message 1 each second to
 * mHandler, which updates the time label and seek bar on the main thread, while hideRunnable hides
 * the controls five seconds after they are shown. Drags on the video change brightness, volume or
 * position, and a tap toggles the controls. Fields such as id, uid, like_status and like_num carry
 * state between these steps.
 */
package com.ixsator.webview.ui.selected;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.SelctedAction;
import com.ixsator.webview.moudle.DownLoadInfo;
import com.ixsator.webview.moudle.ScoreChangeInfo;
import com.ixsator.webview.moudle.SelctedVideoInfo;
import com.ixsator.webview.moudle.ShareInfo;
import com.ixsator.webview.moudle.addLikeInfo;
import com.ixsator.webview.myvideoview.DensityUtil;
import com.ixsator.webview.myvideoview.FullScreenVideoView;
import com.ixsator.webview.myvideoview.LightnessController;
import com.ixsator.webview.myvideoview.VolumnController;
import com.ixsator.webview.ui.fragment.CommentFragment;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.ui.my.VipActivity;
import com.ixsator.webview.utils.CheckProwUtils;
import com.ixsator.webview.utils.DownLoadVideoUtil;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.MyShare;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.slidetoppanel.SlideBottomPanel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectedDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts as "0" and is replaced from preferences in initData, getLike and onResume. It is sent
     * with the detail, like, download and score requests and handed to MyShare.
     */
    private String uid = "0";
    /**
     * The player. Its position and duration are treated as milliseconds by formatTime, the seek
     * bar math and the drag seeks.
     */
    @Bind(R.id.videoview)
    FullScreenVideoView mVideo;
    @Bind(R.id.selected_video_details_finish)
    ImageView selectedVideoDetailsFinish;
    @Bind(R.id.selected_video_details_topRL)
    RelativeLayout mTopView;//顶部导航栏
    @Bind(R.id.bottom_layout)
    LinearLayout mBottomView;//底部视频播放控制布局
    @Bind(R.id.full)
    ImageView fullScreen;
    @Bind(R.id.play_btn)
    ImageView mPlay;
    @Bind(R.id.play_time)
    TextView mPlayTime;
    @Bind(R.id.total_time)
    TextView mDurationTime;
    @Bind(R.id.seekbar)
    SeekBar mSeekBar;
    @Bind(R.id.text_title_selected_video_details)
    TextView textTitleSelectedVideoDetails;
    @Bind(R.id.text_label_selected_video_details)
    TextView textLabelSelectedVideoDetails;
    @Bind(R.id.text_introduce_selected_video_details)
    TextView textIntroduceSelectedVideoDetails;
    @Bind(R.id.img_collectionNum_selected_video_details)
    ImageView imgCollectionNumSelectedVideoDetails;
    @Bind(R.id.text_collectionNum_selected_video_details)
    TextView textCollectionNumSelectedVideoDetails;
    @Bind(R.id.img_shareNum_selected_video_details)
    ImageView imgShareNumSelectedVideoDetails;
    @Bind(R.id.text_shareNum_selected_video_details)
    TextView textShareNumSelectedVideoDetails;
    @Bind(R.id.text_commentNum_selected_video_details)
    TextView textCommentNumSelectedVideoDetails;
    @Bind(R.id.rl_setTransparent)
    LinearLayout rlSetTransparent;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.sbv)
    SlideBottomPanel sbv;
    @Bind(R.id.img_background)
    ImageView img_background;
    @Bind(R.id.img_big_background)
    ImageView img_big_ground;
    @Bind(R.id.video_pro)
    ProgressBar proBar;
    @Bind(R.id.mRlFather_selected_videoPlayer)
    FrameLayout mRlFather;
    @Bind(R.id.img_down_backGround)
    ImageView img_down_backGround;
    @Bind(R.id.comment_fragment)
    LinearLayout comment_fragment;
    @Bind(R.id.ll_collectionNum_selected_video_details)
    LinearLayout ll_collectionNum_selected_video_details;
    @Bind(R.id.ll_share)
    LinearLayout ll_share;
    @Bind(R.id.ll_loadvideo)
    LinearLayout ll_loadvideo;
    @Bind(R.id.view_videoplay_back)
    View view_videoplay_back;
    private FragmentTransaction fragmentTransaction;
    private CommentFragment commentFragment;
    /**
     * Current video id. It starts from the "videoId" intent extra and is replaced when a related
     * item is tapped, so later like, share, download and comment calls act on the new video.
     */
    private String id;
    private SelctedAction selctedAction;//请求详情页数据action
    /**
     * Latest detail payload. It is replaced on each non-null initData response and read again by
     * initFragment for the panel backdrop.
     */
    private SelctedVideoInfo.DataBean selectedViedodataInfo;
    private String videoUrl;
    /**
     * Touch-down point. ACTION_UP compares the finger against it to tell a tap from a drag.
     */
    private int startX;
    private int startY;//手指滑动的起始点
    /**
     * Minimum distance in pixels that an axis must move before a MOVE event counts as a drag on
     * that axis. It is set in initView.
     */
    private int threshold;//偏移量阈值
    /**
     * Position of the last MOVE event that was acted on, so each handled move uses only the
     * distance since then.
     */
    private float mLastMotionX;
    private float mLastMotionY;//手指滑动
    private AudioManager mAudioManager;//声音管理器
    /**
     * Screen size in pixels that scales drags into seek time, volume and brightness.
     * onConfigurationChanged reassigns both values on rotation.
     */
    private float width, height;//屏幕参数
    private VolumnController volumnController;//音量图标以及进度的控制器
    /**
     * Brightness read in initView that onPause writes back. The value -1 means initView has not
     * run yet.
     */
    private int orginalLight = -1;//系统原始亮度值
    private static final int REQUEST_CODE = 100;
    /**
     * Height of the player container from the layout, reused when the player returns to portrait.
     */
    private int firstHeight;
    /**
     * Like flag from the server: "1" means liked and "0" means not liked. It is sent with the like
     * request and replaced by the status that comes back on code 200.
     */
    private String like_status;
    /**
     * Like count without the user's own like, kept as a string. getLike parses it with
     * Integer.valueOf.
     */
    private String like_num;
    private LoadingDialog loadDialog;
    /**
     * Position in milliseconds. When it is non-zero, onPrepared seeks to it right after starting
     * playback.
     */
    private int playTime;
    private int flagOnPrepared = 0;
    /**
     * Timer that sends the one-second progress ticks. onPrepared creates it, and it is cancelled
     * before a replacement is made and in onDestroy.
     */
    private Timer timer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView touches the bound fields, and selctedAction
        // must be set before initData uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_video_details);
        volumnController = new VolumnController(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // This dialog stays up until the first non-null detail response dismisses it in initData's
        // callback.
        loadDialog = LoadingDialog.showDialog(this);
        loadDialog.show();
        selctedAction = dataManger.getSelctedAction();
        hideToolbar();
        // The video id comes from the "videoId" extra. If the extra is missing, id is null when
        // the first request is sent.
        id = getIntent().getStringExtra("videoId");
        initData();
    }

    /**
     * Reloads uid, then requests the details for id. The result arrives through the listener.
     */
    private void initData() {
        uid = PreferencesManager.getInstance(this).get("uid");
        selctedAction.SelctedVideo(id, uid, new SelctedAction.SelctedVideoDataListener() {
            @Override
            public void SelctedVideoInfoData(SelctedVideoInfo mSelctedVideoInfo) {
                // A null response is ignored, so the screen and, on first load, the loading dialog
                // stay as they are.
                if (mSelctedVideoInfo != null) {
                    loadDialog.dismiss();
                    selectedViedodataInfo = mSelctedVideoInfo.getData();
                    videoUrl = selectedViedodataInfo.getVideo_url();
                    // initView runs only after videoUrl is set, because playVideo reads videoUrl.
                    initView();
                }
            }
        });
    }

    /**
     * Fills the views from selectedViedodataInfo, sets click handlers, reads the screen metrics
     * and starts playback. It runs again on every reload, so listeners are set again and the
     * related list is rebuilt.
     */
    private void initView() {
        proBar.setVisibility(View.VISIBLE);
        img_background.setVisibility(View.VISIBLE);
        // The scroll area's background is set to alpha 220 of 255, about 86 percent opaque.
        scrollView.getBackground().setAlpha(220);//0~255透明度值
        GlideUtils.get(this).getImage(selectedViedodataInfo.getLitpic(), getResources().getDrawable(R.mipmap.zhanwei), img_background, R.anim.fade_in);
        GlideUtils.get(this).getImage(selectedViedodataInfo.getLitpic(), getResources().getDrawable(R.mipmap.zhanwei), img_big_ground, R.anim.fade_in);
        // "0" shows video_like and "1" shows video_unlike. Any other status leaves the icon as it
        // was.
        if (selectedViedodataInfo.getLike_status().equals("0")) {
            imgCollectionNumSelectedVideoDetails.setImageResource(R.mipmap.video_like);
        } else if (selectedViedodataInfo.getLike_status().equals("1")) {
            imgCollectionNumSelectedVideoDetails.setImageResource(R.mipmap.video_unlike);
        }
        ll_collectionNum_selected_video_details.setOnClickListener(this);
        like_status = selectedViedodataInfo.getLike_status();
        ll_share.setOnClickListener(this);
        ll_loadvideo.setOnClickListener(this);
        // Clearing first stops a reload from adding a second copy of the related rows.
        rlSetTransparent.removeAllViews();
        // Each related entry inflates one row. Clicking a row loads that entry's video into this
        // same screen.
        for (int i = 0; i < selectedViedodataInfo.getRelevant().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.selected_video_detail, null);
            RelativeLayout
                    rl_onclick = (RelativeLayout) view.findViewById(R.id.rl_video_detail);
            TextView textTop = (TextView) view.findViewById(R.id.textTop_video_detail);
            TextView textDown = (TextView) view.findViewById(R.id.textDown_video_detail);
            ImageView img = (ImageView) view.findViewById(R.id.img_video_detail);
            textTop.setText(selectedViedodataInfo.getRelevant().get(i).getNews_title());
            textDown.setText(selectedViedodataInfo.getRelevant().get(i).getClassname() + "/" + selectedViedodataInfo.getRelevant().get(i).getTimes());
            GlideUtils.get(this).getImage(selectedViedodataInfo.getRelevant().get(i).getNews_img(), getResources().getDrawable(R.mipmap.zhanwei), img, R.anim.fade_in);
            // posino copies i into a final local so the anonymous listener can capture it.
            final int posino = i;
            rl_onclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlSetTransparent.removeAllViews();
                    // id is changed before initData, so the new request and all later actions use
                    // the tapped video.
                    id=selectedViedodataInfo.getRelevant().get(posino).getN_id();
                    selectedViedodataInfo.getRelevant().clear();
                    initData();
                }
            });
            rlSetTransparent.addView(view);
        }
        textTitleSelectedVideoDetails.setText(selectedViedodataInfo.getTitle());
        textLabelSelectedVideoDetails.setText(selectedViedodataInfo.getCatename() + "/" + selectedViedodataInfo.getTimes());
        textIntroduceSelectedVideoDetails.setText(selectedViedodataInfo.getContent());
        // The label shows the server count as is. like_num below is one lower when the status is
        // "1": count "12" with status "1" gives like_num "11", so a later unlike shows 11.
        textCollectionNumSelectedVideoDetails.setText(selectedViedodataInfo.getLike_num());
        // The server's count includes the user's own like; like_num is kept without it.
        like_num = "1".equals(like_status) ? String.valueOf(Integer.valueOf(selectedViedodataInfo.getLike_num()) - 1) : selectedViedodataInfo.getLike_num();
        textShareNumSelectedVideoDetails.setText(selectedViedodataInfo.getShare_num());
        textCommentNumSelectedVideoDetails.setText(selectedViedodataInfo.getComment_count());
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        width = DensityUtil.getWidthInPx(this);
        height = DensityUtil.getHeightInPx(this);
        // threshold is DensityUtil.dip2px for 18, compared with touch distances in pixels from
        // MotionEvent.
        threshold = DensityUtil.dip2px(this, 18);
        rlSetTransparent.setAlpha(0.8f);
        // Brightness is saved before any drag can change it, so onPause has the value to put back.
        orginalLight = LightnessController.getLightness(this);
        mPlay.setOnClickListener(this);
        view_videoplay_back.setOnClickListener(this);
        mTopView.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        // Only an explicit LANDSCAPE request counts as landscape here. Any other requested value,
        // including the SENSOR set in onPrepared, leads to a landscape request. The resizing
        // happens in onConfigurationChanged.
        fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        SelectedDetailsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                } else {
                        SelectedDetailsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
        // The container's layout height is kept so the portrait branch of onConfigurationChanged
        // can restore it.
        firstHeight = mRlFather.getLayoutParams().height;
        // Playback starts only after the views are filled and videoUrl is known.
        playVideo();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // In landscape the window goes fullscreen and the container takes the whole display. In
        // portrait the container returns to full width at firstHeight.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow()
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The two DensityUtil readings are assigned the other way round from the portrait
            // branch. The drag handlers scale by width and height, so while in landscape they use
            // these swapped values.
            height = DensityUtil.getWidthInPx(this);
            width = DensityUtil.getHeightInPx(this);
            mRlFather.setLayoutParams(new LinearLayout.LayoutParams((int) height, (int) width));
            // In both orientations the video itself is asked to match its parent, so its size
            // follows the container.
            mVideo.setVideoHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
            mVideo.setVideoWidth(RelativeLayout.LayoutParams.MATCH_PARENT);

        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = DensityUtil.getWidthInPx(this);
            height = DensityUtil.getHeightInPx(this);

            mRlFather.setLayoutParams(new LinearLayout.LayoutParams((int) width, firstHeight));
            mVideo.setVideoHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
            mVideo.setVideoWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Brightness changed by drags is put back when the screen leaves the foreground. A value
        // of -1 means initView never ran, so there is nothing to restore.
        if (orginalLight != -1) {
            LightnessController.setLightness(this, orginalLight);
        }
    }

    //后退
    private void backward(float delataX) {
        // The drag distance maps to time in proportion to screen width. With width 1080 px and a
        // 600000 ms video, a 54 px drag moves back 30000 ms. The bar is then set in percent of
        // duration.
        int current = mVideo.getCurrentPosition();
        int backwardTime = (int) (delataX / width * mVideo.getDuration());
        int currentTime = current - backwardTime;
        mVideo.seekTo(currentTime);
        mSeekBar.setProgress(currentTime * 100 / mVideo.getDuration());
        mPlayTime.setText(formatTime(currentTime));
    }

    //前进
    private void forward(float delataX) {
        // Uses the same width-based mapping as backward, but adds the time to the current
        // position.
        int current = mVideo.getCurrentPosition();
        int forwardTime = (int) (delataX / width * mVideo.getDuration());
        int currentTime = current + forwardTime;
        mVideo.seekTo(currentTime);
        mSeekBar.setProgress(currentTime * 100 / mVideo.getDuration());
        mPlayTime.setText(formatTime(currentTime));
    }

    //音量减
    private void volumeDown(float delatY) {
        // A drag over the full screen height changes volume by three times the stream maximum.
        // With max 15 and height 1920, a 128 px drag gives (int)(128/1920*15*3) = 3 steps down,
        // floored at 0. The indicator then shows the result as a percent of max.
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int down = (int) (delatY / height * max * 3);
        int volume = Math.max(current - down, 0);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

        //显示
        int transformatVolume = volume * 100 / max;
        volumnController.show(transformatVolume);
    }

    //音量加
    private void volumeUp(float delatY) {
        // Works like volumeDown but is capped at the stream maximum. For example, current 14, max
        // 15 and an increase of 3 gives 15.
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int up = (int) (delatY / height * max * 3);
        int volume = Math.min(current + up, max);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

        //显示
        int transformatVolume = volume * 100 / max;
        volumnController.show(transformatVolume);
    }

    //亮度减
    private void lightDown(float delatY) {
        // getPer only opens the permission screen when settings cannot be written; the change
        // below still runs. Brightness moves by three times 255 per screen height, so 128 px on a
        // 1920 px screen gives 51.
        getPer();
        int down = (int) (delatY / height * 255 * 3);
        int transformatLight = LightnessController.getLightness(this) - down;
        LightnessController.setLightness(this, transformatLight);
    }

    //亮度加
    private void lightUp(float delatY) {
        // Uses the same scale as lightDown, added to the current brightness.
        getPer();
        int up = (int) (delatY / height * 255 * 3);
        int transformatLight = LightnessController.getLightness(this) + up;
        LightnessController.setLightness(this, transformatLight);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register in onCreate. It removes all pending handler work,
        // including hideRunnable, and cancels the timer so no more ticks are posted.
        EventBus.getDefault().unregister(this);
        mHandler.removeMessages(0);
        mHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
    }

    //设置视频播放
    private void playVideo() {
        // The path and all player listeners are set together. The prepared callback is where
        // playback actually starts and the timer begins.
        mVideo.setVideoPath(videoUrl);
        mVideo.requestFocus();
        mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                // The screen follows the device sensor only once the video is ready.
                SelectedDetailsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                flagOnPrepared = 1;
                // The cover image and spinner are removed once the video can show.
                img_background.clearAnimation();
                img_background.setVisibility(View.GONE);
                proBar.setVisibility(View.GONE);
                mVideo.start();
                // playTime is in milliseconds. A non-zero value resumes playback from that point
                // right after start.
                if (playTime != 0) {
                    mVideo.seekTo(playTime);
                }
                // Any pending hide is replaced, so the controls hide HIDE_TIME (5000 ms) after
                // preparation.
                mHandler.removeCallbacks(hideRunnable);
                mHandler.postDelayed(hideRunnable, HIDE_TIME);
                mDurationTime.setText(formatTime(mVideo.getDuration()));
                // TimerTask runs on its own thread. It posts message 1 to mHandler because views
                // may only be touched on the main thread. The timer of an earlier prepare is
                // cancelled first.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        /**
                         * UI handler
                         */
                        mHandler.sendEmptyMessage(1);
                    }
                    /**
                     * 0:表示延迟0毫秒后执行
                     * 1000: 表示每1000毫秒执行一次
                     */
                }, 0, 1000);
            }
        });

        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the button shows the play icon, and the label and bar go back to
                // zero.
                mPlay.setImageResource(R.mipmap.selected_play);
                mPlayTime.setText("00:00");
                mSeekBar.setProgress(0);
            }
        });

        // The info listener is set only on API 17 and above. On older versions, buffering does not
        // toggle the spinner.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mVideo.setOnInfoListener(new MediaPlayer.OnInfoListener() {

                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    switch (what) {
                        // Buffering start pauses and shows the spinner only if the video was
                        // playing. Buffering end starts playback and hides the spinner whatever
                        // the earlier state was.
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            if (mVideo.isPlaying()) {
                                mVideo.pause();

                                proBar.setVisibility(View.VISIBLE);
                            }

                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:

                            mVideo.start();

                            proBar.setVisibility(View.GONE);

                            break;
                    }
                    // Returning true reports every info event as handled.
                    return true;
                }
            });
        }

        // The touch listener handles taps and drags on the video surface.
        mVideo.setOnTouchListener(mTouchListener);

    }

    //格式化视频时间
    @SuppressLint("SimpleDateFormat")
    private String formatTime(long time) {
        // The "mm:ss" pattern in GMT formats a millisecond count as minutes and seconds with no
        // time zone shift: 125000 gives 02:05.
        DateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(new Date(time));
    }

    @Override
    public void onClick(View v) {
        // Shared handler for the like, share, download, back and play views set in initView.
        // mTopView is also registered but falls through to default.
        switch (v.getId()) {
            case R.id.ll_collectionNum_selected_video_details:
                // Like, share and download each check login first and open MyLoginActivity when
                // the user is not logged in.
                if (IsLogining.isLogining(this)) {
                    getLike();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, MyLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_share:
                if (IsLogining.isLogining(this)) {
                    // The share data arrives asynchronously. MyShare then receives it together
                    // with the dialog, action, id and uid.
                    selctedAction.getShareInfo(id, new SelctedAction.ShareListener() {
                        @Override
                        public void ShareListener(ShareInfo mShareInfo) {
                            MyShare.getInstance(SelectedDetailsActivity.this).getShare(SelectedDetailsActivity.this, mShareInfo, loadDialog, selctedAction, id, uid);
                        }
                    });
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, MyLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_loadvideo:
                if (IsLogining.isLogining(this)) {
                    // The dialog covers the download request and is dismissed on any response,
                    // null or not.
                    loadDialog.show();
                    selctedAction.getDownLoadVidoe(id, uid, new SelctedAction.DownLoadListener() {
                        @Override
                        public void DownLoadListener(DownLoadInfo mDownLoadInfo) {
                            loadDialog.dismiss();
                            if (mDownLoadInfo != null) {
                                // Code 203 shows the server message and opens login. Otherwise
                                // is_vip "0" opens the points or VIP dialog, and "1" downloads
                                // straight away once storage permission is granted.
                                if (mDownLoadInfo.getCode() == 203) {
                                    ToastUtil.showToastOnce(SelectedDetailsActivity.this, mDownLoadInfo.getMessage());
                                    Intent intent = new Intent();
                                    intent.setClass(SelectedDetailsActivity.this, MyLoginActivity.class);
                                    startActivity(intent);
                                } else {
                                    if (mDownLoadInfo.getData().getVip_data().getIs_vip().equals("0")) {
                                        showLoadVideo(mDownLoadInfo);
                                    } else if (mDownLoadInfo.getData().getVip_data().getIs_vip().equals("1")) {
                                        if (!CheckProwUtils.isGrantExternalRW(SelectedDetailsActivity.this)) {
                                            ToastUtil.showToastOnce(SelectedDetailsActivity.this, "未打开手机存储权限");
                                        } else {
                                            DownLoadVideoUtil.getDownVideoUtil().downloadVideo(videoUrl, SelectedDetailsActivity.this);
                                        }
                                    }
                                }
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, MyLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.view_videoplay_back:
                //返回
                if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    finish();

                }
                break;
            case R.id.play_btn:
                // The button toggles playback and swaps its icon to match the new state.
                if (mVideo.isPlaying()) {//视频正在播放
                    mVideo.pause();
                    mPlay.setImageResource(R.mipmap.selected_play);
                } else {
                    mVideo.start();
                    mPlay.setImageResource(R.mipmap.video_stop);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a centered dialog from the download info's score_data and vip_data. Tapping the top
     * or bottom area or the close icon dismisses it.
     */
    private void showLoadVideo(final DownLoadInfo mDownLoadInfo) {
        final Dialog dialog = new Dialog(this, R.style.Custom_Progress_1);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.show_downloadvideo, null);
        TextView text_integral = (TextView) root.findViewById(R.id.text_integral);
        TextView text_scoreTitle = (TextView) root.findViewById(R.id.textView12);
        TextView text_content2 = (TextView) root.findViewById(R.id.text_content2);
        TextView text_vipTitle = (TextView) root.findViewById(R.id.textView1);
        Button btn_loadIntegral = (Button) root.findViewById(R.id.btn_loadIntegral);
        TextView text_vip_time = (TextView) root.findViewById(R.id.text_vip_time);
        Button btn_toVip = (Button) root.findViewById(R.id.btn_toVip);
        ImageView img_dissDialog = (ImageView) root.findViewById(R.id.img_dissDialog);
        View view_top = root.findViewById(R.id.view_top);
        View view_down = root.findViewById(R.id.view_down);
        text_scoreTitle.setText(mDownLoadInfo.getData().getScore_data().getTitle());
        text_integral.setText(mDownLoadInfo.getData().getScore_data().getContent1());
        text_content2.setText(mDownLoadInfo.getData().getScore_data().getContent2());
        text_vipTitle.setText(mDownLoadInfo.getData().getVip_data().getTitle());
        text_vip_time.setText(mDownLoadInfo.getData().getVip_data().getContent());
        view_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        img_dissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The points button gets a background and a click handler only when score_data's is_click
        // is "1". Otherwise it keeps its layout appearance and gets no handler here.
        if (mDownLoadInfo.getData().getScore_data().getIs_click().equals("1")) {
            btn_loadIntegral.setBackgroundResource(R.drawable.shape_load);
            btn_loadIntegral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CheckProwUtils.isGrantExternalRW(SelectedDetailsActivity.this)) {
                        ToastUtil.showToastOnce(SelectedDetailsActivity.this, "未打开手机存储权限");
                    } else {
                        selctedAction.getScoreChange(id, uid, new SelctedAction.ScoreChangeListener() {
                            @Override
                            public void ScoreChangeListener(ScoreChangeInfo mScoreChangeInfo) {
                                // The download starts and the dialog closes only on code 200. A
                                // failed request or any other code leaves the dialog open.
                                if (mScoreChangeInfo != null && mScoreChangeInfo.getCode() == 200) {
                                    DownLoadVideoUtil.getDownVideoUtil().downloadVideo(videoUrl, SelectedDetailsActivity.this);
                                    dialog.dismiss();
                                }
                            }
                        });

                    }
                }
            });
        }
        // The VIP button opens VipActivity and closes this dialog.
        btn_toVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SelectedDetailsActivity.this, VipActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        // The dialog spans the full display width, and lp.y offsets it 20 px vertically from
        // center.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.alpha = 9f; // 透明度
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUI(upDataEvent messageEvent) {
        initData();
    }

    private void getLike() {
        // uid is read again so the request uses the value stored at the time of the tap.
        uid = PreferencesManager.getInstance(this).get("uid");
        // like_num is parsed before the request, so the callback works from the base count
        // captured here.
        final Integer like_Num = Integer.valueOf(like_num);
        // The current like_status goes with the request. The status that comes back replaces it on
        // code 200.
        selctedAction.getAddLike(like_status, uid, id, new SelctedAction.addLikeListener() {
            @Override
            public void addLikeListener(addLikeInfo mAddLikeInfo) {
                if (mAddLikeInfo == null) return;
                ToastUtil.showToastOnce(SelectedDetailsActivity.this, mAddLikeInfo.getData().getMessage());
                // The displayed count is like_num (the count without the user's own like), plus 1
                // when the status becomes "1". Example: loaded 12 unliked, like shows 13, unlike
                // shows 12 again. like_num itself is not changed here.
                if (mAddLikeInfo.getCode() == 200) {
                    like_status = mAddLikeInfo.getData().getStatus();
                    if (like_status.equals("0")) {
                        imgCollectionNumSelectedVideoDetails.setImageResource(R.mipmap.video_like);
                        textCollectionNumSelectedVideoDetails.setText("" + String.valueOf(like_Num));
                    } else if (like_status.equals("1")) {
                        imgCollectionNumSelectedVideoDetails.setImageResource(R.mipmap.video_unlike);
                        textCollectionNumSelectedVideoDetails.setText("" + (like_Num + 1));
                    }
                } else if (mAddLikeInfo.getCode() == 203) {
                    Intent intent = new Intent();
                    intent.setClass(SelectedDetailsActivity.this, MyLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    //播放快进，快退时间的seek
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        // Lifting the finger schedules the hide again, and starting a touch cancels it, so the
        // controls stay up while the user drags the bar.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mHandler.postDelayed(hideRunnable, HIDE_TIME);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mHandler.removeCallbacks(hideRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user moves seek. Progress is a percent, so 40 on a 600000 ms video seeks to
            // 240000 ms. The timer's setProgress calls pass fromUser false and do not seek.
            if (fromUser) {
                int time = mVideo.getDuration() * progress / 100;
                mVideo.seekTo(time);
            }
        }
    };

    /**
     * hideRunnable calls showOrHide, which toggles the controls. It hides them only if they are
     * visible when it runs.
     */
    private static final int HIDE_TIME = 5000;
    private Runnable hideRunnable = new Runnable() {

        @Override
        public void run() {
            showOrHide();
        }
    };

    /**
     * The field is initialised during construction on the main thread, so messages run there.
     * Message 1 is the per-second tick from the timer, and message 2 toggles the controls.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    // A position of 0 or less, for example before playback starts, resets the
                    // label and bar.
                    if (mVideo.getCurrentPosition() > 0) {
                        mPlayTime.setText(formatTime(mVideo.getCurrentPosition()));
                        // Progress is a percent of duration: 90000 of 600000 ms gives 15.
                        int progress = mVideo.getCurrentPosition() * 100 / mVideo.getDuration();
                        mSeekBar.setProgress(progress);
                        // Within the last 100 ms the display snaps back to 00:00 and 0, as
                        // onCompletion does.
                        if (mVideo.getCurrentPosition() > mVideo.getDuration() - 100) {
                            mPlayTime.setText("00:00");
                            mSeekBar.setProgress(0);
                        }
                        // The secondary bar shows the buffered percent reported by the player.
                        mSeekBar.setSecondaryProgress(mVideo.getBufferPercentage());
                    } else {
                        mPlayTime.setText("00:00");
                        mSeekBar.setProgress(0);
                    }
                    break;

                case 2:
                    showOrHide();
                    break;

                default:
                    break;
            }
        }
    };
    //显示或隐藏标题 底部按钮
    private void showOrHide() {
        // mTopView's visibility decides the direction. Hiding plays leave animations and sets the
        // top and bottom views GONE only when each ends. Showing makes the views VISIBLE first so
        // the entry animations can be seen, then schedules the next hide.
        if (mTopView.getVisibility() == View.VISIBLE) {
            mTopView.clearAnimation();
            Animation topAnimation = AnimationUtils.loadAnimation(this, R.anim.option_leave_from_top);
            topAnimation.setAnimationListener(new AnimationImp() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mTopView.setVisibility(View.GONE);
                }

            });
            mTopView.startAnimation(topAnimation);
            mBottomView.clearAnimation();
            Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.option_leave_from_bottom);
            bottomAnimation.setAnimationListener(new AnimationImp() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mBottomView.setVisibility(View.GONE);
                }

            });
            mBottomView.startAnimation(bottomAnimation);
            // The labels and buttons inside are hidden at once, not when the animation ends.
            mPlayTime.setVisibility(View.GONE);
            mDurationTime.setVisibility(View.GONE);
            fullScreen.setVisibility(View.GONE);
            mPlay.setVisibility(View.GONE);
        } else {
            mTopView.setVisibility(View.VISIBLE);
            mPlayTime.setVisibility(View.VISIBLE);
            mDurationTime.setVisibility(View.VISIBLE);
            fullScreen.setVisibility(View.VISIBLE);
            mPlay.setVisibility(View.VISIBLE);

            mTopView.clearAnimation();
            Animation topAnimation = AnimationUtils.loadAnimation(this, R.anim.option_entry_from_top);
            mTopView.startAnimation(topAnimation);
            mBottomView.setVisibility(View.VISIBLE);
            mBottomView.clearAnimation();
            Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.option_entry_from_bottom);
            mBottomView.startAnimation(bottomAnimation);
            mHandler.removeCallbacks(hideRunnable);
            mHandler.postDelayed(hideRunnable, HIDE_TIME);
        }
    }

    /**
     * No-op AnimationListener, so the callers above override only onAnimationEnd.
     */
    private class AnimationImp implements Animation.AnimationListener {

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }
    }

    /**
     * Set false for one gesture when the finger lifts more than threshold from where it went down,
     * and set back to true after every ACTION_UP.
     */
    private boolean isClick = true;

    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //当前的滑动距离坐标
            float x = event.getX(), y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastMotionX = x;
                    mLastMotionY = y;
                    startX = (int) x;
                    startY = (int) y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = x - mLastMotionX;
                    float deltaY = y - mLastMotionY;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);
                    boolean isAdjustAudio = false;
                    //锁定滑动方向
                    if (absDeltaX > threshold && absDeltaY > threshold) {
                        if (absDeltaX < absDeltaY) {
                            isAdjustAudio = true;
                        } else {
                            isAdjustAudio = false;
                        }
                    } else if (absDeltaX < threshold && absDeltaY > threshold) {
                        isAdjustAudio = true;
                    } else if (absDeltaX > threshold && absDeltaY < threshold) {
                        isAdjustAudio = false;
                    } else {
                        //当前手指所在的为触摸事件，非滑动
                        break;
                    }

                    if (isAdjustAudio) {
                        //调整音量or亮度
                        if (x < width / 2f) {
                            if (deltaY > 0) {
                                //down
                                lightDown(absDeltaY);
                            } else if (deltaY < 0) {
                                //up
                                lightUp(absDeltaY);
                            }
                        } else {
                            if (deltaY > 0) {
                                //down
                                volumeDown(absDeltaY);
                            } else if (deltaY < 0) {
                                //up
                                volumeUp(absDeltaY);
                            }
                        }
                    } else {
                        //调整快进or快退
                        if (deltaX > 0) {
                            forward(absDeltaX);
                        } else if (deltaX < 0) {
                            backward(absDeltaX);
                        }
                    }
                    mLastMotionX = x;
                    mLastMotionY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap is an up event within threshold of the down point on both axes. Only
                    // taps toggle the controls.
                    if (Math.abs(x - startX) > threshold || Math.abs(y - startY) > threshold) {
                        isClick = false;
                    }
                    mLastMotionX = 0;
                    mLastMotionY = 0;
                    startX = 0;
                    if (isClick) {
                        showOrHide();
                    }
                    isClick = true;

                    break;
            }

            // Returning true consumes every event, so the view's own touch handling is not called.
            return true;
        }
    };

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves landscape, then closes the comment panel if it is open, and only then
        // finishes.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (sbv.isPanelShowing()){
                sbv.hide();
            }else {
                finish();
            }
        }
    }

    @OnClick(R.id.ll_showTalk)
    public void comment(View view) {
        if (sbv.isPanelShowing()) {
            sbv.hide();
        } else {
            sbv.displayPanel();
        }
        initFragment();
    }

    /**
     * A new CommentFragment carrying the current id replaces whatever is in comment_fragment. Its
     * hide listener closes the panel.
     */
    private void initFragment() {
        GlideUtils.get(this).getImage(selectedViedodataInfo.getLitpic(), getResources().getDrawable(R.mipmap.zhanwei), img_down_backGround, R.anim.fade_in);
        commentFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoId", id);
        commentFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.comment_fragment, commentFragment);
        fragmentTransaction.commit();
        commentFragment.getListener(new CommentFragment.CommentImgHideListener() {
            @Override
            public void CommentImgHideListener() {
                sbv.hide();
            }
        });
    }

    /**
     * Returns true only when it actually hid an open panel. A null sbv or a closed panel returns
     * false.
     */
    public boolean gonePane(){
        boolean result=false;
        if(sbv!=null  &&sbv.isPanelShowing()){
            sbv.hide();
            result=true;
        }
        return  result;
    }

    private void getPer() {
        // From API 23, changing system brightness needs the user to grant write-settings access.
        // Without it, this shows a toast and opens that settings screen for this package.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!android.provider.Settings.System.canWrite(this)) {
                ToastUtil.showToastOnce(this, "请打开系统修改权限");
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // uid is refreshed each time the screen returns to the foreground, so later requests carry
        // the stored value.
        uid = PreferencesManager.getInstance(this).get("uid");
    }
}
