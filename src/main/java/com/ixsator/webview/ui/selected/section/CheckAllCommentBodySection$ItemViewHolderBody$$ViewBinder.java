/*
 * Attaches the eight views of one reply row to a CheckAllCommentBodySection.ItemViewHolderBody
 * through ButterKnife's Finder. bind fills the holder's fields from the inflated row, and unbind
 * clears them again.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CheckAllCommentBodySection$ItemViewHolderBody$$ViewBinder<T extends CheckAllCommentBodySection.ItemViewHolderBody> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks the id up under source with findRequiredView, which fails with the quoted
   * field text if the layout lacks that id. castView then converts the view to the field's
   * declared type. The local view is reused for every lookup, so each cast must follow its own
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head_Replyer, "field 'img_head_Replyer'");
    target.img_head_Replyer = finder.castView(view, R.id.img_head_Replyer, "field 'img_head_Replyer'");
    view = finder.findRequiredView(source, R.id.text_name_Replyer, "field 'text_name_Replyer'");
    target.text_name_Replyer = finder.castView(view, R.id.text_name_Replyer, "field 'text_name_Replyer'");
    view = finder.findRequiredView(source, R.id.text_to_name, "field 'text_to_name'");
    target.text_to_name = finder.castView(view, R.id.text_to_name, "field 'text_to_name'");
    view = finder.findRequiredView(source, R.id.text_replay_content, "field 'text_replay_content'");
    target.text_replay_content = finder.castView(view, R.id.text_replay_content, "field 'text_replay_content'");
    view = finder.findRequiredView(source, R.id.text_like_num_2, "field 'text_like_num_2'");
    target.text_like_num_2 = finder.castView(view, R.id.text_like_num_2, "field 'text_like_num_2'");
    view = finder.findRequiredView(source, R.id.text_replayer_time, "field 'text_replayer_time'");
    target.text_replayer_time = finder.castView(view, R.id.text_replayer_time, "field 'text_replayer_time'");
    view = finder.findRequiredView(source, R.id.text_replay_btn, "field 'text_replay_btn'");
    target.text_replay_btn = finder.castView(view, R.id.text_replay_btn, "field 'text_replay_btn'");
    view = finder.findRequiredView(source, R.id.img_like_replay, "field 'img_like_replay'");
    target.img_like_replay = finder.castView(view, R.id.img_like_replay, "field 'img_like_replay'");
  }

  /**
   * Nulls all eight fields so the holder no longer refers to the row's views. Reading any of them
   * after this gives null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.img_head_Replyer = null;
    target.text_name_Replyer = null;
    target.text_to_name = null;
    target.text_replay_content = null;
    target.text_like_num_2 = null;
    target.text_replayer_time = null;
    target.text_replay_btn = null;
    target.img_like_replay = null;
  }
}
