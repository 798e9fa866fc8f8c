/*
 * Callbacks the personal-center screen implements to receive the results of its requests, from
 * verification codes and addresses to sign-in, payment data, logout and version info.
 */
package com.fenlarix.volvo.client.modules.me.view;

import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.model.PayEntity;
import com.fenlarix.volvo.client.modules.me.model.PhoneSign;
import com.fenlarix.volvo.client.modules.me.model.VersionEntity;
import com.jrfunclibrary.base.view.BaseView;

import java.util.List;

public interface MeView extends BaseView {
    void sendCodeSucc();

    void saveFinish(String id);

    void getMbrAddrList(List<MyAddress> myAddresses);

    void signInSuccess(PhoneSign phoneSign);

    void returnPayId(int payId);

    void returnPayInfo(PayEntity data);

    void exitLogin();

    void getVersion(VersionEntity data);
}
