// Stand-in for the Youzan shop SDK (com.youzan.androidsdk): asks the app to bind a mobile number (no shop page raises it here).
package com.youzan.androidsdk.event;

public abstract class AbsCheckAuthMobileEvent {
}
