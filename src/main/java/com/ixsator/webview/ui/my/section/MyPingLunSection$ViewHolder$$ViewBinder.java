/*
 * Fills the six view fields of a comment-reply row holder from its layout. bind looks up each id,
 * fails with the field's description if the view is absent, casts it to the field's type and
 * stores it; unbind sets the same six fields to null.
 */
package com.ixsator.webview.ui.my.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPingLunSection$ViewHolder$$ViewBinder<T extends MyPingLunSection.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The field is named img but is bound from the view id img_head, so the description in any
    // failure message names img.
    view = finder.findRequiredView(source, R.id.img_head, "field 'img'");
    target.img = finder.castView(view, R.id.img_head, "field 'img'");
    view = finder.findRequiredView(source, R.id.text_name_time, "field 'text_name_time'");
    target.text_name_time = finder.castView(view, R.id.text_name_time, "field 'text_name_time'");
    view = finder.findRequiredView(source, R.id.text_huifu, "field 'text_huifu'");
    target.text_huifu = finder.castView(view, R.id.text_huifu, "field 'text_huifu'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'text_content'");
    target.text_content = finder.castView(view, R.id.text_content, "field 'text_content'");
    view = finder.findRequiredView(source, R.id.ll_to, "field 'll_to'");
    target.ll_to = finder.castView(view, R.id.ll_to, "field 'll_to'");
    view = finder.findRequiredView(source, R.id.text_goodsname, "field 'text_goodsname'");
    target.text_goodsname = finder.castView(view, R.id.text_goodsname, "field 'text_goodsname'");
  }

  /**
   * Clears each field that bind assigned, releasing the row's views from the holder.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.text_name_time = null;
    target.text_huifu = null;
    target.text_content = null;
    target.ll_to = null;
    target.text_goodsname = null;
  }
}
