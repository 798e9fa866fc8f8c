/*
 * Callbacks through which complaint requests report back to the screen, each handing over one
 * parsed result, such as a saved id, a detail record or a type list.
 */
package com.fenlarix.volvo.client.modules.me.view;

import com.fenlarix.volvo.client.modules.me.model.PhoneComplain;
import com.fenlarix.volvo.client.modules.me.model.PhoneComplainType;
import com.jrfunclibrary.base.view.BaseView;

import java.util.List;

public interface ComplainView extends BaseView {
    void saveFinish(String id);

    void getComplainDetail(PhoneComplain phoneComplain);

    void getComplainTypeList(List<PhoneComplainType> phoneComplainTypes);

    void getDeviceTypeCode(PhoneComplainType phoneComplainType);
}
