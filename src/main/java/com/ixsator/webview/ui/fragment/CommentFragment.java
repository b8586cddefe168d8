/*
 * Shows the comments of one video in two panels that swap visibility: a main list with
 * pull-to-refresh and an input bar, and a reply panel for one comment. Loading the main list takes
 * two requests: the first reports the total count in its head, and the second asks for that many
 * items and fills commentListSection in the first adapter. Choosing to see all replies on a
 * comment stores its id in c_id, swaps the panels and fills head and body sections in the second
 * adapter. EventBus messages, posting a comment and closing the reply panel each reload one panel.
 */
package com.ixsator.webview.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.SelctedAction;
import com.ixsator.webview.moudle.CheckALLCommentIfo;
import com.ixsator.webview.moudle.CommentListInfo;
import com.ixsator.webview.moudle.addCommentInfo;
import com.ixsator.webview.ui.my.MyLoginActivity;
import com.ixsator.webview.ui.selected.section.CheckAllCommentBodySection;
import com.ixsator.webview.ui.selected.section.CheckAllCommentHeadSection;
import com.ixsator.webview.ui.selected.section.CommentListSection;
import com.ixsator.webview.utils.ChangeExpressionUtil;
import com.ixsator.webview.utils.CommentDialogListener;
import com.ixsator.webview.utils.CommentDialogUtils;
import com.ixsator.webview.utils.GlideUtils;
import com.ixsator.webview.utils.IsLogining;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.utils.upDataEvent;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 评论列表 */
public class CommentFragment extends BaseFragment {
    @Bind(R.id.circler_recyclerview)
    RecyclerView contentRecycler;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    public static final String ID = "id";
    public static final String TYPE = "type";

    private String id;
    private int type;

    private Context context;
    private String videoId;

    private SelctedAction selctedAction;
    private LoadingDialog loadDialog;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private CommentListSection commentListSection;
    /**
     * isFirst decides whether initSection builds commentListSection or reuses it; it is also built
     * while it does not exist yet, e.g. after a refresh that came before any comments.
     */
    private boolean isFirst = true;
    private boolean mIsRefreshing = false;

    @Bind(R.id.commenttext_miss)
    LinearLayout hind_text;
    @Bind(R.id.img_hide_listener)
    ImageView img_hide_listener;
    @Bind(R.id.text_onList)
    TextView text_onList;
    @Bind(R.id.ll_show_list_1)
    LinearLayout ll_show_list_1;
    @Bind(R.id.ll_show_list_2)
    LinearLayout ll_show_list_2;


    @Bind(R.id.img_finish_list2)
    ImageView img_finish_list2;


    private String c_id;

    //获取回调
    private CommentImgHideListener commentImgHideListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        context = getActivity();
        selctedAction = dataManger.getSelctedAction();
        // Registering lets upDataUI receive reload messages; the matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
        // This dialog is dismissed by the comment-list callbacks, on a zero count, a failed count
        // request or when the full list's reply arrives, or when the view goes.
        loadDialog = LoadingDialog.showDialog(getActivity());
        loadDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the visibility calls below, since ll_show_list_1 and
        // ll_show_list_2 stay null until ButterKnife fills them from rootView.
        ButterKnife.bind(this, rootView);


