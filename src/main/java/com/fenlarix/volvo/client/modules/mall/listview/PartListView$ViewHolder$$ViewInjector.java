/*
 * Binds the eight views of one part row to the fields of a PartListView.ViewHolder by resource id,
 * and clears them in reset. Each pair of calls finds a view in the source and casts it to the
 * field's type. findRequiredView fails, naming the quoted field, when an id is absent from the
 * item_part layout, so the layout and this class must list the same ids. A field added to the
 * holder needs a lookup here and a null assignment in reset.
 */
package com.fenlarix.volvo.client.modules.mall.listview;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class PartListView$ViewHolder$$ViewInjector<T extends PartListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_part_goods_pic, "field 'itemPartGoodsPic'");
    target.itemPartGoodsPic = finder.castView(view, R.id.item_part_goods_pic, "field 'itemPartGoodsPic'");
    view = finder.findRequiredView(source, R.id.item_part_goods_title, "field 'itemPartGoodsTitle'");
    target.itemPartGoodsTitle = finder.castView(view, R.id.item_part_goods_title, "field 'itemPartGoodsTitle'");
    view = finder.findRequiredView(source, R.id.item_part_goods_desc, "field 'itemPartGoodsDesc'");
    target.itemPartGoodsDesc = finder.castView(view, R.id.item_part_goods_desc, "field 'itemPartGoodsDesc'");
    view = finder.findRequiredView(source, R.id.item_part_goods_promotion_price, "field 'itemPartGoodsPromotionPrice'");
    target.itemPartGoodsPromotionPrice = finder.castView(view, R.id.item_part_goods_promotion_price, "field 'itemPartGoodsPromotionPrice'");
    view = finder.findRequiredView(source, R.id.item_part_goods_sku_price, "field 'itemPartGoodsSkuPrice'");
    target.itemPartGoodsSkuPrice = finder.castView(view, R.id.item_part_goods_sku_price, "field 'itemPartGoodsSkuPrice'");
    view = finder.findRequiredView(source, R.id.item_part_goods_has_store, "field 'itemPartGoodsHasStore'");
    target.itemPartGoodsHasStore = finder.castView(view, R.id.item_part_goods_has_store, "field 'itemPartGoodsHasStore'");
    // itemPartGoodsProIcon is cast to ImageView. The matching widget in the layout must be an
    // ImageView or one of its subclasses.
    view = finder.findRequiredView(source, R.id.item_part_goods_pro_icon, "field 'itemPartGoodsProIcon'");
    target.itemPartGoodsProIcon = finder.castView(view, R.id.item_part_goods_pro_icon, "field 'itemPartGoodsProIcon'");
    view = finder.findRequiredView(source, R.id.promo_end_date, "field 'promoEndDate'");
    target.promoEndDate = finder.castView(view, R.id.promo_end_date, "field 'promoEndDate'");
  }

  /**
   * Sets the same eight fields to null, releasing the row's views.
   */
  @Override public void reset(T target) {
    target.itemPartGoodsPic = null;
    target.itemPartGoodsTitle = null;
    target.itemPartGoodsDesc = null;
    target.itemPartGoodsPromotionPrice = null;
    target.itemPartGoodsSkuPrice = null;
    target.itemPartGoodsHasStore = null;
    target.itemPartGoodsProIcon = null;
    target.promoEndDate = null;
  }
}
