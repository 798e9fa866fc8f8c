/*
 * Shows machine categories as radio buttons in an adapter-backed list, with at most one checked at
 * a time. temp_position stores the checked index or -1; a tap toggles it and notifyDataSetChanged
 * redraws every row so the buttons follow it. Callers preset or read the choice with the getter
 * and setter and look up the category through getDataList.
 */
package com.fenlarix.volvo.client.modules.mall.adapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.mall.model.MachineCat;

import java.util.List;

public class SearchServiceCatAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    List<MachineCat> dataList;
    /**
     * Index into dataList of the checked category; -1 means none.
     */
    int temp_position = -1;


    public List<MachineCat> getDataList() {
        return dataList;
    }

    public int getTemp_position() {
        return temp_position;
    }

    public void setTemp_position(int temp_position) {
        this.temp_position = temp_position;
    }

    public SearchServiceCatAdapter(Context context, List<MachineCat> data) {
        this.dataList = data;
        this.layoutInflater = LayoutInflater.from(context);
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
        // convertView is ignored and a new row inflated each call, so every redraw rebuilds the
        // checked state from temp_position.
        convertView = this.layoutInflater.inflate(R.layout.item_choice_mall_search_tun, null);
        RadioButton textView = (RadioButton) convertView.findViewById(R.id.item_text_search_name_small);
        textView.setText(dataList.get(position).getCatName());
        // The value set here replaces the button's own toggle from a tap once the list redraws.
        if (temp_position == position) {
            textView.setChecked(true);
        } else {
            textView.setChecked(false);
        }
        textView.setOnClickListener(new View.OnClickListener() { //点击事件
            @Override
            public void onClick(View v) {
                // Tapping the checked category unselects it, any other takes the selection; with 0
                // checked, tapping 0 gives -1 and tapping 2 gives 2.
                if (position == temp_position) {
                    temp_position = -1;
                }else {
                    temp_position = position;
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
