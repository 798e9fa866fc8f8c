/*
 * Callback interface, extending BaseView, through which the home screen receives its data: several
 * kinds of record lists, single banner, repair-message and agreement objects, and one image URL.
 */
package com.fenlarix.volvo.client.modules.home.view;

import com.fenlarix.volvo.client.modules.home.model.PhoneAgreement;
import com.fenlarix.volvo.client.modules.home.model.PhoneBanner;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.fenlarix.volvo.client.modules.home.model.PhoneNews;
import com.fenlarix.volvo.client.modules.home.model.PhoneRepairMsg;
import com.fenlarix.volvo.client.modules.home.model.PhoneTrain;
import com.fenlarix.volvo.client.modules.login.model.PhoneMall;
import com.fenlarix.volvo.client.modules.login.model.PhoneNotice;
import com.jrfunclibrary.base.view.BaseView;

import java.util.List;

public interface HomeView extends BaseView {
    void getSelectDevice(List<PhoneDevice> listData);

    void getHomeNotice(List<PhoneNotice> listData);

    void getHomeBanner(PhoneBanner phoneBanner);

    /**
     * Only a URL string arrives here, so fetching and showing the image is left to the
     * implementer.
     */
    void getAdvanceImg(String url);

    void getHomeNewsList(List<PhoneNews> listData);

    void getHomeRepairMsg(PhoneRepairMsg phoneRepairMsg);

    void getAgreement(PhoneAgreement homeAgreement);

    /**
     * Mall records, like notices, use the login package's model types, while the other callbacks
     * use the home package's.
     */
    void getHomeMallList(List<PhoneMall> listData);

    void getHomeTrainList(List<PhoneTrain> listData);
}
