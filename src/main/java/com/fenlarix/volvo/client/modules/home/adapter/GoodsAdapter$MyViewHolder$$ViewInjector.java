/*
 * A ButterKnife Injector that fills the seven view fields of a GoodsAdapter.MyViewHolder from one
 * goods row layout and clears them again. MyViewHolder's constructor calls ButterKnife.inject,
 * which runs inject here; reset puts every field back to null.
 */
package com.fenlarix.volvo.client.modules.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class GoodsAdapter$MyViewHolder$$ViewInjector<T extends GoodsAdapter.MyViewHolder>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.serialNo, "field 'serialNo'");
    target.serialNo = finder.castView(view, R.id.serialNo, "field 'serialNo'");
    view = finder.findRequiredView(source, R.id.vehicName, "field 'vehicName'");
    target.vehicName = finder.castView(view, R.id.vehicName, "field 'vehicName'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.priceTypeName, "field 'priceTypeName'");
    target.priceTypeName = finder.castView(view, R.id.priceTypeName, "field 'priceTypeName'");
    view = finder.findRequiredView(source, R.id.promo_img, "field 'promoImg'");
    target.promoImg = finder.castView(view, R.id.promo_img, "field 'promoImg'");
    view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
    target.lin = finder.castView(view, R.id.lin, "field 'lin'");
  }

  @Override
  public void reset(T target) {
    target.img = null;
    target.serialNo = null;
    target.vehicName = null;
    target.amount = null;
    target.priceTypeName = null;
    target.promoImg = null;
    target.lin = null;
  }
}
