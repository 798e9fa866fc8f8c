/*
 * Callbacks for a group-adding screen: it receives a user record to show and can be told to close
 * its activity.
 */
package com.fenlarix.volvo.client.modules.device.view;

import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.jrfunclibrary.base.view.BaseView;

/**
 * 作业组新增 数据和View的关系
 */
public interface IDeviceGroupAddView extends BaseView {

    void initUser(UserMbr userMbr);

    void closeActivity();
}
