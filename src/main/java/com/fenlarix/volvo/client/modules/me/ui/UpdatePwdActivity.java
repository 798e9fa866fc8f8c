/*
 * Lets a member change the password using a verification code and the current password. onCreate
 * binds views and asks MePresenter for the member details with the app token, or opens login if
 * there is no token. getDetails fills and locks the phone field. The code button requests a code,
 * and sendCodeSucc starts a background thread that posts a 60-to-0 countdown to mHandler, which
 * updates the button and re-allows requests at zero. The submit button validates the inputs and
 * calls the presenter, and saveFinish closes the screen and opens login.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.model.PayEntity;
import com.fenlarix.volvo.client.modules.me.model.PhoneSign;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.fenlarix.volvo.client.modules.me.model.VersionEntity;
import com.fenlarix.volvo.client.modules.me.presenter.MePresenter;
import com.fenlarix.volvo.client.modules.me.view.MeView;
import com.jrfunclibrary.base.activity.BaseActivity;

import java.util.List;

public class UpdatePwdActivity extends BaseActivity implements MeView {
	/**
	 * The countdown thread reads this each second, and volatile lets it see the false written by
	 * onDestroy on the main thread.
	 */
	private volatile boolean runHandler = true;
	/**
	 * True while a new code may be requested. It is set false when a countdown starts and true
	 * again when the handler gets 0.
	 */
	private boolean isClicks = true;
	TextView mbrMobile;
	Button getVerifyCode;
	EditText code;
	EditText pwd;
	EditText new_pwd;
	EditText ok_pwd;
	TextView subBtn;
	/**
	 * Member details from getDetails, null until the presenter responds.
	 */
	UserMbr obj;
	MePresenter presenter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_update_pwd);
		ButterKnife.inject(this);
		presenter = new MePresenter(this);
		// Without a token the login screen is started, but this activity is not finished and stays
		// underneath.
		if(MyApplication.getToken()!=null){
			presenter.loadDetailData(MyApplication.getToken());
		}else{
			startActivity(new Intent(this, LoginActivity.class));
		}
	}
	@Override
	protected void onDestroy() {
		// Clearing the flag lets the thread exit at its next check. Removing queued messages keeps
		// pending countdown ticks from reaching getVerifyCode after destroy.
		runHandler = false;
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getVerifyCode:
			// During a countdown isClicks is false, so a tap with a filled phone number does
			// nothing.
			if (mbrMobile.getText().toString().equals("")) {
				showMessage("请输入手机号");
			} else if (isClicks) {
				presenter.sendCodeNew(mbrMobile.getText().toString());
			}
			break;
		case R.id.sub_btn:
			if (mbrMobile.getText().toString().equals("")) {
				showMessage("请输入手机号");
			} else if (code.getText().toString().equals("")) {
				showMessage("请输入验证码");
			} else if (pwd.getText().toString().equals("")) {
				showMessage("请输入当前密码");
			} else if (new_pwd.getText().toString().equals("")) {
				showMessage("请输入新密码");
			} else if (ok_pwd.getText().toString().equals("")) {
				showMessage("请输入确认密码");
			} else if (new_pwd.getText().toString().length() > 20|| new_pwd.getText().toString().length() < 6) {
				showMessage("新密码长度应为6-20位");
			} else if (ok_pwd.getText().toString().length() > 20|| ok_pwd.getText().toString().length() < 6) {
				showMessage("确认密码长度应为6-20位");
			} else if (!new_pwd.getText().toString().equals(ok_pwd.getText().toString())) {
				showMessage("新密码与确认密码不一致");
			} else {
				// Arguments are phone, current password, new password and code. ok_pwd is used
				// only for the match check above.
				presenter.updateMbrPwd(mbrMobile.getText().toString(), pwd.getText().toString(), new_pwd.getText().toString(), code.getText().toString());
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Created during activity construction, so it is bound to that thread's Looper and may touch
	 * views. msg.what carries the seconds left.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// For example, what=45 shows 45 in the retry text, and the final 0 restores the label
			// and unlocks requests.
			if (msg.what > 0) {
				getVerifyCode.setText("(" + msg.what + ")秒后重试");
			} else {
				getVerifyCode.setText("重新获取");
				isClicks = true;
			}

		}
	};
	@Override
	public void saveFinish(String msg) {
		showMessage(msg);
		finish();
		startActivity(new Intent(this,LoginActivity.class));
	}
	@Override
	public void sendCodeSucc() {
		showMessage("获取验证码成功");
		// The guard keeps a second success report from starting a second countdown thread.
		if (isClicks) {
			isClicks = false;
			new Thread() {
				@Override
				public void run() {
					// Posts 61 messages, 60 down to 0, one per second, so the button unlocks about
					// 60 seconds after success.
					for (int i = 60; i >= 0; i--) {
						// Stops early once onDestroy clears runHandler, and then the final 0 is
						// not sent.
						if (!runHandler) {
							break;
						}
						try {
							Message message = Message.obtain();
							message.what = i;
							mHandler.sendMessage(message);
							sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}.start();
		}
		
	}
	@Override
	public void getDetails(Object obj) {
		// The cast expects a UserMbr. The phone field is filled from it and then disabled, so the
		// change applies to the account's own number.
		this.obj  = (UserMbr)obj;
		mbrMobile.setText(this.obj.getMbrMobile());
		mbrMobile.setEnabled(false);
	}
	/**
	 * The remaining MeView callbacks are not used by this screen and do nothing.
	 */
	@Override
	public void exitLogin() {
		
	}
	@Override
	public void returnPayInfo(PayEntity payEntity) {

	}

	@Override
	public void returnPayId(int id) {

	}
	@Override
	public void signInSuccess(PhoneSign phoneSign) {
		
	}

	@Override
	public void getMbrAddrList(List<MyAddress> adList) {

	}@Override
	public void getVersion(VersionEntity updateEntities) {
		
	}
}
