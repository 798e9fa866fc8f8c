/*
 * A ListView that limits its own measured height: the shorter constructors delegate to the
 * three-argument one, which reads an optional maximum height in pixels from the layout attributes
 * (100 if none is given), and onMeasure turns that maximum into an AT_MOST height spec whenever
 * the parent offers at least that much.
 */
package com.fenlarix.volvo.client.modules.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.fenlarix.volvo.client.R;

/**
 * @类名: ConstraintHeightListView
 * @描述: 约束高度的ListView
 */
public class ConstraintHeightListView extends ListView {
    private float mMaxHeight = 100;

    public ConstraintHeightListView(Context context) {
        this(context, null);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs, int def) {
        super(context, attrs, def);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConstraintHeightListView, 0, def);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                // 第一个属性：最大高度
                case 0:
                    // A value of -1 or less switches the limit off in onMeasure.
                    mMaxHeight = a.getDimension(attr, -1);
                    break;
            }
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Example: with a 100 px limit and 300 px offered, the else branch measures at most 100
        // px; with 80 px offered, 100 > 80, so the parent's spec is used unchanged.
        if (mMaxHeight > mHeight || mMaxHeight <= -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // intValue truncates the fraction, so a 100.7 px limit becomes 100.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Float.valueOf(mMaxHeight).intValue(), MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
