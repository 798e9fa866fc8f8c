package com.fenlarix.volvo.client.modules.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.home.model.PhoneTrain;

import java.util.List;

/**
 * Home training rows: title and date.
 */
public class TrainAdapter extends BaseAdapter {
    private Context context;
    private List<PhoneTrain> list;

    public TrainAdapter(Context context, List<PhoneTrain> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train, parent, false);
        }
        PhoneTrain train = list.get(position);
        ((TextView) convertView.findViewById(R.id.train_title)).setText(train.getTrainTitle());
        ((TextView) convertView.findViewById(R.id.train_date)).setText(train.getCreateDate());
        return convertView;
    }
}
