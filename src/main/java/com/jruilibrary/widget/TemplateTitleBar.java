package com.jruilibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: "返回" on the left (finishes the activity unless setBackListener says otherwise),
 * the title (layout attribute android:text, else the activity's title; setTitleText) in the middle and up to four
 * actions on the right, each hidden until set.
 */
public class TemplateTitleBar extends RelativeLayout {
    private final TextView back;
    private final TextView title;
    private final ImageView moreImg2;
    private final ImageView moreImg;
    private final TextView moreText1;
    private final TextView moreText;

    public TemplateTitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background from the layout is kept; the colour is only the fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#1F4E79"));
        }
        // dp truncates; e.g. at density 1.5, 12dp gives 18px and 48dp gives 72px.
        int pad = dp(12);
        setMinimumHeight(dp(48));
        back = text(context, "返回");
        back.setPadding(pad, 0, pad, 0);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finishes when the view's context is itself an Activity; otherwise the tap
                // does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(back, backParams);

        // Reads android:text from the layout attributes; the array is recycled right after, as
        // TypedArray requires.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        String titleText = a.getString(0);
        a.recycle();
        if (titleText == null && context instanceof Activity) {
            // Falls back to the activity label; with no activity the title stays null and shows
            // empty.
            titleText = String.valueOf(((Activity) context).getTitle());
        }
        title = text(context, titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(title, titleParams);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        moreImg2 = new ImageView(context);
        moreImg = new ImageView(context);
        moreText1 = text(context, null);
        moreText = text(context, null);
        // Left to right: image 2, image, text 1, text; each takes half padding and stays GONE
        // until its setter runs.
        for (View v : new View[]{moreImg2, moreImg, moreText1, moreText}) {
            v.setVisibility(GONE);
            v.setPadding(pad / 2, 0, pad / 2, 0);
            right.addView(v, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        right.setPadding(0, 0, pad / 2, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(right, rightParams);
    }

    /** A fixed 48dp bar unless the layout gives an exact height (its children fill its height). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. wrap_content at density 2 measures as exactly 96px; a fixed height in the layout is
        // kept.
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY));
    }

    private TextView text(Context context, String s) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(Color.WHITE);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setBackListener(OnClickListener listener) {
        // Replaces the finishing listener; null leaves the back text doing nothing.
        back.setOnClickListener(listener);
    }

    public void setMoreImgAction(int resId, OnClickListener listener) {
        action(moreImg, listener).setImageResource(resId);
    }

    public void setMoreImgAction2(int resId, OnClickListener listener) {
        action(moreImg2, listener).setImageResource(resId);
    }

    public void setMoreText1ContextAction(String text, OnClickListener listener) {
        action(moreText1, listener).setText(text);
    }

    public void setMoreTextContextAction(String text, OnClickListener listener) {
        action(moreText, listener).setText(text);
    }

    public void setMoreTextImgContextAction(String text, OnClickListener listener) {
        // Fills the same text slot as setMoreTextContextAction.
        setMoreTextContextAction(text, listener);
    }

    public void goneMoreText() {
        // Hides only the last text slot; the others keep their state.
        moreText.setVisibility(GONE);
    }

    private <V extends View> V action(V view, OnClickListener listener) {
        // Shown first, so one call makes the slot visible and clickable.
        view.setVisibility(VISIBLE);
        view.setOnClickListener(listener);
        return view;
    }
}
