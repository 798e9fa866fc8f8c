/*
 * Shows device groups as a single-choice list of radio buttons and reports taps. states maps each
 * row position, as a string, to its checked flag, and getView uses it to set each button. A click
 * sends the position to the getItem listener, then clears every flag and stores the tapped
 * button's state. It then redraws the list so only that row appears checked.
 */
package com.fenlarix.volvo.client.modules.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.model.PhoneDeviceGroup;

import java.util.HashMap;
import java.util.List;

public class DeviceGroupAdapter extends BaseAdapter {
    /**
     * Keys are positions as strings, such as "2". Rows add their entry when first drawn, so a
     * click resets only rows already shown.
     */
    HashMap<String, Boolean> states = new HashMap<String, Boolean>();
    private Context context;
    private List<PhoneDeviceGroup> userList;
    private getItem clickitem;

    public DeviceGroupAdapter(Context context, List<PhoneDeviceGroup> userList, getItem get) {
        this.context = context;
        this.userList = userList;
        this.clickitem = get;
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
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row keeps its holder in the view tag, so findViewById runs only for new rows.
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.item, null);
            holder = new ViewHolder();
            holder.rbBtn = (RadioButton) view.findViewById(R.id.radioButton);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.rbBtn.setText(userList.get(position).getGroupName());
        final ViewHolder finalHolder = holder;
        // The listener is replaced on every bind, so the captured position always matches the row
        // now shown.
        holder.rbBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                clickitem.item(position);
                for (String key : states.keySet()) {
                    states.put(key, false);
                }
                // The button's own state after the click is stored. A tapped radio button is
                // checked, so this row becomes the only true entry.
                states.put(String.valueOf(position), finalHolder.rbBtn.isChecked());
                DeviceGroupAdapter.this.notifyDataSetChanged();
            }
        });
        boolean res = false;
        // A missing or false entry renders unchecked and is recorded as false, so a later click
        // can clear it.
        if (states.get(String.valueOf(position)) == null
                || states.get(String.valueOf(position)) == false) {
            res = false;
            states.put(String.valueOf(position), false);
        } else
            res = true;

        holder.rbBtn.setChecked(res);

        return view;
    }

    public final class ViewHolder {
        public RadioButton rbBtn;
    }

    /**
     * 用来返回选中的列表item
     */
    public interface getItem {
        /**
         * Receives the tapped row's position before the flags are updated and the list is redrawn.
         */
        void item(int position);
    }
}
