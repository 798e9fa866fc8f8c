/*
 * Shows sales promotions as two pager pages, machines at index 0 and parts at index 1, with two
 * radio buttons acting as tabs and two indicator lines showing which is active. onCreate builds
 * the fragment list, attaches it to the pager and opens on the parts page when the starting intent
 * carries a positive "part" extra. onClick moves the pager and swaps indicator visibility; the
 * parts tab is gated on MyApplication.token being non-empty, otherwise the login screen opens.
 * Every view field is null until ButterKnife.inject runs, so onCreate's order matters.
 */
package com.fenlarix.volvo.client.modules.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.mall.adapt.MyFragmentViewPagerAdapter;
import com.fenlarix.volvo.client.modules.mall.fragment.PromoMachineFragment;
import com.fenlarix.volvo.client.modules.mall.fragment.PromoPartFragment;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jruilibrary.widget.NoPreloadAndNoScrollViewPager;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售促销内容
 */
public class SalesPromotionActivity extends BaseActivity {
    /**
     * Filled by the generated injector; package-visible so it can write them directly.
     */
    RadioGroup mallPromoRadioGroup;
    RadioButton mallPromoRadioMachine;
    RadioButton mallPromoRadioPart;
    View mallPromoRadioLine1;
    View mallPromoRadioLine2;
    NoPreloadAndNoScrollViewPager mallPromoViewPager;
    LinearLayout promoActivityLinear;
    TemplateTitleBar bar;
    /** viewpager切换值 */
    private List<Fragment> fragments;
    /** 发出跳转整机电商页面标志数字 */
    public static final int JUMP_TO_MACHINE_MALL = 10101;
    /** 发出跳转配件电商页面标志数字 */
    public static final int JUMP_TO_PART_MALL = 10103;
    /** 传过来的电商界面标志 */
    int isPart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_promotion);
        // Must follow setContentView, because the injector searches the inflated layout and fails
        // if it is not yet set.
        ButterKnife.inject(this);
        fragments = new ArrayList<>();

        // The order of these adds defines the page indexes that setCurrentItem(0) and
        // setCurrentItem(1) rely on below.
        fragments.add(new PromoMachineFragment());
        fragments.add(new PromoPartFragment());
        // With no "part" extra the default 0 keeps the machines page; any value above 0, for
        // example 1, selects parts.
        isPart = getIntent().getIntExtra("part", 0);
        mallPromoViewPager.setOffscreenPageLimit(0);
        mallPromoViewPager.setAdapter(new MyFragmentViewPagerAdapter(getSupportFragmentManager(), fragments));
        // 从配件商城跳入展会界面
        if (isPart > 0) {
            // Opening on parts here skips the token check that onClick applies to the parts tab.
            mallPromoRadioPart.setChecked(true);
            mallPromoViewPager.setCurrentItem(1);

            mallPromoRadioLine1.setVisibility(View.GONE);
            mallPromoRadioLine2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tab handler for both radio buttons; the indicator lines are toggled by hand because the
     * pager and radio group are not linked to each other.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mall_promo_radio_machine:
                mallPromoViewPager.setCurrentItem(0);
                mallPromoRadioLine1.setVisibility(View.VISIBLE);
                mallPromoRadioLine2.setVisibility(View.GONE);
                break;
            case R.id.mall_promo_radio_part:
                // Both a null token and an empty string count as logged out.
                if (MyApplication.token == null || MyApplication.token.equals("")) {
                    // Tapping the parts button has already checked it; when the pager still shows
                    // machines, re-checking the machines button keeps the radio group matching the
                    // visible page.
                    if (mallPromoViewPager.getCurrentItem() == 0) {
                        mallPromoRadioMachine.setChecked(true);
                    }
                    startActivity(new Intent(SalesPromotionActivity.this, LoginActivity.class));
                } else {
                    // A new adapter over the same fragment list is attached before moving to page
                    // 1.
                    mallPromoViewPager.setAdapter(new MyFragmentViewPagerAdapter(getSupportFragmentManager(), fragments));
                    mallPromoViewPager.setCurrentItem(1);
                    mallPromoRadioLine1.setVisibility(View.GONE);
                    mallPromoRadioLine2.setVisibility(View.VISIBLE);
                }
                break;
            // Clicks from other ids are ignored.
            default:
        }
    }
}
