// Stand-in for the Youzan shop SDK (com.youzan.androidsdk): asks the app to log the user in to the shop.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent {
    public abstract void call(Context context, boolean isSimpleAuth);
}
