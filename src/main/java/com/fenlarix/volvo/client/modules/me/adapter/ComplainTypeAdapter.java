/*
 * Shows complaint types as radio buttons where at most one is checked, tracking the checked state
 * per position in a map keyed by the position's string. A click first reports the position to the
 * optional callback, then sets every stored entry to false, records the clicked button's checked
 * state and refreshes. On each bind, getView reads that map: a missing or false entry unchecks the
 * button and stores false; a true entry checks it. The buttons are not in a RadioGroup, so this
 * map alone keeps the choice exclusive.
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
 * 自定义投诉类型
 */

public class ComplainTypeAdapter extends BaseAdapter {

    /**
     * Gains a key for each position as it is drawn, so it only holds positions shown so far.
     */
    HashMap<String, Boolean> states = new HashMap<String, Boolean>();
    private Context context;
    private List<PhoneComplainType> userList;
    /**
     * Optional; the two-argument constructor leaves it null and clicks then only update the
     * checks.
     */
    private getItem clickitem;

    public ComplainTypeAdapter(Context context, List<PhoneComplainType> list) {
        this.context = context;
        this.userList = list;
    }

    public ComplainTypeAdapter(Context context, List<PhoneComplainType> list,
                               getItem clickitem) {
        this.context = context;
        this.userList = list;
        this.clickitem = clickitem;
    }

    /**
     * Callback that receives the clicked position before the checks are updated.
     */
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_complain_type, null);
            holder = new ViewHolder();
            // Looked up by hand and cached in the tag; no ButterKnife injection is used here.
            holder.rbBtn = (RadioButton) convertView.findViewById(R.id.radioButton);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.rbBtn.setText(userList.get(position).getCodeName());
        // Set on every bind so the listener refers to this row's position and holder.
        holder.rbBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickitem != null) {
                    clickitem.item(position);
                }
                // Clears every recorded position, so one true entry remains after the put below.
                for (String key : states.keySet()) {
                    states.put(key, false);
                }
                // A click on a radio button leaves it checked, so the clicked position is stored
                // as true.
                states.put(String.valueOf(position), holder.rbBtn.isChecked());
                ComplainTypeAdapter.this.notifyDataSetChanged();
            }
        });

        boolean res = false;
        // Both a missing entry and false mean unchecked; storing false adds the position to the
        // map so the clearing loop covers it.
        if (states.get(String.valueOf(position)) == null || states.get(String.valueOf(position)) == false) {
            res = false;
            states.put(String.valueOf(position), false);
        } else
            res = true;

        // setChecked does not fire the click listener, so rebinding does not change the map.
        holder.rbBtn.setChecked(res);

        return convertView;
    }

    public final class ViewHolder {
        public RadioButton rbBtn;
    }

}
