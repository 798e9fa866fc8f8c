// Stand-in for the Youzan shop SDK (com.youzan.androidsdk): tells the app the shop page's state (no shop page raises it here).
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsStateEvent {
    public abstract void call(Context context);
}
