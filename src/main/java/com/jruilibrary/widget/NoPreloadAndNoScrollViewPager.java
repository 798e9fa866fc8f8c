/*
 * ViewPager that ignores touches and wraps the adapter it is given, so only the current position
 * gets a real page and other positions get the EMPTY placeholder. setCurrentItem jumps without
 * animation and then notifies the adapter; placeholders answer POSITION_NONE, so they are
 * destroyed and instantiated again, and the one now current is built by the wrapped adapter.
 */
package com.jruilibrary.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages change only through setCurrentItem, without swiping or a sliding animation. A page is
 * built only once it is shown: its neighbours stay empty until then.
 */
public class NoPreloadAndNoScrollViewPager extends ViewPager {
    /**
     * Marker returned for a position that is not current; it never matches a view.
     */
    private static final Object EMPTY = new Object();

    public NoPreloadAndNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent leaves all drags unhandled, so the pager never
        // scrolls by touch.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
        if (getAdapter() != null) {
            // E.g. on page 0, page 1 holds EMPTY; after setCurrentItem(1) this notify replaces it
            // with the real page 1.
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(final PagerAdapter adapter) {
        super.setAdapter(adapter == null ? null : new PagerAdapter() {
            {
                // Forwards the wrapped adapter's notifyDataSetChanged to this wrapper, which the
                // pager observes.
                adapter.registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }
                });
            }
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public void startUpdate(ViewGroup container) {
                adapter.startUpdate(container);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // getCurrentItem is the pager's own current position.
                return position == getCurrentItem() ? adapter.instantiateItem(container, position) : EMPTY;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Placeholders were never built by the wrapped adapter, so it is not asked to
                // destroy them.
                if (object != EMPTY) {
                    adapter.destroyItem(container, position, object);
                }
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                if (object != EMPTY) {
                    adapter.setPrimaryItem(container, position, object);
                }
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                adapter.finishUpdate(container);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return object != EMPTY && adapter.isViewFromObject(view, object);
            }

            @Override
            public int getItemPosition(Object object) {
                return object == EMPTY ? POSITION_NONE : adapter.getItemPosition(object);
            }

            @Override
            public Parcelable saveState() {
                return adapter.saveState();
            }

            @Override
            public void restoreState(Parcelable state, ClassLoader loader) {
                adapter.restoreState(state, loader);
            }
        });
    }
}
