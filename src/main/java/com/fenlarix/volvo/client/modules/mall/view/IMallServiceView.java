package com.fenlarix.volvo.client.modules.mall.view;

import com.fenlarix.volvo.client.modules.mall.model.MachineCat;
import com.jrfunclibrary.base.view.BaseView;

import java.util.List;

/**
 * 类说明:售后首页返回
 */
public interface IMallServiceView extends BaseView {
    /**
     * 配件类型
     */
    public void initSearchCat(List<MachineCat> part);

}
