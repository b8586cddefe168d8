/*
 * Binds the seven views of one comment row onto a ShopCommentSection.ViewHolder and releases them
 * on unbind. The seven views are the avatar, name, content and time, the reply container, its
 * background and the reply button.
 */
package com.ixsator.webview.ui.shopping.section;

import android.view.View;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

public class ShopCommentSection$ViewHolder$$ViewBinder<T extends ShopCommentSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a comment row layout missing any of these ids fails before the
   * holder is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'text_content'");
    target.text_content = finder.castView(view, R.id.text_content, "field 'text_content'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'text_time'");
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findRequiredView(source, R.id.ll_father, "field 'll_father'");
    target.ll_father = finder.castView(view, R.id.ll_father, "field 'll_father'");
    // down_backGround is declared as a plain View, so it is stored without a castView call, unlike
    // the other fields.
    view = finder.findRequiredView(source, R.id.down_backGround, "field 'down_backGround'");
    target.down_backGround = view;
    view = finder.findRequiredView(source, R.id.rl_huifu, "field 'rl_huifu'");
    target.rl_huifu = finder.castView(view, R.id.rl_huifu, "field 'rl_huifu'");
  }

  /**
   * Clears all seven references set in bind so the holder stops holding the row's views.
   */
  @Override public void unbind(T target) {
    target.img_head = null;
    target.text_name = null;
    target.text_content = null;
    target.text_time = null;
    target.ll_father = null;
    target.down_backGround = null;
    target.rl_huifu = null;
  }
}
