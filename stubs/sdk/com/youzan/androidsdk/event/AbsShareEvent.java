// Stand-in for the Youzan shop SDK (com.youzan.androidsdk): asks the app to share goods (no shop page raises it here).
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

public abstract class AbsShareEvent {
    public abstract void call(Context context, GoodsShareModel model);
}
