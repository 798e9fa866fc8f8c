/*
 * Declares the callbacks a machine promotion screen implements: MachineTun entries, device types,
 * and a flag saying whether any data was found.
 */
package com.fenlarix.volvo.client.modules.mall.view;

import com.fenlarix.volvo.client.modules.device.model.DeviceType;
import com.fenlarix.volvo.client.modules.mall.model.MachineTun;
import com.jrfunclibrary.base.view.BaseView;

import java.util.List;

/**
 * 类说明:整机展会返回
 */
public interface IPromoMachineView extends BaseView {
    /**
     * Receives the MachineTun list; no cache flag is passed, unlike the banner callback in the
     * mall view.
     */
    public void initSearchTun(List<MachineTun> tun);

    /**
     * 初始化显示类型
     *
     * @param type
     */
    public void initSearchType(List<DeviceType> type);


    /**
     * 判断是否有数据
     */
    public void initHasData(boolean hasData);
}
