/*
 * Binds HomeFragment's layout views to its fields and routes their clicks into
 * HomeFragment.onClick, for ButterKnife to drive. inject looks up each view in the given source by
 * resource id, casts it to its field's type, stores it on the target, and attaches a debouncing
 * click listener where one is declared. reset sets all 21 bound fields back to null. HomeFragment
 * calls inject from onCreateView and reset from onDestroyView, so the fields hold views only
 * between those two calls.
 */
package com.fenlarix.volvo.client.modules.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.home.common.BadgeView;
import com.jruilibrary.widget.NoScrollGridView;
import com.jruilibrary.widget.NoScrollListview;
import com.youth.banner.Banner;

/**
 * The type parameter lets the same injector fill any subclass of HomeFragment, because only the
 * fields and the onClick method it declares are touched.
 */
public class HomeFragment$$ViewInjector<T extends HomeFragment>
    implements ButterKnife.Injector<T>
{
    /**
     * Runs in layout order: each required view is found, then cast, then assigned. A click
     * listener is attached right after its field where the view has one. The first id that is
     * absent from the source or has the wrong type stops the whole injection, so fields after it
     * stay unset.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView fails with an error that quotes the description string when the id is
        // not in the source. The text names both the field and the onClick binding so the message
        // says what depended on the view.
        View view = (View)finder.findRequiredView(source, R.id.msgBtn, "field 'msgBtn' and method 'onClick'");
        target.msgBtn = ((ImageView)finder.castView(view, R.id.msgBtn, "field 'msgBtn'"));
        // The DebouncingOnClickListener forwards to doClick only while its shared enabled flag is
        // set, then re-enables by posting to the view. A second tap that lands before that post
        // runs is dropped, across all of these listeners.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clicked)
            {
                // All 13 listeners in this method forward to the single target.onClick, which
                // tells the sources apart by view id.
                target.onClick(clicked);
            }
        });
        // Field-only views are found and cast in one expression. castView fails with the quoted
        // description if the view is not a TextView here.
        target.areaname = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.areaname, "field 'areaname'"), R.id.areaname, "field 'areaname'"));
        target.goodsRecycler = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.goods_recycler, "field 'goodsRecycler'"), R.id.goods_recycler, "field 'goodsRecycler'"));
        target.radioGroup = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'"));
        target.radioGroup2 = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.radio_group2, "field 'radioGroup2'"), R.id.radio_group2, "field 'radioGroup2'"));
        View rdo0View = (View)finder.findRequiredView(source, R.id.homeRdo0, "field 'rdo0' and method 'onClick'");
        target.rdo0 = ((RadioButton)finder.castView(rdo0View, R.id.homeRdo0, "field 'rdo0'"));
        rdo0View.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        View rdo1View = (View)finder.findRequiredView(source, R.id.homeRdo1, "field 'rdo1' and method 'onClick'");
        target.rdo1 = ((RadioButton)finder.castView(rdo1View, R.id.homeRdo1, "field 'rdo1'"));
        rdo1View.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        View rdo2View = (View)finder.findRequiredView(source, R.id.homeRdo2, "field 'rdo2' and method 'onClick'");
        target.rdo2 = ((RadioButton)finder.castView(rdo2View, R.id.homeRdo2, "field 'rdo2'"));
        rdo2View.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        View rdo20View = (View)finder.findRequiredView(source, R.id.homeRdo20, "field 'rdo20' and method 'onClick'");
        target.rdo20 = ((RadioButton)finder.castView(rdo20View, R.id.homeRdo20, "field 'rdo20'"));
        rdo20View.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        View rdo21View = (View)finder.findRequiredView(source, R.id.homeRdo21, "field 'rdo21' and method 'onClick'");
        target.rdo21 = ((RadioButton)finder.castView(rdo21View, R.id.homeRdo21, "field 'rdo21'"));
        rdo21View.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        target.menuGrid = ((NoScrollGridView)finder.castView((View)finder.findRequiredView(source, R.id.menuGrid, "field 'menuGrid'"), R.id.menuGrid, "field 'menuGrid'"));
        target.bottomlistview = ((NoScrollListview)finder.castView((View)finder.findRequiredView(source, R.id.bottomlistview, "field 'bottomlistview'"), R.id.bottomlistview, "field 'bottomlistview'"));
        target.msgtitle1 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.msgtitle1, "field 'msgtitle1'"), R.id.msgtitle1, "field 'msgtitle1'"));
        View msgLin1View = (View)finder.findRequiredView(source, R.id.msgLin1, "field 'msgLin1' and method 'onClick'");
        target.msgLin1 = ((LinearLayout)finder.castView(msgLin1View, R.id.msgLin1, "field 'msgLin1'"));
        msgLin1View.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        target.msgtitle2 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.msgtitle2, "field 'msgtitle2'"), R.id.msgtitle2, "field 'msgtitle2'"));
        View msgLin2View = (View)finder.findRequiredView(source, R.id.msgLin2, "field 'msgLin2' and method 'onClick'");
        target.msgLin2 = ((LinearLayout)finder.castView(msgLin2View, R.id.msgLin2, "field 'msgLin2'"));
        msgLin2View.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        target.mainBanner = ((Banner)finder.castView((View)finder.findRequiredView(source, R.id.mainBanner, "field 'mainBanner'"), R.id.mainBanner, "field 'mainBanner'"));
        target.bottomLin = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.bottomLin, "field 'bottomLin'"), R.id.bottomLin, "field 'bottomLin'"));
        View moreNoticeView = (View)finder.findRequiredView(source, R.id.moreNotice, "field 'moreNotice' and method 'onClick'");
        target.moreNotice = ((TextView)finder.castView(moreNoticeView, R.id.moreNotice, "field 'moreNotice'"));
        moreNoticeView.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        target.banner = ((Banner)finder.castView((View)finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'"));
        // After bageView, four more views (mallmoreBtn, newsmoreBtn, xieyi1, xieyi2) get a click
        // listener but no field. For that reason reset has nothing to clear for them.
        target.bageView = ((BadgeView)finder.castView((View)finder.findRequiredView(source, R.id.bageView, "field 'bageView'"), R.id.bageView, "field 'bageView'"));
        ((View)finder.findRequiredView(source, R.id.mallmoreBtn, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        ((View)finder.findRequiredView(source, R.id.newsmoreBtn, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        ((View)finder.findRequiredView(source, R.id.xieyi1, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        ((View)finder.findRequiredView(source, R.id.xieyi2, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only clears the field references. Listeners set on the views are not removed here; they go
     * away with the views themselves.
     */
    @Override
    public void reset(T fragment)
    {
        fragment.msgBtn = null;
        fragment.areaname = null;
        fragment.goodsRecycler = null;
        fragment.radioGroup = null;
        fragment.radioGroup2 = null;
        fragment.rdo0 = null;
        fragment.rdo1 = null;
        fragment.rdo2 = null;
        fragment.rdo20 = null;
        fragment.rdo21 = null;
        fragment.menuGrid = null;
        fragment.bottomlistview = null;
        fragment.msgtitle1 = null;
        fragment.msgLin1 = null;
        fragment.msgtitle2 = null;
        fragment.msgLin2 = null;
        fragment.mainBanner = null;
        fragment.bottomLin = null;
        fragment.moreNotice = null;
        fragment.banner = null;
        fragment.bageView = null;
    }
}
