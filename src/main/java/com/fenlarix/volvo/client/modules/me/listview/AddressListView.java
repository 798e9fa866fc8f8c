/*
 * Lists MyAddress entries on top of BaseListView with the base class's search bar hidden. Rows
 * come from the item_my_address layout. Each inflated row keeps a ViewHolder in its tag, so
 * scrolling reuses a row instead of inflating it again.
 */
package com.fenlarix.volvo.client.modules.me.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.jrfunclibrary.base.BaseListView;

public class AddressListView extends BaseListView<MyAddress> {

    CommonTabLayout rl1;

    private int ccStatus = 0;
    private String id = "";

    public AddressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The search bar from BaseListView is hidden, so this list shows no search box.
        uiSearchView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(final boolean isRefresh, int page) {

    }

    @Override
    protected JRDataResult responseHanle(JRDataResult result, HttpUtils httpUtils) {
        return null;
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is free for reuse, so a new one is inflated. Otherwise
        // the holder saved in the tag is taken back. That cast holds only because every row this
        // method creates gets its tag set before it is returned.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_address, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyAddress item = getItem(position);
        return convertView;
    }

    public void setId(String id) {
        this.id = id;
    }

    static class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
