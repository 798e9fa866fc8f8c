/*
 * Grid adapter over attachment models. Each cell's root is an ImageView, loaded by Glide from the
 * base URL plus "BASE-SERVE/sys/oss/local/" plus the model's real path. For example, a path
 * "a/b.jpg" gives a URL ending in "BASE-SERVE/sys/oss/local/a/b.jpg".
 */
package com.fenlarix.volvo.client.modules.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenlarix.volvo.client.R;
import com.jrfunclibrary.model.AttachmentModel;
import com.zaltemex.constant.SystemConfig;

import java.util.List;

/**
 * Grid of stored images, each loaded from the server by its path.
 */
public class ImagesAdaptet extends BaseAdapter {
    private Context context;
    private List<AttachmentModel> list;

    public ImagesAdaptet(Context context, List<AttachmentModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no cell is requested.
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The item_images layout's root must be an ImageView, because the view is cast
            // directly.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_images, parent, false);
        }
        // Loading into a recycled view replaces the earlier request on that view, so an old image
        // cannot land in a reused cell.
        Glide.with(context).load(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/"
                + list.get(position).getRealPath()).into((ImageView) convertView);
        return convertView;
    }
}
