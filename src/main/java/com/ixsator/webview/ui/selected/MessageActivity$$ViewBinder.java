/*
 * Binds the message screen's three entry rows and two badge text views to the activity's fields.
 * Each row's clicks go to the activity's onViewClicked with the clicked view, which tells the
 * handler which row was tapped. unbind sets all five fields back to null, so the activity stops
 * referencing the views.
 */
package com.ixsator.webview.ui.selected;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsator.webview.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_replayMy, "field 'llReplayMy' and method 'onViewClicked'");
    target.llReplayMy = finder.castView(view, R.id.ll_replayMy, "field 'llReplayMy'");
    // DebouncingOnClickListener ignores a click that arrives before its pending re-enable has run,
    // so a fast double tap starts the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view variable is reused, so this listener is attached to the ll_system row found just
    // above, not to the previous row.
    view = finder.findRequiredView(source, R.id.ll_system, "field 'llSystem' and method 'onViewClicked'");
    target.llSystem = finder.castView(view, R.id.ll_system, "field 'llSystem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_interaction, "field 'llInteraction' and method 'onViewClicked'");
    target.llInteraction = finder.castView(view, R.id.ll_interaction, "field 'llInteraction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two badge views are only looked up and stored. They get no click listener, so taps are
    // handled only by the rows.
    view = finder.findRequiredView(source, R.id.text_msgCount, "field 'text_msgCount'");
    target.text_msgCount = finder.castView(view, R.id.text_msgCount, "field 'text_msgCount'");
    view = finder.findRequiredView(source, R.id.text_msgkefu, "field 'text_msgkefu'");
    target.text_msgkefu = finder.castView(view, R.id.text_msgkefu, "field 'text_msgkefu'");
  }

  @Override
  public void unbind(T target) {
    target.llReplayMy = null;
    target.llSystem = null;
    target.llInteraction = null;
    target.text_msgCount = null;
    target.text_msgkefu = null;
  }
}
