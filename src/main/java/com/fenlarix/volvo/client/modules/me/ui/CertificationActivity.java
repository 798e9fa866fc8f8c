/*
 * Identity verification: the user enters a real name and ID number and uploads front and back
 * photos of the card. onCreate loads the member's details. If the member is already certified,
 * getDetails shows the stored values and hides the submit button. Tapping an image records which
 * side in type and starts photo selection through addPictrue. The photo arrives in getPhonePhoto
 * and is uploaded, and uploadImageSuccess puts the result into the slot that type names. saveBtn
 * validates the form and sends full image URLs to IdCardMatch. saveFinish shows the message and
 * closes.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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
import com.zaltemex.constant.SystemConfig;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jrfunclibrary.fileupload.presenter.UploadImagePresenter;
import com.jrfunclibrary.fileupload.view.ImageUpLoadView;
import com.jrfunclibrary.model.AttachmentModel;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.List;

public class CertificationActivity extends BaseActivity implements MeView, ImageUpLoadView {
    TemplateTitleBar bar;
    EditText realName;
    EditText cardNo;
    ImageView frontImgUrl;
    ImageView backImgUrl;
    TextView subBtn;
    MePresenter presenter;
    UserMbr obj;
    UploadImagePresenter uploadImagePresenter;
    /**
     * 1 means the front image and 2 the back. It is set on tap and read when an upload succeeds,
     * so the result goes to whichever side type names at that moment.
     */
    int type=1;
    /**
     * Relative storage paths returned by the uploader. They stay null until an upload succeeds,
     * and saveBtn requires both.
     */
    String frontImg;
    String backImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ButterKnife.inject(this);
        presenter = new MePresenter(this);
        uploadImagePresenter = new UploadImagePresenter(this);
        if (MyApplication.getToken() != null) {
            presenter.loadDetailData(MyApplication.getToken());
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void saveFinish(String msg) {
        showMessage(msg);
        this.finish();
    }

    @Override
    public void sendCodeSucc() {

    }

    @Override
    public void signInSuccess(PhoneSign signin) {

    }

    @Override
    public void getDetails(Object object) {
        obj= (UserMbr) object;
        // Only an isCert of 1 fills the form. The stored image URLs are shown but never copied
        // into frontImg or backImg.
        if (obj.getIsCert()==1){
            realName.setText(obj.getRealName());
            cardNo.setText(obj.getCardNum());
            Glide.with(this)
                    .load(obj.getFrontImgUrl())
                    .into(frontImgUrl);
            Glide.with(this)
                    .load(obj.getBackImgUrl())
                    .into(backImgUrl);
            subBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMbrAddrList(List<MyAddress> addressList) {

    }

    @Override
    public void getVersion(VersionEntity versionEntity) {

    }

    @Override
    public void returnPayId(int payId) {

    }

    @Override
    public void returnPayInfo(PayEntity payEntity) {

    }

    @Override
    public void exitLogin() {

    }

    @Override
    public void uploadImageSuccess(Bitmap rawBitmap, View v, AttachmentModel attachmentModel) {
     // Any value other than 1 is treated as the back image.
     if(type==1){
         Glide.with(this)
                 .load(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" + attachmentModel.getRealPath())
                 .into(frontImgUrl);
         frontImg=attachmentModel.getRealPath();

     }else {
         Glide.with(this)
                 .load(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" + attachmentModel.getRealPath())
                 .into(backImgUrl);
         backImg=attachmentModel.getRealPath();

     }
    }

    @Override
    public void uploadImageFail(View v, String tipMsg) {
        showMessage(tipMsg);
    }

    @Override
    public void getPhonePhoto(Bitmap bitmap) {
        // Both sides go through the same upload call. Only type, read when the success callback
        // runs, decides where the result lands.
        uploadImagePresenter.uploadImage(bitmap,null);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frontImgUrl:
                type=1;
                addPictrue(false,null);
                break;
            case R.id.backImgUrl:
                type=2;
                addPictrue(false,null);
                break;
            case R.id.sub_btn:
                saveBtn();
                break;
        }
    }

    private void saveBtn() {
        // Checked in order: name, ID number, front image, back image. The first missing one shows
        // its prompt and returns.
        if (realName.getText()==null||"".equals(realName.getText().toString())){
            showMessage("请输入真实姓名");
            return;
        }
        if (cardNo.getText()==null||"".equals(cardNo.getText().toString())){
            showMessage("请输入证件号码");
            return;
        }
        if (frontImg==null||"".equals(frontImg)){
            showMessage("请上传证件正面照片");
            return;
        }
        if (backImg==null||"".equals(backImg)){
            showMessage("请上传证件反面照片");
            return;
        }
        //提交完整的图片地址
        String frontFullUrl=SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" +frontImg;
        // The same prefix as the previews turns the stored paths into full URLs before they are
        // submitted.
        String backFullUrl=SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/local/" +backImg;
        presenter.IdCardMatch(MyApplication.getToken(),realName.getText().toString(),cardNo.getText().toString(),frontFullUrl,backFullUrl);

    }
}
