/*
 * Callbacks for the message screen: a save outcome passed as a string, and the message list.
 */
package com.fenlarix.volvo.client.modules.me.view;

import com.fenlarix.volvo.client.modules.me.model.MsgEntity;
import com.jrfunclibrary.base.view.BaseView;

import java.util.List;

public interface MsgView extends BaseView {
    void saveFinish(String isSucceed);

    void getMsgList(List<MsgEntity> result);
}
