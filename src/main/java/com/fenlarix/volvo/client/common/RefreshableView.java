/*
 * Watches touches through interception. ACTION_DOWN records the y position, and a later MOVE takes
 * over the gesture once the finger is more than pullDistance below that point, no child can scroll
 * up, a listener is set and no refresh is running. It then sets refreshing, calls onRefresh, and
 * consumes the events it receives until finishRefresh clears the flag. If finishRefresh is never
 * called, no further pull is reported.
 */
package com.fenlarix.volvo.client.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical container that reports a downward pull, made while none of its children can scroll
 * up, to its RefreshListener once until finishRefresh().
 */
public class RefreshableView extends LinearLayout {
    private RefreshListener refreshListener;
    private boolean refreshing;
    private float downY;
    private final int pullDistance;

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Four times the touch slop, in pixels; a slop of 8 px gives 32 px.
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && refreshListener != null && ev.getY() - downY > pullDistance && !childCanScrollUp()) {
            refreshing = true;
            refreshListener.onRefresh(this);
            // Returning true takes the gesture away from the child, which receives a cancel event.
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes events only while refreshing; otherwise they pass back up to the parent.
        return refreshing;
    }

    private boolean childCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            // Direction -1 tests upward scrolling, so pulling on a list that is already scrolled
            // down scrolls the list instead of refreshing.
            if (getChildAt(i).canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    public interface RefreshListener {
        void onRefresh(RefreshableView view);
    }
}
