/*
 * Form for adding or editing a delivery address. onCreate reads an addrId extra. If it is
 * positive, MbrAddrPresenter loads that record and getDetails fills the fields and the three
 * region ids. Otherwise the form starts empty. The region ids come from the picker or from the
 * loaded record. saveAddr validates the inputs, builds a MyAddress and passes it to submitAddr.
 * saveFinish shows any non-blank message and closes the screen.
 */
package com.fenlarix.volvo.client.modules.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.home.model.CityBean;
import com.fenlarix.volvo.client.modules.home.model.DistrictBean;
import com.fenlarix.volvo.client.modules.home.model.ProvinceBean;
import com.fenlarix.volvo.client.modules.me.dialog.AddressPicker;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.model.PayEntity;
import com.fenlarix.volvo.client.modules.me.model.PhoneSign;
import com.fenlarix.volvo.client.modules.me.model.VersionEntity;
import com.fenlarix.volvo.client.modules.me.presenter.MbrAddrPresenter;
import com.fenlarix.volvo.client.modules.me.view.MeView;
import com.jrfunclibrary.base.activity.BaseActivity;
import com.jruilibrary.widget.IOSSwitchButton;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class AddressAddActivity extends BaseActivity implements MeView {
    EditText contactName;
    EditText contactMobile;
    TextView contactProvince;
    EditText detailAddr;
    TextView subBtn;
    IOSSwitchButton swichButton;
    MbrAddrPresenter presenter;
    MyAddress obj;
    /**
     * A value of 0 means no region has been chosen. saveAddr checks only provinceid against this.
     */
    long provinceid = 0;
    long districtId = 0;
    long cityid = 0;
    /**
     * Zero for a new address and the loaded id when editing. saveAddr copies it into the submitted
     * object.
     */
    long newAddrId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        ButterKnife.inject(this);
        presenter = new MbrAddrPresenter(this);
        // Defaults to 0 when the extra is absent, which skips the load.
        newAddrId = getIntent().getLongExtra("addrId", 0);
        if (newAddrId > 0) {
            presenter.loadDetailData(newAddrId);
        }
        commHiddenKeyboard();
    }

    public void commHiddenKeyboard(){
        //设置view获取焦点，viewGroup需要设置属性 android:descendantFocusability="beforeDescendants"：viewgroup会优先其子类控件而获取到焦点
        findViewById(R.id.theForm).setFocusable(true);
        // Focus moves to the form container so that no text field holds focus when the screen
        // opens.
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();

    }

    @Override
    public void getDetails(Object object) {
        obj = (MyAddress) object;
        contactName.setText(obj.getContactName());
        contactMobile.setText(obj.getContactTel());
        // The names are joined with no separator, so a province, city and district show as one run
        // of text.
        contactProvince.setText(obj.getProvinceName() + obj.getCityName() + obj.getDistrictName());
        detailAddr.setText(obj.getDetailAddr());
        // Only 1 turns the switch on. Any other value turns it off.
        if (obj.getIsDefault() == 1) {
            swichButton.openSwitch();
        } else {
            swichButton.closeSwitch();
        }
        provinceid = obj.getProvinceId();
        cityid = obj.getCityId();
        districtId = obj.getDistrictId();
    }

    @Override
    public void saveFinish(String msg) {
        if (StringUtils.isNotBlank(msg)) {
            showMessage(msg);
        }
        this.finish();
    }

    @Override
    public void sendCodeSucc() {

    }

    @Override
    public void exitLogin() {

    }

    @Override
    public void signInSuccess(PhoneSign signin) {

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

    /**
     * Package-private. The injector calls it because it is in the same package.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.contactProvince:
                // Each tap creates a new picker. A selection replaces the shown text and all three
                // ids at once.
                AddressPicker picker = new AddressPicker(this);
                picker.init();
                picker.setOnOptionsSelectListener(new AddressPicker.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(ProvinceBean options1Bean, CityBean options2Bean, DistrictBean options3Bean) {
                        String tx = options1Bean.getText() + options2Bean.getText() + options3Bean.getText();
                        contactProvince.setText(tx);
                        provinceid = options1Bean.getValue();
                        districtId = options3Bean.getValue();
                        cityid = options2Bean.getValue();
                    }
                });
                break;
            case R.id.sub_btn:
                saveAddr();
                break;
        }
    }

    private void saveAddr() {
        // A fresh object is built on every save. It carries newAddrId, so an edit keeps its id.
        obj = new MyAddress();
        obj.setAddrId(newAddrId);
        // Checked in order: name, empty mobile, mobile format, region, detail. The first failure
        // shows its prompt and returns before anything is sent.
        if (contactName.getText() == null || "".equals(contactName.getText().toString())) {
            showMessage("请填写收货人");
            return;
        }
        obj.setContactName(contactName.getText().toString());
        if (contactMobile.getText() == null || "".equals(contactMobile.getText().toString())) {
            showMessage("请填写手机号码");
            return;
        }
        if(!isChinaPhoneLegal(contactMobile.getText().toString())){
            showMessage("手机号格式不正确");
            return;
        }
        obj.setContactTel(contactMobile.getText().toString());
        if (provinceid == 0) {
            showMessage("请选择所在区域");
            return;
        }
        if (detailAddr.getText() == null || "".equals(detailAddr.getText().toString())) {
            showMessage("请填写详细地址");
            return;
        }
        obj.setDetailAddr(detailAddr.getText().toString());

        // The switch maps to 1 when on and 0 when off.
        if (swichButton.isSwitchOpen()) {
            obj.setIsDefault(1L);
        } else {
            obj.setIsDefault(0L);
        }
        // Status is always 0 on submit. The token is added so the presenter can pass it with the
        // request.
        obj.setStatus(0L);
        obj.setProvinceId(provinceid);
        obj.setCityId(cityid);
        obj.setDistrictId(districtId);
        obj.setToken(MyApplication.getToken());
        presenter.submitAddr(obj);
    }


}
