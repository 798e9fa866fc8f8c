/*
 * Gives TitleDateAdapter each training's title and creation date, which are shown as they are; the
 * base class inflates and binds the rows.
 */
package com.fenlarix.volvo.client.modules.home.adapter;

import android.content.Context;

import com.fenlarix.volvo.client.modules.home.model.PhoneTrain;

import java.util.List;

/**
 * Home training rows: title and date.
 */
public class TrainAdapter extends TitleDateAdapter<PhoneTrain> {

    public TrainAdapter(Context context, List<PhoneTrain> list) {
        super(context, list);
    }

    @Override
    protected String getTitle(PhoneTrain item) {
        return item.getTrainTitle();
    }

    @Override
    protected String getDate(PhoneTrain item) {
        return item.getCreateDate();
    }
}
