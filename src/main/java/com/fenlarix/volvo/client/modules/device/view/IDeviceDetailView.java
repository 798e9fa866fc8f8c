/*
 * Callbacks for a device detail screen: refresh the detail, refresh a group dialog, and receive a
 * list of equipment workers.
 */
package com.fenlarix.volvo.client.modules.device.view;

import com.fenlarix.volvo.client.modules.device.model.EquipmentWorker;
import com.jrfunclibrary.base.view.BaseView;

import java.util.List;

/**
 * 设备详情 数据和View的关系
 */
public interface IDeviceDetailView extends BaseView {

    void refreshDeviceDetail();

    void refreshGroupDialog();

    void initSynAll(List<EquipmentWorker> equipmentWorkerList);
}
