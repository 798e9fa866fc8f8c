/*
 * A single-choice list adapter over PhoneDevice items. Each row shows the catalog and type name.
 * The row background is red_half when the item's select flag is set and white otherwise. Tapping a
 * row calls select, which sets only that item's flag, clears all the others, and refreshes the
 * list. getSelect returns the chosen item. The selection is kept in the PhoneDevice objects
 * themselves, so it belongs to whoever holds the list.
 */
package com.fenlarix.volvo.client.modules.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;

import java.util.List;

public class SelectDeviceAdapter extends BaseAdapter {
    /**
     * The list is held as given. select changes the items' select flags in place.
     */
    List<PhoneDevice> noteEntities;

    private Context context;

    public int getHeight() {
        return height;
    }

    public int height;

    public SelectDeviceAdapter(Context context, List<PhoneDevice> noteEntities) {
        this.context = context;
        this.noteEntities = noteEntities;
    }

    @Override
    public int getCount() {
        return noteEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return noteEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_selectdevice_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 绑定数据
        PhoneDevice entity = (PhoneDevice) getItem(position);
        holder.goodname.setText(entity.getCatName());
        holder.goodtype.setText(entity.getTypeName());
        if (entity.isSelect()) {
            holder.devicelin.setBackgroundResource(R.color.red_half);
        } else {
            holder.devicelin.setBackgroundResource(R.color.white);
        }
        // The tapped row turns red_half at once. select then notifies the list, and the rebind
        // sets every row's colour from the flags.
        holder.devicelin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.devicelin.setBackgroundResource(R.color.red_half);
                select(position);
            }
        });
        return convertView;
    }


    /**
     * Marks item index as the only selected item. For example, with item 1 selected, select(2)
     * sets item 2 and clears items 0 and 1. If index is already selected, no flags change, but
     * notifyDataSetChanged still runs. An out-of-range index throws from List.get.
     */
    public void select(int index) {
        if (!noteEntities.get(index).isSelect()) {
            noteEntities.get(index).setSelect(true);
            for (int j = 0; j < noteEntities.size(); j++) {
                if (j != index) {
                    noteEntities.get(j).setSelect(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    public PhoneDevice getSelect() {
        // Returns the first item whose flag is set. If none is set, including when the list is
        // empty, it returns null.
        for (int i = 0; i < noteEntities.size(); i++) {
            if (noteEntities.get(i).isSelect()) {
                return noteEntities.get(i);
            }
        }
        return null;
    }

    /**
     * Holds a row's views, which ButterKnife fills from the R.id fields annotated here.
     */
    class ViewHolder {
        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.goodname)
        TextView goodname;
        @InjectView(R.id.goodtype)
        TextView goodtype;
        @InjectView(R.id.devicelin)
        LinearLayout devicelin;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
