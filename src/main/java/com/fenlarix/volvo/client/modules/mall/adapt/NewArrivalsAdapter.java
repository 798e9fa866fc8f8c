/*
 * Feeds a RecyclerView of new-arrival machines, inflating one row per item, loading its picture
 * with Glide and filling in its name and type. Two callbacks lead back to the caller: one reports
 * a measured row height as rows are created, the other reports the position of a tapped row.
 * setList swaps the backing list without sending any change notification.
 */
package com.fenlarix.volvo.client.modules.mall.adapt;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.core.common.view.RoundCornerImageView;
import com.fenlarix.volvo.client.modules.mall.model.EquipShopMachine;
import com.zaltemex.constant.SystemConfig;

import java.util.List;

public class NewArrivalsAdapter extends RecyclerView.Adapter<NewArrivalsAdapter.MyViewHolder> {
    private Context context = null;
    private LayoutInflater mInflater;
    private List<EquipShopMachine> list;
    private CallBack callBack;
    /**
     * Natural height of the most recently created row, in pixels, as handed to the callback.
     */
    private int height;  //item的高度
    private boolean isMeasure = false;


    public void setList(List<EquipShopMachine> list) {
        this.list = list;
    }

    public interface CallBack {
        void ItemClick(int position);  //item点击事件

        void getHeight(int height); //获取item的高度
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        RoundCornerImageView newProdGoodsPic;
        TextView newProdGoodsName;
        TextView newProdGoodsTypeName;
        TextView newProdBtn;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public NewArrivalsAdapter(Context context, List<EquipShopMachine> list, CallBack back) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
        this.callBack = back;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = mInflater.inflate(R.layout.item_new_arrivals,parent,false);
        // measure(0,0) passes UNSPECIFIED specs, so the height is what the row wants with no
        // parent limit, not the size it gets once laid out.
        if (isMeasure == false){
            view.measure(0,0);
            height = view.getMeasuredHeight();
            callBack.getHeight(height);  //获取item的高度
        }
        return new MyViewHolder(view);
    }

    /**
     * Returns 0 until the first row has been created and measured.
     */
    public int getHeight(){
        return height;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null entry returns early, so the holder keeps whatever text and picture it showed
        // before.
        EquipShopMachine item = list.get(position);
        if (item==null){
            return;
        }
        // The image address is the configured base URL, a fixed local storage path and the item's
        // image name; the default head drawable is shown if loading fails.
        Glide.with(context).load(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" + item.getCommendImgUrl()).error(R.drawable.head_moren).fallback(R.drawable.head_moren).into(holder.newProdGoodsPic);
        holder.newProdGoodsName.setText(item.getGoodsName());
        holder.newProdGoodsTypeName.setText(item.getTypeName());

        // The listener captures position at bind time, so ItemClick receives the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.ItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
