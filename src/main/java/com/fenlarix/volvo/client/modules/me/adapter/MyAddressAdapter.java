/*
 * Lists the user's saved addresses, one item_my_address row per MyAddress. Binding fills in the
 * name, the phone and the joined address, and shows the default badge. It reports row taps and
 * long presses to the CallBack by position, and sends the edit button to AddressAddActivity with
 * the address id. The list is held by reference, so getItemCount follows whatever the caller puts
 * in it.
 */
package com.fenlarix.volvo.client.modules.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.ui.AddressAddActivity;

import java.util.List;

public class MyAddressAdapter extends RecyclerView.Adapter<MyAddressAdapter.ViewHolder> {
    private Context context;
    private List<MyAddress> list;
    private CallBack callBack;

    private LayoutInflater mInflater;

    public MyAddressAdapter(Context context, List<MyAddress> list, CallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Both methods receive the adapter position that was captured when the row was bound.
     */
    public interface CallBack {
        void ItemClick(int position);

        void ItemLongClick(int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_my_address,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.contactName.setText(list.get(position).getContactName());
        holder.contactMobile.setText(list.get(position).getContactTel());
        // The four parts are joined with no separator, so "P", "C", "D" and "12 Road" display as
        // "PCD12 Road".
        holder.contactAddr.setText(list.get(position).getProvinceName() + list.get(position).getCityName() +
                list.get(position).getDistrictName() + list.get(position).getDetailAddr());
        // callBack is called without a null check, so the adapter needs a non-null CallBack before
        // any row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.ItemClick(position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callBack.ItemLongClick(position);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

        // Only isDefault 1 shows the badge. Both branches set visibility because holders are
        // recycled.
        if (list.get(position).getIsDefault()==1){
            holder.defaultIcon.setVisibility(View.VISIBLE);
        }else {
            holder.defaultIcon.setVisibility(View.GONE);
        }
        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到编辑地址页面
                Intent i = new Intent(context, AddressAddActivity.class);
                // The edit page receives the address id under the key addrId.
                i.putExtra("addrId", list.get(position).getAddrId());
                context.startActivity(i);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView contactName;
        TextView contactMobile;
        TextView contactAddr;
        ImageView editBtn;
        ImageView defaultIcon;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
