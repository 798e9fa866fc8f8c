/*
 * Declares the callback through which CommunityPresenter hands the parsed news, training and forum
 * lists to its view.
 */
package com.fenlarix.volvo.client.modules.bbs.view;

import com.fenlarix.volvo.client.modules.bbs.model.PhoneCommunity;
import com.jrfunclibrary.base.view.BaseView;

public interface CommunityView extends BaseView {
    /**
     * 返回新闻、培训、社区数据
     * @param Community
     */
    void getDataList(PhoneCommunity Community);
}
