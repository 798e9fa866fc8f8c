/*
 * View contract for YouzanPresenter: BaseView plus a callback for when the open id is updated.
 */
package com.fenlarix.volvo.client.modules.youzan.view;

import com.jrfunclibrary.base.view.BaseView;

public interface YouzanView extends BaseView {

    void updateOpenId();
}
