/*
 * Connects AllRepSection.ViewHolder fields to the views of one comment row. bind looks each id up
 * in the source through ButterKnife's Finder, casts the view to the field's type and stores it,
 * and unbind clears the same seven fields so the holder stops referencing the row's views.
 */
package com.ixsator.webview.ui.shopping.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsator.webview.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllRepSection$ViewHolder$$ViewBinder<T extends AllRepSection.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, reporting the quoted field description, when the id is absent from
    // the row layout, so each id bound here must exist in the inflated layout.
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
    view = finder.findRequiredView(source, R.id.down_backGround, "field 'down_backGround'");
    // down_backGround is declared as a plain View, so it is stored without a cast.
    target.down_backGround = view;
    view = finder.findRequiredView(source, R.id.rl_huifu, "field 'rl_huifu'");
    target.rl_huifu = finder.castView(view, R.id.rl_huifu, "field 'rl_huifu'");
  }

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
