/*
 * Hosts five tab fragments under a radio-group tab bar, and checking a button swaps the frame's
 * contents for the fragment at that button's child index. The mall fragment is given the mallArgs
 * object itself, so a later put of "str" followed by checking tab 2 tells the mall which page to
 * open. The launch intent and the promotion pages' results both choose the mall page this way.
 */
package com.fenlarix.volvo.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.fenlarix.volvo.client.modules.bbs.fragment.BbsFragment;
import com.fenlarix.volvo.client.modules.device.fragment.DeviceFragment;
import com.fenlarix.volvo.client.modules.home.fragment.HomeFragment;
import com.fenlarix.volvo.client.modules.mall.fragment.MallFragment;
import com.fenlarix.volvo.client.modules.mall.ui.SalesPromotionActivity;
import com.fenlarix.volvo.client.modules.me.fragment.MeFragment;
import com.jrfunclibrary.base.activity.BaseActivity;

/**
 * The tab host: 0 home, 1 device, 2 mall, 3 community, 4 me. Extra "tojump" = "serv" opens the
 * mall's services page; the promotion pages' results 10101/10103 open the mall's machines/parts.
 */
public class MainActivity extends BaseActivity {
    /**
     * Kept in the same order as the tab bar's children, because the listener picks a fragment by
     * the checked button's child index; reordering one without the other shows the wrong screen.
     */
    private Fragment[] fragments;
    /**
     * One Bundle object shared with the mall fragment, so later writes go into the same object the
     * fragment was given.
     */
    private Bundle mallArgs = new Bundle();
    private TabRadio tabRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MyApplication.activityList.add(this);
        fragments = new Fragment[]{new HomeFragment(), new DeviceFragment(), new MallFragment(),
                new BbsFragment(), new MeFragment()};
        // Arguments are attached here, before any transaction adds the fragment, and later page
        // choices are written into mallArgs instead of being set again.
        fragments[2].setArguments(mallArgs);
        tabRadio = (TabRadio) findViewById(R.id.main_tab_radio);
        tabRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Replace rather than add, so the frame holds one tab fragment at a time; for
                // example, checking the third button shows fragments[2], the mall.
                getSupportFragmentManager().beginTransaction().replace(R.id.main_frame,
                        fragments[group.indexOfChild(group.findViewById(checkedId))]).commit();
            }
        });
        // The listener is set first so that this initial check runs a transaction, and "str" is
        // stored before tab 2 is checked so the mall sees 4 when it is shown.
        if ("serv".equals(getIntent().getStringExtra("tojump"))) {
            mallArgs.putInt("str", 4);
            tabRadio.setChecked(2);
        } else {
            tabRadio.setChecked(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == SalesPromotionActivity.JUMP_TO_MACHINE_MALL
                || resultCode == SalesPromotionActivity.JUMP_TO_PART_MALL) {
            // For example, JUMP_TO_PART_MALL stores 2 and JUMP_TO_MACHINE_MALL stores 0, and then
            // the mall tab is checked.
            mallArgs.putInt("str", resultCode == SalesPromotionActivity.JUMP_TO_PART_MALL ? 2 : 0);
            tabRadio.setChecked(2);
        }
    }

    /**
     * Lets other code switch tabs through setChecked.
     */
    public TabRadio getTabRadio() {
        return tabRadio;
    }

    /** The bottom tab bar; setChecked(index) switches to that tab. */
    public static class TabRadio extends RadioGroup {
        public TabRadio(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * index is a child position, not a view id, and must be between 0 and the child count
         * minus one.
         */
        public void setChecked(int index) {
            check(getChildAt(index).getId());
        }
    }
}
