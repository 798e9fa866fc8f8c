/*
 * Lists the user's devices for a complaint and lets one be chosen. Each row shows "category-VIN",
 * the nickname when it differs from that label, and an image loaded with Glide from the configured
 * server. Selection lives on the PhoneDevice objects: a row click calls select, which marks that
 * item and clears all others, then refreshes so every row repaints its background from isSelect.
 * getSelect returns the first item marked selected, so callers read the choice after the user
 * taps. setList swaps the backing list without refreshing; call notifyDataSetChanged afterwards.
 */
package com.fenlarix.volvo.client.modules.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.zaltemex.constant.SystemConfig;
import com.jruilibrary.widget.CircleImageView;

import java.util.List;

/**
 * 类说明:自定义投诉选择设备
 */
public class ComplainDeviceAdapter extends BaseAdapter {
    private Context context;
    /**
     * Selection flags are written onto these shared objects, so the caller sees them too.
     */
    private List<PhoneDevice> list;
    public ComplainDeviceAdapter(Context context, List<PhoneDevice> list) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_selectdevice_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PhoneDevice item = (PhoneDevice) getItem(position);
        // For category "EC200" and VIN "123" the label reads "EC200-123".
        holder.goodname.setText(item.getCatName() + "-" + item.getEqVin());
        // When the nickname equals that label, for example "EC200-123", the second line is hidden;
        // a null nickname takes the else branch and is shown as empty text.
        if(item.getEqNickName() != null && item.getEqNickName().equals(item.getCatName() + "-" + item.getEqVin())){
            holder.goodtype.setVisibility(View.GONE);
        } else {
            holder.goodtype.setVisibility(View.VISIBLE);
            holder.goodtype.setText(item.getEqNickName());
        }

        // A failed load shows the devicemoren drawable instead.
        Glide.with(context).load(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" + item.getEqImgUrl()).error(R.drawable.devicemoren).into(holder.img);
        // Both branches set the background, so a recycled row never keeps a previous row's
        // highlight.
        if (item.isSelect()) {
            holder.devicelin.setBackgroundResource(R.color.red_half);
        } else {
            holder.devicelin.setBackgroundResource(R.color.white);
        }
        // The listener is replaced on every bind, so it always holds this row's position.
        holder.devicelin.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Highlights at once; the refresh that select triggers then redraws every row from
                // the flags.
                holder.devicelin.setBackgroundResource(R.color.red_half);
                select(position);
            }

        });

        return convertView;
    }
    /**
     * With three items and position 1, item 1 becomes selected and items 0 and 2 are cleared;
     * tapping an already selected item changes no flags but still refreshes.
     */
    public void select(int position) {

        if (!list.get(position).isSelect()) {
            list.get(position).setSelect(true);
            for (int i = 0; i < list.size(); i++) {
                if (i != position) {
                    list.get(i).setSelect(false);
                }
            }
        }
        this.notifyDataSetChanged();
    }
    /**
     * Returns null when nothing has been selected or the list is empty.
     */
    public PhoneDevice getSelect() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                return list.get(i);
            }
        }
        return null;
    }
    public List<PhoneDevice> getList() {
        return list;
    }
    /**
     * Does not refresh the list, and any selection flags on the new items are kept as they are.
     */
    public void setList(List<PhoneDevice> list) {
        this.list = list;
    }
    /**
     * Static, and bound by the generated ComplainDeviceAdapter$ViewHolder injector.
     */
    static class ViewHolder {
        CircleImageView img;
        TextView goodname;
        TextView goodtype;
        LinearLayout devicelin;
        ViewHolder(View convertView) {
            ButterKnife.inject(this, convertView);
        }
    }
}
