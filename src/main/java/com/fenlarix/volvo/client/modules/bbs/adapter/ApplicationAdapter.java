/*
 * Binds a list of community types to grid cells. The count is 0 for a null list, each cell's root
 * view is cast to TextView and shows the type name, and recycled views are reused instead of
 * inflated again.
 */
package com.fenlarix.volvo.client.modules.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.bbs.model.PhoneCommunityItem;

import java.util.List;

/**
 * Community grid cells: the type name.
 */
public class ApplicationAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held as passed, not copied, so changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    private List<PhoneCommunityItem> list;

    public ApplicationAdapter(Context context, List<PhoneCommunityItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no null check, unlike getCount; with a null list the count is 0, so positions are
        // never requested.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent is passed with attachToRoot false, so the grid's layout params apply
            // without the view being added twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_application, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getTypeName());
        return convertView;
    }
}
