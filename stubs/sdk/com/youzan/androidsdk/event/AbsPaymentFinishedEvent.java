// Stand-in for the Youzan shop SDK (com.youzan.androidsdk): tells the app an order was paid (never raised: no purchase succeeds here).
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.trade.TradePayFinishedModel;

public abstract class AbsPaymentFinishedEvent {
    public abstract void call(Context context, TradePayFinishedModel model);
}
