/*
 * Single callback that reports a finished save to a screen and passes it a string code.
 */
package com.fenlarix.volvo.client.modules.device.view;

import com.jrfunclibrary.base.view.BaseView;

public interface IDeviceAuditView extends BaseView {

    void saveFinish(String code);
}