        // Every new view starts on the main list with the reply panel hidden.
        ll_show_list_1.setVisibility(View.VISIBLE);
        ll_show_list_2.setVisibility(View.GONE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Bind(R.id.img_first_top)
    CircleImageView img_first_top;

    /**
     * Cleared and refilled in place and never reassigned, so each setData call hands
     * commentListSection this same list object.
     */
    private List<CommentListInfo.DataBean> commentListInfo = new ArrayList<>();
    /**
     * An empty string means no login. downLoadData and onResume reread it from preferences, and
     * posting a comment sends it.
     */
    private String uid = "";
    /**
     * Total comment count as text, read from the first request's head and passed as the first
     * argument of the second request.
     */
    private String count = "0";

    /**
     * First of two requests. It sends "1" in the slot where downLoadAllData later sends the count,
     * and only the head's count is read from the reply. For example, a head count of "12" hides
     * the empty text and leads to a second request with "12". It relies on initView having created
     * sectionedRecyclerViewAdapter and on a "videoId" argument.
     */
    private void downLoadData() {
        videoId = getArguments().getString("videoId");
        uid = PreferencesManager.getInstance(getActivity()).get("uid");

        // The avatar loads only when a uid is stored, with the zhanwei drawable as its
        // placeholder.
        if (!uid.equals("")){
            GlideUtils.get(context).getImage(PreferencesManager.getInstance(getActivity()).get("head_img"), context.getResources().getDrawable(R.mipmap.zhanwei), img_first_top, R.anim.fade_in);
        }

        selctedAction.Commentlist("1", "1", videoId, uid,
                new SelctedAction.CommentListDataListener() {
                    @Override
                    public void CommentListDataListener(final CommentListInfo mCommentListInfo) {
                        // Replies can arrive after the view is destroyed, and the getView checks
                        // skip all view work then.
                        if (mCommentListInfo != null && getView() != null) {
                            count = mCommentListInfo.getHead().getCount();

                            // A count of "0" ends loading here, drops the old comments and shows the
                            // empty text; the second request is skipped.
                            if (count.equals("0")) {
                                loadDialog.dismiss();
                                sectionedRecyclerViewAdapter.removeAllSections();
                                mRefreshLayout.setRefreshing(false);
                                text_onList.setVisibility(View.VISIBLE);
                            } else {
                                text_onList.setVisibility(View.GONE);
                                downLoadAllData();
                            }
                        } else if (getView() != null) {
                            loadDialog.dismiss();
                            mRefreshLayout.setRefreshing(false);
                            mIsRefreshing = false;
                        }

                    }
                });
    }

    /**
     * Asks for count items so that one reply covers every comment. The dialog is dismissed
     * whatever the result, even when the view is gone.
     */
    private void downLoadAllData() {
        selctedAction.Commentlist(count, "1",
                videoId, uid, new SelctedAction.CommentListDataListener() {
                    @Override
                    public void CommentListDataListener(CommentListInfo mCommentListInfo) {
                        loadDialog.dismiss();
                        if (mCommentListInfo != null && mCommentListInfo.getData() != null && getView() != null)
                            getListInfo(mCommentListInfo);
                        else if (getView() != null)
                            mRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void getListInfo(CommentListInfo mCommentListInfo) {
        commentListInfo.clear();
        commentListInfo.addAll(mCommentListInfo.getData());
        initSection();
    }

    /**
     * Builds or refreshes the main section. commentListInfo is never null, so the inner check
     * always passes. On reuse, removing all sections first keeps the section from being added
     * twice, and an empty list leaves the adapter with no sections.
     */
    private void initSection() {
        if (isFirst || commentListSection == null) {
            if (commentListInfo != null) {
                commentListSection = new
                        CommentListSection(videoId, getActivity(),
                        sectionedRecyclerViewAdapter, selctedAction);
                commentListSection.setData(commentListInfo);
                isFirst = false;
            }
        } else {
            sectionedRecyclerViewAdapter.removeAllSections();
            commentListSection.setData(commentListInfo);
        }
        if (commentListInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(commentListSection);
        }


        // The listener is registered again on every call, on the current section object, so a
        // newly built section gets it as well. A click swaps to the reply panel, stores the
        // comment id in c_id and loads that comment's replies.
        commentListSection.getShowAllList(new CommentListSection.CheckAllListener() {
            @Override
            public void CheckAllListener(String comment_id) {
                ll_show_list_1.setVisibility(View.GONE);
                ll_show_list_2.setVisibility(View.VISIBLE);
                c_id = comment_id;
                downLoadList2();
            }
        });


        // Ends the spinner and the refresh flag, whichever one started the load.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }


    @Bind(R.id.swipe_refresh_layout_list2)
    SwipeRefreshLayout mRefreshLayout2;
    @Bind(R.id.circler_recyclerview_list2)
    RecyclerView contentRecycler2;


    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter_2;

    /**
     * Holds at most one element, the data of the latest reply response, which the head and body
     * sections share.
     */
    private List<CheckALLCommentIfo.DataBean> checkAll = new ArrayList<>();
    private boolean isFirst_2 = true;
    private boolean mIsRefreshing_2 = false;

    /**
     * Uses c_id, so it needs an earlier check-all click to have set it. A null reply or a
     * destroyed view leaves the panel as it was.
     */
    private void downLoadList2() {
        selctedAction.checkAllComment(c_id, uid, new SelctedAction.ckeckAllCommentListener() {
            @Override
            public void ckeckAllCommentListener(CheckALLCommentIfo mCheckALLCommentIfo) {
                if (mCheckALLCommentIfo != null && mCheckALLCommentIfo.getData() != null && getView() != null)
                    getAllCheckListInfo(mCheckALLCommentIfo);
            }
        });
    }

    private void getAllCheckListInfo(CheckALLCommentIfo mCheckALLCommentIfo) {
        checkAll.clear();
        checkAll.add(mCheckALLCommentIfo.getData());
        initCheckAllSection();
    }

    private CheckAllCommentBodySection checkAllCommentBodySection;
    private CheckAllCommentHeadSection checkAllCommentHeadSection;

    /**
     * Follows the same build-or-reuse scheme as initSection for the reply panel. checkAll is never
     * null, so both sections are built together, and the head is added to the adapter before the
     * body.
     */
    private void initCheckAllSection() {

        if (isFirst_2 || checkAllCommentHeadSection == null) {
            if (checkAll != null) {
                checkAllCommentHeadSection = new CheckAllCommentHeadSection(videoId, getActivity(),
                        sectionedRecyclerViewAdapter_2, selctedAction);
                checkAllCommentHeadSection.setData(checkAll);
            }
            if (checkAll != null) {
                checkAllCommentBodySection = new CheckAllCommentBodySection(videoId, getActivity(),
                        sectionedRecyclerViewAdapter_2, selctedAction);
                checkAllCommentBodySection.setData(checkAll);
                isFirst_2 = false;
            }

        } else {
            sectionedRecyclerViewAdapter_2.removeAllSections();
            checkAllCommentHeadSection.setData(checkAll);
            checkAllCommentBodySection.setData(checkAll);
        }
        if (checkAll.size() != 0) {
            sectionedRecyclerViewAdapter_2.addSection(checkAllCommentHeadSection);
            sectionedRecyclerViewAdapter_2.addSection(checkAllCommentBodySection);            //设置数据
        }

        mRefreshLayout2.setRefreshing(false);
        mIsRefreshing_2 = false;
    }


    /**
     * Runs the stored onRefreshListener, and does nothing while it is null.
     */
    public void onRefsh() {
        if (onRefreshListener != null) {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        }
    }

    /**
     * Gives each panel its own layout manager and adapter. A pull on either list clears that
     * panel's first-build flag, so an existing section is reused, and then reruns that panel's
     * load.
     */
    @Override
    protected void initView() {
        //评论
        mRefreshLayout.setColorSchemeResources(R.color.title_bg);
        contentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                isFirst = false;
                downLoadData();
            }
        });

        //评论2
        mRefreshLayout2.setColorSchemeResources(R.color.title_bg);
        contentRecycler2.setLayoutManager(new LinearLayoutManager(getActivity()));
        sectionedRecyclerViewAdapter_2 = new SectionedRecyclerViewAdapter();
        contentRecycler2.setAdapter(sectionedRecyclerViewAdapter_2);
        mRefreshLayout2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing_2 = true;
                isFirst_2 = false;
                downLoadList2();
            }
        });
    }

