/*
 * Callbacks through which leave-message requests report back to the screen; message types arrive
 * as PhoneComplainType objects, the same type the complaint screen receives.
 */
package com.fenlarix.volvo.client.modules.me.view;

import com.fenlarix.volvo.client.modules.me.model.PhoneComplainType;
import com.fenlarix.volvo.client.modules.me.model.PhoneLeaveMsg;
import com.jrfunclibrary.base.view.BaseView;

import java.util.List;

public interface LeaveMsgView extends BaseView {
    void saveFinish(String id);

    void getDetail(PhoneLeaveMsg phoneLeaveMsg);

    void getMsgTypeList(List<PhoneComplainType> phoneComplainTypes);
}
