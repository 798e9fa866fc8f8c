/*
 * A ListView/GridView adapter for menu entries. Each ModelItem supplies an icon resource and a
 * name, which getView binds into an item_menu row. Rows are reused through a ViewHolder stored in
 * the view's tag, so the views are looked up only when a row is first inflated.
 */
package com.fenlarix.volvo.client.modules.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.home.model.ModelItem;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
    private String[] mTitles = new String[]{};
    private LayoutInflater mInflater;
    /**
     * Menu items in display order. It may be null, and getCount treats null as an empty menu.
     */
    private List<ModelItem> imBitmaps;
    private Context context;

    public MenuAdapter(Context context, List<ModelItem> imBitmaps) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.imBitmaps = imBitmaps;
    }

    @Override
    public int getCount() {
        if (null != imBitmaps && !imBitmaps.isEmpty()) {
            return imBitmaps.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_menu, null);
                holder.imageView = (ImageView) convertView
                        .findViewById(R.id.imageView);
                holder.textView = (TextView) convertView
                        .findViewById(R.id.textView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.imageView.setImageResource(imBitmaps.get(position).getIcon());
            holder.textView.setText(imBitmaps.get(position).getName());
        } catch (Exception e) {
            throw new IllegalStateException("Failed to bind menu item at position " + position, e);
        }
        return convertView;
    }

    public LayoutInflater getmInflater() {
        return mInflater;
    }

    public void setmInflater(LayoutInflater mInflater) {
        this.mInflater = mInflater;
    }

    /**
     * Caches a row's image and text views so that recycled rows skip findViewById.
     */
    public final class ViewHolder {
        public ImageView imageView;
        public TextView textView;
    }

}
