/*
 * setBadgeCount writes the number and makes the view visible. It never hides the view, so a count
 * of 0 shows "0".
 */
package com.fenlarix.volvo.client.modules.home.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a count of unread items.
 */
public class BadgeView extends TextView {
    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        setVisibility(VISIBLE);
    }
}
