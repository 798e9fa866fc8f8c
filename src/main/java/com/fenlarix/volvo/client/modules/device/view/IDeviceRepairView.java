/*
 * Callbacks for a repair screen: it receives a user record and can be told to close its activity.
 */
package com.fenlarix.volvo.client.modules.device.view;

import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.jrfunclibrary.base.view.BaseView;

public interface IDeviceRepairView extends BaseView {

    void initUser(UserMbr user);

    void closeActivity();
}
