/*
 * Declares the callbacks a machine mall home screen implements so its data source can hand over
 * loaded lists: MachineTun entries, banner items with a cache flag, and device types.
 */
package com.fenlarix.volvo.client.modules.mall.view;

import com.fenlarix.volvo.client.modules.device.model.DeviceType;
import com.fenlarix.volvo.client.modules.mall.model.EquipShopMachine;
import com.fenlarix.volvo.client.modules.mall.model.MachineTun;
import com.jrfunclibrary.base.view.BaseView;

import java.util.List;

/**
 * 类说明:整机首页返回
 */
public interface IMallMachineView extends BaseView {
    public void initSearchTun(List<MachineTun> tun);

    /**
     * 首页轮播图
     *
     * @param banner
     * @param isCach
     */
    public void initShopBanner(List<EquipShopMachine> banner, boolean isCach);

    /**
     * 初始化显示类型
     *
     * @param type
     */
    public void initSearchType(List<DeviceType> type);

}
