/*
 * Gives TitleDateAdapter each news item's title and creation date, which are shown as they are;
 * the base class does the inflating and binding.
 */
package com.fenlarix.volvo.client.modules.home.adapter;

import android.content.Context;

import com.fenlarix.volvo.client.modules.home.model.PhoneNews;

import java.util.List;

/**
 * Home news rows: title and date.
 */
public class NewsAdapter extends TitleDateAdapter<PhoneNews> {

    public NewsAdapter(Context context, List<PhoneNews> list) {
        super(context, list);
    }

    @Override
    protected String getTitle(PhoneNews item) {
        return item.getNewsTitle();
    }

    @Override
    protected String getDate(PhoneNews item) {
        return item.getCreateDate();
    }
}
