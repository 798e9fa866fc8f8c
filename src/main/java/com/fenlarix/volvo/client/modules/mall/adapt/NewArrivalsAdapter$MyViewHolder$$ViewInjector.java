/*
 * Binds the four views of a new-arrivals row to the matching fields of its view holder, and
 * unbinds them again. inject looks each view up by id in the source and casts it to the field's
 * type; reset sets every field back to null so the holder stops referencing those views.
 */
package com.fenlarix.volvo.client.modules.mall.adapt;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.core.common.view.RoundCornerImageView;

public class NewArrivalsAdapter$MyViewHolder$$ViewInjector<T extends NewArrivalsAdapter.MyViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent from the row layout, and the description
        // string passed to both calls names the field in that error.
        target.newProdGoodsPic = (RoundCornerImageView) finder.castView((View) finder.findRequiredView(source, R.id.new_prod_goods_pic, "field 'newProdGoodsPic'"), R.id.new_prod_goods_pic, "field 'newProdGoodsPic'");
        target.newProdGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.new_prod_goods_name, "field 'newProdGoodsName'"), R.id.new_prod_goods_name, "field 'newProdGoodsName'");
        target.newProdGoodsTypeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.new_prod_goods_type_name, "field 'newProdGoodsTypeName'"), R.id.new_prod_goods_type_name, "field 'newProdGoodsTypeName'");
        target.newProdBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.new_prod_btn, "field 'newProdBtn'"), R.id.new_prod_btn, "field 'newProdBtn'");
    }

    @Override
    public void reset(T target) {
        // The fields are cleared in the same set that inject filled, so the two methods must
        // change together when a view is added or removed.
        target.newProdGoodsPic = null;
        target.newProdGoodsName = null;
        target.newProdGoodsTypeName = null;
        target.newProdBtn = null;
    }
}
