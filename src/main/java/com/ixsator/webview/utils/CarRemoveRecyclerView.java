package com.ixsator.webview.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixsator.webview.R;

/**
 * A list whose rows slide left to reveal a delete button. Each row is a horizontal layout with the
 * content at full width followed by an R.id.delete view lying off-screen; a left swipe scrolls the
 * row by up to the delete view's width. The listener hears onItemClick(row, position) as soon as a
 * row is touched, before its children handle the tap, and onDeleteClick(position) when delete is
 * tapped.
 */
public class CarRemoveRecyclerView extends RecyclerView {

    private final int touchSlop;
    private OnItemClickListener listener;
    private View row;        // row under the current gesture
    private View openRow;    // row whose delete view is showing
    private int deleteWidth;
    private float downX, downY, lastX;
    private boolean dragging;

    public CarRemoveRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(e);
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(e)) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dragging && e.getActionMasked() == MotionEvent.ACTION_MOVE) startDrag(e);
        if (!dragging) return super.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int x = Math.max(0, Math.min(deleteWidth, row.getScrollX() + (int) (lastX - e.getX())));
                row.scrollTo(x, 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Past half the delete width the row snaps open, otherwise it snaps shut.
                boolean open = row.getScrollX() > deleteWidth / 2;
                slide(row, open ? deleteWidth : 0);
                openRow = open ? row : null;
                break;
        }
        return true;
    }

    private void down(MotionEvent e) {
        downX = lastX = e.getX();
        downY = e.getY();
        dragging = false;
        row = findChildViewUnder(e.getX(), e.getY());
        View delete = row == null ? null : row.findViewById(R.id.delete);
        deleteWidth = delete == null ? 0 : delete.getWidth();
        // A touch anywhere but on the open row's delete button closes that row.
        if (openRow != null && (openRow != row || e.getX() < row.getRight() - deleteWidth)) {
            slide(openRow, 0);
            openRow = null;
        }
        if (row == null) return;
        final int position = getChildAdapterPosition(row);
        if (position == NO_POSITION || listener == null) return;
        if (delete != null) {
            final View deleteRow = row;
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteRow.scrollTo(0, 0);
                    openRow = null;
                    listener.onDeleteClick(position);
                }
            });
        }
        listener.onItemClick(row, position);
    }

    /** Starts a row swipe once the finger has moved further sideways than up or down. */
    private boolean startDrag(MotionEvent e) {
        float dx = e.getX() - downX;
        if (row != null && deleteWidth > 0 && getScrollState() == SCROLL_STATE_IDLE
                && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
            dragging = true;
            lastX = e.getX();
        }
        return dragging;
    }

    private void slide(final View v, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(v.getScrollX(), to).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v.scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        // A recycled row must come back closed.
        child.scrollTo(0, 0);
        if (child == openRow) openRow = null;
    }
}
