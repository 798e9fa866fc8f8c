/*
 * Slides a menu panel in and out beside a screen-wide content panel by scrolling horizontally. The
 * code expects one LinearLayout child whose first two children are the menu and the content. The
 * first onMeasure fixes their widths. Each layout with changed bounds scrolls to the menu width,
 * which hides the menu. After that, a touch release or the open and close methods snap between
 * scroll 0, where the menu shows, and the menu width. isOpen records the current state for those
 * methods and for toggle.
 */
package com.fenlarix.volvo.client.modules.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class SlidingMenu extends HorizontalScrollView {

    /**
     * Menu width in pixels, and also the scroll offset at which the menu is hidden; it is set to
     * 100 on the first measure.
     */
    private int muneWidth;
    private int contentWidth;
    private LinearLayout wrapper;
    private ViewGroup menu;
    private ViewGroup content;
    /**
     * Display width in pixels, read in the constructor; the content panel gets this width so it
     * fills the screen while the menu is hidden.
     */
    private int screenWidth;
    /**
     * Becomes true after the first onMeasure, so the child lookup and width setup run only once.
     */
    private boolean flag;
    private boolean isOpen;
    private int muneRightPadding = 380;
    private  OnOpenListener mOpenListener;
    private  OnCloseListener mCloseListener;


    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        muneRightPadding=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (!flag) {
            wrapper = (LinearLayout) getChildAt(0);
            menu = (ViewGroup) wrapper.getChildAt(0);
            content = (ViewGroup) wrapper.getChildAt(1);
            // The widths go into the layout params before super.onMeasure, so this same pass
            // already measures the wrapper at 100 px plus screenWidth.
            menu.getLayoutParams().width = 100;
            muneWidth = 100;
            content.getLayoutParams().width = screenWidth;
            contentWidth = screenWidth;
            flag = true;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            this.scrollTo(muneWidth, 0);
        }
    }


    /**
     * 手指松开时,获取隐藏或者显示的部分大于菜单宽度的一半显示另一半菜单部分
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Notifies the open listener while the closed menu is being dragged, so it must be set
        // before any touch.
        if (action != MotionEvent.ACTION_UP && !isOpen) {
            mOpenListener.onOpen();
        }
        switch (action) {
            case MotionEvent.ACTION_UP:
                // With a 100 px menu the threshold is 50: a release at scrollX 50 or more hides
                // the menu and calls onClose, and one at 49 or less shows it and calls onOpen.
                if (this.getScrollX() >= muneWidth / 2) {
                    this.smoothScrollTo(muneWidth, 0);
                    isOpen = false;
                    mCloseListener.onClose();
                } else {
                    this.smoothScrollTo(0, 0);
                    isOpen = true;
                    mOpenListener.onOpen();
                }
                // Returning without calling super skips its own release handling, so its fling
                // cannot move the view after the snap.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Does nothing if the menu is already open; otherwise it animates to 0 and sets isOpen without
     * calling either listener.
     */
    public void openMenu() {
        if (isOpen) {
            return;
        }
        this.smoothScrollTo(0, 0);
        isOpen = true;
    }

    public void closeMenu() {
        if (!isOpen) {
            return;
        }
        this.smoothScrollTo(muneWidth, 0);
        isOpen = false;
    }

    /**
     * Unlike closeMenu, this scrolls to the hidden position and clears isOpen even when isOpen is
     * already false.
     */
    public void closeMenuStart() {
        this.smoothScrollTo(muneWidth, 0);
        isOpen = false;
    }

    /**
     * 切换状态
     */
    public void toggle() {
        if (isOpen) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    public OnOpenListener getmOpenListener() {
        return mOpenListener;
    }

    public void setmOpenListener(OnOpenListener mOpenListener) {
        this.mOpenListener = mOpenListener;
    }

    public OnCloseListener getmCloseListener() {
        return mCloseListener;
    }

    /**
     * onClose is called without a null check whenever a release ends at or past half the menu
     * width, so this must be set before then.
     */
    public void setmCloseListener(OnCloseListener mCloseListener) {
        this.mCloseListener = mCloseListener;
    }



    public interface OnOpenListener{
        public  void onOpen();
    }

    public interface  OnCloseListener{
        public  void  onClose();
    }

}
