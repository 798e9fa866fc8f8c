/*
 * Single callback that tells an audit list screen to refresh its list.
 */
package com.fenlarix.volvo.client.modules.device.view;

import com.jrfunclibrary.base.view.BaseView;

public interface IDeviceAuditListView extends BaseView {

    void refreshAuditList();
}
