/*
 * Base adapter for list rows with a title and a date. Subclasses supply only getTitle and getDate,
 * and this class handles the count, view recycling and binding.
 */
package com.fenlarix.volvo.client.modules.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlarix.volvo.client.R;

import java.util.List;

/**
 * Home list rows of one kind (news, trainings): a title and a date.
 */
public abstract class TitleDateAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;

    /**
     * The list is kept by reference, so later changes to it appear after notifyDataSetChanged.
     */
    protected TitleDateAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected abstract String getTitle(T item);

    protected abstract String getDate(T item);

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent is passed with attachToRoot false, so the list's layout params apply
            // without adding the view twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_title_date, parent, false);
        }
        // The row layout must contain TextViews with the ids row_title and row_date. Both are
        // looked up again on every bind, since no view holder is kept.
        T item = list.get(position);
        ((TextView) convertView.findViewById(R.id.row_title)).setText(getTitle(item));
        ((TextView) convertView.findViewById(R.id.row_date)).setText(getDate(item));
        return convertView;
    }
}
