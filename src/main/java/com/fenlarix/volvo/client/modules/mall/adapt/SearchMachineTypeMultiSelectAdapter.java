/*
 * Shows device types as buttons of which any number may be checked at once. Checked indices are
 * kept in positionSet; getView reads it to set each button, and each tap toggles one index before
 * notifyDataSetChanged redraws every row. Callers can read the set or replace it wholesale through
 * the getter and setter, and resolve indices through getDataList.
 */
package com.fenlarix.volvo.client.modules.mall.adapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.device.model.DeviceType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchMachineTypeMultiSelectAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    List<DeviceType> dataList;
    /**
     * Holds positions, not items, so each entry refers to whatever sits at that index in dataList.
     */
    Set<Integer> positionSet=new HashSet<>();
    int temp_position = -1;

    /**
     * Returns the live set, so changes made by the caller appear at the next redraw.
     */
    public Set<Integer> getPositionSet() {
        return positionSet;
    }

    public void setPositionSet(Set<Integer> positionSet) {
        this.positionSet = positionSet;
    }

    public SearchMachineTypeMultiSelectAdapter(Context context, List<DeviceType> data) {
        this.dataList = data;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public List<DeviceType> getDataList() {
        return dataList;
    }

    public int getTemp_position() {
        return temp_position;
    }

    public void setTemp_position(int temp_position) {
        this.temp_position = temp_position;
    }



    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so checked states are
        // rebuilt from positionSet each time.
        convertView = this.layoutInflater.inflate(R.layout.item_choice_mall_search, null);
        RadioButton textView = (RadioButton) convertView.findViewById(R.id.item_text_search_name);
        textView.setText(dataList.get(position).getTypeName());
        if (positionSet.contains(position)) {
            textView.setChecked(true);
        } else {
            textView.setChecked(false);
        }
        textView.setOnClickListener(new View.OnClickListener() { //点击事件
            @Override
            public void onClick(View v) {
                if (positionSet.contains(position)) {
                    // Set.remove takes an Object, so the int is boxed to Integer and matches the
                    // stored entry; with {1,3}, tapping 3 gives {1} and tapping 4 gives {1,3,4}.
                    positionSet.remove(position);
                }else {
                    positionSet.add(position);
                }
                // Redrawing makes every button show its set membership again, overriding the
                // toggle the button applied on its own.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
