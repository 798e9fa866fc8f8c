/*
 * Callbacks a device screen implements so it can be told to refresh, given a list of device
 * groups, and given a location.
 */
package com.fenlarix.volvo.client.modules.device.view;

import com.fenlarix.volvo.client.modules.device.model.PhoneDeviceGroup;
import com.fenlarix.volvo.client.modules.device.model.PhoneLatLng;
import com.jrfunclibrary.base.view.BaseView;

import java.util.List;

public interface DeviceView extends BaseView {

    void refreshData();

    void getDeviceGroup(List<PhoneDeviceGroup> deviceGroup);

    void getLatLng(PhoneLatLng phoneLatLng);
}
