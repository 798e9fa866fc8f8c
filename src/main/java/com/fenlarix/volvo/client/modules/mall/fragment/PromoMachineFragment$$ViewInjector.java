/*
 * Binds the promo machine fragment's view fields to views looked up by id in its inflated layout,
 * and clears them again. inject finds each required view through the Finder, casts it to the
 * field's type and stores it on the target; the search button and the go-to-mall text also get a
 * click listener that forwards to the target's onViewClicked. reset nulls the same six fields so
 * the fragment stops holding views once its view is torn down.
 */
package com.fenlarix.volvo.client.modules.mall.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.mall.listview.MachinePromoListView;

public class PromoMachineFragment$$ViewInjector<T extends com.fenlarix.volvo.client.modules.mall.fragment.PromoMachineFragment> implements ButterKnife.Injector<T> {
  /**
   * The description string passed with each lookup is what ButterKnife puts in its error when a
   * required view is missing or has the wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.promo_machine_search_text, "field 'promoMachineSearchText'");
    target.promoMachineSearchText = finder.castView(view, R.id.promo_machine_search_text, "field 'promoMachineSearchText'");
    view = finder.findRequiredView(source, R.id.promo_machine_search_btn, "field 'promoMachineSearchBtn' and method 'onViewClicked'");
    target.promoMachineSearchBtn = finder.castView(view, R.id.promo_machine_search_btn, "field 'promoMachineSearchBtn'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has already handled,
    // so a double tap does not open the filter dialog twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Both click listeners call the same onViewClicked, which tells the two buttons apart by
          // view id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.promo_machine_list_view, "field 'promoMachineListView'");
    target.promoMachineListView = finder.castView(view, R.id.promo_machine_list_view, "field 'promoMachineListView'");
    view = finder.findRequiredView(source, R.id.promo_machine_linear, "field 'promoMachineLinear'");
    target.promoMachineLinear = finder.castView(view, R.id.promo_machine_linear, "field 'promoMachineLinear'");
    view = finder.findRequiredView(source, R.id.promo_machine_go_mall_machine, "field 'promoMachineGoMallMachine' and method 'onViewClicked'");
    target.promoMachineGoMallMachine = finder.castView(view, R.id.promo_machine_go_mall_machine, "field 'promoMachineGoMallMachine'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.promo_machine_linear2, "field 'promoMachineLinear2'");
    target.promoMachineLinear2 = finder.castView(view, R.id.promo_machine_linear2, "field 'promoMachineLinear2'");
  }

  /**
   * Called through ButterKnife.reset from the fragment's onDestroyView.
   */
  @Override public void reset(T target) {
    target.promoMachineSearchText = null;
    target.promoMachineSearchBtn = null;
    target.promoMachineListView = null;
    target.promoMachineLinear = null;
    target.promoMachineGoMallMachine = null;
    target.promoMachineLinear2 = null;
  }
}
