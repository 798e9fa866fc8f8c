/*
 * Single callback that tells an audit-adding screen to close its activity.
 */
package com.fenlarix.volvo.client.modules.device.view;

import com.jrfunclibrary.base.view.BaseView;

public interface IDeviceAuditAddView extends BaseView {

    void closeActivity();
}
