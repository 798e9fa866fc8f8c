/*
 * Binds the RadioButton with id item_text_group_name onto a ChoiceGroupListView row holder,
 * failing if the row layout lacks it, and clears that reference again on reset.
 */
package com.fenlarix.volvo.client.modules.device.listview;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;

public class ChoiceGroupListView$ViewHolder$$ViewInjector<T extends ChoiceGroupListView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_text_group_name, "field 'itemTextGroupName'");
    target.itemTextGroupName = finder.castView(view, R.id.item_text_group_name, "field 'itemTextGroupName'");
  }

  @Override public void reset(T target) {
    target.itemTextGroupName = null;
  }
}
