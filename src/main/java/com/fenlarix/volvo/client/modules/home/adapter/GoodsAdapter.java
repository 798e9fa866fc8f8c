/*
 * A RecyclerView adapter that shows goods cards from a list of PhoneMall items. Each card is sized
 * to 45% of the screen width. Its name, subtitle and price text depend on goodsType (1, 2 or 3).
 * The first image in its icon URL list is loaded with Glide. When a row is created, the adapter
 * measures its natural height and reports it through CallBack.getHeight. Taps are reported through
 * CallBack.ItemClick with the position that was bound.
 */
package com.fenlarix.volvo.client.modules.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.login.model.PhoneMall;
import com.zaltemex.constant.SystemConfig;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.MyViewHolder> {

    /**
     * The last height measured in onCreateViewHolder, in pixels. It is 0 until a row has been
     * created.
     */
    private int height;

    private Context context = null;
    private LayoutInflater mInflater;
    private List<PhoneMall> list;
    /**
     * While this is false, every onCreateViewHolder call measures the new row and reports its
     * height.
     */
    private boolean isMeasure = false;
    /**
     * Receives the measured row height and item clicks. onCreateViewHolder and the click listener
     * call it without a null check, so it must be non-null.
     */
    private CallBack callBack;

    public GoodsAdapter(Context context, List<PhoneMall> list, CallBack callBack) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
        this.callBack = callBack;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.img)
        ImageView img;

        @InjectView(R.id.serialNo)
        TextView serialNo;

        @InjectView(R.id.vehicName)
        TextView vehicName;

        @InjectView(R.id.amount)
        TextView amount;

        @InjectView(R.id.priceTypeName)
        TextView priceTypeName;

        @InjectView(R.id.promo_img)
        ImageView promoImg;

        @InjectView(R.id.lin)
        LinearLayout lin;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * The host implements this. getHeight gets a row's measured pixel height, and ItemClick gets
     * the adapter position of a tapped card.
     */
    public interface CallBack {
        void getHeight(int height);

        void ItemClick(int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_home_goods, parent, false);
        if (!isMeasure) {
            itemView.measure(0, 0);
            height = itemView.getMeasuredHeight();
            callBack.getHeight(height);
        }
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    /**
     * Returns the height stored by the most recent measurement, or 0 if none has happened yet.
     */
    public int getHeight() {
        return height;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        ViewGroup.LayoutParams layoutParams = holder.lin.getLayoutParams();
        layoutParams.width = (int) (width * 0.45); //该控件的宽度
        holder.lin.setLayoutParams(layoutParams);

        // The goods name is the default title. For type 2 it is replaced by goodsNo when that
        // value is non-empty.
        holder.serialNo.setText(list.get(position).getGoodsName());
        // Holders are reused, so the price-type label is cleared first. Only the type 1 priced
        // branch fills it again.
        holder.priceTypeName.setText("");
        // Only isPromo == 1 shows the promotion badge. Any other value hides it with GONE, so it
        // takes no space.
        if (list.get(position).getIsPromo() == 1) {
            holder.promoImg.setVisibility(View.VISIBLE);
        } else {
            holder.promoImg.setVisibility(View.GONE);
        }
        if (list.get(position).getGoodsType() == 2) {
            // A non-null, non-empty goodsNo becomes the title and the name moves to the subtitle.
            // Otherwise the subtitle is blanked and the name stays as the title.
            if (list.get(position).getGoodsNo() != null && !"".equals(list.get(position).getGoodsNo())) {
                holder.serialNo.setText(list.get(position).getGoodsNo());
                holder.vehicName.setText(list.get(position).getGoodsName());
            } else {
                holder.vehicName.setText("");
            }
            // A positive price is shown as "¥" plus the price. Zero or a negative price shows
            // placeholder text instead.
            if (list.get(position).getSkuPrice() > 0) {
                holder.amount.setText("¥" + list.get(position).getSkuPrice());
            } else {
                holder.amount.setText("敬请期待");
            }
        } else if (list.get(position).getGoodsType() == 1) {
            holder.vehicName.setText(list.get(position).getTypeName());
            // For type 1, a price of exactly 0 means the price is negotiated. priceTypeName is
            // only filled when a price is shown.
            if (list.get(position).getSkuPrice() == 0) {
                holder.amount.setText("价格面议");
            } else {
                holder.amount.setText("¥" + list.get(position).getSkuPrice());
                holder.priceTypeName.setText(list.get(position).getPriceTypeName());
            }
        } else if (list.get(position).getGoodsType() == 3) {
            // Type 3 uses the goods category name as the subtitle and follows the same price rule
            // as type 2.
            holder.vehicName.setText(list.get(position).getGoodsCatName());
            if (list.get(position).getSkuPrice() > 0) {
                holder.amount.setText("¥" + list.get(position).getSkuPrice());
            } else {
                holder.amount.setText("敬请期待");
            }
        }
        // iconUrl can hold several comma-separated file names, and only the first one is loaded.
        // For example, "a.png,b.png" loads "a.png". Without a comma, the whole value is appended
        // to the base URL and the local OSS path. If loading fails, Glide shows the devicemoren
        // drawable.
        if (list.get(position).getIconUrl() != null && list.get(position).getIconUrl().indexOf(",") != -1) {
            String ima = list.get(position).getIconUrl().split(",")[0];
            Glide.with(context).load(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" + ima).error(R.drawable.devicemoren).into(holder.img);
        } else {
            Glide.with(context).load(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" + list.get(position).getIconUrl()).error(R.drawable.devicemoren).into(holder.img);
        }
        // The listener captures position as it was at bind time and passes that value to
        // ItemClick. It does not look the position up again when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.ItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the list passed to the constructor, so that list must
        // not be null.
        return list.size();
    }
}