    @Override
    protected void getOkhttpData() {
        // Initial load: starts the two-step main-list request.
        downLoadData();
    }

    public void openInputMethod(EditText editText) {
    }

    /**
     * 关闭输入法
     */
    public void closeInputMethod(EditText editText) {
        // Any exception here is ignored, so a failure leaves the keyboard as it was.
        try {
            InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound and EventBus stops delivering, and the dialog is dismissed in case
        // no load callback already did it.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        loadDialog.dismiss();
    }


    @OnClick({R.id.commenttext_miss, R.id.rl_hide_listener})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_hide_listener:
                // Requires getListener to have been called first, because commentImgHideListener
                // is null until then.
                commentImgHideListener.CommentImgHideListener();
                break;
            case R.id.commenttext_miss:
                if (!IsLogining.isLogining(getActivity())) {
                    GoToLogin();
                } else {
                    CommentDialogUtils.shouCommentDialog(context, new CommentDialogListener() {
                        @Override
                        public void ok(final EditText editText, final AlertDialog dialog) {
                            // Empty input only shows a toast and leaves the dialog open. Other
                            // text goes through stringToUnicode before it is sent.
                            if (!editText.getText().toString().equals("")) {
                                String c_content = ChangeExpressionUtil.stringToUnicode(editText.getText().toString());
                                selctedAction.addCommentlist(c_content, videoId, uid, new SelctedAction.addCommentListener() {
                                    @Override
                                    public void addCommentListener(addCommentInfo mAddCommentInfo) {
                                        // Any non-null reply shows its message. Only code 200
                                        // closes the dialog and reloads the main list, and 203
                                        // opens the login screen; other codes leave the dialog
                                        // open.
                                        if (mAddCommentInfo == null) return;
                                        ToastUtil.showToastOnce(context, mAddCommentInfo.getData().getMessage());
                                        if (mAddCommentInfo.getCode() == 200) {
                                            dialog.cancel();
                                            downLoadData();
                                        } else if (mAddCommentInfo.getCode() == 203) {
                                            GoToLogin();
                                        }
                                    }
                                });
                            } else {
                                ToastUtil.showToastOnce(context, "请输入评论");
                            }

                        }

                        @Override
                        public void cancle(EditText editText, AlertDialog dialog) {
                            dialog.cancel();

                        }
                    });
                }
                break;
        }
    }

    public void getListener(CommentImgHideListener listener) {
        // A later call replaces the stored callback.
        this.commentImgHideListener = listener;
    }

    public interface CommentImgHideListener {
        void CommentImgHideListener();
    }

    @OnClick(R.id.rl_finish_list2)
    public void onViewClicked() {
        ll_show_list_1.setVisibility(View.VISIBLE);
        ll_show_list_2.setVisibility(View.GONE);
        downLoadData();
    }


    /**
     * No result is awaited from the login screen, so onResume is where a new uid is picked up.
     */
    private void GoToLogin() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MyLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Runs on the main thread. "comment_1" reloads the main list, "comment_2" reloads the reply
     * panel for the last c_id, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataUI(upDataEvent messageEvent) {
        if (messageEvent.getMessage().equals("comment_1")) {
            downLoadData();
        } else if (messageEvent.getMessage().equals("comment_2")) {
            downLoadList2();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rereads uid on each resume, so a login made in MyLoginActivity is used by the next load
        // or comment.
        uid = PreferencesManager.getInstance(getActivity()).get("uid");
    }
}
