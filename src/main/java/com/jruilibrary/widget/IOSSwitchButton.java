/*
 * Custom view drawing a two-state switch and flipping the state on each click; openSwitch and
 * closeSwitch set it from code and only redraw, notifying nobody.
 */
package com.jruilibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a tap flips it; green track with the knob right when open, grey with the
 * knob left when closed.
 */
public class IOSSwitchButton extends View implements View.OnClickListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean open;

    public IOSSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click listener; setting another one replaces the toggling.
        setOnClickListener(this);
    }

    public void openSwitch() {
        open = true;
        invalidate();
    }

    public void closeSwitch() {
        open = false;
        invalidate();
    }

    public boolean isSwitchOpen() {
        return open;
    }

    @Override
    public void onClick(View v) {
        open = !open;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(open ? Color.parseColor("#4CD964") : Color.parseColor("#D0D0D0"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob centre sits r from one end and its radius is r - 3; e.g. 80×40 open gives
        // centre (60, 20), radius 17.
        canvas.drawCircle(open ? w - r : r, r, r - 3, paint);
    }
}
