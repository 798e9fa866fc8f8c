/*
 * Shows the member's profile and lets them change the nickname and avatar. onCreate binds views,
 * creates MePresenter for loading and saving the profile and UploadImagePresenter for images, then
 * requests details with the app token or opens login. getDetails fills the fields, loads the
 * avatar with Glide and shows wanshan only when no real name is set. A bitmap arriving in
 * getPhonePhoto is uploaded, and uploadImageSuccess stores the server path in imgUrl. saveInfo
 * sends the nickname with the new or existing image path, and saveFinish closes the screen.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.common.ContainsEmiText;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.model.PayEntity;
import com.fenlarix.volvo.client.modules.me.model.PhoneSign;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.fenlarix.volvo.client.modules.me.model.VersionEntity;
import com.fenlarix.volvo.client.modules.me.presenter.MePresenter;
import com.fenlarix.volvo.client.modules.me.view.MeView;
import com.zaltemex.constant.SystemConfig;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jrfunclibrary.fileupload.presenter.UploadImagePresenter;
import com.jrfunclibrary.fileupload.view.ImageUpLoadView;
import com.jrfunclibrary.model.AttachmentModel;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class UserInfoActivity extends BaseActivity implements MeView, ImageUpLoadView {
	ImageView userHead;
	ContainsEmiText nickName;
	TextView phone;
	TextView realName;
	TextView cardId;
	TextView saveBtn;
	TemplateTitleBar bar;
	LinearLayout userHeadLayout;
	TextView wanshan;
	UserMbr obj;
	MePresenter presenter;
	UploadImagePresenter uploadImagePresenter;
	/**
	 * imgUrl is the path of the last uploaded avatar and stays null until an upload succeeds.
	 * mbrName is the nickname captured in saveInfo.
	 */
	String imgUrl, mbrName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The inflated root is passed to ButterKnife, so views are looked up inside it.
		View contentView = LayoutInflater.from(this).inflate(R.layout.activity_user_info, null);
		this.setContentView(contentView);
		ButterKnife.inject(this, contentView);
		presenter = new MePresenter(this);
		uploadImagePresenter = new UploadImagePresenter(this);
		if (MyApplication.getToken() != null) {
			presenter.loadDetailData(MyApplication.getToken());
		} else {
			startActivity(new Intent(this, LoginActivity.class));
		}
		super.onCreate(savedInstanceState);
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.userHead:
			// Picking an image does not change the profile record. imgUrl changes only in
			// uploadImageSuccess, and only saveInfo sends it.
			addPictrue(false, null);
			break;
		case R.id.saveBtn:
			saveInfo();
			break;
		case R.id.wanshan:
			startActivity(new Intent(this,CertificationActivity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * 保存基本信息
	 */
	private void saveInfo() {

		// An empty nickname stops the save before obj is touched.
		if (nickName.getText() == null||"".equals(nickName.getText().toString())) {
			showMessage("请输入昵称");
			return;
		} else{
			mbrName = nickName.getText().toString();
		}
		// Until getDetails has run there is no UserMbr to carry the image path, so the save
		// returns without a message.
		if (obj == null) {
			return;
		}
		// A fresh upload overwrites the avatar path in obj. Otherwise the path loaded with the
		// details is sent unchanged.
		if (imgUrl != null&&!"".equals(imgUrl)) {
			obj.setMbrImgUrl(imgUrl);
		}
		// Sends the token, nickname and image path. Real name and card number are only displayed
		// here.
		presenter.updateMbrInfo(MyApplication.getToken(), mbrName, obj.getMbrImgUrl());
	}
	@Override
	public void saveFinish(String msg) {
		showMessage(msg);
		finish();
	}
	@Override
	public void getDetails(Object object) {
		this.obj  = (UserMbr)object;
		nickName.setText(obj.getMbrName());
		phone.setText(obj.getMbrMobile());
		realName.setText(obj.getRealName());
		cardId.setText(obj.getCardNum());
		// The URL is the base URL, then a fixed storage prefix, then the stored path. For example,
		// a.png gives the base URL followed by BASE-SERVE/sys/oss/local/a.png. default_head is
		// shown if the load fails.
		Glide.with(this).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/" + obj.getMbrImgUrl()).error(R.drawable.default_head).into(userHead);
		// wanshan opens CertificationActivity, so it is hidden once a non-empty real name exists.
		if(obj.getRealName()!=null&&!obj.getRealName().equals("")){
			wanshan.setVisibility(View.GONE);
		}else{
			wanshan.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void exitLogin() {

	}
	@Override
	public void uploadImageSuccess(Bitmap newBitmap, View view, AttachmentModel attachmentModel) {
		// Uses the same URL scheme as getDetails but has no fallback image. The path is kept so a
		// later save sends it.
		Glide.with(this).load(SystemConfig.getBaseUrl()+"BASE-SERVE/sys/oss/local/" + attachmentModel.getRealPath()).into(userHead);
		imgUrl = attachmentModel.getRealPath();
	}
	@Override
	public void uploadImageFail(View view, String msg) {
		showMessage(msg);
	}
	@Override
	public void getPhonePhoto(Bitmap bitmap) {
		// Each received bitmap is uploaded at once, but the member record points to it only after
		// saveInfo runs.
		uploadImagePresenter.uploadImage(bitmap, null);
	}
	/**
	 * The remaining MeView callbacks are unused here and left empty.
	 */
	@Override
	public void returnPayInfo(PayEntity payEntity) {

	}

	@Override
	public void returnPayId(int id) {

	}
	@Override
	public void sendCodeSucc() {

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
