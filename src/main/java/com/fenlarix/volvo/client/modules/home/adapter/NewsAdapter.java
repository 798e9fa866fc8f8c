package com.fenlarix.volvo.client.modules.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.home.model.PhoneNews;

import java.util.List;

/**
 * Home news rows: title and date.
 */
public class NewsAdapter extends BaseAdapter {
    private Context context;
    private List<PhoneNews> list;

    public NewsAdapter(Context context, List<PhoneNews> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
        }
        PhoneNews news = list.get(position);
        ((TextView) convertView.findViewById(R.id.news_title)).setText(news.getNewsTitle());
        ((TextView) convertView.findViewById(R.id.news_date)).setText(news.getCreateDate());
        return convertView;
    }
}
