package com.fenlarix.volvo.client.modules.mall.view;

import com.fenlarix.volvo.client.modules.device.model.DeviceType;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.fenlarix.volvo.client.modules.mall.model.MachineCat;
import com.jrfunclibrary.base.view.BaseView;

import java.util.List;

/**
 * 类说明:配件展会返回
 */
public interface IPromoPartView extends BaseView {

    /**
     * 配件类型
     */
    public void initSearchCat(List<MachineCat> part);

    /**
     * 初始化显示类型
     */
    public void initSearchType(List<DeviceType> type);

    /**
     * 绑定设备
     */
    public void initPopDevice(List<PhoneDevice> device);

    /**
     * 判断是否弹出
     */
    public void isInitPop(boolean isPop);

    /**
     * 判断是否有数据
     */
    public void initHasData(boolean hasData);
}
