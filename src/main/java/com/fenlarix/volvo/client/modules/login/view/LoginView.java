/*
 * Result callbacks a screen implements to hear about code sending, registration, login, login
 * failure, password reset and agreement info; it extends BaseView.
 */
package com.fenlarix.volvo.client.modules.login.view;

import com.fenlarix.volvo.client.modules.login.model.UserModel;
import com.jrfunclibrary.base.view.BaseView;

public interface LoginView extends BaseView {
    void sendCodeSucc();
    void regisSucc(UserModel model);
    void forgetPwdSucc();
    void loginSucc(UserModel model);
    void sendLoginCodeSucc();
    void loginFail();
    void getAgreeInfo(String text);
}
