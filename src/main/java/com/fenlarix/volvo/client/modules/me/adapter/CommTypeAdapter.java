/*
 * Lists complaint types as rows showing each type's code name, using the usual view holder pattern
 * to reuse rows. getView inflates a row only when no recycled view is given, stores a TypeHolder
 * in the view's tag, and reads it back on reuse. The list is held by reference, so changes made
 * elsewhere show after the adapter is told to refresh. getCount and getItem dereference the list
 * directly, so it must not be null.
 */
package com.fenlarix.volvo.client.modules.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.me.model.PhoneComplainType;

import java.util.List;

/**
 * 类说明:自定义投诉首页projectAdapter
 */
public class CommTypeAdapter extends BaseAdapter {
    private Context context;
    private List<PhoneComplainType> list;
    /**
     * Keeps the caller's list object; the adapter does not copy it.
     */
    public CommTypeAdapter(Context context, List<PhoneComplainType> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TypeHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so layout parameters from the row's root are not applied
            // by the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.comm_type_item, null);
            holder = new TypeHolder(convertView);
            // The tag lets a recycled row skip the ButterKnife lookup.
            convertView.setTag(holder);
        } else {
            holder = (TypeHolder) convertView.getTag();
        }

        PhoneComplainType item = (PhoneComplainType) getItem(position);
        // A null entry leaves the row's previous text, which on a recycled row belongs to another
        // item.
        if (item != null) {
            holder.typeName.setText(item.getCodeName());
        }
        return convertView;
    }

    /**
     * Inner, not static, so the generated injector for CommTypeAdapter$TypeHolder binds its
     * typeName field.
     */
    class TypeHolder {
        TextView typeName;
        TypeHolder(View convertView) {
            ButterKnife.inject(this, convertView);
        }
    }
}
