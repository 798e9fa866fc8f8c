/*
 * Shows complaint types as radio buttons for display only, each checked when its item's
 * getIsselected() returns 1. getView reuses rows through a holder kept in the view tag, and sets
 * both the text and the checked state on every bind, so recycled rows show the right values. The
 * buttons are disabled, so the user cannot change them. Like the other adapters here, it keeps the
 * caller's list by reference and calls size and get on it directly.
 */
package com.fenlarix.volvo.client.modules.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.me.model.PhoneComplainType;

import java.util.HashMap;
import java.util.List;

/**
 * 自定义投诉类型详细
 */

public class ComplainTypeDetailAdapter extends BaseAdapter {

    HashMap<String, Boolean> states = new HashMap<String, Boolean>();
    private Context context;
    private List<PhoneComplainType> userList;
    private getItem clickitem;

    public ComplainTypeDetailAdapter(Context context, List<PhoneComplainType> list) {
        this.context = context;
        this.userList = list;
    }

    public ComplainTypeDetailAdapter(Context context, List<PhoneComplainType> list,
                                     getItem clickitem) {
        this.context = context;
        this.userList = list;
        this.clickitem = clickitem;
    }

    public interface getItem {
        void item(int position);
    }

    @Override
    public int getCount() {
        return userList.size();
    }

    @Override
    public Object getItem(int position) {
        return userList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // Uses the same row layout as ComplainTypeAdapter, so both lists look alike.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_complain_type, null);
            holder = new ViewHolder();
            holder.rbBtn = (RadioButton) convertView.findViewById(R.id.radioButton);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.rbBtn.setText(userList.get(position).getCodeName());
        // Only the value 1 counts as selected; 0 or any other value shows the button unchecked.
        if (userList.get(position).getIsselected() == 1) {
            holder.rbBtn.setChecked(true);
        } else {
            holder.rbBtn.setChecked(false);
        }
        // Disabled on every bind, so a recycled row can never become clickable.
        holder.rbBtn.setEnabled(false);
        return convertView;
    }

    public final class ViewHolder {
        public RadioButton rbBtn;
    }

}
