/*
 * Attaches the seven views of a comment head row to an ItemViewHolderHead and detaches them again.
 * bind looks up each view by id under the source through the finder, which requires the view to
 * exist and names the quoted field in its error if it is missing, then casts it to the field's
 * declared type. unbind sets the same seven fields back to null so the holder no longer holds
 * them.
 */
package com.ixsator.webview.ui.selected.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CheckAllCommentHeadSection$ItemViewHolderHead$$ViewBinder<T extends CheckAllCommentHeadSection.ItemViewHolderHead> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each cast result is stored straight into the matching
    // target field before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.img_head_commenter, "field 'img_head_commenter'");
    target.img_head_commenter = finder.castView(view, R.id.img_head_commenter, "field 'img_head_commenter'");
    view = finder.findRequiredView(source, R.id.text_name_commenter, "field 'text_name_commenter'");
    target.text_name_commenter = finder.castView(view, R.id.text_name_commenter, "field 'text_name_commenter'");
    view = finder.findRequiredView(source, R.id.text_contentCommenter, "field 'text_contentCommenter'");
    target.text_contentCommenter = finder.castView(view, R.id.text_contentCommenter, "field 'text_contentCommenter'");
    view = finder.findRequiredView(source, R.id.text_times_commenter, "field 'text_times_commenter'");
    target.text_times_commenter = finder.castView(view, R.id.text_times_commenter, "field 'text_times_commenter'");
    view = finder.findRequiredView(source, R.id.text_like_num_1, "field 'text_like_num_1'");
    target.text_like_num_1 = finder.castView(view, R.id.text_like_num_1, "field 'text_like_num_1'");
    view = finder.findRequiredView(source, R.id.btn_ReplyCommenter, "field 'btn_ReplyCommenter'");
    target.btn_ReplyCommenter = finder.castView(view, R.id.btn_ReplyCommenter, "field 'btn_ReplyCommenter'");
    view = finder.findRequiredView(source, R.id.img_praise_commenter, "field 'img_praise_commenter'");
    target.img_praise_commenter = finder.castView(view, R.id.img_praise_commenter, "field 'img_praise_commenter'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind; a field added there must also be nulled here.
    target.img_head_commenter = null;
    target.text_name_commenter = null;
    target.text_contentCommenter = null;
    target.text_times_commenter = null;
    target.text_like_num_1 = null;
    target.btn_ReplyCommenter = null;
    target.img_praise_commenter = null;
  }
}
