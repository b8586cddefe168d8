/*
 * Finds each view a comment row needs by its resource id inside the row's root view and stores it
 * on the holder's matching field, then clears those fields again on unbind. bind repeats the same
 * two steps per field: findRequiredView looks the view up in source, and castView casts it to the
 * field's declared type before it is assigned to target. The quoted text names the field in any
 * error ButterKnife raises. unbind sets each of the same twenty-one fields back to null, so the
 * holder no longer keeps the row's views.
 */
package com.ixsator.webview.ui.selected.section;

import butterknife.ButterKnife;

/**
 * Typed by the holder class, so it also serves a subclass of CommentHolder; ButterKnife.bind in
 * the holder's constructor is the call that leads here.
 */
public class CommentListSection$CommentHolder$$ViewBinder<T extends CommentListSection.CommentHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    android.view.View view;
    // A missing id stops binding at this point with an error that names the field, so the layout
    // and this list of fields have to change together.
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.rl_comment_1, "field 'rl_comment_1'");
    target.rl_comment_1 = finder.castView(view, com.ixsator.webview.R.id.rl_comment_1, "field 'rl_comment_1'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.img_head_commenter, "field 'img_head_commenter'");
    target.img_head_commenter = finder.castView(view, com.ixsator.webview.R.id.img_head_commenter, "field 'img_head_commenter'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.text_name_commenter, "field 'text_name_commenter'");
    target.text_name_commenter = finder.castView(view, com.ixsator.webview.R.id.text_name_commenter, "field 'text_name_commenter'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.text_contentCommenter, "field 'text_contentCommenter'");
    target.text_contentCommenter = finder.castView(view, com.ixsator.webview.R.id.text_contentCommenter, "field 'text_contentCommenter'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.text_times_commenter, "field 'text_times_commenter'");
    target.text_times_commenter = finder.castView(view, com.ixsator.webview.R.id.text_times_commenter, "field 'text_times_commenter'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.text_like_num_1, "field 'text_like_num_1'");
    target.text_like_num_1 = finder.castView(view, com.ixsator.webview.R.id.text_like_num_1, "field 'text_like_num_1'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.btn_ReplyCommenter, "field 'btn_ReplyCommenter'");
    target.btn_ReplyCommenter = finder.castView(view, com.ixsator.webview.R.id.btn_ReplyCommenter, "field 'btn_ReplyCommenter'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.img_praise_commenter, "field 'img_praise_commenter'");
    target.img_praise_commenter = finder.castView(view, com.ixsator.webview.R.id.img_praise_commenter, "field 'img_praise_commenter'");
    // From here on the views belong to the reply block, which CommentListSection shows for items
    // whose c_type is "2".
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.rl_comment_2, "field 'rl_comment_2'");
    target.rl_comment_2 = finder.castView(view, com.ixsator.webview.R.id.rl_comment_2, "field 'rl_comment_2'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.img_head_Replyer, "field 'img_head_Replyer'");
    target.img_head_Replyer = finder.castView(view, com.ixsator.webview.R.id.img_head_Replyer, "field 'img_head_Replyer'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.text_name_Replyer, "field 'text_name_Replyer'");
    target.text_name_Replyer = finder.castView(view, com.ixsator.webview.R.id.text_name_Replyer, "field 'text_name_Replyer'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.text_to_name, "field 'text_to_name'");
    target.text_to_name = finder.castView(view, com.ixsator.webview.R.id.text_to_name, "field 'text_to_name'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.text_replay_content, "field 'text_replay_content'");
    target.text_replay_content = finder.castView(view, com.ixsator.webview.R.id.text_replay_content, "field 'text_replay_content'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.text_like_num_2, "field 'text_like_num_2'");
    target.text_like_num_2 = finder.castView(view, com.ixsator.webview.R.id.text_like_num_2, "field 'text_like_num_2'");
    // These three views show the earlier comment that the reply answers, filled from the item's
    // nested list entry.
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.img_head_list_commenter, "field 'img_head_list_commenter'");
    target.img_head_list_commenter = finder.castView(view, com.ixsator.webview.R.id.img_head_list_commenter, "field 'img_head_list_commenter'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.text_name_list_commenter, "field 'text_name_list_commenter'");
    target.text_name_list_commenter = finder.castView(view, com.ixsator.webview.R.id.text_name_list_commenter, "field 'text_name_list_commenter'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.text_content_list_commenter, "field 'text_content_list_commenter'");
    target.text_content_list_commenter = finder.castView(view, com.ixsator.webview.R.id.text_content_list_commenter, "field 'text_content_list_commenter'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.text_replayer_time, "field 'text_replayer_time'");
    target.text_replayer_time = finder.castView(view, com.ixsator.webview.R.id.text_replayer_time, "field 'text_replayer_time'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.text_check_all, "field 'text_check_all'");
    target.text_check_all = finder.castView(view, com.ixsator.webview.R.id.text_check_all, "field 'text_check_all'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.text_replay_btn, "field 'text_replay_btn'");
    target.text_replay_btn = finder.castView(view, com.ixsator.webview.R.id.text_replay_btn, "field 'text_replay_btn'");
    view = finder.findRequiredView(source, com.ixsator.webview.R.id.img_like_replay, "field 'img_like_replay'");
    target.img_like_replay = finder.castView(view, com.ixsator.webview.R.id.img_like_replay, "field 'img_like_replay'");
  }

  @Override
  public void unbind(T target) {
    target.rl_comment_1 = null;
    target.img_head_commenter = null;
    target.text_name_commenter = null;
    target.text_contentCommenter = null;
    target.text_times_commenter = null;
    target.text_like_num_1 = null;
    target.btn_ReplyCommenter = null;
    target.img_praise_commenter = null;
    target.rl_comment_2 = null;
    target.img_head_Replyer = null;
    target.text_name_Replyer = null;
    target.text_to_name = null;
    target.text_replay_content = null;
    target.text_like_num_2 = null;
    target.img_head_list_commenter = null;
    target.text_name_list_commenter = null;
    target.text_content_list_commenter = null;
    target.text_replayer_time = null;
    target.text_check_all = null;
    target.text_replay_btn = null;
    target.img_like_replay = null;
  }
}
