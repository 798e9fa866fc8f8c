package com.jrfunclibrary.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The paged list of the machine pages; it works as BaseListView.
 */
public abstract class MyBaseListView<T> extends BaseListView<T> {
    public MyBaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
