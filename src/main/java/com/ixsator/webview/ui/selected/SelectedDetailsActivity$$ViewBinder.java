/*
 * Wires the views of a SelectedDetailsActivity layout into that activity's fields and later clears
 * them. bind looks up each view id in source through the Finder, requiring it to be present, casts
 * it to the type of the matching field and stores it on target. It also gives ll_showTalk a
 * debouncing click listener that forwards to target.comment. unbind sets the same fields back to
 * null. The activity calls bind from onCreate before it reads any bound field.
 */
package com.ixsator.webview.ui.selected;

import android.view.View;

import com.ixsator.webview.R;

/**
 * T is bounded by SelectedDetailsActivity, so bind and unbind can write its package-visible view
 * fields directly, since this class sits in the same package.
 */
public class SelectedDetailsActivity$$ViewBinder<T extends com.ixsator.webview.ui.selected.SelectedDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused: each findRequiredView result is handed straight to castView and
    // then replaced by the next lookup.
    View view;
    // Each field is filled by a findRequiredView and castView pair on the same id. The description
    // string names the field for the failure raised when the id is absent or the view has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.mRlFather_selected_videoPlayer, "field 'mRlFather'");
    // mRlFather is the player container whose layout params the activity later reads and replaces
    // to resize the player for portrait and landscape.
    target.mRlFather = finder.castView(view, R.id.mRlFather_selected_videoPlayer, "field 'mRlFather'");
    view = finder.findRequiredView(source, R.id.videoview, "field 'mVideo'");
    target.mVideo = finder.castView(view, R.id.videoview, "field 'mVideo'");
    view = finder.findRequiredView(source, R.id.selected_video_details_finish, "field 'selectedVideoDetailsFinish'");
    target.selectedVideoDetailsFinish = finder.castView(view, R.id.selected_video_details_finish, "field 'selectedVideoDetailsFinish'");
    view = finder.findRequiredView(source, R.id.selected_video_details_topRL, "field 'mTopView'");
    target.mTopView = finder.castView(view, R.id.selected_video_details_topRL, "field 'mTopView'");
    view = finder.findRequiredView(source, R.id.full, "field 'fullScreen'");
    target.fullScreen = finder.castView(view, R.id.full, "field 'fullScreen'");
    view = finder.findRequiredView(source, R.id.play_btn, "field 'mPlay'");
    target.mPlay = finder.castView(view, R.id.play_btn, "field 'mPlay'");
    view = finder.findRequiredView(source, R.id.play_time, "field 'mPlayTime'");
    target.mPlayTime = finder.castView(view, R.id.play_time, "field 'mPlayTime'");
    view = finder.findRequiredView(source, R.id.total_time, "field 'mDurationTime'");
    target.mDurationTime = finder.castView(view, R.id.total_time, "field 'mDurationTime'");
    view = finder.findRequiredView(source, R.id.seekbar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.seekbar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomView'");
    target.mBottomView = finder.castView(view, R.id.bottom_layout, "field 'mBottomView'");
    view = finder.findRequiredView(source, R.id.text_title_selected_video_details, "field 'textTitleSelectedVideoDetails'");
    target.textTitleSelectedVideoDetails = finder.castView(view, R.id.text_title_selected_video_details, "field 'textTitleSelectedVideoDetails'");
    view = finder.findRequiredView(source, R.id.text_label_selected_video_details, "field 'textLabelSelectedVideoDetails'");
    target.textLabelSelectedVideoDetails = finder.castView(view, R.id.text_label_selected_video_details, "field 'textLabelSelectedVideoDetails'");
    view = finder.findRequiredView(source, R.id.text_introduce_selected_video_details, "field 'textIntroduceSelectedVideoDetails'");
    target.textIntroduceSelectedVideoDetails = finder.castView(view, R.id.text_introduce_selected_video_details, "field 'textIntroduceSelectedVideoDetails'");
    view = finder.findRequiredView(source, R.id.img_collectionNum_selected_video_details, "field 'imgCollectionNumSelectedVideoDetails'");
    target.imgCollectionNumSelectedVideoDetails = finder.castView(view, R.id.img_collectionNum_selected_video_details, "field 'imgCollectionNumSelectedVideoDetails'");
    view = finder.findRequiredView(source, R.id.text_collectionNum_selected_video_details, "field 'textCollectionNumSelectedVideoDetails'");
    target.textCollectionNumSelectedVideoDetails = finder.castView(view, R.id.text_collectionNum_selected_video_details, "field 'textCollectionNumSelectedVideoDetails'");
    view = finder.findRequiredView(source, R.id.img_shareNum_selected_video_details, "field 'imgShareNumSelectedVideoDetails'");
    target.imgShareNumSelectedVideoDetails = finder.castView(view, R.id.img_shareNum_selected_video_details, "field 'imgShareNumSelectedVideoDetails'");
    view = finder.findRequiredView(source, R.id.text_shareNum_selected_video_details, "field 'textShareNumSelectedVideoDetails'");
    target.textShareNumSelectedVideoDetails = finder.castView(view, R.id.text_shareNum_selected_video_details, "field 'textShareNumSelectedVideoDetails'");
    view = finder.findRequiredView(source, R.id.text_commentNum_selected_video_details, "field 'textCommentNumSelectedVideoDetails'");
    target.textCommentNumSelectedVideoDetails = finder.castView(view, R.id.text_commentNum_selected_video_details, "field 'textCommentNumSelectedVideoDetails'");
    view = finder.findRequiredView(source, R.id.rl_setTransparent, "field 'rlSetTransparent'");
    target.rlSetTransparent = finder.castView(view, R.id.rl_setTransparent, "field 'rlSetTransparent'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // sbv is the sliding bottom panel that the activity's comment, onBackPressed and gonePane
    // methods show and hide.
    view = finder.findRequiredView(source, R.id.sbv, "field 'sbv'");
    target.sbv = finder.castView(view, R.id.sbv, "field 'sbv'");
    view = finder.findRequiredView(source, R.id.img_background, "field 'img_background'");
    target.img_background = finder.castView(view, R.id.img_background, "field 'img_background'");
    view = finder.findRequiredView(source, R.id.img_big_background, "field 'img_big_ground'");
    target.img_big_ground = finder.castView(view, R.id.img_big_background, "field 'img_big_ground'");
    view = finder.findRequiredView(source, R.id.video_pro, "field 'proBar'");
    target.proBar = finder.castView(view, R.id.video_pro, "field 'proBar'");
    view = finder.findRequiredView(source, R.id.img_down_backGround, "field 'img_down_backGround'");
    target.img_down_backGround = finder.castView(view, R.id.img_down_backGround, "field 'img_down_backGround'");
    view = finder.findRequiredView(source, R.id.comment_fragment, "field 'comment_fragment'");
    target.comment_fragment = finder.castView(view, R.id.comment_fragment, "field 'comment_fragment'");
    view = finder.findRequiredView(source, R.id.ll_collectionNum_selected_video_details, "field 'll_collectionNum_selected_video_details'");
    target.ll_collectionNum_selected_video_details = finder.castView(view, R.id.ll_collectionNum_selected_video_details, "field 'll_collectionNum_selected_video_details'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share'");
    target.ll_share = finder.castView(view, R.id.ll_share, "field 'll_share'");
    view = finder.findRequiredView(source, R.id.ll_loadvideo, "field 'll_loadvideo'");
    target.ll_loadvideo = finder.castView(view, R.id.ll_loadvideo, "field 'll_loadvideo'");
    // view_videoplay_back is declared as a plain View, so the found view is assigned as is with no
    // castView step.
    view = finder.findRequiredView(source, R.id.view_videoplay_back, "field 'view_videoplay_back'");
    target.view_videoplay_back = view;
    // ll_showTalk has no field. The lookup exists only to attach the click handler, so its
    // description names the method 'comment' instead of a field.
    view = finder.findRequiredView(source, R.id.ll_showTalk, "method 'comment'");
    // DebouncingOnClickListener filters out rapid repeat clicks and then calls doClick, which
    // passes the clicked view to the activity's comment method.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.comment(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRlFather = null;
    target.mVideo = null;
    target.selectedVideoDetailsFinish = null;
    target.mTopView = null;
    target.fullScreen = null;
    target.mPlay = null;
    target.mPlayTime = null;
    target.mDurationTime = null;
    target.mSeekBar = null;
    target.mBottomView = null;
    target.textTitleSelectedVideoDetails = null;
    target.textLabelSelectedVideoDetails = null;
    target.textIntroduceSelectedVideoDetails = null;
    target.imgCollectionNumSelectedVideoDetails = null;
    target.textCollectionNumSelectedVideoDetails = null;
    target.imgShareNumSelectedVideoDetails = null;
    target.textShareNumSelectedVideoDetails = null;
    target.textCommentNumSelectedVideoDetails = null;
    target.rlSetTransparent = null;
    target.scrollView = null;
    target.sbv = null;
    target.img_background = null;
    target.img_big_ground = null;
    target.proBar = null;
    target.img_down_backGround = null;
    target.comment_fragment = null;
    target.ll_collectionNum_selected_video_details = null;
    target.ll_share = null;
    target.ll_loadvideo = null;
    target.view_videoplay_back = null;
  }
}
