// Stand-in for the Youzan shop SDK (com.youzan.androidsdk): asks the app to pick a file (no shop page raises it here).
package com.youzan.androidsdk.event;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public abstract class AbsChooserEvent {
    public abstract void call(Context context, Intent intent, int requestCode) throws ActivityNotFoundException;
}
